/*
 * Base for PDF objects that carry stream data. The constructor registers the object with the
 * PdfContext, which returns the number used in references. Content writers fill the content
 * buffer, and PdfWriter.writeObject writes the subclass's dictionary entries and then that buffer
 * as the stream.
 */
package com.aspose.tasks.private_.pdf;

import com.aspose.tasks.private_.io.MemoryStream;

/**
 * An indirect stream object of a PDF file: numbered by its context when made, its dictionary
 * written by writeAttributes and its stream data by writeContent.
 */
public abstract class PdfObject
{
	protected final PdfContext context;
	private final int number;
	private final MemoryStream content = new MemoryStream();

	public PdfObject(PdfContext context)
	{
		this.context = context;
		// This runs before subclass constructors, so addObject receives this while subclass fields
		// are still unset.
		this.number = context.addObject(this);
	}

	public int getNumber()
	{
		return number;
	}

	/** The stream data, added to by content writers. */
	public MemoryStream getContent()
	{
		return content;
	}

	/** 1 image, 2 pattern. */
	public abstract int getType();

	public abstract void writeAttributes(PdfWriter stream);

	public void writeContent(PdfWriter stream)
	{
		stream.write(content.toArray());
	}
}
