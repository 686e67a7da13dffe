/*
 * A figure-model brush that passes its rectangle, colours and angle straight to
 * LinearGradientPaintBrush, always with false as the last argument.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.paint.LinearGradientPaintBrush;

/**
 * A linear gradient fill of the figure model, across a rectangle at an angle.
 */
public class LinearGradientBrush extends LinearGradientPaintBrush {
    /** angle in degrees, clockwise from the x axis. */
    public LinearGradientBrush(RectangleF rectangle, Color startColor, Color endColor, double angle) {
        super(rectangle, startColor, endColor, angle, false);
    }
}
