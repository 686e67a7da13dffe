/*
 * Reports a reader's current line number and line position, and whether line info exists.
 */
package com.aspose.tasks.private_.xml;

public interface PositionInfo
{
	int getLineNumber();
	
	int getLinePosition();
	
	boolean hasLineInfo();
}
