/*
 * Holds one character-to-glyph subtable of a font's cmap table: the owning table plus platform and
 * encoding IDs. Its read, write, getCharMappings and getGlyphIndex are empty defaults that
 * subclasses override, and each subclass's read calls back to this one last. The Big5 helpers turn
 * a character into the byte sequence a subclass's lookup keys on.
 */
package com.aspose.tasks.private_.cmap;

import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.common.DataWriter;
import com.aspose.tasks.private_.encoding.Encoding;
import com.aspose.tasks.private_.ms.System.BitConverter;
import com.aspose.tasks.private_.truetype.CharMappingList;
import com.aspose.tasks.private_.truetype.FontTable;
import com.aspose.tasks.private_.truetype.MetricsTable;

public class CmapSubtable {

	/**
	 * Get parent font table (cmap table)
	 */
	public FontTable getTable() {
		return m_table;
	}

	private FontTable m_table = null;

	private int platformId;

	/**
	 * Get the platformId ID of this cmap subtable
	 */
	public int getPlatformId() {
		return platformId;
	}

	private int encodingId;

	/**
	 * Get the encodingId ID of this cmap subtable
	 */
	public int getEncodingId() {
		return encodingId;
	}

	/**
	 * Create cmap subtable object without platform and encoding IDs.
	 * 
	 * @param table
	 *            Parent table object
	 */
	public CmapSubtable(FontTable table) {
		// Store owner table
		this.m_table = table;
	}

	/**
	 * Create cmap subtable object
	 * 
	 * @param platformId
	 *            Platform ID
	 * @param encodingId
	 *            Encoding ID
	 * @param table
	 *            Parent table object
	 */
	public CmapSubtable(int platformId, int encodingId, FontTable table) {
		// Delegates so the owner table is stored the same way in both constructors; the IDs stay 0
		// when the one-argument constructor is used alone.
		this(table);
		this.platformId = platformId;
		this.encodingId = encodingId;
	}

	/**
	 * Read CMAP subtable
	 * 
	 * @param reader
	 *            Reader from which to parse the CMAP subtable.
	 */
	public void read(DataReader reader) {

	}

	/**
	 * Write CMAP subtable
	 * 
	 * @param writer
	 *            Writer to which to write the CMAP subtable.
	 */
	public void write(DataWriter writer) {

	}

	/**
	 * Get char mapping for this subtable
	 */
	public CharMappingList getCharMappings(MetricsTable metrics) {

		return null;
	}

	/**
	 * Checks whether this subtable is not the Big5 one (platform 3, encoding 4)
	 * 
	 * @return true if the subtable is not Big5
	 */
	public boolean isNotBig5() {
		// Masking with 0xffff compares only the 16-bit values, so the result is false just for the
		// pair platform 3, encoding 4.
		if ((this.platformId & 0xffff) != 3 || (this.encodingId & 0xffff) != 4)
			return true;
		else
			return false;
	}

	/**
	 * Encodes a character with Big5 for platform 3, encoding 4, otherwise
	 * returns the bytes of its code
	 * 
	 * @param charCode
	 *            Character code
	 * @return Encoded bytes
	 */
	public byte[] encodeChar(char charCode) {
		if ((this.platformId & 0xffff) == 3 && (this.encodingId & 0xffff) == 4) {
			Encoding big5 = Encoding.getEncoding("big5");
			// The char is first made into its UTF-16LE bytes, the source form Encoding.convert
			// takes, and then converted to Big5; any other platform and encoding pair gets the
			// char's 16-bit value as bytes instead.
			byte[] unicodeChar = Encoding.getUtf16LeEncoding().getBytes(new char[] { charCode });
			return Encoding.convert(Encoding.getUtf16LeEncoding(), big5, unicodeChar);
		} else
			return BitConverter.getBytes((short) charCode);
	}

	/**
	 * Map a character to a glyph index.
	 * 
	 * @param charCode
	 *            Character code. If the code is not supported by this cmap
	 *            subtable, zero will be returned.
	 * @return Zero-based index of a glyph.
	 */
	public int getGlyphIndex(char charCode) {
		// The default maps every character to glyph 0 until a subclass supplies a real lookup.
		return 0;
	}
}
