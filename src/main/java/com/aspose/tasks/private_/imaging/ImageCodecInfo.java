/*
 * Pairs one ImageFormat with an encoder object; the format is fixed at construction and only read
 * back.
 */
package com.aspose.tasks.private_.imaging;

/**
 * An encoder for one image format.
 */
public final class ImageCodecInfo {
    private final ImageFormat format;

    public ImageCodecInfo(ImageFormat format) {
        this.format = format;
    }

    public ImageFormat getFormat() {
        return format;
    }
}
