/*
 * A mutable value holding two int coordinates. copy and Clone build a new point through copyTo,
 * and CloneTo writes into an existing one. equals and hashCode both use x and y, so equal points
 * hash alike.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.lang.Struct;

/**
 * A point with integer coordinates.
 */
public class IntPoint extends Struct {
	/**
	 * Shared mutable instance of the point (0, 0); callers take copy() to change one.
	 */
	public static IntPoint Empty = new IntPoint();

	private int x;

	private int y;

	public IntPoint() {
	}

	public IntPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public void setX(int value) {
		x = value;
	}

	public int getY() {
		return y;
	}

	public void setY(int value) {
		y = value;
	}

	public static FloatPoint toFloatPoint(IntPoint point) {
		return new FloatPoint(point.x, point.y);
	}

	public void copyTo(IntPoint dest) {
		dest.x = x;
		dest.y = y;
	}

	public IntPoint copy() {
		IntPoint result = new IntPoint();
		copyTo(result);
		return result;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((IntPoint) target);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof IntPoint && ((IntPoint) obj).x == x && ((IntPoint) obj).y == y;
	}

	@Override
	public int hashCode() {
		// The hash of (2, 3) is 2 * 31 + 3 = 65; equal points always get equal hashes.
		return x * 31 + y;
	}
}
