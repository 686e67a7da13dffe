/*
 * Resource-release contract in .NET style; it does not extend AutoCloseable, so it cannot be used
 * in try-with-resources.
 */
package com.aspose.tasks.private_.ms.System;

/** An object that holds resources released by dispose(). */
public interface IDisposable
{
	void dispose();
}
