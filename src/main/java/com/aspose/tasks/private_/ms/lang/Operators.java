/*
 * Provides C#'s as and typeof for Java classes. typeOf caches one RuntimeType per class in a
 * concurrent map, so SystemTypes can be compared by reference.
 */
package com.aspose.tasks.private_.ms.lang;

import com.aspose.tasks.private_.ms.System.RuntimeType;
import com.aspose.tasks.private_.ms.System.SystemType;

import java.util.concurrent.ConcurrentHashMap;

/** The C# type operators as and typeof. */
public final class Operators
{
	private static final ConcurrentHashMap<Class<?>, SystemType> TYPES = new ConcurrentHashMap<>();

	private Operators()
	{
	}

	/** C# "value as T": the value when it is a T, else null. */
	public static <T> T as(Object value, Class<T> type)
	{
		// isInstance is false for null, so as(null, T) gives null; an unrelated type also gives
		// null instead of throwing.
		return type.isInstance(value) ? type.cast(value) : null;
	}

	/** C# "typeof(T)": one SystemType instance per class, so types compare by reference. */
	public static SystemType typeOf(Class<?> type)
	{
		SystemType result = TYPES.get(type);
		if (result == null)
		{
			// Made outside the map: building the first type runs SystemType's static
			// initialiser, which asks for more types.
			result = new RuntimeType(type);
			// If another thread stored a type first, that one is kept and this one is discarded,
			// so every caller still gets the same instance.
			SystemType earlier = TYPES.putIfAbsent(type, result);
			if (earlier != null)
			{
				result = earlier;
			}
		}
		return result;
	}
}
