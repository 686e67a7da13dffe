/*
 * Unchecked, unlike java.lang.InterruptedException, and carrying the message it is given.
 */
package com.aspose.tasks.private_.Exceptions;

/** A thread was interrupted while waiting. */
public class ThreadInterruptedException extends RuntimeException
{
	public ThreadInterruptedException(String message)
	{
		super(message);
	}
}
