/*
 * Stores a path as parallel point and type arrays that double in size when full. The path is built
 * through moveTo, lineTo, curveTo, closePath and the append methods, and is exposed to AWT as a
 * Shape. Every geometric query copies the points into a Path2D.Float. Iteration goes through
 * PathIterator2, which reads the arrays directly. The pending-start flag and the close flag on the
 * last point together decide whether the next line or curve continues the current figure.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.arrowhead.PathPointData;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.Pen;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.ms.lang.Ref;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

/**
 * The points of a path and one type byte for each: the low three bits are the kind (0 starts a
 * figure, 1 is a line to the point, 3 is a point of a cubic Bezier, three in a row), 0x80 closes
 * the figure after the point and 0x20 ends a marker run there. A line or curve added while no
 * figure is open (the path is empty, its last figure closed, or a new figure was asked for with
 * startFigure) starts a new figure.
 */
public class PathData implements Shape
{
    /**
     * Two floats per point, x then y; its length is always twice that of types, which add keeps
     * when it grows both arrays.
     */
    private float[] coordinates = new float[16];

    private byte[] types = new byte[8];

    /**
     * Points in use; array entries past it are stale and ignored.
     */
    private int count;

    /**
     * Set by startFigure and cleared by moveTo, by cancelFigureStart, by reset and by appending a
     * non-empty path.
     */
    private boolean figureStartPending;

    /**
     * Even-odd by default; reset keeps it and deepClone copies it.
     */
    private int windingRule = PathIterator.WIND_EVEN_ODD;

    /**
     * Fill mode 1 (winding) gives the non-zero rule, any other the even-odd rule.
     */
    public static int toWindingRule(int fillMode)
    {
        return fillMode == 1 ? PathIterator.WIND_NON_ZERO : PathIterator.WIND_EVEN_ODD;
    }

    public void setWindingRule(int value)
    {
        windingRule = value;
    }

    public Object deepClone()
    {
        // Both arrays are cloned, so the copy and this path can change independently afterwards.
        PathData result = new PathData();
        result.coordinates = coordinates.clone();
        result.types = types.clone();
        result.count = count;
        result.figureStartPending = figureStartPending;
        result.windingRule = windingRule;
        return result;
    }

    /**
     * Copies of the points and their types.
     */
    public PathPointData getPointData()
    {
        FloatPoint[] points = new FloatPoint[count];
        for (int i = 0; i < count; i++)
        {
            points[i] = new FloatPoint(coordinates[2 * i], coordinates[2 * i + 1]);
        }
        return new PathPointData(points, Arrays.copyOf(types, count));
    }

    /**
     * Removes all points; the winding rule stays.
     */
    public void reset()
    {
        count = 0;
        figureStartPending = false;
    }

    public boolean hasPoints()
    {
        return count > 0;
    }

    public int getPointCount()
    {
        return count;
    }

    /**
     * The live type array; only its first getPointCount() entries are in use.
     */
    public byte[] getTypes()
    {
        return types;
    }

    /**
     * A copy of the coordinates: x and y of each point in turn.
     */
    public float[] getCoordinates()
    {
        return Arrays.copyOf(coordinates, 2 * count);
    }

    public FloatPoint getLastPoint()
    {
        // Call only when hasPoints is true; the last point sits at indices 2*count-2 and
        // 2*count-1.
        return new FloatPoint(coordinates[2 * count - 2], coordinates[2 * count - 1]);
    }

    public int getFigureCount()
    {
        // Counts points whose kind is 0, one per figure start; a lineTo or curveTo after a close
        // starts a figure through moveTo, so two closed rectangles give 2.
        int figures = 0;
        for (int i = 0; i < count; i++)
        {
            if ((types[i] & 7) == 0)
            {
                figures++;
            }
        }
        return figures;
    }

    /**
     * True when no figure is open: the path is empty or its last point closes its figure.
     */
    public boolean isFigureClosed()
    {
        return count == 0 || (types[count - 1] & 0x80) != 0;
    }

    public boolean isFigureStartPending()
    {
        return figureStartPending;
    }

    /**
     * The next line or curve starts a new figure; the current one is left open.
     */
    public void startFigure()
    {
        figureStartPending = true;
    }

    public void cancelFigureStart()
    {
        figureStartPending = false;
    }

    private void add(float x, float y, int type)
    {
        // Growth example: the ninth point finds count 8 equal to types.length 8, so types grows to
        // 16 and coordinates to 32, keeping two floats per type slot.
        if (count == types.length)
        {
            types = Arrays.copyOf(types, count * 2);
            coordinates = Arrays.copyOf(coordinates, count * 4);
        }
        coordinates[2 * count] = x;
        coordinates[2 * count + 1] = y;
        types[count++] = (byte) type;
    }

    public void moveTo(float x, float y)
    {
        add(x, y, 0);
        // A move always begins a figure, so any pending start is used up.
        figureStartPending = false;
    }

    public void lineTo(float x, float y)
    {
        // With no open figure the point becomes the start of a new figure rather than a line, so a
        // lone lineTo on an empty path draws nothing by itself.
        if (figureStartPending || isFigureClosed())
        {
            moveTo(x, y);
        }
        else
        {
            add(x, y, 1);
        }
    }

    /**
     * A curve added while no figure is open starts one at its first control point.
     */
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        if (figureStartPending || isFigureClosed())
        {
            moveTo(x1, y1);
        }
        // After such a start the first Bezier point repeats the start point. The three kind-3
        // points always go in together, which PathIterator2 relies on to read them as one cubic.
        add(x1, y1, 3);
        add(x2, y2, 3);
        add(x3, y3, 3);
    }

    public void closePath()
    {
        // An empty path has nothing to close, and closing twice only sets the same bit again.
        // Afterwards isFigureClosed is true, so the next line or curve starts a new figure.
        if (count > 0)
        {
            types[count - 1] |= (byte) 0x80;
        }
    }

    public void setMarker()
    {
        // Marks only the last point; the flag sits beside the kind and close bits, and
        // PathIterator2 ignores it.
        if (count > 0)
        {
            types[count - 1] |= 0x20;
        }
    }

    /**
     * Adds the shape's outline, joined to the open figure by a line.
     */
    public void append(Shape shape)
    {
        append(shape, true);
    }

    public void append(Shape shape, boolean connect)
    {
        append(shape.getPathIterator(null), connect);
    }

    /**
     * With connect, a start of the first segment is turned into a line from the open figure; a
     * start at the open figure's last point is dropped.
     */
    public void append(PathIterator iterator, boolean connect)
    {
        // Only the first segment may join. join is cleared after every segment, so later moves in
        // the iterator start new figures.
        boolean join = connect && !figureStartPending && !isFigureClosed();
        float[] c = new float[6];
        for (; !iterator.isDone(); iterator.next())
        {
            switch (iterator.currentSegment(c))
            {
                case PathIterator.SEG_MOVETO:
                    if (!join)
                    {
                        moveTo(c[0], c[1]);
                    }
                    else if (c[0] != coordinates[2 * count - 2] || c[1] != coordinates[2 * count - 1])
                    {
                        // A start that lies exactly on the last point is dropped, so no
                        // zero-length line is added.
                        lineTo(c[0], c[1]);
                    }
                    break;
                case PathIterator.SEG_LINETO:
                    lineTo(c[0], c[1]);
                    break;
                case PathIterator.SEG_QUADTO:
                    // Raises the quadratic to a cubic whose control points lie two thirds of the
                    // way from each end to the quadratic control point. For example, start (0,0),
                    // control (3,3) and end (6,0) give (2,2) and (4,2). The start is this path's
                    // last point, so a quadratic must follow a point already added.
                    float x0 = coordinates[2 * count - 2];
                    float y0 = coordinates[2 * count - 1];
                    curveTo(x0 + 2 * (c[0] - x0) / 3, y0 + 2 * (c[1] - y0) / 3, c[2] + 2 * (c[0] - c[2]) / 3,
                            c[3] + 2 * (c[1] - c[3]) / 3, c[2], c[3]);
                    break;
                case PathIterator.SEG_CUBICTO:
                    curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    break;
                default:
                    // Only SEG_CLOSE is left for this case; it marks the last added point.
                    closePath();
            }
            join = false;
        }
    }

    /**
     * Adds the other path's points with their types. With connect, its first figure start
     * becomes a line from the open figure.
     */
    public void append(PathData other, boolean connect)
    {
        // Same joining test as for an iterator; when no figure is open, the other path's first
        // point keeps its own type.
        boolean join = connect && !figureStartPending && !isFigureClosed();
        for (int i = 0; i < other.count; i++)
        {
            int type = other.types[i];
            if (i == 0 && join)
            {
                // Replaces only the kind bits with a line and keeps the close and marker flags:
                // type 0x20 becomes 0x21.
                type = type & ~7 | 1;
            }
            add(other.coordinates[2 * i], other.coordinates[2 * i + 1], type);
        }
        if (other.count > 0)
        {
            // Every copied point either continues or starts a figure, so a pending start is used
            // up; an empty other path leaves the flag as it was.
            figureStartPending = false;
        }
    }

    public void transform(AffineTransform transform)
    {
        transform(transform, 0, count);
    }

    /**
     * Maps count points from start.
     */
    public void transform(AffineTransform transform, int start, int count)
    {
        // Maps the points in place; the count parameter shadows the field, so start plus count
        // must stay within getPointCount.
        transform.transform(coordinates, 2 * start, coordinates, 2 * start, count);
    }

    /**
     * The bounds of the path mapped by the matrix and then drawn with the pen; either may be
     * null. An empty path has none and gives false.
     */
    public boolean tryGetBounds(Ref<RectangleF> result, Matrix matrix, Pen pen)
    {
        if (count == 0)
        {
            return false;
        }
        // The matrix is applied before the pen outline, so the stroke width counts in transformed
        // units.
        Shape shape = this;
        if (matrix != null)
        {
            shape = matrix.toAffineTransform().createTransformedShape(shape);
        }
        if (pen != null)
        {
            shape = pen.createOutline(shape);
        }
        result.value = new RectangleF(shape.getBounds2D());
        return true;
    }

    /**
     * tryGetBounds widened to whole units.
     */
    public boolean computeBounds(Ref<IntRect> result, Matrix matrix, Pen pen)
    {
        Ref<RectangleF> bounds = new Ref<RectangleF>(null);
        if (!tryGetBounds(bounds, matrix, pen))
        {
            return false;
        }
        // Taking the floor of left and top and the ceiling of right and bottom gives the smallest
        // whole rectangle that covers the bounds. For example, x 1.2, y -0.5, right 3.7 and bottom
        // 2.0 give x 1, y -1, width 3 and height 3.
        int x = (int) Math.floor(bounds.value.getX());
        int y = (int) Math.floor(bounds.value.getY());
        result.value = new IntRect(x, y, (int) Math.ceil(bounds.value.getRight()) - x,
                (int) Math.ceil(bounds.value.getBottom()) - y);
        return true;
    }

    private Path2D toPath2D()
    {
        // Each call copies the whole path through getPathIterator, so every Shape query below
        // costs time in proportion to the point count.
        return new Path2D.Float(this);
    }

    @Override
    public Rectangle getBounds()
    {
        return toPath2D().getBounds();
    }

    @Override
    public Rectangle2D getBounds2D()
    {
        return toPath2D().getBounds2D();
    }

    @Override
    public boolean contains(double x, double y)
    {
        return toPath2D().contains(x, y);
    }

    @Override
    public boolean contains(Point2D p)
    {
        return toPath2D().contains(p);
    }

    @Override
    public boolean intersects(double x, double y, double w, double h)
    {
        return toPath2D().intersects(x, y, w, h);
    }

    @Override
    public boolean intersects(Rectangle2D r)
    {
        return toPath2D().intersects(r);
    }

    @Override
    public boolean contains(double x, double y, double w, double h)
    {
        return toPath2D().contains(x, y, w, h);
    }

    @Override
    public boolean contains(Rectangle2D r)
    {
        return toPath2D().contains(r);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at)
    {
        // The iterator reads these arrays and a count fixed at this moment, so the path must not
        // change while the iterator is in use.
        return new PathIterator2(coordinates, types, count, windingRule, at);
    }

    /**
     * Iterates a flattened copy, whose curves are replaced by lines within flatness of them.
     */
    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness)
    {
        PathData flat = new PathData();
        flat.windingRule = windingRule;
        // The flattening iterator already has the transform applied, so the copy is iterated with
        // none; append turns its moves and lines into start points and line points.
        flat.append(new FlatteningPathIterator(getPathIterator(at), flatness), false);
        return flat.getPathIterator(null);
    }
}
