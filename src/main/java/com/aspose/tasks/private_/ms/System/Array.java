/*
 * Wraps a Java array in a single Object field so that code written against .NET's Array can pass
 * arrays around as one type. Static methods do the work: boxing and unboxing convert in each
 * direction, and createInstance builds a new array by reflection. copy and reverse work on the
 * wrapped arrays through System.arraycopy and java.lang.reflect.Array, which accept primitive and
 * object arrays alike.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArrayTypeMismatchException;
import com.aspose.tasks.private_.ms.lang.Struct;

/** A .NET-style array object over a Java array of any element type, primitive ones included. */
public final class Array
{
	/**
	 * Typed as Object because int[] and String[] have no common array supertype; boxing and
	 * createInstance only ever store an array here.
	 */
	private final Object data;

	private Array(Object data)
	{
		this.data = data;
	}

	/** Wraps a Java array; null stays null. */
	public static Array boxing(Object javaArray)
	{
		if (javaArray == null)
		{
			return null;
		}
		if (!javaArray.getClass().isArray())
		{
			throw new IllegalArgumentException("Not an array: " + javaArray.getClass().getName());
		}
		return new Array(javaArray);
	}

	/** The wrapped Java array. */
	public static Object unboxing(Array array)
	{
		return array == null ? null : array.data;
	}

	/** Elements of a struct type start as new default values, as .NET value types do. */
	public static Array createInstance(SystemType elementType, int length)
	{
		Class<?> type = elementType.getRuntimeClass();
		Object data = java.lang.reflect.Array.newInstance(type, length);
		// The type test sits in the loop condition, so other element types skip the loop and keep
		// Java's defaults: null for references and zero for primitives.
		for (int i = 0; i < length && Struct.class.isAssignableFrom(type); i++)
		{
			try
			{
				// Each struct element gets its own instance from a no-argument constructor; a
				// missing or failing constructor surfaces as IllegalStateException.
				java.lang.reflect.Array.set(data, i, type.getDeclaredConstructor().newInstance());
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return new Array(data);
	}

	/**
	 * Copies length elements, overlapping ranges included. Elements the target's type cannot
	 * hold give ArrayTypeMismatchException.
	 */
	public static void copy(Array source, int sourceIndex, Array target, int targetIndex, int length)
	{
		if (source == null || target == null)
		{
			throw new ArgumentNullException(source == null ? "sourceArray" : "destinationArray");
		}
		try
		{
			// System.arraycopy copies overlapping ranges as if through a temporary copy; ranges
			// outside either array throw IndexOutOfBoundsException.
			System.arraycopy(source.data, sourceIndex, target.data, targetIndex, length);
		}
		catch (ArrayStoreException e)
		{
			// Also raised when one side holds primitives of another type, such as int[] into
			// long[], because arraycopy does not widen.
			throw new ArrayTypeMismatchException("Source array type cannot be assigned to destination array type.");
		}
	}

	/** Reverses the order of length elements from index. */
	public static void reverse(Array array, int index, int length)
	{
		// The indexes meet from both ends: index 2 with length 4 swaps 2 with 5 and 3 with 4, and
		// a length of 0 or 1 changes nothing.
		for (int i = index, j = index + length - 1; i < j; i++, j--)
		{
			// Reflective get and set box primitive elements, so one loop serves every element
			// type.
			Object item = java.lang.reflect.Array.get(array.data, i);
			java.lang.reflect.Array.set(array.data, i, java.lang.reflect.Array.get(array.data, j));
			java.lang.reflect.Array.set(array.data, j, item);
		}
	}

	public int getLength()
	{
		return java.lang.reflect.Array.getLength(this.data);
	}
}
