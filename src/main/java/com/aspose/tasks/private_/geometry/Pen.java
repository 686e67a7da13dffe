/*
 * Holds a pen's drawing settings and turns them into a stroked outline. createOutline builds dash
 * lengths from the dash style and width and passes them, with the start cap, join, miter limit and
 * offset, to StrokeFactories; then it strokes the given shape. deepClone copies every setting and
 * clones the brush and both arrowheads, so the copy can change on its own. Setting a colour always
 * replaces the brush with a new SolidBrush.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.arrowhead.ArrowHead;
import com.aspose.tasks.private_.ms.System.IDeepCloneable;

import java.awt.Shape;

/**
 * Draws lines: a brush, a width, a dash style, caps, a join and optional arrowheads at the start
 * and end. Caps, joins and dash styles take the .NET values (cap 0 flat, 1 square, 2 round, 3
 * triangle, 0x10 to 0x14 anchors; join 0 miter, 1 bevel, 2 round, 3 clipped miter; dash 0 solid,
 * 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot).
 */
public class Pen implements IDeepCloneable {
	private Brush brush;

	private float width;

	private int dashStyle;

	private int startCap;

	private int endCap;

	private int dashCap;

	private int lineJoin;

	/**
	 * Stays 10 until setMiterLimit changes it and goes unchanged to the stroke factory.
	 */
	private float miterLimit = 10f;

	private float dashOffset;

	private ArrowHead startArrow;

	private ArrowHead endArrow;

	public Pen(StrokeStyle color) {
		this(color, 1f);
	}

	/**
	 * The Brush constructor first sets width 1; this constructor then overwrites it with the given
	 * width.
	 */
	public Pen(StrokeStyle color, float width) {
		this(new SolidBrush(color));
		this.width = width;
	}

	public Pen(Brush brush) {
		this.brush = brush;
		this.width = 1f;
	}

	public Brush getBrush() {
		return brush;
	}

	public void setColor(StrokeStyle color) {
		brush = new SolidBrush(color);
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float value) {
		width = value;
	}

	public void setDashStyle(int value) {
		dashStyle = value;
	}

	public void setDashOffset(float value) {
		dashOffset = value;
	}

	/**
	 * AWT strokes have one cap for both ends; the start cap is the one drawn.
	 */
	public void setLineCap(int startCap, int endCap, int dashCap) {
		this.startCap = startCap;
		this.endCap = endCap;
		this.dashCap = dashCap;
	}

	public void setStartCap(int value) {
		startCap = value;
	}

	public void setEndCap(int value) {
		endCap = value;
	}

	public int getDashCap() {
		return dashCap;
	}

	public void setDashCap(int value) {
		dashCap = value;
	}

	public void setLineJoin(int value) {
		lineJoin = value;
	}

	public void setMiterLimit(float value) {
		miterLimit = value;
	}

	public ArrowHead getStartArrow() {
		return startArrow;
	}

	public ArrowHead getEndArrow() {
		return endArrow;
	}

	/**
	 * The arrows themselves, not copies: {start, end}, either null when absent.
	 */
	public ArrowHead[] getArrowHeads() {
		return new ArrowHead[] { startArrow, endArrow };
	}

	public void setArrowHeads(ArrowHead start, ArrowHead end) {
		startArrow = start;
		endArrow = end;
	}

	/**
	 * The area that this pen covers when it draws the shape. Dash lengths are multiples of the
	 * width (at least 1), as in .NET.
	 */
	public Shape createOutline(Shape shape) {
		// Stays null for style 0 or any style not listed, so no dash pattern is passed.
		float[] dashes = null;
		switch (dashStyle) {
		case 1:
			dashes = new float[] { 3, 1 };
			break;
		case 2:
			dashes = new float[] { 1, 1 };
			break;
		case 3:
			dashes = new float[] { 3, 1, 1, 1 };
			break;
		case 4:
			dashes = new float[] { 3, 1, 1, 1, 1, 1 };
			break;
		}
		// Scaling by at least 1 keeps dashes visible on thin pens: at width 2, style 3 gives {6,
		// 2, 2, 2}, while at width 0.5 it stays {3, 1, 1, 1}.
		if (dashes != null) {
			for (int i = 0; i < dashes.length; i++) {
				dashes[i] *= Math.max(width, 1f);
			}
		}
		// Only the start cap reaches the stroke; the end cap and the dash cap are kept for reading
		// and cloning.
		return StrokeFactories.createStroke(width, dashStyle, startCap, lineJoin, miterLimit, dashes, dashOffset,
				null, null, 0).createStrokedShape(shape);
	}

	@Override
	public Object deepClone() {
		// Cloning the brush deeply means the copy's brush can change without touching this pen's
		// brush.
		Pen result = new Pen((Brush) brush.deepClone());
		result.width = width;
		result.dashStyle = dashStyle;
		result.setLineCap(startCap, endCap, dashCap);
		result.lineJoin = lineJoin;
		result.miterLimit = miterLimit;
		result.dashOffset = dashOffset;
		// Each arrowhead is null when absent, so it is cloned only when present.
		result.startArrow = startArrow == null ? null : (ArrowHead) startArrow.deepClone();
		result.endArrow = endArrow == null ? null : (ArrowHead) endArrow.deepClone();
		return result;
	}

	/**
	 * How the line lies on the path: 0 centred (the default), 1 inset.
	 */
	public int getAlignment() {
		return 0;
	}

	public void setCompoundMode(int value) {
		compoundMode = value;
	}

	/**
	 * Stripes across the width, as pairs of start and end fractions from 0 to 1.
	 */
	public void setCompoundArray(float[] value) {
		compoundArray = value;
	}

	private int compoundMode;

	private float[] compoundArray;
}
