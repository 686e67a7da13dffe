/*
 * Holds both forms of a linear gradient: a pair of points, and a rectangle with an angle. The
 * point constructor derives the rectangle and the angle from the points. The rectangle constructor
 * sets both points to (0, 0), which Point.isEmpty reads as unset. Both go through one private
 * constructor, and only the rectangle can be replaced afterwards.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;

/**
 * A linear gradient from a start point to an end point, or across a rectangle at an angle.
 */
public class LinearGradientPaintBrush extends GradientPaintBrush {
    private final Point startPoint;
    private final Point endPoint;
    private RectangleF rectangle;
    private final Color startColor;
    private final Color endColor;
    private final double angle;
    private final boolean angleScalable;

    /**
     * The rectangle is the one the points span, a side of no length taking the other's length
     * centred on the points, and the angle their direction, so that the two describe one gradient.
     */
    public LinearGradientPaintBrush(Point startPoint, Point endPoint, Color startColor, Color endColor) {
        // Example: (10, 20) to (10, 60) gives an angle of atan2(40, 0) = 90 degrees and, through
        // span, the square at (-10, 20) with side 40. angleScalable is always false on this path.
        this(startPoint, endPoint, span(startPoint.toPointF(), endPoint.toPointF()), startColor, endColor,
                Math.toDegrees(Math.atan2(endPoint.toPointF().getY() - startPoint.toPointF().getY(),
                        endPoint.toPointF().getX() - startPoint.toPointF().getX())), false);
    }

    private static RectangleF span(FloatPoint a, FloatPoint b) {
        // Equal points give w = h = 0. The result is a zero-size rectangle at the points and,
        // through atan2(0, 0), an angle of 0.
        float w = Math.abs(b.getX() - a.getX());
        float h = Math.abs(b.getY() - a.getY());
        return new RectangleF(Math.min(a.getX(), b.getX()) - (w == 0 ? h / 2 : 0), Math.min(a.getY(), b.getY()) - (h == 0 ? w / 2 : 0),
                w == 0 ? h : w, h == 0 ? w : h);
    }

    /** angle in degrees, clockwise from the x axis. */
    public LinearGradientPaintBrush(RectangleF rectangle, Color startColor, Color endColor, double angle, boolean angleScalable) {
        // Setting both points to (0, 0) marks the point form as unused for a brush built from a
        // rectangle.
        this(new Point(0, 0), new Point(0, 0), rectangle, startColor, endColor, angle, angleScalable);
    }

    private LinearGradientPaintBrush(Point startPoint, Point endPoint, RectangleF rectangle, Color startColor, Color endColor,
                                     double angle, boolean angleScalable) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.rectangle = rectangle;
        this.startColor = startColor;
        this.endColor = endColor;
        this.angle = angle;
        this.angleScalable = angleScalable;
    }

    @Override
    public int getBrushType() {
        return 3;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public RectangleF getRectangle() {
        return rectangle;
    }

    /**
     * Replacing the rectangle does not update the angle or the points.
     */
    public void setRectangle(RectangleF value) {
        rectangle = value;
    }

    public Color getStartColor() {
        return startColor;
    }

    public Color getEndColor() {
        return endColor;
    }

    public double getAngle() {
        return angle;
    }

    public boolean isAngleScalable() {
        return angleScalable;
    }
}
