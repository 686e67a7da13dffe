package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.ms.System.Array;

/**
 * Path.
 *
 */
public class Path extends Container
{
    /**
     * Constructor for Path
     */
    public Path()
    {
    }

    private boolean closed;

    /**
     * Closed flag
     *
     * @return True if path is closed, otherwise false
     */
    public boolean isClosed()
    {
        return closed;
    }

    /**
     * Closed flag
     *
     * @param value True if path is closed, otherwise false
     */
    public void setClosed(boolean value)
    {
        closed = value;
    }

    @Override
    public void accept(Visitor v)
    {
        // A path is visited before its children, and leave is called after them.
        v.visit(this);
        super.accept(v);
        v.leave(this);
    }

    /**
     * Create path from points.
     *
     * @param points Point collection
     * @param closed Whether to close path
     * @return Path instance
     */
    public static Path create(FloatPoint[] points, boolean closed)
    {
        Path path = new Path();
        path.setClosed(closed);
        // Points are copied into a new Polyline. The closing edge is not added as a point; only
        // the closed flag records it.
        path.addPolyline(points);
        return path;
    }

    /**
     * Create line segment.
     *
     * @param start Starting point
     * @param end Ending point
     * @return Path instance
     */
    public static Path create(FloatPoint start, FloatPoint end)
    {
        Path path = new Path();
        path.addLine(start.copy(), end.copy());
        return path;
    }

    /**
     * Create rectangle segment.
     *
     * @param rect Rectangle
     * @return Path instance
     */
    public static Path create(RectangleF rect)
    {
        Path path = new Path();
        // A rectangle path is always closed.
        path.setClosed(true);
        path.addRectangle(rect.copy());
        return path;
    }

    /**
     * Create path from Bezier points.
     *
     * @param points Point collection
     * @return Path instance
     */
    public static Path create(FloatPoint[] points)
    {
        Path path = new Path();
        path.setClosed(false);
        path.addCurves(points);
        return path;
    }

    public void addOutline(Outline outline)
    {
        for (Vertex vertex : outline.getVertices())
        {
            // Each vertex of the outline becomes one Bezier child.
            addChild(new Bezier(vertex.toCurve()));
        }
    }

    public void applyFill(Matrix info)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            // Every child must implement Fillable, or a ClassCastException is thrown.
            Fillable nd = (Fillable) getChild(i);
            nd.applyFill(info);
        }
    }

    public void addLine(FloatPoint start, FloatPoint end)
    {
        Polyline line = new Polyline();
        line.getPoints().add(start.copy());
        line.getPoints().add(end.copy());
        addChild(line);
    }

    public void addPolyline(FloatPoint[] points)
    {
        Polyline line = new Polyline(points);
        addChild(line);
    }

    public void addRectangle(RectangleF rect)
    {
        Polyline line = new Polyline();
        // Corners are added in order: left-top, right-top, right-bottom, left-bottom. The edge
        // back to the start comes from the closed flag on the path.
        line.getPoints().add(new FloatPoint(rect.getLeft(), rect.getTop()));
        line.getPoints().add(new FloatPoint(rect.getRight(), rect.getTop()));
        line.getPoints().add(new FloatPoint(rect.getRight(), rect.getBottom()));
        line.getPoints().add(new FloatPoint(rect.getLeft(), rect.getBottom()));
        addChild(line);
    }

    public void addCurves(FloatPoint[] points)
    {
        int count = Array.boxing(points).getLength();
        // Neighbouring curves share an end point, so consecutive curves overlap by one point. For
        // example, 7 points give 2 curves (0–3 and 3–6). Fewer than 4 points give none, and points
        // left over after the last full curve are ignored.
        for (int i = 0; i < count - 3; i += 3)
        {
            Bezier b = new Bezier(points[i].copy(), points[i + 1].copy(), points[i + 2].copy(), points[i + 3].copy());
            addChild(b);
        }
    }
}
