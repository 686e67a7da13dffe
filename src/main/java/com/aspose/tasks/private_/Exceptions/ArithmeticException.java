/*
 * Unchecked, with only a message constructor; OverflowException builds on it.
 */
package com.aspose.tasks.private_.Exceptions;

/** An arithmetic error (the .NET one; shadows java.lang.ArithmeticException). */
public class ArithmeticException extends RuntimeException
{
	public ArithmeticException(String message)
	{
		super(message);
	}
}
