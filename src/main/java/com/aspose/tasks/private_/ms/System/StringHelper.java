/*
 * Implements the .NET string members as static methods over java.lang.String. format walks the
 * pattern once, copying text, collapsing doubled braces and handing each {…} item to formatItem.
 * formatItem splits off the alignment and format spec and turns the argument into text through
 * formatValue or toText. Floating-point values and numeric specs use the culture that is current
 * at the time of the call; other objects use toString.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.ms.System.Globalization.NumberFormats;
import com.aspose.tasks.private_.numbers.NumberFormatter;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Locale;

/**
 * The .NET string operations the translated code calls: composite formatting with {0}
 * placeholders, concatenation, comparison and substring helpers.
 */
public final class StringHelper
{
	public static final String EMPTY = "";

	private StringHelper()
	{
	}

	/** Joins the text of all parts; a null part adds nothing. */
	public static String concat(Object... parts)
	{
		StringBuilder sb = new StringBuilder();
		for (Object part : parts)
		{
			// toText turns null into "", so concat(null, 1, "a") gives "1a".
			sb.append(toText(part));
		}
		return sb.toString();
	}

	/**
	 * .NET composite formatting: {index[,alignment][:format]} is replaced by the argument's text,
	 * "{{" and "}}" stand for braces.
	 */
	public static String format(String format, Object... args)
	{
		if (format == null)
		{
			throw new ArgumentNullException("format");
		}
		StringBuilder sb = new StringBuilder(format.length() + 16);
		int length = format.length();
		for (int i = 0; i < length; i++)
		{
			char c = format.charAt(i);
			// A lone closing brace is an error; only "}}" is accepted, and it adds a single brace.
			if (c == '}')
			{
				if (i + 1 < length && format.charAt(i + 1) == '}')
				{
					i++;
				}
				else
				{
					throw new FormatException("Input string was not in a correct format.");
				}
				sb.append('}');
			}
			else if (c != '{')
			{
				sb.append(c);
			}
			else if (i + 1 < length && format.charAt(i + 1) == '{')
			{
				sb.append('{');
				i++;
			}
			else
			{
				// The item runs to the first closing brace, so a format spec cannot itself contain
				// '}'.
				int end = format.indexOf('}', i);
				if (end < 0)
				{
					throw new FormatException("Input string was not in a correct format.");
				}
				// For example, format("{{x}} {0,-4}|", 7) gives "{x} 7   |".
				sb.append(formatItem(format.substring(i + 1, end), args));
				// The loop's i++ then resumes just after the closing brace.
				i = end;
			}
		}
		return sb.toString();
	}

	private static String formatItem(String item, Object[] args)
	{
		String spec = null;
		int colon = item.indexOf(':');
		// The spec is split off before the alignment, so "0:#,##0" keeps its comma in the spec
		// instead of reading it as an alignment.
		if (colon >= 0)
		{
			spec = item.substring(colon + 1);
			item = item.substring(0, colon);
		}
		int alignment = 0;
		int comma = item.indexOf(',');
		try
		{
			if (comma >= 0)
			{
				// Any parse failure here or for the index, including the empty item from "{}",
				// becomes a FormatException in the catch below.
				alignment = Integer.parseInt(item.substring(comma + 1).trim());
				item = item.substring(0, comma);
			}
			int index = Integer.parseInt(item.trim());
			// A null args array, or an index outside it, is reported as a FormatException rather
			// than an array exception.
			if (args == null || index < 0 || index >= args.length)
			{
				throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
			}
			String text = spec == null ? toText(args[index]) : formatValue(args[index], spec);
			// Alignment is a minimum width: positive pads on the left, negative on the right. Text
			// that is already as wide or wider is left as is, so {0,3} with "12345" stays "12345".
			int pad = Math.abs(alignment) - text.length();
			if (pad <= 0)
			{
				return text;
			}
			String blanks = " ".repeat(pad);
			return alignment > 0 ? blanks + text : text + blanks;
		}
		catch (NumberFormatException e)
		{
			throw new FormatException("Input string was not in a correct format.");
		}
	}

	/** Integers take .NET's standard formats ("X2", "D4"), floating point also custom ones ("0.##"). */
	private static String formatValue(Object value, String spec)
	{
		// Boxed integers of every width take the NumberFormatter path with current-culture
		// symbols.
		if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte)
		{
			return NumberFormatter.format(spec, value, NumberFormats.getCurrentInfo());
		}
		if (value instanceof Double || value instanceof Float)
		{
			// A Float is widened to double here, so with a spec it goes through the double
			// formatter.
			return DoubleHelper.format(((Number) value).doubleValue(), spec, CultureInfo.getCurrentCulture());
		}
		// Other types ignore the spec and give their plain text.
		return toText(value);
	}

	/** The text .NET's ToString gives: "" for null, shortest round-trip text for floating point. */
	private static String toText(Object value)
	{
		if (value == null)
		{
			return EMPTY;
		}
		if (value instanceof Double)
		{
			return DoubleHelper.format((Double) value, null, CultureInfo.getCurrentCulture());
		}
		if (value instanceof Float)
		{
			// Floats go through FloatHelper rather than being widened to Double.
			return FloatHelper.toString((Float) value);
		}
		return value.toString();
	}

	public static boolean areEqual(String a, String b)
	{
		// Null equals only null; otherwise the comparison is String.equals, which is
		// case-sensitive.
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Compares like String.Compare: null sorts before any string, and ignoreCase compares without
	 * regard to case.
	 */
	public static int compare(String a, String b, boolean ignoreCase)
	{
		if (a == null || b == null)
		{
			// Two nulls are equal; otherwise the null one sorts first.
			return a == b ? 0 : a == null ? -1 : 1;
		}
		// signum reduces compareTo's char or length difference to -1, 0 or 1; the order is by
		// UTF-16 code units, not by culture.
		return Integer.signum(ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b));
	}

	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	public static boolean isNotNullOrEmpty(String s)
	{
		return !isNullOrEmpty(s);
	}

	/** Unicode normalization form C, as String.Normalize(). */
	public static String normalize(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFC);
	}

	public static String toLower(String s)
	{
		// Uses the default locale, so under a Turkish locale "I" lowers to dotless "ı"; passing
		// the invariant culture to the overload below avoids that.
		return s.toLowerCase(Locale.getDefault());
	}

	public static String toLower(String s, CultureInfo culture)
	{
		return s.toLowerCase(CultureInfo.toLocale(culture));
	}

	public static char[] toCharArray(String s)
	{
		return s.toCharArray();
	}

	public static String fromCharArray(char[] chars)
	{
		return new String(chars);
	}

	public static String fromChars(char[] chars, int start, int length)
	{
		return new String(chars, start, length);
	}

	/** One char per byte (ISO-8859-1), e.g. for 4-byte chunk tags. */
	public static String fromBytes(byte[] bytes)
	{
		// Each byte 0–255 maps to the char of the same value, so the string is as long as the
		// array and no byte is lost.
		return new String(bytes, StandardCharsets.ISO_8859_1);
	}

	public static String substring(String s, int start)
	{
		return s.substring(start);
	}

	public static String substring(String s, int start, int length)
	{
		// Takes a length, not an end index: substring("abcdef", 2, 3) gives "cde".
		return s.substring(start, start + length);
	}

	/** Everything before startIndex, as String.Remove(startIndex). */
	public static String remove(String s, int startIndex)
	{
		// remove("abcdef", 2) gives "ab".
		return s.substring(0, startIndex);
	}

	public static String replace(String s, String oldValue, String newValue)
	{
		// A null replacement deletes each match: replace("a-b", "-", null) gives "ab".
		return s.replace(oldValue, newValue == null ? EMPTY : newValue);
	}

	public static String append(String s, char c)
	{
		return s + c;
	}
}
