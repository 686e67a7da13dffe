/*
 * Splits off the file name with string searches and joins paths through java.nio.
 */
package com.aspose.tasks.private_.io;

/**
 * File path helpers; both '/' and '\\' separate folders.
 */
public class Paths {
	public static String getFileName(String path) {
		// With no separator both searches give -1, so the whole path is the name; "a\\b/c.txt"
		// gives "c.txt".
		return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
	}

	public static String getFileNameWithoutExtension(String path) {
		String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		// Only the last dot counts: "a.tar.gz" gives "a.tar".
		return dot < 0 ? name : name.substring(0, dot);
	}

	/** The second path where it is rooted, else the two joined by a separator. */
	public static String combine(String path1, String path2) {
		// java.nio joins with the platform's own separator and rules.
		return java.nio.file.Paths.get(path1).resolve(path2).toString();
	}
}
