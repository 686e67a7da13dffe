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

    private final Brush brush;

    private Matrix fill;

    private Figure nextFigure;

    public Rectangle(FloatPoint location, SizeF size, Brush brush)
    {
        this.location = location.copy();
        this.size = size.copy();
        this.brush = brush;
    }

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

    public void setFill(Matrix value)
    {
        fill = value;
    }

    @Override
    public Figure getNextFigure()
    {
        return nextFigure;
    }

    public void setNextFigure(Figure value)
    {
        nextFigure = value;
    }

    @Override
    public void accept(Visitor v)
    {
        v.visit(this);
    }
}
