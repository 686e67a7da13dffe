/*
 * Static .NET Object members: identity equality, null-tolerant equality, and the runtime type
 * taken from the Operators cache.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.ms.lang.Operators;

import java.util.Objects;

/** The static members of .NET's Object. */
public final class ObjectHelper
{
	private ObjectHelper()
	{
	}

	public static boolean referenceEquals(Object a, Object b)
	{
		// Identity only: two equal but separate string objects give false.
		return a == b;
	}

	/** Object.Equals(a, b): both null, or a.equals(b). */
	public static boolean areEqual(Object a, Object b)
	{
		return Objects.equals(a, b);
	}

	/** The runtime type of value, as GetType(). */
	public static SystemType getType(Object value)
	{
		// value must not be null. Because Operators caches types, getType("a") and getType("b")
		// return the same instance.
		return Operators.typeOf(value.getClass());
	}
}
