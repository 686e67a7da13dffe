/*
 * Appends the object's name to the message: message "Closed" and name "doc" give "Closed", a
 * newline, then "Object name: 'doc'."
 */
package com.aspose.tasks.private_.Exceptions;

/** A call on an object that was disposed. */
public class ObjectDisposedException extends InvalidOperationException
{
	public ObjectDisposedException(String objectName, String message)
	{
		super(message + "\nObject name: '" + objectName + "'.");
	}
}
