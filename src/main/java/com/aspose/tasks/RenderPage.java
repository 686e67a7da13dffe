/*
 * Pairs one page's options with the table sections placed on it; content bounds are read through
 * the options' page settings on every call, not stored.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.geometry.RectangleF;

/**
 * A report page and the table sections laid out on it.
 */
class RenderPage {
	private final PageOptions options;
	private final ArrayList2<TableSection> tables = new ArrayList2<TableSection>();

	public RenderPage(PageOptions options) {
		this.options = options;
	}

	public PageOptions getOptions() {
		return options;
	}

	public RectangleF getContentBounds() {
		return options.getPageSettings().getContentBounds();
	}

	public void addTable(TableSection table) {
		tables.addItem(table);
	}

	/**
	 * The list itself is returned, so callers see and can change the page's tables.
	 */
	public ArrayList2<TableSection> getTables() {
		return tables;
	}
}
