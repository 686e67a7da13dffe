/*
 * An immutable description of locked bitmap bits: the size, stride, pixel format, the byte buffer
 * behind a Pointer, and an unlock action. The class never runs the action itself; getUnlock hands
 * it out.
 */
package com.aspose.tasks.private_.imaging;

/**
 * Locked bits of a bitmap: rows of stride bytes from the start of getScan0's buffer.
 */
public final class BitmapData {
    private final int width;
    private final int height;
    private final int stride;
    private final int pixelFormat;
    private final Pointer scan0;
    private final Runnable unlock;

    /** unlock runs when the bits are unlocked, e.g. to write a converted copy back. */
    public BitmapData(int width, int height, int stride, int pixelFormat, byte[] buffer, Runnable unlock) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.pixelFormat = pixelFormat;
        // The Pointer holds the array itself, not a copy, so writes through getBuffer land in the
        // caller's buffer.
        this.scan0 = new Pointer(buffer);
        this.unlock = unlock;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getStride() {
        return stride;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public Pointer getScan0() {
        return scan0;
    }

    public Runnable getUnlock() {
        return unlock;
    }

    /** The first byte of the pixel buffer. */
    public static final class Pointer {
        private final byte[] buffer;

        /**
         * Package-private, so only this package can create a Pointer.
         */
        Pointer(byte[] buffer) {
            this.buffer = buffer;
        }

        public byte[] getBuffer() {
            return buffer;
        }
    }
}
