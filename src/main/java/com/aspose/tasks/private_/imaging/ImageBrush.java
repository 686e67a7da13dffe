/*
 * Holds the one colour given at construction and returns it unchanged; the colour cannot be
 * replaced later.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.drawing.Color;

/**
 * The colour that an image shape is painted with.
 */
public final class ImageBrush
{
    private final Color color;

    public ImageBrush(Color color)
    {
        this.color = color;
    }

    public Color getColor()
    {
        return color;
    }
}
