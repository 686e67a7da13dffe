package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.ms.System.StringHelper;

import java.awt.Paint;

/**
 * Defines a {@link Brush} of a single color. Brushes are used to fill graphics shapes, such as rectangles, ellipses, pies, polygons, and paths.
 *  This {@link SolidBrush} class cannot be inherited.
 * 
 */
public final class SolidBrush extends Brush {
	/**
	 * This flag says if brush can be modified - set or get its values.
	 */
	boolean modifiable = true;

	private final StrokeStyle color = new StrokeStyle();

	@Override
	protected Paint getPaint() {
		return color.toPaint();
	}

	/**
	 * Initializes a new instance of the {@link SolidBrush} class with the specified color.
	 * 
	 * @param color The {@link StrokeStyle}, representing color and other properties which define this {@link SolidBrush}.
	 */
	public SolidBrush(StrokeStyle color) {
		// The given colour is copied, so later changes to the argument do not reach this brush.
		color.copyTo(this.color);
	}

	/**
	 * Gets the {@link StrokeStyle}, representing color and other properties which define this SolidBrush.
	 */
	public StrokeStyle getColor() {
		// This returns the internal object, not a copy, so changing it changes this brush.
		return this.color;
	}

	/**
	 * Creates a deep copy of the current object.
	 * 
	 * @return Deep copy of the current object.
	 */
	@Override
	public Object deepClone() {
		if (isInvalid())
			throw new ArgumentException("Parameter is invalid.");
		StrokeStyle color = this.color.copy();
		// Only the deep clone is renamed, to its colour value in hex; a value of 255 becomes "ff".
		color.name = StringHelper.format("{0:x}", new Object[] { Integer.valueOf(color.toArgb()) });
		return new SolidBrush(color);
	}

	/**
	 * Creates the exact clone of this {@link SolidBrush} object.
	 * 
	 * @return The {@link SolidBrush} that this method creates.
	 */
	public SolidBrush cloneBrush() {
		if (isInvalid())
			throw new ArgumentException("Parameter is invalid.");
		// Unlike deepClone, this keeps whatever name copy() carries over.
		return new SolidBrush(color.copy());
	}

	@Override
	protected void checkModifiable(boolean changing) {
		// Reads (changing == false) are allowed even when the brush is not modifiable. checkState
		// runs in both cases.
		if (!modifiable && changing)
			throw new ArgumentException("This SolidBrush object can't be modified.");
		checkState();
	}
}
