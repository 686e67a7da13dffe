package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;

/**
 * Default factory: each method builds the matching Default element and passes copy() of each
 * point, size and date. All other arguments pass through unchanged and in order.
 */
class RenderObjectFactory implements NodeFactory
{
	@Override
	public LineElement createLine(IntPoint s, IntPoint f, float l, int f0, RenderContainer p)
	{
		return new DefaultLineElement(s.copy(), f.copy(), l, f0, p);
	}
	@Override
	public CaptionElement createTextNode(IntPoint pos, com.aspose.tasks.private_.geometry.Size size, int captionType, String text, int pos0, int rot0, int rot1, RenderContainer parent)
	{
		return new DefaultCaptionElement(pos.copy(), size.copy(), captionType, text, pos0, rot0, rot1, parent);
	}
	@Override
	public RenderNode createNode(IntPoint pos, com.aspose.tasks.private_.geometry.Size size, RenderContainer parent, int st)
	{
		return new DefaultCellElement(pos.copy(), size.copy(), parent, st);
	}
	@Override
	public FillerElement createFiller(IntPoint pos, com.aspose.tasks.private_.geometry.Size size, RenderContainer parent, int st)
	{
		return new DefaultFillerElement(pos.copy(), size.copy(), parent, st);
	}
	/**
	 * GanttRenderer passes the scale as the fourth argument and the bar's clipping type as the
	 * fifth.
	 */
	@Override
	public TaskBarElement createTaskBar(IntPoint pos, com.aspose.tasks.private_.geometry.Size size, RenderContainer parent, int barType, int markersType)
	{
		return new DefaultTaskBarElement(pos.copy(), size.copy(), parent, barType, markersType);
	}
	@Override
	public SummaryBarElement createSummaryBar(IntPoint pos, com.aspose.tasks.private_.geometry.Size size, RenderContainer parent, int barType, int markersType)
	{
		return new DefaultSummaryBarElement(pos.copy(), size.copy(), parent, barType, markersType);
	}
	/**
	 * GanttRenderer passes the scale as tableType.
	 */
	@Override
	public PageTableElement createPageTable(com.aspose.tasks.private_.ms.System.DateTime s, com.aspose.tasks.private_.ms.System.DateTime f, IntPoint pos, com.aspose.tasks.private_.geometry.Size size, RenderContainer parent, int tableType)
	{
		return new DefaultPageTableElement(s.copy(), f.copy(), pos.copy(), size.copy(), parent, tableType);
	}
	@Override
	public PageRenderData createPageData(int rowId, PageTableElement Page, com.aspose.tasks.private_.collections.ArrayList barsBoxes)
	{
		return new DefaultPageRenderData(rowId, Page, barsBoxes);
	}
}
