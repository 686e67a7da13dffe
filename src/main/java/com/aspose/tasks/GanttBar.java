/*
 * Builds the vector shapes for one task's bar in a Gantt chart from a task, its bounds and a bar
 * style. The constructor stores the bounds and widens them by one pixel on each side for summary
 * tasks. It then either adds a diamond for a milestone, or sizes the body pen from the bar shape
 * and dispatches on the draw mode to add the body and its start and end decorations. Every shape
 * goes to the inherited addShape, and the accessors read the bounds field, which initShape may
 * already have replaced by the time they are called.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.path.Drawable;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;

class GanttBar extends Drawable
{
	/**
	 * Reports the flag given to the constructor; for milestones it selects the outlined, enlarged
	 * diamond in initMilestone.
	 */
	public boolean isHighlighted()

	{
		return highlighted;
	}

	public Task getTask()
	{
		return task;
	}

	/**
	 * Size of the bounds as they stand after construction, so for bar shapes 1 and 2 it includes
	 * the extra width that initShape adds on the left.
	 */
	public SizeF getSize()
	{
		return bounds.getSize();
	}

	public FloatPoint getAnchorPoint()

	{
		return bounds.getLocation();
	}

	/** 
	 Returns style of this Gantt bar.
	 
	*/
	public GanttBarStyle getStyle()
	{
		return style;
	}

	/**
	 * Computed on first use and then cached: the right edge, one pixel above the vertical middle.
	 * For example, bounds x 100, width 50, y 20 and height 10 give (150, 24). The point is
	 * recomputed only while the stored value still equals FloatPoint.EMPTY.
	 */
	public FloatPoint getEndPoint()
	{
		if (FloatPoint.areEqual(endPoint, FloatPoint.EMPTY))
		{
			endPoint = new FloatPoint(bounds.getX() + bounds.getWidth(), (bounds.getY() + bounds.getHeight() / 2) - 1);
		}
		return endPoint;
	}

	/**
	 * Same lazy rule as getEndPoint but taken at the left edge, so the same bounds give (100, 24).
	 */
	public FloatPoint getStartPoint()
	{
		if (FloatPoint.areEqual(startPoint, FloatPoint.EMPTY))
		{
			startPoint = new FloatPoint(bounds.getX(), (bounds.getY() + bounds.getHeight() / 2) - 1);
		}
		return startPoint;
	}

	public float getLeft()
	{
		return bounds.getX();
	}

	public float getTop()
	{
		return bounds.getY();
	}

	/**
	 * Neither delegating constructor passes a draw mode, so both use mode 0, which draws the body
	 * with both end decorations.
	 */
	public GanttBar(Task task, RectangleF bounds, GanttBarStyle style)
	{
		this(task, bounds.copy(), false, style);
	}

    public GanttBar(Task task, RectangleF bounds, boolean highlighted, GanttBarStyle style)
    {
        this(task, bounds.copy(), 0, highlighted, style);
    }

    public GanttBar(Task task, RectangleF bounds, int drawMode, boolean highlighted, GanttBarStyle style)
    {
        this.task = task;
        this.style = style;
        this.drawMode = drawMode;
        this.highlighted = highlighted;
        // Summary bars grow by one pixel on every side, so (100, 20, 50, 10) becomes (99, 19, 52,
        // 12). The resulting values are then written into the field's own rectangle rather than
        // keeping the caller's object.
        RectangleF normalizedBounds = task.isSummary() ? new RectangleF(bounds.getX() - 1, bounds.getY() - 1, bounds.getWidth() + 2, bounds.getHeight() + 2) : bounds;
        normalizedBounds.copyTo(this.bounds);

        // Milestones get only the diamond and never reach initShape, so bar shape, draw mode and
        // end decorations play no part for them.
        if (task.isMilestone())
        {
            initMilestone();
        }
        else
        {
            initShape();
        }
    }

    /**
     * Mode 1 adds the body and the start decoration, 2 the body alone, and 3 the body and the end
     * decoration; 0 and any other value add both decorations. The body is always added before the
     * caps.
     */
    protected void drawDecorations()
	{
		switch (drawMode)
		{
			case 1:
				drawBarWithStart();
				break;
			case 2:
				drawBar();
				break;
			case 3:
				drawBarWithEnd();
				break;
			default:
				drawBarWithBothEnds();
				break;
		}
	}

    protected void initShape()
    {
        // The pen width sets the bar thickness and is chosen by bar shape. Shapes other than 0, 1
        // and 2 keep the pen's default width and leave the bounds unchanged.
        bodyPen = new Pen(style.barColor());
        float heightF = bounds.getHeight();

        switch (style.getBarShape())
        {
            case 0:
                bodyPen.setWidth(heightF + 1);
                break;
            case 1:
                bodyPen.setWidth((heightF / 2) + 0.75f);
                // Shapes 1 and 2 move the left edge out by half the height plus 0.25 and widen the
                // bounds by the same amount, so the right edge stays put. Height 10, x 100 and
                // width 50 give x 94.75 and width 55.25, with the right edge still at 150; the pen
                // is 5.75 wide for shape 1 or 2.75 for shape 2.
                bounds = new RectangleF(bounds.getX() - heightF / 2 - 0.25f, bounds.getY(), bounds.getWidth() + heightF / 2 + 0.25f, heightF);
                break;
            case 2:
                bodyPen.setWidth((heightF / 4) + 0.25f);
                bounds = new RectangleF(bounds.getX() - heightF / 2 - 0.25f, bounds.getY(), bounds.getWidth() + heightF / 2 + 0.25f, heightF);
                break;
        }

        // Decorations read the bounds, so they must run after the bounds adjustment above.
        drawDecorations();
    }

    private void drawBarWithStart()
    {
        drawBarBody();
        drawStartDecoration();
    }

    private void drawBarWithEnd()
    {
        drawBarBody();
        drawEndDecoration();
    }

    private void drawBar()
    {
        drawBarBody();
    }

    private void drawBarWithBothEnds()
    {
        drawBarBody();
        drawStartDecoration();
        drawEndDecoration();
    }

    /**
     * Adds one figure holding a closed line one third of the way down the bounds. It also holds a
     * rectangle that starts one bar height above that line and spans twice the height. For
     * example, y 20 and height 9 put the line at 23 and the rectangle from 14 to 32.
     */
    private void drawBarBody()
    {
        Figure shape = new Figure(bodyPen);
        Path path = new Path();
        FloatPoint startPoint = new FloatPoint(bounds.getX(), bounds.getY() + bounds.getHeight() / 3);
        FloatPoint endPoint = new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() / 3);
        path.addLine(startPoint.copy(), endPoint.copy());
        path.setClosed(true);
        shape.addChild(path);
        shape.addChild(Path.create(new RectangleF(new FloatPoint(startPoint.getX(), startPoint.getY() - getSize().getHeight()), new SizeF(getSize().getWidth(), getSize().getHeight() * 2))));
        addShape(shape);
    }

    private void initMilestone()
    {
        bodyPen = new Pen(Color.MILESTONE_FILL);
        Figure figure = new Figure(bodyPen);
        Path path = new Path();

        // A plain milestone is a single diamond stroked with a 3-pixel pen.
        if (!highlighted)
        {
            bodyPen.setWidth(3.0f);
            path.addPolyline(diamondPoints(bounds.copy()));
        }
        else
        {
            // A highlighted milestone draws its fill diamond with a hairline pen from a rectangle
            // two pixels higher and four taller. It also adds a separate 2.5-pixel outline of the
            // original diamond as a brush-only figure, added before the fill figure.
            bodyPen.setWidth(0.1f);
            path.addPolyline(diamondPoints(new RectangleF(bounds.getX(), bounds.getY() - 2, bounds.getWidth() + 4, bounds.getHeight() + 4)));
            Figure highlightFigure = new Figure();
            highlightFigure.setBrush(new Pen(Color.MILESTONE_HIGHLIGHT, 2.5f));
            Path outline = new Path();
            outline.addPolyline(diamondPoints(bounds.copy()));
            outline.setClosed(true);
            highlightFigure.addChild(outline);
            addShape(highlightFigure);
        }

        path.setClosed(true);
        figure.addChild(path);
        addShape(figure);
    }

    /**
     * Only the rectangle's x, y and height shape the diamond: it is centred on x with its top
     * vertex at y. For example, x 100, y 20 and height 10 give (100, 20), (95, 25), (100, 30) and
     * (105, 25).
     */
    private FloatPoint[] diamondPoints(RectangleF rect)
    {
        return new FloatPoint[] { new FloatPoint(rect.getX(), rect.getY()), new FloatPoint(rect.getX() - rect.getHeight() / 2, rect.getY() + rect.getHeight() / 2), new FloatPoint(rect.getX(), rect.getY() + rect.getHeight()), new FloatPoint(rect.getX() + rect.getHeight() / 2, rect.getY() + rect.getHeight() / 2) };
    }

    private void drawStartDecoration()
    {
        // Start shape 0 means no decoration and no pen. Codes 1 to 5 pick a line, a pentagon, a
        // triangle, a right-open half mark or a left-open mark, and any other nonzero code creates
        // the pen but adds nothing.
        if (style.getStartShape() == 0)
        {
            return;
        }

        startCap = new Pen(Color.fromArgb(style.startShapeColor().toArgb()));

        switch (style.getStartShape())
        {
            case 2:
                drawStartPentagon();
                break;
            case 3:
                drawStartTriangle();
                break;
            case 1:
                drawStartLine();
                break;
            case 4:
                drawStartHalfMark();
                break;
            case 5:
                drawStartMark();
                break;
        }
    }

    private void drawEndDecoration()
    {
        // Uses the same code table as the start decoration, applied at the right edge with the end
        // shape, the end colour and the endCap pen.
        if (style.getEndShape() == 0)
        {
            return;
        }

        endCap = new Pen(Color.fromArgb(style.endShapeColor().toArgb()));

        switch (style.getEndShape())
        {
            case 2:
                drawEndPentagon();
                break;
            case 3:
                drawEndTriangle();
                break;
            case 1:
                drawEndLine();
                break;
            case 4:
                drawEndHalfMark();
                break;
            case 5:
                drawEndMark();
                break;
        }
    }

    /**
     * Five points around the left edge, shifted one pixel right, forming a shape that points down
     * to the bar's bottom. For example, x 100, y 20 and height 10 give (96, 20), (96, 25), (101,
     * 30), (106, 25) and (106, 20).
     */
    private void drawStartPentagon()
    {
        startCap.setWidth(3.0f);
        Figure figure = new Figure(startCap);
        Path path = new Path();
        path.addPolyline(new FloatPoint[] { new FloatPoint(bounds.getX() - bounds.getHeight() / 2 + 1, bounds.getY()), new FloatPoint(bounds.getX() - bounds.getHeight() / 2 + 1, bounds.getY() + bounds.getHeight() / 2), new FloatPoint(bounds.getX() + 1, bounds.getY() + bounds.getHeight()), new FloatPoint(bounds.getX() + bounds.getHeight() / 2 + 1, bounds.getY() + bounds.getHeight() / 2), new FloatPoint(bounds.getX() + bounds.getHeight() / 2 + 1, bounds.getY()) });
        path.setClosed(true);
        figure.addChild(path);
        addShape(figure);
    }

    /**
     * Mirrors the start pentagon around the right edge but shifted two pixels left. For example, a
     * right edge of 150 with height 10 puts the vertices at x 143, 148 and 153.
     */
    private void drawEndPentagon()
    {
        endCap.setWidth(3.0f);
        Figure figure = new Figure(endCap);
        Path path = new Path();
        path.addPolyline(new FloatPoint[] { new FloatPoint(bounds.getX() + bounds.getWidth() - bounds.getHeight() / 2 - 2, bounds.getY()), new FloatPoint(bounds.getX() + bounds.getWidth() - bounds.getHeight() / 2 - 2, bounds.getY() + bounds.getHeight() / 2), new FloatPoint(bounds.getX() + bounds.getWidth() - 2, bounds.getY() + bounds.getHeight()), new FloatPoint(bounds.getX() + bounds.getWidth() + bounds.getHeight() / 2 - 2, bounds.getY() + bounds.getHeight() / 2), new FloatPoint(bounds.getX() + bounds.getWidth() + bounds.getHeight() / 2 - 2, bounds.getY()) });
        path.setClosed(true);
        figure.addChild(path);
        addShape(figure);
    }

    /**
     * Draws a 4-pixel downward triangle hanging from the top-left corner of the bounds, built by
     * trianglePoints.
     */
    private void drawStartTriangle()
    {
        startCap.setWidth(2.5f);
        float triangleSize = 4;
        Figure figure = new Figure(startCap);
        Path path = new Path();
        path.addPolyline(trianglePoints(bounds.getLocation().copy(), triangleSize));
        path.setClosed(true);
        figure.addChild(path);
        addShape(figure);
    }

    private void drawEndTriangle()
    {
        endCap.setWidth(2.5f);
        float triangleSize = 4;
        Figure figure = new Figure(endCap);
        Path path = new Path();
        path.addPolyline(trianglePoints(new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY()), triangleSize));
        path.setClosed(true);
        figure.addChild(path);
        addShape(figure);
    }

    private void drawStartLine()
    {
        startCap.setWidth(1.5f);
        Figure figure = new Figure(startCap);
        Path path = new Path();
        // The vertical rule runs from the top edge to three pixels below the bottom edge.
        path.addLine(new FloatPoint(bounds.getX(), bounds.getY()), new FloatPoint(bounds.getX(), bounds.getY() + bounds.getHeight() + 3));
        figure.addChild(path);
        addShape(figure);
    }

    private void drawEndLine()
    {
        endCap.setWidth(1.5f);
        Figure figure = new Figure(endCap);
        Path path = new Path();
        path.addLine(new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY()), new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() + 3));
        figure.addChild(path);
        addShape(figure);
    }

    /**
     * The half mark and the mark differ only in which helper builds the points. This one uses
     * rightHalfMarkPoints, a bracket open to the right, while drawStartMark uses
     * leftHalfMarkPoints, open to the left.
     */
    private void drawStartHalfMark()
    {
        startCap.setWidth(1.25f);
        float markLength = 3;
        Figure figure = new Figure(startCap);
        Path path = new Path();
        path.addPolyline(rightHalfMarkPoints(bounds.getLocation().copy(), markLength));
        figure.addChild(path);
        addShape(figure);
    }

    private void drawEndHalfMark()
    {
        endCap.setWidth(1.25f);
        float markLength = 3;
        Figure figure = new Figure(endCap);
        Path path = new Path();
        path.addPolyline(rightHalfMarkPoints(new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY()), markLength));
        figure.addChild(path);
        addShape(figure);
    }

    private void drawStartMark()
    {
        startCap.setWidth(1.25f);
        float markLength = 3;
        Figure figure = new Figure(startCap);
        Path path = new Path();
        path.addPolyline(leftHalfMarkPoints(bounds.getLocation().copy(), markLength));
        figure.addChild(path);
        addShape(figure);
    }

    private void drawEndMark()
    {
        endCap.setWidth(1.25f);
        float markLength = 3;
        Figure figure = new Figure(endCap);
        Path path = new Path();
        path.addPolyline(leftHalfMarkPoints(new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY()), markLength));
        figure.addChild(path);
        addShape(figure);
    }

    /**
     * Returns three points: half the size left of the corner, the full size below it, and half the
     * size right of it. For example, corner (100, 20) with size 4 gives (98, 20), (100, 24) and
     * (102, 20).
     */
    private FloatPoint[] trianglePoints(FloatPoint corner, float size)
    {
        return new FloatPoint[] { new FloatPoint(corner.getX() - size / 2, corner.getY()), new FloatPoint(corner.getX(), corner.getY() + size), new FloatPoint(corner.getX() + size / 2, corner.getY()) };
    }

    /**
     * Builds a three-sided bracket. The top arm runs lineLength to the right at 0.375 above the
     * corner, the upright spans the bar height less the 0.75 thickness, and the bottom arm runs
     * back out. The height comes from the bounds field, not from a parameter.
     */
    private FloatPoint[] rightHalfMarkPoints(FloatPoint corner, float lineLength)
    {
        float markThickness = .75f;
        return new FloatPoint[] { new FloatPoint(corner.getX() + lineLength, corner.getY() - markThickness / 2), new FloatPoint(corner.getX(), corner.getY() - markThickness / 2), new FloatPoint(corner.getX(), corner.getY() + bounds.getHeight() - markThickness), new FloatPoint(corner.getX() + lineLength, corner.getY() + bounds.getHeight() - markThickness) };
    }

    /**
     * Mirror of rightHalfMarkPoints, with both arms reaching lineLength to the left of the corner.
     */
    private FloatPoint[] leftHalfMarkPoints(FloatPoint corner, float lineLength)
    {
        float markThickness = .75f;
        return new FloatPoint[] { new FloatPoint(corner.getX() - lineLength, corner.getY() - markThickness / 2), new FloatPoint(corner.getX(), corner.getY() - markThickness / 2), new FloatPoint(corner.getX(), corner.getY() + bounds.getHeight() - markThickness), new FloatPoint(corner.getX() - lineLength, corner.getY() + bounds.getHeight() - markThickness) };
    }

    /** 
     Bar body pen.
     
    */
    protected Pen bodyPen;
    /** 
     Start cap shape.
     
    */
    protected Pen startCap;
    /** 
     End cap shape.
     
    */
    protected Pen endCap;
    /**
     * Filled lazily by getStartPoint and getEndPoint and assigned nowhere else.
     */
    private FloatPoint startPoint = new FloatPoint();
    private FloatPoint endPoint = new FloatPoint();
    private boolean highlighted;
    private Task task;
    private int drawMode;
    private GanttBarStyle style;
    /**
     * Set by the constructor and possibly replaced in initShape; every drawing helper and accessor
     * reads from it.
     */
    private RectangleF bounds = new RectangleF();
}
