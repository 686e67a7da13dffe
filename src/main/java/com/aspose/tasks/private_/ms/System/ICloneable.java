package com.aspose.tasks.private_.ms.System;

/** An object that can make an independent copy of itself. */
public interface ICloneable
{
	Object deepClone();
}
