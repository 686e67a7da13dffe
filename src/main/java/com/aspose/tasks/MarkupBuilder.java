/*
 * Wraps a StringBuilder. Both appends return the builder for chaining, and toString gives all the
 * text so far.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Environment;

/**
 * Collects markup text, line by line.
 */
class MarkupBuilder {
	private final StringBuilder text = new StringBuilder();

	public MarkupBuilder append(String value) {
		text.append(value);
		return this;
	}

	/** Appends the value and a line end. */
	public MarkupBuilder appendLine(String value) {
		// The line end is the platform's, so the output differs between systems.
		text.append(value).append(Environment.getNewLine());
		return this;
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
