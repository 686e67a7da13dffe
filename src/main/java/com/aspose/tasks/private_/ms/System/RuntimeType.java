/*
 * Answers SystemType queries for one Java class by reflection. Member queries gather candidates
 * with members and filter them by the .NET binding flags in matches. Single lookups then return
 * the first candidate whose name, and where given its exact parameter classes, match. Related
 * types (base, element, nested) come back through Operators.typeOf, so each class maps to one
 * shared instance.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.reflection.Binder;
import com.aspose.tasks.private_.reflection.ConstructorInfo;
import com.aspose.tasks.private_.reflection.FieldInfo;
import com.aspose.tasks.private_.reflection.MethodInfo;
import com.aspose.tasks.private_.reflection.ParameterModifier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The SystemType of a Java class; get one through Operators.typeOf. Binding flags as in .NET:
 * 4 instance, 8 static, 16 public, 32 non-public members.
 */
public final class RuntimeType extends SystemType
{
	/**
	 * All answers come from this class. Constructing a RuntimeType directly instead of through
	 * Operators.typeOf yields a second instance for the same class.
	 */
	private final Class<?> type;

	public RuntimeType(Class<?> type)
	{
		this.type = type;
	}

	@Override
	public Class getRuntimeClass()
	{
		return this.type;
	}

	@Override
	public String getName()
	{
		// getSimpleName gives, for example, "int[]" for an array and "" for an anonymous class.
		return this.type.getSimpleName();
	}

	@Override
	public String getFullName()
	{
		return this.type.getName();
	}

	@Override
	public String getNamespace()
	{
		return this.type.getPackageName();
	}

	/** Kind in the low bits (1 class, 2 struct, 5 interface), 0x20 for a nested type. */
	@Override
	protected int computeAttributes()
	{
		// The interface test comes first; primitives and any ValueType subclass, Enum included,
		// count as struct; everything else counts as class.
		int kind = this.type.isInterface() ? 5 : this.type.isPrimitive() || ValueType.class.isAssignableFrom(this.type) ? 2 : 1;
		// Member, local and anonymous classes all have an enclosing class, so for example a nested
		// interface gives 5 | 0x20 = 0x25.
		return this.type.getEnclosingClass() != null ? kind | 0x20 : kind;
	}

	@Override
	public SystemType getBaseType()
	{
		Class<?> base = this.type.getSuperclass();
		// getSuperclass is null for Object, interfaces, primitives and void, so those have no base
		// type; arrays report Object.
		return base == null ? null : Operators.typeOf(base);
	}

	/**
	 * A class at run time is erased: neither a generic parameter nor a constructed generic type,
	 * the two things canCastTo's generic branch compares by element type and position.
	 */
	@Override
	protected boolean computeIsGeneric()
	{
		return false;
	}

	@Override
	protected boolean computePrimitive()
	{
		return this.type.isPrimitive();
	}

	@Override
	protected boolean computeExported()
	{
		// Only the class's own modifier is checked, so a public nested class counts as exported
		// even inside a non-public outer class.
		return Modifier.isPublic(this.type.getModifiers());
	}

	@Override
	public SystemType getUnderlyingSystemType()
	{
		return this;
	}

	@Override
	public SystemType getElementType()
	{
		Class<?> element = this.type.getComponentType();
		// Only arrays have a component type: int[][] gives int[], and a non-array gives null.
		return element == null ? null : Operators.typeOf(element);
	}

	@Override
	public MethodInfo[] getMethodsByFlags(int bindingFlags)
	{
		List<MethodInfo> result = new ArrayList<>();
		// Collects public methods, inherited ones included, plus this class's own non-public
		// methods; non-public methods of superclasses are never listed.
		for (Method method : members(this.type.getMethods(), this.type.getDeclaredMethods()))
		{
			if (matches(method, bindingFlags))
			{
				result.add(new MethodInfo(method));
			}
		}
		return result.toArray(new MethodInfo[0]);
	}

	/** A null types array matches by name alone, taking the first such method. */
	@Override
	protected MethodInfo getMethodImpl(String name, int bindingFlags, Binder binder, int callConvention,
			SystemType[] types, ParameterModifier[] modifiers)
	{
		// The first match wins, in members order: public methods, own and inherited, come before
		// the class's other declared methods.
		for (Method method : members(this.type.getMethods(), this.type.getDeclaredMethods()))
		{
			// When types is given, parameter classes must be identical, so an int parameter does
			// not match a type for Integer.
			if (method.getName().equals(name) && matches(method, bindingFlags)
					&& (types == null || sameParameters(method.getParameterTypes(), types)))
			{
				return new MethodInfo(method);
			}
		}
		return null;
	}

	@Override
	protected ConstructorInfo getConstructorImpl(int bindingFlags, Binder binder, int callConvention,
			SystemType[] types, ParameterModifier[] modifiers)
	{
		// Constructors are not inherited, so only declared ones are searched, of any access.
		// Constructors are never static, so bindingFlags must include 4 to find any.
		for (Constructor<?> constructor : this.type.getDeclaredConstructors())
		{
			if (matches(constructor, bindingFlags) && sameParameters(constructor.getParameterTypes(), types))
			{
				return new ConstructorInfo(constructor);
			}
		}
		return null;
	}

	@Override
	protected FieldInfo getFieldImpl(String name, int bindingFlags, Binder callBinder, SystemType returnType,
			SystemType[] types, ParameterModifier[] modifiers)
	{
		// Fields follow the same order as methods: public ones, inherited included, come first.
		for (Field field : members(this.type.getFields(), this.type.getDeclaredFields()))
		{
			if (field.getName().equals(name) && matches(field, bindingFlags))
			{
				return new FieldInfo(field);
			}
		}
		return null;
	}

	@Override
	public FieldInfo[] getFields(int bindingFlags)
	{
		List<FieldInfo> result = new ArrayList<>();
		for (Field field : members(this.type.getFields(), this.type.getDeclaredFields()))
		{
			if (matches(field, bindingFlags))
			{
				result.add(new FieldInfo(field));
			}
		}
		return result.toArray(new FieldInfo[0]);
	}

	@Override
	public SystemType getNestedTypeImpl(String name, boolean ignoreCase)
	{
		// getDeclaredClasses lists this class's own nested types of any access, but not inherited
		// ones; the first simple-name match is returned.
		for (Class<?> nested : this.type.getDeclaredClasses())
		{
			if (ignoreCase ? nested.getSimpleName().equalsIgnoreCase(name) : nested.getSimpleName().equals(name))
			{
				return Operators.typeOf(nested);
			}
		}
		return null;
	}

	/** The public nested types. */
	@Override
	public SystemType[] getNestedTypes()
	{
		// Unlike getNestedTypeImpl's search, getClasses also includes public member types
		// inherited from superclasses.
		Class<?>[] nested = this.type.getClasses();
		SystemType[] result = new SystemType[nested.length];
		for (int i = 0; i < nested.length; i++)
		{
			result[i] = Operators.typeOf(nested[i]);
		}
		return result;
	}

	/** Inherited public members, then this class's own members of any access. */
	private static <T> Set<T> members(T[] inheritedPublic, T[] declared)
	{
		// A public member of this class appears in both arrays; the LinkedHashSet keeps one copy
		// and keeps the inherited-public order first.
		Set<T> all = new LinkedHashSet<>(Arrays.asList(inheritedPublic));
		all.addAll(Arrays.asList(declared));
		return all;
	}

	private static boolean matches(Member member, int bindingFlags)
	{
		int modifiers = member.getModifiers();
		// Protected, package-private and private members all count as non-public (32).
		int access = Modifier.isPublic(modifiers) ? 16 : 32;
		int scope = Modifier.isStatic(modifiers) ? 8 : 4;
		// A member needs both its access bit and its scope bit: 20 (16|4) finds public instance
		// members, while 16 alone finds nothing.
		return (bindingFlags & access) != 0 && (bindingFlags & scope) != 0;
	}

	private static boolean sameParameters(Class<?>[] parameters, SystemType[] types)
	{
		// Parameters compare by exact Class identity, with no widening or subclass match; a length
		// mismatch fails at once.
		if (parameters.length != types.length)
		{
			return false;
		}
		for (int i = 0; i < parameters.length; i++)
		{
			if (parameters[i] != types[i].getRuntimeClass())
			{
				return false;
			}
		}
		return true;
	}
}
