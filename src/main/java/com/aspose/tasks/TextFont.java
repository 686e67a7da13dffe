package com.aspose.tasks;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/**
 * The font behind a text style; measures in points.
 */
public class TextFont {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	private final Font font;

	public TextFont(String name, float sizeInPoints) {
		this.font = new Font(name, Font.PLAIN, 1).deriveFont(sizeInPoints);
	}

	/** Width of the text on one line. */
	public float measureWidth(String text) {
		return (float) font.getStringBounds(text, CONTEXT).getWidth();
	}
}
