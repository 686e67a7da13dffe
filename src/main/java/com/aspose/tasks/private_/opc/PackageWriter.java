/*
 * Turns an OpcPackage into zip entries through EntryWriter, each built from the bytes its stream
 * holds at call time. It then finishes the zip and closes the target unless leaveOpen is set.
 * addRelationships serialises each relationship set to XML on the fly and writes nothing for an
 * empty set.
 */
package com.aspose.tasks.private_.opc;

import com.aspose.tasks.private_.common.XmlPartWriter;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.support.EntryWriter;

/**
 * Saves a package as a zip to its stream: [Content_Types].xml, the package relationships, then
 * every part followed by its relationships part.
 */
public class PackageWriter
{
	/** leaveOpen: keep the package's stream open after the zip is written. */
	public static void write(OpcPackage pkg, boolean leaveOpen)
	{
		EntryWriter zip = new EntryWriter(pkg.getStream());
		zip.addEntry("[Content_Types].xml", new MemoryStream(pkg.getContentTypes().toArray()));
		addRelationships(zip, "_rels/.rels", pkg.getRelationships());
		for (PackagePart part : pkg.getParts().values())
		{
			// Drops the leading "/" of the part name, since zip entry names carry no root slash.
			String name = part.getName().substring(1);
			zip.addEntry(name, new MemoryStream(part.getStream().toArray()));
			// Example: "Documents/1/FixedDocument.fdoc" gives slash 12 and the entry
			// "Documents/1/_rels/FixedDocument.fdoc.rels". A name with no slash, such as "a.xml",
			// gives "_rels/a.xml.rels".
			int slash = name.lastIndexOf('/') + 1;
			addRelationships(zip, name.substring(0, slash) + "_rels/" + name.substring(slash) + ".rels", part.getRelationships());
		}
		zip.finish();
		if (!leaveOpen)
			pkg.getStream().close();
	}

	private static void addRelationships(EntryWriter zip, String name, Relationships relationships)
	{
		if (relationships.isEmpty())
			return;
		MemoryStream stream = new MemoryStream();
		XmlPartWriter xml = new XmlPartWriter(stream, true);
		xml.startDocument("Relationships");
		xml.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
		for (Relationships.Relationship relationship : relationships)
		{
			xml.startElement("Relationship");
			xml.writeAttribute("Id", relationship.id());
			xml.writeAttribute("Type", relationship.type());
			xml.writeAttribute("Target", relationship.target());
			// TargetMode is written only for external targets. When it is absent, the package
			// standard reads the target as internal.
			if (relationship.external())
				xml.writeAttribute("TargetMode", "External");
			xml.endElement();
		}
		xml.endDocument();
		zip.addEntry(name, new MemoryStream(stream.toArray()));
	}
}
