/*
 * Wraps a java.awt.BasicStroke built once in the constructor and forwards every outline request to
 * it, so the stroke cannot change after construction.
 */
package com.aspose.tasks.private_.strokes;

import com.aspose.tasks.private_.converters.LineCapConverter;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/**
 * A stroke built from .NET pen values: the cap is the .NET value and a miter limit below 1 is
 * raised to 1. The outline is built in world units: the transforms and page unit are taken for
 * the factory's signature and not applied.
 */
public final class CustomStroke implements Stroke {
	private final Stroke stroke;

	/**
	 * A solid stroke one unit wide with flat caps and miter joins.
	 */
	public CustomStroke() {
		this(1f, 0, 0, BasicStroke.JOIN_MITER, 10f, null, 0f, null, null, 0);
	}

	/**
	 * @param style the dash style, whose pattern the dashes array already holds
	 * @param lineJoin the AWT join
	 */
	public CustomStroke(float width, int style, int lineCap, int lineJoin, float miterLimit, float[] dashes,
			float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice, int pageUnit) {
		// BasicStroke rejects a miter limit below 1 with IllegalArgumentException, so 0.5 becomes
		// 1; null dashes give a solid line.
		stroke = new BasicStroke(width, LineCapConverter.toAwtCap(lineCap), lineJoin, Math.max(1f, miterLimit),
				dashes, dashOffset);
	}

	@Override
	public Shape createStrokedShape(Shape shape) {
		return stroke.createStrokedShape(shape);
	}
}
