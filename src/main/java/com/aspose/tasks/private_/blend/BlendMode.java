/*
 * A composite context that ignores the source pixel and replaces each destination value with its
 * bitwise complement.
 */
package com.aspose.tasks.private_.blend;

import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Inverts the destination wherever the source is drawn (R2_NOT); the source colour plays no part.
 */
final class BlendMode extends BlendContext {
    BlendMode(ColorModel src, ColorModel dst, RenderingHints hints) {
        super(src, dst, hints);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        // ~ flips all 32 bits of dst, alpha included, e.g. 0xFF000000 becomes 0x00FFFFFF.
        composeEach(src, dstIn, dstOut, dst -> ~dst);
    }
}
