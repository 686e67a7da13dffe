/*
 * Exercises GanttRenderer's week timescale layout and its week-date helpers directly, setting the
 * zoom and unitWidth fields before each call. The renderer is built with no project, and each test
 * sets the fields it relies on.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.ms.System.DateTime;
import org.junit.jupiter.api.Test;

class AbstractChartRendererTest {
	private final GanttRenderer renderer = new GanttRenderer(null, new RenderObjectFactory(), new RenderSettings());
	private final GanttStyle style = new RenderSettings().getStyle();

	private static String text(Object cell) {
		return ((CaptionElement) ((RenderNode) cell).getChildren().get(0)).getText();
	}

	private static String days(RenderNode block) {
		StringBuilder names = new StringBuilder();
		for (int i = 1; i < block.getChildren().size(); i++)
			names.append(text(block.getChildren().get(i)));
		return names.toString();
	}

	@Test
	void narrowDaysGetAPartialStartWeekFullWeeksAndAPartialFinishWeek() {
		// With zoom 50 and unitWidth 40, each day column is expected to be 20 px wide, which the
		// widths below multiply by.
		renderer.zoom = 50;
		renderer.unitWidth = 40;
		// Wednesday 3 January to Tuesday 16 January 2024
		RenderNode header = renderer.layoutWeeks(new IntPoint(10, 5), new DateTime(2024, 1, 3), new DateTime(2024, 1, 16), style);
		assertEquals(14 * 20, header.getSize().getWidth());
		assertEquals(20, header.getSize().getHeight());
		assertEquals(3, header.getChildren().size());
		// A Wednesday start leaves 5 days in the first block, then a full week of 7, then 2. Each
		// block begins where the previous one ended, starting at x 10.
		int[] widths = { 5 * 20, 7 * 20, 2 * 20 };
		// Each block is labelled with the Monday that starts its week, even when the block itself
		// starts mid-week.
		String[] labels = { new DateTime(2024, 1, 1).toDateString(), new DateTime(2024, 1, 8).toDateString(),
				new DateTime(2024, 1, 15).toDateString() };
		String[] names = { "WTFSS", "MTWTFSS", "MT" };
		int x = 10;
		for (int i = 0; i < 3; i++) {
			RenderNode block = (RenderNode) header.getChildren().get(i);
			assertEquals(x, block.getOrigin().getX());
			assertEquals(widths[i], block.getSize().getWidth());
			assertEquals(labels[i], text(block.getChildren().get(0)));
			assertEquals(names[i], days(block));
			x += widths[i];
		}
		// Wednesday 3 to Sunday 7 January: the start block holds every day and no finish follows
		header = renderer.layoutWeeks(new IntPoint(0, 0), new DateTime(2024, 1, 3), new DateTime(2024, 1, 7), style);
		assertEquals(1, header.getChildren().size());
		assertEquals(5 * 20, ((RenderNode) header.getChildren().get(0)).getSize().getWidth());
	}

	@Test
	void wideDaysGetADayCellAndAnHourRowEach() {
		renderer.zoom = 100;
		renderer.unitWidth = 250;
		// At zoom 100 and unitWidth 250, a day is 250 px and each day adds three children. Index 3
		// is therefore the second day's cell, and index 5 is its second hour cell: 125 wide at x
		// 250 + 125 = 375, one 20-px row down.
		RenderNode header = renderer.layoutWeeks(new IntPoint(0, 0), new DateTime(2024, 1, 1), new DateTime(2024, 1, 2), style);
		assertEquals(6, header.getChildren().size());
		RenderNode day = (RenderNode) header.getChildren().get(3);
		assertEquals(new DateTime(2024, 1, 2).toDateString(), text(day));
		assertEquals(250, day.getOrigin().getX());
		RenderNode hour = (RenderNode) header.getChildren().get(5);
		assertEquals("12", text(hour));
		assertEquals(375, hour.getOrigin().getX());
		assertEquals(20, hour.getOrigin().getY());
		assertEquals(125, hour.getSize().getWidth());
	}

	@Test
	void weeksRoundToMondays() {
		DateTime monday = new DateTime(2024, 1, 8);
		// roundToWeekStart goes to the Monday strictly before the date, so a Monday steps back a
		// whole week. startOfWeek keeps a Monday as it is.
		assertEquals(new DateTime(2024, 1, 1), renderer.roundToWeekStart(monday));
		assertEquals(new DateTime(2024, 1, 1), renderer.roundToWeekStart(new DateTime(2024, 1, 7, 9, 30, 0)));
		assertEquals(monday, renderer.roundToWeekStart(new DateTime(2024, 1, 10)));
		assertEquals(monday, renderer.startOfWeek(monday));
		// nextWeekStart always moves forward: from a Sunday to the following day, and from a
		// Monday a full week on.
		assertEquals(monday, renderer.nextWeekStart(new DateTime(2024, 1, 7)));
		assertEquals(new DateTime(2024, 1, 15), renderer.nextWeekStart(monday));
		renderer.zoom = 50;
		// At zoom 50, 25 gives 12.5, and 12 is expected, so the result is rounded down.
		assertEquals(12, renderer.scaleToZoom(25));
	}
}
