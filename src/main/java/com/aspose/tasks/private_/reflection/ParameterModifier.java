package com.aspose.tasks.private_.reflection;

/** Marks by-reference parameters in a member lookup; the lookups here ignore it. */
public final class ParameterModifier
{
}
