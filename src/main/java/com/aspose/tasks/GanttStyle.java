/*
 * Every getter forwards to one of the two sources, reading it on each call, so later changes in a
 * source show through.
 */
package com.aspose.tasks;

/**
 * The unscaled sizes a Gantt chart is laid out with, read from chart and style settings: a day is a
 * timescale cell wide, the two header lines are a cell high each, and the legend is a column wide.
 */
class GanttStyle {
	private final ChartSettingsSource chart;
	private final StyleSettingsSource style;

	public GanttStyle(ChartSettingsSource chart, StyleSettingsSource style) {
		this.chart = chart;
		this.style = style;
	}

	public int getDayWidth() {
		return style.getCellWidth();
	}

	public int getRowHeight() {
		return chart.getRowHeight();
	}

	public int getHeaderLineHeight() {
		return style.getCellHeight();
	}

	public int getLegendWidth() {
		return chart.getColumnWidth();
	}

	/** The width a date label takes in the timescale header. */
	public int getLabelWidth() {
		// Taken from the style's maximum width.
		return style.getMaxWidth();
	}

	/** Text style of the legend rows: 0, the regular one. */
	public int getTextStyle() {
		// A constant; it reads neither source.
		return 0;
	}
}
