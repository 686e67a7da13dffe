/*
 * A link holds predecessor and successor UIDs alongside the resolved Task objects; its type
 * defaults to finish-to-start.
 */
package com.aspose.tasks;

/** A dependency between two tasks. */
public class TaskLink {
	/** Link types: finish-to-finish, finish-to-start, start-to-finish, start-to-start. */
	public static final int FF = 0, FS = 1, SF = 2, SS = 3;

	int predecessorUid;
	int successorUid;
	int linkType = FS;
	Task predecessor;
	Task successor;

	public Task getPredecessor() { return predecessor; }
	public Task getSuccessor() { return successor; }
	public int getLinkType() { return linkType; }

	/** Orders links by predecessor UID, then successor UID. */
	static class Comparer implements java.util.Comparator<TaskLink> {
		@Override
		public int compare(TaskLink a, TaskLink b) {
			// Integer.compare avoids the overflow that subtracting UIDs could give; links (1, 5),
			// (1, 7) and (0, 9) sort as (0, 9), (1, 5), (1, 7).
			int c = Integer.compare(a.predecessorUid, b.predecessorUid);
			return c != 0 ? c : Integer.compare(a.successorUid, b.successorUid);
		}
	}
}
