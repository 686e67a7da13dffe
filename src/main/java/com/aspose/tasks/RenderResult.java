/*
 * Carries a render outcome: a result code, an optional message and page counts. Code 0 means
 * success, and the shown code uses 1 for errors.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.StringHelper;

class RenderResult implements IRenderResult {
	private String message;
	private int result;
	private int numberOfPages;
	private int pagesInHeight;
	private int pagesInWidth;

	public RenderResult(int result) {
		// The message defaults to empty and the page counts to zero.
		this(result, StringHelper.EMPTY);
	}

	public RenderResult(int result, String message) {
		this.result = result;
		this.message = message;
	}

	/**
	 * Only this constructor sets the page counts; the other two leave them at 0.
	 */
	public RenderResult(int result, int numberOfPages, int pagesInHeight, int pagesInWidth) {
		this.result = result;
		this.message = StringHelper.EMPTY;
		this.numberOfPages = numberOfPages;
		this.pagesInHeight = pagesInHeight;
		this.pagesInWidth = pagesInWidth;
	}

	@Override
	public int getResult() {
		return result;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public int getNumberOfPages() {
		return numberOfPages;
	}

	@Override
	public int getPagesInHeight() {
		return pagesInHeight;
	}

	@Override
	public int getPagesInWidth() {
		return pagesInWidth;
	}

}
