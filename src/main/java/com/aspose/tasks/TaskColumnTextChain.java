/*
 * Invokes each of the column's converters in order on the same task and returns only the last
 * one's result, or null when the list is empty.
 */
package com.aspose.tasks;

import java.util.Iterator;

/**
 * Adapter that runs the column's converter list as one converter.
 */
class TaskColumnTextChain implements TaskToColumnTextConverter
{
	final GanttChartColumn column;
	TaskColumnTextChain(final GanttChartColumn column)
	{
		this.column = column;
	}
	@Override
	public String invoke(final Task t)
	{
		String r = null;
		for (Iterator<TaskToColumnTextConverter> it = this.column.converters.iterator(); it.hasNext();)
		{
			TaskToColumnTextConverter c = it.next();
			r = c.invoke(t);
		}
		return r;
	}
}
