package com.aspose.tasks;

/**
 * Empty space in a row.
 */
interface FillerElement extends RenderElement {
}
