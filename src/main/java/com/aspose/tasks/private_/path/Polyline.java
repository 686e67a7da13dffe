/*
 * A leaf node holding an ordered list of points. A fill matrix can transform these points in
 * place, keeping their count and order.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.drawing.LineStyle;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.lang.Operators;

/**
 * Polyline.
 *
 */
public class Polyline extends Node implements Fillable
{
    /**
     * Constructor for Polyline
     */
    public Polyline()
    {
    }

    /**
     * Constructor for Polyline
     * @param points Points
     */
    public Polyline(FloatPoint[] points)
    {
        for (FloatPoint point : points)
        {
            this.points.add(point.copy());
        }
    }

    private LineStyle lineStyle = LineStyle.DEFAULT;

    private final ArrayList points = new ArrayList();

    /**
     * Gets points
     *
     * @return Set of points
     */
    public ArrayList getPoints()
    {
        return points;
    }

    @Override
    public void accept(Visitor v)
    {
        // No children are traversed; the visitor only sees this node.
        v.visit(this);
    }

    @Override
    public void applyFill(Matrix fill)
    {
        // Builds an array sized to the list and writes each point's values into it. The matrix
        // then transforms the whole array in one call.
        FloatPoint[] points = (FloatPoint[]) Array.unboxing(
                Array.createInstance(Operators.typeOf(FloatPoint.class), this.points.size()));
        for (int i = 0; i < this.points.size(); i++)
        {
            FloatPoint p = (FloatPoint) this.points.get(i);
            p.copyTo(points[i]);
        }

        // Apply transform
        fill.transformPoints(points);

        // Copy back
        for (int i = 0; i < Array.boxing(points).getLength(); i++)
        {
            // Each transformed point overwrites the entry at the same index, so the list keeps its
            // length.
            this.points.set(i, points[i].copy());
        }
    }
}
