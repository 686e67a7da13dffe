/*
 * A single accessor naming the visitor that rendering is dispatched to.
 */
package com.aspose.tasks;

/**
 * Chooses the visitor that elements render through.
 */
interface RenderStrategy {
	RenderVisitor getVisitor();
}
