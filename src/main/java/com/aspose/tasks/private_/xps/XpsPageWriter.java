/*
 * Writes one fixed page's root element through an XmlPartWriter. beginPage opens it with
 * namespace, size and language, and endPage closes the document, so the two calls must bracket the
 * page's content.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.common.XmlPartWriter;
import com.aspose.tasks.private_.support.NumberFormatter;

/** Writes the FixedPage markup of one page. */
public class XpsPageWriter
{
	private final XmlPartWriter xml;
	private final boolean named;

	/** named: each FixedPage gets the Name "Page{n}". */
	public XpsPageWriter(XpsContext context, XmlPartWriter xml, boolean named)
	{
		this.xml = xml;
		this.named = named;
	}

	/** Opens the FixedPage of the given size in 1/96 inch. */
	public void beginPage(int pageNumber, float width, float height)
	{
		xml.startDocument("FixedPage");
		xml.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
		// Width and height are written in the same 1/96-inch units the caller passes, with no
		// conversion.
		xml.writeAttribute("Width", NumberFormatter.formatFloatPrecise(width));
		xml.writeAttribute("Height", NumberFormatter.formatFloatPrecise(height));
		xml.writeAttribute("xml:lang", "und");
		if (named)
			xml.writeAttribute("Name", "Page" + pageNumber);
	}

	public void endPage()
	{
		xml.endDocument();
	}
}
