/*
 * Base for decoders that keep state between calls; subclasses write getChars, and each instance
 * holds its own fallback for bytes it cannot decode.
 */
package com.aspose.tasks.private_.encoding;

/**
 * Turns a byte stream into chars across calls: bytes of a character split between two calls are
 * held and joined with the next call.
 */
public abstract class Decoder {

    /**
     * Starts as the Unicode default, so invalid bytes become U+FFFD until setFallback replaces it.
     */
    private DecoderFallback fallback = DecoderFallback.getUnicodeDefault();

    /** Decodes count bytes from index into chars at charIndex and returns the chars written. */
    public abstract int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex);

    public DecoderFallback getFallback() {
        return fallback;
    }

    public void setFallback(DecoderFallback fallback) {
        this.fallback = fallback;
    }
}
