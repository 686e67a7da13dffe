/*
 * A mutable integer rectangle made of a location and a size, which converts to java.awt.Rectangle.
 * copy and Clone create a new rectangle through copyTo, CloneTo overwrites a given one, and equals
 * and hashCode use all four fields.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.lang.Struct;

import java.awt.Rectangle;

/**
 * A rectangle with integer location and size.
 */
public class IntRect extends Struct {
	/**
	 * Shared mutable instance of the zero rectangle; callers take copy() to change one.
	 */
	public static IntRect Empty = new IntRect();

	private int x;

	private int y;

	private int width;

	private int height;

	public IntRect() {
	}

	public IntRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Reads the point and the size once, so later changes to either do not reach this rectangle.
	 */
	public IntRect(IntPoint location, Size size) {
		this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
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

	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		width = value;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
	}

	/**
	 * Width and height pass through unchecked, so a negative size stays negative in the AWT
	 * rectangle.
	 */
	public Rectangle toRectangle() {
		return new Rectangle(x, y, width, height);
	}

	public void copyTo(IntRect dest) {
		dest.x = x;
		dest.y = y;
		dest.width = width;
		dest.height = height;
	}

	public IntRect copy() {
		IntRect result = new IntRect();
		copyTo(result);
		return result;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((IntRect) target);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IntRect)) {
			return false;
		}
		IntRect r = (IntRect) obj;
		return r.x == x && r.y == y && r.width == width && r.height == height;
	}

	@Override
	public int hashCode() {
		// Folds the fields in the order x, y, width, height; (1, 2, 3, 4) gives ((31 + 2) * 31 +
		// 3) * 31 + 4 = 31810.
		return ((x * 31 + y) * 31 + width) * 31 + height;
	}
}
