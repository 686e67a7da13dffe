package com.aspose.tasks.private_.reflection;

/** The binder SystemType.getDefaultBinder hands out. */
public class DefaultBinder extends Binder
{
}
