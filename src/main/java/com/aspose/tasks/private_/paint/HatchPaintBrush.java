/*
 * An immutable hatch brush: a GDI+ hatch style number with a foreground and a background colour,
 * reported as brush type 1 in PaintBrush's numbering. Only the transform and the wrap mode
 * inherited from PaintBrush can change after construction.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.drawing.Color;

public class HatchPaintBrush extends PaintBrush {
    private final int hatchStyle;
    private final Color foregroundColor;
    private final Color backgroundColor;

    /** hatchStyle is a GDI+ HatchStyle. */
    public HatchPaintBrush(int hatchStyle, Color foregroundColor, Color backgroundColor) {
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getBrushType() {
        return 1;
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    public Color getForegroundColor() {
        return foregroundColor;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }
}
