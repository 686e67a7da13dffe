/*
 * Returns true when the object passes; the argument is untyped, so each condition must check or
 * cast it itself.
 */
package com.aspose.tasks;

/** A test that an object (such as a task) passes or fails. */
public interface ICondition {
	boolean check(Object obj);
}
