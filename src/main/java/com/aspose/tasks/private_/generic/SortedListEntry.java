/*
 * Holds one key and one value, which only the constructors set.
 */
package com.aspose.tasks.private_.generic;

/** One key and value pair of a SortedList. */
public class SortedListEntry<TKey, TValue>
{
	private TKey key;

	private TValue value;

	/**
	 * Leaves both key and value null.
	 */
	public SortedListEntry()
	{
	}

	public SortedListEntry(TKey key, TValue value)
	{
		this.key = key;
		this.value = value;
	}

	public TKey getKey()
	{
		return this.key;
	}

	public TValue getValue()
	{
		return this.value;
	}

	public SortedListEntry<TKey, TValue> copy()
	{
		// The new entry refers to the same key and value objects, and nothing inside them is
		// copied.
		return new SortedListEntry<TKey, TValue>(this.key, this.value);
	}
}
