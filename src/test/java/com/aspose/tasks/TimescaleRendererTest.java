/*
 * Lays out the timescale header for a sample project at day, thirds-of-month and month scales and
 * checks the first page cell. The checks cover where the cell starts, its header texts in order,
 * its date range, its separator points and its shaded non-working days. Other tests cover the
 * measuring pass, when the first week label fits, and the date-range task filter. Each layout
 * builds its own SaveOptions and renderer, so cases share no layout state.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Polyline;
import com.aspose.tasks.private_.path.TextShape;
import org.junit.jupiter.api.Test;

class TimescaleRendererTest {
	private static DefaultTimescaleRenderer layout(int timescale, DateTime start, boolean measureOnly) throws Exception {
		return layout(GanttRendererTest.BASELINE, timescale, start, measureOnly);
	}

	private static DefaultTimescaleRenderer layout(Project project, int timescale, DateTime start, boolean measureOnly) throws Exception {
		SaveOptions options = new SaveOptions();
		options.setTimescale(timescale);
		// Leaving the start unset lets the renderer choose the first date from the project.
		if (start != null)
			options.setStartDate(start);
		DefaultTimescaleRenderer renderer = new DefaultTimescaleRenderer(project, new LayoutContext(project.getScheduleItems(), 200), options);
		renderer.layout(measureOnly);
		return renderer;
	}

	/** The header's texts in order, joined with '|'. */
	private static String texts(PageCell cell) {
		// Only the first header group's next figure is read, and only its TextShape children
		// count, so any other shapes in it are skipped.
		Figure shapes = cell.getHeaderGroups().getItem(0).getNextFigure();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < shapes.getChildCount(); i++)
			if (shapes.getChild(i) instanceof TextShape)
				sb.append(sb.length() > 0 ? "|" : "").append(((TextShape) shapes.getChild(i)).getText());
		return sb.toString();
	}

	@Test
	void laysOutTheSampleByDaysThirdsAndMonths() throws Exception {
		// 15 rows fit one page; the timescale starts right of the 200-wide table, 35 day columns to the margin
		DefaultTimescaleRenderer days = layout(1, null, false);
		assertEquals(1, days.pages.size());
		PageCell cell = days.pages.getItem(0);
		assertEquals(236, cell.getStartX());
		assertEquals(236, cell.getHeaderGroups().getItem(0).getBounds().getX());
		assertSame(cell.getGridPen(), cell.getHeaderGroups().getItem(0).getPen());
		// 560 is 35 day columns of 16 each, starting at the cell's x of 236.
		assertEquals(560, cell.getHeaderGroups().getItem(0).getBounds().getWidth());
		// from the day before the project start: a label a week with room for it, a letter a day
		assertTrue(texts(cell).startsWith("  Aug 23 |W|T|F|S|S|  Aug 28 '06|M|T|W|T|F|S|S|  Sep 04 '06|M|"), texts(cell));
		assertTrue(texts(cell).endsWith("|S|S|  Sep 18 '06|M|T|W|T|F|S|S|M|T"), texts(cell));
		// the first letter centred in its column, in the lower row
		TextShape wednesday = (TextShape) cell.getHeaderGroups().getItem(0).getNextFigure().getChild(2);
		assertEquals(new FloatPoint(240, 64), wednesday.getOrigin());
		assertEquals("2006-08-23 2006-09-26", cell.getStartDate().toString("yyyy-MM-dd") + " " + cell.getEndDate().toString("yyyy-MM-dd"));
		// There is one minor separator per day column, 35 in all. The five major ones, one per
		// week label, start at y 68 below the header text.
		assertEquals(35, cell.getSeparatorPoints().size());
		assertEquals(5, cell.getMajorSeparatorPoints().size());
		assertEquals(68f, cell.getMajorSeparatorPoints().getItem(0).getY());

		// the ten weekend days of the five weekends, each a closed rectangle under the header
		Figure shading = cell.getDrawables().getItem(0).getNextFigure();
		assertEquals(10, shading.getChildCount());
		Figure saturday = (Figure) shading.getChild(0);
		assertTrue(saturday.hasClosingSegment());
		assertEquals(16f, saturday.getPen().getWidth());
		Polyline rect = (Polyline) ((com.aspose.tasks.private_.path.Path) saturday.getChild(0)).getChild(0);
		// The first Saturday is the fourth column after the Wednesday start: 236 + 3 × 16 = 284 to
		// 300. It runs from y 69, just under the major separators' top, down to the chart bottom.
		// The pen width of 16 matches one column.
		assertEquals(new FloatPoint(284, 69), rect.getPoints().get(0));
		assertEquals(new FloatPoint(300, cell.getChartBottom()), rect.getPoints().get(2));

		PageCell thirds = layout(10, null, false).pages.getItem(0);
		assertTrue(texts(thirds).startsWith(" Aug '06|B|M|E| Sep '06|B|M|E|"), texts(thirds));
		assertEquals("2006-08-01", thirds.getStartDate().toString("yyyy-MM-dd"));
		// The thirds layout builds no shading figure, unlike the day layout.
		assertNull(thirds.getDrawables().getItem(0).getNextFigure());
		// 23 thirds from 1 August 2024 end with 1 and 11 March 2025, after February's 21st: the next starts on 21 March
		assertEquals("2025-03-21", layout(10, new DateTime(2024, 8, 1, 0, 0, 0), false).cursor.toString("yyyy-MM-dd"));

		PageCell months = layout(30, null, false).pages.getItem(0);
		assertTrue(texts(months).startsWith(" Qtr3 '06|Jul|Aug|Sep| Qtr4 '06|Oct|"), texts(months));
		assertEquals("2006-07-01", months.getStartDate().toString("yyyy-MM-dd"));
		// Months are grouped under quarter labels, so this page holds four major separators.
		assertEquals(4, months.getMajorSeparatorPoints().size());
	}

	@Test
	void holidaysOfTheProjectCalendarAreShaded() throws Exception {
		Project project = GanttRendererTest.read("../shared/data/calendar-exceptions.mpp");
		PageCell cell = layout(project, 1, new DateTime(2019, 12, 20, 0, 0, 0), false).pages.getItem(0);
		// 35 days from Friday 20 December: the ten weekend days, 23 to 25 December and 1 January
		assertEquals(14, cell.getDrawables().getItem(0).getNextFigure().getChildCount());
	}

	@Test
	void measuringPassBuildsNoGroupsButKeepsTheDates() throws Exception {
		PageCell cell = layout(1, null, true).pages.getItem(0);
		// measureOnly creates no header groups, drawables or non-working points, yet it reaches
		// the same end date as the full layout.
		assertEquals(0, cell.getHeaderGroups().size());
		assertEquals(0, cell.getDrawables().size());
		assertEquals(0, cell.getNonWorkingPoints().size());
		assertEquals("2006-09-26", cell.getEndDate().toString("yyyy-MM-dd"));
	}

	@Test
	void firstColumnLabelNeedsTheRoomUpToMonday() throws Exception {
		// a Saturday has two columns (32) to Monday, too few for "  Aug 26 "; a Sunday gets none
		assertTrue(texts(layout(1, new DateTime(2006, 8, 26, 0, 0, 0), false).pages.getItem(0)).startsWith("S|S|  Aug 28 '06|M|"));
		assertTrue(texts(layout(1, new DateTime(2006, 8, 27, 0, 0, 0), false).pages.getItem(0)).startsWith("S|  Aug 28 '06|M|"));
		// a Friday has three (48)
		assertTrue(texts(layout(1, new DateTime(2006, 8, 25, 0, 0, 0), false).pages.getItem(0)).startsWith("  Aug 25 |F|S|S|  Aug 28 '06|"));
	}

	@Test
	void dateRangeFilterKeepsTasksOverlappingItsRange() throws Exception {
		// The filter keeps Subtask 5 even though it starts exactly at the range's end, so a task
		// that touches the upper bound counts as overlapping.
		ICondition filter = new TimescaleRenderer.DateRangeFilter(new DateTime(2006, 9, 6, 0, 0, 0), new DateTime(2006, 9, 12, 8, 0, 0));
		StringBuilder kept = new StringBuilder();
		for (Task t : GanttRendererTest.BASELINE.getScheduleItems())
			if (t.getOutlineLevel() == 2 && filter.check(t))
				kept.append(t.getName()).append(';');
		// Subtask 2 ends on 5 September, Complete starts on 14 September; Subtask 5 starts at the upper bound
		assertEquals("Subtask 3;Subtask 4;Subtask 5;", kept.toString());
	}
}
