/*
 * Passes its geometry and clip straight to DefaultTaskBarElement; only its type sets it apart.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

/**
 * The bar of a task that has children.
 */
class DefaultSummaryBarElement extends DefaultTaskBarElement implements SummaryBarElement {
	public DefaultSummaryBarElement(IntPoint origin, Size size, RenderContainer parent, int zoom, int clip) {
		super(origin, size, parent, zoom, clip);
	}
}
