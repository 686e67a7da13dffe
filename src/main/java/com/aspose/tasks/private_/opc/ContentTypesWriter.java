/*
 * Sorts the package's parts into Default and Override entries in one pass. It then writes them as
 * XML into the package's content-types stream, which PackageWriter later stores as
 * [Content_Types].xml. It must therefore run before PackageWriter.write, or the saved entry will
 * not list the parts.
 */
package com.aspose.tasks.private_.opc;

import com.aspose.tasks.private_.common.XmlPartWriter;
import com.aspose.tasks.private_.generic.Dictionary;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Writes the package's [Content_Types].xml: a Default per extension, from the first part that has
 * it, and an Override for each part whose content type differs from its extension's Default.
 */
public class ContentTypesWriter
{
	private static final String RELATIONSHIPS_TYPE = "application/vnd.openxmlformats-package.relationships+xml";

	/** overrideAll: write an Override for every part and no Default but the one for .rels. */
	public static void write(OpcPackage pkg, boolean overrideAll)
	{
		Dictionary<String, String> defaults = new Dictionary<>();
		// The seed covers the .rels entries, which PackageWriter writes outside the part list.
		defaults.add("rels", RELATIONSHIPS_TYPE);
		ArrayList<PackagePart> overrides = new ArrayList<>();
		for (PackagePart part : pkg.getParts().values())
		{
			String name = part.getName();
			int dot = name.lastIndexOf('.');
			// Only a dot after the last slash starts an extension, so "/a.b/c" has none.
			// Extensions are lower-cased, so "XML" and "xml" share one Default.
			String extension = dot > name.lastIndexOf('/') ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : null;
			// Example: "/a.xml" of type T1 followed by "/b.xml" of type T2 gives Default xml=T1
			// and an Override for "/b.xml" only.
			if (!overrideAll && extension != null && !defaults.containsKey(extension))
				defaults.add(extension, part.getContentType());
			else if (extension == null || !part.getContentType().equals(defaults.get(extension)))
				overrides.add(part);
		}

		XmlPartWriter xml = new XmlPartWriter(pkg.getContentTypes(), true);
		xml.startDocument("Types");
		xml.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");
		for (Map.Entry<String, String> entry : defaults.entrySet())
		{
			xml.startElement("Default");
			xml.writeAttribute("Extension", entry.getKey());
			xml.writeAttribute("ContentType", entry.getValue());
			xml.endElement();
		}
		for (PackagePart part : overrides)
		{
			xml.startElement("Override");
			xml.writeAttribute("PartName", part.getName());
			xml.writeAttribute("ContentType", part.getContentType());
			xml.endElement();
		}
		xml.endDocument();
	}
}
