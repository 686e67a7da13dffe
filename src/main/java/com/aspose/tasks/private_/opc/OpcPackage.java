/*
 * Holds the shared state that the writers fill and PackageWriter reads: the parts and their bytes,
 * the package-level relationships and the content-types bytes. Nothing reaches stream until
 * PackageWriter.write runs.
 */
package com.aspose.tasks.private_.opc;

import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;

/**
 * A package being built (ECMA-376 part 2): its parts by name, the package relationships and the
 * stream the zip is saved to.
 */
public class OpcPackage
{
	private final Stream stream;
	private final PartCollection parts = new PartCollection();
	private final Relationships relationships = new Relationships();
	/**
	 * ContentTypesWriter fills this and PackageWriter reads all of it, so ContentTypesWriter has
	 * to run first.
	 */
	private final MemoryStream contentTypes = new MemoryStream();

	public OpcPackage(Stream stream)
	{
		this.stream = stream;
	}

	public Stream getStream()
	{
		return stream;
	}

	public PartCollection getParts()
	{
		return parts;
	}

	public Relationships getRelationships()
	{
		return relationships;
	}

	/** The [Content_Types].xml item, written by ContentTypesWriter. */
	public MemoryStream getContentTypes()
	{
		return contentTypes;
	}

	/** Parts by name, in the order they were added. */
	public static class PartCollection extends Dictionary<String, PackagePart>
	{
		public void add(PackagePart part)
		{
			// The part is keyed by its own name, which is the same absolute name PackageWriter
			// later stores.
			add(part.getName(), part);
		}
	}
}
