/*
 * Builds its message from the text and, when one is available, the position.
 */
package com.aspose.tasks.private_.Exceptions;

import com.aspose.tasks.private_.xml.PositionInfo;

/** An XML error; the message tells the line and position where it was found. */
public class XmlException extends RuntimeException
{
	public XmlException(PositionInfo position, String baseUri, String message)
	{
		super(position != null && position.hasLineInfo()
				? message + " Line " + position.getLineNumber() + ", position " + position.getLinePosition() + "."
				: message);
	}
}
