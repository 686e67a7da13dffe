package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.FloatHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.ms.lang.Struct;

/**
 * Stores a width and a height as a pair of floating-point numbers.
 */
public class SizeF extends Struct {
	private float width;

	private float height;

	/**
	 * A size with zero width and height.
	 */
	public static SizeF empty = new SizeF();

	/**
	 * Initializes a new instance of the {@link SizeF} class
	 */
	public SizeF() {
	}

	/**
	 * Initializes a new instance of the {@link SizeF} class
	 * 
	 * @param width  The {@link SizeF}.Width property value.
	 * @param height The {@link SizeF}.Height property value.
	 */
	public SizeF(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Gets value of the width.
	 */
	public float getWidth() {
		return width;
	}

	/**
	 * Sets value of the width.
	 */
	public void setWidth(float value) {
		width = value;
	}

	/**
	 * Gets value of the height.
	 */
	public float getHeight() {
		return height;
	}

	/**
	 * Sets value of the height.
	 */
	public void setHeight(float value) {
		height = value;
	}

	/**
	 * Returns a hash code for the current {@link SizeF}.
	 * 
	 * @return A hash code for the current {@link SizeF}.
	 */
	@Override
	public int hashCode() {
		// Each float is cut toward zero before the XOR, so 3.7 x 2.2 gives 3 ^ 2 = 1, and any
		// square size such as 5 x 5 gives 0.
		return ((int) width) ^ ((int) height);
	}

	/**
	 * Returns a string describing the width and height of this instance.
	 * 
	 * @return A System.String with the width and height.
	 */
	@Override
	public String toString() {
		// Numbers are formatted with the default culture, so the text can differ between machines.
		return StringHelper.format("{{Width={0}, Height={1}}}",
				new Object[] { FloatHelper.format(width, CultureInfo.getDefaultCulture()),
						FloatHelper.format(height, CultureInfo.getDefaultCulture()) });
	}

	/**
	 * Both fields of dest are overwritten, and dest must not be null.
	 */
	public void copyTo(SizeF dest) {
		dest.width = this.width;
		dest.height = this.height;
	}

	public SizeF copy() {
		SizeF dest = new SizeF();
		this.copyTo(dest);
		return dest;
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	private boolean valueEquals(SizeF other) {
		// Float == means a NaN width or height never equals anything, and 0.0f equals -0.0f.
		return other.width == this.width && other.height == this.height;
	}

	/**
	 * The equality operator
	 */
	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		// Subclasses of SizeF pass this check and are compared by width and height only.
		if (!(obj instanceof SizeF))
			return false;
		return valueEquals((SizeF) obj);
	}

	/**
	 * Returns a copy of this size.
	 */
	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object dest) {
		copyTo((SizeF) dest);
	}
}
