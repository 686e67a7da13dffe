/*
 * Checks the path data PathDataWriter builds for a closed figure holding an open line-and-curve
 * path, and the prefix it adds once the figure's index is set.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.path.Bezier;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PathDataWriterTest
{
	@Test
	void writesLinesAndBeziersAsPathData()
	{
		Figure figure = Figure.create(new FloatPoint[] { new FloatPoint(0, 0), new FloatPoint(10, 0), new FloatPoint(10, 5.5f) }, true);
		Path open = new Path();
		open.addLine(new FloatPoint(20, 20), new FloatPoint(30, 20));
		open.addChild(new Bezier(new FloatPoint(30, 20), new FloatPoint(35, 10), new FloatPoint(45, 10), new FloatPoint(50, 20)));
		figure.addChild(open);
		// Every command ends in a space; Z closes the outer figure and the child path opens with
		// its own M.
		assertEquals("M0,0 L10,0 L10,5.5 ZM20,20 L30,20 L30,20 C35,10 45,10 50,20 ", new PathDataWriter().buildPathData(figure));
		figure.setIndex(1);
		assertTrue(new PathDataWriter().buildPathData(figure).startsWith("F 1 M0,0 L10,0"));
	}
}
