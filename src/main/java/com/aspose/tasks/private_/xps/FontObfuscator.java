/*
 * Turns a glyph map into a font part: the laid-out font bytes have their first 32 bytes XORed with
 * a key parsed from the part name, then go into a new part of that same name.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.util.ByteArrays;
import com.aspose.tasks.private_.truetype.CharToGlyphMap;
import com.aspose.tasks.private_.io.Paths;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.Guid;
import com.aspose.tasks.private_.opc.PackagePart;

public class FontObfuscator {
	public static PackagePart createObfuscatedPart(CharToGlyphMap map, String partName) {
		MemoryStream fontOffScreen = new MemoryStream();
		byte[] subsetData;
		try {
			map.applyLayout(fontOffScreen, true, false);
			subsetData = ByteArrays.fromStream(fontOffScreen);
		} finally {
			if (fontOffScreen != null) {
				fontOffScreen.dispose();
			}
		}
		return buildObfuscatedPart(subsetData, partName);
	}

	private static PackagePart buildObfuscatedPart(byte[] data, String guid) {
		// Changes data in place, and it must hold at least 32 bytes or the loop indexes past its
		// end.
		byte[] obfuscated = xorWithKey(data, guid);
		PackagePart part = new PackagePart(
			guid, "application/vnd.ms-package.obfuscated-opentype");
		part.getStream().write(obfuscated, 0, obfuscated.length);
		return part;
	}

	// XORs the first 32 bytes of the font with the GUID key bytes taken in reverse order
	private static byte[] xorWithKey(byte[] data, String key) {
		byte[] guidkey = guidToKey(key);

		for (int i = 0; i < 32; ++i) {
			// With a 16-byte key, bytes 0 to 15 use key indices 15 down to 0, and bytes 16 to 31
			// repeat that cycle.
			int keyIndex = guidkey.length - (i % guidkey.length) - 1;
			data[i] ^= guidkey[keyIndex];
		}

		return data;
	}

	private static byte[] guidToKey(String guid) {
		// The key comes from the last path segment without its extension, so a name like
		// /Fonts/NAME.odttf parses NAME as the GUID.
		String prettyGuid = Paths.getFileNameWithoutExtension(guid);
		return ByteArrays.fromGuid(new Guid(prettyGuid));
	}
}
