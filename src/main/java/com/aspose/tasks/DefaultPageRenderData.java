/*
 * Holder of one rendered page: its zero-based index, its page element and its list of task bar
 * boxes. All three are set once and returned as given, not copied, so the caller's list is the one
 * read back.
 */
package com.aspose.tasks;

class DefaultPageRenderData implements PageRenderData {
	private final int pageIndex;
	private final PageTableElement page;
	private final com.aspose.tasks.private_.collections.ArrayList barBoxes;

	public DefaultPageRenderData(int pageIndex, PageTableElement page, com.aspose.tasks.private_.collections.ArrayList barBoxes) {
		this.pageIndex = pageIndex;
		this.page = page;
		this.barBoxes = barBoxes;
	}

	@Override
	public int getPageIndex() {
		return pageIndex;
	}

	@Override
	public PageTableElement getPage() {
		return page;
	}

	@Override
	public com.aspose.tasks.private_.collections.ArrayList getBarBoxes() {
		return barBoxes;
	}
}
