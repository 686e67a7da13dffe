/*
 * A leaf node for a task's bar that also stores a clip value, set at construction and returned
 * unchanged by getClip.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

class DefaultTaskBarElement extends AbstractRenderNode implements TaskBarElement {
	private final int clip;

	public DefaultTaskBarElement(IntPoint origin, Size size, RenderContainer parent, int zoom, int clip) {
		super(origin, size, parent, zoom);
		this.clip = clip;
	}

	@Override
	public int getClip() {
		return clip;
	}
}
