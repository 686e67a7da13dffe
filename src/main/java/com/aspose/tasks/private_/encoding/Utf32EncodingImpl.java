/*
 * Chooses the code page from the byte order and reports a four-byte preamble only when asked to
 * emit one.
 */
package com.aspose.tasks.private_.encoding;

/**
 * UTF-32 in either byte order (code pages 12000 and 12001), with or without a byte order mark.
 */
class Utf32EncodingImpl extends Encoding {

    private final boolean bigEndian;
    private final boolean emitPreamble;

    Utf32EncodingImpl(boolean bigEndian, boolean emitPreamble) {
        // Example: bigEndian true gives 12001, and false gives 12000.
        super(bigEndian ? 12001 : 12000);
        this.bigEndian = bigEndian;
        this.emitPreamble = emitPreamble;
    }

    @Override
    public byte[] getPreamble() {
        if (!emitPreamble) {
            return new byte[0];
        }
        // The mark's bytes run in the chosen byte order, and a new array is returned on each call.
        return bigEndian ? new byte[] {0, 0, (byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE, 0, 0};
    }
}
