/*
 * Builds the project model from an MPP14 compound file. The record library parses the whole file
 * once in readHeader. Each later read method walks those records and copies the fields it needs
 * into new Calendar, Task, TaskLink, Resource and ResourceAssignment objects. The encoding flag,
 * the project properties and each assignment's baseline and timephased data come straight from the
 * file's own streams. readHeader must run first, because every other method reads records.
 * readResourceAssignments needs the tasks, resources and calendars already in the project, because
 * it calls updateReferences before it passes the assignments to ResourceAssignmentReader.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import java.time.DayOfWeek;
import org.mpxj.DayType;
import org.mpxj.Duration;
import org.mpxj.LocalTimeRange;
import org.mpxj.ProjectCalendar;
import org.mpxj.ProjectCalendarException;
import org.mpxj.ProjectCalendarHours;
import org.mpxj.ProjectFile;
import org.mpxj.Relation;
import org.mpxj.RelationType;
import org.mpxj.TimeUnit;

/**
 * Reads MPP14 (MS Project 2010) files. The calendars, tasks, links, resources and assignments are
 * read by the record library (org.mpxj) and turned into the project's own objects; the properties,
 * fonts and the assignments' timephased and baseline data by the project's own readers.
 */
public class Mpp14ProjectReader extends AbstractMppProjectReader {
	/**
	 * Names of the storages under the root that hold the project's and the views' Props streams;
	 * the project storage also holds the TBkndAssn storage read for assignments.
	 */
	static final String PROJECT_DIR = "   114", VIEW_DIR = "   214";
	/**
	 * Keys of two items in the root Props14 stream: the first holds a byte whose lowest bit marks
	 * an encoded file, the second holds the byte kept as encryptionCode.
	 */
	static final int PASSWORD_FLAG = 893386752, ENCRYPTION_CODE = 893386759;
	/** Var2Data keys of an assignment: baseline work and cost, timephased work arrays, baseline arrays. */
	static final int BASELINE_WORK = 16, BASELINE_COST = 32, REMAINING_WORK_ARRAY = 49, ACTUAL_WORK_ARRAY = 50,
			ACTUAL_OVERTIME_ARRAY = 51, BASELINE_WORK_ARRAY = 52, BASELINE_COST_ARRAY = 53;

	/**
	 * Everything the record library parsed from the file; set in readHeader and read by every
	 * later step.
	 */
	private ProjectFile records;

	/** Encoding, project properties and the records of the file. */
	@Override
	protected void readHeader() {
		CompoundStorage root = getRootStorage();
		VarDataReader rootProps = VarDataReader.readProps(openPlainStream(root, "Props14"));
		byte[] flag = (byte[]) rootProps.getValues().get(PASSWORD_FLAG);
		byte[] code = (byte[]) rootProps.getValues().get(ENCRYPTION_CODE);
		// Only the lowest bit of the flag's first byte counts; when an item is absent, the file
		// counts as not encoded and the code as 0.
		isEncoded = flag != null && (flag[0] & 1) != 0;
		encryptionCode = code != null ? code[0] : 0;
		projectProps = VarDataReader.readProps(openVarStream((CompoundStorage) root.getEntry(PROJECT_DIR), "Props"),
				openPlainStream((CompoundStorage) root.getEntry(VIEW_DIR), "Props"));
		try {
			// The record library opens the same compound file system again and parses all of it;
			// its checked exception is rethrown unchecked, with the original as the cause.
			records = new org.mpxj.mpp.MPPReader().read(root.getFileSystem());
		} catch (org.mpxj.MPXJException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** Base calendars. */
	@Override
	protected void readCalendarDefinitions() {
		// Only calendars without a parent are added here; readCalendars adds the rest, so base
		// calendars come ahead of derived ones when the two run in that order.
		for (ProjectCalendar c : records.getCalendars())
			if (c.getParent() == null)
				project.getCalendarList().add(toCalendar(c));
	}

	/** Calendars derived from a base calendar, such as resource calendars. */
	@Override
	protected void readCalendars() {
		for (ProjectCalendar c : records.getCalendars())
			if (c.getParent() != null)
				project.getCalendarList().add(toCalendar(c));
	}

	/**
	 * A calendar without a parent gets base UID -1, which Project.findCalendar matches to no
	 * calendar unless one has that UID.
	 */
	private static Calendar toCalendar(ProjectCalendar c) {
		Calendar result = new Calendar();
		result.uid = c.getUniqueID();
		result.name = c.getName();
		result.baseCalendarUid = c.getParent() != null ? c.getParent().getUniqueID() : -1;
		for (DayOfWeek day : DayOfWeek.values()) {
			DayType type = c.getCalendarDayType(day);
			ProjectCalendarHours hours = c.getCalendarHours(day);
			// A DEFAULT day keeps whatever entry Calendar starts with; a NON_WORKING day gets an
			// empty array and a WORKING day gets its hours.
			if (type == DayType.DEFAULT)
				continue;
			// DayOfWeek numbers Monday 1 to Sunday 7, so % 7 puts Sunday at index 0 and Saturday
			// at index 6.
			result.days[day.getValue() % 7] = toTimes(type == DayType.WORKING ? hours : null);
		}
		// Each exception gets its own times through the same conversion as a weekday; a
		// non-working exception gets an empty array.
		for (ProjectCalendarException e : c.getExpandedCalendarExceptions())
			result.exceptions.add(new Calendar.CalendarException(e.getFromDate(), e.getToDate(), toTimes(e.getWorking() ? e : null)));
		return result;
	}

	/** Minute pairs from midnight, {from, to, ...}; none for null. */
	private static int[] toTimes(ProjectCalendarHours hours) {
		// Two slots per range; null hours gives an empty array, so the loop never touches hours.
		int[] times = new int[hours != null ? hours.size() * 2 : 0];
		for (int i = 0; i < times.length; i += 2) {
			LocalTimeRange range = hours.get(i / 2);
			// Example: a range from 08:00 lasting four hours gives 28800 s / 60 = 480, then 480 +
			// 14,400,000 ms / 60000 = 720.
			times[i] = range.getStart().toSecondOfDay() / 60;
			times[i + 1] = times[i] + (int) (range.getDurationAsMilliseconds() / 60000);
		}
		return times;
	}

	@Override
	protected void readTaskProperties() {
		// the task field layout is the record library's concern
	}

	@Override
	protected Dictionary<Integer, Task> readTasks() {
		// The returned map is what buildTaskTree uses to find each task and its parent.
		Dictionary<Integer, Task> tasksByUid = new Dictionary<Integer, Task>(16);
		for (org.mpxj.Task t : records.getTasks()) {
			Task task = new Task();
			task.id = t.getID();
			task.uid = t.getUniqueID();
			task.name = t.getName();
			task.outlineLevel = t.getOutlineLevel();
			task.start = toDateTime(t.getStart());
			task.finish = toDateTime(t.getFinish());
			task.milestone = t.getMilestone();
			// A missing percent complete counts as 0; intValue drops any fraction.
			task.percentComplete = t.getPercentageComplete() == null ? 0 : t.getPercentageComplete().intValue();
			task.actualCost = toDouble(t.getActualCost());
			task.baselineCost = toDouble(t.getBaselineCost());
			task.baselineStart = toDateTime(t.getBaselineStart());
			task.baselineFinish = toDateTime(t.getBaselineFinish());
			// -1 stands for no task calendar; Project.updateReferences gives such tasks the
			// project calendar.
			task.calendarUid = t.getCalendarUniqueID() == null ? -1 : t.getCalendarUniqueID();
			// Every record task, the root included, goes into the schedule items in the records'
			// order.
			project.getScheduleItems().add(task);
			tasksByUid.add(task.uid, task);
		}
		return tasksByUid;
	}

	/** The task without a parent is the root; the others hang under their parents. */
	@Override
	protected void buildTaskTree(Dictionary<Integer, Task> tasksByUid) {
		// Children are added in the records' order, so siblings keep the file's order; each parent
		// UID is found because readTasks added every record task.
		for (org.mpxj.Task t : records.getTasks()) {
			Task task = tasksByUid.get(t.getUniqueID());
			if (t.getParentTask() == null)
				project.rootTask = task;
			else
				tasksByUid.get(t.getParentTask().getUniqueID()).addChild(task);
		}
	}

	@Override
	protected void readTaskLinks(Dictionary<Integer, Task> tasksByUid) {
		for (org.mpxj.Task t : records.getTasks()) {
			// Each relation is read only from its successor's predecessor list, so every link is
			// added once.
			for (Relation r : t.getPredecessors()) {
				TaskLink link = new TaskLink();
				link.predecessorUid = r.getPredecessorTask().getUniqueID();
				link.successorUid = r.getSuccessorTask().getUniqueID();
				RelationType type = r.getType();
				// FINISH_START, and any type not named here, becomes FS.
				link.linkType = type == RelationType.FINISH_FINISH ? TaskLink.FF : type == RelationType.START_FINISH ? TaskLink.SF
						: type == RelationType.START_START ? TaskLink.SS : TaskLink.FS;
				project.getTaskLinkList().add(link);
			}
		}
	}

	@Override
	protected void readResources() {
		for (org.mpxj.Resource r : records.getResources()) {
			Resource resource = new Resource();
			resource.uid = r.getUniqueID();
			resource.name = r.getName();
			// -1 when the resource has no calendar; findCalendar then finds none.
			resource.calendarUid = r.getCalendarUniqueID() == null ? -1 : r.getCalendarUniqueID();
			project.getResourceList().add(resource);
		}
	}

	/**
	 * Reads the assignments, then hands each one's timephased arrays and baseline data from the
	 * assignment Var2Data store to the ResourceAssignmentReader.
	 */
	@Override
	protected void readResourceAssignments(Dictionary<Integer, Task> tasksByUid) {
		for (org.mpxj.ResourceAssignment a : records.getResourceAssignments()) {
			ResourceAssignment assignment = new ResourceAssignment();
			assignment.uid = a.getUniqueID();
			assignment.taskUid = a.getTaskUniqueID();
			// -1 for an assignment without a resource, which leaves its resource null after
			// updateReferences.
			assignment.resourceUid = a.getResourceUniqueID() == null ? -1 : a.getResourceUniqueID();
			assignment.start = toDateTime(a.getStart());
			assignment.finish = toDateTime(a.getFinish());
			// The scheduled start is the resume date when there is one, else the start.
			assignment.scheduledStart = toDateTime(a.getResume() != null ? a.getResume() : a.getStart());
			assignment.actualStart = toDateTime(a.getActualStart());
			assignment.actualFinish = toDateTime(a.getActualFinish());
			// Units come as a percentage, so 100 becomes 1.0 and 50 becomes 0.5.
			assignment.units = toDouble(a.getUnits()) / 100;
			assignment.work = toTimeSpan(a.getWork());
			assignment.actualWork = toTimeSpan(a.getActualWork());
			assignment.remainingWork = toTimeSpan(a.getRemainingWork());
			assignment.percentWorkComplete = a.getPercentageWorkComplete() == null ? 0 : a.getPercentageWorkComplete().intValue();
			// The double goes through its shortest string form, so the Decimal is built from text
			// such as 0.1.
			assignment.cost = new Decimal(Double.toString(toDouble(a.getCost())));
			assignment.actualCost = new Decimal(Double.toString(toDouble(a.getActualCost())));
			project.getResourceAssignmentList().add(assignment);
		}
		// the assignments need their tasks and resources to find their calendars
		project.updateReferences();

		// The assignments' Var2Data lives in TBkndAssn under the project storage and is read
		// together with its VarMeta stream.
		CompoundStorage dir = (CompoundStorage) ((CompoundStorage) getRootStorage().getEntry(PROJECT_DIR)).getEntry("TBkndAssn");
		VarDataReader varData = VarDataReader.readVarData(openVarStream(dir, "VarMeta"), openVarStream(dir, "Var2Data"));
		ResourceAssignmentReader reader = new ResourceAssignmentReader(project);
		for (ResourceAssignment assignment : project.getResourceAssignmentList()) {
			// Items are looked up by the assignment's UID; each key constant picks one item.
			Dictionary<Integer, Object> values = varData.getValues(assignment.uid);
			byte[] work = (byte[]) values.get(BASELINE_WORK);
			// A baseline is made only when baseline work is stored; the cost and the two arrays
			// are taken only alongside it.
			if (work != null) {
				AssignmentBaseline baseline = new AssignmentBaseline();
				baseline.setWorkTimeSpan(ByteReader.readTimeSpan(work, 0));
				byte[] cost = (byte[]) values.get(BASELINE_COST);
				if (cost != null)
					baseline.setCostDecimal(new Decimal(Double.toString(ByteReader.readNumber(cost, 0) / 100)));
				assignment.getBaselineList().add(baseline);
				if (values.containsKey(BASELINE_WORK_ARRAY))
					assignment.getBaselineValueData().add(0, (byte[]) values.get(BASELINE_WORK_ARRAY));
				if (values.containsKey(BASELINE_COST_ARRAY))
					assignment.getBaselineBasisData().add(0, (byte[]) values.get(BASELINE_COST_ARRAY));
			}
			// Runs for every assignment, whether or not a baseline was made above.
			reader.readBaselines(assignment);
			// Any of the three arrays may be null when the assignment has no such item.
			reader.readAssignmentCalendars(project, assignment, (byte[]) values.get(ACTUAL_WORK_ARRAY),
					(byte[]) values.get(REMAINING_WORK_ARRAY), (byte[]) values.get(ACTUAL_OVERTIME_ARRAY));
			// Runs last, after the baselines and timephased data are attached to the assignment.
			ResourceAssignmentReader.calcAssignmentWork(assignment);
		}
	}

	@Override
	protected void readViews() {
		// views, filters, tables and groups are not used
	}

	@Override
	protected void readFilters() {
	}

	@Override
	protected void readTables() {
	}

	@Override
	protected void readGroups() {
	}

	private static DateTime toDateTime(java.time.LocalDateTime value) {
		// A null date becomes DateTime.MIN_VALUE, which Project treats as no date, for example a
		// missing baseline start.
		return value == null ? DateTime.MIN_VALUE.copy() : DateTime.fromLocalDateTime(value);
	}

	private TimeSpan toTimeSpan(Duration value) {
		if (value == null)
			return new TimeSpan();
		// The record library converts any unit to minutes, using the project's properties for
		// units such as days.
		double minutes = value.convertUnits(TimeUnit.MINUTES, records.getProjectProperties()).getDuration();
		// One minute is 600,000,000 ticks of 100 ns; for example, 8 hours = 480 minutes =
		// 288,000,000,000 ticks, rounded to the nearest tick.
		return new TimeSpan(Math.round(minutes * 600000000L));
	}

	private static double toDouble(Number value) {
		// Null becomes 0, so a missing cost or unit value reads as zero.
		return value == null ? 0 : value.doubleValue();
	}
}
