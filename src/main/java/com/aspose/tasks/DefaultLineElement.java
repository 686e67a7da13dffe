/*
 * Turns two end points into the origin and size its base class stores.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

/**
 * A line from start to finish, kept as origin and size (finish - start). The pen width is taken
 * in the factory's shape but not kept: nothing reads it yet.
 */
class DefaultLineElement extends AbstractRenderNode implements LineElement {
	public DefaultLineElement(IntPoint start, IntPoint finish, float width, int zoom, RenderContainer parent) {
		// Size is the signed difference: start (10, 20) to finish (50, 20) gives a horizontal 40 x
		// 0, and a finish left of the start gives a negative width.
		super(start, new Size(finish.getX() - start.getX(), finish.getY() - start.getY()), parent, zoom);
	}
}
