/*
 * Extends a stroked pen with a figure node to tile and an origin to tile from, and reports pen
 * type 4 so callers can tell it apart from a plain pen.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.path.Node;

/**
 * A stroked pen that paints with a figure tiled from an origin.
 */
public class TexturePen extends StrokedPen
{
    /**
     * Mutable, unlike the content, so the tiling can be moved after construction.
     */
    private FloatPoint origin;

    private final Node content;

    public TexturePen(Brush brush, Stroke stroke, FloatPoint origin, Node content)
    {
        super(brush, stroke);
        this.origin = origin;
        this.content = content;
    }

    public FloatPoint getOrigin()
    {
        return origin;
    }

    public void setOrigin(FloatPoint value)
    {
        origin = value;
    }

    public Node getContent()
    {
        return content;
    }

    @Override
    public int getPenType()
    {
        // Overrides the 0 that Pen returns.
        return 4;
    }
}
