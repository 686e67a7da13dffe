package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Int32;

import java.util.Comparator;

class ColumnComparatorDesc implements Comparator
{
	/** 
	 Compares two positioned elements by their vertical position.
	 
	 @param x The first object.
	 @param y The second object.
	 @return A negative integer, zero or a positive integer if the first element lies above,
	level with or below the second; zero if either object is not a positioned element.
	*/
	@Override
	public int compare(Object x, Object y)
	{
		if (!(x instanceof RenderElement) || !(y instanceof RenderElement))
			return 0;
		RenderElement first = (RenderElement)x;
		RenderElement second = (RenderElement)y;
		// Ascending Y, so elements sort top to bottom. Non-positioned objects compare equal to
		// everything.
		return Int32.compare(first.getOrigin().getY(), second.getOrigin().getY());
	}
}
