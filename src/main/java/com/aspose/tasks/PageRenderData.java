/*
 * Declares what a rendered page hands back for later use.
 */
package com.aspose.tasks;

/**
 * A rendered page, its index and the boxes of the task bars on it.
 */
interface PageRenderData {
	int getPageIndex();

	PageTableElement getPage();

	com.aspose.tasks.private_.collections.ArrayList getBarBoxes();
}
