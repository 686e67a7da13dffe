/*
 * Holds one java.lang.reflect.Field for the type model and returns it as given.
 */
package com.aspose.tasks.private_.reflection;

import java.lang.reflect.Field;

/** A field of a type, over java.lang.reflect.Field. */
public final class FieldInfo
{
	private final Field field;

	public FieldInfo(Field field)
	{
		this.field = field;
	}

	public Field getField()
	{
		return this.field;
	}
}
