package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.geometry.DrawingColor;

/**
 * One entry of a remap table: pixels of the old colour are drawn in the new one.
 */
public final class ColorMap {
    private DrawingColor oldColor = new DrawingColor();
    private DrawingColor newColor = new DrawingColor();

    public DrawingColor getOldColor() {
        return oldColor;
    }

    public void setOldColor(DrawingColor value) {
        oldColor = value;
    }

    public DrawingColor getNewColor() {
        return newColor;
    }

    public void setNewColor(DrawingColor value) {
        newColor = value;
    }
}
