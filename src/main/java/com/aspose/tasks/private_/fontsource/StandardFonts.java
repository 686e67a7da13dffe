/*
 * Keeps the names in one private array and gives callers copies of it.
 */
package com.aspose.tasks.private_.fontsource;

/**
 * The names of the 14 standard fonts of PDF.
 */
public class StandardFonts {
	private static final String[] NAMES = { "Courier", "Courier-Bold", "Courier-BoldOblique", "Courier-Oblique",
			"Helvetica", "Helvetica-Bold", "Helvetica-BoldOblique", "Helvetica-Oblique", "Times-Roman", "Times-Bold",
			"Times-BoldItalic", "Times-Italic", "Symbol", "ZapfDingbats" };

	public static String[] getNames() {
		// Each call returns a new copy, so changing the result never affects later calls.
		return NAMES.clone();
	}
}
