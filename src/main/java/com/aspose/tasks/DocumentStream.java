/*
 * Wraps a POI document entry; getBytes opens a fresh input stream on each call and reads it to the
 * end.
 */
package com.aspose.tasks;

import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;

/** A stream of a compound file. */
class DocumentStream {
	private final DocumentEntry entry;

	DocumentStream(DocumentEntry entry) {
		this.entry = entry;
	}

	byte[] getBytes() {
		try (DocumentInputStream in = new DocumentInputStream(entry)) {
			return in.readAllBytes();
		} catch (java.io.IOException e) {
			// Rethrown unchecked, so callers need no throws clause; the stream is closed either
			// way.
			throw new java.io.UncheckedIOException(e);
		}
	}
}
