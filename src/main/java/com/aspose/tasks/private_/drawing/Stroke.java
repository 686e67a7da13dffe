/*
 * Holds a mutable line width. Pens keep a reference to the stroke, so setWidth changes the width
 * for every pen that shares it.
 */
package com.aspose.tasks.private_.drawing;

/**
 * The line of a {@link StrokedPen}; one stroke may be shared by several pens.
 */
public class Stroke
{
    private float width;

    public Stroke(float width)
    {
        this.width = width;
    }

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }
}
