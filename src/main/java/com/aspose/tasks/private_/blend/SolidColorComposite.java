/*
 * A Composite whose contexts ignore both source and destination values and write one fixed
 * colour's ARGB value for each pixel composeEach passes them.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Color;
import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints one colour wherever the source is drawn, whatever the source colour (R2_BLACK, R2_WHITE).
 */
final class SolidColorComposite implements Composite {
    private final Color color;

    SolidColorComposite(Color color) {
        this.color = color;
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        return new BlendContext(srcColorModel, dstColorModel, hints) {
            @Override
            public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
                // getRGB packs alpha into the top byte, so Color.BLACK yields 0xFF000000. color
                // must be non-null, or this throws while composing.
                composeEach(src, dstIn, dstOut, dst -> color.getRGB());
            }
        };
    }
}
