/*
 * Adds the assignment and its parsed timephased values and basis, set directly as package-level
 * fields.
 */
package com.aspose.tasks;

/** A baseline of an assignment, with its timephased values and their basis. */
public class AssignmentBaseline extends Baseline {
	ResourceAssignment assignment;
	ValueArray values;
	BaselineBasis basis;
}
