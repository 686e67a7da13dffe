/*
 * Reads exact byte counts from a Stream and joins them, most significant byte first, into 16- and
 * 32-bit values.
 */
package com.aspose.tasks.private_.common;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.io.Stream;

/**
 * Reads big-endian numbers (the byte order of font files) from a stream.
 */
public class DataReader {
	private final Stream stream;

	public DataReader(Stream stream) {
		this.stream = stream;
	}

	public Stream getStream() {
		return stream;
	}

	public byte[] readBytes(int count) {
		byte[] bytes = new byte[count];
		int done = 0;
		// read may return fewer bytes than asked, so this loops. A result of 0 or less before
		// count is reached throws rather than returning short data.
		while (done < count) {
			int n = stream.read(bytes, done, count - done);
			if (n <= 0)
				throw new InvalidOperationException("The data ends before the value.");
			done += n;
		}
		return bytes;
	}

	public int readUInt16() {
		byte[] b = readBytes(2);
		// & 0xff undoes the sign extension of each byte; bytes 0x12 and 0x34 give 0x1234.
		return (b[0] & 0xff) << 8 | b[1] & 0xff;
	}

	public short readInt16() {
		return (short) readUInt16();
	}

	public int readInt32() {
		byte[] b = readBytes(4);
		return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | b[3] & 0xff;
	}

	public long readUInt32() {
		// The mask drops sign extension: bytes FF FF FF FF give 4294967295, not -1.
		return readInt32() & 0xffffffffL;
	}
}
