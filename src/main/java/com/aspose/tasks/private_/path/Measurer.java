/*
 * Visitor that finds the smallest and largest number among all coordinates, sizes, label bounds
 * and brush widths in a node tree. measure resets the range and starts the traversal. Each visit
 * passes raw values to measureValue, which widens one shared min/max pair. Fill matrices and
 * strokes add nothing. ShapeNode uses the resulting extremes to decide whether a drawing must be
 * scaled down.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.drawing.GradientPen;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.drawing.Stroke;
import com.aspose.tasks.private_.drawing.StrokedPen;
import com.aspose.tasks.private_.drawing.TexturePen;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.ms.lang.Operators;

/**
 * Measure visitor.
 *
 */
public class Measurer extends Visitor
{

    /**
     * Measure content.
     *
     * @param content Content to measure
     */
    public void measure(Node content)
    {
        // Resetting lets one instance measure several trees. The first value seen after this sets
        // both bounds.
        min = 0;
        max = 0;
        initialized = false;
        content.accept(this);
    }

    /**
     * Visit graphics picture.
     *
     * @param graph Graphics structure.
     */
    @Override
    public void visit(Drawable graph)
    {
        // observe fill matrix
        if (graph.getFill() != null)
        {
            // measureFill has an empty body, so fill matrices never affect the range.
            measureFill(graph.getFill());
        }

        // observe label
        if (graph.getLabel() != null)
        {
            measureLabel(graph.getLabel());
        }

        // observe next figure
        if (graph.getNextFigure() != null)
        {
            // The following figure is measured through its own accept, so its whole subtree feeds
            // the same range.
            graph.getNextFigure().accept(this);
        }
    }

    private void measureLabel(Label value)
    {
        // Only the four edges of the label's bounds count; the text itself does not.
        measureRectangle(value.getBounds().copy());
    }

    /**
     * The first value sets min and max together, and later values only widen them. For example, 5,
     * -2, 8 gives min -2 and max 8.
     */
    private void measureValue(float value)
    {
        if (!isInitialized())
        {
            initialized = true;
            this.min = this.max = value;
        }
        else
        {
            if (value < getMin())
            {
                this.min = value;
            }

            if (value > getMax())
            {
                this.max = value;
            }
        }
    }

    /**
     * X and y values go into the same range as sizes. For example, left 10, top 20, width 5,
     * height 5 adds 20, 10, 15 and 25.
     */
    public void measureRectangle(RectangleF val)
    {
        measureValue(val.getTop());
        measureValue(val.getLeft());
        measureValue(val.getRight());
        measureValue(val.getBottom());
    }

    private static void measureFill(Matrix fill)
    {
    }

    /**
     * Visit rectangle.
     *
     * @param rect rectangle
     */
    @Override
    public void visit(Rectangle rect)
    {
        // observe next figure
        if (rect.getNextFigure() != null)
        {
            // The next figure is measured before this rectangle's own values. The order does not
            // matter, because only extremes are kept.
            rect.getNextFigure().accept(this);
        }

        // observe matrix
        if (rect.getFill() != null)
        {
            measureFill(rect.getFill());
        }

        // observe brush
        if (rect.getBrush() != null)
        {
            measureBrush(rect.getBrush());
        }

        // observe location and size
        measurePoint(rect.getLocation().copy());
        // Width and height are treated as plain values, like coordinates.
        measureSize(rect.getSize().copy());
    }

    private static void measureStroke(Stroke lines)
    {
    }

    @Override
    public void visit(Figure fig)
    {
        if (fig.getFill() != null)
        {
            measureFill(fig.getFill());
        }

        // observe brush and pen
        if (fig.getBrush() != null)
        {
            measureBrush(fig.getBrush());
        }

        if (fig.getPen() != null)
        {
            measurePen(fig.getPen());
        }

        // observe next
        if (fig.getNextFigure() != null)
        {
            fig.getNextFigure().accept(this);
        }
    }

    private void measurePen(Pen value)
    {
        // A pen that is not a StrokedPen adds nothing to the range.
        StrokedPen pen1 = Operators.as(value, StrokedPen.class);
        if (pen1 == null)
        {
            // do nothing
            return;
        }

        measureStroke(pen1.getStroke());
        // Type 3 is cast to GradientPen and its bounds are measured. Type 4 is cast to TexturePen,
        // and its origin and content tree are measured. Other types add nothing beyond the stroke.
        switch (value.getPenType())
        {
            case 3:
                measureRectangle(((GradientPen) value).getBounds().copy());
                break;

            case 4:
                TexturePen sttp = (TexturePen) value;
                measurePoint(sttp.getOrigin().copy());
                // The texture content is traversed by this same visitor, so its values join the
                // current range.
                sttp.getContent().accept(this);
                break;
            default:
                // do nothing
        }
    }

    private void measureBrush(Brush value)
    {
        // Brush width counts as a value, so a wide brush can set the maximum.
        measureValue(value.getWidth());
    }

    @Override
    public void visit(Polyline polygon)
    {
        // observe points
        for (int i = 0; i < polygon.getPoints().size(); i++)
        {
            // Each point contributes both its x and its y.
            measurePoint(((FloatPoint) polygon.getPoints().get(i)).copy());
        }
    }

    /**
     * Measure point.
     *
     * @param point Point
     */
    private void measurePoint(FloatPoint point)
    {
        measureValue(point.getX());
        measureValue(point.getY());
    }

    /**
     * Visit Bezier curve.
     *
     * @param curve Bezier curve
     */
    @Override
    public void visit(Bezier curve)
    {
        // All four control points count, so the range covers the control polygon, not only the
        // drawn curve.
        measurePoint(curve.getCurve().getStartPoint().copy());
        measurePoint(curve.getCurve().getFirstControlPoint().copy());
        measurePoint(curve.getCurve().getSecondControlPoint().copy());
        measurePoint(curve.getCurve().getEndPoint().copy());
    }

    @Override
    public void visit(ShapeNode shapeSurrogate)
    {
        // measure label
        if (shapeSurrogate.getLabel() != null)
        {
            measureLabel(shapeSurrogate.getLabel());
        }

        // Offset and scaling are measured as values, not as a combined rectangle.
        measurePoint(shapeSurrogate.getOffset().copy());
        measureSize(shapeSurrogate.getScaling().copy());
    }

    private void measureSize(SizeF value)
    {
        measureValue(value.getWidth());
        measureValue(value.getHeight());
    }

    /**
     * Gives a meaningful result only when isInitialized is true; otherwise it stays at the 0 set
     * by measure.
     */
    private float max;

    public float getMax()
    {
        return max;
    }

    private float min;

    public float getMin()
    {
        return min;
    }

    /**
     * Stays false after measure when the tree produced no values.
     */
    private boolean initialized;

    public boolean isInitialized()
    {
        return initialized;
    }

}
