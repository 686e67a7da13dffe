package com.aspose.tasks.private_.blend;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * Base for the pixel composites in this package. The threshold hint is read once, at construction.
 */
abstract class BlendContext implements CompositeContext {
    ColorModel srcModel;
    ColorModel dstModel;
    RenderingHints hints;
    BlendContext(ColorModel srcModel, ColorModel dstModel, RenderingHints hints) {
        this.srcModel = srcModel;
        this.dstModel = dstModel;
        this.hints = hints;
        if (hints != null) {
            // hintEnabled ends up true only when thresholdKey maps to Boolean.TRUE. Null hints, a
            // missing key or a non-Boolean value all give false.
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
    final int threshold = 25;
    //CompositeContext methods
    @Override
    public void dispose() {
        //no op
    }
}
