/*
 * A mutable ARGB colour packed into one int. It is built from components or from a raw value and
 * converts to an AWT Paint. copy, Clone and CloneTo carry both the packed value and the name.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.lang.Struct;

import java.awt.Color;
import java.awt.Paint;

/**
 * An ARGB colour of the device layer: alpha in the top byte, then red, green and blue.
 */
public class StrokeStyle extends Struct {
	/**
	 * No colour: all four components zero.
	 */
	public static final StrokeStyle NONE = new StrokeStyle();

	/**
	 * The colour's name; null unless a caller sets one.
	 */
	public String name;

	private int argb;

	public StrokeStyle() {
	}

	public static StrokeStyle getDefault() {
		// Returns a copy, so callers can change it without altering the shared NONE.
		return NONE.copy();
	}

	public static StrokeStyle getBlack() {
		return fromArgb(255, 0, 0, 0);
	}

	/**
	 * Each component is taken modulo 256.
	 */
	public static StrokeStyle fromArgb(int alpha, int red, int green, int blue) {
		// Masking stops an out-of-range value from spilling into the next component: fromArgb(255,
		// 256, 0, 0) gives red 0, so the result is opaque black.
		return fromValue((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF);
	}

	public static StrokeStyle fromValue(int argb) {
		StrokeStyle result = new StrokeStyle();
		result.argb = argb;
		return result;
	}

	public int toArgb() {
		return argb;
	}

	public int getAlpha() {
		// The unsigned shift keeps alpha between 0 and 255 even when the sign bit is set.
		return argb >>> 24;
	}

	public Paint toPaint() {
		return new Color(argb, true);
	}

	public void copyTo(StrokeStyle dest) {
		dest.argb = argb;
		dest.name = name;
	}

	public StrokeStyle copy() {
		StrokeStyle result = new StrokeStyle();
		copyTo(result);
		return result;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((StrokeStyle) target);
	}
}
