/*
 * Renders the sample file with GanttRenderer and checks the laid-out pages: which days a page
 * covers, where the legend, timescale, content and filler cells sit, how the fit scales choose
 * days, and which messages bad input gives. BASELINE is read once and shared, also by
 * GanttBarTest, so tests must not change it. render asserts the first pass's result code.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.DateTime;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class GanttRendererTest {
	/**
	 * Read when the class initialises, so a read failure here fails every test that touches the
	 * class.
	 */
	static final Project BASELINE = read("../shared/data/mpp14baseline.mpp");

	static Project read(String file) {
		Project project = new Project();
		try {
			// IOException is wrapped unchecked so read can serve a static field initialiser.
			new Mpp14ProjectReader().readProject(project, new MemoryStream(Files.readAllBytes(Paths.get(file))));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return project;
	}

	private static GanttRenderer render(Project project, RenderParam param, int status) {
		GanttRenderer renderer = new GanttRenderer(project, new RenderObjectFactory(), new RenderSettings());
		assertEquals(status, renderer.render(param).getResult());
		return renderer;
	}

	private static RenderParam param(int x, int y, int width, int height, int scale) {
		RenderParam param = new RenderParam(new IntPoint(x, y), new Size(width, height));
		param.setScale(scale);
		return param;
	}

	private static PageRenderData page(GanttRenderer renderer, int index) {
		return (PageRenderData) renderer.getRenderedRows().get(index);
	}

	/** The page box's cells, in reading order. */
	private static List<Object> cells(PageRenderData page) {
		return ((RenderNode) page.getPage().getChildren().get(0)).getChildren();
	}

	private static int days(PageTableElement page) {
		// Start and finish are both counted: a finish 31 days after the start gives 32.
		return page.getFinish().subtract(page.getStart()).getDays() + 1;
	}

	private static String caption(Object cell) {
		return ((CaptionElement) ((RenderNode) cell).getChildren().get(0)).getText();
	}

	@Test
	void laysAProjectFileOutAsPagesOfElements() {
		GanttRenderer renderer = render(BASELINE, param(0, 0, 800, 600, 0), 0);
		assertEquals(1, renderer.getPageCount());
		assertEquals(1, renderer.getLegendPageCount());
		PageRenderData page = page(renderer, 0);
		assertEquals(new DateTime(2006, 8, 21), page.getPage().getStart());
		// 32 days at 20 px make the 640-wide timescale checked below.
		assertEquals(32, days(page.getPage()));
		List<Object> cells = cells(page);
		// header, timescale, 14 rows of legend cell and content (the content after the first), filler
		assertEquals(2 + 14 + 1 + 1, cells.size());
		assertEquals("Task Name", caption(cells.get(0)));
		RenderNode timescale = (RenderNode) cells.get(1);
		// The legend is 150 wide, so the timescale and content start at x 150, and 800 - 150 = 650
		// is left for content.
		assertEquals(150, timescale.getOrigin().getX());
		assertEquals(new Size(32 * 20, 40), timescale.getSize());
		assertEquals("1. Base Task", caption(cells.get(2)));
		RenderNode content = (RenderNode) cells.get(3);
		assertEquals(new Size(650, 14 * 20), content.getSize());
		assertEquals("14. Subtask B1a", caption(cells.get(16)));
		RenderNode filler = (RenderNode) cells.get(17);
		// The filler begins below the 40-px timescale and 14 rows of 20: 40 + 280 = 320.
		assertEquals(new IntPoint(0, 320), filler.getOrigin());
		// weekly grid lines on the Mondays after the first day
		for (int i = 0; i < 4; i++) {
			LineElement line = (LineElement) content.getChildren().get(i);
			// With 20-px days a week is 140 px, so line i sits at 150 + (i + 1) * 140, starting at
			// y 40 and running 280 px down, the height of the rows.
			assertEquals(new IntPoint(150 + (i + 1) * 140, 40), line.getOrigin());
			assertEquals(new Size(0, 280), line.getSize());
		}
		assertTrue(content.getChildren().get(5) instanceof SummaryBarElement);
		assertEquals(14, page.getBarBoxes().size());
		TaskBarBox base = (TaskBarBox) page.getBarBoxes().get(0);
		assertEquals("Base Task", base.getTask().getName());
		// The base task's bar starts 3 days into the page and spans 22 days of 20 px.
		assertEquals(150 + 3 * 20, base.getBounds().getX());
		assertEquals(22 * 20, base.getBounds().getWidth());
		TaskBarBox subtask = (TaskBarBox) page.getBarBoxes().get(1);
		// 60 is one 20-px row below the 40-px timescale.
		assertEquals(60, subtask.getBounds().getY());
		assertEquals(5 * 20, subtask.getBounds().getWidth());
	}

	private static TaskBarElement firstBar(PageRenderData page) {
		// Scans each cell's direct children in reading order and returns the first task bar, or
		// null.
		for (Object cell : cells(page))
			for (Object e : ((RenderNode) cell).getChildren())
				if (e instanceof TaskBarElement)
					return (TaskBarElement) e;
		return null;
	}

	private static String message(Project project, RenderParam param) {
		// The first pass must give result 1; the message is taken from a second render with the
		// same parameters.
		return render(project, param, 1).render(param).getMessage();
	}

	@Test
	void fitScalesShowTheirDaysAndBarsAreClippedAtPageEdges() {
		int[] fits = { 7, 14, 31, 28 };
		for (int scale = 1; scale <= 4; scale++)
			assertEquals(fits[scale - 1], days(page(render(BASELINE, param(0, 0, 1018, 600, scale), 0), 0).getPage()));
		// the scale drops to 50 when 31 days at the style's day width do not fit
		assertEquals(31, days(page(render(BASELINE, param(0, 0, 385, 600, 3), 0), 0).getPage()));
		// at zoom 51 the 400 - 76 left of the legend holds 10-px days: 32 of them, not 36 of 9 px
		assertEquals(32, days(page(render(BASELINE, param(0, 0, 400, 600, 3), 0), 0).getPage()));

		// At scale 1 the renderer reports 4 legend pages, and the first task bar on each page
		// carries the clip code listed in clips.
		GanttRenderer renderer = render(BASELINE, param(0, 0, 1018, 600, 1), 0);
		assertEquals(4, renderer.getLegendPageCount());
		int[] clips = { 1, 2, 2, 3 };
		for (int p = 0; p < 4; p++)
			assertEquals(clips[p], firstBar(page(renderer, p)).getClip());
		RenderParam legendOnEachPage = param(0, 0, 1018, 600, 1);
		legendOnEachPage.setLegendOnEachPage(true);
		// With the legend repeated, the second page also opens with the Task Name header.
		assertEquals("Task Name", caption(cells(page(render(BASELINE, legendOnEachPage, 0), 1)).get(0)));
	}

	@Test
	void customColumnsAndExpandedTasksMakeTheLegend() {
		GanttRenderer renderer = new GanttRenderer(BASELINE, new RenderObjectFactory(), new RenderSettings());
		renderer.setView(new ProjectView(Arrays.asList(new GanttChartColumn("Name", 100, Task::getName),
				new GanttChartColumn("Id", 40, t -> Integer.toString(t.getId())))));
		renderer.setIncludeChildren(false);
		// With UID 8 alone expanded and setIncludeChildren false, the legend is expected to show
		// the base task, task 8 and two children of it.
		com.aspose.tasks.private_.collections.ArrayList expanded = new com.aspose.tasks.private_.collections.ArrayList();
		expanded.add(Integer.valueOf(8));
		renderer.setExpandedUids(expanded);
		assertEquals(0, renderer.render(param(50, 30, 800, 600, 0)).getResult());
		List<String> texts = new ArrayList<String>();
		RenderNode content = null;
		for (Object cell : cells(page(renderer, 0))) {
			List<Object> children = ((RenderNode) cell).getChildren();
			// Cells whose first child is a caption are legend cells; the cell that opens with a
			// grid line is the content.
			if (!children.isEmpty() && children.get(0) instanceof CaptionElement)
				texts.add(caption(cell));
			else if (!children.isEmpty() && children.get(0) instanceof LineElement)
				content = (RenderNode) cell;
		}
		assertEquals(Arrays.asList("Name", "Id", "Base Task", "1", "Complex Outline Number", "8", "Subtask A", "9", "Subtask B", "12"),
				texts);
		// the content runs from the legend's right edge to the page's right edge
		assertEquals(new IntPoint(50 + 140, 30 + 40), content.getOrigin());
		assertEquals(800 - 140, content.getSize().getWidth());
	}

	@Test
	void badInputGivesErrorResults() {
		assertEquals("The project has no tasks to render.", message(new Project(), param(0, 0, 800, 600, 0)));
		String badScale = "The page is too small for the chart at this scale.";
		// At scale 0, a height of 59 or a width of 289 is too small, while the last call shows
		// that 290 wide renders.
		assertEquals(badScale, message(BASELINE, param(0, 0, 800, 59, 0)));
		assertEquals(badScale, message(BASELINE, param(0, 0, 289, 600, 0)));
		RenderParam range = param(0, 0, 800, 600, 0);
		range.setFrom(new DateTime(2006, 9, 10));
		// A To date before the From date is rejected with its own message.
		range.setTo(new DateTime(2006, 9, 1));
		assertEquals("The finish date is earlier than the start date.", message(BASELINE, range));
		render(BASELINE, param(0, 0, 290, 600, 0), 0);
	}
}
