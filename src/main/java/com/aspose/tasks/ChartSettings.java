/*
 * Default chart layout values served through ChartSettingsSource: 20-unit margins and rows,
 * 150-wide columns and two levels.
 */
package com.aspose.tasks;

class ChartSettings implements ChartSettingsSource {
	protected int topMargin = 20;
	protected int rowHeight = 20;
	protected int columnWidth = 150;
	protected int leftMargin = 20;
	protected float scale = 1.0f;
	protected String fontName = "Arial";
	protected float fontSize = 8.0f;
	protected int levelCount = 2;

	public ChartSettings() {
	}

	@Override
	public int getRowHeight() {
		return rowHeight;
	}

	@Override
	public int getColumnWidth() {
		return columnWidth;
	}

	@Override
	public int getLevelCount() {
		return levelCount;
	}

	@Override
	public int getTopMargin() {
		return topMargin;
	}

	@Override
	public int getLeftMargin() {
		return leftMargin;
	}
}
