/*
 * Builds the whole archive in memory through a ZipOutputStream over a byte buffer. The target
 * stream sees nothing until finish writes the completed bytes in one call.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects entries and writes them as one zip archive.
 */
public class ZipWriter {
    private final ByteArrayOutputStream archive = new ByteArrayOutputStream();
    private final ZipOutputStream zip = new ZipOutputStream(archive);

    /** A zlib level, 0 (stored) to 9, for the entries added after it. */
    public void setCompressionLevel(int level) {
        zip.setLevel(level);
    }

    /** Adds an entry with the rest of source, from its position to its end. */
    public void addEntry(String name, String comment, Stream source) {
        try {
            ZipEntry entry = new ZipEntry(name);
            entry.setComment(comment);
            zip.putNextEntry(entry);
            byte[] buffer = new byte[8192];
            // Copies until read returns 0 or less, so a source already at its end yields an empty
            // entry.
            for (int n; (n = source.read(buffer, 0, buffer.length)) > 0; ) {
                zip.write(buffer, 0, n);
            }
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void finish(Stream target) {
        try {
            // finish writes the central directory that ends the archive; before it runs, the
            // buffer is not a complete zip.
            zip.finish();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        target.write(archive.toByteArray(), 0, archive.size());
    }
}
