package com.aspose.tasks.private_.ms.System;

/** Base of the value types (structs and enums); SystemType.isValueType looks for it in a type's base chain. */
public abstract class ValueType
{
}
