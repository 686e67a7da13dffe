/*
 * Checks DateTime and TimeSpan. The cases cover day-of-week numbering, tick-based arithmetic
 * across a leap-year month end, comparisons, month lengths, and custom format strings under the
 * invariant culture and a German culture.
 */
package com.aspose.tasks.private_.ms.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import org.junit.jupiter.api.Test;

class DateTimeTest {
    @Test
    void daysOfWeekAreNumberedFromSunday() {
        DateTime sunday = new DateTime(2024, 1, 7);
        // January 7 2024 is a Sunday and gives 0. Adding a day wraps forward to 1, and subtracting
        // one wraps back to 6.
        assertEquals(0, sunday.getDayOfWeek());
        assertEquals(1, sunday.addDays(1.0).getDayOfWeek());
        assertEquals(6, sunday.addDays(-1.0).getDayOfWeek());
        assertEquals("Sunday", EnumHelper.getName(DayOfWeek.class, sunday.getDayOfWeek()));
        assertEquals("Saturday", EnumHelper.getName(DayOfWeek.class, 6));
    }

    @Test
    void arithmeticCountsTicks() {
        DateTime start = new DateTime(2024, 2, 28, 18, 30, 0);
        DateTime later = start.addDays(1.25);
        // 2024 is a leap year: 30 hours after Feb 28 18:30 is Mar 1 00:30.
        assertEquals(1, later.getDay());
        assertEquals(3, later.getMonth());
        assertEquals(0, later.getHour());
        assertEquals(30, later.getMinute());
        // difference counts whole days only, so 30 hours gives 1.
        assertEquals(1, DateTime.difference(later, start).getDays());
        assertEquals(30.0, later.subtract(start).getTotalHours(), 1e-9);
        // Subtracting six days keeps the time of day: February 28 18:30 becomes February 22 18:30.
        assertEquals(new DateTime(2024, 2, 22, 18, 30, 0), start.subtract(TimeSpan.fromDays(6.0)));
        // getDate drops the time, giving midnight on March 1.
        assertEquals(new DateTime(2024, 3, 1), later.getDate());
        // copy gives an equal value, so greaterThanOrEqual holds.
        assertTrue(DateTime.lessThan(DateTime.MIN_VALUE, start) && DateTime.greaterThanOrEqual(start, start.copy()));
        assertEquals(1, DateTime.MIN_VALUE.getYear());
        assertEquals(29, DateTime.daysInMonth(2024, 2));
        assertEquals(28, DateTime.daysInMonth(2023, 2));
        // .NET rounds day fractions to whole milliseconds.
        assertEquals(10000L, TimeSpan.fromDays(0.6 / 86400000).getTicks());
    }

    @Test
    void customFormats() {
        DateTime t = new DateTime(2024, 1, 5, 15, 4, 5);
        CultureInfo invariant = CultureInfo.getInvariantCulture();
        // A double-quoted section is literal, so the apostrophe prints as is. The single-quoted
        // 'T' in the next format works the same way.
        assertEquals("  Jan 05 '24", DateTime.format(t, "  MMM dd \"'\"yy", invariant));
        assertEquals("2024-01-05T15:04:05Z", DateTime.format(t, "yyyy-MM-dd'T'HH:mm:ssZ", invariant));
        // h is the 12-hour hour without padding and tt the AM/PM marker, so 15:04 prints as 3 PM.
        assertEquals("Friday 5 January 2024, 3 PM", t.toString("dddd d MMMM yyyy, h tt", invariant));
        // Day and month names come from the culture passed in.
        assertEquals("Fr. Januar", t.toString("ddd MMMM", new CultureInfo("de-DE")));
        // The format holds two backslashes: the first escapes the second, so one prints.
        assertEquals("Jan 5 \\", t.toString("MMM d \\\\", invariant));
        // A single quote that is never closed raises FormatException.
        assertThrows(FormatException.class, () -> DateTime.format(t, "yy 'open", invariant));
    }
}
