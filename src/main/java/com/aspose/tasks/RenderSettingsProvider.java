/*
 * Supplies the chart settings and Gantt style that a render reads.
 */
package com.aspose.tasks;

interface RenderSettingsProvider {
	ChartSettingsSource getChartSettings();

	GanttStyle getStyle();
}
