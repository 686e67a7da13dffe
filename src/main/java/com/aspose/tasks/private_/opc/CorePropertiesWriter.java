/*
 * Writes the root element with the four namespaces its children use, then each property in a fixed
 * order through writeText or writeDate. Both helpers drop a property that has no value. write
 * starts and ends the document itself. The date text comes from the support package's
 * NumberFormatter.formatIso8601, not from the integer formatter in the numbers package.
 */
package com.aspose.tasks.private_.opc;

import com.aspose.tasks.private_.common.XmlPartWriter;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.support.NumberFormatter;

/**
 * Writes a core properties part (ECMA-376 part 2, 11). Empty texts and unset (minimum) dates are
 * left out.
 */
public class CorePropertiesWriter
{
	public static void write(XmlPartWriter xml, String title, String subject, String creator, String keywords,
		String description, String lastModifiedBy, String revision, DateTime created, DateTime modified,
		DateTime lastPrinted, String category)
	{
		xml.startDocument("cp:coreProperties");
		xml.writeAttribute("xmlns:cp", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		xml.writeAttribute("xmlns:dc", "http://purl.org/dc/elements/1.1/");
		xml.writeAttribute("xmlns:dcterms", "http://purl.org/dc/terms/");
		// The xsi prefix is needed for the xsi:type attribute that writeDate puts on created and
		// modified.
		xml.writeAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		writeText(xml, "dc:title", title);
		writeText(xml, "dc:subject", subject);
		writeText(xml, "dc:creator", creator);
		writeText(xml, "cp:keywords", keywords);
		writeText(xml, "dc:description", description);
		writeText(xml, "cp:lastModifiedBy", lastModifiedBy);
		writeText(xml, "cp:revision", revision);
		writeDate(xml, "dcterms:created", created, true);
		writeDate(xml, "dcterms:modified", modified, true);
		writeDate(xml, "cp:lastPrinted", lastPrinted, false);
		writeText(xml, "cp:category", category);
		xml.endDocument();
	}

	private static void writeText(XmlPartWriter xml, String name, String value)
	{
		// Null and empty strings both leave the element out entirely rather than writing it empty.
		if (StringHelper.isNullOrEmpty(value))
			return;
		xml.startElement(name);
		xml.writeText(value);
		xml.endElement();
	}

	/** w3cdtf: the dcterms dates carry xsi:type="dcterms:W3CDTF". */
	private static void writeDate(XmlPartWriter xml, String name, DateTime value, boolean w3cdtf)
	{
		// DateTime.MIN_VALUE stands for an unset date here, so a property set to exactly that
		// moment is never written.
		if (DateTime.areEqual(value, DateTime.MIN_VALUE))
			return;
		xml.startElement(name);
		if (w3cdtf)
			xml.writeAttribute("xsi:type", "dcterms:W3CDTF");
		xml.writeText(NumberFormatter.formatIso8601(value));
		xml.endElement();
	}
}
