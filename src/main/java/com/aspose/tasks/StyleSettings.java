/*
 * Default style values served through StyleSettingsSource: 20 by 20 cells, a 20-unit margin and a
 * maximum width of 100.
 */
package com.aspose.tasks;

class StyleSettings implements StyleSettingsSource {
	protected int cellWidth = 20;
	protected int cellHeight = 20;
	protected float scale = 1.0f;
	protected String fontName = "Arial";
	protected float fontSize = 8.0f;
	protected int maxWidth = 100;
	protected int margin = 20;

	public StyleSettings() {
	}

	@Override
	public int getCellWidth() {
		return cellWidth;
	}

	@Override
	public int getCellHeight() {
		return cellHeight;
	}

	@Override
	public int getMargin() {
		return margin;
	}

	@Override
	public int getMaxWidth() {
		return maxWidth;
	}
}
