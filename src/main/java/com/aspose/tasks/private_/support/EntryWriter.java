/*
 * Collects named source streams as entries of a ZipWriter at compression level 5 and writes the
 * archive into the target stream once finish is called. All addEntry calls therefore come before
 * finish.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.compression.ZipWriter;

public class EntryWriter
{

    private final ZipWriter writer;
    private final Stream target;

    public EntryWriter(Stream target)
    {
        this.writer = new ZipWriter();
        this.writer.setCompressionLevel(5);
        this.target = target;
    }

    public void addEntry(String fileName, Stream source)
    {
        this.writer.addEntry(fileName, null, source);
    }

    public void finish()
    {
        this.writer.finish(this.target);
    }

}
