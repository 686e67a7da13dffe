/*
 * Pairs a family name with a style bit mask and reports whether a face exists for a requested
 * style.
 */
package com.aspose.tasks.private_.geometry;

/**
 * A font family by name, with the styles (0 regular, 1 bold, 2 italic, 3 bold italic) it has faces for.
 */
public class FontFamily {
	private final String name;
	private final int styles;

	/**
	 * @param styles
	 *            bit (1 << style) set for each style that the family has
	 */
	public FontFamily(String name, int styles) {
		this.name = name;
		this.styles = styles;
	}

	public String getName() {
		return name;
	}

	/** Underline (4) and strikeout (8) need no face of their own. */
	public boolean supportsStyle(int style) {
		// Example: styles 3 (regular and bold) and style 5 (bold with underline) give 5 & 3 = 1,
		// and bit 1 << 1 is set, so the result is true.
		return (styles & 1 << (style & 3)) != 0;
	}
}
