package com.aspose.tasks;

import com.aspose.tasks.private_.collections.ObjectList;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

import java.util.Iterator;

abstract class AbstractContainerNode extends AbstractRenderNode implements RenderContainer {
	protected ObjectList children = new ObjectList();

	public AbstractContainerNode(IntPoint origin, Size size, RenderContainer parent, int zoom) {
		super(origin.copy(), size.copy(), parent, zoom);
	}

	@Override
	public ObjectList getChildren() {
		return children;
	}

	@Override
	public void setStrategy(RenderStrategy strategy) {
		super.setStrategy(strategy);
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			((RenderElement) iterator.next()).setStrategy(strategy);
		}
	}
}
