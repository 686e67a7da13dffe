/*
 * At construction, fills the collection with every font face the local graphics environment
 * reports, and addFace merges each face into its family.
 */
package com.aspose.tasks.private_.fonts;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

/**
 * The font families installed on the machine.
 */
public class FontCatalog extends FontCollection {
	public FontCatalog() {
		for (Font face : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts())
			addFace(face);
	}
}
