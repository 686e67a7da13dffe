/*
 * Pairs one encoder kind with a single long value; both are fixed at construction.
 */
package com.aspose.tasks.private_.imaging;

public final class EncoderParameter {
    private final Encoder encoder;
    private final long value;

    public EncoderParameter(Encoder encoder, long value) {
        this.encoder = encoder;
        this.value = value;
    }

    public Encoder getEncoder() {
        return encoder;
    }

    public long getValue() {
        return value;
    }
}
