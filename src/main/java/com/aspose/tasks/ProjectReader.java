/*
 * Declares the entry point of a file-format reader: filling the given project from the stream.
 */
package com.aspose.tasks;

/** Reads a project file into a Project. */
public interface ProjectReader {
	void readProject(Project project, com.aspose.tasks.private_.io.Stream stream);
}
