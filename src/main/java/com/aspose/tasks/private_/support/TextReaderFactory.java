package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.io.StreamWriter;
import com.aspose.tasks.private_.encoding.Encoding;
import com.aspose.tasks.private_.xml.XmlWriter;

/** Creates correctly configured
 * {@link XmlWriter} instances. */
public class TextReaderFactory
{

    /** Creates a writer over the stream that uses CRLF line endings */
    public static XmlWriter createXmlWriter(Stream stream, Encoding encoding)
    {
        StreamWriter writer = new StreamWriter(stream, encoding);
        // Fixed CRLF endings, so the output is the same on every platform.
        writer.setNewLine("\r\n");
        return new XmlWriter(writer);
    }

}
