package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.io.MemoryStream;
import org.junit.jupiter.api.Test;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.*;

class CharToGlyphMapTest {
	static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	@Test
	void subsetHoldsTheNumberedGlyphs() throws Exception {
		TrueTypeFont font = new TrueTypeFont(Files.readAllBytes(Paths.get(DEJAVU)));
		CharToGlyphMap map = new CharToGlyphMap(font, false, true);
		assertEquals(1, map.getGlyph('B'));
		assertEquals(2, map.getGlyph('\u00c4')); // a composite glyph
		assertEquals(1, map.getGlyph('B'));
		assertEquals(3, map.getGlyph('\u00e9'));
		assertEquals(-1, map.getGlyph('\u0301')); // combining acute: no advance, not numbered
		assertEquals(0, map.getGlyph('\uf8ff')); // not in the font: the missing glyph

		MemoryStream out = new MemoryStream();
		map.applyLayout(out, false, false);
		Font subset = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(out.toArray())).deriveFont(100f);
		Font whole = Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU)).deriveFont(100f);
		FontRenderContext frc = new FontRenderContext(null, false, false);
		GlyphVector glyphs = subset.createGlyphVector(frc, "B\u00c4\u00e9\uf8ff");
		assertArrayEquals(new int[] { 1, 2, 3, 0 }, glyphs.getGlyphCodes(0, 4, null));
		assertEquals(whole.createGlyphVector(frc, "B\u00c4\u00e9").getOutline().getBounds2D(),
				subset.createGlyphVector(frc, "B\u00c4\u00e9").getOutline().getBounds2D());
		assertTrue(subset.getNumGlyphs() > 4 && subset.getNumGlyphs() < 10); // with the parts of the composites
		assertFalse(font.isRestricted());
	}
}
