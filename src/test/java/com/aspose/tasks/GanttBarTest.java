/*
 * Builds GanttBar figures from the sample project's tasks and styles, and checks their pens,
 * vertices and anchor points. The project comes from GanttRendererTest.BASELINE and the styles
 * from BarStyleReaderTest, so a change to either reader shows up here. shape picks a child figure
 * of the bar, and point reads a vertex of that figure's first polyline.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.path.Polyline;
import org.junit.jupiter.api.Test;

class GanttBarTest {
	private static Task task(Project project, String name) {
		for (Task t : project.getScheduleItems())
			if (t.getName().equals(name))
				return t;
		return null;
	}

	private static Figure shape(GanttBar bar, int index) {
		return (Figure) bar.getNextFigure().getChild(index);
	}

	private static FloatPoint point(Figure figure, int index) {
		return (FloatPoint) ((Polyline) ((Path) figure.getChild(0)).getChild(0)).getPoints().get(index);
	}

	@Test
	void buildsTheBarsOfTheSampleTasksInTheirStyles() throws Exception {
		Project project = GanttRendererTest.BASELINE;
		// The box spans x 10 to 60 and y 20 to 28; the positions below are checked against these
		// edges.
		RectangleF bounds = new RectangleF(10, 20, 50, 8);

		// a task bar: the body alone, a line a third down stroked a height wide, over its box
		GanttBar bar = new GanttBar(task(project, "Subtask 1"), bounds, BarStyleReaderTest.sampleStyle("Task"));
		assertEquals(1, bar.getNextFigure().getChildCount());
		Figure body = shape(bar, 0);
		assertEquals(9f, body.getPen().getWidth());
		assertTrue(body.hasClosingSegment());
		// 20 + 8 / 3 = 22.666..., a third of the height below the top.
		assertEquals(new FloatPoint(10, 22.666666f), point(body, 0));
		assertEquals(new FloatPoint(10, 23), bar.getStartPoint());
		assertEquals(new FloatPoint(60, 23), bar.getEndPoint());
		// The anchor is the box's top-left corner, while the start and end points sit on the left
		// and right edges at y 23.
		assertEquals(new FloatPoint(10, 20), bar.getAnchorPoint());

		// a summary grows by 1, its thin body reaches under the pentagons at both ends
		GanttBar summary = new GanttBar(task(project, "Base Task"), bounds, BarStyleReaderTest.sampleStyle("Summary"));
		assertEquals(3, summary.getNextFigure().getChildCount());
		assertEquals(5.75f, shape(summary, 0).getPen().getWidth());
		// The summary ends reach 6.25 beyond the left edge and 1 beyond the right: x 3.75 and 61.
		assertEquals(new FloatPoint(3.75f, 23), summary.getStartPoint());
		assertEquals(new FloatPoint(61, 23), summary.getEndPoint());
		assertEquals(3f, shape(summary, 1).getPen().getWidth());
		// The first pentagon's first vertex lies at x -0.25, left of the box, and at y 19, one
		// above its top.
		assertEquals(new FloatPoint(-0.25f, 19), point(shape(summary, 1), 0));
		assertEquals(new FloatPoint(59, 29), point(shape(summary, 2), 2));

		// a milestone is a diamond; highlighted, an outline over it comes first
		GanttBar milestone = new GanttBar(task(project, "Complete"), new RectangleF(100, 10, 8, 8), BarStyleReaderTest.sampleStyle("Milestone"));
		assertEquals(1, milestone.getNextFigure().getChildCount());
		assertEquals(3f, shape(milestone, 0).getPen().getWidth());
		// The diamond's second vertex is 4 left of the box at x 96, at mid-height 10 + 8 / 2 = 14.
		assertEquals(new FloatPoint(96, 14), point(shape(milestone, 0), 1));
		GanttBar highlighted = new GanttBar(task(project, "Complete"), new RectangleF(100, 10, 8, 8), true, BarStyleReaderTest.sampleStyle("Milestone"));
		assertTrue(highlighted.isHighlighted());
		assertEquals(2, highlighted.getNextFigure().getChildCount());
		assertEquals(new FloatPoint(96, 14), point(shape(highlighted, 0), 1));
		// Child 0 matches the plain diamond's vertex at x 96, and child 1 reaches 2 further out,
		// to x 94.
		assertEquals(new FloatPoint(94, 14), point(shape(highlighted, 1), 1));
	}

	@Test
	void drawModesAndMarksPickTheShapes() throws Exception {
		Task task = task(GanttRendererTest.BASELINE, "Subtask 1");
		RectangleF bounds = new RectangleF(10, 20, 50, 8);
		GanttBarStyle style = new GanttBarStyle();
		style.startShape = 3;
		style.endShape = 1;
		// 1 body and start, 2 body, 3 body and end, others both
		assertEquals("2 1 2 3", new GanttBar(task, bounds, 1, false, style).getNextFigure().getChildCount() + " "
				+ new GanttBar(task, bounds, 2, false, style).getNextFigure().getChildCount() + " "
				+ new GanttBar(task, bounds, 3, false, style).getNextFigure().getChildCount() + " "
				+ new GanttBar(task, bounds, 7, false, style).getNextFigure().getChildCount());
		// With no draw mode given, the bar has a body plus both marks, so child 1 is the start
		// mark and child 2 the end mark.
		GanttBar bar = new GanttBar(task, bounds, style);
		// The start mark runs from (8, 20), 2 left of the box's top corner, down to (10, 24).
		assertEquals(new FloatPoint(8, 20), point(shape(bar, 1), 0));
		assertEquals(new FloatPoint(10, 24), point(shape(bar, 1), 1));
		assertEquals(new FloatPoint(60, 31), point(shape(bar, 2), 1));

		// marks: line 1.5, pentagon 3, triangle 2.5, brackets 1.25 opening right (4) and left (5)
		float[] widths = { 1.5f, 3f, 2.5f, 1.25f, 1.25f };
		// Draw mode 1 is body and start, so child 1 is the mark whose pen width each code is
		// checked against.
		for (int mark = 1; mark <= 5; mark++) {
			style.startShape = mark;
			assertEquals(widths[mark - 1], shape(new GanttBar(task, bounds, 1, false, style), 1).getPen().getWidth());
		}
		// Bracket code 4 starts 3 right of the left edge and code 5 starts 3 left of it, both at y
		// 19.625.
		assertEquals(new FloatPoint(13, 19.625f), point(shape(new GanttBar(task, bounds, 1, false, style(4)), 1), 0));
		assertEquals(new FloatPoint(7, 19.625f), point(shape(new GanttBar(task, bounds, 1, false, style(5)), 1), 0));
		// a mark code past 5 draws nothing; bar shape 2 is a quarter-height line
		assertEquals(1, new GanttBar(task, bounds, 1, false, style(6)).getNextFigure().getChildCount());
		GanttBarStyle line = style(0);
		line.barShape = 2;
		// 2.25 is a quarter of the 9 that a full-height body gets in the same 8-high box.
		assertEquals(2.25f, shape(new GanttBar(task, bounds, line), 0).getPen().getWidth());
	}

	private static GanttBarStyle style(int startShape) {
		GanttBarStyle style = new GanttBarStyle();
		style.startShape = startShape;
		return style;
	}
}
