/*
 * A render page built from page settings alone, which it wraps in new page options; it adds no
 * behaviour of its own.
 */
package com.aspose.tasks;

/**
 * A page appended to a report when its content runs past the given pages. Its text elements are
 * made by the section's factory, so the page keeps none of its own.
 */
class AdditionalPage extends RenderPage {
	public AdditionalPage(TextElementFactory factory, PageSettings pageSettings) {
		super(new PageOptions(pageSettings));
	}
}
