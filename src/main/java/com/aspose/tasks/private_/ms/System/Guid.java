/*
 * Parses a GUID string, keeps its 32 hex digits in lower case, and prints them back in the
 * hyphenated D form.
 */
package com.aspose.tasks.private_.ms.System;

import java.util.Locale;
import java.util.regex.Pattern;

/** A 128-bit identifier, read from its 32 hex digits with or without hyphens and braces. */
public class Guid
{
	/**
	 * Group 1 captures the first hyphen or nothing, and \1 repeats it, so either all four
	 * separators are hyphens or none are; mixed forms fail.
	 */
	private static final Pattern FORMAT = Pattern.compile(
		"\\{?[0-9a-fA-F]{8}(-?)[0-9a-fA-F]{4}\\1[0-9a-fA-F]{4}\\1[0-9a-fA-F]{4}\\1[0-9a-fA-F]{12}}?");

	private final String digits;

	public Guid(String value)
	{
		// The regex lets each brace appear on its own, so this test rejects a brace on one side
		// only: "{…}" passes and "{…" fails.
		if (!FORMAT.matcher(value).matches() || value.startsWith("{") != value.endsWith("}"))
			throw new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
		digits = value.replaceAll("[-{}]", "").toLowerCase(Locale.ROOT);
	}

	/** The "D" form: 8-4-4-4-12 lower-case hex digits. */
	@Override
	public String toString()
	{
		// For example, "{ABCDEF01-2345-6789-ABCD-EF0123456789}" prints as
		// "abcdef01-2345-6789-abcd-ef0123456789".
		return digits.substring(0, 8) + "-" + digits.substring(8, 12) + "-" + digits.substring(12, 16) + "-"
			+ digits.substring(16, 20) + "-" + digits.substring(20);
	}
}
