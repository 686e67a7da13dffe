/*
 * Pairs chart and style settings for renderers; the no-argument form uses the defaults of both.
 */
package com.aspose.tasks;

class RenderSettings implements RenderSettingsProvider {
	private ChartSettingsSource chartSettings;
	private StyleSettingsSource styleSettings;

	public RenderSettings(ChartSettingsSource chartSettings, StyleSettingsSource styleSettings) {
		this.chartSettings = chartSettings;
		this.styleSettings = styleSettings;
	}

	public RenderSettings() {
		this(new ChartSettings(), new StyleSettings());
	}

	@Override
	public ChartSettingsSource getChartSettings() {
		return chartSettings;
	}

	@Override
	public GanttStyle getStyle() {
		// Each call builds a new GanttStyle from both sources.
		return new GanttStyle(chartSettings, styleSettings);
	}
}
