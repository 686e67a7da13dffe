/*
 * Pairs a column title and width with a list of converters. getColumnText hands the column to a
 * new TaskColumnTextChain on every call, and the chain runs the converters for the task.
 */
package com.aspose.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A legend column: a title, an unscaled width and the converters that give a task's text. All
 * converters run; the last one's text is shown.
 */
class GanttChartColumn {
	final List<TaskToColumnTextConverter> converters;
	private final String name;
	private final int width;

	public GanttChartColumn(String name, int width, TaskToColumnTextConverter... converters) {
		this.name = name;
		this.width = width;
		// Copied into a growable list, so converters can be added after construction through the
		// package-level field.
		this.converters = new ArrayList<TaskToColumnTextConverter>(Arrays.asList(converters));
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public String getColumnText(Task task) {
		return new TaskColumnTextChain(this).invoke(task);
	}
}
