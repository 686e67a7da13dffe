/*
 * A StrokedPen that also carries a bounding rectangle, replaceable through setBounds; getPenType
 * returns 3 for this kind.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.geometry.RectangleF;

/**
 * A stroked pen whose colours run across a bounding rectangle.
 */
public class GradientPen extends StrokedPen
{
    private RectangleF bounds;

    public GradientPen(Brush brush, Stroke stroke, RectangleF bounds)
    {
        super(brush, stroke);
        // The rectangle is kept as given, not copied.
        this.bounds = bounds;
    }

    public RectangleF getBounds()
    {
        return bounds;
    }

    public void setBounds(RectangleF value)
    {
        bounds = value;
    }

    @Override
    public int getPenType()
    {
        return 3;
    }
}
