/*
 * Keeps working hours as minute pairs for each week day and each dated exception, and walks the
 * base-calendar chain to resolve any date. All lookups go through getWorkingTimes. addWorkingTime
 * moves forward through working periods to consume work, nextWorkingMoment moves an end on to the
 * next working start, and getWorkingTime adds up how much of each day's periods falls inside a
 * range. Times are fractional minutes from midnight, and a minute is 600,000,000 ticks of 100 ns.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * A working-time calendar: the working hours of each day of the week and of its exceptions, taken
 * from the base calendar where a day is not set or no exception of its own covers a date.
 */
public class Calendar {
	private static final long TICKS_PER_MINUTE = 600000000L;

	int uid;
	String name;
	int baseCalendarUid = -1;
	Calendar baseCalendar;
	/**
	 * Working times per day of the week (0 = Sunday) as minute pairs from midnight, {from, to, ...};
	 * an empty array is a non-working day, null takes the base calendar's day.
	 */
	final int[][] days = new int[7][];
	/** Date ranges whose working times replace the week days'. */
	final java.util.ArrayList<CalendarException> exceptions = new java.util.ArrayList<CalendarException>();

	public String getName() { return name; }
	public Calendar getBaseCalendar() { return baseCalendar; }

	/** Monday to Friday, 8:00 to 12:00 and 13:00 to 17:00. */
	public static Calendar makeStandardCalendar() {
		Calendar c = new Calendar();
		c.uid = 1;
		c.name = "Standard";
		for (int d = 0; d < 7; d++)
			c.days[d] = d == 0 || d == 6 ? new int[0] : new int[] { 480, 720, 780, 1020 };
		return c;
	}

	/**
	 * The working times of a date: an exception's, else its week day's; a day set nowhere in the
	 * chain is non-working.
	 */
	int[] getWorkingTimes(LocalDate date) {
		// Exceptions anywhere in the chain beat every week day, so a base calendar's exception
		// overrides the derived calendar's own week day. The first matching exception in list
		// order is used.
		for (Calendar c = this; c != null; c = c.baseCalendar)
			for (CalendarException e : c.exceptions)
				if (!date.isBefore(e.fromDate) && !date.isAfter(e.toDate))
					return e.times;
		// getValue is 1 for Monday up to 7 for Sunday, so % 7 maps Sunday to 0, as days expects,
		// and Monday to 1.
		int d = date.getDayOfWeek().getValue() % 7;
		for (Calendar c = this; c != null; c = c.baseCalendar)
			if (c.days[d] != null)
				return c.days[d];
		return new int[0];
	}

	public boolean isDayWorking(DateTime date) {
		// Only the date part counts; any time of day gives the same answer.
		return getWorkingTimes(date.toLocalDateTime().toLocalDate()).length > 0;
	}

	private boolean hasWorkingTime() {
		// 2000-01-02 is a Sunday, so the seven dates cover each week day once; exceptions on those
		// dates count as well.
		LocalDate d = LocalDate.of(2000, 1, 2);
		for (int i = 0; i < 7; i++)
			if (getWorkingTimes(d.plusDays(i)).length > 0)
				return true;
		return false;
	}

	/**
	 * Consumes the given working time from a date on and returns where it ends. Unless the span is
	 * the last one or an empty one (no work), an end at the close of a working period moves on to
	 * the next working start, where the next span begins.
	 */
	public DateTime addWorkingTime(DateTime from, TimeSpan work, boolean last, boolean empty) {
		// Without any working time, the loop below would never consume work and would never end.
		if (!hasWorkingTime())
			return from.copy();
		LocalDateTime t = from.toLocalDateTime();
		// Work is kept in fractional minutes, so work under a minute is not lost.
		double left = (double) work.getTicks() / TICKS_PER_MINUTE;
		for (LocalDate day = t.toLocalDate(); left > 0; day = day.plusDays(1)) {
			int[] times = getWorkingTimes(day);
			for (int i = 0; i < times.length && left > 0; i += 2) {
				// On the starting day a period begins no earlier than t, and t moves forward as
				// periods are used. This relies on each day's pairs being in ascending order.
				double s = day.equals(t.toLocalDate()) ? Math.max(times[i], minuteOfDay(t)) : times[i];
				if (s >= times[i + 1])
					continue;
				double used = Math.min(left, times[i + 1] - s);
				left -= used;
				// t ends where the consumed work stops. For example, from Monday 10:00 with 6
				// hours on the standard calendar, 10:00 to 12:00 uses 120 minutes and 13:00 to
				// 17:00 the other 240, so t is Monday 17:00.
				t = day.atStartOfDay().plusNanos(Math.round((s + used) * 60e9));
			}
		}
		// In that example, a span that is neither last nor empty returns Tuesday 8:00 instead of
		// Monday 17:00. With zero work the loop is skipped, so only this step can move from.
		return DateTime.fromLocalDateTime(last || empty ? t : nextWorkingMoment(t));
	}

	/** The moment itself when it is working time, else the next working start. */
	private LocalDateTime nextWorkingMoment(LocalDateTime t) {
		// The loop ends only at a day with a working period still ahead; addWorkingTime checks
		// hasWorkingTime before calling.
		for (LocalDate day = t.toLocalDate();; day = day.plusDays(1)) {
			int[] times = getWorkingTimes(day);
			for (int i = 0; i < times.length; i += 2) {
				// Later days count from midnight, so they return their first period's start.
				double m = day.equals(t.toLocalDate()) ? minuteOfDay(t) : 0;
				if (m < times[i + 1])
					return m > times[i] ? t : day.atStartOfDay().plusMinutes(times[i]);
			}
		}
	}

	/** The working time between two dates. */
	public TimeSpan getWorkingTime(DateTime from, DateTime to) {
		LocalDateTime f = from.toLocalDateTime(), e = to.toLocalDateTime();
		double minutes = 0;
		// Each day's periods are clipped to the range, with whole days for all but the first and
		// last. Monday 10:00 to Tuesday 9:00 on the standard calendar gives 120 + 240 minutes on
		// Monday and 60 on Tuesday, 7 hours in all.
		for (LocalDate day = f.toLocalDate(); !day.isAfter(e.toLocalDate()); day = day.plusDays(1)) {
			int[] times = getWorkingTimes(day);
			double lo = day.equals(f.toLocalDate()) ? minuteOfDay(f) : 0;
			double hi = day.equals(e.toLocalDate()) ? minuteOfDay(e) : 1440;
			for (int i = 0; i < times.length; i += 2)
				minutes += Math.max(0, Math.min(hi, times[i + 1]) - Math.max(lo, times[i]));
		}
		return new TimeSpan(Math.round(minutes * TICKS_PER_MINUTE));
	}

	private static double minuteOfDay(LocalDateTime t) {
		// Fractional minutes: 8:30:30 gives 510.5.
		return t.toLocalTime().toNanoOfDay() / 60e9;
	}

	/** Working times (as for a week day) from fromDate to toDate, both included. */
	static class CalendarException {
		final LocalDate fromDate, toDate;
		final int[] times;

		CalendarException(LocalDate fromDate, LocalDate toDate, int[] times) {
			this.fromDate = fromDate;
			this.toDate = toDate;
			this.times = times;
		}
	}

	/** Orders calendars by UID. */
	static class Comparer implements java.util.Comparator<Calendar> {
		@Override
		public int compare(Calendar a, Calendar b) {
			// Integer.compare avoids the overflow that subtracting far-apart UIDs could cause.
			return Integer.compare(a.uid, b.uid);
		}
	}
}
