/*
 * Holds a signed tick count, 10,000 per millisecond, and offers .NET TimeSpan arithmetic and
 * conversions. add and subtract return new objects, and copyTo is the only write after
 * construction, so an instance can be passed around as a value. equals and hashCode both use the
 * ticks alone.
 */
package com.aspose.tasks.private_.ms.System;

/**
 * A time interval counted in 100-nanosecond ticks, like .NET's TimeSpan. Mutable only through
 * copyTo, so callers copy it as a value.
 */
public class TimeSpan {
    static final long TICKS_PER_MILLISECOND = 10000L;
    static final long TICKS_PER_DAY = 864000000000L;
    private static final long TICKS_PER_HOUR = 36000000000L;

    private long ticks;

    public TimeSpan() {
    }

    public TimeSpan(long ticks) {
        this.ticks = ticks;
    }

    /** Rounds to the nearest millisecond, as .NET does: 1.5 days give 36 hours. */
    public static TimeSpan fromDays(double value) {
        return new TimeSpan(millisecondTicks(value, 86400000.0));
    }

    /** value units of scale milliseconds, rounded half away from zero to whole milliseconds. */
    static long millisecondTicks(double value, double scale) {
        double millis = value * scale;
        // Rounds half away from zero: 2.5 ms becomes 3, -2.5 ms becomes -3, and -0.4 ms becomes 0.
        // For fromDays(1.5): 129,600,000 ms times 10,000 gives 1,296,000,000,000 ticks, which is
        // 36 hours.
        return (long) (millis + (millis >= 0 ? 0.5 : -0.5)) * TICKS_PER_MILLISECOND;
    }

    public static TimeSpan add(TimeSpan a, TimeSpan b) {
        return new TimeSpan(a.ticks + b.ticks);
    }

    public static TimeSpan subtract(TimeSpan a, TimeSpan b) {
        return new TimeSpan(a.ticks - b.ticks);
    }

    public static boolean areEqual(TimeSpan a, TimeSpan b) {
        return a.ticks == b.ticks;
    }

    public long getTicks() {
        return ticks;
    }

    /** Whole days, truncated toward zero. */
    public int getDays() {
        // Integer division truncates toward zero: -1.5 days of ticks give -1.
        return (int) (ticks / TICKS_PER_DAY);
    }

    public double getTotalHours() {
        // For example, 54,000,000,000 ticks give 1.5.
        return (double) ticks / TICKS_PER_HOUR;
    }

    public TimeSpan copy() {
        return new TimeSpan(ticks);
    }

    public void copyTo(TimeSpan target) {
        // Overwrites target in place, so anything else holding target sees the new value.
        target.ticks = ticks;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeSpan && ((TimeSpan) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(ticks);
    }
}
