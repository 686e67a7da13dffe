/*
 * Splits a chart's rows into pages of a fixed A4 landscape size. layout works out rowsPerPage from
 * the page height less both margins and the header, and pagesPerStrip from the row count. It then
 * appends the pages the current strip still lacks. Each page's bounds hold the header plus its
 * share of rows. stripNumber, pageIndex and timescaleX are left for subclasses to move along.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.SizeF;

/**
 * Lays a project's chart out on exported pages (A4 landscape, in points). The pages form a grid:
 * each time strip (a run of timescale columns, numbered from 1) has one page per group of rows, so
 * the pages of strip k are pages (k - 1) * pagesPerStrip to k * pagesPerStrip - 1.
 */
abstract class PageLayout {
	private static final int MARGIN = 36;
	private static final int ROW_HEIGHT = 20;

	protected Project project;
	protected LayoutContext context;
	protected SaveOptions saveOptions;
	protected TimescaleMetrics metrics;
	protected ArrayList2<PageCell> pages = new ArrayList2<PageCell>();
	protected int stripNumber = 1;
	protected int pagesPerStrip;
	/** The page the layout is at. */
	protected int pageIndex;
	/** Where the timescale starts: right of the task table on the first strip, at the margin after. */
	protected int timescaleX;
	/** The top left of the printable area. */
	protected IntPoint pageOrigin = new IntPoint(MARGIN, MARGIN);
	/**
	 * 842 by 595 points is A4 landscape; with MARGIN 36, each page is 770 points wide.
	 */
	protected SizeF pageSize = new SizeF(842, 595);

	protected PageLayout(Project project, LayoutContext context, SaveOptions saveOptions) {
		this.project = project;
		this.context = context;
		this.saveOptions = saveOptions;
		TextStyle style = new TextStyle("Arial", 8);
		// The first argument is 16 when the timescale setting is 1, 24 when it is 10, and 40
		// otherwise; both text styles are 8 pt Arial.
		metrics = new TimescaleMetrics(saveOptions.getTimescale() == 1 ? 16 : saveOptions.getTimescale() == 10 ? 24 : 40, style, style);
		timescaleX = pageOrigin.getX() + context.getTableWidth();
	}

	/**
	 * The layout pass: makes the pages of the current strip, as many as the rows need. A measuring
	 * pass only measures.
	 */
	protected void layout(boolean measureOnly) {
		int rows = context.getRows().size();
		// Example: with a header of 40, (595 - 72 - 40) / 20 gives 24 rows per page, and 50 rows
		// need (50 + 23) / 24 = 3 pages; with no rows, one page is still made.
		int rowsPerPage = ((int) pageSize.getHeight() - 2 * MARGIN - metrics.getHeaderHeight()) / ROW_HEIGHT;
		pagesPerStrip = Math.max(1, (rows + rowsPerPage - 1) / rowsPerPage);
		// Starts after the pages this strip already has, so a repeated call adds only the missing
		// ones.
		for (int group = pages.size() - (stripNumber - 1) * pagesPerStrip; group < pagesPerStrip; group++) {
			// Only the last page is shorter; in the example above it holds 50 - 48 = 2 rows, so
			// its height is the header plus 40.
			int height = metrics.getHeaderHeight() + Math.min(rowsPerPage, rows - group * rowsPerPage) * ROW_HEIGHT;
			pages.addItem(new PageCell(new IntRect(MARGIN, MARGIN, (int) pageSize.getWidth() - 2 * MARGIN, height), new Pen(Color.BLACK)));
		}
	}
}
