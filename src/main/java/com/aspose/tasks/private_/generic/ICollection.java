/*
 * Declares only the element count, which java.util collections already provide as size().
 */
package com.aspose.tasks.private_.generic;

/** A collection that knows its element count. */
public interface ICollection<T>
{
	int size();
}
