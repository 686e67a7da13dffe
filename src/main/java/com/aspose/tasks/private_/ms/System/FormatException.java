/*
 * Unchecked exception thrown when text such as a composite format string or a Guid does not parse;
 * as a RuntimeException, callers need not declare it.
 */
package com.aspose.tasks.private_.ms.System;

/** A string or data does not have the expected format. */
public class FormatException extends RuntimeException
{
	public FormatException()
	{
		super("One of the identified items was in an invalid format.");
	}

	public FormatException(String message)
	{
		super(message);
	}
}
