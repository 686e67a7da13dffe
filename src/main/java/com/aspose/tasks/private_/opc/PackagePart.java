/*
 * Bundles one part's name, content type, bytes and outgoing relationships. After construction,
 * only the stream and the relationships change, through the objects the getters return.
 */
package com.aspose.tasks.private_.opc;

import com.aspose.tasks.private_.io.MemoryStream;

/**
 * A part of a package: an absolute part name such as "/Documents/1/FixedDocument.fdoc", its
 * content type, its bytes and the relationships it is the source of.
 */
public class PackagePart
{
	/**
	 * The name must start with "/", because PackageWriter drops the first character to form the
	 * zip entry name.
	 */
	private final String name;
	private final String contentType;
	private final MemoryStream stream = new MemoryStream();
	private final Relationships relationships = new Relationships();

	public PackagePart(String name, String contentType)
	{
		this.name = name;
		this.contentType = contentType;
	}

	public String getName()
	{
		return name;
	}

	public String getContentType()
	{
		return contentType;
	}

	public MemoryStream getStream()
	{
		return stream;
	}

	public Relationships getRelationships()
	{
		return relationships;
	}
}
