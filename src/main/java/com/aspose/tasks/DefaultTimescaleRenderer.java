/*
 * Adds only the end-of-layout step to the base timescale renderer.
 */
package com.aspose.tasks;

/**
 * The timescale layout of exported Gantt pages, with the non-working days of each page of the
 * strip shaded.
 */
class DefaultTimescaleRenderer extends TimescaleRenderer<Task> {
	DefaultTimescaleRenderer(Project prj, LayoutContext ctx, SaveOptions opt) {
		super(prj, ctx, opt);
	}

	@Override
	protected void finishLayout() {
		// Covers the current strip's first page up to pageIndex, which is excluded: strip 2, 3 per
		// strip, pageIndex 5 shades pages 3 and 4.
		for (int i = (stripNumber - 1) * pagesPerStrip; i < pageIndex; i++)
			drawNonWorkingTime(pages.getItem(i));
	}
}
