/*
 * Hash code that tolerates null, giving 0 for null so callers need not check first.
 */
package com.aspose.tasks.private_.ms.System;

/** Hash codes of possibly null values. */
public final class HashHelper
{
	private HashHelper()
	{
	}

	/** value.hashCode(), or 0 for null. */
	public static int getHashCode(Object value)
	{
		return value == null ? 0 : value.hashCode();
	}
}
