/*
 * An immutable column definition; each cell's text comes from invoking the stored function on the
 * row object.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Func;

/**
 * A report column: a title, a width in points and the text it shows for a row object.
 */
class ReportTableColumn {
	private final String name;
	private final int width;
	private final Func<Object, String> text;

	public ReportTableColumn(String name, int width, Func<Object, String> text) {
		this.name = name;
		this.width = width;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * The function runs again on every call, with nothing cached, and a null row is passed to it
	 * unchanged.
	 */
	public String getText(Object row) {
		return text.invoke(row);
	}
}
