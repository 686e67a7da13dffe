/*
 * An immutable value: the constructor stores level, text and target unchanged and without checks,
 * and the getters return them as stored.
 */
package com.aspose.tasks.private_.xps;

/** An entry of the document outline: its level, its text and the name of the element it targets. */
public class OutlineEntry
{
	private final int level;
	private final String description;
	private final String target;

	public OutlineEntry(int level, String description, String target)
	{
		this.level = level;
		this.description = description;
		this.target = target;
	}

	public int getLevel()
	{
		return level;
	}

	public String getDescription()
	{
		return description;
	}

	public String getTarget()
	{
		return target;
	}
}
