/*
 * Shared base for the per-pixel CompositeContext classes in this package. It keeps the source and
 * destination color models and the rendering hints. The constructor reads a Boolean threshold hint
 * once into hintEnabled, which the AND, OR and XOR subclasses test in compose. composeEach is a
 * helper that applies an IntUnaryOperator to each destination pixel lying under a drawn source
 * pixel.
 */
package com.aspose.tasks.private_.blend;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.function.IntUnaryOperator;

abstract class BlendContext implements CompositeContext {
    ColorModel srcModel;
    ColorModel dstModel;
    RenderingHints hints;
    BlendContext(ColorModel srcModel, ColorModel dstModel, RenderingHints hints) {
        this.srcModel = srcModel;
        this.dstModel = dstModel;
        this.hints = hints;
        // With no hints, or when the thresholdKey value is missing or not a Boolean, hintEnabled
        // stays false.
        if (hints != null) {
            Object bool = hints.get(HintKeys.thresholdKey);
            if (bool != null && bool instanceof Boolean) {
                this.hintEnabled = ((Boolean) bool).booleanValue();
            } else {
                this.hintEnabled = false;
            }
        } else {
            this.hintEnabled = false;
        }
    }
    boolean hintEnabled;
    /**
     * The AND and OR subclasses treat a destination alpha at or below 25 (out of 255) as nearly
     * transparent.
     */
    final int threshold = 25;
    //CompositeContext methods
    @Override
    public void dispose() {
        //no op
    }

    /**
     * Writes op(destination) over the overlap wherever the source is drawn: opaque with the
     * threshold hint, otherwise mixed into the destination by the source alpha.
     */
    void composeEach(Raster src, Raster dstIn, WritableRaster dstOut, IntUnaryOperator op) {
        java.awt.Rectangle r = src.getBounds().intersection(dstIn.getBounds());
        Object srcElem = null;
        Object dstElem = null;
        for (int x = r.x; x < r.x + r.width; x++) {
            for (int y = r.y; y < r.y + r.height; y++) {
                srcElem = src.getDataElements(x, y, srcElem);
                // The unsigned shift leaves only the alpha byte, 0..255, so no mask is needed.
                int alpha = srcModel.getRGB(srcElem) >>> 24;
                if (hintEnabled ? alpha < 128 : alpha == 0) {
                    continue;
                }
                dstElem = dstIn.getDataElements(x, y, dstElem);
                int dst = dstModel.getRGB(dstElem);
                // op receives the destination ARGB. Its result is forced opaque and, with the
                // hint, written unchanged.
                int result = op.applyAsInt(dst) | 0xFF000000;
                if (!hintEnabled) {
                    // Example: source alpha 128 over destination alpha 255 gives 128 + 255 * 127 /
                    // 255 = 255. A channel of 200 against 100 gives (25600 + 12700 + 127) / 255 =
                    // 150, where adding 127 rounds to nearest.
                    int mixed = alpha + (dst >>> 24) * (255 - alpha) / 255;
                    for (int shift = 16; shift >= 0; shift -= 8) {
                        int c = ((result >> shift & 0xFF) * alpha + (dst >> shift & 0xFF) * (255 - alpha) + 127) / 255;
                        mixed = mixed << 8 | c;
                    }
                    result = mixed;
                }
                dstOut.setDataElements(x, y, dstModel.getDataElements(result, dstElem));
            }
        }
    }
}
