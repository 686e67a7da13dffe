package com.aspose.tasks.private_.reflection;

/** Chooses among candidate members when a lookup matches several. */
public abstract class Binder
{
}
