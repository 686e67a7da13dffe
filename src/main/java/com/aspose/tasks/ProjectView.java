/*
 * Wraps the list of legend columns a chart uses; the list is kept as passed, not copied.
 */
package com.aspose.tasks;

import java.util.List;

/**
 * The legend columns a chart shows in place of the default "Id. Name" column.
 */
class ProjectView {
	private final List<GanttChartColumn> columns;

	public ProjectView(List<GanttChartColumn> columns) {
		this.columns = columns;
	}

	public List<GanttChartColumn> getColumns() {
		return columns;
	}
}
