/*
 * GanttStyle takes its row height and legend width from here.
 */
package com.aspose.tasks;

/**
 * Chart layout sizes, unscaled.
 */
interface ChartSettingsSource {
	int getRowHeight();

	int getColumnWidth();

	int getLevelCount();

	int getTopMargin();

	int getLeftMargin();
}
