/*
 * Holds the origin, size, parent and zoom that every render node shares, plus the strategy that
 * decides how it draws. The shorter constructors chain to the full one, filling in, in turn, zoom
 * 100, no parent, an empty size and an empty origin. render hands the node to the strategy's
 * visitor as unsupported. When no strategy has been set, it returns an error result instead.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;

abstract class AbstractRenderNode implements RenderElement {
	protected RenderStrategy strategy;
	protected RenderContainer parent;
	protected IntPoint origin = new IntPoint();
	protected Size size = new Size();
	protected int zoom;


	public AbstractRenderNode(IntPoint origin, Size size, RenderContainer parent, int zoom) {
		// The values are copied into the node's own fields, so the caller may reuse the point and
		// size it passed.
		origin.copyTo(this.origin);
		size.copyTo(this.size);
		this.parent = parent;
		this.zoom = zoom;
	}

	public AbstractRenderNode(IntPoint origin, Size size, RenderContainer parent) {
		this(origin.copy(), size.copy(), parent, 100);
	}

	public AbstractRenderNode(IntPoint origin, Size size) {
		this(origin.copy(), size.copy(), null);
	}

	public AbstractRenderNode(IntPoint origin) {
		this(origin.copy(), Size.Empty.copy());
	}

	public AbstractRenderNode() {
		this(IntPoint.Empty.copy());
	}


	@Override
	public void setStrategy(RenderStrategy strategy) {
		this.strategy = strategy;
	}

	@Override
	public IRenderResult render(IRenderParam param) {
		if (this.strategy == null)
			return createErrorResult();
		else {
			return this.strategy.getVisitor().renderUnsupported(this, param);
		}
	}

	@Override
	public IntPoint getOrigin() {
		return origin;
	}

	@Override
	public Size getSize() {
		return size;
	}

	@Override
	public int getZoom() {
		return zoom;
	}

	@Override
	public RenderContainer getParent() {
		return parent;
	}

	@Override
	public void setParent(RenderContainer value) {
		parent = value;
	}

	@Override
	public IntRect getBounds() {
		return new IntRect(this.getOrigin().copy(), this.getSize().copy());
	}

	/**
	 * Result code 1, with the FactoryNotDefined message filled in with this node's class name.
	 */
	protected IRenderResult createErrorResult() {
		return new RenderResult(1, StringHelper.format(ResourceStrings.get(
				"FactoryNotDefined"), new Object[]{ObjectHelper.getType(this).getName()}));
	}

}
