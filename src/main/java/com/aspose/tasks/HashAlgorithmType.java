/*
 * Registers the five hash algorithm names with the Enum registry as the constants 0 to 4, in the
 * listed order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Enum;

/**
 * Defines hash algorithm values.
 */
final class HashAlgorithmType
{
	private HashAlgorithmType()
	{
	}
	static
	{
		Enum.register(new Enum.SimpleEnum(HashAlgorithmType.class, Integer.class) {
	{			
			addConstant("SHA1", 0L);
			addConstant("SHA256", 1L);
			addConstant("SHA384", 2L);
			addConstant("SHA512", 3L);
			addConstant("MD5", 4L);
		}});
	}
}
