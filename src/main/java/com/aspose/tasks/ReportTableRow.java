/*
 * A mutable row holding a height, which is zero until set, and a list of text cells that callers
 * fill through getCells.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;

/**
 * A row of a report table: its height and cells. The row's index is taken in the callers' shape
 * but not kept: nothing reads it.
 */
class ReportTableRow {
	private int height;
	private final ArrayList2<TextElement> cells = new ArrayList2<TextElement>();

	public ReportTableRow(int index) {
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
	}

	/**
	 * Returns the live list, so adding to it changes the row.
	 */
	public ArrayList2<TextElement> getCells() {
		return cells;
	}
}
