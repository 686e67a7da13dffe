/*
 * Converts between Java chars and UTF-16 code units of two bytes each, in little- or big-endian
 * order fixed at construction, with an optional byte-order mark from getPreamble. The public
 * getBytes, getChars and getString methods check their arguments, return early on a zero count,
 * and hand off to encodeChars or decodeBytes, which check the target space and call encodeUnits or
 * decodeUnits. Both of those stage bytes in a temporary buffer and move them with copySwapped,
 * which reverses each byte pair only when bigEndian is set. Decoding passes a lone trailing byte
 * or an unpaired surrogate half to the decoder fallback. The nested UnicodeDecoder keeps one odd
 * byte between calls, so a code unit split across buffers is rebuilt.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.ms.System.BitConverter;
import com.aspose.tasks.private_.ms.System.StringHelper;

/**
 * Code page 1200 is used for little-endian and 1201 for big-endian; the flags set at construction
 * fix the byte order and the preamble for the life of the instance.
 */
public class UnicodeEncoding extends Encoding
{

	/**
	 * When true, each two-byte unit is reversed relative to BitConverter's byte order on both
	 * encode and decode, and the mark becomes FE FF.
	 */
	private boolean bigEndian;
	/**
	 * Only decides whether getPreamble returns the two-byte mark or an empty array; getBytes never
	 * writes the mark itself.
	 */
	private boolean emitPreamble;

	public UnicodeEncoding()
	{
		// Defaults to little-endian, with a byte-order mark and U+FFFD replacement of invalid
		// input.
		this(false, true);
	}

	public UnicodeEncoding(boolean bigEndian, boolean emitPreamble)
	{
		this(bigEndian, emitPreamble, false);
	}

	public UnicodeEncoding(boolean bigEndian, boolean emitPreamble, boolean throwOnInvalidBytes) {
		super(bigEndian ? 1201 : 1200);

		// Throwing mode installs an ExceptionFallback; otherwise invalid units decode to U+FFFD.
		if (throwOnInvalidBytes)
			setFallbacks(new ExceptionFallback(), null);
		else
			setFallbacks(new ReplacementFallback("\uFFFD"), null);

		this.bigEndian = bigEndian;
		this.emitPreamble = emitPreamble;
		if (bigEndian) {
			webName = "unicodeFFFE";
			name = "Unicode (Big-Endian)";
			bodyName = "unicodeFFFE";
			isBrowserDisplay = false;
			headerName = "unicodeFFFE";
		} else {
			webName = "utf-16";
			name = "Unicode";
			bodyName = "utf-16";
			isBrowserDisplay = true;
			headerName = "utf-16";
		}

		// Set to 1200 for both byte orders, unlike codePage.
		fallbackCodePage = 1200;
	}



	@Override
	public int getByteCount(char[] chars, int index, int count) {
		if (chars == null) {
			throw new ArgumentNullException("chars");
		}
		if (index < 0 || index > chars.length) {
			throw new ArgumentOutOfRangeException("index", resourceText("ArgRange_Array"));
		}
		if (count < 0 || count > chars.length - index) {
			throw new ArgumentOutOfRangeException("count", resourceText("ArgRange_Array"));
		}
		return count * 2;
	}

	@Override
	public int getByteCount(String s) {
		if (s == null) {
			throw new ArgumentNullException("s");
		}

		return s.length() * 2;
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount,
	                    byte[] bytes, int byteIndex) {
		if (chars == null) {
			throw new ArgumentNullException("chars");
		}
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}
		if (charIndex < 0 || charIndex > chars.length /* charIndex == chars.length is valid: gives us 0 data to encode */) {
			throw new ArgumentOutOfRangeException("charIndex", resourceText("ArgRange_Array"));
		}
		if (charCount < 0 || (charCount > chars.length - charIndex)) {
			throw new ArgumentOutOfRangeException("charCount", resourceText("ArgRange_Array"));
		}
		if (byteIndex < 0 || byteIndex > bytes.length) {
			throw new ArgumentOutOfRangeException("byteIndex", resourceText("ArgRange_Array"));
		}
		// A zero count returns before any space check, so an empty or full destination is
		// accepted.
		if (charCount == 0) {
			return 0;
		}
		// byteCount is taken from the caller's array before the replacement below, so an empty
		// destination still has 0 bytes of room and encodeChars throws for any nonzero charCount.
		int byteCount = bytes.length - byteIndex;
		if (bytes.length == 0) {
			bytes = new byte[1];
		}
		return encodeChars(chars, charIndex, charCount, bytes, byteIndex, byteCount);
	}


	@Override
	public int getBytes(String s, int charIndex, int charCount,
	                    byte[] bytes, int byteIndex) {
		if (s == null) {
			throw new ArgumentNullException("s");
		}
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}
		if (charIndex < 0 || charIndex > s.length() /* charIndex == s.length() is valid: gives us 0 data to encode */) {
			throw new ArgumentOutOfRangeException("charIndex", resourceText("ArgRange_StringIndex"));
		}
		if (charCount < 0 || (charCount > s.length() - charIndex)) {
			throw new ArgumentOutOfRangeException("charCount", resourceText("ArgRange_StringRange"));
		}
		if (byteIndex < 0 || byteIndex > bytes.length) {
			throw new ArgumentOutOfRangeException("byteIndex", resourceText("ArgRange_Array"));
		}
		if (charCount == 0) {
			return 0;
		}
		int byteCount = bytes.length - byteIndex;
		if (bytes.length == 0) {
			bytes = new byte[1];
		}
		// The string becomes a char array so both overloads share encodeChars.
		return encodeChars(StringHelper.toCharArray(s), charIndex, charCount, bytes, byteIndex, byteCount);
	}

	/**
	 * Output size is two bytes per char and is checked in full before any byte is written, so a
	 * space failure leaves the destination untouched; 4 chars into 7 free bytes throws, into 8
	 * fills them.
	 */
	private int encodeChars(char[] chars, int charIndex, int charCount,
	                        byte[] bytes, int byteIndex, int byteCount) {
		int totalNeeded = charCount * 2;
		if (byteCount < totalNeeded) {
			throw new ArgumentException(resourceText("Arg_InsufficientSpace"));
		}
		encodeUnits(chars, charIndex, charCount, bytes, byteIndex, totalNeeded, bigEndian);
		return totalNeeded;
	}

	/**
	 * Rounds up so a lone trailing byte counts as a char, matching the fallback char that
	 * decodeUnits writes for it: 5 bytes give 3 chars.
	 */
	@Override
	public int getCharCount(byte[] bytes, int index, int count) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}
		if (index < 0 || index > bytes.length) {
			throw new ArgumentOutOfRangeException("index", resourceText("ArgRange_Array"));
		}
		if (count < 0 || count > bytes.length - index) {
			throw new ArgumentOutOfRangeException("count", resourceText("ArgRange_Array"));
		}
		return count % 2 == 0 ? count / 2 : count / 2 + 1;
	}


	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}
		if (chars == null) {
			throw new ArgumentNullException("chars");
		}
		if (byteIndex < 0 || byteIndex > bytes.length /* byteIndex == bytes.length is valid: gives us 0 data to decode */) {
			throw new ArgumentOutOfRangeException("byteIndex", resourceText("ArgRange_Array"));
		}
		if (byteCount < 0 || (byteCount > bytes.length - byteIndex)) {
			throw new ArgumentOutOfRangeException("byteCount", resourceText("ArgRange_Array"));
		}
		if (charIndex < 0 || charIndex > chars.length) {
			throw new ArgumentOutOfRangeException("charIndex", resourceText("ArgRange_Array"));
		}
		if (byteCount == 0) {
			return 0;
		}
		// Measured on the caller's array before the replacement below, so an empty chars array
		// fails the space check in decodeBytes.
		int charCount = chars.length - charIndex;
		if (chars.length == 0) {
			chars = new char[1];
		}
		return decodeBytes(bytes, byteIndex, byteCount, chars, charIndex, charCount);
	}

	/**
	 * Sizes the array exactly with getCharCount, so the space check in decodeBytes passes and
	 * every slot is written.
	 */
	@Override
	public String getString(byte[] bytes, int index, int count) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}
		if (index < 0 || index > bytes.length) {
			throw new ArgumentOutOfRangeException("index", resourceText("ArgRange_Array"));
		}
		if (count < 0 || count > bytes.length - index) {
			throw new ArgumentOutOfRangeException("count", resourceText("ArgRange_Array"));
		}
		if (count == 0) {
			return StringHelper.EMPTY;
		}

		int charCount = getCharCount(bytes, index, count);
		char[] data = new char[charCount];
		decodeBytes(bytes, index, count, data, 0, charCount);
		return StringHelper.fromCharArray(data);
	}

	/**
	 * charsNeeded uses the same round-up as getCharCount, and that count is returned even when
	 * some units were replaced.
	 */
	private int decodeBytes(byte[] bytes, int byteIndex, int byteCount,
	                        char[] chars, int charIndex, int charCount) {
		int charsNeeded = (byteCount % 2 == 0 ? byteCount / 2 : byteCount / 2 + 1);
		if (charCount < charsNeeded) {
			throw new ArgumentException(resourceText("Arg_InsufficientSpace"));
		}
		decodeUnits(bytes, byteIndex, chars, charIndex, byteCount,
				bigEndian, getDecoderFallback());
		return charsNeeded;
	}


	/**
	 * Allows one two-byte unit more than getByteCount reports: 10 gives (10 + 1) * 2 = 22.
	 */
	@Override
	public int getMaxByteCount(int charCount) {
		if (charCount < 0) {
			throw new ArgumentOutOfRangeException
					("charCount", "Non-negative number required.");
		}
		return (int) (charCount + 1L) << 1;
	}
	/**
	 * Half the bytes rounded up, plus one: 5 bytes give 2 + 1 + 1 = 4, which also covers a
	 * UnicodeDecoder holding a pending byte, whose 5 + 1 bytes yield 3 chars.
	 */
	@Override
	public int getMaxCharCount(int byteCount) {
		if (byteCount < 0) {
			throw new ArgumentOutOfRangeException
					("byteCount", "Non-negative number required.");
		}
		return (byteCount >> 1) + (byteCount & 1) + 1;
	}

	@Override
	public Decoder getDecoder() {
		// Each call returns a fresh decoder with no pending byte and the decoder fallback.
		Decoder decoder = new UnicodeDecoder(bigEndian);
		decoder.setFallback(getDecoderFallback());
		return decoder;
	}

	/**
	 * A new array is built on each call, so callers may change it; FF FE marks little-endian and
	 * FE FF big-endian.
	 */
	@Override
	public byte[] getPreamble() {
		if (emitPreamble) {
			byte[] maPreamble = new byte[2];
			if (bigEndian) {
				maPreamble[0] = (byte) 0xFE;
				maPreamble[1] = (byte) 0xFF;
			} else {
				maPreamble[0] = (byte) 0xFF;
				maPreamble[1] = (byte) 0xFE;
			}
			return maPreamble;
		} else {
			return new byte[]{};
		}
	}

	/**
	 * Fallbacks are not compared, so two instances that differ only in throwOnInvalidBytes are
	 * equal.
	 */
	@Override
	public boolean equals(Object value) {
		UnicodeEncoding enc = value instanceof UnicodeEncoding ? (UnicodeEncoding) value : null;
		return (enc != null &&
				codePage == enc.codePage &&
				bigEndian == enc.bigEndian &&
				emitPreamble == enc.emitPreamble);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Stateful decoder for streamed input: unlike the encoding's own getChars, it decodes only
	 * whole units and carries an odd final byte into the next call.
	 */
	private static final class UnicodeDecoder extends Decoder {
		private boolean bigEndian;
		// Leftover byte of an incomplete code unit from the previous call, or -1
		private int pendingByte;

		public UnicodeDecoder(boolean bigEndian) {
			this.bigEndian = bigEndian;
			pendingByte = -1;
		}


		@Override
		public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
			if (bytes == null) {
				throw new ArgumentNullException("bytes");
			}
			if (chars == null) {
				throw new ArgumentNullException("chars");
			}
			if (byteIndex < 0 || byteIndex > bytes.length /* byteIndex == bytes.length is valid: gives us 0 data to decode */) {
				throw new ArgumentOutOfRangeException("byteIndex", Encoding.resourceText("ArgRange_Array"));
			}
			if (byteCount < 0 || (byteCount > bytes.length - byteIndex)) {
				throw new ArgumentOutOfRangeException("byteCount", Encoding.resourceText("ArgRange_Array"));
			}
			if (charIndex < 0 || charIndex > chars.length) {
				throw new ArgumentOutOfRangeException("charIndex", Encoding.resourceText("ArgRange_Array"));
			}
			if (byteCount == 0) {
				return 0;
			}
			int oldPendingByte = pendingByte;
			int charCount;
			// A pending byte is completed by the first new byte, so 3 new bytes give (3 + 1) / 2 =
			// 2 chars; without one, 3 bytes give 1 char and the third is held back.
			if(oldPendingByte!=-1){
				charCount = (byteCount + 1)/2;
			} else{
				charCount = (byteCount)/2;
			}

			// Space is checked before pendingByte changes, so a failed call leaves the decoder
			// state as it was.
			if (chars.length - charIndex < charCount) {
				throw new ArgumentException(Encoding.resourceText("Arg_InsufficientSpace"));
			}

			// The rebuilt unit is written directly and skips the surrogate check and fallback in
			// decodeUnits; in big-endian order the held byte is the high byte, otherwise the low
			// byte.
			if(oldPendingByte!=-1){
				if (bigEndian) {
					chars[charIndex] = (char) ((oldPendingByte << 8) | (bytes[byteIndex]&255));
					charIndex++;
					byteIndex++;
					byteCount--;
				} else {
					chars[charIndex] = (char) (((bytes[byteIndex]&255) << 8) | oldPendingByte);
					charIndex++;
					byteIndex++;
					byteCount--;
				}
			}

			// Only an even byte count reaches decodeUnits here, so it never meets a lone trailing
			// byte from this path.
			if ((byteCount & ~1) != 0) {
				decodeUnits(bytes, byteIndex, chars, charIndex, byteCount & ~1, bigEndian, getFallback());
			}
			// With a pending byte and exactly 1 new byte, the count has dropped to 0 and the state
			// clears.
			if ((byteCount & 1) == 0) {
				pendingByte = -1;
			} else {
				pendingByte = bytes[byteCount + byteIndex - 1]&255;
			}
			return charCount;
		}
	}

	/**
	 * Input unit k is placed at tmpBuffer offset charIndex + 2k, and each pair read from there
	 * writes one char to chars from charIndex on; byteCount 5 writes 3 chars, the last from the
	 * fallback.
	 */
	private static void decodeUnits(byte[] bytes, int byteIndex, char[] chars,
	                                int charIndex, int byteCount, boolean bigEndian,
	                                EncoderFallback fallbackInstance) {
		byte[] tmpBuffer = new byte[chars.length * 2];
		int j = charIndex;
		for (int i = charIndex; i < chars.length; i++) {
			byte[] rgBytes = BitConverter.getBytes(chars[i]);
			for (int y = 0; y < rgBytes.length; y++) {
				tmpBuffer[j++] = rgBytes[y];
			}
		}
		// copySwapped copies whole pairs only, reversing them for big-endian; a trailing odd byte
		// is not copied, and the loop below gives that position the fallback.
		copySwapped(bytes, byteIndex, tmpBuffer, charIndex, byteCount, bigEndian);

		char newValue;
		int charEnd = charIndex + byteCount;
		for (int i = j = charIndex; i < charEnd; i += 2) {
			// A unit takes the fallback's replacement (or throws) when only one byte remains, or
			// when it is a surrogate half outside a pair: a high one not followed by a low one, or
			// a low one not preceded by a high one.
			newValue = 0;

			if (i < charEnd && ((i + 1) < charEnd)) {
				// Decode normally if we have two bytes to decode
				newValue = BitConverter.toChar(tmpBuffer, i);

				// The low-surrogate test reads the previous raw unit from tmpBuffer, not its
				// output char, so both halves of a valid pair are kept.
				if (Character.isHighSurrogate(newValue)
						? !(i + 3 < charEnd && Character.isLowSurrogate(BitConverter.toChar(tmpBuffer, i + 2)))
						: Character.isLowSurrogate(newValue)
						&& !(i - 2 >= charIndex && Character.isHighSurrogate(BitConverter.toChar(tmpBuffer, i - 2)))) {
					newValue = fallbackInstance.replace();
				}
			} else {
				newValue = fallbackInstance.replace();
			}
			chars[j++] = newValue;
		}
	}


	/**
	 * Unpaired surrogates are encoded as they are, since no surrogate check or fallback runs on
	 * this path.
	 */
	private static void encodeUnits(char[] chars, int charIndex, int charCount,
	                                byte[] bytes, int byteIndex, int totalNeeded, boolean bigEndian) {
		byte[] tmpBuffer = new byte[charCount * 2];
		int j = 0;
		for (int i = charIndex; i < charIndex + charCount; i++) {
			byte[] rgBytes = BitConverter.getBytes(chars[i]);
			for (int y = 0; y < rgBytes.length; y++) {
				tmpBuffer[j++] = rgBytes[y];
			}
		}
		// The staging buffer holds exactly totalNeeded bytes, so every pair is copied, reversed
		// when bigEndian is set.
		copySwapped(tmpBuffer, 0, bytes, byteIndex, totalNeeded, bigEndian);

	}

	/**
	 * byteCount is not read; exactly one unit is reversed.
	 */
	private static void swapPair(byte[] bytes_src, int byteIndex_src,
	                             byte[] bytes_dest, int byteIndex_dest, int byteCount) {
		bytes_dest[byteIndex_dest + 0] = bytes_src[byteIndex_src + 1];
		bytes_dest[byteIndex_dest + 1] = bytes_src[byteIndex_src + 0];
	}

	/**
	 * Reverses two units, then a third when bit value 2 of byteCount is set: 6 or 7 swap 6 bytes,
	 * 5 swaps 4.
	 */
	private static void swapQuad(byte[] bytes_src, int byteIndex_src,
	                             byte[] bytes_dest, int byteIndex_dest, int byteCount) {
		bytes_dest[byteIndex_dest + 0] = bytes_src[byteIndex_src + 1];
		bytes_dest[byteIndex_dest + 1] = bytes_src[byteIndex_src + 0];
		bytes_dest[byteIndex_dest + 2] = bytes_src[byteIndex_src + 3];
		bytes_dest[byteIndex_dest + 3] = bytes_src[byteIndex_src + 2];
		byteIndex_dest += 4;
		byteIndex_src += 4;
		if ((byteCount &0x2)==0 )
			return;
		swapPair(bytes_src, byteIndex_src, bytes_dest, byteIndex_dest, byteCount);
	}

	/**
	 * Reverses four units, then uses bit values 4 and 2 of byteCount to finish: 14 swaps 8 + 4 + 2
	 * bytes, 10 swaps 8 + 2, 9 swaps 8.
	 */
	private static void swapOctet(byte[] bytes_src, int byteIndex_src,
	                              byte[] bytes_dest, int byteIndex_dest, int byteCount) {
		bytes_dest[byteIndex_dest+ 0] = bytes_src[byteIndex_src + 1];
		bytes_dest[byteIndex_dest + 1] = bytes_src[byteIndex_src + 0];
		bytes_dest[byteIndex_dest + 2] = bytes_src[byteIndex_src + 3];
		bytes_dest[byteIndex_dest + 3] = bytes_src[byteIndex_src + 2];
		bytes_dest[byteIndex_dest + 4] = bytes_src[byteIndex_src + 5];
		bytes_dest[byteIndex_dest + 5] = bytes_src[byteIndex_src + 4];
		bytes_dest[byteIndex_dest + 6] = bytes_src[byteIndex_src + 7];
		bytes_dest[byteIndex_dest + 7] = bytes_src[byteIndex_src + 6];
		byteIndex_dest += 8;
		byteIndex_src += 8;
		if ((byteCount &0x4)==0 ) {
			if ((byteCount &0x2) ==0)
				return;
			swapPair(bytes_src, byteIndex_src, bytes_dest, byteIndex_dest, byteCount);
		} else {
			swapQuad(bytes_src, byteIndex_src, bytes_dest, byteIndex_dest, byteCount);
		}
	}


	private static void copySwapped(byte[] bytes_src, int byteIndex_src,
	                                byte[] bytes_dest, int byteIndex_dest, int byteCount, boolean byteSwap) {
		// Without swapping, the copy length is rounded down to even and capped at the destination
		// length, so a trailing odd byte is left out.
		if (!byteSwap) {
			// Don't split surrogate pairs
			System.arraycopy(bytes_src, byteIndex_src, bytes_dest, byteIndex_dest,
					Math.min(byteCount & ~1,bytes_dest.length));
			return;
		}

		// Destination offset kept relative to the source index from here on
		byteIndex_dest -= byteIndex_src;
		// Counts below 16 go to one fixed-size routine; on every path an odd last byte is not
		// copied, so 3 swaps only the first pair.
		switch (byteCount) {
			case 0:
			case 1:
				break;
			case 2:
			case 3:
				swapPair(bytes_src, byteIndex_src, bytes_dest, byteIndex_src + byteIndex_dest, byteCount);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				swapQuad(bytes_src, byteIndex_src, bytes_dest, byteIndex_src + byteIndex_dest, byteCount);
				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				swapOctet(bytes_src, byteIndex_src, bytes_dest, byteIndex_src + byteIndex_dest, byteCount);
				break;
			// Only counts of 16 or more reach the do-while, so its first pass is in range; each
			// pass swaps 16 bytes and the inner switch finishes the remaining 0 to 15, so 37 is
			// two passes, then swapQuad for 4 of the last 5.
			default: {
				do {
					bytes_dest[byteIndex_src+byteIndex_dest+0] = bytes_src[byteIndex_src +1];
					bytes_dest[byteIndex_src+byteIndex_dest +1] = bytes_src[byteIndex_src + 0];
					bytes_dest[byteIndex_src+byteIndex_dest+2] = bytes_src[byteIndex_src + 3];
					bytes_dest[byteIndex_src+byteIndex_dest + 3] = bytes_src[byteIndex_src + 2];
					bytes_dest[byteIndex_src+byteIndex_dest + 4] = bytes_src[byteIndex_src + 5];
					bytes_dest[byteIndex_src+byteIndex_dest + 5] = bytes_src[byteIndex_src + 4];
					bytes_dest[byteIndex_src+byteIndex_dest + 6] = bytes_src[byteIndex_src + 7];
					bytes_dest[byteIndex_src+byteIndex_dest + 7] = bytes_src[byteIndex_src + 6];
					bytes_dest[byteIndex_src+byteIndex_dest + 8] = bytes_src[byteIndex_src + 9];
					bytes_dest[byteIndex_src+byteIndex_dest + 9] = bytes_src[byteIndex_src + 8];
					bytes_dest[byteIndex_src+byteIndex_dest + 10] = bytes_src[byteIndex_src + 11];
					bytes_dest[byteIndex_src+byteIndex_dest + 11] = bytes_src[byteIndex_src + 10];
					bytes_dest[byteIndex_src+byteIndex_dest + 12] = bytes_src[byteIndex_src + 13];
					bytes_dest[byteIndex_src+byteIndex_dest + 13] = bytes_src[byteIndex_src + 12];
					bytes_dest[byteIndex_src+byteIndex_dest + 14] = bytes_src[byteIndex_src + 15];
					bytes_dest[byteIndex_src+byteIndex_dest + 15] = bytes_src[byteIndex_src + 14];
					// Advancing byteIndex_src alone moves both positions, since the destination is
					// addressed as byteIndex_src + byteIndex_dest: source 4 and destination 10
					// give offset 6, and after one pass 20 and 26.
					byteIndex_src += 16;
					byteCount -= 16;
				} while (((byteCount & ~15) != 0));
				switch (byteCount) {
					case 0:
					case 1:
						return;
					case 2:
					case 3:
						swapPair(bytes_src, byteIndex_src, bytes_dest, byteIndex_src + byteIndex_dest, byteCount);
						return;
					case 4:
					case 5:
					case 6:
					case 7:
						swapQuad(bytes_src, byteIndex_src, bytes_dest, byteIndex_src + byteIndex_dest, byteCount);
						return;
					default:
						swapOctet(bytes_src, byteIndex_src, bytes_dest, byteIndex_src + byteIndex_dest, byteCount);
						return;
				}
			}
		}
	}

}
