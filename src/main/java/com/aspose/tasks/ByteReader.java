/*
 * Turns bytes at a given offset into numbers, strings, spans and dates, low byte first. Every
 * reader builds on readShort and readInt, and none checks bounds, so an offset past the data
 * throws ArrayIndexOutOfBoundsException. Work and durations become 100 ns ticks, and dates are
 * counted from EPOCH.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import java.time.LocalDateTime;

/** Little-endian values of the project's binary records. */
final class ByteReader {
	/**
	 * Day zero of readTimestamp and readDateTime.
	 */
	private static final LocalDateTime EPOCH = LocalDateTime.of(1983, 12, 31, 0, 0);

	private ByteReader() {
	}

	static short readShort(byte[] data, int offset) {
		// Masking each byte stops sign extension, and the cast keeps the 16-bit pattern, so bytes
		// FF 7F give 32767 and 00 80 give -32768.
		return (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
	}

	static int readInt(byte[] data, int offset) {
		// The low half is masked to 16 bits, and the high half's sign becomes the int's sign.
		return (readShort(data, offset) & 0xFFFF) | readShort(data, offset + 2) << 16;
	}

	static double readNumber(byte[] data, int offset) {
		// The low int is masked so its sign bit does not fill the high word; the 64 bits are then
		// read as an IEEE 754 double.
		return Double.longBitsToDouble((readInt(data, offset) & 0xFFFFFFFFL) | (long) readInt(data, offset + 4) << 32);
	}

	/** A UTF-16LE string up to its NUL or the end of the data. */
	static String readString(byte[] data, int offset) {
		int end = offset;
		// Steps one code unit at a time. With no NUL the scan stops before a trailing odd byte, so
		// bytes 41 00 42 00 00 00 give AB.
		while (end + 1 < data.length && (data[end] != 0 || data[end + 1] != 0))
			end += 2;
		return new String(data, offset, end - offset, java.nio.charset.StandardCharsets.UTF_16LE);
	}

	/** A work amount: a double in thousandths of a minute. */
	static TimeSpan readTimeSpan(byte[] data, int offset) {
		// A minute is 600,000,000 ticks, so a thousandth of a minute is 600,000 ticks: 480000.0
		// becomes 8 hours, rounded to whole ticks.
		return new TimeSpan(Math.round(readNumber(data, offset) * 600000L));
	}

	/**
	 * A duration stored in tenths of a minute. Every duration format (the code given) is stored on
	 * this one scale; the format only tells how it is shown.
	 */
	static TimeSpan toTimeSpan(int tenthsOfMinute, int format) {
		// A tenth of a minute is 6 seconds, or 60,000,000 ticks, so 4800 gives 8 hours.
		return new TimeSpan(tenthsOfMinute * 60000000L);
	}

	/** A date stored as days since 1983-12-31 (high 16 bits) and tenths of a minute (low 16 bits); all bits set is none. */
	static DateTime readTimestamp(byte[] data, int offset) {
		int value = readInt(data, offset);
		// Four FF bytes read as -1.
		if (value == -1)
			return DateTime.MIN_VALUE.copy();
		// The unsigned shift keeps the day count positive, and each low unit adds 6 seconds, so
		// 0x00010258 gives 1984-01-01 01:00.
		return DateTime.fromLocalDateTime(EPOCH.plusDays(value >>> 16).plusSeconds((value & 0xFFFF) * 6L));
	}

	/** Everything left in a stream. */
	static byte[] readAll(com.aspose.tasks.private_.io.Stream stream) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Reads up to 8192 bytes at a time and stops at the first read that returns 0 or less.
		for (int n; (n = stream.read(buffer, 0, buffer.length)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/** A date: a 32-bit count of tenths of a minute since 1983-12-31. */
	static DateTime readDateTime(byte[] data, int offset) {
		// Masked to unsigned, so every bit pattern gives a date after EPOCH; 600 gives 1983-12-31
		// 01:00.
		return DateTime.fromLocalDateTime(EPOCH.plusSeconds((readInt(data, offset) & 0xFFFFFFFFL) * 6));
	}
}
