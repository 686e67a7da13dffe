/*
 * Unchecked; the three constructors differ only in how the message is built.
 */
package com.aspose.tasks.private_.Exceptions;

/** An argument is invalid; the message names the parameter when one is given. */
public class ArgumentException extends RuntimeException
{
	public ArgumentException()
	{
		super("Value does not fall within the expected range.");
	}

	public ArgumentException(String message)
	{
		super(message);
	}

	public ArgumentException(String message, String paramName)
	{
		// A null name leaves the message alone; name x adds a newline and then "Parameter name:
		// x".
		super(paramName == null ? message : message + "\nParameter name: " + paramName);
	}
}
