/*
 * An immutable pair of a task and the rectangle its bar occupies.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntRect;

/**
 * Where a task's bar lies on a page.
 */
class TaskBarBox {
	private final IntRect bounds;
	private final Task task;

	public TaskBarBox(IntRect bounds, Task task) {
		this.bounds = bounds;
		this.task = task;
	}

	public IntRect getBounds() {
		return bounds;
	}

	public Task getTask() {
		return task;
	}
}
