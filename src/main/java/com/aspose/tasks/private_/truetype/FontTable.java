/*
 * Base for parsed font tables; it keeps the owning TrueTypeFont so that subclasses such as
 * CmapTable can reach it through getFont.
 */
package com.aspose.tasks.private_.truetype;

/**
 * A table of a TrueType font.
 */
public class FontTable {
	private final TrueTypeFont font;

	public FontTable(TrueTypeFont font) {
		this.font = font;
	}

	public TrueTypeFont getFont() {
		return font;
	}
}
