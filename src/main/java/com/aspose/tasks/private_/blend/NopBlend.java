/*
 * A composite context whose compose writes nothing, so dstOut keeps whatever it already held.
 */
package com.aspose.tasks.private_.blend;

import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Leaves the destination as it is (R2_NOP).
 */
final class NopBlend extends BlendContext {
    /**
     * Matches the (ColorModel, ColorModel, RenderingHints) signature that CompositeFactory looks
     * up.
     */
    NopBlend(ColorModel src, ColorModel dst, RenderingHints hints) {
        super(src, dst, hints);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
    }
}
