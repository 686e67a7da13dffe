package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.lang.Struct;

import java.awt.Color;
import java.awt.Paint;

/**
 * An ARGB colour of the device layer: alpha in the top byte, then red, green and blue.
 */
public class DrawingColor extends Struct {
	/**
	 * No colour: all four components zero.
	 */
	public static final DrawingColor NONE = new DrawingColor();

	/**
	 * The colour's name; null unless a caller sets one.
	 */
	public String name;

	private int argb;

	public DrawingColor() {
	}

	public static DrawingColor getDefault() {
		return NONE.copy();
	}

	public static DrawingColor getBlack() {
		return fromArgb(255, 0, 0, 0);
	}

	/**
	 * Each component is taken modulo 256.
	 */
	public static DrawingColor fromArgb(int alpha, int red, int green, int blue) {
		return fromValue((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF);
	}

	public static DrawingColor fromValue(int argb) {
		DrawingColor result = new DrawingColor();
		result.argb = argb;
		return result;
	}

	public int toArgb() {
		return argb;
	}

	public int getAlpha() {
		return argb >>> 24;
	}

	public Paint toPaint() {
		return new Color(argb, true);
	}

	public void copyTo(DrawingColor dest) {
		dest.argb = argb;
		dest.name = name;
	}

	public DrawingColor copy() {
		DrawingColor result = new DrawingColor();
		copyTo(result);
		return result;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((DrawingColor) target);
	}
}
