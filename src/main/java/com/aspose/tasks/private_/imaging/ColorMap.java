/*
 * A mutable pair of colours read by ImageAttributes.apply, which replaces each pixel whose packed
 * ARGB equals the old colour with the new colour. Both colours start as new StrokeStyle instances.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.geometry.StrokeStyle;

/**
 * One entry of a remap table: pixels of the old colour are drawn in the new one.
 */
public final class ColorMap {
    private StrokeStyle oldColor = new StrokeStyle();
    private StrokeStyle newColor = new StrokeStyle();

    public StrokeStyle getOldColor() {
        return oldColor;
    }

    public void setOldColor(StrokeStyle value) {
        oldColor = value;
    }

    public StrokeStyle getNewColor() {
        return newColor;
    }

    public void setNewColor(StrokeStyle value) {
        newColor = value;
    }
}
