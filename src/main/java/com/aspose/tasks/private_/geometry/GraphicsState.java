/*
 * Holds the two values taken by Graphics.save, which only Graphics.restore reads back.
 */
package com.aspose.tasks.private_.geometry;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * The transform and clip of a {@link Graphics}, saved by save() for restore().
 */
public final class GraphicsState {
	final AffineTransform transform;

	final Shape clip;

	GraphicsState(AffineTransform transform, Shape clip) {
		this.transform = transform;
		this.clip = clip;
	}
}
