/*
 * Keeps a path's points and type bytes as parallel arrays, matched by index. The getters hand out
 * the arrays themselves, so only deepClone gives independent copies.
 */
package com.aspose.tasks.private_.arrowhead;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.ms.System.IDeepCloneable;

/**
 * The points of a path and their type bytes, as parallel arrays.
 */
public final class PathPointData implements IDeepCloneable
{
	private final FloatPoint[] points;

	private final byte[] types;

	public PathPointData(FloatPoint[] points, byte[] types)
	{
		this.points = points;
		this.types = types;
	}

	public FloatPoint[] getPoints()
	{
		return points;
	}

	public byte[] getTypes()
	{
		return types;
	}

	@Override
	public Object deepClone()
	{
		FloatPoint[] pointsCopy = new FloatPoint[points.length];
		// Copies point by point so the clone shares no FloatPoint with this instance; the type
		// bytes need only an array clone.
		for (int i = 0; i < points.length; i++)
			pointsCopy[i] = points[i].copy();
		return new PathPointData(pointsCopy, types.clone());
	}
}
