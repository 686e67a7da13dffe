/*
 * Builds a java.awt.Font from a family name, an em size and style bits, and measures text with it.
 * The String constructor that takes a unit first finds an installed family that supports the
 * style, then passes that family on. Every path ends in the private constructor, which makes the
 * font.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.fonts.FontCatalog;
import com.aspose.tasks.private_.ms.System.FormatException;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.util.Map;

/**
 * A font of a family, size and style (bits 1 bold, 2 italic, 4 underline, 8 strikeout) over java.awt.Font.
 */
public class TextFormat {
	/**
	 * Uses the identity transform with antialiasing and fractional metrics, so measured widths are
	 * not rounded to whole pixels.
	 */
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	private final Font font;

	public TextFormat(FontFamily family, float emSize, int style, int unit) {
		this(family.getName(), emSize, style);
	}

	/**
	 * @throws FormatException
	 *             when no installed family of that name has a face of the style
	 */
	public TextFormat(String name, float emSize, int style, int unit) {
		this(installedFamily(name, style), emSize, style, unit);
	}

	/** A regular font of that name; java.awt substitutes a font that is not installed. */
	public TextFormat(String name, float emSize) {
		this(name, emSize, 0);
	}

	private TextFormat(String name, float emSize, int style) {
		// Bits 1 and 2 match Font.BOLD and Font.ITALIC, so style 3 gives bold italic; underline
		// and strikeout need text attributes instead.
		Font f = new Font(name, style & 3, 1).deriveFont(emSize);
		if ((style & 4) != 0)
			f = f.deriveFont(Map.of(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON));
		if ((style & 8) != 0)
			f = f.deriveFont(Map.of(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON));
		font = f;
	}

	private static FontFamily installedFamily(String name, int style) {
		// Builds a new catalog on every lookup; the first family whose name matches, ignoring
		// case, and that supports the style wins.
		for (FontFamily family : new FontCatalog().getFonts())
			if (family.getName().equalsIgnoreCase(name) && family.supportsStyle(style))
				return family;
		throw new FormatException("No installed font family '" + name + "' has the style " + style + ".");
	}

	public Font getFont() {
		return font;
	}

	/** Width of the text on one line, in the font's size units. */
	public float measureWidth(String text) {
		return (float) font.getStringBounds(text, CONTEXT).getWidth();
	}
}
