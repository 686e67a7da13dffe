/*
 * Wraps coordinates as boxed Numbers so that points from integer and float sources can share one
 * array type. fromPoints converts whole arrays, and isEqual compares points of either kind.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.IntPoint;

/**
 * A point whose coordinates keep their number type: Integer from an {@link IntPoint}, Float from
 * a {@link FloatPoint}.
 */
public class PathPoint
{
    private final Number x;

    private final Number y;

    private PathPoint(Number x, Number y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Null gives null.
     */
    public static PathPoint[] fromPoints(IntPoint[] points)
    {
        if (points == null)
        {
            return null;
        }
        PathPoint[] result = new PathPoint[points.length];
        for (int i = 0; i < points.length; i++)
        {
            // Every element must be non-null; its coordinates are boxed as they come.
            result[i] = new PathPoint(points[i].getX(), points[i].getY());
        }
        return result;
    }

    /**
     * Null gives null.
     */
    public static PathPoint[] fromPoints(FloatPoint[] points)
    {
        if (points == null)
        {
            return null;
        }
        PathPoint[] result = new PathPoint[points.length];
        for (int i = 0; i < points.length; i++)
        {
            result[i] = new PathPoint(points[i].getX(), points[i].getY());
        }
        return result;
    }

    public Number getX()
    {
        return x;
    }

    public Number getY()
    {
        return y;
    }

    public boolean isEqual(PathPoint other)
    {
        // Compares as floats, so an Integer 3 equals a Float 3.0; other must not be null.
        return x.floatValue() == other.x.floatValue() && y.floatValue() == other.y.floatValue();
    }
}
