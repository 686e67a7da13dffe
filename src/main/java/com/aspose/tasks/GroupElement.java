package com.aspose.tasks;

/**
 * Children rendered side by side; rendering stops at the first child that fails.
 */
interface GroupElement extends RenderContainer {
}
