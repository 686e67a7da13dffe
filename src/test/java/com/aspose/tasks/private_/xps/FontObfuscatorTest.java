/*
 * Checks that a font part built from a glyph map holds the subset font with its first 32 bytes
 * XORed with a 16-byte key taken from the GUID in the part name. The part must carry the given
 * name and content type. XpsContext must write an identical part into the package when it is
 * disposed.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.opc.OpcPackage;
import com.aspose.tasks.private_.opc.PackagePart;
import com.aspose.tasks.private_.truetype.CharToGlyphMap;
import com.aspose.tasks.private_.truetype.TrueTypeFont;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.*;

class FontObfuscatorTest
{
	@Test
	void obfuscatesTheFirst32BytesOfTheSubsetWithTheGuidKey() throws Exception
	{
		TrueTypeFont font = new TrueTypeFont(Files.readAllBytes(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")));
		CharToGlyphMap map = new CharToGlyphMap(font, false, true);
		map.getGlyph('X');
		map.getGlyph('p');
		MemoryStream subset = new MemoryStream();
		// Only X and p are mapped, so the subset is small. Its bytes, written with the first flag
		// true, are the plain form the part must reproduce once unmasked.
		map.applyLayout(subset, true, false);
		byte[] expected = subset.toArray();

		String name = "/Resources/0F1E2D3C-4B5A-6978-8796-A5B4C3D2E1F0.odttf";
		PackagePart part = FontObfuscator.createObfuscatedPart(map, name);
		assertEquals(name, part.getName());
		assertEquals("application/vnd.ms-package.obfuscated-opentype", part.getContentType());
		byte[] data = part.getStream().toArray();
		byte[] key = { 0x0F, 0x1E, 0x2D, 0x3C, 0x4B, 0x5A, 0x69, 0x78, (byte) 0x87, (byte) 0x96, (byte) 0xA5, (byte) 0xB4, (byte) 0xC3, (byte) 0xD2, (byte) 0xE1, (byte) 0xF0 };
		// The key is applied in reverse: byte 0 uses key[15] and byte 15 uses key[0], and bytes
		// 16–31 repeat the pattern. XOR is its own inverse, so this restores the plain subset.
		for (int i = 0; i < 32; i++)
			data[i] ^= key[15 - i % 16];
		assertArrayEquals(expected, data);
		OpcPackage pkg = new OpcPackage(new MemoryStream());
		XpsContext context = new XpsContext(pkg);
		// The map is registered under the part name, and disposing the context turns it into that
		// package part.
		context.getFonts().add(name, map);
		context.dispose(); // the fonts in use become their parts
		assertArrayEquals(part.getStream().toArray(), pkg.getParts().get(name).getStream().toArray());
		// A name with no GUID in it is rejected with FormatException.
		assertThrows(FormatException.class, () -> FontObfuscator.createObfuscatedPart(map, "/Resources/font.odttf"));
	}
}
