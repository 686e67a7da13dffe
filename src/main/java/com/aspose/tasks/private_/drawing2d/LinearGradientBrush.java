/*
 * Describes a colour gradient between two points and builds a new java.awt.LinearGradientPaint
 * from it each time a paint is requested. The colour stops come from the first of these that is
 * set: the interpolation colours, a blend of the two end colours, or just the two end colours. The
 * wrap mode chooses the cycle method, and the brush matrix becomes the gradient transform. The mix
 * helper is also used by the path gradient brush in this package.
 */
package com.aspose.tasks.private_.drawing2d;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.Brush;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.StrokeStyle;

import java.awt.Color;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.geom.Point2D;

/**
 * A gradient between two points, over java.awt.LinearGradientPaint. Wrap modes: 0 repeats, 1 to 3
 * mirror, 4 keeps the end colours.
 */
public final class LinearGradientBrush extends Brush {
    private final Point2D.Float start;
    private final Point2D.Float end;
    private final StrokeStyle startColor;
    private final StrokeStyle endColor;
    private Matrix transform = new Matrix();
    private int wrapMode;
    private Blend blend;
    private ColorBlend interpolationColors;

    public LinearGradientBrush(FloatPoint start, FloatPoint end, StrokeStyle startColor, StrokeStyle endColor) {
        // Copies the coordinates into AWT points, so later changes to the given FloatPoints do not
        // move the gradient.
        this.start = new Point2D.Float(start.getX(), start.getY());
        this.end = new Point2D.Float(end.getX(), end.getY());
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * A gradient across rect at angle degrees clockwise from the x axis: the corners that come
     * first and last in that direction get the start and end colours.
     */
    public LinearGradientBrush(RectangleF rect, StrokeStyle startColor, StrokeStyle endColor, float angle, boolean isAngleScalable) {
        double a = Math.toRadians(angle);
        double cos = Math.cos(a);
        double sin = Math.sin(a);
        // Half the rectangle's extent along the gradient direction, so start and end fall on the
        // lines through the first and last corners. For example, a 100 by 50 rectangle gives half
        // = 50 at 0 degrees, putting start and end at its left and right edges, and half = 25 at
        // 90 degrees.
        double half = (rect.getWidth() * Math.abs(cos) + rect.getHeight() * Math.abs(sin)) / 2;
        double cx = rect.getX() + rect.getWidth() / 2.0;
        double cy = rect.getY() + rect.getHeight() / 2.0;
        this.start = new Point2D.Float((float) (cx - cos * half), (float) (cy - sin * half));
        this.end = new Point2D.Float((float) (cx + cos * half), (float) (cy + sin * half));
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void setTransform(Matrix value) {
        transform = value;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }

    public void setBlend(Blend value) {
        blend = value;
    }

    public void setInterpolationColors(ColorBlend value) {
        interpolationColors = value;
    }

    @Override
    protected Paint getPaint() {
        float[] fractions;
        Color[] colors;
        // When interpolation colours are set, they replace both the blend and the two end colours.
        if (interpolationColors != null) {
            fractions = interpolationColors.getPositions();
            colors = new Color[fractions.length];
            for (int i = 0; i < colors.length; i++) {
                // Positions are passed straight through as fractions. LinearGradientPaint needs at
                // least two stops, with fractions strictly increasing within 0 to 1, and throws
                // IllegalArgumentException otherwise.
                colors[i] = new Color(interpolationColors.getColors()[i].toArgb(), true);
            }
        } else if (blend != null) {
            fractions = blend.getPositions();
            colors = new Color[fractions.length];
            for (int i = 0; i < colors.length; i++) {
                // Each factor sets how far the stop has moved from the start colour to the end
                // colour. For example, factor 0.5 between opaque black and opaque white gives
                // channels of round(127.5) = 128, so 0xFF808080.
                colors[i] = new Color(mix(startColor.toArgb(), endColor.toArgb(), blend.getFactors()[i]), true);
            }
        } else {
            fractions = new float[] {0f, 1f};
            colors = new Color[] {new Color(startColor.toArgb(), true), new Color(endColor.toArgb(), true)};
        }
        // Mode 0 gives REPEAT and mode 4 gives NO_CYCLE. Every other value, including out-of-range
        // ones, gives REFLECT.
        MultipleGradientPaint.CycleMethod cycle = wrapMode == 0 ? MultipleGradientPaint.CycleMethod.REPEAT
                : wrapMode == 4 ? MultipleGradientPaint.CycleMethod.NO_CYCLE : MultipleGradientPaint.CycleMethod.REFLECT;
        // Colours interpolate in sRGB. The brush transform is applied on top of whatever transform
        // the graphics context already has.
        return new java.awt.LinearGradientPaint(start, end, fractions, colors, cycle,
                MultipleGradientPaint.ColorSpaceType.SRGB, transform.toAffineTransform());
    }

    /** Each ARGB channel of from moved by t towards to. */
    static int mix(int from, int to, float t) {
        int result = 0;
        // Walks alpha, red, green and blue from the high byte down, rebuilding the int by shifting
        // it left 8 bits at each step.
        for (int shift = 24; shift >= 0; shift -= 8) {
            // The arithmetic shift sign-extends alpha, and & 0xFF masks that off.
            int a = from >> shift & 0xFF;
            // For t within 0 to 1, each channel stays within 0 to 255. For example, t = 0.25 from
            // 0 to 200 gives 50.
            result = result << 8 | Math.round(a + ((to >> shift & 0xFF) - a) * t);
        }
        return result;
    }

    @Override
    public Object deepClone() {
        LinearGradientBrush clone = new LinearGradientBrush(new FloatPoint(start.x, start.y), new FloatPoint(end.x, end.y),
                startColor.copy(), endColor.copy());
        clone.transform = transform.copy();
        clone.wrapMode = wrapMode;
        // Blend and interpolation colours are shared by reference, so changing their arrays
        // affects both this brush and the clone.
        clone.blend = blend;
        clone.interpolationColors = interpolationColors;
        return clone;
    }

    @Override
    protected void checkModifiable(boolean changing) {
        // Only the state check runs. The changing flag is not consulted.
        checkState();
    }
}
