package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.TimeSpan;

/** Sets a resource's totals: the work, actual work and cost of its assignments. */
class ResourceCalculator implements java.util.function.Consumer<Resource> {
	@Override
	public void accept(Resource r) {
		r.work = new TimeSpan();
		r.actualWork = new TimeSpan();
		r.cost = 0;
		for (ResourceAssignment a : r.assignments) {
			r.work = TimeSpan.add(r.work, a.work);
			r.actualWork = TimeSpan.add(r.actualWork, a.actualWork);
			r.cost += a.cost.getValue().doubleValue();
		}
	}
}
