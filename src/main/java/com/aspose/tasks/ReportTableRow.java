package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;

class ReportTableRow {
	private final int index;
	private int height;
	private final ArrayList2<TextElement> cells = new ArrayList2<TextElement>();

	public ReportTableRow(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
	}

	public ArrayList2<TextElement> getCells() {
		return cells;
	}
}
