/*
 * Unchecked, unrelated to java.lang.IndexOutOfBoundsException, and carrying only the message it is
 * given.
 */
package com.aspose.tasks.private_.Exceptions;

/** An index outside the bounds of an array. */
public class IndexOutOfRangeException extends RuntimeException
{
	public IndexOutOfRangeException(String message)
	{
		super(message);
	}
}
