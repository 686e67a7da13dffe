/*
 * Both constructors use the same fixed text; the named one goes through ArgumentException to
 * append the parameter name.
 */
package com.aspose.tasks.private_.Exceptions;

/** A null argument where none is allowed. */
public class ArgumentNullException extends ArgumentException
{
	public ArgumentNullException()
	{
		super("Value cannot be null.");
	}

	public ArgumentNullException(String paramName)
	{
		super("Value cannot be null.", paramName);
	}
}
