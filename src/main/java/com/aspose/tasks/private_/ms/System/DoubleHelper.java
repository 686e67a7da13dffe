package com.aspose.tasks.private_.ms.System;

import java.math.BigDecimal;

/** .NET double operations: text, NaN test, rounding. */
public final class DoubleHelper
{
	private DoubleHelper()
	{
	}

	public static boolean isNaN(double value)
	{
		return Double.isNaN(value);
	}

	/** Rounds to the nearest integer, halves to even (Convert.ToInt32). */
	public static int round(double value)
	{
		return (int) Math.rint(value);
	}

	/** The shortest round-trip text, as double.ToString(): "1", "0.25", "1E+15", "1E-05". */
	public static String toString(double value)
	{
		return Double.isFinite(value) ? toText(Double.toString(value)) : nonFinite(value);
	}

	static String nonFinite(double value)
	{
		return Double.isNaN(value) ? "NaN" : value > 0 ? "Infinity" : "-Infinity";
	}

	/** Rewrites Java's shortest digits in .NET's layout: plain for exponents -5..14, else d.dddE+XX. */
	static String toText(String javaText)
	{
		BigDecimal number = new BigDecimal(javaText).stripTrailingZeros();
		if (number.signum() == 0)
		{
			return "0";
		}
		int exponent = number.precision() - number.scale() - 1;
		if (exponent >= -5 && exponent < 15)
		{
			return number.toPlainString();
		}
		String digits = number.unscaledValue().abs().toString();
		String mantissa = digits.length() > 1 ? digits.charAt(0) + "." + digits.substring(1) : digits;
		int abs = Math.abs(exponent);
		return (number.signum() < 0 ? "-" : "") + mantissa + (exponent < 0 ? "E-" : "E+") + (abs < 10 ? "0" : "") + abs;
	}
}
