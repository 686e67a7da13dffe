/*
 * Maps characters to glyph ids through two tables: m_charGlyphs goes from a character to the id
 * handed out, and m_glyphCodes goes from a font glyph index to that id. Normally getGlyph assigns
 * ids on demand in first-use order, starting with the missing character. When the font needs its
 * full map, or popChars is set, buildGlyphMap fills both tables up front and keeps the font's own
 * glyph numbers. applyLayout passes the tables to LayoutEngine.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.cmap.HighByteCmap;
import com.aspose.tasks.private_.cmap.SegmentCmap;
import com.aspose.tasks.private_.common.IntegerMap;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.lang.Operators;

/**
 * This class provides mapping of char to glyph
 */
public class CharToGlyphMap {

	/**
	 * Creates an instance of CharToGlyphMap
	 * 
	 * @param font
	 *            Font
	 * @param popChars
	 *            specifies we should populate the characters
	 * @param forSubset
	 *            Subset mode
	 */
	public CharToGlyphMap(TrueTypeFont font, boolean popChars, boolean forSubset) {
		m_font = font;
		m_useLayout = forSubset;
		if (m_font.isFullCharMapRequired() || popChars) {
			buildGlyphMap();
		} else {
			// Looking up 0xFFFF while m_glyphCodes is still empty gives it id 0.
			getGlyph((char) 65535);
		}
	}

	/**
	 * Creates an instance of CharToGlyphMap
	 * 
	 * @param font
	 *            Font
	 * @param popChars
	 *            specifies we should populate the characters
	 */
	public CharToGlyphMap(TrueTypeFont font, boolean popChars) {
		this(font, popChars, false);
	}

	/**
	 * Map a character to a glyph index
	 * 
	 * @param ch
	 *            Character code
	 * @return Zero-based index of the glyph
	 */
	public int getGlyph(char ch) {
		int ret = 0;

		Object glyph = m_charGlyphs.get(ch);
		if (glyph != null) {
			ret = ((Integer) glyph).intValue();
		} else {
			CharMapping mapping = m_font.getCharMappings().getMapping(ch);

			// Do not favor combining diacriticals
			if (mapping.getWidth() == 0 && ch >= 768 && ch <= 879) {
				ret = -1;
			} else {

				glyph = m_glyphCodes.get(mapping.getGlyphIndex());
				if (glyph != null) {
					ret = ((Integer) glyph).intValue();
					m_charGlyphs.add(ch, ret);
				} else {
					// A new font glyph takes the next id, the count so far: after ids 0 and 1,
					// glyph 36 gets 2, and any later character on glyph 36 reuses 2.
					ret = m_glyphCodes.getCount();
					m_glyphCodes.add(mapping.getGlyphIndex(), ret);
					m_charGlyphs.add(ch, ret);
				}
			}
		}
		return ret;
	}

	/**
	 * Applies a layout to a characters and glyphs collection
	 * 
	 * @param layout
	 *            The layout
	 * @param reuseGlyphs
	 *            Reuse glyphs not resetting the next available glyph index
	 * @param toUnicode
	 *            ToUnicode mode passed to the layout engine
	 */
	public void applyLayout(Stream layout, boolean reuseGlyphs, boolean toUnicode) {

		LayoutEngine le = new LayoutEngine();

		// Whole-font layout is used only in subset mode with a full char map; otherwise the engine
		// receives both tables and the flags.
		if (m_font.isFullCharMapRequired() && m_useLayout) {
			le.applyFontLayout(m_font, layout);
		} else {
			le.applyLayout(m_font, m_charGlyphs, m_glyphCodes, layout, reuseGlyphs, toUnicode);
		}
	}

	/**
	 * Collection of the char to glyph pairs
	 * 
	 * @return A collection of the char to glyph pairs
	 */
	public IntegerMap getCharGlyphs() {
		return m_charGlyphs;
	}

	/**
	 * TrueTypeFont instance
	 * 
	 * @return TrueTypeFont instance
	 */
	public TrueTypeFont getFont() {
		return m_font;
	}

	/**
	 * Fills m_charGlyphs with font glyph indices, then extends m_glyphCodes as an identity map up
	 * to the largest one: glyphs 3 then 7 add entries 0 to 3, then 4 to 7, so getGlyph later finds
	 * each such glyph under its own number.
	 */
	private void buildGlyphMap() {
		/*
		 * Use the segment mapping subtable if present, otherwise the
		 * high-byte mapping subtable.
		 */
		SegmentCmap cmap = Operators.as(m_font.getCmapTable().getSubtable(), SegmentCmap.class);
		if (cmap != null) {
			int segCount = cmap.getSegmentCount();
			int segment = 0;
			while (segment < segCount) {
				int character = cmap.getStartCodes()[segment];
				while (character <= cmap.getEndCodes()[segment]) {
					CharMapping mapping = m_font.getCharMappings().getMapping((char) character);
					m_charGlyphs.add((char) character, mapping.getGlyphIndex());
					character++;
				}
				segment++;
			}

		} else {
			HighByteCmap hbcmap = Operators.as(m_font.getCmapTable().getSubtable(), HighByteCmap.class);
			if (hbcmap != null) {
				// Code 0xFFFF is left out of the scan and added afterwards with glyph 0.
				for (char character = 0; character < 65535; character++) {
					int gi = hbcmap.getGlyphIndex(character);
					if (gi != 0)
						m_charGlyphs.add(character, gi);
				}
				m_charGlyphs.add((char) 65535, 0); // the missing character
			}
		}
		// the glyphs keep the font's numbers
		for (int i = 0; i < m_charGlyphs.getCount(); i++)
			for (int glyph = m_glyphCodes.getCount(); glyph <= (Integer) m_charGlyphs.getValue(i); glyph++)
				m_glyphCodes.add(glyph, glyph);
	}

	private final TrueTypeFont m_font;

	private final IntegerMap m_charGlyphs = new IntegerMap();
	private final IntegerMap m_glyphCodes = new IntegerMap();
	private boolean m_useLayout;
}
