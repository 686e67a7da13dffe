/*
 * Wraps one AffineTransform that every operation changes in place. The constructors, the getters
 * and copy all hand out new objects, so outside code never holds the inner transform.
 */
package com.aspose.tasks.private_.arrowhead;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.geometry.FloatPoint;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * A 3x2 affine matrix over java.awt.geom.AffineTransform. A point (x, y) maps to
 * (m11 x + m21 y + dx, m12 x + m22 y + dy). Operations take an order: 0 (prepend, the default)
 * applies the new operation to points before this matrix, 1 (append) after it.
 */
public final class Matrix
{
	private final AffineTransform transform;

	public Matrix()
	{
		transform = new AffineTransform();
	}

	public Matrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		transform = new AffineTransform(m11, m12, m21, m22, dx, dy);
	}

	public Matrix(AffineTransform transform)
	{
		// Copying means later changes to the caller's transform do not reach this matrix.
		this.transform = new AffineTransform(transform);
	}

	private void apply(AffineTransform operation, int order)
	{
		// Any order other than 1 prepends. Starting from identity, translate(5, 0) then scale(2,
		// 2) maps (1, 0) to (7, 0) with order 0, because the scale runs first, but to (12, 0) with
		// order 1.
		if (order == 1)
			transform.preConcatenate(operation);
		else
			transform.concatenate(operation);
	}

	/**
	 * Rotates by angle degrees, clockwise on a y-down surface.
	 */
	public void rotate(float angle)
	{
		// Always prepends, since no overload takes an order.
		apply(AffineTransform.getRotateInstance(Math.toRadians(angle)), 0);
	}

	public void translate(float dx, float dy)
	{
		translate(dx, dy, 0);
	}

	public void translate(float dx, float dy, int order)
	{
		apply(AffineTransform.getTranslateInstance(dx, dy), order);
	}

	public void scale(float sx, float sy)
	{
		scale(sx, sy, 0);
	}

	public void scale(float sx, float sy, int order)
	{
		apply(AffineTransform.getScaleInstance(sx, sy), order);
	}

	public void multiply(Matrix matrix)
	{
		multiply(matrix, 0);
	}

	public void multiply(Matrix matrix, int order)
	{
		// Only the argument's transform values are read; the argument itself is not changed.
		apply(matrix.transform, order);
	}

	/**
	 * A singular matrix throws ArgumentException.
	 */
	public void invert()
	{
		try
		{
			transform.invert();
		}
		catch (NoninvertibleTransformException e)
		{
			throw new ArgumentException("Matrix is not invertible.");
		}
	}

	public boolean isIdentity()
	{
		return transform.isIdentity();
	}

	/**
	 * {m11, m12, m21, m22, dx, dy}.
	 */
	public float[] getElements()
	{
		// AffineTransform's scale and shear getters give m11, m12, m21 and m22 in this order,
		// matching the six-argument constructor.
		return new float[] { (float) transform.getScaleX(), (float) transform.getShearY(), (float) transform.getShearX(),
				(float) transform.getScaleY(), (float) transform.getTranslateX(), (float) transform.getTranslateY() };
	}

	/**
	 * Maps each point in place.
	 */
	public void transformPoints(FloatPoint[] points)
	{
		// The points are packed as x, y pairs so that one transform call maps them all, with the
		// same array serving as source and destination.
		float[] coordinates = new float[points.length * 2];
		for (int i = 0; i < points.length; i++)
		{
			coordinates[2 * i] = points[i].getX();
			coordinates[2 * i + 1] = points[i].getY();
		}
		transform.transform(coordinates, 0, coordinates, 0, points.length);
		for (int i = 0; i < points.length; i++)
			new FloatPoint(coordinates[2 * i], coordinates[2 * i + 1]).copyTo(points[i]);
	}

	/**
	 * A copy of the underlying transform.
	 */
	public AffineTransform toAffineTransform()
	{
		return new AffineTransform(transform);
	}

	public Matrix copy()
	{
		// The constructor copies, so the two matrices change independently.
		return new Matrix(transform);
	}
}
