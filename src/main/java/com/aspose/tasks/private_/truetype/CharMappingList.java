/*
 * Looks chars up in a hash map filled by add, where a second add for the same char replaces the
 * first. A miss returns one shared missing-glyph mapping: the one set through setMissingGlyph, or
 * one built lazily from the font.
 */
package com.aspose.tasks.private_.truetype;

import java.util.HashMap;

/**
 * The char mappings of a font; a char without one maps to the missing glyph.
 */
public class CharMappingList {
	private final TrueTypeFont font;
	private final HashMap<Character, CharMapping> mappings = new HashMap<Character, CharMapping>();
	private CharMapping missingGlyph;

	public CharMappingList(TrueTypeFont font) {
		this.font = font;
	}

	public void add(CharMapping mapping) {
		mappings.put(mapping.getCharCode(), mapping);
	}

	public void setMissingGlyph(CharMapping mapping) {
		missingGlyph = mapping;
	}

	/**
	 * The mapping of the char, else the missing glyph (glyph 0 where the subtable set none).
	 */
	public CharMapping getMapping(char ch) {
		CharMapping mapping = mappings.get(ch);
		if (mapping != null)
			return mapping;
		// Built once from glyph 0's metrics and then kept, so it carries the char of the first
		// miss for all later misses.
		if (missingGlyph == null) {
			GlyphMetric metric = font.getMetrics().getMetric(0);
			missingGlyph = new CharMapping(ch, 0, metric.advanceWidth, metric.leftSideBearing);
		}
		return missingGlyph;
	}
}
