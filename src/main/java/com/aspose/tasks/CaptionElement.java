/*
 * A render element that exposes text; the example prints it for legend rows that start with one.
 */
package com.aspose.tasks;

interface CaptionElement extends RenderElement {
	String getText();
}
