package com.aspose.tasks.private_.ms.System;

/** Base of the delegate types; SystemType.isDelegate looks for it in a type's base chain. */
public abstract class Delegate
{
}
