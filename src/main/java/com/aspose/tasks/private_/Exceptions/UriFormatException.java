/*
 * Unchecked, carrying only the message it is given.
 */
package com.aspose.tasks.private_.Exceptions;

/** A URI is not valid. */
public class UriFormatException extends RuntimeException
{
	public UriFormatException(String message)
	{
		super(message);
	}
}
