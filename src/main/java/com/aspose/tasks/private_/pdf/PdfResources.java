/*
 * Collects the image objects a content stream draws and gives each a name. addImage returns the
 * name to use when drawing, and write emits the /XObject resource entry that maps those names to
 * object references.
 */
package com.aspose.tasks.private_.pdf;

import com.aspose.tasks.private_.generic.Dictionary;

import java.util.Map;

/** The resources a content stream uses: image XObjects by the names it draws them with. */
public class PdfResources
{
	private final Dictionary<String, PdfObject> images = new Dictionary<>();

	public PdfResources(PdfContext context)
	{
	}

	/** Gives the name (Im1, Im2, ...) the image is drawn with; an image added twice keeps its name. */
	public String addImage(PdfObject image)
	{
		// Compares by identity, so only the same object keeps its name: an equal but distinct
		// image gets the next name, such as Im3 for the third.
		for (Map.Entry<String, PdfObject> entry : images.entrySet())
		{
			if (entry.getValue() == image)
				return entry.getKey();
		}
		String name = "Im" + (images.size() + 1);
		images.add(name, image);
		return name;
	}

	public void write(PdfWriter stream)
	{
		if (images.isEmpty())
			return;
		stream.writeKey("/XObject");
		stream.beginDictionary();
		for (Map.Entry<String, PdfObject> entry : images.entrySet())
			stream.writeReference("/" + entry.getKey(), entry.getValue());
		stream.endDictionary();
	}
}
