/*
 * Tests how font requests turn into Java fonts. Installed families are found by name and style. A
 * style the family lacks falls back to one it has, and an unknown family falls back to an
 * installed one. FontLookup resolves names and files to families, and FontResolver builds the
 * final TextFormat from a request and a lookup. The last test checks platform detection and
 * resource lookup.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.drawing.FontRequest;
import com.aspose.tasks.private_.fonts.FontCatalog;
import com.aspose.tasks.private_.fontsource.FontDescriptor;
import com.aspose.tasks.private_.fontsource.FontFileObject;
import com.aspose.tasks.private_.fontsource.FontNameObject;
import com.aspose.tasks.private_.fontsource.FontObject;
import com.aspose.tasks.private_.geometry.FontFamily;
import com.aspose.tasks.private_.geometry.TextFormat;
import org.junit.jupiter.api.Test;

import java.awt.Font;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class FontResolverTest {
	static final String BOLD = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf";

	/**
	 * Every request is 12 pt. Its descriptor wraps the given source, either a family name or a
	 * font file.
	 */
	static FontRequest request(String name, int style, FontObject source) {
		return new FontRequest(name, 12f, style, new FontDescriptor(source));
	}

	@Test
	void installedFamilyAndStyleGiveThatFont() {
		FontLookup lookup = new FontLookup();
		// Style 1 is asked for, and the expected face name is the bold one.
		Font font = FontResolver.createFont(request("DejaVu Sans", 1, new FontNameObject("dejavu sans")), lookup).getFont();
		assertEquals("DejaVu Sans Bold", font.getFontName());
		assertEquals(12f, font.getSize2D());
		// The request name differs from the source only in case, so matching ignores case.
		assertEquals("DejaVu Sans", lookup.resolveFont(request("DEJAVU SANS", 0, new FontNameObject("DejaVu Sans"))).getName());
		assertNull(lookup.resolveFont(request("No Such Family", 0, new FontNameObject("No Such Family"))));
		lookup.dispose();
		// A second dispose must not throw.
		lookup.dispose();
	}

	@Test
	void styleFallsBackToOneTheFamilyHas() {
		FontLookup lookup = new FontLookup(); // finds only the bold face of its file
		FontFamily family = lookup.resolveFont(request("DejaVu Sans", 0, new FontFileObject(BOLD)));
		// Only style 1 is supported, because only the bold face is read from the file.
		assertTrue(family.supportsStyle(1) && !family.supportsStyle(0) && !family.supportsStyle(3));
		// Every style from 0 to 3 resolves to the bold face that the file provides.
		for (int style = 0; style < 4; style++)
			assertEquals(Font.BOLD, FontResolver.createFont(request("DejaVu Sans", style, new FontFileObject(BOLD)), lookup)
					.getFont().getStyle(), "style " + style);
	}

	@Test
	void familyNotInstalledFallsBackToAnInstalledOne() {
		String[] installed = Arrays.stream(new FontCatalog().getFonts()).map(FontFamily::getName).toArray(String[]::new);
		// The fallback is the preferred family when it is installed, and otherwise the first
		// family in the catalogue.
		String expected = Arrays.asList(installed).contains("Times New Roman") ? "Times New Roman" : installed[0];
		assertEquals(expected, FontResolver.createFontByName("No Such Family", 9f, 0).getFont().getFamily());
		// a standard font name skips the lookup and falls back by name too
		TextFormat standard = FontResolver.createFont(request("Helvetica", 0, new FontNameObject("Helvetica")), new FontLookup());
		assertEquals(expected, standard.getFont().getFamily());
		// A file that is not a font makes resolution throw FormatException.
		assertThrows(com.aspose.tasks.private_.ms.System.FormatException.class,
				() -> new FontLookup().resolveFont(request("x", 0, new FontFileObject("pom.xml"))));
	}

	@Test
	void environmentKnowsThisPlatform() {
		// Windows gives 0 and every other system gives 1.
		assertEquals(System.getProperty("os.name").startsWith("Windows") ? 0 : 1, FontEnvironment.getPlatformFamily());
		assertNull(FontEnvironment.getResource("no-such-resource"));
	}
}
