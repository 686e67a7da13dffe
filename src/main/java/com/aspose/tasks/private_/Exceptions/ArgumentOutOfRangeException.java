/*
 * Takes the parameter name first, unlike ArgumentException, and swaps the two strings when passing
 * them up.
 */
package com.aspose.tasks.private_.Exceptions;

/** An argument outside its allowed range. */
public class ArgumentOutOfRangeException extends ArgumentException
{
	public ArgumentOutOfRangeException(String paramName)
	{
		this(paramName, "Specified argument was out of the range of valid values.");
	}

	public ArgumentOutOfRangeException(String paramName, String message)
	{
		super(message, paramName);
	}
}
