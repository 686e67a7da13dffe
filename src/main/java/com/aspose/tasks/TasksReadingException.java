/*
 * Unchecked, so callers need not declare it; the log text is stored as given and may be null.
 */
package com.aspose.tasks;

/** A project file could not be read; carries the reading log up to the failure. */
public class TasksReadingException extends RuntimeException {
	private final String logText;

	public TasksReadingException(String message, Throwable cause, String logText) {
		super(message, cause);
		this.logText = logText;
	}

	public String getLogText() { return logText; }
}
