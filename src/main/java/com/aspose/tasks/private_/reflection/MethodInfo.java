/*
 * Holds one java.lang.reflect.Method for the type model and returns it unchanged through
 * getMethod.
 */
package com.aspose.tasks.private_.reflection;

import java.lang.reflect.Method;

/** A method of a type, over java.lang.reflect.Method. */
public final class MethodInfo
{
	private final Method method;

	public MethodInfo(Method method)
	{
		this.method = method;
	}

	public Method getMethod()
	{
		return this.method;
	}
}
