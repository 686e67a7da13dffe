/*
 * Emits PDF syntax to an underlying Stream, each dictionary entry on its own line as key, space,
 * value, with text encoded as ISO-8859-1 at one byte per char. writeObject renders an object's
 * content into a buffer, then writes the header, the entries the object adds through this writer,
 * /Length and the stream.
 */
package com.aspose.tasks.private_.pdf;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.support.NumberFormatter;

import java.nio.charset.StandardCharsets;

/** Writes PDF syntax to a stream: dictionary entries, and objects with their stream data. */
public class PdfWriter
{
	private final Stream stream;

	public PdfWriter(Stream stream)
	{
		this.stream = stream;
	}

	/** Writes "n 0 obj", the object's dictionary with /Length, its stream and "endobj". */
	public void writeObject(PdfObject obj)
	{
		// The content is rendered into its own buffer first, so its byte count is known when
		// /Length is written inside the dictionary.
		MemoryStream data = new MemoryStream();
		obj.writeContent(new PdfWriter(data));
		write(obj.getNumber() + " 0 obj\n");
		beginDictionary();
		obj.writeAttributes(this);
		writeEntry("/Length", (int) data.getLength());
		endDictionary();
		write("stream\n");
		write(data.toArray());
		write("\nendstream\nendobj\n");
	}

	public void writeName(String key, String name)
	{
		write(key + " " + name + "\n");
	}

	public void writeEntry(String key, int value)
	{
		write(key + " " + value + "\n");
	}

	/** As [left top right bottom] in the rectangle's own coordinates. */
	public void writeEntry(String key, RectangleF value)
	{
		writeArray(key, value.getLeft(), value.getTop(), value.getRight(), value.getBottom());
	}

	public void writeEntry(String key, Matrix value)
	{
		writeArray(key, value.getElements());
	}

	public void writeReference(String key, PdfObject value)
	{
		write(key + " " + value.getNumber() + " 0 R\n");
	}

	public void writeKey(String key)
	{
		write(key + " ");
	}

	public void beginDictionary()
	{
		write("<<\n");
	}

	public void endDictionary()
	{
		write(">>\n");
	}

	public void write(String text)
	{
		// Chars outside ISO-8859-1 are encoded as '?'.
		write(text.getBytes(StandardCharsets.ISO_8859_1));
	}

	public void write(byte[] data)
	{
		stream.write(data, 0, data.length);
	}

	private void writeArray(String key, float... values)
	{
		StringBuilder text = new StringBuilder(key).append(" [");
		for (int i = 0; i < values.length; i++)
			text.append(i == 0 ? "" : " ").append(NumberFormatter.formatFloat(values[i]));
		write(text.append("]\n").toString());
	}
}
