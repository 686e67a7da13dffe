/*
 * A point size plus a TextFormat built once from the font name and that size; TimescaleMetrics
 * reads the raw size.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.TextFormat;

class TextStyle {
	private final float sizeInPoints;
	private final TextFormat internalFont;

	public TextStyle(String fontName, float sizeInPoints) {
		this.sizeInPoints = sizeInPoints;
		this.internalFont = new TextFormat(fontName, sizeInPoints);
	}

	public float getSizeInPoints() {
		return sizeInPoints;
	}

	public TextFormat getInternalFont() {
		return internalFont;
	}
}
