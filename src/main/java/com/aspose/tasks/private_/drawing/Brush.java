/*
 * An abstract fill. Subclasses report their kind through getBrushType, and the width starts at 0
 * and can be set freely, with no range check.
 */
package com.aspose.tasks.private_.drawing;

/**
 * A fill of the figure model. Its width is a length in figure coordinates, so the measuring
 * and scaling visitors treat it like one.
 */
public abstract class Brush
{
    private float width;

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    /**
     * 1 solid, 2 texture, 3 linear gradient, 4 path gradient.
     */
    public abstract int getBrushType();
}
