/*
 * A single-method interface, so a lambda or method reference can be passed wherever a .NET
 * delegate of one argument is expected.
 */
package com.aspose.tasks.private_.ms.System;

/** A function of one argument, like .NET's Func&lt;T, TResult&gt;. */
public interface Func<T, R> {
    R invoke(T arg);
}
