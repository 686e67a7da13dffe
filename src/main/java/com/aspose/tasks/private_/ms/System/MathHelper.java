/*
 * Thin wrappers over java.lang.Math under .NET names, such as ceiling for Math.ceil; sqrt and log
 * of a negative value give NaN.
 */
package com.aspose.tasks.private_.ms.System;

/** .NET Math: rounding is to even on halves, as Math.Round. */
public final class MathHelper
{
	private MathHelper()
	{
	}

	public static float abs(float value)
	{
		return Math.abs(value);
	}

	public static float max(float a, float b)
	{
		return Math.max(a, b);
	}

	public static double floor(double value)
	{
		return Math.floor(value);
	}

	public static double ceiling(double value)
	{
		return Math.ceil(value);
	}

	public static double round(double value)
	{
		// rint rounds a half to the even neighbour: 2.5 gives 2.0, 3.5 gives 4.0, and -2.5 gives
		// -2.0.
		return Math.rint(value);
	}

	public static double sqrt(double value)
	{
		return Math.sqrt(value);
	}

	public static double log(double value)
	{
		return Math.log(value);
	}
}
