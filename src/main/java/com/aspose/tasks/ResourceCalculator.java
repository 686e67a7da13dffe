/*
 * Applied to one resource at a time.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.TimeSpan;

/** Sets a resource's work: the total of its assignments' work. */
class ResourceCalculator implements java.util.function.Consumer<Resource> {
	@Override
	public void accept(Resource r) {
		// Resetting first means a second run does not add to the old total, and a resource with no
		// assignments ends with an empty span.
		r.work = new TimeSpan();
		for (ResourceAssignment a : r.assignments) {
			r.work = TimeSpan.add(r.work, a.work);
		}
	}
}
