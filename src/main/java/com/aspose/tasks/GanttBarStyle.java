/*
 * A plain holder that Mpp14BarStyleReader fills field by field; the getters return the fields as
 * set. Colours default to black, the same colour the reader gives an automatic one.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing.Color;

/**
 * How the bars of the tasks a style applies to are drawn, in GanttBar's codes: bar shape 0 full
 * height, 1 half, 2 a line; start and end shapes 0 none, 1 line, 2 pentagon, 3 triangle, 4 left
 * bracket, 5 right bracket.
 */
class GanttBarStyle {
	String name;
	/**
	 * Besides the codes above, -1 when the file gives no middle shape.
	 */
	int barShape;
	int startShape;
	int endShape;
	Color barColor = Color.BLACK;
	Color startShapeColor = Color.BLACK;
	Color endShapeColor = Color.BLACK;
	/** The task kinds the style applies to (bit n: kind n), and those whose opposite it applies to. */
	long showFor;
	long showForNot;

	public Color barColor() {
		return barColor;
	}

	public int getBarShape() {
		return barShape;
	}

	public int getStartShape() {
		return startShape;
	}

	public Color startShapeColor() {
		return startShapeColor;
	}

	public int getEndShape() {
		return endShape;
	}

	public Color endShapeColor() {
		return endShapeColor;
	}
}
