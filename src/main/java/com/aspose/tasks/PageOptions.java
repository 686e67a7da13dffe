/*
 * Wraps the PageSettings a report page uses, fixed at construction.
 */
package com.aspose.tasks;

/**
 * How a report page is set up.
 */
class PageOptions {
	private final PageSettings pageSettings;

	public PageOptions(PageSettings pageSettings) {
		this.pageSettings = pageSettings;
	}

	public PageSettings getPageSettings() {
		return pageSettings;
	}
}
