package com.aspose.tasks;

/**
 * Turns raw bar-style bytes into a list of GanttBarStyle.
 */
abstract class BarStyleReader {

	protected com.aspose.tasks.private_.generic.ArrayList2<GanttBarStyle> barStyles;

	public abstract com.aspose.tasks.private_.generic.ArrayList2<GanttBarStyle> readBarStyles(byte[] data);
}
