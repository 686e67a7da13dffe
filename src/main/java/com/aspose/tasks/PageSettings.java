/*
 * Holds a page's width, height and one margin used for all four sides, all in points.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.RectangleF;

/**
 * Page size and margin, in points.
 */
class PageSettings {
	private final float width;
	private final float height;
	private final float margin;

	public PageSettings(float width, float height, float margin) {
		this.width = width;
		this.height = height;
		this.margin = margin;
	}

	/** The page less its margin on every side. */
	public RectangleF getContentBounds() {
		// For an 842 by 595 page with margin 36, this gives x 36, y 36, width 770 and height 523.
		return new RectangleF(margin, margin, width - 2 * margin, height - 2 * margin);
	}
}
