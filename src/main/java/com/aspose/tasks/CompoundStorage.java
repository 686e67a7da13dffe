/*
 * Wraps a POI directory entry so callers can walk a compound file by name. open parses the bytes
 * and returns the root storage, and getEntry wraps each child again as a storage or a stream. A
 * DocumentStream then reads the bytes of any stream found.
 */
package com.aspose.tasks;

import java.io.IOException;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/** A storage (folder) of a compound file. */
class CompoundStorage {
	private final DirectoryEntry directory;

	CompoundStorage(DirectoryEntry directory) {
		this.directory = directory;
	}

	/** The root storage of compound-file data. */
	static CompoundStorage open(byte[] data) throws IOException {
		// The whole file is parsed from memory; data that is not a compound file raises
		// IOException.
		return new CompoundStorage(new POIFSFileSystem(new java.io.ByteArrayInputStream(data)).getRoot());
	}

	POIFSFileSystem getFileSystem() {
		// The cast holds for entries from POI's file system, whose directories are DirectoryNode.
		return ((DirectoryNode) directory).getFileSystem();
	}

	/** The storage (CompoundStorage) or stream (DocumentStream) of that name; null when absent. */
	Object getEntry(String name) {
		// Checking first keeps absent names off the exception path.
		if (!directory.hasEntry(name))
			return null;
		try {
			Entry e = directory.getEntry(name);
			// Any entry that is not a directory is treated as a document.
			return e instanceof DirectoryEntry ? new CompoundStorage((DirectoryEntry) e) : new DocumentStream((DocumentEntry) e);
		} catch (java.io.FileNotFoundException e) {
			return null;
		}
	}
}
