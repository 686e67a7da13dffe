/*
 * Holds the whole project model and the roll-up calculations a reader runs after filling the
 * lists. afterCalendarsRead links calendars and picks the project calendar. updateReferences turns
 * stored UIDs into object references, and the calc methods derive resource dates, summary and
 * project dates, and earned values. Tasks default to the project calendar in updateReferences, so
 * that method must follow afterCalendarsRead. calcEarnedValueTotals sums the leaf values that
 * calcEarnedValues writes, so it must come after it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import java.util.HashMap;

/**
 * A project: the task tree under its root task, links, resources, assignments and calendars, and
 * the calculations over them.
 */
public class Project {
	ProjectFileInfo fileInfo;
	Task rootTask;
	private final ArrayList2<Task> tasks = new ArrayList2<Task>();
	private final ArrayList2<TaskLink> taskLinks = new ArrayList2<TaskLink>();
	private final ArrayList2<Resource> resources = new ArrayList2<Resource>();
	private final ArrayList2<ResourceAssignment> assignments = new ArrayList2<ResourceAssignment>();
	private final ArrayList2<Calendar> calendars = new ArrayList2<Calendar>();
	/** The project calendar's name, from the project settings. */
	String calendarName;
	private Calendar calendar;
	/**
	 * MIN_VALUE means no status date; calcEarnedValues then uses the current time.
	 */
	DateTime statusDate = DateTime.MIN_VALUE.copy();
	private DateTime projectStart = DateTime.MIN_VALUE.copy();
	private DateTime projectFinish = DateTime.MIN_VALUE.copy();
	String title, author, company;

	public ProjectFileInfo getFileInfo() { return fileInfo; }
	public Task getRootTask() { return rootTask; }
	/** Every task, the root task included. */
	public ArrayList2<Task> getScheduleItems() { return tasks; }
	public ArrayList2<TaskLink> getTaskLinkList() { return taskLinks; }
	public ArrayList2<Resource> getResourceList() { return resources; }
	public ArrayList2<ResourceAssignment> getResourceAssignmentList() { return assignments; }
	public ArrayList2<Calendar> getCalendarList() { return calendars; }
	public Calendar getCalendar() { return calendar; }
	public DateTime getProjectStart() { return projectStart; }
	public DateTime getProjectFinish() { return projectFinish; }
	public String getTitle() { return title; }
	public String getAuthor() { return author; }
	public String getCompany() { return company; }

	/** Links each base calendar and picks the project calendar by its name, else the first. */
	void afterCalendarsRead() {
		for (Calendar c : calendars) {
			c.baseCalendar = findCalendar(c.baseCalendarUid);
			// The first calendar is taken, then replaced by the first whose name matches; for
			// example, with calendars A then B and calendarName B, A is picked and then B replaces
			// it.
			if (calendar == null || StringHelper.areEqual(c.name, calendarName) && !StringHelper.areEqual(calendar.name, calendarName))
				calendar = c;
		}
	}

	private Calendar findCalendar(int uid) {
		for (Calendar c : calendars)
			if (c.uid == uid)
				return c;
		return null;
	}

	/**
	 * Turns the UIDs the records hold into objects: task and resource calendars (the project
	 * calendar where a task has none), link ends, and each assignment's task and resource.
	 */
	void updateReferences() {
		HashMap<Integer, Task> tasksByUid = new HashMap<Integer, Task>();
		for (Task t : tasks) {
			tasksByUid.put(t.uid, t);
			// Any negative UID, such as the -1 the reader uses for none, gives the project
			// calendar, so it must already be set.
			t.calendar = t.calendarUid < 0 ? calendar : findCalendar(t.calendarUid);
		}
		HashMap<Integer, Resource> resourcesByUid = new HashMap<Integer, Resource>();
		for (Resource r : resources) {
			resourcesByUid.put(r.uid, r);
			r.calendar = findCalendar(r.calendarUid);
			// Cleared so a repeated call rebuilds each resource's assignment list instead of
			// adding the same entries twice.
			r.assignments.clear();
		}
		for (TaskLink l : taskLinks) {
			l.predecessor = tasksByUid.get(l.predecessorUid);
			l.successor = tasksByUid.get(l.successorUid);
		}
		for (ResourceAssignment a : assignments) {
			a.task = tasksByUid.get(a.taskUid);
			// An unknown UID, such as -1, leaves the reference null; only assignments with a
			// resource are listed on it.
			a.resource = resourcesByUid.get(a.resourceUid);
			a.setParentProject(this);
			if (a.resource != null)
				a.resource.assignments.add(a);
		}
	}

	/** A resource's start and finish: the earliest start and latest finish of its assignments. */
	void calcResourceStartFinish() {
		for (Resource r : resources) {
			for (int i = 0; i < r.assignments.size(); i++) {
				ResourceAssignment a = r.assignments.get(i);
				// The first assignment sets both dates and later ones only widen them; a resource
				// without assignments keeps its dates.
				if (i == 0 || DateTime.lessThan(a.start, r.start))
					r.start = a.start.copy();
				if (i == 0 || DateTime.greaterThan(a.finish, r.finish))
					r.finish = a.finish.copy();
			}
		}
	}

	/** Rolls the summary dates up from their children; the project spans its tasks. */
	void calcSchedule() {
		if (rootTask != null)
			rollUpDates(rootTask);
		for (int i = 0; i < tasks.size(); i++) {
			Task t = tasks.get(i);
			// Runs after the roll-up, so summaries already hold their children's span; with no
			// tasks, both project dates stay MIN_VALUE.
			if (i == 0 || DateTime.lessThan(t.start, projectStart))
				projectStart = t.start.copy();
			if (i == 0 || DateTime.greaterThan(t.finish, projectFinish))
				projectFinish = t.finish.copy();
		}
	}

	/**
	 * Children roll up first, so a summary sees their final dates; a summary's own dates are
	 * replaced by its first child's and then widened, while a task without children is left as
	 * read.
	 */
	private static void rollUpDates(Task summary) {
		for (int i = 0; i < summary.getChildTasks().size(); i++) {
			Task child = summary.getChildTasks().get(i);
			rollUpDates(child);
			if (i == 0 || DateTime.lessThan(child.start, summary.start))
				summary.start = child.start.copy();
			if (i == 0 || DateTime.greaterThan(child.finish, summary.finish))
				summary.finish = child.finish.copy();
		}
	}

	/**
	 * Earned values of each task without children: BCWP is the baseline cost times the percent
	 * complete, BCWS the baseline cost times the share of the baseline working time elapsed at the
	 * status date (today when none is set), ACWP the actual cost.
	 */
	void calcEarnedValues() {
		DateTime status = DateTime.areEqual(statusDate, DateTime.MIN_VALUE) ? DateTime.getNow() : statusDate;
		for (Task t : tasks) {
			if (t.isSummary())
				continue;
			t.bcwp = t.baselineCost * t.percentComplete / 100.0;
			t.bcws = t.baselineCost * elapsedShare(t, status);
			t.acwp = t.actualCost;
			setVariances(t);
		}
	}

	private static double elapsedShare(Task t, DateTime status) {
		// 0 when there is no baseline start or the status is not past it, and 1 from the baseline
		// finish on; in between, the share is working time up to the status over working time of
		// the whole baseline span, on the task's calendar or a standard one, and 0 when the span
		// has no working time.
		if (DateTime.areEqual(t.baselineStart, DateTime.MIN_VALUE) || !DateTime.greaterThan(status, t.baselineStart))
			return 0;
		if (!DateTime.lessThan(status, t.baselineFinish))
			return 1;
		Calendar c = t.calendar != null ? t.calendar : Calendar.makeStandardCalendar();
		TimeSpan whole = c.getWorkingTime(t.baselineStart, t.baselineFinish);
		return whole.getTicks() == 0 ? 0 : (double) c.getWorkingTime(t.baselineStart, status).getTicks() / whole.getTicks();
	}

	/**
	 * Example: baseline cost 1000 at 40% gives BCWP 400, half the baseline time elapsed gives BCWS
	 * 500, and with ACWP 450, CV = -50, EAC = 450 + 1000 - 400 = 1050 and VAC = -50.
	 */
	private static void setVariances(Task t) {
		t.cv = t.bcwp - t.acwp;
		t.eac = t.acwp + t.baselineCost - t.bcwp;
		t.vac = t.baselineCost - t.eac;
	}

	/** Summary tasks take the sums of their children's earned values. */
	void calcEarnedValueTotals() {
		if (rootTask != null)
			sumEarnedValues(rootTask);
	}

	private static void sumEarnedValues(Task summary) {
		// Leaves keep the values calcEarnedValues gave them.
		if (!summary.isSummary())
			return;
		// Zeroed first, so the sums replace the stored values; the summary's own baseline cost is
		// overwritten by its children's total.
		summary.bcws = summary.bcwp = summary.acwp = summary.baselineCost = 0;
		for (Task child : summary.getChildTasks()) {
			sumEarnedValues(child);
			summary.bcws += child.bcws;
			summary.bcwp += child.bcwp;
			summary.acwp += child.acwp;
			summary.baselineCost += child.baselineCost;
		}
		setVariances(summary);
	}
}
