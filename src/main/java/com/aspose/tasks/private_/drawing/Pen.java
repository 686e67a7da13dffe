/*
 * Wraps a fill brush as a line-drawing brush with a width. The brush type is always the wrapped
 * brush's, so a pen built from a colour reports the solid type, and this class reports pen type 0.
 */
package com.aspose.tasks.private_.drawing;

/**
 * An outline of the figure model: a brush that paints a line of the brush's width (1 unless
 * set). It paints like its fill brush.
 */
public class Pen extends Brush
{
    private final Brush brush;

    public Pen(Brush brush)
    {
        this.brush = brush;
        // The width defaults to 1 here. The colour-and-width constructor overwrites it right after
        // this runs.
        setWidth(1f);
    }

    public Pen(Color color)
    {
        this(new SolidBrush(color));
    }

    public Pen(Color color, float width)
    {
        this(color);
        setWidth(width);
    }

    @Override
    public int getBrushType()
    {
        return brush.getBrushType();
    }

    /**
     * 0 for a plain pen, 3 for a {@link GradientPen}, 4 for a {@link TexturePen}.
     */
    public int getPenType()
    {
        return 0;
    }
}
