/*
 * An appendable list whose add(type, target, external) numbers each new id from the current size.
 */
package com.aspose.tasks.private_.opc;

import java.util.ArrayList;

/**
 * The relationships of one source (a part or the package), with the ids R1, R2, ... in the
 * order they are added.
 */
public class Relationships extends ArrayList<Relationships.Relationship>
{
	public record Relationship(String id, String type, String target, boolean external) {
	}

	/** external: the target is outside the package (TargetMode="External"). */
	public void add(String type, String target, boolean external)
	{
		// Ids follow the count, so they stay unique only while entries are appended and never
		// removed. The third add gives "R3".
		add(new Relationship("R" + (size() + 1), type, target, external));
	}
}
