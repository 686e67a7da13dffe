/*
 * Static helpers on FloatPoint that compute in double and round results back to float. isFlat and
 * isOnSegment measure point-to-segment distance with java.awt.geom.Line2D.ptSegDist. The others
 * give an angle, a distance, an offset point and a line intersection, for placing points along a
 * direction.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.geometry.FloatPoint;

import java.awt.geom.Line2D;

/**
 * Plane geometry of points and segments, used to flatten curves and fit arrowheads.
 */
public final class CurveFlatness
{
    /**
     * How far off a segment a point found on its line may lie and still count as on it.
     */
    private static final double ON_SEGMENT_TOLERANCE = 0.001;

    private CurveFlatness()
    {
    }

    /**
     * True when the middle point lies within tolerance of the segment from p0 to p2.
     */
    public static boolean isFlat(FloatPoint p0, FloatPoint p1, FloatPoint p2, float tolerance)
    {
        // Example: p0 (0, 0), p2 (10, 0) and p1 (5, 0.5) with tolerance 1 give a distance of 0.5,
        // so the points count as flat.
        return Line2D.ptSegDist(p0.getX(), p0.getY(), p2.getX(), p2.getY(), p1.getX(), p1.getY()) <= tolerance;
    }

    /**
     * The direction from a to b in radians, measured from the x axis towards the y axis.
     */
    public static double getAngle(FloatPoint a, FloatPoint b)
    {
        // The result lies in -pi to pi, and is 0 when the two points coincide.
        return Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
    }

    public static float getDistance(FloatPoint a, FloatPoint b)
    {
        return (float) Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
    }

    /**
     * The point distance away from p in the direction angle (radians).
     */
    public static FloatPoint offsetPoint(FloatPoint p, double angle, float distance)
    {
        // Example: (0, 0) with angle 0 and distance 5 gives (5, 0). A negative distance goes the
        // opposite way.
        return new FloatPoint((float) (p.getX() + distance * Math.cos(angle)),
                (float) (p.getY() + distance * Math.sin(angle)));
    }

    /**
     * Where the line through a1 and a2 meets the line through b1 and b2, or null when they are
     * parallel.
     */
    public static FloatPoint getLineIntersection(FloatPoint a1, FloatPoint a2, FloatPoint b1, FloatPoint b2)
    {
        double dax = a2.getX() - a1.getX();
        double day = a2.getY() - a1.getY();
        double dbx = b2.getX() - b1.getX();
        double dby = b2.getY() - b1.getY();
        // The cross product of the two directions. It is also zero for coincident lines, which
        // likewise return null.
        double denominator = dax * dby - day * dbx;
        if (denominator == 0)
        {
            return null;
        }
        // t is the position along a, from a1 at 0 to a2 at 1, and may fall outside 0 to 1. For
        // example, a (0,0)-(2,0) and b (1,-1)-(1,1) give t = 0.5 and the point (1, 0).
        double t = ((b1.getX() - a1.getX()) * dby - (b1.getY() - a1.getY()) * dbx) / denominator;
        return new FloatPoint((float) (a1.getX() + t * dax), (float) (a1.getY() + t * day));
    }

    /**
     * True when p, a point on the line through a and b, lies between them.
     */
    public static boolean isOnSegment(FloatPoint a, FloatPoint b, FloatPoint p)
    {
        // The tolerance grows with the segment's length but never falls below 0.001. A segment of
        // length 100 allows 0.1.
        return Line2D.ptSegDist(a.getX(), a.getY(), b.getX(), b.getY(), p.getX(), p.getY()) <= ON_SEGMENT_TOLERANCE
                * Math.max(1, getDistance(a, b));
    }
}
