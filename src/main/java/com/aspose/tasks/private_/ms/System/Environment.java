/*
 * Answers platform queries from the JVM: the line separator, environment variables, and the
 * operating system mapped to a .NET PlatformID number.
 */
package com.aspose.tasks.private_.ms.System;

import java.util.Locale;

/** Facts about the running machine, as .NET's Environment. */
public final class Environment
{
	private Environment()
	{
	}

	public static String getNewLine()
	{
		return System.lineSeparator();
	}

	/** The variable's value, or null when it is not set. */
	public static String getEnvironmentVariable(String name)
	{
		return System.getenv(name);
	}

	public static OperatingSystem getOperatingSystem()
	{
		// A missing os.name becomes "", which falls through to 4 (Unix), as do Linux and any other
		// name. Locale.ROOT keeps the lower-casing independent of the default locale.
		String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
		return new OperatingSystem(name.startsWith("windows") ? 2 : name.startsWith("mac") ? 6 : 4);
	}

	/** The platform as .NET's PlatformID: 2 Windows NT, 4 Unix, 6 macOS. */
	public static final class OperatingSystem
	{
		private final int platform;

		OperatingSystem(int platform)
		{
			this.platform = platform;
		}

		public int getPlatform()
		{
			return this.platform;
		}
	}
}
