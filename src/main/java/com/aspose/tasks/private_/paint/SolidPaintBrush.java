/*
 * A single colour fixed at construction, reported as brush type 0 in PaintBrush's numbering.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.drawing.Color;

public class SolidPaintBrush extends PaintBrush {
    private final Color color;

    public SolidPaintBrush(Color color) {
        this.color = color;
    }

    @Override
    public int getBrushType() {
        return 0;
    }

    public Color getColor() {
        return color;
    }
}
