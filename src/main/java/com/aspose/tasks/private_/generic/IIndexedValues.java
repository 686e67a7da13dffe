/*
 * Adds reads by position and a count to an enumerable sequence.
 */
package com.aspose.tasks.private_.generic;

/** Values read by position, in order. */
public interface IIndexedValues<TValue> extends IEnumerable<TValue>
{
	TValue getValueAt(int index);

	int size();
}
