/*
 * Declares adding, lookup by key and emptying, with keys kept unique under add.
 */
package com.aspose.tasks.private_.generic;

/** A map from unique keys to values. */
public interface IDictionary<TKey, TValue>
{
	void add(TKey key, TValue value);

	boolean containsKey(TKey key);

	void clear();
}
