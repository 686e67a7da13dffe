/*
 * Four integer sizes for timescale cells, supplied by an implementation.
 */
package com.aspose.tasks;

/**
 * Timescale cell sizes, unscaled.
 */
interface StyleSettingsSource {
	int getCellWidth();

	int getCellHeight();

	int getMargin();

	int getMaxWidth();
}
