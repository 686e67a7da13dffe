/*
 * Appends PDF content-stream text to the owner object's content. Each image it draws is registered
 * in the pattern's resources under a name that the Do operator then refers to.
 */
package com.aspose.tasks.private_.pattern;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.pdf.PdfContext;
import com.aspose.tasks.private_.pdf.PdfObject;
import com.aspose.tasks.private_.pdf.PdfResources;
import com.aspose.tasks.private_.support.NumberFormatter;

import java.nio.charset.StandardCharsets;

/** Writes drawing operators to the content of a pattern, adding what they use to its resources. */
public class PatternContentWriter
{
	private final PdfContext context;
	private final PdfResources resources;
	private final PdfObject owner;

	public PatternContentWriter(PdfContext context, PdfResources resources, PdfObject owner)
	{
		this.context = context;
		this.resources = resources;
		this.owner = owner;
	}

	/**
	 * Draws the encoded image into bounds, its first row at the top of bounds in a y-down space,
	 * after the transform and inside the clip when they are given. Cacheable images with the same
	 * bytes are embedded once.
	 */
	public void writeImage(byte[] data, Matrix transform, RectangleF bounds, RectangleF clip, boolean cacheable)
	{
		String name = resources.addImage(context.getImage(data, cacheable));
		// q and the closing Q save and restore the graphics state, so the transform and clip apply
		// only to this image.
		StringBuilder text = new StringBuilder("q\n");
		if (transform != null)
			append(text, transform.getElements()).append("cm\n");
		if (clip != null)
			append(text, clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight()).append("re W n\n");
		// An image fills the unit square with its first row at the top, and this matrix maps that
		// square onto bounds with y flipped. For bounds 10, 20, 100 by 50 the operands are 100 0 0
		// -50 10 70, which send (0,0) to (10,70) and (1,1) to (110,20).
		append(text, bounds.getWidth(), 0, 0, -bounds.getHeight(), bounds.getX(), bounds.getBottom()).append("cm\n");
		text.append('/').append(name).append(" Do\nQ\n");
		byte[] bytes = text.toString().getBytes(StandardCharsets.ISO_8859_1);
		owner.getContent().write(bytes, 0, bytes.length);
	}

	private static StringBuilder append(StringBuilder text, float... values)
	{
		for (float value : values)
			text.append(NumberFormatter.formatFloat(value)).append(' ');
		return text;
	}
}
