package com.aspose.tasks;

/**
 * A line from the origin to origin + size.
 */
interface LineElement extends RenderElement {
}
