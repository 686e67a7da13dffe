/*
 * Unchecked; the no-argument form uses a fixed state message, and ObjectDisposedException extends
 * it.
 */
package com.aspose.tasks.private_.Exceptions;

/** The call is not valid in the object's current state. */
public class InvalidOperationException extends RuntimeException
{
	public InvalidOperationException()
	{
		super("Operation is not valid due to the current state of the object.");
	}

	public InvalidOperationException(String message)
	{
		super(message);
	}
}
