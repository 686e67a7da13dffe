/*
 * Holds one page's share of a timescale chart: fixed bounds and grid pen, plus lists and dates
 * that the timescale layout fills in. The getters return the live lists, so callers add header
 * groups, separator ends and non-working spans straight into them, while addDrawable appends to
 * the drawables list. Bounds, pen and lists are fixed at construction; the start and end dates and
 * startX change through their setters.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.path.Drawable;

/**
 * One exported page's part of the chart: its bounds (the timescale header at the top, the rows
 * under it) and grid pen, and what the timescale layout puts on it.
 */
class PageCell {
	private final IntRect bounds;
	private final Pen gridPen;
	private final ArrayList2<BoundedDrawable> headerGroups = new ArrayList2<BoundedDrawable>();
	/**
	 * Filled in pairs, so the list holds an even number of points.
	 */
	private final ArrayList2<IntPoint> nonWorkingPoints = new ArrayList2<IntPoint>();
	private final ArrayList2<FloatPoint> separatorPoints = new ArrayList2<FloatPoint>();
	private final ArrayList2<FloatPoint> majorSeparatorPoints = new ArrayList2<FloatPoint>();
	private final ArrayList2<Drawable> drawables = new ArrayList2<Drawable>();
	/**
	 * Both dates start as a default DateTime until the layout sets them.
	 */
	private DateTime startDate = new DateTime();
	private DateTime endDate = new DateTime();
	/**
	 * Starts at 0 until the layout sets it.
	 */
	private int startX;

	PageCell(IntRect bounds, Pen gridPen) {
		this.bounds = bounds;
		this.gridPen = gridPen;
	}

	public IntRect getBounds() {
		return bounds;
	}

	/** The bottom of the chart's rows. */
	public int getChartBottom() {
		// The bounds include the header, so the rows end at the bounds' bottom edge; for example,
		// y 36 and height 516 give 552.
		return bounds.getY() + bounds.getHeight();
	}

	public Pen getGridPen() {
		return gridPen;
	}

	public ArrayList2<BoundedDrawable> getHeaderGroups() {
		return headerGroups;
	}

	/** Pairs of points: the top left and top right of each non-working span under the header. */
	public ArrayList2<IntPoint> getNonWorkingPoints() {
		return nonWorkingPoints;
	}

	/** The lower ends of the header's column separators. */
	public ArrayList2<FloatPoint> getSeparatorPoints() {
		return separatorPoints;
	}

	/** The lower ends of the full-height separators only (weeks, thirds, quarters). */
	public ArrayList2<FloatPoint> getMajorSeparatorPoints() {
		return majorSeparatorPoints;
	}

	public ArrayList2<Drawable> getDrawables() {
		return drawables;
	}

	public void addDrawable(Drawable drawable) {
		drawables.addItem(drawable);
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public void setStartDate(DateTime value) {
		startDate = value;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public void setEndDate(DateTime value) {
		endDate = value;
	}

	/** Where the cell's timescale starts. */
	public int getStartX() {
		return startX;
	}

	public void setStartX(int value) {
		startX = value;
	}
}
