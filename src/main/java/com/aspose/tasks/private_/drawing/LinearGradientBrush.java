package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.paint.LinearGradientPaintBrush;
import com.aspose.tasks.private_.support.MatrixConverter;

/** A fill of the figure model that goes from one colour to another across a rectangle at an angle. */
public class LinearGradientBrush extends Brush
{
	private RectangleF rectangle;
	private Matrix transform = new Matrix();
	private final Color startColor;
	private final Color endColor;
	private final float angle;

	/** angle in degrees, clockwise from the x axis. */
	public LinearGradientBrush(RectangleF rectangle, Color startColor, Color endColor, float angle)
	{
		this.rectangle = rectangle;
		this.startColor = startColor;
		this.endColor = endColor;
		this.angle = angle;
	}

	@Override
	public int getBrushType()
	{
		return 3;
	}

	public RectangleF getRectangle()
	{
		return rectangle;
	}

	public void setRectangle(RectangleF value)
	{
		rectangle = value;
	}

	public Matrix getTransform()
	{
		return transform;
	}

	public void setTransform(Matrix value)
	{
		transform = value;
	}

	/** The description that BrushConverter turns into a drawing brush. */
	public LinearGradientPaintBrush toPaintBrush()
	{
		LinearGradientPaintBrush brush = new LinearGradientPaintBrush(rectangle.copy(),
			new com.aspose.tasks.private_.paint.Color(startColor.toArgb()), new com.aspose.tasks.private_.paint.Color(endColor.toArgb()), angle, false);
		brush.setTransform(MatrixConverter.fromMatrix(transform));
		return brush;
	}
}
