/*
 * Subclasses supply the char operations. This class adapts readChars to java.io.Reader's block
 * read and routes close to dispose.
 */
package com.aspose.tasks.private_.io;

import java.io.Reader;

/**
 * Reads characters; a java.io.Reader too, so the JDK's parsers can read from it.
 */
public abstract class TextReader extends Reader
{
	/** The next char without consuming it, or -1 at the end. */
	public abstract int peek();

	/** The next char, or -1 at the end. */
	@Override
	public abstract int read();

	/** Reads up to count chars into buffer at index; 0 at the end. */
	public abstract int readChars(char[] buffer, int index, int count);

	public abstract String readToEnd();

	@Override
	public int read(char[] buffer, int index, int count) {
		int read = readChars(buffer, index, count);
		// Reader signals the end with -1, but readChars signals it with 0; a count of 0 still
		// returns 0, as Reader allows.
		return read == 0 && count > 0 ? -1 : read;
	}

	@Override
	public void close() {
		// Subclasses override dispose(true) to release what they hold.
		dispose(true);
	}

	protected void dispose(boolean disposing) {
	}
}
