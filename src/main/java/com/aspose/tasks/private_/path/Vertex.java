/*
 * Holds one cubic segment as four points. The setters copy the points in and the getters hand out
 * the held objects. So later changes to a caller's point never alter the segment, but changes to a
 * returned point do.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.geometry.FloatPoint;

/**
 * The four points of a cubic Bezier segment: start, two control points and end.
 */
public class Vertex
{
    private FloatPoint startPoint = new FloatPoint();

    private FloatPoint firstControlPoint = new FloatPoint();

    private FloatPoint secondControlPoint = new FloatPoint();

    private FloatPoint endPoint = new FloatPoint();

    public FloatPoint getStartPoint()
    {
        return startPoint;
    }

    public void setStartPoint(FloatPoint value)
    {
        // value must not be null; the same holds for the other setters.
        startPoint = value.copy();
    }

    public FloatPoint getFirstControlPoint()
    {
        return firstControlPoint;
    }

    public void setFirstControlPoint(FloatPoint value)
    {
        firstControlPoint = value.copy();
    }

    public FloatPoint getSecondControlPoint()
    {
        return secondControlPoint;
    }

    public void setSecondControlPoint(FloatPoint value)
    {
        secondControlPoint = value.copy();
    }

    public FloatPoint getEndPoint()
    {
        return endPoint;
    }

    public void setEndPoint(FloatPoint value)
    {
        endPoint = value.copy();
    }

    /**
     * A copy of this segment, for a {@link Bezier} to hold.
     */
    public Vertex toCurve()
    {
        // Because each setter copies, the result shares no point object with this segment.
        Vertex curve = new Vertex();
        curve.setStartPoint(startPoint);
        curve.setFirstControlPoint(firstControlPoint);
        curve.setSecondControlPoint(secondControlPoint);
        curve.setEndPoint(endPoint);
        return curve;
    }
}
