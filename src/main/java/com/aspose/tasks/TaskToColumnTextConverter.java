/*
 * A single method mapping one task to a display string.
 */
package com.aspose.tasks;

/**
 * Gives the text a legend column shows for a task.
 */
interface TaskToColumnTextConverter {
	String invoke(Task task);
}
