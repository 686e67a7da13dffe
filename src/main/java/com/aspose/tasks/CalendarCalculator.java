/*
 * Sets durations task by task. A task without a calendar is measured on a new standard calendar
 * each call, so Monday 8:00 to Tuesday 17:00 gives 16 hours.
 */
package com.aspose.tasks;

/** Sets a task's duration: the working time from its start to its finish on its calendar. */
class CalendarCalculator implements java.util.function.Consumer<Task> {
	@Override
	public void accept(Task t) {
		Calendar c = t.calendar != null ? t.calendar : Calendar.makeStandardCalendar();
		t.duration = c.getWorkingTime(t.start, t.finish);
	}
}
