/*
 * Walks the TIFF header and then each image file directory in turn, following the next-directory
 * offset stored after its entries. It rejects the data at the first directory that falls outside
 * the array, repeats or lacks the required tags.
 */
package com.aspose.tasks.private_.imaging;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;

/** Reads the structure of TIFF data: the header and the chain of image file directories. */
public class TiffReader
{
	private final byte[] data;

	public TiffReader(byte[] data)
	{
		this.data = data;
	}

	/**
	 * True when the header is "II" or "MM" with 42, and every directory of the chain (at least one)
	 * lies inside the data, is met once and holds the image width, length and strip or tile offsets.
	 */
	public boolean isValid()
	{
		if (!ImageTypeDetector.isTiff(data) || data.length < 8)
			return false;
		// The first byte sets the byte order for every later read: 'I' means little-endian,
		// anything else (only 'M' passes isTiff) means big-endian.
		ByteBuffer buffer = ByteBuffer.wrap(data).order(data[0] == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
		// The first directory offset sits at bytes 4 to 7 and is read unsigned.
		long offset = buffer.getInt(4) & 0xFFFFFFFFL;
		HashSet<Long> visited = new HashSet<>();
		do
		{
			// An offset below 8 would overlap the header; the visited set ends chains that loop
			// back on themselves.
			if (offset < 8 || offset + 2 > data.length || !visited.add(offset))
				return false;
			int count = buffer.getShort((int) offset) & 0xFFFF;
			// A directory is a 2-byte entry count, then 12-byte entries, then a 4-byte next
			// offset: at offset 8 with 10 entries, next is 8 + 2 + 120 = 130, and the data must
			// hold 134 bytes.
			long next = offset + 2 + 12L * count;
			if (next + 4 > data.length)
				return false;
			boolean width = false, length = false, offsets = false;
			for (int i = 0; i < count; i++)
			{
				int tag = buffer.getShort((int) offset + 2 + 12 * i) & 0xFFFF;
				width |= tag == 256;
				length |= tag == 257;
				offsets |= tag == 273 || tag == 324;
			}
			if (!(width && length && offsets))
				return false;
			// A next offset of 0 ends the chain.
			offset = buffer.getInt((int) next) & 0xFFFFFFFFL;
		}
		while (offset != 0);
		return true;
	}
}
