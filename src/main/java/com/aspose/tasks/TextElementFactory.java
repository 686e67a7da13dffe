/*
 * Both overloads build a TextElement from the position and text alone; they differ only in whether
 * a clip bottom is passed.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.SizeF;

/**
 * Makes the text elements of a report. The size, the style, the clip bottom and the alignment are
 * taken in the callers' shape but not kept: nothing reads them yet.
 */
class TextElementFactory {
	/**
	 * Each call returns a new element, so two calls with equal arguments give distinct objects.
	 */
	public TextElement createText(FloatPoint position, SizeF size, String text, TextStyle style, float clipBottom, int alignment) {
		return new TextElement(position, text);
	}

	public TextElement createText(FloatPoint position, SizeF size, String text, TextStyle style, int alignment) {
		return new TextElement(position, text);
	}
}
