package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;

/**
 * Where and how to lay a chart out.
 */
interface IRenderParam {
	/** Top left corner of the page area. */
	IntPoint getOrigin();

	/** Page size. */
	Size getSize();

	/** Scale in percent. */
	int getZoom();

	/** First day to show; MIN_VALUE for the week that holds the project start. */
	DateTime getFrom();

	/** Last day to show; MIN_VALUE for the project finish. */
	DateTime getTo();

	/**
	 * Fit mode: 1, 2 and 3 fit 7, 14 and 31 days beside the legend, 4 the whole project; any other
	 * value keeps the style's day width.
	 */
	int getScale();

	/** Whether every page, not only the first of each row group, shows the legend. */
	boolean getLegendOnEachPage();
}
