/*
 * Unchecked; it holds just the message it is given.
 */
package com.aspose.tasks.private_.Exceptions;

/** A drawing operation failed. */
public class GraphicsException extends RuntimeException
{
	public GraphicsException(String message)
	{
		super(message);
	}
}
