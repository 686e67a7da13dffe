/*
 * Abstract description of a runtime type, built on MemberInfo, that answers reflection-style
 * queries. Most public queries forward to protected abstract compute or Impl hooks that subclasses
 * implement. The kind and nesting tests decode the integer returned by computeAttributes. Member
 * lookups check their arguments for null, then pass fixed default flags and calling convention to
 * those hooks. Assignability and casting walk the getBaseType chain and compare types by their
 * Java runtime class, which also drives equals and the numeric type codes.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.reflection.Binder;
import com.aspose.tasks.private_.reflection.ConstructorInfo;
import com.aspose.tasks.private_.reflection.DefaultBinder;
import com.aspose.tasks.private_.reflection.FieldInfo;
import com.aspose.tasks.private_.reflection.MemberInfo;
import com.aspose.tasks.private_.reflection.MethodInfo;
import com.aspose.tasks.private_.reflection.ParameterModifier;

public abstract class SystemType extends MemberInfo {
    public static char nameSeparator = '.';
    public static SystemType[] emptyTypes = new SystemType[0];
    public static final Object objectType = Operators.typeOf(Object.class);
    public static final Object classType = Operators.typeOf(Class.class);
    /**
     * Cached type objects. computeIsValueType and isDelegate compare against them by reference and
     * use them as the receiver of isAssignableFrom.
     */
    private static final SystemType valueTypeType = Operators.typeOf(ValueType.class);
    private static final SystemType delegateType = Operators.typeOf(Delegate.class);

    /**
     * Created on the first getDefaultBinder call and reused by every later call.
     */
    private static Binder binder;

    protected SystemType() {
    }

    public abstract Class getRuntimeClass();

    public abstract String getFullName();

    public abstract String getNamespace();

    /**
     * Recomputed on every call, and each kind or flag test below calls it once.
     */
    public int getAttributes() {
        return computeAttributes();
    }

    protected abstract int computeAttributes();

    @Override
    public int getBitSize() {
        return 32;
    }

    @Override
    public SystemType getCanonicalType() {
        return this;
    }

    @Override
    public SystemType getRuntimeType() {
        return this;
    }

    public abstract SystemType getBaseType();

    /**
     * The three kind tests compare only the low three bits, against 1, 2 and 5. For example,
     * attributes 0x21 give 1, so isClassKind is true, and isNested is also true because bit 0x20
     * is set.
     */
    public boolean isClassKind() {
        return (getAttributes() & 7) == 1;
    }

    public boolean isStructKind() {
        return (getAttributes() & 7) == 2;
    }

    public boolean isInterfaceKind() {
        return (getAttributes() & 7) == 5;
    }

    public boolean isNested() {
        return (getAttributes() & 0x20) == 32;
    }

    /**
     * Returns true when this object represents a value type (struct or enum).
     */
    public boolean isValueType() {
        return computeIsValueType();
    }

    /**
     * Returns true for primitives and for types derived from ValueType. ValueType itself is
     * excluded by the reference check.
     */
    protected boolean computeIsValueType() {
        return this != valueTypeType && valueTypeType.isAssignableFrom(this)
                || isPrimitive();
    }

    /**
     * Tests bit 0x80 alone and ignores every other bit.
     */
    public boolean isSpecial() {
        return (getAttributes() & 0x80) != 0;
    }

    /**
     * True when Delegate lies in this type's base chain, Delegate itself excluded.
     */
    public boolean isDelegate() {
        return this != delegateType && delegateType.isAssignableFrom(this);
    }

    public boolean isGeneric() {
        return computeIsGeneric();
    }

    protected abstract boolean computeIsGeneric();

    /**
     * These fixed answers stay false unless a subclass overrides them.
     */
    public boolean isByRef() {
        return false;
    }

    public boolean isPointerType() {
        return false;
    }

    public boolean isEnumType() {
        return false;
    }

    /**
     * Defined as the negation of isValueType, so primitives count as non-reference types.
     */
    public boolean isReferenceType() {
        return !isValueType();
    }

    public boolean isComObject() {
        return false;
    }

    public boolean isPrimitive() {
        return computePrimitive();
    }

    protected abstract boolean computePrimitive();

    public boolean isExported() {
        return computeExported();
    }

    protected abstract boolean computeExported();

    public abstract SystemType getUnderlyingSystemType();

    public MethodInfo[] getMethods() {
        // 28: public, instance and static members
        return getMethodsByFlags(28);
    }

    public abstract MethodInfo[] getMethodsByFlags(int bindingFlags);

    /**
     * Case-sensitive lookup, because ignoreCase is passed as false.
     */
    public SystemType getNestedType(String name) {
        return getNestedTypeImpl(name, false);
    }

    public abstract SystemType getNestedTypeImpl(String name, boolean ignoreCase);

    public abstract SystemType[] getNestedTypes();

    /**
     * Only the name is checked; the binder, return type, parameter types and modifiers all go to
     * getFieldImpl as null.
     */
    public FieldInfo getField(String name, int bindingFlags) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        return getFieldImpl(name, bindingFlags, null, null, null, null);
    }

    protected abstract FieldInfo getFieldImpl(String name,
                                      int bindingFlags,
                                      Binder callBinder,
                                      SystemType returnType,
                                      SystemType[] types,
                                      ParameterModifier[] modifiers);

    public abstract FieldInfo[] getFields(int bindingFlags);

    public abstract SystemType getElementType();

    /**
     * Returns the type arguments of a constructed generic type.
     */
    public SystemType[] getGenericArguments() {
        // The base version throws unconditionally, so callers on a plain SystemType get
        // NotSupportedException.
        throw new NotSupportedException("Derived classes must provide an implementation.");
    }

    /**
     * Returns the underlying generic type definition for the current constructed type.
     */
    public SystemType getGenericTypeDefinition() {
        throw new NotSupportedException("Derived classes must provide an implementation.");
    }

    /**
     * Unlike the two generic methods above, the base version throws InvalidOperationException
     * rather than NotSupportedException. canCastTo calls it when both types report isGeneric.
     */
    public int getGenericParameterPosition() {
        throw new InvalidOperationException("Derived classes must provide an implementation.");
    }

    public ConstructorInfo getConstructor(SystemType[] types) {
        // 20: public instance members
        return getConstructor(
                20, null, types,
                null);
    }

    /**
     * A null array, or any null element, throws ArgumentNullException naming types. An empty array
     * is accepted and passed on. The calling convention is fixed, so callers cannot choose one.
     */
    public ConstructorInfo getConstructor(int bindingFlags, Binder callBinder,
                                         SystemType[] types, ParameterModifier[] modifiers) {
        if (types == null) {
            throw new ArgumentNullException("types");
        }
        for (int index = 0; index < types.length; ++index) {
            if (types[index] == null) {
                throw new ArgumentNullException("types");
            }
        }
        // 3: any calling convention
        return getConstructorImpl(bindingFlags, callBinder, 3, types, modifiers);
    }

    protected abstract ConstructorInfo getConstructorImpl(int bindingFlags,
                                                         Binder binder,
                                                         int callConvention,
                                                         SystemType[] types,
                                                         ParameterModifier[] modifiers);

    /**
     * Passes null rather than an array for the parameter types, so no element checks are made.
     */
    public MethodInfo getMethod(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        return getMethodImpl(name,
                28,
                null, 3, null, null);
    }

    /**
     * Runs the same name and element checks as the five-argument overload, but always uses flags
     * 28 and leaves the binder and modifiers null.
     */
    public MethodInfo getMethod(String name, SystemType[] types) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (types == null) {
            throw new ArgumentNullException("types");
        }
        for (int index = 0; index < types.length; ++index) {
            if (types[index] == null) {
                throw new ArgumentNullException("types");
            }
        }
        return getMethodImpl(name,
                28,
                null, 3, types, null);
    }

    /**
     * Caller-supplied flags, binder and modifiers go through unchanged; only the name and types
     * are validated.
     */
    public MethodInfo getMethod(String name, int bindingFlags, Binder callBinder,
                                     SystemType[] types, ParameterModifier[] modifiers) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (types == null) {
            throw new ArgumentNullException("types");
        }
        for (int index = 0; index < types.length; ++index) {
            if (types[index] == null) {
                throw new ArgumentNullException("types");
            }
        }
        return getMethodImpl(name, bindingFlags, callBinder, 3, types, modifiers);
    }

    protected abstract MethodInfo getMethodImpl(String name,
                                                    int bindingFlags,
                                                    Binder binder,
                                                    int callConvention,
                                                    SystemType[] types,
                                                    ParameterModifier[] modifiers);

    /**
     * True when this type is the given type or lies in its base chain (the walk starts at the
     * given type). Object is assignable from every type, even if the base chain never reaches it.
     */
    public boolean isAssignableFrom(SystemType type) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }

        SystemType classObject;
        // Starts at the argument itself, so a type is assignable from itself. For example, with
        // this as ValueType and a struct whose base is ValueType, the second step matches. A chain
        // that ends in null without a match falls through to the Object test.
        for (classObject = type; classObject != null; classObject = classObject.getBaseType()) {
            if (classObject.isSameType(this)) {
                return true;
            }
        }
        return isSameType(Operators.typeOf(Object.class));

    }

    /**
     * A null target gives false rather than throwing. Checks run from cheapest to broadest:
     * identity, then the target in this type's base chain, then nested name, then generic shape.
     */
    public boolean canCastTo(SystemType type) {
        if (type == null) {
            return false;
        }
        if (type.isSameType(this)) {
            return true;
        }
        if (type.isAssignableFrom(this)) {
            return true;
        }

        // Looks up this type's own name among the target's nested types. Types without attribute
        // bit 0x20 skip the lookup.
        if (isNested() && type.getNestedType(getName()) != null) {
            return true;
        }

        // Both types must be generic with the same element type and parameter position. Both must
        // therefore supply getElementType and getGenericParameterPosition, since the base
        // getGenericParameterPosition throws.
        if (type.isGeneric() && isGeneric() && type.getElementType().isSameType(getElementType())
                && type.getGenericParameterPosition() == getGenericParameterPosition()) {
            return true;
        }

        return false;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return StringHelper.format("Name = {0}, FullName = {1}",
                new Object[]{this.getName(), getFullName()});
    }

    /**
     * @see Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // Any SystemType, even of a different subclass, is equal when its runtime class matches.
        // Null and non-SystemType objects give false.
        if (!(o instanceof SystemType)) {
            return false;
        }
        return isSameType((SystemType) o);
    }

    /**
     * Identity is the Java runtime class, so two distinct SystemType objects over the same class
     * count as the same type. A null argument fails with NullPointerException.
     */
    public boolean isSameType(SystemType type) {
        return getRuntimeClass().equals(type.getRuntimeClass());
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // A type whose underlying system type is a different object takes that type's hash;
        // otherwise the inherited hash is used.
        SystemType type = getUnderlyingSystemType();
        if (type != this) {
            return type.hashCode();
        }
        return super.hashCode();
    }

    /**
     * A null type gives 0 instead of throwing.
     */
    public static int getTypeCode(SystemType type) {
        if (type == null) {
            return 0;
        }

        return type.computeTypeCode();
    }

    // Maps the runtime class to a numeric type code; any other class gives 1.
    int computeTypeCode() {
        // Primitive and boxed classes share a code: int.class and Integer.class both give 9.
        // UInt64 gives 12, Decimal 15, DateTime 16 and String 18.
        Class javaClass = getRuntimeClass();

        if (javaClass.equals(Boolean.class) || javaClass.equals(boolean.class)) {
            return 3;

        }
        if (javaClass.equals(Character.class) || javaClass.equals(char.class)) {
            return 4;
        }
        if (javaClass.equals(Byte.class) || javaClass.equals(byte.class)) {
            return 6;
        }
        if (javaClass.equals(Short.class) || javaClass.equals(short.class)) {
            return 7;
        }
        if (javaClass.equals(Integer.class) || javaClass.equals(int.class)) {
            return 9;
        }
        if (javaClass.equals(UInt64.class)) {
            return 12;
        }
        if (javaClass.equals(Long.class) || javaClass.equals(long.class)) {
            return 11;
        }
        if (javaClass.equals(Decimal.class)) {
            return 15;
        }
        if (javaClass.equals(Double.class) || javaClass.equals(double.class)) {
            return 14;
        }
        if (javaClass.equals(Float.class) || javaClass.equals(float.class)) {
            return 13;
        }
        if (javaClass.equals(DateTime.class)) {
            return 16;
        }
        if (javaClass.equals(String.class)) {
            return 18;
        }

        return 1;
    }

    public static Binder getDefaultBinder() {
        if (binder == null) {
            binder = new DefaultBinder();
        }
        return binder;
    }
}
