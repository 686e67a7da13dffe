/*
 * A leaf node of the given origin, size, parent and zoom that adds nothing to its base class.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

class DefaultFillerElement extends AbstractRenderNode implements FillerElement {
	public DefaultFillerElement(IntPoint origin, Size size, RenderContainer parent, int zoom) {
		super(origin, size, parent, zoom);
	}
}
