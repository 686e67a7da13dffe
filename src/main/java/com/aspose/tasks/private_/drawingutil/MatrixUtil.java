/*
 * Derives scale factors from the elements of a 2D affine matrix, either per axis or as one value
 * that preserves area.
 */
package com.aspose.tasks.private_.drawingutil;

import com.aspose.tasks.private_.arrowhead.Matrix;

/**
 * Scale factors of affine matrices.
 */
public final class MatrixUtil
{
	private MatrixUtil()
	{
	}

	/**
	 * {x scale, y scale}: how much the matrix stretches a unit step along x and along y.
	 */
	public static float[] getScales(Matrix matrix)
	{
		float[] e = matrix.getElements();
		// The lengths of the images of the unit x and unit y steps. For example, elements {3, 4,
		// 0, 2, ...} give {5, 2}.
		return new float[] { (float) Math.hypot(e[0], e[1]), (float) Math.hypot(e[2], e[3]) };
	}

	/**
	 * The uniform scale that keeps areas: the square root of the determinant's magnitude of the
	 * elements {m11, m12, m21, m22, dx, dy}.
	 */
	public static float getScaleFactor(float[] elements)
	{
		// For example, {2, 0, 0, 8, ...} gives sqrt(16) = 4. abs keeps reflections, whose
		// determinants are negative, from producing NaN.
		return (float) Math.sqrt(Math.abs(elements[0] * elements[3] - elements[1] * elements[2]));
	}
}
