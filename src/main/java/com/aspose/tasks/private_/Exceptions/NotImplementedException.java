/*
 * Has only a no-argument constructor, so its message is always the fixed text.
 */
package com.aspose.tasks.private_.Exceptions;

/** The operation is not implemented. */
public class NotImplementedException extends RuntimeException
{
	public NotImplementedException()
	{
		super("The method or operation is not implemented.");
	}
}
