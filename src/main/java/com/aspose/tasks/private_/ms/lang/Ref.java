/*
 * Its one field is public and unguarded, so the caller and the callee share a single slot that
 * either one may overwrite.
 */
package com.aspose.tasks.private_.ms.lang;

/** A by-reference argument (.NET ref/out): the callee reads and replaces value. */
public final class Ref<T>
{
	public T value;

	public Ref(T value)
	{
		this.value = value;
	}
}
