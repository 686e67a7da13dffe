/*
 * An immutable pair of a position and the text drawn there.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.FloatPoint;

/**
 * A text laid out on a page.
 */
class TextElement {
	/**
	 * Both values are stored as passed, without checks.
	 */
	private final FloatPoint position;
	private final String text;

	public TextElement(FloatPoint position, String text) {
		this.position = position;
		this.text = text;
	}

	public FloatPoint getPosition() {
		return position;
	}

	public String getText() {
		return text;
	}
}
