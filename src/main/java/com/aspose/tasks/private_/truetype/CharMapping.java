/*
 * Immutable value that ties a char to its glyph index and advance width; CharMappingList stores
 * these by char and returns them from getMapping.
 */
package com.aspose.tasks.private_.truetype;

/**
 * A character, its glyph and the glyph's advance width.
 */
public class CharMapping {
	private final char charCode;
	private final int glyphIndex;
	private final int width;

	public CharMapping(char charCode, int glyphIndex, int width, int leftSideBearing) {
		this.charCode = charCode;
		this.glyphIndex = glyphIndex;
		this.width = width;
	}

	public char getCharCode() {
		return charCode;
	}

	public int getGlyphIndex() {
		return glyphIndex;
	}

	public int getWidth() {
		return width;
	}
}
