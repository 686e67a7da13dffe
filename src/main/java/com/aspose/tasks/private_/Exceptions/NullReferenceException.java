/*
 * Unchecked and separate from java.lang.NullPointerException; uses the fixed text by default or
 * the message it is given.
 */
package com.aspose.tasks.private_.Exceptions;

/** A null object reference was used. */
public class NullReferenceException extends RuntimeException
{
	public NullReferenceException()
	{
		super("Object reference not set to an instance of an object.");
	}

	public NullReferenceException(String message)
	{
		super(message);
	}
}
