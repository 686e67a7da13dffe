/*
 * A node of the project outline tree: each task keeps a parent link and a child list, and addChild
 * joins the two. Schedule, cost and earned-value numbers are plain fields set by package code and
 * read through getters.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.TimeSpan;

/**
 * A task of a project: a node of the outline tree with its dates, costs and earned values.
 */
public class Task {
	int id;
	int uid;
	int outlineLevel;
	String name;
	DateTime start = DateTime.MIN_VALUE.copy();
	DateTime finish = DateTime.MIN_VALUE.copy();
	boolean milestone;
	int percentComplete;
	TimeSpan duration = new TimeSpan();
	double actualCost;
	double baselineCost;
	DateTime baselineStart = DateTime.MIN_VALUE.copy();
	DateTime baselineFinish = DateTime.MIN_VALUE.copy();
	/** The task's own calendar, or -1 for the project calendar. */
	int calendarUid = -1;
	Calendar calendar;
	/**
	 * Set by addChild on the parent; null for a task that was never added as a child.
	 */
	Task parentTask;
	private final ArrayList2<Task> childTasks = new ArrayList2<Task>();
	double bcws, bcwp, acwp, cv, eac, vac;

	public int getId() { return id; }
	public int getUid() { return uid; }
	public String getName() { return name; }
	public int getOutlineLevel() { return outlineLevel; }
	public DateTime getStart() { return start; }
	public DateTime getFinish() { return finish; }
	public TimeSpan getDuration() { return duration; }
	public Task getParentTask() { return parentTask; }
	public ArrayList2<Task> getChildTasks() { return childTasks; }
	/**
	 * Derived from the child list on each call, so a task becomes a summary as soon as a child is
	 * added.
	 */
	public boolean isSummary() { return childTasks.size() > 0; }
	public boolean isMilestone() { return milestone; }
	public double getBcws() { return bcws; }
	public double getBcwp() { return bcwp; }
	public double getAcwp() { return acwp; }
	public double getCv() { return cv; }
	public double getEac() { return eac; }
	public double getVac() { return vac; }

	/** Makes the task a child of this one. */
	void addChild(Task child) {
		child.parentTask = this;
		childTasks.add(child);
	}
}
