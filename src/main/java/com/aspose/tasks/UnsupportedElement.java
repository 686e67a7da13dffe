package com.aspose.tasks;

/**
 * An element that a visitor has no rendering of its own for.
 */
interface UnsupportedElement {
}
