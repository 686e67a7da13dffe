/*
 * Holds one java.lang.reflect.Constructor for the type model and returns it as given; no checks or
 * lookups happen here.
 */
package com.aspose.tasks.private_.reflection;

import java.lang.reflect.Constructor;

/** A constructor of a type, over java.lang.reflect.Constructor. */
public final class ConstructorInfo
{
	private final Constructor<?> constructor;

	public ConstructorInfo(Constructor<?> constructor)
	{
		this.constructor = constructor;
	}

	public Constructor<?> getConstructor()
	{
		return this.constructor;
	}
}
