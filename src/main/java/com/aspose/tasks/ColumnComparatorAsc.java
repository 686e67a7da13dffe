package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Int32;

import java.util.Comparator;

class ColumnComparatorAsc implements Comparator
{
	/** 
	 Compares two positioned elements by their horizontal position.
	 
	 @param x The first object.
	 @param y The second object.
	 @return A negative integer, zero or a positive integer if the first element lies left of,
	level with or right of the second; zero if either object is not a positioned element.
	*/
	@Override
	public int compare(Object x, Object y)
	{
		if (!(x instanceof RenderElement) || !(y instanceof RenderElement))
			return 0;
		RenderElement first = (RenderElement)x;
		RenderElement second = (RenderElement)y;
		// Ascending X, so elements sort left to right. Non-positioned objects compare equal to
		// everything.
		return Int32.compare(first.getOrigin().getX(), second.getOrigin().getX());
	}
}
