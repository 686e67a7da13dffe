package com.aspose.tasks;

import java.util.Iterator;

/**
 * Adapter that runs the outer column's converter list as one converter.
 */
class TaskColumnTextChain implements TaskToColumnTextConverter
{
	final GanttChartColumn outer;
	TaskColumnTextChain(final GanttChartColumn outer)
	{
		this.outer = outer;
	}
	/**
	 * Every converter runs in list order, but only the last result is returned; null when the list
	 * is empty.
	 */
	@Override
	public String invoke(final Task t)
	{
		String r = null;
		for (Iterator<TaskToColumnTextConverter> it = this.outer.converters.iterator(); it.hasNext();)
		{
			TaskToColumnTextConverter c = it.next();
			r = c.invoke(t);
		}
		return r;
	}
}
