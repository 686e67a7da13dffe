/*
 * Flattens a bitmap into a byte array in row-major order, four bytes per pixel, reading each pixel
 * through getPixel.
 */
package com.aspose.tasks.private_.images;

import com.aspose.tasks.private_.geometry.Bitmap;

/**
 * Gives the pixels of a bitmap as B, G, R, A bytes, row after row without padding.
 */
public class PixelExtractor {
    public byte[] extract(Bitmap bitmap) {
        byte[] result = new byte[bitmap.getWidth() * bitmap.getHeight() * 4];
        int i = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int argb = bitmap.getPixel(x, y).toArgb();
                // Stores the lowest byte first, so ARGB 0x80FF0000 becomes 00 00 FF 80.
                result[i++] = (byte) argb;
                result[i++] = (byte) (argb >> 8);
                result[i++] = (byte) (argb >> 16);
                result[i++] = (byte) (argb >>> 24);
            }
        }
        return result;
    }
}
