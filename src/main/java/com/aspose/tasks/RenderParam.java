/*
 * Holds what a render call reads: an origin and size fixed at construction, plus dates, scale and
 * a legend flag that callers set afterwards. Every interface getter returns its field, except
 * zoom, which is a constant.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;

/**
 * Page origin and size as given, at zoom 100; the project's dates, the style's day width and the
 * legend on the first page only until set otherwise.
 */
class RenderParam implements IRenderParam {
	private final IntPoint origin = new IntPoint();
	private final Size size = new Size();
	private DateTime from = DateTime.MIN_VALUE;
	private DateTime to = DateTime.MIN_VALUE;
	/**
	 * Zero until setScale is called.
	 */
	private int scale;
	private boolean legendOnEachPage;

	public RenderParam(IntPoint origin, Size size) {
		// The fields are final objects created with the instance; the arguments are written into
		// them through copyTo, and the argument references are not kept.
		origin.copyTo(this.origin);
		size.copyTo(this.size);
	}

	@Override
	public IntPoint getOrigin() {
		return origin;
	}

	@Override
	public Size getSize() {
		return size;
	}

	@Override
	public int getZoom() {
		// Fixed at 100 percent, and there is no setter.
		return 100;
	}

	@Override
	public DateTime getFrom() {
		return from;
	}

	public void setFrom(DateTime value) {
		from = value;
	}

	@Override
	public DateTime getTo() {
		return to;
	}

	public void setTo(DateTime value) {
		to = value;
	}

	@Override
	public int getScale() {
		return scale;
	}

	public void setScale(int value) {
		scale = value;
	}

	@Override
	public boolean getLegendOnEachPage() {
		return legendOnEachPage;
	}

	public void setLegendOnEachPage(boolean value) {
		legendOnEachPage = value;
	}
}
