/*
 * A static lookup from numeric line join codes to BasicStroke join constants; the class cannot be
 * instantiated.
 */
package com.aspose.tasks.private_.converters;

import java.awt.BasicStroke;

/**
 * Maps .NET line joins to AWT joins.
 */
public final class LineJoinConverter {
	private LineJoinConverter() {
	}

	/**
	 * Bevel (1) and round (2) keep their kind; miter (0), clipped miter (3) and any other value
	 * give a miter join.
	 */
	public static int toAwtJoin(int lineJoin) {
		switch (lineJoin) {
		case 1:
			return BasicStroke.JOIN_BEVEL;
		case 2:
			return BasicStroke.JOIN_ROUND;
		default:
			// Unknown codes never throw; like 3, they get JOIN_MITER.
			return BasicStroke.JOIN_MITER;
		}
	}
}
