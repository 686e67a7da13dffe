/*
 * Holds a copy of the rectangle it is made with and an optional pen, which is null until set.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.geometry.RectangleF;

/**
 * A drawing within bounds, outlined with a pen: a group such as a page's timescale header.
 */
class BoundedDrawable extends com.aspose.tasks.private_.path.Drawable {
	private final RectangleF bounds;
	private Pen pen;

	BoundedDrawable(RectangleF bounds) {
		// Copying keeps later changes to the caller's rectangle out; getBounds returns this copy
		// itself.
		this.bounds = bounds.copy();
	}

	public RectangleF getBounds() {
		return bounds;
	}

	public Pen getPen() {
		return pen;
	}

	public void setPen(Pen value) {
		pen = value;
	}
}
