/*
 * Four text styles, for the title, subtitle, header and cells, bundled once at construction and
 * never replaced.
 */
package com.aspose.tasks;

/**
 * The text styles of a report table.
 */
class TableStyles {
	private final TextStyle titleStyle;
	private final TextStyle subtitleStyle;
	private final TextStyle headerStyle;
	private final TextStyle cellStyle;

	/**
	 * Nothing here checks the arguments, so any of them may be null.
	 */
	public TableStyles(TextStyle titleStyle, TextStyle subtitleStyle, TextStyle headerStyle, TextStyle cellStyle) {
		this.titleStyle = titleStyle;
		this.subtitleStyle = subtitleStyle;
		this.headerStyle = headerStyle;
		this.cellStyle = cellStyle;
	}

	public TextStyle getTitleStyle() {
		return titleStyle;
	}

	public TextStyle getSubtitleStyle() {
		return subtitleStyle;
	}

	public TextStyle getHeaderStyle() {
		return headerStyle;
	}

	public TextStyle getCellStyle() {
		return cellStyle;
	}
}
