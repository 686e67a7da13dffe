/*
 * Visitor that multiplies coordinates, sizes, label bounds, brush widths and gradient bounds in a
 * node tree by one factor, changing the nodes in place. scaleAll stores the factor and starts the
 * traversal. Pen and stroke widths change only after setScaleStrokes(true). Path and PointShape
 * visits change nothing on those nodes themselves. The visited map is shared by all calls on one
 * instance.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.drawing.GradientPen;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.drawing.Stroke;
import com.aspose.tasks.private_.drawing.StrokedPen;
import com.aspose.tasks.private_.drawing.TexturePen;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.ms.lang.Operators;

public class Scaler extends Visitor
{
    @Override
    public void visit(PointShape pt)
    {
    }

    /**
     * Defaults to false. A stroke or plain pen met while it is false is still recorded in visited,
     * so it stays unscaled even if later calls set this to true.
     */
    private boolean scaleStrokes;
    /**
     * A stroke shared by several pens, or a plain pen shared by several figures, is scaled only
     * once. The map is never cleared, so a stroke seen in an earlier scaleAll call on this
     * instance is not scaled again.
     */
    private Hashtable visited = new Hashtable();

    @Override
    public void visit(Path path)
    {
        // do nothing
    }

    /**
     * The factor is narrowed to float; for example, 0.5 halves every scaled value.
     */
    public void scaleAll(Node content, double scale)
    {
        setScale((float) (scale));
        content.accept(this);
    }

    @Override
    public void visit(Drawable graph)
    {
        // scale fill matrix
        if (graph.getFill() != null)
        {
            scaleFill(graph.getFill());
        }

        // scale label
        if (graph.getLabel() != null)
        {
            // A new Label replaces the old one, because a label's bounds field cannot be
            // reassigned.
            graph.setLabel(scaleLabel(graph.getLabel()));
        }

        // scale next figure
        if (graph.getNextFigure() != null)
        {
            graph.getNextFigure().accept(this);
        }
    }

    public RectangleF scaleRectangle(RectangleF value)
    {
        // Scales position and size about the origin. For example, (10, 20, 4, 6) at 0.5 gives (5,
        // 10, 2, 3).
        return new RectangleF(value.getX() * getScale(), value.getY() * getScale(), value.getWidth() * getScale(), value.getHeight() * getScale());
    }

    @Override
    public void visit(Rectangle rect)
    {
        // scale next figure
        if (rect.getNextFigure() != null)
        {
            // The next figure is scaled first. Each rectangle field is scaled only once per visit,
            // so this order does not change the results.
            rect.getNextFigure().accept(this);
        }

        // scale matrices
        if (rect.getFill() != null)
        {
            scaleFill(rect.getFill());
        }

        if (rect.getBrush() != null)
        {
            scaleBrush(rect.getBrush());
        }

        // update location and size
        rect.setLocation(scalePoint(rect.getLocation().copy()).copy());
        // Location and size are replaced with scaled copies rather than adjusted in place.
        rect.setSize(scaleSize(rect.getSize().copy()).copy());
    }

    @Override
    public void visit(Figure fig)
    {
        if (fig.getFill() != null)
        {
            scaleFill(fig.getFill());
        }

        // scale brush and pen
        if (fig.getBrush() != null)
        {
            scaleBrush(fig.getBrush());
        }

        if (fig.getPen() != null)
        {
            scalePen(fig.getPen());
        }

        // scale next
        if (fig.getNextFigure() != null)
        {
            fig.getNextFigure().accept(this);
        }
    }

    @Override
    public void visit(Polyline polygon)
    {
        for (int i = 0; i < polygon.getPoints().size(); i++)
        {
            // Each entry is replaced at its own index, so the list keeps its length and order.
            polygon.getPoints().set(i, scalePoint(((FloatPoint) polygon.getPoints().get(i)).copy()).copy());
        }
    }

    @Override
    public void visit(Bezier curve)
    {
        // A fresh Vertex receives the four scaled points. toCurve then rebuilds the curve, which
        // replaces the old one.
        Vertex vertex = new Vertex();
        vertex.setStartPoint(scalePoint(curve.getCurve().getStartPoint().copy()).copy());
        vertex.setFirstControlPoint(scalePoint(curve.getCurve().getFirstControlPoint().copy()).copy());
        vertex.setSecondControlPoint(scalePoint(curve.getCurve().getSecondControlPoint().copy()).copy());
        vertex.setEndPoint(scalePoint(curve.getCurve().getEndPoint().copy()).copy());
        curve.setCurve(vertex.toCurve());
    }

    @Override
    public void visit(ShapeNode shapeSurrogate)
    {
        if (shapeSurrogate.getLabel() != null)
        {
            shapeSurrogate.setLabel(scaleLabel(shapeSurrogate.getLabel()));
        }

        shapeSurrogate.setOffset(scalePoint(shapeSurrogate.getOffset().copy()).copy());
        shapeSurrogate.setScaling(scaleSize(shapeSurrogate.getScaling().copy()).copy());
    }

    private Label scaleLabel(Label value)
    {
        // The new label keeps the text but returns to the constructor's defaults: offsets 0 and
        // line number -1.
        return new Label(scaleRectangle(value.getBounds().copy()).copy(), value.getText());
    }

    private void scaleFill(Matrix fill)
    {
        // With scale 0.5 this calls scale(0.5, 0.5, 1) and then scale(2, 2, 0). The effect depends
        // on Matrix.scale's third argument.
        fill.scale(getScale(), getScale(), 1);
        fill.scale((float) (1.0 / getScale()), (float) (1.0 / getScale()), 0);
    }

    private void scaleStroke(Stroke lines)
    {
        // A stroke already in the map is skipped, even when it was recorded while scaleStrokes was
        // false.
        if (visited.containsKey(lines))
            return;

        visited.put(lines, lines);
        if (scaleStrokes)
        {
            lines.setWidth(lines.getWidth() * getScale());
        }
    }

    private void scalePen(Pen value)
    {
        // A pen that is not a stroked pen has its own width scaled, once however many figures
        // share it.
        StrokedPen pen1 = Operators.as(value, StrokedPen.class);
        if (pen1 == null)
        {
            // put returns null only the first time this pen is seen, so a shared pen's width is
            // multiplied once.
            if (visited.put(value, value) == null && scaleStrokes)
                value.setWidth(value.getWidth() * getScale());
            return;
        }

        scaleStroke(pen1.getStroke());

        // Type 3 has its gradient bounds scaled. Type 4 has its origin scaled, and its content
        // tree is traversed by this visitor, sharing the visited map.
        switch (value.getPenType())
        {
            case 3:
                GradientPen stpg = (GradientPen) value;
                stpg.setBounds(scaleRectangle(stpg.getBounds().copy()).copy());
                break;

            case 4:
                TexturePen sttp = (TexturePen) value;
                sttp.setOrigin(scalePoint(sttp.getOrigin().copy()).copy());
                sttp.getContent().accept(this);
                break;

            default:
                break;
        }
    }

    private void scaleBrush(Brush value)
    {
        // Brush width is scaled on every visit, whatever scaleStrokes is, and with no visited
        // check. A brush reached from two figures is therefore multiplied twice.
        value.setWidth(value.getWidth() * getScale());
    }

    private FloatPoint scalePoint(FloatPoint value)
    {
        return new FloatPoint(value.getX() * getScale(), value.getY() * getScale());
    }

    private SizeF scaleSize(SizeF value)
    {
        return new SizeF(value.getWidth() * getScale(), value.getHeight() * getScale());
    }

    public void setScaleStrokes(boolean value)
    {
        scaleStrokes = value;
    }

    /**
     * Stays 0 until scaleAll sets it; scaleAll is the only caller of setScale.
     */
    private float scale;

    private float getScale()
    {
        return scale;
    }

    private void setScale(float value)
    {
        scale = value;
    }

}
