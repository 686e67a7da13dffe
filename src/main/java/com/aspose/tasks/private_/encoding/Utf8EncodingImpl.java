/*
 * Sets code page 65001, can report the three-byte preamble, and can make decoding throw on invalid
 * bytes instead of replacing them.
 */
package com.aspose.tasks.private_.encoding;

/**
 * UTF-8 (code page 65001), with or without the EF BB BF preamble.
 */
class Utf8EncodingImpl extends Encoding {

    private final boolean emitPreamble;

    Utf8EncodingImpl(boolean emitPreamble) {
        // Keeps the default fallbacks, so invalid bytes are replaced.
        this(emitPreamble, false);
    }

    /** Like UnicodeEncoding, the invalid-bytes choice sits in the decoder fallback slot. */
    Utf8EncodingImpl(boolean emitPreamble, boolean throwOnInvalidBytes) {
        super(65001);
        this.emitPreamble = emitPreamble;
        if (throwOnInvalidBytes) {
            // Only the throwing choice touches the fallbacks, and otherwise the defaults from
            // Encoding stay.
            setFallbacks(new ExceptionFallback(), null);
        }
    }

    @Override
    public byte[] getPreamble() {
        // A new array is built on each call, and it is empty when there is no preamble.
        return emitPreamble ? new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF} : new byte[0];
    }
}
