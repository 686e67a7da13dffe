/*
 * A mutable float point value. It is copied through copyTo, copy and Struct's Clone and CloneTo,
 * and two points are equal when both coordinates compare equal with ==.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.lang.Struct;

/**
 * A point with float coordinates.
 */
public class FloatPoint extends Struct {
	/**
	 * Shared mutable instance of the point (0, 0); callers take copy() to change one.
	 */
	public static FloatPoint EMPTY = new FloatPoint();

	private float x;

	private float y;

	/**
	 * Starts at (0, 0).
	 */
	public FloatPoint() {
	}

	public FloatPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Exact float comparison of both coordinates.
	 */
	public static boolean areEqual(FloatPoint a, FloatPoint b) {
		return a.x == b.x && a.y == b.y;
	}

	public void copyTo(FloatPoint dest) {
		// dest must be non-null, and its coordinates are overwritten in place.
		dest.x = x;
		dest.y = y;
	}

	public FloatPoint copy() {
		FloatPoint result = new FloatPoint();
		copyTo(result);
		return result;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		// A target of another type throws ClassCastException.
		copyTo((FloatPoint) target);
	}

	@Override
	public boolean equals(Object obj) {
		// An instance of a subclass with the same coordinates also counts as equal.
		return obj instanceof FloatPoint && areEqual(this, (FloatPoint) obj);
	}

	@Override
	public int hashCode() {
		// Multiplying x's hash by 31 makes (1, 2) and (2, 1) hash differently in most cases.
		return Float.hashCode(x) * 31 + Float.hashCode(y);
	}
}
