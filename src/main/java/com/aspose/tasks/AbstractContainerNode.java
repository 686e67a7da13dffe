/*
 * Base for render nodes that own a list of child elements; it passes copies of origin and size up
 * to AbstractRenderNode.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

import java.util.Iterator;

abstract class AbstractContainerNode extends AbstractRenderNode implements RenderContainer {
	protected ArrayList children = new ArrayList();

	public AbstractContainerNode(IntPoint origin, Size size, RenderContainer parent, int zoom) {
		super(origin.copy(), size.copy(), parent, zoom);
	}

	@Override
	public ArrayList getChildren() {
		return children;
	}

	@Override
	public void setStrategy(RenderStrategy strategy) {
		super.setStrategy(strategy);
		// Only the children present at this moment get the strategy, and any containers among them
		// pass it further down, so the strategy should be set after the tree is built.
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			((RenderElement) iterator.next()).setStrategy(strategy);
		}
	}
}
