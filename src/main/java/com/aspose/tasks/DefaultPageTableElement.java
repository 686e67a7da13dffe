/*
 * A page container holding its date range and its boxes. finishLayout reorders each box's cells,
 * and render hands the page to the strategy's visitor as a sequence, or returns an error result
 * when no strategy is set.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;

/**
 * A page whose children render as a sequence.
 */
class DefaultPageTableElement extends AbstractContainerNode implements PageTableElement, SequenceElement {
	private final DateTime start;
	private final DateTime finish;

	public DefaultPageTableElement(DateTime start, DateTime finish, IntPoint origin, Size size, RenderContainer parent, int zoom) {
		super(origin, size, parent, zoom);
		this.start = start;
		this.finish = finish;
	}

	@Override
	public DateTime getStart() {
		return start;
	}

	@Override
	public DateTime getFinish() {
		return finish;
	}

	/**
	 * Puts the cells of each page box in reading order: top to bottom, and left to right within a
	 * line (sorted by x, then stably by y).
	 */
	@Override
	public void finishLayout() {
		// Children that are not containers are left as they are.
		for (Object box : children) {
			if (box instanceof RenderContainer) {
				((RenderContainer) box).getChildren().sort(new ColumnComparatorAsc());
				((RenderContainer) box).getChildren().sort(new ColumnComparatorDesc());
			}
		}
	}

	@Override
	public IRenderResult render(IRenderParam param) {
		return strategy == null ? createErrorResult() : strategy.getVisitor().renderSequence(this, param);
	}
}
