/*
 * Static helpers for plain Java arrays: a typed array factory, a .NET-style range check that
 * throws the .NET exception types, and a linear search.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;

/** Array operations on plain Java arrays. */
public final class ArrayHelper
{
	private ArrayHelper()
	{
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] newArray(Class<T> elementType, int length)
	{
		// At run time the cast is to Object[], so elementType must be a reference type; int.class
		// makes an int[], and the cast throws ClassCastException.
		return (T[]) java.lang.reflect.Array.newInstance(elementType, length);
	}

	/** Checks that index and count name a range inside array. */
	public static void checkBounds(byte[] array, int index, int count)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
		}
		// Written as a subtraction so that a large index plus count cannot overflow: length 10,
		// index 8 and count 3 give 2 < 3, so it throws.
		if (array.length - index < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
	}

	/** The first index in [start, start + count) whose element equals value, or -1. */
	public static int indexOf(Object[] array, Object value, int start, int count)
	{
		// There is no bounds check here, so start and start + count must lie inside array.
		for (int i = start; i < start + count; i++)
		{
			if (ObjectHelper.areEqual(array[i], value))
			{
				return i;
			}
		}
		return -1;
	}
}
