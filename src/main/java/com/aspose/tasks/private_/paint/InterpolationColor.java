/*
 * An immutable colour stop. GradientPaintBrush keeps an array of these through
 * setInterpolationColors.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.drawing.Color;

/**
 * A colour at a position, 0 to 1, of a gradient.
 */
public final class InterpolationColor {
    private final Color color;
    private final float position;

    public InterpolationColor(Color color, float position) {
        this.color = color;
        this.position = position;
    }

    public Color getColor() {
        return color;
    }

    public float getPosition() {
        return position;
    }
}
