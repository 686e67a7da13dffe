/*
 * Implements NodeFactory by building one Default element type for each kind of render node. Each
 * point, size and date argument is passed through its copy() method before it reaches the
 * constructor. GanttRenderer builds every page through these methods: a page table, cells,
 * captions, lines, fillers and bars, and finally the page data that bundles the page with its bar
 * boxes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;

class RenderObjectFactory implements NodeFactory
{
	@Override
	public LineElement createLine(IntPoint start, IntPoint finish, float width, int zoom, RenderContainer parent)
	{
		return new DefaultLineElement(start.copy(), finish.copy(), width, zoom, parent);
	}
	@Override
	public CaptionElement createTextNode(IntPoint origin, Size size, int zoom, String text, int textStyle, int hAlign, int vAlign, RenderContainer parent)
	{
		return new DefaultCaptionElement(origin.copy(), size.copy(), zoom, text, textStyle, hAlign, vAlign, parent);
	}
	@Override
	public RenderNode createNode(IntPoint origin, Size size, RenderContainer parent, int zoom)
	{
		return new DefaultCellElement(origin.copy(), size.copy(), parent, zoom);
	}
	@Override
	public FillerElement createFiller(IntPoint origin, Size size, RenderContainer parent, int zoom)
	{
		return new DefaultFillerElement(origin.copy(), size.copy(), parent, zoom);
	}
	@Override
	public TaskBarElement createTaskBar(IntPoint origin, Size size, RenderContainer parent, int zoom, int clip)
	{
		return new DefaultTaskBarElement(origin.copy(), size.copy(), parent, zoom, clip);
	}
	@Override
	public SummaryBarElement createSummaryBar(IntPoint origin, Size size, RenderContainer parent, int zoom, int clip)
	{
		return new DefaultSummaryBarElement(origin.copy(), size.copy(), parent, zoom, clip);
	}
	/**
	 * GanttRenderer passes the scale as zoom.
	 */
	@Override
	public PageTableElement createPageTable(DateTime start, DateTime finish, IntPoint origin, Size size, RenderContainer parent, int zoom)
	{
		// GanttRenderer passes a null parent, so the table it creates is the root of one page's
		// tree.
		return new DefaultPageTableElement(start.copy(), finish.copy(), origin.copy(), size.copy(), parent, zoom);
	}
	@Override
	public PageRenderData createPageData(int pageIndex, PageTableElement page, ArrayList barBoxes)
	{
		// From GanttRenderer, pageIndex counts row blocks fastest within each date slice, and
		// barBoxes holds only the rows whose task overlapped the slice.
		return new DefaultPageRenderData(pageIndex, page, barBoxes);
	}
}
