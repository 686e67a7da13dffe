/*
 * Multiplies by 72 and divides by 96; for example, 96 units give 72 points.
 */
package com.aspose.tasks.private_.common;

/** Converts drawing units (1/96 inch) to PDF points (1/72 inch). */
public class UnitConverter
{
	public static double convert(double value)
	{
		return value * 72 / 96;
	}
}
