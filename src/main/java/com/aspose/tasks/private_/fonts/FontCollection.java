/*
 * Collects font family names, each with a bit mask of the styles its faces cover. Families come
 * from installed fonts looked up by name or from TrueType files, which are also registered with
 * the graphics environment. addFace reduces each face to its English family name and a style read
 * from words in its face name. Faces of one family merge by OR, and getFonts returns the families
 * in the order they were first added.
 */
package com.aspose.tasks.private_.fonts;

import com.aspose.tasks.private_.geometry.FontFamily;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.ms.System.IDisposable;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Font families added by name or from font files.
 */
public class FontCollection implements IDisposable {
	/** Family name to the bits (1 << style) of its faces. */
	private final LinkedHashMap<String, Integer> families = new LinkedHashMap<String, Integer>();

	/** Adds the installed family of that name (ignoring case); nothing when none is installed. */
	public void addName(String name) {
		((FontCollection) new FontCatalog()).families.forEach((family, styles) -> {
			// Every installed family is scanned, and the key stored is the installed spelling. The
			// cast above is needed to read the private map through a subclass reference.
			if (family.equalsIgnoreCase(name))
				families.merge(family, styles, (a, b) -> a | b);
		});
	}

	/**
	 * Adds the family of a TrueType font file and registers the font so it can be used by name.
	 * 
	 * @throws FormatException
	 *             when the file is not a readable TrueType font
	 */
	public void addFile(String fileName) {
		try {
			Font face = Font.createFont(Font.TRUETYPE_FONT, new File(fileName));
			GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(face);
			addFace(face);
		} catch (java.awt.FontFormatException | java.io.IOException e) {
			// Both read failures become FormatException with the file name. A face reaches addFace
			// only after registration has succeeded.
			throw new FormatException("The font file '" + fileName + "' cannot be read: " + e.getMessage());
		}
	}

	protected void addFace(Font face) {
		// Example: "Arial Bold Italic" lower-cases to contain both bold and italic, which gives
		// style 3 and bit 8 (1 << 3).
		String name = face.getFontName(Locale.ENGLISH).toLowerCase(Locale.ROOT);
		int style = (name.contains("bold") ? 1 : 0) | (name.contains("italic") || name.contains("oblique") ? 2 : 0);
		// Merging with OR means a repeated face changes nothing, and a new style adds its bit.
		families.merge(face.getFamily(Locale.ENGLISH), 1 << style, (a, b) -> a | b);
	}

	public FontFamily[] getFonts() {
		FontFamily[] fonts = new FontFamily[families.size()];
		int i = 0;
		for (Map.Entry<String, Integer> family : families.entrySet())
			fonts[i++] = new FontFamily(family.getKey(), family.getValue());
		return fonts;
	}

	@Override
	public void dispose() {
		// Empties the map, and the collection can be filled again afterwards.
		families.clear();
	}
}
