/*
 * Carries one named resource: a name, an image format and its bytes, all set once in the
 * constructor; the byte array is stored and handed out as the same reference.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.imaging.ImageFormat;

public class PartData
{
	private final String name;
	private final ImageFormat contentType;
	private final byte[] data;
	
	public PartData(String name, ImageFormat contentType, byte[] data)
	{
		this.name = name;
		this.contentType = contentType;
		this.data = data;
	}
	
	public String getName()
	{
		return name;
	}
	public ImageFormat getContentType()
	{
		return contentType;
	}
	public byte[] getData()
	{
		return data;
	}
}
