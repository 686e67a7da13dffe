package com.aspose.tasks.private_.encoding;

/**
 * Turns a byte stream into chars across calls: bytes of a character split between two calls are
 * held and joined with the next call.
 */
public abstract class Decoder {

    private EncoderFallback fallback = EncoderFallback.getUnicodeDefault();

    /** Decodes count bytes from index into chars at charIndex and returns the chars written. */
    public abstract int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex);

    public EncoderFallback getFallback() {
        return fallback;
    }

    public void setFallback(EncoderFallback fallback) {
        this.fallback = fallback;
    }
}
