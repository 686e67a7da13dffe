/*
 * Plain data joining a task and a resource, with work, cost and date fields set by package code.
 * Timephased values are held both as raw byte arrays and as decoded ValueArray objects, and the
 * work getters prefer the decoded totals when they are present. The calendar is resolved at call
 * time by trying the resource, then the task, then the parent project.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.TimeSpan;

/**
 * A resource assigned to a task, with its work, costs, baselines and timephased data.
 */
public class ResourceAssignment {
	int uid;
	/**
	 * The task and resource UIDs are kept next to the resolved task and resource objects;
	 * resolveCalendar reads only the objects, so setting a UID alone does not change its result.
	 */
	int taskUid;
	/** The resource's UID, or -1 when no resource is assigned. */
	int resourceUid = -1;
	Task task;
	Resource resource;
	/**
	 * Set through setParentProject; while it is null, resolveCalendar can return only a resource
	 * or task calendar, or null.
	 */
	private Project parentProject;
	DateTime start = DateTime.MIN_VALUE.copy();
	/** Where the remaining work starts (the start until work has been done). */
	DateTime scheduledStart = DateTime.MIN_VALUE.copy();
	DateTime finish = DateTime.MIN_VALUE.copy();
	DateTime actualStart = DateTime.MIN_VALUE.copy();
	DateTime actualFinish = DateTime.MIN_VALUE.copy();
	/** Units as a fraction: 1.0 is full time. */
	double units = 1;
	TimeSpan work = new TimeSpan();
	TimeSpan actualWork = new TimeSpan();
	TimeSpan remainingWork = new TimeSpan();
	int percentWorkComplete;
	Decimal cost = Decimal.fromInt(0);
	Decimal actualCost = Decimal.fromInt(0);
	Decimal remainingCost = Decimal.fromInt(0);
	private final ArrayList2<AssignmentBaseline> baselines = new ArrayList2<AssignmentBaseline>();
	/**
	 * Baseline byte data keyed by integer: one dictionary for values and one for the basis, each
	 * created with capacity 4.
	 */
	private final Dictionary<Integer, byte[]> baselineValueData = new Dictionary<Integer, byte[]>(4);
	private final Dictionary<Integer, byte[]> baselineBasisData = new Dictionary<Integer, byte[]>(4);
	private ArrayList2 timephasedList;
	/** The raw timephased arrays and their decoded forms. */
	byte[] costData, unitsData, proratedData;
	/**
	 * costValues and unitsValues feed getCompletedWorkSpan and getOutstandingWorkSpan: once either
	 * is non-null, its totalValue replaces actualWork or remainingWork in those getters, even if
	 * those fields were set.
	 */
	ValueArray costValues, unitsValues, proratedValues;

	public DateTime getStartValue() { return start; }
	public DateTime getScheduledStartValue() { return scheduledStart; }
	public DateTime getFinishValue() { return finish; }
	public DateTime getActualStartValue() { return actualStart; }
	public void setActualStartValue(DateTime value) { actualStart = value; }
	public DateTime getActualFinishValue() { return actualFinish; }
	public void setActualFinishValue(DateTime value) { actualFinish = value; }
	public double getUnits() { return units; }
	public TimeSpan getWorkSpan() { return work; }
	public void setWorkSpan(TimeSpan value) { work = value; }
	public TimeSpan getActualWorkSpan() { return actualWork; }
	public void setActualWorkSpan(TimeSpan value) { actualWork = value; }
	public TimeSpan getRemainingWorkSpan() { return remainingWork; }
	/** Work still to do: the total of the timephased remaining work where the file holds it. */
	public TimeSpan getOutstandingWorkSpan() { return unitsValues != null ? unitsValues.totalValue : remainingWork; }
	/** Work done: the total of the timephased actual work where the file holds it. */
	public TimeSpan getCompletedWorkSpan() { return costValues != null ? costValues.totalValue : actualWork; }
	public int getPercentWorkComplete() { return percentWorkComplete; }
	public void setPercentWorkComplete(int value) { percentWorkComplete = value; }
	public Decimal getCostAmount() { return cost; }
	public Decimal getActualCostAmount() { return actualCost; }
	public Decimal getRemainingCostAmount() { return remainingCost; }
	/**
	 * The BigDecimal reaches Decimal through its toString text; a null value throws
	 * NullPointerException before the field changes.
	 */
	public void setRemainingCostAmount(java.math.BigDecimal value) { remainingCost = new Decimal(value.toString()); }
	public ArrayList2<AssignmentBaseline> getBaselineList() { return baselines; }
	Dictionary<Integer, byte[]> getBaselineValueData() { return baselineValueData; }
	Dictionary<Integer, byte[]> getBaselineBasisData() { return baselineBasisData; }
	public ValueArray getCostValues() { return costValues; }
	public ValueArray getUnitsValues() { return unitsValues; }
	void setTimephasedList(ArrayList2 value) { timephasedList = value; }
	void setParentProject(Project value) { parentProject = value; }

	/** The calendar the assignment works on: the resource's, else the task's, else the project's. */
	public Calendar resolveCalendar() {
		// The resource's calendar wins over the task's; a resource or task that exists but has a
		// null calendar is passed over rather than returned.
		if (resource != null && resource.calendar != null)
			return resource.calendar;
		if (task != null && task.calendar != null)
			return task.calendar;
		// Returns null when neither object supplies a calendar and no parent project is set.
		return parentProject != null ? parentProject.getCalendar() : null;
	}
}
