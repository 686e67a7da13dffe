package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.System.MathHelper;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.lang.Struct;

import java.awt.Dimension;

/**
 * Represents a height/width pair.
 * 
 */
public class Size extends Struct {
	/**
	 * Shared mutable instance; changing it through a setter affects every user of Size.Empty.
	 */
	public static Size Empty = new Size();

	/**
	 * Returns true if <code>a</code> and <code>b</code> have equal width and
	 * height.
	 * 
	 * @param a
	 *            - first Size object.
	 * @param b
	 *            - second Size object.
	 * @return true (if size object are equal in width and height) or false
	 *         (otherwise)
	 */
	public static boolean sameSize(final Size a, final Size b) {
		// Compares the int fields directly; neither argument may be null.
		return a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight();
	}

	/**
	 * Convert size to the SizeF struct.
	 * 
	 * @param size
	 *            - Size object.
	 * @return SizeF object.
	 */
	public static SizeF toSizeF(final Size size) {
		return new SizeF(size.getWidth(), size.getHeight());
	}

	private int width;

	private int height;

	/**
	 * Initializes a new instance of the {@code Size} class with zero width and
	 * height.
	 */
	public Size() {

	}

	/**
	 * Initializes a new instance of the {@code Size} class with the specified size.
	 * 
	 * @param width
	 *            value of width.
	 * @param height
	 *            value of height.
	 */
	public Size(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Getter for width value.
	 * 
	 * @return value of width.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Setter for width value.
	 * 
	 */
	public void setWidth(final int value) {
		this.width = value;
	}

	/**
	 * Getter for height value.
	 * 
	 * @return value of height.
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Setter for height value.
	 * 
	 */
	public void setHeight(final int value) {
		this.height = value;
	}

	@Override
	public int hashCode() {
		// XOR of the fields: equal sizes hash alike, but every square size such as 3x3 or 5x5
		// hashes to 0, and swapped pairs such as 2x5 and 5x2 collide.
		return this.width ^ this.height;
	}

	@Override
	public String toString() {
		return StringHelper.format("{{Width={0}, Height={1}}}", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)});
	}

	/**
	 * @return a zero size, if dimension is null
	 */
	public static Size fromDimension(final Dimension dimension) {
		// A null dimension maps to a zero size instead of throwing.
		if (dimension == null) {
			return new Size(0, 0);
		}
		// Dimension reports its size as doubles, so each side is rounded back to an int.
		return new Size((int) MathHelper.round(dimension.getWidth()), (int) MathHelper.round(dimension.getHeight()));
	}

	/**
	 * @return null, if size is null
	 */
	public static Dimension toDimension(final Size size) {
		// Null passes through as null, unlike fromDimension, which substitutes a zero size.
		if (size == null) {
			return null;
		} else {
			return new Dimension(size.getWidth(), size.getHeight());
		}
	}

	/**
	 * Overwrites dest in place; dest must not be null.
	 */
	public void copyTo(final Size dest) {
		dest.width = width;
		dest.height = height;
	}

	public Size copy() {
		final Size result = new Size();
		this.copyTo(result);
		return result;
	}

	public Object Clone() {
		return this.copy();
	}

	public void CloneTo(Object obj) {
		this.copyTo((Size) obj);
	}

	@Override
	public Object clone() {
		return copy();
	}

	private boolean fieldsEqual(final Size other) {
		return other.width == width && other.height == height;
	}

	@Override
	public boolean equals(final Object obj) {
		// Reference checks come before the type check, so comparing with itself returns true
		// without comparing fields.
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		} else if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		} else if (!(obj instanceof Size)) {
			return false;
		}
		return fieldsEqual((Size) obj);
	}
}
