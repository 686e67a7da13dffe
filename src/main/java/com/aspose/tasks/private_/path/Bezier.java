/*
 * A path node that holds one cubic curve in a Vertex, built either from four points or from a
 * given Vertex. It takes part in the path's visitor walk and its fill transforms. A Vertex passed
 * in or returned is shared, not copied.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.FloatPoint;

/**
 * A cubic Bezier segment of a path.
 */
public class Bezier extends Node implements Fillable
{
    private Vertex curve;

    public Bezier(FloatPoint start, FloatPoint firstControl, FloatPoint secondControl, FloatPoint end)
    {
        curve = new Vertex();
        curve.setStartPoint(start);
        curve.setFirstControlPoint(firstControl);
        curve.setSecondControlPoint(secondControl);
        curve.setEndPoint(end);
    }

    public Bezier(Vertex curve)
    {
        this.curve = curve;
    }

    public Vertex getCurve()
    {
        return curve;
    }

    public void setCurve(Vertex value)
    {
        curve = value;
    }

    @Override
    public void accept(Visitor v)
    {
        // Overload resolution on this calls the visitor's Bezier method.
        v.visit(this);
    }

    /**
     * Maps the four points through the matrix.
     */
    @Override
    public void applyFill(Matrix fill)
    {
        FloatPoint[] points = { curve.getStartPoint(), curve.getFirstControlPoint(), curve.getSecondControlPoint(),
                curve.getEndPoint() };
        fill.transformPoints(points);
    }
}
