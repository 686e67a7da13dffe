/*
 * Unchecked, carrying only the message it is given.
 */
package com.aspose.tasks.private_.Exceptions;

/** An element of the wrong type for the target array. */
public class ArrayTypeMismatchException extends RuntimeException
{
	public ArrayTypeMismatchException(String message)
	{
		super(message);
	}
}
