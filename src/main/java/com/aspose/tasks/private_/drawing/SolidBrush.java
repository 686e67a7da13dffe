/*
 * Holds a single colour and reports brush type 1 for it.
 */
package com.aspose.tasks.private_.drawing;

/**
 * A fill of one colour.
 */
public class SolidBrush extends Brush
{
    private final Color color;

    public SolidBrush(Color color)
    {
        this.color = color;
    }

    public Color getColor()
    {
        return color;
    }

    @Override
    public int getBrushType()
    {
        // A fixed code for solid fills. A Pen built from a Color reports it too, by delegating to
        // the SolidBrush it creates.
        return 1;
    }
}
