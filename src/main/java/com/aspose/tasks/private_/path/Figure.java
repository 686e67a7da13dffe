package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;

/**
 * Figure.
 *
 */
public class Figure extends Shape implements Figurable
{
    /**
     * Constructor for Figure
     */
    public Figure()
    {
    }

    public Figure(Brush brush)
    {
        this.brush = brush;
    }

    private Brush brush;

    /**
     * Brush
     *
     * @return Brush
     */
    public Brush getBrush()
    {
        return brush;
    }

    /**
     * Brush
     *
     * @param value Brush
     */
    public void setBrush(Brush value)
    {
        brush = value;
    }

    private Pen pen;

    /**
     * Pen
     *
     * @return Pen
     */
    public Pen getPen()
    {
        return pen;
    }

    /**
     * Pen
     *
     * @param value Pen
     */
    public void setPen(Pen value)
    {
        pen = value;
    }

    private Figure nextFigure;

    /**
     * Next figure
     *
     * @return Next figure
     */
    @Override
    public Figure getNextFigure()
    {
        return nextFigure;
    }

    /**
     * Next figure
     *
     * @param value Next figure
     */
    public void setNextFigure(Figure value)
    {
        nextFigure = value;
    }

    private Matrix fill;

    /**
     * Fill
     *
     * @return Fill
     */
    @Override
    public Matrix getFill()
    {
        return fill;
    }

    /**
     * Fill
     *
     * @param value Fill
     */
    public void setFill(Matrix value)
    {
        fill = value;
    }

    private int index = 0;

    /**
     * Index in parent node
     *
     * @return int
     */
    public int getIndex()
    {
        return index;
    }

    /**
     * Index in parent node
     *
     * @param value Index in parent node
     */
    public void setIndex(int value)
    {
        index = value;
    }

    /**
     * Gets value indicating whether last segment of figure consists of closing path.
     *
     * @return Value
     */
    public boolean hasClosingSegment()
    {
        // The last child is cast to Path. Any other node type in that position throws
        // ClassCastException.
        Path path = getChildCount() > 0 ? (Path) getChild(getChildCount() - 1) : null;
        // An empty figure has no closing segment.
        if (path != null && path.isClosed())
        {
            return true;
        }
        return false;
    }


    private Label label;

    public Label getLabel()
    {
        return label;
    }

    /**
     * The figure is visited first, then its children, then leave is called.
     */
    @Override
    public void accept(Visitor v)
    {
        v.visit(this);
        super.accept(v);
        v.leave(this);
    }

    /**
     * Create figure from points
     *
     * @param points Point collection
     * @param closed Whether path is closed
     * @return Figure instance
     */
    public static Figure create(FloatPoint[] points, boolean closed)
    {
        Figure figure = new Figure();
        Path path = Path.create(points, closed);
        figure.addChild(path);
        return figure;
    }

    /**
     * Create figure from rectangle
     *
     * @param rect Rectangle
     * @return Figure instance
     */
    public static Figure create(RectangleF rect)
    {
        Figure figure = new Figure();
        Path path = Path.create(rect.copy());
        figure.addChild(path);
        return figure;
    }

    /**
     * Create figure from rectangle
     *
     * @param rect Rectangle
     * @return Figure instance
     */
    public static Figure create(RectangleF rect, Brush brush)
    {
        // The rectangle is copied, so the figure does not share it with the caller.
        Figure figure = create(rect.copy());
        figure.setBrush(brush);
        return figure;
    }

    /**
     * Create figure from path
     *
     * @param start Starting point
     * @param end Ending point
     * @return Figure instance
     */
    public static Figure create(FloatPoint start, FloatPoint end)
    {
        Figure figure = new Figure();
        figure.addChild(Path.create(start.copy(), end.copy()));
        return figure;
    }

    public void applyFill(Matrix info)
    {
        // Every child must be a Path. Each path passes the fill on to its own children.
        for (int i = 0; i < getChildCount(); i++)
        {
            Path path = (Path) getChild(i);
            path.applyFill(info);
        }
    }

    /** A figure outlined with the pen. */
    public Figure(Pen pen)
    {
        this.pen = pen;
    }
}
