package com.aspose.tasks.private_.generic;

import com.aspose.tasks.private_.ms.System.IDisposable;

import java.util.Iterator;

/** An iterator that is disposed when the walk ends. */
public interface IEnumerator<T> extends Iterator<T>, IDisposable
{
}
