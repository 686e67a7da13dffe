/*
 * Three fixed instances, compared by identity. The private constructor stops any other instance
 * from being made, and the value that goes with an encoder lives in EncoderParameter.
 */
package com.aspose.tasks.private_.imaging;

/**
 * The kind of an encoder parameter.
 */
public final class Encoder {
    /** JPEG quality, 0 to 100. */
    public static final Encoder QUALITY = new Encoder();
    /** TIFF compression, an EncoderValue: 2 LZW, 3 CCITT3, 4 CCITT4, 5 RLE, 6 none. */
    public static final Encoder COMPRESSION = new Encoder();
    /** Multi-frame flags, an EncoderValue such as 18 (MultiFrame). */
    public static final Encoder SAVE_FLAG = new Encoder();

    private Encoder() {
    }
}
