/*
 * An unchecked exception, not java.lang.OutOfMemoryError, with one fixed message.
 */
package com.aspose.tasks.private_.Exceptions;

/** Not enough memory, or an object in an invalid state. */
public class OutOfMemoryException extends RuntimeException
{
	public OutOfMemoryException()
	{
		super("Out of memory.");
	}
}
