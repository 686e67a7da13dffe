/*
 * Static helpers that read and write named fields of a DataRecord as text and convert that text to
 * ints, doubles, decimals and TimeSpans, treating a missing field as zero. Numbers are trimmed
 * before parsing and throw NumberFormatException when malformed. Durations go through the XML
 * DatatypeFactory, which is built once when the class loads.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.data.DataRecord;
import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/** Field values as text: numbers in invariant form, durations as xsd:duration; absent values read as zero. */
final class FieldConverter {
	private static final long TICKS_PER_SECOND = 10000000L;
	private static final DatatypeFactory DATATYPES;

	static {
		try {
			// A missing JAXP implementation makes class loading fail.
			DATATYPES = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private FieldConverter() {
	}

	/** The field's text, or null when the record has no such field. */
	static String readValue(DataRecord record, String name) {
		return record.getValue(name);
	}

	static int parseInt(String value) {
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	static double parseNumber(String value) {
		return value == null ? 0 : Double.parseDouble(value.trim());
	}

	static Decimal parseDecimal(String value) {
		return value == null ? Decimal.fromInt(0) : new Decimal(value.trim());
	}

	/** An xsd:duration such as PT8H0M0S. */
	static TimeSpan parseTimeSpan(String value) {
		if (value == null)
			return new TimeSpan();
		// Measured from 1970-01-01, so any years, months or days in the text resolve to a fixed
		// length; PT8H gives 28,800,000 ms.
		long millis = DATATYPES.newDuration(value.trim()).getTimeInMillis(new java.util.Date(0));
		// A millisecond is 10,000 ticks of 100 ns; parts below a millisecond are lost.
		return new TimeSpan(millis * 10000L);
	}

	static void writeInt(DataRecord record, String name, int value) {
		record.setValue(name, Integer.toString(value));
	}

	static void writeDouble(DataRecord record, String name, double value) {
		// Shortest decimal form, with no exponent or trailing zeros: 8.0 writes 8 and 1.5E-7
		// writes 0.00000015. NaN and infinities throw NumberFormatException.
		record.setValue(name, java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
	}

	static void writeDecimal(DataRecord record, String name, Decimal value) {
		record.setValue(name, value.toString());
	}

	/** Hours, minutes and seconds: PT8H0M0S. */
	static void writeTimeSpan(DataRecord record, String name, TimeSpan value) {
		// Sub-second ticks are dropped and hours are not folded into days: 9000 seconds write
		// PT2H30M0S, and 30 hours write PT30H0M0S.
		long seconds = value.getTicks() / TICKS_PER_SECOND;
		record.setValue(name, "PT" + seconds / 3600 + "H" + seconds / 60 % 60 + "M" + seconds % 60 + "S");
	}
}
