/*
 * A bar element that also reports how the page edges cut it.
 */
package com.aspose.tasks;

interface TaskBarElement extends RenderElement {
	/** 0 none, 3 start cut off by the page, 1 finish cut off, 2 both. */
	int getClip();
}
