package com.aspose.tasks.private_.ms.lang;

import com.aspose.tasks.private_.ms.System.ValueType;

/** A .NET struct: copied by value through Clone() and CloneTo(target). */
public abstract class Struct extends ValueType implements Cloneable
{
	/** A new copy of this value. */
	public abstract Object Clone();

	/** Copies this value's state into target, an instance of the same type. */
	public abstract void CloneTo(Object target);
}
