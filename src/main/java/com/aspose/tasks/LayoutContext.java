/*
 * Fixed at construction. The rows list is kept, not copied, so changes made to it elsewhere show
 * through getRows.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;

/**
 * What a page layout lays out: the chart's rows, and the width of the task table left of the
 * timescale on the first strip of pages.
 */
class LayoutContext {
	private final ArrayList2<Task> rows;
	private final int tableWidth;

	LayoutContext(ArrayList2<Task> rows, int tableWidth) {
		this.rows = rows;
		this.tableWidth = tableWidth;
	}

	public ArrayList2<Task> getRows() {
		return rows;
	}

	public int getTableWidth() {
		return tableWidth;
	}
}
