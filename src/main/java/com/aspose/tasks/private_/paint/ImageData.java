/*
 * Holds pixel bytes, an optional alpha array, a transparency flag and the bits per component, all
 * fixed at construction. The getters return the same arrays without copying, so a consumer sees
 * any later change the producer makes to them.
 */
package com.aspose.tasks.private_.paint;

/**
 * Pixels of an image as an output format takes them: colour space 0 (RGB bytes with a separate
 * alpha array), 1 (palette indices) or 2 (B, G, R, A bytes).
 */
public class ImageData {
    private final byte[] pixels;
    private final byte[] alpha;
    private final boolean transparency;
    private final int bitsPerComponent;

    public ImageData(byte[] pixels, byte[] alpha, boolean transparency, int colorSpace, int bitsPerComponent) {
        this.pixels = pixels;
        this.alpha = alpha;
        this.transparency = transparency;
        this.bitsPerComponent = bitsPerComponent;
    }

    public byte[] getPixels() {
        return pixels;
    }

    public byte[] getAlpha() {
        return alpha;
    }

    public boolean hasTransparency() {
        return transparency;
    }

    public int getBitsPerComponent() {
        return bitsPerComponent;
    }
}
