package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.geometry.StrokeStyle;

/**
 * An ARGB colour of a brush description.
 */
public final class Color {
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public static Color fromDrawingColor(StrokeStyle color) {
        return new Color(color.toArgb());
    }

    public StrokeStyle toDrawingColor() {
        return StrokeStyle.fromValue(argb);
    }

    public int getR() {
        return argb >> 16 & 0xFF;
    }

    public int getG() {
        return argb >> 8 & 0xFF;
    }

    public int getB() {
        return argb & 0xFF;
    }
}
