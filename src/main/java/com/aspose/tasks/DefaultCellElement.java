/*
 * A cell container whose rendering goes through the strategy it inherits.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

/**
 * A cell: a box whose children render as a group.
 */
class DefaultCellElement extends AbstractContainerNode implements RenderNode, GroupElement {
	public DefaultCellElement(IntPoint origin, Size size, RenderContainer parent, int zoom) {
		super(origin, size, parent, zoom);
	}

	@Override
	public IRenderResult render(IRenderParam param) {
		// Without a strategy, an error result is returned instead of an exception; otherwise the
		// visitor draws the cell as a group.
		return strategy == null ? createErrorResult() : strategy.getVisitor().renderGroup(this, param);
	}
}
