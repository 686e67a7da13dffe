package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.ms.System.MathHelper;

/**
 * Point shape.
 *
 */
public class PointShape extends Container
{
    /**
     * Constructor for PointShape
     *
     * @param x x-coordinate
     * @param y y-coordinate
     */
    public PointShape(float x, float y)
    {
        // This constructor stores x as the width and y as the height, and uses polygon index 0.
        this(new SizeF(x, y), 0);
    }

    /**
     * Constructor for PointShape
     *
     * @param point Position
     * @param order Polygon index
     */
    public PointShape(SizeF point, int order)
    {
        // The position is stored as a size whose width holds x and whose height holds y.
        point.copyTo(this.point);
        this.order = order;
    }

    private SizeF point = SizeF.empty.copy();

    /**
     * Position
     *
     * @return Position
     */
    public SizeF getPoint()
    {
        return point;
    }

    /**
     * x-coordinate
     *
     * @return float
     */
    public float getX()
    {
        return point.getWidth();
    }

    /**
     * y-coordinate
     *
     * @return float
     */
    public float getY()
    {
        return point.getHeight();
    }

    private int order = 0;

    /**
     * Rounding is delegated to MathHelper.round, so this matches the rounding used elsewhere.
     */
    public int getRoundedX()
    {
        return (int) MathHelper.round(getX());
    }

    public int getRoundedY()
    {
        return (int) MathHelper.round(getY());
    }

    @Override
    public void accept(Visitor v)
    {
        // The node itself is visited first, then its children, then leave is called.
        v.visit(this);
        super.accept(v);
        v.leave(this);
    }

    private boolean closed = false;
}
