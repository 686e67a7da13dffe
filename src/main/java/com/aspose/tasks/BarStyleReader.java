/*
 * Subclasses turn a byte array into a list of Gantt bar styles.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;

abstract class BarStyleReader {

	protected ArrayList2<GanttBarStyle> barStyles;

	public abstract ArrayList2<GanttBarStyle> readBarStyles(byte[] data);
}
