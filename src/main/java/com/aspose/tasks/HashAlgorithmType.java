package com.aspose.tasks;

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
		// Registers each name with its numeric value for Enum lookups; the class has no instances.
		com.aspose.tasks.private_.ms.System.Enum.register(new com.aspose.tasks.private_.ms.System.Enum.SimpleEnum(HashAlgorithmType.class, Integer.class) {
	{			
			addConstant("SHA1", 0L);
			addConstant("SHA256", 1L);
			addConstant("SHA384", 2L);
			addConstant("SHA512", 3L);
			addConstant("MD5", 4L);
		}});
	}
}
