/*
 * Makes one visitor per strategy and returns that same one on every call.
 */
package com.aspose.tasks;

class DefaultRenderStrategy implements RenderStrategy {
	private final RenderVisitor visitor = new DefaultRenderVisitor();

	@Override
	public RenderVisitor getVisitor() {
		return visitor;
	}
}
