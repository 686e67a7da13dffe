/*
 * Contract for copies that can be changed without affecting the original; deepClone returns
 * Object, so callers cast the result to the concrete type.
 */
package com.aspose.tasks.private_.ms.System;

/** An object whose copy shares no mutable state with it. */
public interface IDeepCloneable
{
	Object deepClone();
}
