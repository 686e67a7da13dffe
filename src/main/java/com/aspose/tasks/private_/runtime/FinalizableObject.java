/*
 * Gives subclasses an empty public finalize to override with their own cleanup.
 */
package com.aspose.tasks.private_.runtime;

/** An object with a finalizer (.NET ~Type()), run when the collector frees it. */
public abstract class FinalizableObject
{
	@Override
	public void finalize()
	{
	}
}
