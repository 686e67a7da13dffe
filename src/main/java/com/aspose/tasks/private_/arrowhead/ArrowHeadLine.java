/*
 * A subtype whose constructor fills itself from a source through the inherited copyTo, passing the
 * source first and this second.
 */
package com.aspose.tasks.private_.arrowhead;

/**
 * An arrowhead of end type 1, drawn as a line arrow.
 */
public class ArrowHeadLine extends ArrowHead
{
	/**
	 * A copy of the source's values and paths.
	 */
	public ArrowHeadLine(ArrowHead source)
	{
		copyTo(source, this);
	}
}
