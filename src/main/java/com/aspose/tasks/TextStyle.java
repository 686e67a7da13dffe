package com.aspose.tasks;

class TextStyle {
	private final float sizeInPoints;
	private final TextFont internalFont;

	public TextStyle(String fontName, float sizeInPoints) {
		this.sizeInPoints = sizeInPoints;
		this.internalFont = new TextFont(fontName, sizeInPoints);
	}

	public float getSizeInPoints() {
		return sizeInPoints;
	}

	public TextFont getInternalFont() {
		return internalFont;
	}
}
