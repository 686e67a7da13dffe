/*
 * Turns an enum class and a numeric value into its registered name through Enum.lookup.
 */
package com.aspose.tasks.private_.ms.System;

/** Name lookups in the enum registry (Enum). */
public final class EnumHelper
{
	private EnumHelper()
	{
	}

	/** The name registered for value in enumType, or null when none is (Enum.GetName). */
	public static String getName(Class<?> enumType, long value)
	{
		// Throws ArgumentException when enumType never registered, which is distinct from the null
		// returned for an unnamed value.
		return Enum.lookup(enumType).getName(value);
	}
}
