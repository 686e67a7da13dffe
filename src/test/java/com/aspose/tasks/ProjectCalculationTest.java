/*
 * Exercises scheduling arithmetic on hand-built objects: adding working time on the standard
 * calendar, filling a derived calendar's unset days from its base, and rolling up summary dates
 * and earned values over two tasks. The last test shows the call order the calculation needs:
 * updateReferences, the calendar calculator, calcSchedule, calcEarnedValues, then
 * calcEarnedValueTotals.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import org.junit.jupiter.api.Test;

class ProjectCalculationTest {
	/**
	 * One hour in the 100-nanosecond ticks that TimeSpan counts: 3600 × 10^7.
	 */
	private static final long HOUR = 36000000000L;

	@Test
	void addWorkingTimeSnapsToTheNextStartUnlessLastOrEmpty() {
		Calendar c = Calendar.makeStandardCalendar();
		DateTime friday = new DateTime(2006, 9, 8, 13, 0, 0);
		TimeSpan eight = new TimeSpan(8 * HOUR);
		// Friday 13:00 to 17:00 uses four of the eight hours, and Monday 8:00 to 12:00 uses the
		// rest. With both flags false the end moves on to the next working start, 13:00, while
		// either flag keeps it at 12:00.
		assertEquals(new DateTime(2006, 9, 11, 13, 0, 0), c.addWorkingTime(friday, eight, false, false));
		assertEquals(new DateTime(2006, 9, 11, 12, 0, 0), c.addWorkingTime(friday, eight, true, false));
		assertEquals(new DateTime(2006, 9, 11, 12, 0, 0), c.addWorkingTime(friday, eight, false, true));
		assertEquals(new DateTime(2006, 9, 11, 8, 0, 0), c.addWorkingTime(new DateTime(2006, 9, 8, 17, 0, 0), new TimeSpan(), false, false));
		assertEquals(12.0, c.getWorkingTime(friday, new DateTime(2006, 9, 11, 17, 0, 0)).getTotalHours(), 1e-9);
	}

	@Test
	void daysNotSetComeFromTheBaseCalendar() {
		Project p = new Project();
		Calendar base = Calendar.makeStandardCalendar();
		Calendar derived = new Calendar();
		derived.uid = 2;
		derived.baseCalendarUid = 1;
		// Minutes 480 to 720 make Saturday a working day from 8:00 to 12:00. Every other day stays
		// unset and is taken from the base calendar.
		derived.days[6] = new int[] { 480, 720 };
		p.getCalendarList().add(derived);
		// The derived calendar is listed before its base, so afterCalendarsRead must find the base
		// through baseCalendarUid rather than by list order.
		p.getCalendarList().add(base);
		p.calendarName = "Standard";
		p.afterCalendarsRead();
		assertSame(base, p.getCalendar());
		assertTrue(derived.isDayWorking(new DateTime(2006, 9, 9)));
		assertTrue(derived.isDayWorking(new DateTime(2006, 9, 8)));
		assertFalse(derived.isDayWorking(new DateTime(2006, 9, 10)));
	}

	private static Task task(Project p, int uid, DateTime start, DateTime finish) {
		Task t = new Task();
		t.uid = uid;
		t.start = start;
		t.finish = finish;
		p.getScheduleItems().add(t);
		return t;
	}

	@Test
	void summariesRollUpAndEarnedValuesFollowTheStatusDate() {
		Project p = new Project();
		p.getCalendarList().add(Calendar.makeStandardCalendar());
		p.afterCalendarsRead();
		p.rootTask = task(p, 0, DateTime.MIN_VALUE, DateTime.MIN_VALUE);
		Task a = task(p, 1, new DateTime(2006, 9, 11, 8, 0, 0), new DateTime(2006, 9, 12, 17, 0, 0));
		Task b = task(p, 2, new DateTime(2006, 9, 13, 8, 0, 0), new DateTime(2006, 9, 15, 17, 0, 0));
		p.rootTask.addChild(a);
		p.rootTask.addChild(b);
		a.baselineCost = 100;
		a.baselineStart = a.start;
		a.baselineFinish = a.finish;
		a.percentComplete = 50;
		a.actualCost = 60;
		b.baselineCost = 30;
		b.baselineStart = b.start;
		b.baselineFinish = b.finish;
		p.statusDate = new DateTime(2006, 9, 11, 17, 0, 0);

		p.updateReferences();
		p.getScheduleItems().apply(new CalendarCalculator());
		p.calcSchedule();
		p.calcEarnedValues();
		p.calcEarnedValueTotals();

		assertEquals(16.0, a.getDuration().getTotalHours(), 1e-9);
		assertEquals(a.start, p.getRootTask().getStart());
		assertEquals(b.finish, p.getRootTask().getFinish());
		assertEquals(a.start, p.getProjectStart());
		assertEquals(b.finish, p.getProjectFinish());
		// Half of a's 16 hours fall before the status date. So BCWS = 100 × 8/16 = 50, BCWP = 100
		// × 50% = 50, CV = 50 − 60 = −10, and EAC = 60 + (100 − 50) = 110.
		assertEquals(50, a.getBcws(), 1e-9);
		assertEquals(50, a.getBcwp(), 1e-9);
		assertEquals(-10, a.getCv(), 1e-9);
		assertEquals(110, a.getEac(), 1e-9);
		assertEquals(0, b.getBcws(), 1e-9);
		// b starts after the status date and adds nothing to BCWS. The root therefore carries a's
		// 50 and 60, and its VAC of −10 matches a's 100 − 110.
		assertEquals(50, p.getRootTask().getBcws(), 1e-9);
		assertEquals(60, p.getRootTask().getAcwp(), 1e-9);
		assertEquals(-10, p.getRootTask().getVac(), 1e-9);
	}
}
