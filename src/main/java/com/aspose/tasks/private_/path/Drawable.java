/*
 * Keeps a drawing's fill transform and label, and gathers its shapes into one figure that is only
 * made when the first shape is added. accept hands the drawing itself to a visitor, and the shapes
 * are reached through getNextFigure.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;

/**
 * A drawing: its shapes, held as the children of its next figure, with an optional fill
 * transform and label. Visitors see the drawing itself and walk its next figure on their own.
 */
public class Drawable extends Node implements Figurable
{
    private Matrix fill;

    private Label label;

    /**
     * Null until the first addShape call, so a drawing with no shapes returns null from
     * getNextFigure.
     */
    private Figure nextFigure;

    @Override
    public Matrix getFill()
    {
        return fill;
    }

    public void setFill(Matrix value)
    {
        fill = value;
    }

    public Label getLabel()
    {
        return label;
    }

    public void setLabel(Label value)
    {
        label = value;
    }

    @Override
    public Figure getNextFigure()
    {
        return nextFigure;
    }

    /**
     * Adds the shape to the next figure, which is created with the first shape.
     */
    public void addShape(Shape shape)
    {
        if (nextFigure == null)
        {
            nextFigure = new Figure();
        }
        nextFigure.addChild(shape);
    }

    @Override
    public void accept(Visitor v)
    {
        v.visit(this);
    }
}
