/*
 * Encodes each block of chars that java.io.Writer hands to it and writes the bytes straight to the
 * wrapped Stream. Nothing is held back, so flush has no work to do.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.encoding.Encoding;

import java.io.Writer;

/**
 * Writes text to a Stream in an encoding, unbuffered; setNewLine sets the line break it stands for.
 */
public class StreamWriter extends Writer
{
	private final Stream stream;
	private final Encoding encoding;
	private String newLine = System.lineSeparator();

	public StreamWriter(Stream stream, Encoding encoding)
	{
		this.stream = stream;
		this.encoding = encoding;
	}

	public void setNewLine(String newLine) {
		this.newLine = newLine;
	}

	@Override
	public void write(char[] chars, int index, int count) {
		byte[] bytes = encoding.encodeChars(chars, index, count);
		stream.write(bytes, 0, bytes.length);
	}

	@Override
	public void flush() {
	}

	@Override
	public void close() {
		// Closing the writer also closes the underlying stream.
		stream.close();
	}
}
