/*
 * Accepts .NET GC calls; suppressFinalize has an empty body, so calling it has no effect.
 */
package com.aspose.tasks.private_.ms.System;

/** .NET GC; the Java collector needs no hints, so these calls do nothing. */
public final class GC
{
	private GC()
	{
	}

	/** Tells that obj was disposed and needs no finalizer run. */
	public static void suppressFinalize(Object obj)
	{
	}
}
