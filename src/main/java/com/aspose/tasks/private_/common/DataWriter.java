/*
 * Splits numbers into bytes, most significant first, and writes each number with a single stream
 * write.
 */
package com.aspose.tasks.private_.common;

import com.aspose.tasks.private_.io.Stream;

/**
 * Writes big-endian numbers (the byte order of font files) to a stream.
 */
public class DataWriter {
	private final Stream stream;

	public DataWriter(Stream stream) {
		this.stream = stream;
	}

	public Stream getStream() {
		return stream;
	}

	public void writeBytes(byte[] bytes) {
		stream.write(bytes, 0, bytes.length);
	}

	public void writeUInt16(int value) {
		// Only the low 16 bits survive the casts; writeUInt16(0x12345) writes 0x23 and then 0x45.
		writeBytes(new byte[] { (byte) (value >> 8), (byte) value });
	}

	public void writeUInt32(long value) {
		writeBytes(new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value });
	}
}
