/*
 * Maps characters to glyphs through sub-headers chosen by a character's high byte. read loads 256
 * sub-header keys, the distinct sub-headers, and one glyph id array spanning every range they
 * point at, noting the array's stream start in m_baseOffset. getGlyphIndex splits a character into
 * bytes (Big5 bytes for platform 3, encoding 4), picks a sub-header and turns its stream offset
 * into an array index. getCharMappings probes every 16-bit code, and read must run before any
 * lookup.
 */
package com.aspose.tasks.private_.cmap;

import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.lang.Struct;
import com.aspose.tasks.private_.truetype.CharMapping;
import com.aspose.tasks.private_.truetype.CharMappingList;
import com.aspose.tasks.private_.truetype.CmapTable;
import com.aspose.tasks.private_.truetype.FontTable;
import com.aspose.tasks.private_.truetype.GlyphMetric;
import com.aspose.tasks.private_.truetype.MetricsTable;

/**
 * High-byte mapping through sub-headers
 */
public class HighByteCmap extends CmapSubtable {

	private SubHeader[] m_subHeaders;

	/*
	 * subHeaderKeys[i]= (subHeaderIndex*sizeof(SubHeader))= (subHeaderIndex*8)
	 * This are offsets in subHeaders array for corresponding high byte
	 */
	private int[] m_subHeaderKeys = new int[256];
	private int[] m_glyphIdArray; // glyph id array
	private long m_baseOffset; // glyph id array begin offset in the stream

	/**
	 * Construction
	 */
	public HighByteCmap(int platform, int encoding, FontTable table) {
		super(platform, encoding, table);
	}

	/*
	 * Reads the subtable
	 */
	@Override
	public void read(DataReader reader) {
		// Length and language are read only to skip past them.
		reader.readUInt16();
		reader.readUInt16();

		// keys are the distinct sub-header offsets
		Hashtable byteTable = new Hashtable();
		for (int i = 0; i < 256; i++) {
			m_subHeaderKeys[i] = (reader.readUInt16() & 0xffff);
			// Only the keys count, so duplicates collapse: if the 256 keys hold just 0 and 8, two
			// sub-headers follow.
			byteTable.set(m_subHeaderKeys[i], null);
		}

		int numberOfSubHeaders = byteTable.size();

		m_subHeaders = new SubHeader[numberOfSubHeaders];

		// parse all subheaders
		m_baseOffset = (reader.getStream()).getLength() - 1;
		long maxOffset = 0;
		long currentIndex;
		for (currentIndex = 0; currentIndex < m_subHeaders.length; currentIndex++) {
			m_subHeaders[(int) currentIndex] = new SubHeader();
			m_subHeaders[(int) currentIndex].firstCode = reader.readUInt16();
			m_subHeaders[(int) currentIndex].entryCount = reader.readUInt16();
			m_subHeaders[(int) currentIndex].idDelta = reader.readInt16();
			m_subHeaders[(int) currentIndex].idRangeOffset = reader.readUInt16();
			// After the four fields the position is 2 past idRangeOffset, so this is that field's
			// own position, the point idRangeOffset counts from.
			m_subHeaders[(int) currentIndex].glyphOffset = reader.getStream().getPosition() - 2;

			long firstByteOffset = m_subHeaders[(int) currentIndex].glyphOffset
					+ (m_subHeaders[(int) currentIndex].idRangeOffset & 0xffff);

			// A range holds entryCount ids of 2 bytes each: a field at 600 with idRangeOffset 10
			// and entryCount 4 spans bytes 610 up to 618.
			long lastByteOffset = m_subHeaders[(int) currentIndex].glyphOffset
					+ (m_subHeaders[(int) currentIndex].idRangeOffset & 0xffff)
					+ 2 * (m_subHeaders[(int) currentIndex].entryCount & 0xffff);

			if (firstByteOffset < m_baseOffset)
				m_baseOffset = firstByteOffset;
			if (lastByteOffset > maxOffset)
				maxOffset = lastByteOffset;
		}

		// create glyph array
		m_glyphIdArray = new int[(int) (maxOffset - m_baseOffset) / 2];

		// read glyph array, seeking from the beginning of the stream
		reader.getStream().seek(m_baseOffset, 0);
		for (currentIndex = 0; currentIndex < m_glyphIdArray.length; currentIndex++) {
			m_glyphIdArray[(int) currentIndex] = reader.readUInt16();
		}

		super.read(reader);
	}

	/*
	 * Gets the glyph index for a character through its sub-header
	 */
	@Override
	public int getGlyphIndex(char charCode) {

		byte highByte = 0;
		byte lowByte = 0;
		// Codes above 0xff give two bytes, e.g. 0x8140 gives 0x81 and 0x40.
		byte[] charArray = charCode > 0xff ? new byte[] { (byte) (charCode >> 8), (byte) charCode }
				: new byte[] { (byte) charCode };
		if (!this.isNotBig5()) {
			charArray = this.encodeChar(charCode);
		}
		highByte = charArray[0];
		int subHeaderIndex;
		if (charArray.length > 1) {
			// Keys are byte offsets of 8-byte sub-headers, hence the division by 8; a high byte
			// keyed 0 uses sub-header 0, with the first byte itself as the code looked up.
			subHeaderIndex = m_subHeaderKeys[(highByte & 0xFF)] / 8;
			if (subHeaderIndex == 0)
				lowByte = highByte;
			else
				lowByte = charArray[1];
		} else {
			subHeaderIndex = 0;
			lowByte = highByte;
		}

		SubHeader subHeader = m_subHeaders[subHeaderIndex].copy();
		if ((subHeader.firstCode & 0xffff) <= (lowByte & 0xff)
				&& (lowByte & 0xff) < (subHeader.firstCode & 0xffff) + (subHeader.entryCount & 0xffff)) {

			// glyph index
			int glyphOffset = (int) (subHeader.glyphOffset + (subHeader.idRangeOffset & 0xffff) - m_baseOffset) / 2;

			// The stream offset becomes an array index by subtracting m_baseOffset and halving: a
			// field at 600, idRangeOffset 10, base 610, firstCode 0x40 and byte 0x42 give index 0
			// + 2 = 2.
			int index = glyphOffset + ((lowByte & 0xff) - (subHeader.firstCode & 0xffff));
			// A stored 0 stays 0; other ids get idDelta added modulo 65536, so id 5 with idDelta 3
			// returns 8.
			int glyphIndex = m_glyphIdArray[index] & 0xffff;

			// adjust
			if (glyphIndex != 0)
				glyphIndex = (glyphIndex + subHeader.idDelta) % 65536;
			return glyphIndex;
		} else
			return 0;
	}

	/*
	 * Get char mapping for this subtable
	 */
	@Override
	public CharMappingList getCharMappings(MetricsTable metricsTable) {
		CharMappingList result = new CharMappingList(((CmapTable) this.getTable()).getFont());

		// A char test against 65535 is always true, so the break after 65535 is what ends the
		// loop; only nonzero glyphs are added.
		for (char charCode = 0; charCode <= 65535; charCode++) {
			int glyphIndex = getGlyphIndex(charCode);

			if (glyphIndex > 0) {
				GlyphMetric metrics = metricsTable.getMetric(glyphIndex).copy();

				CharMapping p = new CharMapping(charCode, glyphIndex, (metrics.advanceWidth & 0xffff),
						metrics.leftSideBearing);
				result.add(p);
				if (p.getGlyphIndex() == 0)
					result.setMissingGlyph(p);
			}
			if (charCode >= 65535) {
				break;
			}
		}
		return result;
	}

	/**
	 * Special class describes sub header (internal information)
	 */
	public static class SubHeader extends Struct {
		public int firstCode;
		public int entryCount;
		public short idDelta;
		public int idRangeOffset;
		public long glyphOffset; // stream position of idRangeOffset, which counts from there

		/**
		 * Deep copy data
		 */
		public void copyTo(SubHeader target) {
			target.firstCode = this.firstCode;
			target.entryCount = this.entryCount;
			target.idDelta = this.idDelta;
			target.idRangeOffset = this.idRangeOffset;
			target.glyphOffset = this.glyphOffset;
		}

		/**
		 * Deep clone data
		 */
		public SubHeader copy() {
			SubHeader subHeader = new SubHeader();
			copyTo(subHeader);

			return subHeader;
		}

		/**
		 * Check all field equality
		 */
		private boolean hasSameFields(SubHeader second) {
			return ((second.firstCode == this.firstCode) && (second.entryCount == this.entryCount)
					&& (second.idDelta == this.idDelta) && (second.idRangeOffset == this.idRangeOffset)
					&& (second.glyphOffset == this.glyphOffset));
		}

		/**
		 * Equal when all five fields match, including the stream position glyphOffset.
		 */
		@Override
		public boolean equals(Object obj) {
			if (ObjectHelper.referenceEquals(null, obj)) {
				return false;
			} else if (ObjectHelper.referenceEquals(this, obj)) {
				return true;
			} else if (!(obj instanceof SubHeader)) {
				return false;
			} else {
				return hasSameFields((SubHeader) obj);
			}
		}

		@Override
		public Object clone() {
			SubHeader subHeader = new SubHeader();
			this.copyTo(subHeader);

			return subHeader;
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object target) {
			copyTo((SubHeader) target);
		}
	}

}
