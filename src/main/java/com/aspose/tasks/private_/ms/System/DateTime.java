/*
 * Stores one long of ticks and converts it through LocalDateTime, read at UTC so that no zone
 * offset shifts it, whenever a calendar field is asked for. Comparisons, differences and equality
 * work on the ticks alone. Arithmetic returns new instances, and copyTo is the one method that
 * writes into an existing object. format walks a .NET custom format string one run of letters at a
 * time, taking month, day and AM/PM names from the culture's DateFormatSymbols.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;

import java.text.DateFormatSymbols;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

/**
 * A date and time without zone, counted in 100-nanosecond ticks from 0001-01-01 00:00 like .NET's
 * DateTime; java.time does the calendar work. Mutable only through copyTo, so callers copy it as a
 * value.
 */
public class DateTime {
    /**
     * A tick is 100 ns, so there are 10^7 ticks per second.
     */
    private static final long TICKS_PER_SECOND = 10000000L;
    /**
     * Ticks from tick 0 to the Unix epoch, so ticks - EPOCH_TICKS counts 100-ns units since the
     * epoch.
     */
    private static final long EPOCH_TICKS = 621355968000000000L; // 1970-01-01

    /** 0001-01-01 00:00, the value that callers read as "not set". */
    public static final DateTime MIN_VALUE = new DateTime(0L);

    /**
     * Only copyTo changes this after construction.
     */
    private long ticks;

    /**
     * Ticks start at 0, the same instant as MIN_VALUE.
     */
    public DateTime() {
    }

    public DateTime(long ticks) {
        this.ticks = ticks;
    }

    public DateTime(int year, int month, int day) {
        this(year, month, day, 0, 0, 0);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        // LocalDateTime.of validates the fields, so month 13 or a 30th of February throws
        // DateTimeException.
        this(toTicks(LocalDateTime.of(year, month, day, hour, minute, second)));
    }

    private static long toTicks(LocalDateTime time) {
        // Whole seconds since the epoch are scaled to ticks, and the nanoseconds are cut to 100-ns
        // units; one day past the epoch gives EPOCH_TICKS + 864000000000.
        return EPOCH_TICKS + time.toEpochSecond(ZoneOffset.UTC) * TICKS_PER_SECOND + time.getNano() / 100;
    }

    public static DateTime fromLocalDateTime(LocalDateTime time) {
        return new DateTime(toTicks(time));
    }

    public LocalDateTime toLocalDateTime() {
        long t = ticks - EPOCH_TICKS;
        // floorDiv and floorMod keep the nanosecond part non-negative before the epoch: t = -1
        // gives second -1 and 999999900 ns.
        return LocalDateTime.ofEpochSecond(Math.floorDiv(t, TICKS_PER_SECOND),
                (int) Math.floorMod(t, TICKS_PER_SECOND) * 100, ZoneOffset.UTC);
    }

    public static DateTime getNow() {
        // LocalDateTime.now reads the system default zone, so this is local wall-clock time.
        return new DateTime(toTicks(LocalDateTime.now()));
    }

    public static int daysInMonth(int year, int month) {
        // Month must be 1 to 12; February of a leap year gives 29.
        return YearMonth.of(year, month).lengthOfMonth();
    }

    public static boolean areEqual(DateTime a, DateTime b) {
        // The comparisons read ticks directly, so a null argument throws NullPointerException.
        return a.ticks == b.ticks;
    }

    public static boolean areNotEqual(DateTime a, DateTime b) {
        return a.ticks != b.ticks;
    }

    public static boolean lessThan(DateTime a, DateTime b) {
        return a.ticks < b.ticks;
    }

    public static boolean lessThanOrEqual(DateTime a, DateTime b) {
        return a.ticks <= b.ticks;
    }

    public static boolean greaterThan(DateTime a, DateTime b) {
        return a.ticks > b.ticks;
    }

    public static boolean greaterThanOrEqual(DateTime a, DateTime b) {
        return a.ticks >= b.ticks;
    }

    /** a - b. */
    public static TimeSpan difference(DateTime a, DateTime b) {
        // Positive when a is later than b.
        return new TimeSpan(a.ticks - b.ticks);
    }

    public TimeSpan subtract(DateTime value) {
        return difference(this, value);
    }

    public DateTime subtract(TimeSpan value) {
        return new DateTime(ticks - value.getTicks());
    }

    /** Rounds to the nearest millisecond, as .NET does. */
    public DateTime addDays(double value) {
        return new DateTime(ticks + TimeSpan.millisecondTicks(value, 86400000.0));
    }

    /** The same day at 00:00. */
    public DateTime getDate() {
        // Tick 0 is a midnight, so dropping the part of a day gives the same date at 00:00; ticks
        // for 1.5 days become 1 day.
        return new DateTime(ticks - ticks % TimeSpan.TICKS_PER_DAY);
    }

    public int getYear() {
        // Each getter builds a new LocalDateTime, so code that reads several fields can call
        // toLocalDateTime once instead.
        return toLocalDateTime().getYear();
    }

    public int getMonth() {
        return toLocalDateTime().getMonthValue();
    }

    public int getDay() {
        return toLocalDateTime().getDayOfMonth();
    }

    /** 0 = Sunday, 1 = Monday ... 6 = Saturday, as DayOfWeek numbers them. */
    public int getDayOfWeek() {
        // java.time numbers Monday 1 to Sunday 7; % 7 moves Sunday to 0 and leaves the rest as
        // they are.
        return toLocalDateTime().getDayOfWeek().getValue() % 7;
    }

    public int getHour() {
        return toLocalDateTime().getHour();
    }

    public int getMinute() {
        return toLocalDateTime().getMinute();
    }

    public int getSecond() {
        return toLocalDateTime().getSecond();
    }

    public DateTime copy() {
        return new DateTime(ticks);
    }

    public void copyTo(DateTime target) {
        // Overwrites target in place, so anyone else holding target sees the new value.
        target.ticks = ticks;
    }

    /** The short date of the current culture. */
    public String toDateString() {
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                .withLocale(CultureInfo.toLocale(CultureInfo.getCurrentCulture())).format(toLocalDateTime());
    }

    public String toString(String format) {
        return format(this, format, CultureInfo.getCurrentCulture());
    }

    public String toString(String format, CultureInfo culture) {
        return format(this, format, culture);
    }

    /**
     * .NET custom date format: y, M, d, H, h, m, s, f, t runs; MMM/MMMM and ddd/dddd give the
     * culture's month and day names; '...' and "..." quote, \ escapes one character; anything
     * else is copied.
     */
    public static String format(DateTime value, String format, CultureInfo culture) {
        LocalDateTime t = value.toLocalDateTime();
        Locale locale = CultureInfo.toLocale(culture);
        // A culture whose locale has an empty language falls back to English names.
        DateFormatSymbols names = DateFormatSymbols.getInstance(locale.getLanguage().isEmpty() ? Locale.ENGLISH : locale);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int n = 1;
            // Counts the run of one character, and the run's length n picks the form; for example,
            // n = 4 for "yyyy".
            while (i + n < format.length() && format.charAt(i + n) == c) {
                n++;
            }
            switch (c) {
                case 'y':
                    // One or two y give the year mod 100: a year ending in 07 prints as "07" for
                    // yy and "7" for y, while longer runs pad the full year to n digits.
                    sb.append(pad(n <= 2 ? t.getYear() % 100 : t.getYear(), n));
                    break;
                case 'M':
                    sb.append(n <= 2 ? pad(t.getMonthValue(), n)
                            : (n == 3 ? names.getShortMonths() : names.getMonths())[t.getMonthValue() - 1]);
                    break;
                case 'd':
                    sb.append(n <= 2 ? pad(t.getDayOfMonth(), n)
                            : (n == 3 ? names.getShortWeekdays() : names.getWeekdays())[value.getDayOfWeek() + 1]);
                    break;
                case 'H':
                    // Runs longer than two still pad to two digits.
                    sb.append(pad(t.getHour(), Math.min(n, 2)));
                    break;
                case 'h':
                    // Maps hour 0 to 12, 13 to 1 and 12 to 12.
                    sb.append(pad((t.getHour() + 11) % 12 + 1, Math.min(n, 2)));
                    break;
                case 'm':
                    sb.append(pad(t.getMinute(), Math.min(n, 2)));
                    break;
                case 's':
                    sb.append(pad(t.getSecond(), Math.min(n, 2)));
                    break;
                case 'f':
                    // The fraction of the second comes from the ticks, cut to n digits, and n must
                    // be 1 to 7. With 1234567 ticks past the second, ff gives 1234567 / 10^5 = 12.
                    sb.append(pad((int) (value.ticks % TICKS_PER_SECOND / (long) Math.pow(10, 7 - n)), n));
                    break;
                case 't':
                    String amPm = names.getAmPmStrings()[t.getHour() < 12 ? 0 : 1];
                    // A single t keeps only the first letter, for example "A".
                    sb.append(n == 1 ? amPm.substring(0, 1) : amPm);
                    break;
                case '\'':
                case '"':
                    // Text up to the matching quote is copied without the quotes, and n is set so
                    // that i skips past the closing quote; "'at' HH" at 14:00 gives "at 14".
                    int end = format.indexOf(c, i + 1);
                    if (end < 0) {
                        throw new FormatException("Cannot find a matching quote character for the character '" + c + "'.");
                    }
                    sb.append(format, i + 1, end);
                    n = end + 1 - i;
                    break;
                case '\\':
                    // Copies the next character literally; a backslash at the very end copies
                    // nothing.
                    n = Math.min(2, format.length() - i);
                    sb.append(format, i + 1, i + n);
                    break;
                default:
                    // The whole run is copied as it was counted above.
                    sb.append(format, i, i + n);
                    break;
            }
            i += n;
        }
        return sb.toString();
    }

    private static String pad(int value, int width) {
        String digits = Integer.toString(value);
        // Zero-pads on the left up to width, but wider values are kept whole, so pad(123, 2) is
        // "123".
        return digits.length() >= width ? digits : "0".repeat(width - digits.length()) + digits;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal ticks mean equal objects, matching hashCode.
        return obj instanceof DateTime && ((DateTime) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(ticks);
    }
}
