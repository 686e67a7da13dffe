/*
 * Extends this package's ArithmeticException, not java.lang's, and uses fixed text by default.
 */
package com.aspose.tasks.private_.Exceptions;

/** An arithmetic or conversion result does not fit its type. */
public class OverflowException extends ArithmeticException
{
	public OverflowException()
	{
		super("Arithmetic operation resulted in an overflow.");
	}

	public OverflowException(String message)
	{
		super(message);
	}
}
