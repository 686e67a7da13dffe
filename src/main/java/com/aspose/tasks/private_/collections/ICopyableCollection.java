/*
 * Lets a collection report its size and lock object, and copy its items into an Array at an index.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.ms.System.Array;

/** A collection that copies its items into an array. */
public interface ICopyableCollection<T>
{
	int size();

	Object syncRoot();

	void copyTo(Array array, int index);
}
