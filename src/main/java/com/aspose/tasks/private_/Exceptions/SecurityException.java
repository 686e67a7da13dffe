/*
 * Unchecked, distinct from java.lang.SecurityException, and carrying the message it is given.
 */
package com.aspose.tasks.private_.Exceptions;

/** A security check failed. */
public class SecurityException extends RuntimeException
{
	public SecurityException(String message)
	{
		super(message);
	}
}
