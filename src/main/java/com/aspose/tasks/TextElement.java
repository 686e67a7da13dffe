package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.SizeF;

/**
 * A text laid out in a box on a page.
 */
class TextElement {
	private final FloatPoint position;
	private final SizeF size;
	private final String text;

	public TextElement(FloatPoint position, SizeF size, String text) {
		this.position = position;
		this.size = size;
		this.text = text;
	}

	public FloatPoint getPosition() {
		return position;
	}

	public SizeF getSize() {
		return size;
	}

	public String getText() {
		return text;
	}
}
