/*
 * Abstract base that holds no state: each subclass supplies a name, a bit size, a canonical member
 * and the SystemType it maps to at run time.
 */
package com.aspose.tasks.private_.reflection;

import com.aspose.tasks.private_.ms.System.SystemType;

/** A named member of the type model; SystemType is the one kind the code describes. */
public abstract class MemberInfo
{
	public abstract String getName();

	/** The size of a value of this member in bits. */
	public abstract int getBitSize();

	public abstract MemberInfo getCanonicalType();

	public abstract SystemType getRuntimeType();
}
