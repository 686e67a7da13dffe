/*
 * Describes a rectangle to draw by its position, size and brush, with a fill transform and next
 * figure exposed through Figurable. accept sends it to the visitor's Rectangle overload.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.SizeF;

/**
 * An axis-aligned rectangle filled with a brush, with an optional fill transform and next figure.
 */
public class Rectangle extends Node implements Figurable
{
    private FloatPoint location;

    private SizeF size;

    private Brush brush;

    private Matrix fill;

    /**
     * Only read through getNextFigure; accept does not visit it, so a visitor that wants it must
     * follow it itself.
     */
    private Figure nextFigure;

    public FloatPoint getLocation()
    {
        return location;
    }

    public void setLocation(FloatPoint value)
    {
        location = value;
    }

    public SizeF getSize()
    {
        return size;
    }

    public void setSize(SizeF value)
    {
        size = value;
    }

    public Brush getBrush()
    {
        return brush;
    }

    @Override
    public Matrix getFill()
    {
        return fill;
    }

    @Override
    public Figure getNextFigure()
    {
        return nextFigure;
    }

    @Override
    public void accept(Visitor v)
    {
        v.visit(this);
    }
}
