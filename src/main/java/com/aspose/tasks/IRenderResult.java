/*
 * A layout's outcome: a status, its message, and the page count, also given as pages in height and
 * in width.
 */
package com.aspose.tasks;

/**
 * Status 0 is success; any other status carries a message.
 */
interface IRenderResult {
	int getResult();

	String getMessage();

	int getNumberOfPages();

	int getPagesInHeight();

	int getPagesInWidth();
}
