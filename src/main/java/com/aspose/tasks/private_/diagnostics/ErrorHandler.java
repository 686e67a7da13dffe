/*
 * Raises AssertionError for failed checks and sends messages and throwables to TraceLog.
 * reportException uses an ErrorLevel to decide how much of a throwable is written.
 */
package com.aspose.tasks.private_.diagnostics;

import com.aspose.tasks.private_.logging.TraceLog;

public class ErrorHandler {
	
	private static boolean errorReportingEnabled = true;

	private static int nestingDepth = 0;

	private static int suppressedCount = 0;

	public static void assertTrue(boolean condition) {
		if (!condition)
			throw new AssertionError();
	}

	public static void assertTrueWithMessage(boolean condition, String message) {
		if (!condition)
			throw new AssertionError(message);
	}

	public static void fail(String message) {
		throw new AssertionError(message);
	}

	public static void logMessage(String message) {
		logError(message);
	}

	public static void logError(String str) {
		TraceLog.write(str);
	}

	/**
	 * This is the level report uses. Full passes the throwable object along with its text.
	 */
	private static ErrorLevel defaultLevel = ErrorLevel.Full;

	public static void reportException(Throwable paramException, ErrorLevel parErrorLevel) {
		// None falls through to default, so nothing is logged. Message writes only the throwable's
		// toString, without the object itself.
		switch (parErrorLevel) {
		case Message:
			logError(paramException.toString());
			break;

		case Full:
			TraceLog.writeException(paramException.toString(), paramException);
			break;

		default:
			break;
		}
	}

	public static void report(Throwable paramException) {
		reportException(paramException, defaultLevel);
	}

	public enum ErrorLevel {
		None, Message, Full;
		public static ErrorLevel[] allLevels()
        {
            // Returns the constants in declaration order as a separate array from the one values
            // produced.
            return values().clone();
        }

	}
}
