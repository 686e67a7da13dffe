package com.aspose.tasks;

/**
 * Children rendered one after another; rendering stops at the first child that fails.
 */
interface SequenceElement extends RenderContainer {
}
