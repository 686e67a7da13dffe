/*
 * Plain data for a resource, filled in by package code; its work total is summed from the
 * assignment list by ResourceCalculator.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.TimeSpan;

/** A resource and the totals over its assignments. */
public class Resource {
	int uid;
	String name;
	/**
	 * Stays -1 unless a calendar UID is assigned.
	 */
	int calendarUid = -1;
	Calendar calendar;
	DateTime start = DateTime.MIN_VALUE.copy();
	DateTime finish = DateTime.MIN_VALUE.copy();
	TimeSpan work = new TimeSpan();
	final ArrayList2<ResourceAssignment> assignments = new ArrayList2<ResourceAssignment>();

	public String getName() { return name; }
	public Calendar getCalendar() { return calendar; }
	public DateTime getFinish() { return finish; }
	public TimeSpan getWork() { return work; }
}
