/*
 * Lays out a Gantt chart for a project as a grid of pages. Tasks are flattened into rows and split
 * into vertical blocks that fit the page height, and the date range is split into horizontal
 * slices that fit the page width. render must run first, because it fills renderedRows and the
 * page counts that the getters return. collectTaskRows and its helpers pick which tasks get rows,
 * using includeChildren and expandedUids set beforehand. For each page render builds a node tree
 * through the factory: legend cells, a chart cell from layoutWeeks, week grid lines, one bar or
 * filler per row and a line for today's date.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.StringHelper;

import java.util.Iterator;

class GanttRenderer extends AbstractChartRenderer
{
	/**
	 * Holds one PageRenderData per page, ordered by date slice and then by row block; it is
	 * cleared on each render call.
	 */
	protected ArrayList renderedRows = new ArrayList();
	/**
	 * Number of row blocks, that is, the pages needed vertically to list every row.
	 */
	protected int pageCount;
	/**
	 * Number of date slices needed horizontally to cover the chosen date range.
	 */
	protected int legendPageCount;
	/**
	 * When true, every descendant of each top-level task gets a row and expandedUids is ignored.
	 */
	protected boolean includeChildren = true;
	/**
	 * Uids of tasks whose children get rows when includeChildren is false; a null list leaves only
	 * top-level tasks.
	 */
	protected ArrayList expandedUids = new ArrayList();
	public GanttRenderer(Project project, NodeFactory factory, RenderSettingsProvider styleSource)
	{
		super(project, factory, styleSource);
	}
	@Override
	public IRenderResult render(IRenderParam p)
	{
		super.render(p);
		// An empty project gives result code 1 with a message; code 0 is returned only at the end,
		// once every page is laid out.
		if (project == null || project.getRootTask() == null || project.getRootTask().getChildTasks().size() == 0)
			return new RenderResult(1, ResourceStrings.get("NoTasksInProject"));
		GanttStyle style = settings.getStyle();
		ArrayList taskRows = collectTaskRows(project);
		int rowCount = taskRows.size();
		// Scales 1 to 4 fit a fixed number of days (7, 14, 31, or the project span plus 7) into
		// the page width through computeScale, which may lower zoom; any other scale keeps the
		// style's day width.
		switch(p.getScale()) {
			case 1: 
			{
				computeScale(7, style, p);
				break;
			}
			case 2: 
			{
				computeScale(14, style, p);
				break;
			}
			case 3: 
			{
				computeScale(31, style, p);
				break;
			}
			case 4: 
			{
				computeScale(project.getProjectFinish().subtract(project.getProjectStart().copy()).getDays() + 7, style, p);
				break;
			}
			default: 
			{
				this.unitWidth = style.getDayWidth();
				break;
			}}
		// Counts the rows that fit below the two header lines. For example, a height of 600 with a
		// scaled header line of 20 and a row of 20 gives (600 - 40) / 20 = 28 rows. The value
		// stays -1 when the row height scales to 0, and that case is rejected next.
		int rowsPerColumn = -1;
		int rowHeight = scaleToZoom(style.getRowHeight());
		if (rowHeight > 0)
			rowsPerColumn = (this.size.getHeight() - 2 * scaleToZoom(style.getHeaderLineHeight())) / rowHeight;
		if (rowsPerColumn < 1)
			return new RenderResult(1, ResourceStrings.get("BadScale"));
		int pageCountPerLegend = -1;
		int dayWidth = scaleToZoom(this.unitWidth);
		// Takes the ceiling of rowCount / rowsPerColumn: 60 rows at 28 per page give 2, plus 1 for
		// the remainder, so 3 blocks.
		pageCountPerLegend = rowCount / rowsPerColumn;
		if (rowCount % rowsPerColumn != 0)
			pageCountPerLegend = pageCountPerLegend + 1;
		this.pageCount = pageCountPerLegend;
		// A To date left at MIN_VALUE counts as unset and skips the order check.
		if (DateTime.greaterThan(p.getTo(), DateTime.MIN_VALUE) && DateTime.lessThan(p.getTo(), p.getFrom()))
			return new RenderResult(1, ResourceStrings.get("BadDateRange"));
		DateTime start = getStartDate(this.project, p).copy();
		DateTime finish = getFinishDate(this.project, p).copy();
		int totalLegendWidth = 0;
		// Legend width is the sum of the view's column widths, or the style's single legend width
		// when the view has no columns.
		if (this.view == null || this.view.getColumns().size() == 0)
			totalLegendWidth = style.getLegendWidth();
		else
		{
			for (Iterator<GanttChartColumn> it = this.view.getColumns().iterator(); it.hasNext();)
			{
				GanttChartColumn col = it.next();
				int colWidth = col.getWidth();
				totalLegendWidth = totalLegendWidth + colWidth;
			}
		}
		int chartWidth = (this.size.getWidth() - scaleToZoom(totalLegendWidth));
		// Counts the whole days that fit beside the legend; fewer than 7 is treated as a bad
		// scale.
		int visibleDaysNum = chartWidth / dayWidth;
		if (visibleDaysNum < 7)
			return new RenderResult(1, ResourceStrings.get("BadScale"));
		int pagePerLeg = 1;
		int daysPerPage = visibleDaysNum;
		// Without a legend on later slices, those slices use the full page width for days, so they
		// hold more days than the first.
		if (!p.getLegendOnEachPage())
			daysPerPage = this.size.getWidth() / scaleToZoom(this.unitWidth);
		// Counts the days in the range inclusively. The first slice takes visibleDaysNum days and
		// each later slice takes daysPerPage, so slices = 1 + ceiling((total - visible) /
		// perPage). For example, 100 days with 30 visible and 40 per page give 70 / 40 + 1 = 2,
		// and the remainder of 30 adds one, for 3 slices covering days 0–29, 30–69 and 70–109.
		int timePeriodDayNum = finish.subtract(start.copy()).getDays() + 1;
		if (timePeriodDayNum > visibleDaysNum)
		{
			pagePerLeg = (timePeriodDayNum - visibleDaysNum) / daysPerPage + 1;
			if ((timePeriodDayNum - visibleDaysNum) % daysPerPage != 0)
				pagePerLeg = pagePerLeg + 1;
		}
		this.legendPageCount = pagePerLeg;
		this.renderedRows.clear();
		// The outer loop walks date slices and the inner loop walks row blocks, so each slice
		// repeats every row block.
		for (int pageNum = 0; pageNum < pagePerLeg; pageNum++)
		{
			for (int i = 0; i < pageCountPerLegend; i++)
			{
				DateTime ps = new DateTime();
				DateTime pf = new DateTime();
				// Slice 0 starts at the range start. Slice n starts after the first slice and n -
				// 1 full later slices, and each slice ends its width minus one day after its
				// start.
				if (pageNum == 0)
				{
					start.copyTo(ps);
					ps.addDays(visibleDaysNum - 1).copyTo(pf);
				}
				else
				{
					start.addDays(visibleDaysNum + (pageNum - 1) * daysPerPage).copyTo(ps);
					ps.addDays(daysPerPage - 1).copyTo(pf);
				}
				// The page table is the root of this page's tree and is created with no parent;
				// cont is its container child that holds everything else.
				PageTableElement curPageTable = this.nodeFactory.createPageTable(ps.copy(), pf.copy(), this.origin.copy(), this.size.copy(), null, this.zoom);
				RenderNode cont = this.nodeFactory.createNode(this.origin.copy(), this.size.copy(), curPageTable, this.zoom);
				curPageTable.getChildren().add(cont);
				// Legend cells are always drawn on the first slice, and on later slices only when
				// a legend on each page is requested.
				if (pageNum == 0 || p.getLegendOnEachPage())
				{
					if (this.view != null && this.view.getColumns().size() != 0)
					{
						IntPoint cellStartPoint = new IntPoint(this.origin.getX(), this.origin.getY());
						for (Iterator<GanttChartColumn> it = this.view.getColumns().iterator(); it.hasNext();)
						{
							GanttChartColumn col = it.next();
							int colWidth = col.getWidth();
							// The column's header cell spans both header lines; row cells follow
							// below it, for the rows of block i only.
							RenderNode curCell = this.nodeFactory.createNode(cellStartPoint.copy(), new Size(scaleToZoom(colWidth), 2 * scaleToZoom(style.getHeaderLineHeight())), cont, this.zoom);
							cont.getChildren().add(curCell);
							CaptionElement cap = this.nodeFactory.createTextNode(curCell.getOrigin().copy(), curCell.getSize().copy(), this.zoom, col.getName(), 0, 1, 1, curCell);
							curCell.getChildren().add(cap);
							// j runs from the first row of block i up to the next block or the
							// last row, and the y offset uses j's position within the block.
							for (int j = rowsPerColumn * i; j < rowsPerColumn * i + rowsPerColumn && j < rowCount; j++)
							{
								Task curTask = (Task)taskRows.get(j);
								IntPoint curPoint = new IntPoint();
								curPoint.setX(cellStartPoint.getX());
								curPoint.setY(cellStartPoint.getY() + 2 * scaleToZoom(style.getHeaderLineHeight()) + scaleToZoom(style.getRowHeight()) * (j - rowsPerColumn * i));
								Size size = new Size(scaleToZoom(colWidth), scaleToZoom(style.getRowHeight()));
								RenderNode tcell = this.nodeFactory.createNode(curPoint.copy(), size, cont, this.zoom);
								cont.getChildren().add(tcell);
								String text = col.getColumnText(curTask);
								CaptionElement tcap = this.nodeFactory.createTextNode(tcell.getOrigin().copy(), tcell.getSize().copy(), this.zoom, text, style.getTextStyle(), 0, 1, tcell);
								tcell.getChildren().add(tcap);
							}
							// Moves x so that the next column sits to the right of this one.
							cellStartPoint.setX(cellStartPoint.getX() + scaleToZoom(colWidth));
						}
					}
					else
					{
						int colWidth = style.getLegendWidth();
						RenderNode curCell = this.nodeFactory.createNode(this.origin.copy(), new Size(scaleToZoom(colWidth), 2 * scaleToZoom(style.getHeaderLineHeight())), cont, this.zoom);
						cont.getChildren().add(curCell);
						// Without view columns, a single legend column shows "id. name" for each
						// row under a task-name header.
						CaptionElement cap = this.nodeFactory.createTextNode(curCell.getOrigin().copy(), curCell.getSize().copy(), this.zoom, ResourceStrings.get("TaskName"), 0, 1, 1, curCell);
						curCell.getChildren().add(cap);
						for (int j = rowsPerColumn * i; j < rowsPerColumn * i + rowsPerColumn && j < rowCount; j++)
						{
							Task curTask = (Task)taskRows.get(j);
							IntPoint curPoint = new IntPoint();
							curPoint.setX(this.origin.getX());
							curPoint.setY(this.origin.getY() + 2 * scaleToZoom(style.getHeaderLineHeight()) + scaleToZoom(style.getRowHeight()) * (j - rowsPerColumn * i));
							Size size = new Size(scaleToZoom(colWidth), scaleToZoom(style.getRowHeight()));
							RenderNode tcell = this.nodeFactory.createNode(curPoint.copy(), size, cont, this.zoom);
							cont.getChildren().add(tcell);
							String text = StringHelper.format("{0}. {1}", new Object[]{Integer.valueOf(curTask.getId()), curTask.getName()});
							CaptionElement tcap = this.nodeFactory.createTextNode(tcell.getOrigin().copy(), tcell.getSize().copy(), this.zoom, text, style.getTextStyle(), 0, 1, tcell);
							tcell.getChildren().add(tcap);
						}
					}
				}
				IntPoint lp = new IntPoint();
				lp.setX(this.origin.getX());
				lp.setY(this.origin.getY());
				// The chart area starts after the legend whenever a legend was drawn on this page,
				// otherwise at the page's left edge.
				if (pageNum == 0 || p.getLegendOnEachPage())
					lp.setX(lp.getX() + scaleToZoom(totalLegendWidth));
				// layoutWeeks builds the chart cell for the slice's dates at lp; it is then linked
				// to cont by setting its parent and adding it.
				RenderNode chartCell = layoutWeeks(lp.copy(), ps.copy(), pf.copy(), style);
				chartCell.setParent(cont);
				cont.getChildren().add(chartCell);
				IntPoint contp = new IntPoint();
				contp.setX(lp.getX());
				// The content area sits below the two header lines and runs from lp to the right
				// edge of the page.
				contp.setY(this.origin.getY() + 2 * scaleToZoom(style.getHeaderLineHeight()));
				Size cons = new Size();
				cons.setWidth(this.origin.getX() + this.size.getWidth() - lp.getX());
				int rowCountPerPage = rowsPerColumn;
				// The last block can be short: 60 rows at 28 per page leave 60 - 2 × 28 = 4 rows
				// in block 2.
				if ((i + 1) * rowsPerColumn > rowCount)
					rowCountPerPage = rowCount - i * rowsPerColumn;
				cons.setHeight(rowCountPerPage * scaleToZoom(style.getRowHeight()));
				RenderNode content = this.nodeFactory.createNode(contp.copy(), cons.copy(), cont, this.zoom);
				cont.getChildren().add(content);
				drawWeekGridLines(ps.copy(), pf.copy(), content, style);
				ArrayList barsBoxes = new ArrayList();
				// Each row gets a bar or a full-width filler, and only rows whose task overlaps
				// the slice add a box to barsBoxes.
				for (int j = rowsPerColumn * i; j < rowsPerColumn * i + rowsPerColumn && j < rowCount; j++)
				{
					Task curTask = (Task)taskRows.get(j);
					IntPoint sp = new IntPoint();
					sp.setX(lp.getX());
					sp.setY(this.origin.getY() + 2 * scaleToZoom(style.getHeaderLineHeight()) + scaleToZoom(style.getRowHeight()) * (j - rowsPerColumn * i));
					TaskBarBox barBox = renderTaskBar(sp.copy(), curTask, content, ps.copy(), pf.copy(), style);
					if (barBox != null)
						barsBoxes.add(barBox);
				}
				// Marks today's date with a line when it falls inside the slice.
				drawGridLine(ps.copy(), pf.copy(), DateTime.getNow().getDate(), content, style);
				// Fills the space below a short last block down to the bottom of cont.
				if (content.getOrigin().getY() + content.getSize().getHeight() < cont.getOrigin().getY() + cont.getSize().getHeight())
				{
					RenderNode emptySpace = this.nodeFactory.createNode(new IntPoint(cont.getOrigin().getX(), content.getOrigin().getY() + content.getSize().getHeight()),
											new Size(cont.getSize().getWidth(), cont.getOrigin().getY() + cont.getSize().getHeight() - content.getOrigin().getY() - content.getSize().getHeight()), cont, this.zoom);
					cont.getChildren().add(emptySpace);
				}
				curPageTable.finishLayout();
				// The page index counts row blocks fastest: with 3 blocks per slice, slice 1 block
				// 2 is page 5.
				int curRow = i + pageNum * pageCountPerLegend;
				PageRenderData rowData = this.nodeFactory.createPageData(curRow, curPageTable, barsBoxes);
				this.renderedRows.add(rowData);
			}
		}
		return new RenderResult(0);
	}
	@Override
	public ArrayList getRenderedRows()
	{
		return this.renderedRows;
	}
	@Override
	public int getStartPage()
	{
		// Always returns 0.
		return 0;
	}
	@Override
	public int getPageCount()
	{
		return this.pageCount;
	}
	@Override
	public int getLegendPageCount()
	{
		return this.legendPageCount;
	}
	/** 
	 Decides whether to include children of all top-level tasks into the render output.
	*/
	public void setIncludeChildren(boolean value)
	{
		this.includeChildren = value;
	}
	/** 
	 Unique identifiers of tasks whose children to include into the render output.
	*/
	public void setExpandedUids(ArrayList value)
	{
		this.expandedUids = value;
	}
	/**
	 * Flattens tasks depth-first, with each parent directly before its children; top-level tasks
	 * are always included.
	 */
	protected ArrayList collectTaskRows(Project p)
	{
		ArrayList toReturn = new ArrayList();
		if (this.includeChildren)
		{
			for (Iterator<Task> rtm = p.getRootTask().getChildTasks().iterator(); rtm.hasNext();)
			{
				Task root = rtm.next();
				toReturn.add(root);
				toReturn.addRange(collectAllChildren(root));
			}
		}
		else
		{
			for (Iterator<Task> rtm = p.getRootTask().getChildTasks().iterator(); rtm.hasNext();)
			{
				Task root = rtm.next();
				toReturn.add(root);
				toReturn.addRange(collectExpandedChildren(root));
			}
		}
		return toReturn;
	}
	/**
	 * Returns root's children only when root's Uid is in expandedUids, then recurses; a listed
	 * child whose own Uid is absent still appears, but its children don't.
	 */
	protected ArrayList collectExpandedChildren(Task root)
	{
		ArrayList toReturn = new ArrayList();
		if (this.expandedUids != null && this.expandedUids.contains(root.getUid()))
		{
			for (Iterator<Task> rtm = root.getChildTasks().iterator(); rtm.hasNext();)
			{
				Task curChild = rtm.next();
				toReturn.add(curChild);
				toReturn.addRange(collectExpandedChildren(curChild));
			}
		}
		return toReturn;
	}
	/**
	 * Returns all descendants of root in depth-first order, excluding root itself.
	 */
	protected ArrayList collectAllChildren(Task root)
	{
		ArrayList toReturn = new ArrayList();
		for (Iterator<Task> rtm = root.getChildTasks().iterator(); rtm.hasNext();)
		{
			Task curChild = rtm.next();
			toReturn.add(curChild);
			toReturn.addRange(collectAllChildren(curChild));
		}
		return toReturn;
	}
	/**
	 * Draws one row for task t within the slice from startD to endD inclusive and returns the
	 * bar's rectangle. It returns null when the task misses the slice, in which case only a
	 * full-width filler is drawn.
	 */
	protected TaskBarBox renderTaskBar(IntPoint sp, Task t, RenderNode parent, DateTime startD, DateTime endD, GanttStyle style)
	{
		// The slice ends at the start of the day after endD, so a task starting exactly then lies
		// outside it.
		if (DateTime.lessThan(t.getFinish(), startD) || DateTime.greaterThanOrEqual(t.getStart(), endD.addDays(1.0)))
		{
			parent.getChildren().add(this.nodeFactory.createFiller(sp.copy(), new Size(parent.getSize().getWidth(), scaleToZoom(style.getRowHeight())), parent, this.zoom));
			return null;
		}
		// btype is passed as the clip value: 0 when the bar fits inside the slice, 3 when the task
		// starts before the slice, 1 when it only ends after the slice, and 2 when both apply.
		int btype = 0;
		if (DateTime.greaterThan(startD, t.getStart()))
			btype = 3;
		DateTime sL = startD.copy();
		// The visible start is the later of the slice start and the task's start date with its
		// time dropped.
		if (DateTime.greaterThan(t.getStart(), sL))
			sL = new DateTime(t.getStart().getYear(), t.getStart().getMonth(), t.getStart().getDay());
		DateTime eL = t.getFinish().copy();
		// The visible end is the task's finish, cut back to endD when the task runs past the
		// slice.
		if (DateTime.lessThan(endD.addDays(1.0), eL))
			endD.copyTo(eL);
		if (DateTime.lessThan(endD.addDays(1.0), t.getFinish()))
		{
			switch(btype) {
				case 0: 
				{
					btype = 1;
					break;
				}
				default: 
				{
					btype = 2;
					break;
				}}
		}
		IntPoint startPoint = new IntPoint();
		// For example, with the slice starting on the 1st, a task from the 3rd 09:00 to the 5th
		// 17:00 and a scaled unit of 20, x = sp.x + 2 × 20 = sp.x + 40. The width is (2 + 1) × 20
		// = 60, because the difference in whole days is 2.
		int x = sp.getX() + sL.subtract(startD.copy()).getDays() * scaleToZoom(this.unitWidth);
		startPoint.setX(x);
		startPoint.setY(sp.getY());
		Size barSize = new Size();
		barSize.setWidth((eL.subtract(sL.copy()).getDays() + 1) * scaleToZoom(this.unitWidth));
		barSize.setHeight(scaleToZoom(style.getRowHeight()));
		// Fillers pad the row to the left and right of the bar so that the row spans the parent's
		// width.
		if (startPoint.getX() > parent.getOrigin().getX())
			parent.getChildren().add(this.nodeFactory.createFiller(new IntPoint(parent.getOrigin().getX(), startPoint.getY()), new Size(startPoint.getX() - parent.getOrigin().getX(), barSize.getHeight()), parent, this.zoom));
		// Tasks with children are drawn as summary bars, all others as task bars.
		if (t.getChildTasks().size() == 0)
			parent.getChildren().add(this.nodeFactory.createTaskBar(startPoint.copy(), barSize.copy(), parent, this.zoom, btype));
		else
			parent.getChildren().add(this.nodeFactory.createSummaryBar(startPoint.copy(), barSize.copy(), parent, this.zoom, btype));
		if (startPoint.getX() + barSize.getWidth() < parent.getOrigin().getX() + parent.getSize().getWidth())
			parent.getChildren().add(this.nodeFactory.createFiller(new IntPoint(startPoint.getX() + barSize.getWidth(), startPoint.getY()), new Size(parent.getOrigin().getX() + parent.getSize().getWidth() - startPoint.getX() - barSize.getWidth(), 
									barSize.getHeight()), parent, this.zoom));
		return new TaskBarBox(new IntRect(startPoint.copy(), barSize.copy()), t);
	}
	/**
	 * Draws a line at each date from nextWeekStart, up to and including pf. The loop ends only if
	 * each call returns a later date.
	 */
	protected void drawWeekGridLines(DateTime ps, DateTime pf, RenderNode parent, GanttStyle style)
	{
		DateTime cur = nextWeekStart(ps.copy()).copy();
		while (DateTime.lessThanOrEqual(cur, pf))
		{
			// The line's x is the days since ps times the scaled unit width.
			int lineX = parent.getOrigin().getX() + cur.subtract(ps.copy()).getDays() * scaleToZoom(this.unitWidth);
			LineElement line = this.nodeFactory.createLine(new IntPoint(lineX, parent.getOrigin().getY()), new IntPoint(lineX, parent.getOrigin().getY() + parent.getSize().getHeight()), 1.0f, this.zoom, parent);
			parent.getChildren().add(line);
			nextWeekStart(cur.copy()).copyTo(cur);
		}
	}
	/**
	 * Draws a vertical line at cur only when ps < cur <= pf, so a date on the slice's first day
	 * gets no line.
	 */
	protected void drawGridLine(DateTime ps, DateTime pf, DateTime cur, RenderNode parent, GanttStyle style)
	{
		if (!(DateTime.lessThan(ps, cur) && DateTime.lessThanOrEqual(cur, pf)))
			return ;
		int lineX = parent.getOrigin().getX() + cur.subtract(ps.copy()).getDays() * scaleToZoom(this.unitWidth);
		LineElement line = this.nodeFactory.createLine(new IntPoint(lineX, parent.getOrigin().getY()), new IntPoint(lineX, parent.getOrigin().getY() + parent.getSize().getHeight()), 1.0f, this.zoom, parent);
		parent.getChildren().add(line);
	}
	/**
	 * When the legend plus daysCount days at the style's day width exceed the page width, scale
	 * becomes 100 × page width / unscaled total. For example, 800×100 / (200 + 7×200) gives 50.
	 * The day width is then the width left after the scaled legend, divided by daysCount, and is
	 * stored unscaled, rounded up so that it scales back to that width.
	 */
	protected void computeScale(int daysCount, GanttStyle style, IRenderParam p)
	{
		// When the legend and days fit, zoom keeps its current value and only the day width is
		// derived.
		if (scaleToZoom(style.getLegendWidth()) + daysCount * scaleToZoom(style.getDayWidth()) > p.getSize().getWidth())
		{
			this.zoom = 100 * p.getSize().getWidth() / (style.getLegendWidth() + daysCount * style.getDayWidth());
		}
		int dayWidth = (p.getSize().getWidth() - scaleToZoom(style.getLegendWidth())) / daysCount;
		// Divides with rounding up: a scaled width of 37 at zoom 50 gives (3700 + 49) / 50 = 74,
		// which scales back to 37.
		this.unitWidth = (dayWidth * 100 + this.zoom - 1) / this.zoom;
	}
}
