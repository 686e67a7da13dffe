/*
 * Builds glyph maps over a TrueType font read from a fixed system path and checks both numbering
 * modes. A subsetting map assigns new glyph ids in first-use order and writes a reduced font; a
 * populated map keeps the font's own ids. Each written font is reloaded through java.awt.Font and
 * compared with the whole font by glyph codes and outline bounds. cmapOffset finds the cmap table
 * in the font's table directory so tests can patch its encoding records in place.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.cmap.CmapSubtableTest;
import com.aspose.tasks.private_.io.MemoryStream;
import org.junit.jupiter.api.Test;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.*;

class CharToGlyphMapTest {
	static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	@Test
	void subsetHoldsTheNumberedGlyphs() throws Exception {
		TrueTypeFont font = new TrueTypeFont(Files.readAllBytes(Paths.get(DEJAVU)));
		// Id 0 stays reserved for the missing glyph, so the first new character gets 1. A repeated
		// character keeps its id, and later characters continue with 2 and 3.
		CharToGlyphMap map = new CharToGlyphMap(font, false, true);
		assertEquals(1, map.getGlyph('B'));
		assertEquals(2, map.getGlyph('\u00c4')); // a composite glyph
		assertEquals(1, map.getGlyph('B'));
		assertEquals(3, map.getGlyph('\u00e9'));
		// A combining mark returns -1 and uses no id, which is why the acute-accented e above
		// still received 3.
		assertEquals(-1, map.getGlyph('\u0301')); // combining acute: no advance, not numbered
		assertEquals(0, map.getGlyph('\uf8ff')); // not in the font: the missing glyph

		MemoryStream out = new MemoryStream();
		map.applyLayout(out, false, false);
		// Both fonts are derived at 100 points, so equal outline bounds show that the subset
		// glyphs, including the composite, draw like the originals.
		Font subset = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(out.toArray())).deriveFont(100f);
		Font whole = Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU)).deriveFont(100f);
		FontRenderContext frc = new FontRenderContext(null, false, false);
		GlyphVector glyphs = subset.createGlyphVector(frc, "B\u00c4\u00e9\uf8ff");
		assertArrayEquals(new int[] { 1, 2, 3, 0 }, glyphs.getGlyphCodes(0, 4, null));
		assertEquals(whole.createGlyphVector(frc, "B\u00c4\u00e9").getOutline().getBounds2D(),
				subset.createGlyphVector(frc, "B\u00c4\u00e9").getOutline().getBounds2D());
		// Composite glyphs pull in their component glyphs, so the subset holds more than the four
		// numbered glyphs but remains far smaller than the font.
		assertTrue(subset.getNumGlyphs() > 4 && subset.getNumGlyphs() < 10); // with the parts of the composites
		assertFalse(font.isRestricted());
	}

	@Test
	void fontWithoutAUnicodeSubtableIsWrittenWhole() throws Exception {
		byte[] data = Files.readAllBytes(Paths.get(DEJAVU));
		ByteBuffer bytes = ByteBuffer.wrap(data);
		int cmap = cmapOffset(bytes);
		// Encoding records are 8 bytes each and follow a 4-byte cmap header whose count sits at
		// cmap+2. The encoding id is at offset 2 in a record, and ids 1 and 3 are set to 0 so no
		// Unicode subtable remains.
		for (int r = cmap + 4; r < cmap + 4 + 8 * bytes.getShort(cmap + 2); r += 8)
			if (bytes.getShort(r + 2) == 1 || bytes.getShort(r + 2) == 3)
				bytes.putShort(r + 2, (short) 0); // (3,1) becomes the symbol encoding (3,0), (0,3) becomes (0,0)
		TrueTypeFont font = new TrueTypeFont(data);
		// With no Unicode subtable the map cannot subset. Ids come straight from the font's cmap
		// subtable, and the written output is byte-identical to the input.
		assertTrue(font.isFullCharMapRequired());
		CharToGlyphMap map = new CharToGlyphMap(font, false, true);
		assertEquals(font.getCmapTable().getSubtable().getGlyphIndex('B'), map.getGlyph('B')); // the font's numbering
		MemoryStream out = new MemoryStream();
		map.applyLayout(out, false, false);
		assertArrayEquals(data, out.toArray());
	}

	@Test
	void populatedMapWritesTheGlyphsUnderTheFontsNumbers() throws Exception {
		byte[] data = Files.readAllBytes(Paths.get(DEJAVU));
		byte[] big5 = data.clone();
		byte[] spec = CmapSubtableTest.specCmap();
		ByteBuffer.wrap(spec).putShort(6, (short) 4).putInt(8, 66); // the format 4 record becomes a second Big5 one
		// The patched table overwrites the font's cmap bytes in place, and the table directory
		// still points at that offset.
		System.arraycopy(spec, 0, big5, cmapOffset(ByteBuffer.wrap(big5)), spec.length);
		Font whole = Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU)).deriveFont(100f);
		FontRenderContext frc = new FontRenderContext(null, false, false);
		// The first map is built from the unchanged font with true, the second from the patched
		// font with false. Both must give 'A' the font's own id, 36.
		CharToGlyphMap[] maps = { new CharToGlyphMap(new TrueTypeFont(data), true), new CharToGlyphMap(new TrueTypeFont(big5), false) };
		String[] texts = { "AB\u00c4", "A\u4e00" };
		for (int m = 0; m < maps.length; m++) {
			CharToGlyphMap map = maps[m];
			assertEquals(36, map.getGlyph('A'));
			MemoryStream out = new MemoryStream();
			map.applyLayout(out, false, false);
			Font written = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(out.toArray())).deriveFont(100f);
			GlyphVector glyphs = written.createGlyphVector(frc, texts[m]);
			// The expected codes come from the map itself, so the written font must use exactly
			// the map's id for every character, including the CJK one reached through the patched
			// table.
			int[] codes = texts[m].chars().map(c -> map.getGlyph((char) c)).toArray();
			assertArrayEquals(codes, glyphs.getGlyphCodes(0, codes.length, null));
			assertEquals(whole.createGlyphVector(frc, codes).getOutline().getBounds2D(), glyphs.getOutline().getBounds2D());
		}
	}

	/**
	 * Table directory records start at offset 12 and are 16 bytes long, with the tag first and the
	 * table offset at record offset 8. The loop has no upper bound, so the font must contain a
	 * cmap record.
	 */
	static int cmapOffset(ByteBuffer font) {
		int cmap = 0;
		for (int i = 12; cmap == 0; i += 16)
			cmap = font.getInt(i) == 0x636d6170 ? font.getInt(i + 8) : 0;
		return cmap;
	}
}
