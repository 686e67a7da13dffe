/*
 * Declares the factory that turns a chart layout into render elements. Each method builds one
 * element at an absolute, already scaled position and attaches it to the given parent container.
 * createPageData then pairs a finished page with the boxes of its bars.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;

/**
 * Creates the elements of a laid-out chart. Points and sizes are absolute and already scaled; zoom
 * is the scale in percent.
 */
interface NodeFactory {
	RenderNode createNode(IntPoint origin, Size size, RenderContainer parent, int zoom);

	CaptionElement createTextNode(IntPoint origin, Size size, int zoom, String text, int textStyle, int hAlign, int vAlign,
			RenderContainer parent);

	LineElement createLine(IntPoint start, IntPoint finish, float width, int zoom, RenderContainer parent);

	FillerElement createFiller(IntPoint origin, Size size, RenderContainer parent, int zoom);

	/** clip: 0 none, 3 start cut off by the page, 1 finish cut off, 2 both. */
	TaskBarElement createTaskBar(IntPoint origin, Size size, RenderContainer parent, int zoom, int clip);

	/**
	 * clip takes the same values as for createTaskBar.
	 */
	SummaryBarElement createSummaryBar(IntPoint origin, Size size, RenderContainer parent, int zoom, int clip);

	/**
	 * The page covers the days from start to finish, which it returns through getStart and
	 * getFinish.
	 */
	PageTableElement createPageTable(DateTime start, DateTime finish, IntPoint origin, Size size, RenderContainer parent, int zoom);

	/**
	 * Bundles the page and the boxes of its task bars under the given page index.
	 */
	PageRenderData createPageData(int pageIndex, PageTableElement page, com.aspose.tasks.private_.collections.ArrayList barBoxes);
}
