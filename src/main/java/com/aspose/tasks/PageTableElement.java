/*
 * Declares a page element that knows the date span it covers and is told when its children are
 * complete.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.DateTime;

/**
 * One page of a chart, covering the days from start to finish.
 */
interface PageTableElement extends RenderNode {
	DateTime getStart();

	DateTime getFinish();

	/** Called once all children are added. */
	void finishLayout();
}
