/*
 * A mutable title and a subtitle; both start null, and the subtitle has no setter.
 */
package com.aspose.tasks;

/**
 * Title and subtitle above a report table; either may be empty.
 */
class TableHeading {
	private String title;
	private String subtitle;

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		title = value;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
