/*
 * Implements .NET's double behaviour on Java doubles. format sends the general and round-trip
 * formats to toText, which finds the shortest digits that read back as the same value, and then to
 * localize for the culture's symbols; other formats go to DecimalFormat. tryParse builds a regex
 * from the style flags and the culture's separators, and only text that matches is normalized and
 * handed to Double.parseDouble.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

/** .NET double operations: text in a culture, parsing, NaN test, rounding. */
public final class DoubleHelper
{
	private DoubleHelper()
	{
	}

	public static boolean isNaN(double value)
	{
		return Double.isNaN(value);
	}

	/** Rounds to the nearest integer, halves to even (Convert.ToInt32); NaN and out of range throw. */
	public static int round(double value)
	{
		// rint rounds halves to even: 2.5 gives 2 and 3.5 gives 4.
		double rounded = Math.rint(value);
		// Written negated so that NaN, for which both comparisons are false, also throws.
		if (!(rounded >= Integer.MIN_VALUE && rounded <= Integer.MAX_VALUE))
		{
			throw new OverflowException("Value was either too large or too small for an Int32.");
		}
		return (int) rounded;
	}

	/**
	 * double.ToString(format, culture): null, "G" or "R" give the shortest round-trip text
	 * ("1", "0.25", "1E+15", "1E-05"); other formats are .NET custom patterns such as "0.##", whose
	 * halves round away from zero.
	 */
	public static String format(double value, String format, CultureInfo culture)
	{
		if (format == null || format.isEmpty() || format.equalsIgnoreCase("G") || format.equalsIgnoreCase("R"))
		{
			// NaN and the infinities skip toText but still pass through localize.
			return localize(Double.isFinite(value) ? toText(value, false) : nonFinite(value), culture);
		}
		DecimalFormat pattern = new DecimalFormat(format, DecimalFormatSymbols.getInstance(CultureInfo.toLocale(culture)));
		// HALF_UP rounds halves away from zero: 0.125 with "0.##" gives 0.13.
		pattern.setRoundingMode(RoundingMode.HALF_UP);
		return pattern.format(value);
	}

	/**
	 * double.TryParse(s, styles, culture, out result). Styles as .NET NumberStyles: 1 leading and
	 * 2 trailing white space, 4 leading sign, 32 decimal point, 64 thousands separators, 128
	 * exponent. On failure result[0] stays as it was and false is returned.
	 */
	public static boolean tryParse(String s, int styles, CultureInfo culture, double[] result)
	{
		if (s == null)
		{
			return false;
		}
		NumberFormatInfo info = culture.getNumberFormat();
		String text = s;
		if ((styles & 1) != 0)
		{
			// Without the white-space flags, surrounding spaces make the match below fail.
			text = text.replaceAll("^\\s+", "");
		}
		if ((styles & 2) != 0)
		{
			text = text.replaceAll("\\s+$", "");
		}
		String decimal = Pattern.quote(info.getNumberDecimalSeparator());
		// Group separators are allowed only after a first digit, and with the decimal flag the
		// text may also be a bare fraction such as ".5".
		String regex = ((styles & 4) != 0 ? "[-+]?" : "")
				+ ((styles & 64) != 0 ? "\\d[\\d" + Pattern.quote(info.getNumberGroupSeparator()) + "]*" : "\\d+")
				+ ((styles & 32) != 0 ? "(" + decimal + "\\d*)?|" + ((styles & 4) != 0 ? "[-+]?" : "") + decimal + "\\d+" : "");
		// The alternation is wrapped in parentheses so that the optional exponent applies to both
		// forms.
		regex = "(" + regex + ")" + ((styles & 128) != 0 ? "([eE][-+]?\\d+)?" : "");
		if (text.matches(regex))
		{
			// Group separators are removed first, then the decimal separator becomes '.': with ','
			// as the decimal and '.' as the group separator, "1.234,5" becomes "1234.5". In the
			// other order the new decimal point would be deleted.
			result[0] = Double.parseDouble(text.replace(info.getNumberGroupSeparator(), "")
					.replace(info.getNumberDecimalSeparator(), "."));
			return true;
		}
		// NaN and Infinity are accepted whatever the styles, but only in these English spellings.
		if (text.equals("NaN") || text.matches("[-+]?Infinity"))
		{
			result[0] = Double.parseDouble(text);
			return true;
		}
		return false;
	}

	static String nonFinite(double value)
	{
		return Double.isNaN(value) ? "NaN" : value > 0 ? "Infinity" : "-Infinity";
	}

	/** Invariant text in the culture's decimal separator and negative sign. */
	static String localize(String text, CultureInfo culture)
	{
		NumberFormatInfo info = culture.getNumberFormat();
		// Every '-' is replaced, the exponent's too, and so is every '.'.
		return text.replace("-", info.getNegativeSign()).replace(".", info.getNumberDecimalSeparator());
	}

	/**
	 * The shortest digits that read back as value (9 at most for a float, 17 for a double), laid
	 * out as .NET does: plain for exponents -4..14, else d.dddE+XX.
	 */
	static String toText(double value, boolean single)
	{
		if (value == 0)
		{
			// 1 / -0.0 is negative infinity, which tells the two zeros apart.
			return 1 / value < 0 ? "-0" : "0";
		}
		// new BigDecimal(double) holds the exact binary value, for example
		// 0.1000000000000000055511151231257827... for 0.1.
		BigDecimal exact = new BigDecimal(value);
		BigDecimal number = exact;
		// Tries 1, 2, ... digits and stops at the first rounding that converts back to the same
		// value, so 0.1 stops at one digit. 17 digits always round-trip a double, and 9 a float.
		for (int digits = 1; digits <= (single ? 9 : 17); digits++)
		{
			number = exact.round(new MathContext(digits, RoundingMode.HALF_EVEN));
			if (single ? number.floatValue() == (float) value : number.doubleValue() == value)
			{
				break;
			}
		}
		number = number.stripTrailingZeros();
		// The power of ten of the leading digit: 1234.5 has unscaled value 12345, scale 1 and
		// precision 5, so 3; 1E+15 gives 15.
		int exponent = number.precision() - number.scale() - 1;
		// Exponents -4 to 14 print plainly: 0.0001 stays "0.0001", while 0.00001 becomes "1E-05".
		if (exponent > -5 && exponent < 15)
		{
			return number.toPlainString();
		}
		String digits = number.unscaledValue().abs().toString();
		// The digits "12345" become "1.2345"; a single digit gets no point.
		String mantissa = digits.length() > 1 ? digits.charAt(0) + "." + digits.substring(1) : digits;
		int abs = Math.abs(exponent);
		// The exponent has at least two digits, as in 1E+15 and 1E-05, while 1E+300 keeps its
		// three.
		return (number.signum() < 0 ? "-" : "") + mantissa + (exponent < 0 ? "E-" : "E+") + (abs < 10 ? "0" : "") + abs;
	}
}
