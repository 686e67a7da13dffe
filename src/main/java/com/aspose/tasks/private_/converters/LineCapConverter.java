/*
 * A static lookup from numeric line cap codes to BasicStroke cap constants; the class cannot be
 * instantiated.
 */
package com.aspose.tasks.private_.converters;

import java.awt.BasicStroke;

/**
 * Maps .NET line caps to AWT caps.
 */
public final class LineCapConverter {
	private LineCapConverter() {
	}

	/**
	 * Square (1) and the square and diamond anchors (0x11, 0x13) give a square cap; round (2),
	 * triangle (3) and the round anchor (0x12), which reach half a width past the end, give a
	 * round cap; any other value a flat (butt) cap.
	 */
	public static int toAwtCap(int lineCap) {
		switch (lineCap) {
		case 1:
		case 0x11:
		case 0x13:
			return BasicStroke.CAP_SQUARE;
		case 2:
		case 3:
		case 0x12:
			return BasicStroke.CAP_ROUND;
		default:
			// Unknown codes never throw; they fall back to CAP_BUTT, for example 0x10 or -1.
			return BasicStroke.CAP_BUTT;
		}
	}
}
