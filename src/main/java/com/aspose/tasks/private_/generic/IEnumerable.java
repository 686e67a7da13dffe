/*
 * Narrows Iterable's iterator to return an IEnumerator, so for-each loops still work.
 */
package com.aspose.tasks.private_.generic;

/** A sequence that hands out enumerators; usable in for-each loops. */
public interface IEnumerable<T> extends Iterable<T>
{
	@Override
	IEnumerator<T> iterator();
}
