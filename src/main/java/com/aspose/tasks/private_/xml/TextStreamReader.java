/*
 * Decodes a byte Stream into chars with a given Encoding, reading up to 1024 bytes at a time into
 * buffer and decoding them into charBuffer. peek, read and readChars serve chars from charBuffer
 * between charPos and charCount, and they call fillBuffer once those chars are used up. readToEnd
 * repeats readChars until it returns 0. Closing nulls source, which every read method checks first
 * so it can throw ObjectDisposedException.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.ObjectDisposedException;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.io.TextReader;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoding;

class TextStreamReader extends TextReader
{
	private byte[] buffer;
	private char[] charBuffer;
	private int charCount;
	private int charPos;
	private int bufferSize;
	private Encoding encoding;
	private Decoder decoder;
	private Stream source;
	private boolean endOfStream;
	
	public TextStreamReader(final Stream source, final Encoding encoding) {
		final int size = 1024;
		this.source = source;
		this.buffer = new byte[size];
		this.bufferSize = size;
		this.encoding = encoding;
		this.decoder = encoding.getDecoder();
		// Sized for the most chars that 1024 bytes can decode to, so one fill always fits.
		this.charBuffer = new char[encoding.getMaxCharCount(size)];
		this.charPos = (this.charCount = 0);
	}
	
	public Encoding getEncoding() {
		return this.encoding;
	}
	
	@Override
	public void close() {
		this.dispose(true);
	}
	
	@Override
	protected void dispose(final boolean disposing) {
		// The source is closed only when disposing is true, but all fields are nulled either way,
		// so later reads throw ObjectDisposedException.
		if (disposing && this.source != null) {
			this.source.close();
		}
		this.buffer = null;
		this.charBuffer = null;
		this.encoding = null;
		this.decoder = null;
		this.source = null;
		super.dispose(disposing);
	}
	
	private int fillBuffer() {
		// Each fill replaces the buffered chars instead of appending to them.
		this.charCount = (this.charPos = 0);
		while (true) {
			final int read = this.source.read(this.buffer, 0, this.bufferSize);
			if (read == 0) {
				// The decoder may still hold bytes of chars that found no room in the last fill.
				this.charCount = this.decoder.getChars(this.buffer, 0, 0, this.charBuffer, 0);
				// A count of 0 left here tells callers the stream is exhausted.
				break;
			}
			// A short read marks the end. peek then trusts this flag without another fill, while
			// read still tries fillBuffer.
			this.endOfStream = (read < this.bufferSize);
			this.charCount += this.decoder.getChars(this.buffer, 0, read, this.charBuffer, 0);
			// If the bytes decode to no chars yet, as with a multi-byte char split across reads,
			// the loop reads again instead of reporting end of data.
			if (this.charCount != 0) {
				return this.charCount;
			}
		}
		return this.charCount;
	}
	
	@Override
	public int peek() {
		if (this.source == null) {
			throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
		}
		if (this.charPos >= this.charCount && (this.endOfStream || this.fillBuffer() == 0)) {
			return -1;
		}
		return this.charBuffer[this.charPos];
	}
	
	@Override
	public int read() {
		if (this.source == null) {
			throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
		}
		if (this.charPos >= this.charCount && this.fillBuffer() == 0) {
			return -1;
		}
		return this.charBuffer[this.charPos++];
	}
	
	@Override
	public int readChars(final char[] destBuffer, int start, int count) {
		if (this.source == null) {
			throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
		}
		if (destBuffer == null) {
			throw new ArgumentNullException("dest_buffer");
		}
		if (start < 0) {
			throw new ArgumentOutOfRangeException("index", "< 0");
		}
		if (count < 0) {
			throw new ArgumentOutOfRangeException("count", "< 0");
		}
		if (start > destBuffer.length - count) {
			throw new ArgumentException("index + count > dest_buffer.Length");
		}
		if (this.charPos >= this.charCount && this.fillBuffer() == 0) {
			return 0;
		}
		// Returns at most the buffered chars, so fewer than count may come back; with 300 chars
		// buffered, charPos 250 and count 100, only 50 chars are handed over.
		int max = Math.min(this.charCount - this.charPos, count);
		Array.copy(Array.boxing(this.charBuffer), this.charPos, Array.boxing(destBuffer), start, max);
		this.charPos += max;
		return max;
	}
	
	@Override
	public String readToEnd() {
		if (this.source == null) {
			throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
		}
		final StringBuilder sb = new StringBuilder();
		final int buff_size = this.charBuffer.length;
		final char[] buffer = new char[buff_size];
		int res;
		while ((res = this.readChars(buffer, 0, buff_size)) != 0) {
			sb.append(buffer, 0, res);
		}
		return sb.toString();
	}
}
