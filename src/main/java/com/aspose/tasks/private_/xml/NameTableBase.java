/*
 * An abstract interning contract; addChars interns the length characters of array, starting at
 * index start.
 */
package com.aspose.tasks.private_.xml;

/**
 * Interns names, so a reader can compare them by reference.
 */
public abstract class NameTableBase
{
	public abstract String add(String name);

	public abstract String addChars(char[] array, int start, int length);

	/** The stored instance, or null when the name was never added. */
	public abstract String get(String name);
}
