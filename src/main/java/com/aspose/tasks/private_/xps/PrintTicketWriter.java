/*
 * Builds print tickets on an XmlPartWriter. startTicket opens the PrintTicket root with its
 * namespace declarations and version, the public methods add features, and endDocument closes the
 * root. Every startElement has a matching endElement, so the nesting runs Feature, Option,
 * ScoredProperty, Value.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.common.XmlPartWriter;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.support.NumberFormatter;

/** Writes print tickets in the Print Schema framework. */
public class PrintTicketWriter
{
	/** A ticket with no settings. */
	public static void writeEmpty(XmlPartWriter xml)
	{
		startTicket(xml);
		xml.endDocument();
	}

	/**
	 * A ticket giving the media size (from 1/96 inch to micrometres); a page ticket also gives the
	 * orientation, landscape when the page is wider than high.
	 */
	public static void write(XmlPartWriter xml, SizeF size, boolean page)
	{
		startTicket(xml);
		xml.startElement("psf:Feature");
		xml.writeAttribute("name", "psk:PageMediaSize");
		xml.startElement("psf:Option");
		writeScoredProperty(xml, "psk:MediaSizeWidth", size.getWidth());
		writeScoredProperty(xml, "psk:MediaSizeHeight", size.getHeight());
		xml.endElement();
		xml.endElement();
		if (page)
		{
			xml.startElement("psf:Feature");
			xml.writeAttribute("name", "psk:PageOrientation");
			xml.startElement("psf:Option");
			// A square page has equal sides, so it is written as Portrait.
			xml.writeAttribute("name", size.getWidth() > size.getHeight() ? "psk:Landscape" : "psk:Portrait");
			xml.endElement();
			xml.endElement();
		}
		xml.endDocument();
	}

	private static void startTicket(XmlPartWriter xml)
	{
		// The xsi and xsd prefixes declared here are needed by the integer type attribute that
		// each Value carries.
		xml.startDocument("psf:PrintTicket");
		xml.writeAttribute("xmlns:psf", "http://schemas.microsoft.com/windows/2003/08/printing/printschemaframework");
		xml.writeAttribute("xmlns:psk", "http://schemas.microsoft.com/windows/2003/08/printing/printschemakeywords");
		xml.writeAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		xml.writeAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
		xml.writeAttribute("version", "1");
	}

	private static void writeScoredProperty(XmlPartWriter xml, String name, float length)
	{
		xml.startElement("psf:ScoredProperty");
		xml.writeAttribute("name", name);
		xml.startElement("psf:Value");
		xml.writeAttribute("xsi:type", "xsd:integer");
		// Converts 1/96-inch units to micrometres (25400 per inch) and rounds to an integer: a
		// width of 816 gives 816 * 25400 / 96 = 215900.
		xml.writeText(NumberFormatter.formatInt(Math.round(length * 25400 / 96)));
		xml.endElement();
		xml.endElement();
	}
}
