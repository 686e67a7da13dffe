/*
 * Stores a text and its origin as fixed values, plus a border figure that can be replaced at any
 * time. As a Shape it can be added to a Drawable.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.geometry.TextFormat;

/**
 * A line of text placed at an origin, which a border figure may frame.
 */
public class TextShape extends Shape
{
    private final FloatPoint origin;
    private final String text;
    /**
     * Null until setBorder is called; nothing here requires a border to be set.
     */
    private Figure border;

    /**
     * The font, size, colour, box and width (0 or a limit) are taken as the callers give them; nothing
     * draws text shapes yet, so they are not kept.
     */
    public TextShape(TextFormat font, float emSize, Color color, FloatPoint origin, String text, SizeF size, float width)
    {
        this.origin = origin;
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public FloatPoint getOrigin()
    {
        return origin;
    }

    public Figure getBorder()
    {
        return border;
    }

    public void setBorder(Figure value)
    {
        border = value;
    }
}
