/*
 * Pairs a pen's fill brush with a Stroke. The stroke is held by reference, so later changes to it
 * show through this pen.
 */
package com.aspose.tasks.private_.drawing;

/**
 * A pen that draws its line with a {@link Stroke}.
 */
public class StrokedPen extends Pen
{
    private final Stroke stroke;

    public StrokedPen(Brush brush, Stroke stroke)
    {
        super(brush);
        this.stroke = stroke;
    }

    public Stroke getStroke()
    {
        return stroke;
    }
}
