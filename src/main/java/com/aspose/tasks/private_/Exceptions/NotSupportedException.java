/*
 * Uses the fixed text by default, or the caller's message.
 */
package com.aspose.tasks.private_.Exceptions;

/** The operation is not supported. */
public class NotSupportedException extends RuntimeException
{
	public NotSupportedException()
	{
		super("Specified method is not supported.");
	}

	public NotSupportedException(String message)
	{
		super(message);
	}
}
