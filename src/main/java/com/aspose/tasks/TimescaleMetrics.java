/*
 * Holds a column width and two text styles, and derives the header height from their sizes on each
 * call.
 */
package com.aspose.tasks;

/**
 * The sizes of a timescale header: columns of one width under two rows of text, each row two
 * lines of its text size high.
 */
class TimescaleMetrics {
	private final int columnWidth;
	private final TextStyle topTextStyle;
	private final TextStyle bottomTextStyle;

	TimescaleMetrics(int columnWidth, TextStyle topTextStyle, TextStyle bottomTextStyle) {
		this.columnWidth = columnWidth;
		this.topTextStyle = topTextStyle;
		this.bottomTextStyle = bottomTextStyle;
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public int getHeaderHeight() {
		// The sum of both sizes is doubled, then truncated: sizes 8.5 and 9.25 give 17.75 * 2 =
		// 35.5, so 35.
		return (int) ((topTextStyle.getSizeInPoints() + bottomTextStyle.getSizeInPoints()) * 2);
	}

	public TextStyle getTopTextStyle() {
		return topTextStyle;
	}

	public TextStyle getBottomTextStyle() {
		return bottomTextStyle;
	}
}
