/*
 * An ArgumentException subtype with only a message constructor, so no parameter name is ever
 * appended.
 */
package com.aspose.tasks.private_.Exceptions;

/** An enum argument outside the enum's values. */
public class InvalidEnumArgumentException extends ArgumentException
{
	public InvalidEnumArgumentException(String message)
	{
		super(message);
	}
}
