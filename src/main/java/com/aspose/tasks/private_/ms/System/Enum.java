/*
 * Keeps one process-wide map from an enum class to the SimpleEnum holding its value names. Each
 * class fills a SimpleEnum and passes it to register from its static initialiser. lookup forces
 * that initialiser to run on first use, so callers such as EnumHelper need not touch the class
 * beforehand.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.ArgumentException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one registry of enum names: a class registers its named values in its static initialiser,
 * and EnumHelper looks them up by class.
 */
public abstract class Enum extends ValueType
{
	/**
	 * A concurrent map, so names registered during one thread's class initialisation are visible
	 * to lookups from other threads; a second register for the same class replaces the first.
	 */
	private static final Map<Class<?>, SimpleEnum> REGISTRY = new ConcurrentHashMap<>();

	public static void register(SimpleEnum values)
	{
		REGISTRY.put(values.type, values);
	}

	/** The registration of type; initialises the class first when it has not registered yet. */
	static SimpleEnum lookup(Class<?> type)
	{
		SimpleEnum values = REGISTRY.get(type);
		if (values == null)
		{
			try
			{
				// Loading with initialize set to true runs the static initialiser, which is where
				// register is called. For a class that is already initialised but never
				// registered, this changes nothing, and the second get below still finds null.
				Class.forName(type.getName(), true, type.getClassLoader());
			}
			catch (ClassNotFoundException e)
			{
				throw new IllegalStateException(e);
			}
			values = REGISTRY.get(type);
		}
		if (values == null)
		{
			throw new ArgumentException("Type provided must be an Enum.", "enumType");
		}
		return values;
	}

	/** The named values of one enum class; the first name given to a value is its name. */
	public static class SimpleEnum
	{
		private final Class<?> type;

		private final Map<Long, String> names = new HashMap<>();

		public SimpleEnum(Class<?> type, Class<?> underlyingType)
		{
			this.type = type;
		}

		protected void addConstant(String name, long value)
		{
			// putIfAbsent keeps the first name given: addConstant("A", 1) then addConstant("B", 1)
			// leaves getName(1) as "A".
			this.names.putIfAbsent(value, name);
		}

		String getName(long value)
		{
			return this.names.get(value);
		}
	}
}
