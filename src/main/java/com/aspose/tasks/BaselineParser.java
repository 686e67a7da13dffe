/*
 * Static decoders turn one blob into either a ValueArray of work points or a BaselineBasis of
 * dated values. Both read the same header, then walk 20-byte records from the header size on. All
 * numbers and dates come from ByteReader.
 */
package com.aspose.tasks;

/**
 * Decodes an assignment's timephased baseline blobs: a 16-bit point count at 0 and the header size
 * at 4, then 20-byte dated points.
 */
final class BaselineParser {
	private BaselineParser() {
	}

	/**
	 * Baseline work: the total work at 8 and duration at 20, then points {cumulative work +0, cumulative duration +8,
	 * date +16}. Each point's units are the work over the duration since the previous point.
	 */
	static ValueArray parseValues(byte[] data) {
		ValueArray result = new ValueArray();
		// Read unsigned, so there can be up to 65535 points.
		int count = ByteReader.readShort(data, 0) & 0xFFFF;
		// The header size is used as the offset of the first point.
		int offset = ByteReader.readInt(data, 4);
		ByteReader.readTimeSpan(data, 8).copyTo(result.totalValue);
		ByteReader.toTimeSpan(ByteReader.readInt(data, 20), 7).copyTo(result.totalDuration);
		for (int i = 0; i < count; i++, offset += 20) {
			ValueArray point = new ValueArray(ByteReader.toTimeSpan(ByteReader.readInt(data, offset + 8), 7),
					ByteReader.readDateTime(data, offset + 16), ByteReader.readTimeSpan(data, offset), 0);
			// The first point sets the result's start and keeps units 0, as there is no earlier
			// point.
			if (i == 0)
				point.start.copyTo(result.start);
			else {
				ValueArray prev = result.items.get(i - 1);
				// Units are ticks of work per tick of duration: 8 hours of added work over 4 hours
				// since the previous point gives 2.0. A duration that does not grow leaves units
				// at 0.
				long d = point.totalDuration.getTicks() - prev.totalDuration.getTicks();
				if (d > 0)
					point.units = (double) (point.totalValue.getTicks() - prev.totalValue.getTicks()) / d;
			}
			// Each point is added before the next one is read, so items.get(i - 1) is always the
			// point just before.
			result.items.add(point);
		}
		return result;
	}

	/** The basis: points {cumulative value +8, date +16}. */
	static BaselineBasis parseBasis(byte[] data) {
		int count = ByteReader.readShort(data, 0) & 0xFFFF;
		int offset = ByteReader.readInt(data, 4);
		BaselineBasis basis = new BaselineBasis(count);
		for (int i = 0; i < count; i++, offset += 20) {
			// Only the value and date are read; the first 8 bytes of each point are skipped.
			basis.values[i] = ByteReader.readNumber(data, offset + 8);
			basis.dates[i] = ByteReader.readDateTime(data, offset + 16);
		}
		return basis;
	}
}
