/*
 * Command-line demo. It reads one project file with the MPP14 reader, renders its Gantt chart on
 * 800 x 600 pages from origin 0,0, then prints each page's date range, the legend rows whose first
 * child is a caption, and each task bar's position, width and task name. It exits with 2 for bad
 * arguments and 1 for a missing file or a failed render; other I/O errors propagate out of main.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.io.MemoryStream;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

/**
 * Reads a project file, lays its Gantt chart out on 800 x 600 pages and prints each page's rows
 * and bars.
 */
public class GanttChartExample {
	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("Usage: GanttChartExample <project file>");
			System.exit(2);
		}
		Project project = new Project();
		try {
			// The whole file is read into memory before parsing.
			new Mpp14ProjectReader().readProject(project, new MemoryStream(Files.readAllBytes(Paths.get(args[0]))));
		} catch (NoSuchFileException e) {
			System.err.println("No such project file: " + args[0]);
			System.exit(1);
		}
		GanttRenderer renderer = new GanttRenderer(project, new RenderObjectFactory(), new RenderSettings());
		IRenderResult result = renderer.render(new RenderParam(new IntPoint(0, 0), new Size(800, 600)));
		// Any status but 0 is a failure.
		if (result.getResult() != 0) {
			System.err.println(result.getMessage());
			System.exit(1);
		}
		for (Object data : renderer.getRenderedRows()) {
			PageRenderData page = (PageRenderData) data;
			// Page indexes start at 0, so the first page prints as Page 1.
			System.out.println("Page " + (page.getPageIndex() + 1) + ": " + page.getPage().getStart().toDateString() + " to "
					+ page.getPage().getFinish().toDateString());
			// The page's first child is taken as the table whose children are the rows.
			for (Object cell : ((RenderNode) page.getPage().getChildren().get(0)).getChildren()) {
				RenderNode row = (RenderNode) cell;
				// Rows with no children, or without a caption as their first child, are not
				// printed.
				if (!row.getChildren().isEmpty() && row.getChildren().get(0) instanceof CaptionElement)
					System.out.println("  row at y " + row.getOrigin().getY() + ": "
							+ ((CaptionElement) row.getChildren().get(0)).getText());
			}
			for (Object box : page.getBarBoxes()) {
				IntRect bar = ((TaskBarBox) box).getBounds();
				System.out.println("  bar at x " + bar.getX() + ", y " + bar.getY() + ", " + bar.getWidth() + " wide: "
						+ ((TaskBarBox) box).getTask().getName());
			}
		}
	}
}
