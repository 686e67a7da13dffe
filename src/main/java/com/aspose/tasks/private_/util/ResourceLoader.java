/*
 * Reads a class-path resource wholly into memory.
 */
package com.aspose.tasks.private_.util;

import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Loads class-path resources.
 */
public class ResourceLoader {
	/**
	 * The resource of that name next to the class, in memory; null when there is none.
	 */
	public static Stream load(Class<?> type, String name) {
		// The name resolves against the class's package unless it starts with '/'.
		// Try-with-resources closes the input on every path, and a read failure surfaces as
		// UncheckedIOException.
		try (InputStream in = type.getResourceAsStream(name)) {
			return in == null ? null : new MemoryStream(in.readAllBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
