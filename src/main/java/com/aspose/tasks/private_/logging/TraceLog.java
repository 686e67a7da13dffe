/*
 * Wraps one java.util.logging Logger, named after this class, in static methods only.
 */
package com.aspose.tasks.private_.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Diagnostic trace output, written to a java.util.logging logger. */
public final class TraceLog
{
	private static final Logger LOGGER = Logger.getLogger(TraceLog.class.getName());

	private TraceLog()
	{
	}

	public static void write(String message)
	{
		// Plain messages go out at WARNING; exceptions go out at SEVERE with their stack trace
		// attached.
		LOGGER.log(Level.WARNING, message);
	}

	public static void writeException(String message, Throwable exception)
	{
		LOGGER.log(Level.SEVERE, message, exception);
	}
}
