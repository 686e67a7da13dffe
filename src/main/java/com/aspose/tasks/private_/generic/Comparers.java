/*
 * Gives a comparator that orders Comparable values in their natural order.
 */
package com.aspose.tasks.private_.generic;

import java.util.Comparator;

/** Default comparers, as .NET's Comparer<T>.Default. */
public final class Comparers
{
	private Comparers()
	{
	}

	/** Natural order of Comparable values. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> Comparator<T> getDefault()
	{
		// The raw cast lets any T through. Values that are not Comparable throw ClassCastException
		// when compared, and nulls throw NullPointerException.
		return (Comparator) Comparator.naturalOrder();
	}
}
