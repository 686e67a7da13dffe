/*
 * Holds an optional remap table and an optional colour matrix, and applies both pixel by pixel to
 * produce a new ARGB image; the source image is only read.
 */
package com.aspose.tasks.private_.imaging;

import java.awt.image.BufferedImage;

/**
 * How image colours are changed when drawn: a remap table, then a colour matrix.
 */
public final class ImageAttributes {
    private ColorMap[] remapTable = new ColorMap[0];
    private ColorMatrix colorMatrix;

    public void setRemapTable(ColorMap[] map) {
        remapTable = map;
    }

    /** flags 0 is the default matrix use, type 1 applies it to bitmaps; only bitmaps are drawn here. */
    public void setColorMatrix(ColorMatrix matrix, int flags, int type) {
        colorMatrix = matrix;
    }

    /** A 32bpp ARGB copy of image with the changes applied. */
    public BufferedImage apply(BufferedImage image) {
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                // The first entry whose old colour matches the full ARGB value, alpha included,
                // wins; the remapped value then goes through the matrix.
                for (ColorMap entry : remapTable) {
                    if (entry.getOldColor().toArgb() == argb) {
                        argb = entry.getNewColor().toArgb();
                        break;
                    }
                }
                // Without a matrix, the remapped colour is written unchanged.
                result.setRGB(x, y, colorMatrix == null ? argb : colorMatrix.transform(argb));
            }
        }
        return result;
    }
}
