/*
 * Subclasses give their markup through toXml; formatColor is the colour format they share.
 */
package com.aspose.tasks;

/**
 * A part of a style sheet written as markup.
 */
abstract class MarkupElement {
	public abstract String toXml();

	/** An ARGB colour as eight upper-case hex digits, alpha first, e.g. FF0000FF for opaque blue. */
	static String formatColor(int argb) {
		// Zero-padded to eight digits, with a negative int printed as its unsigned bits:
		// 0x0000FF00 writes 0000FF00.
		return String.format("%08X", argb);
	}
}
