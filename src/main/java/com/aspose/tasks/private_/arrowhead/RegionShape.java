/*
 * Its only constructor is private, so no code outside the class can create one.
 */
package com.aspose.tasks.private_.arrowhead;

/**
 * A shape kept beside a region's area. Regions built over java.awt.geom.Area keep none.
 */
public final class RegionShape
{
	private RegionShape()
	{
	}
}
