package com.aspose.tasks;

/**
 * An element that holds children, such as a cell.
 */
interface RenderNode extends RenderElement, RenderContainer {
}
