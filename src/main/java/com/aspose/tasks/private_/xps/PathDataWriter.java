/*
 * Walks a Figure as a Visitor and renders it as XPS path markup text. buildPathData resets the
 * buffer, may prefix a fill rule, and lets the figure call back into visit and leave.
 * firstSegment, reset by each visit(Path), makes the first segment of a path open with a move
 * while later segments continue with lines and curves, and leave(Path) appends Z for closed paths.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.path.Bezier;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.path.Polyline;
import com.aspose.tasks.private_.path.Visitor;
import com.aspose.tasks.private_.support.NumberFormatter;

public class PathDataWriter extends Visitor
{
	/**
	 * Rebuilt on every buildPathData call, so one instance renders one figure at a time.
	 */
	private StringBuilder buffer;
	private boolean firstSegment;
	
	public String buildPathData(Figure figure)
	{
		buffer = new StringBuilder();
		
		// Only index 1 gets the explicit fill-rule prefix; other figures are written without one.
		if (figure.getIndex() == 1)
		{
			buffer.append("F 1 "); // nonzero fill rule
		}
		
		figure.accept(this);
		
		return buffer.toString();
	}
	
	@Override
	public void visit(Path path)
	{
		firstSegment = true;
	}
	
	@Override
	public void leave(Path path)
	{
		if (path.isClosed())
		{
			buffer.append("Z");
		}
	}
	
	@Override
	public void visit(Polyline polyline)
	{
		if (polyline.getPoints().size() <= 0)
		{
			return;
		}
		
		int startPoint = 0;
		
		if (firstSegment)
		{
			// The first point only moves the pen, so a path starting with the polyline
			// (0,0),(10,0),(10,10) becomes M, L, L.
			writeMove(((FloatPoint) polyline.getPoints().get(startPoint)).copy());
			startPoint++;
			
			firstSegment = false;
		}
		
		for (int i = startPoint; i < polyline.getPoints().size(); i++)
		{
			writeLine(((FloatPoint) polyline.getPoints().get(i)).copy());
		}
	}
	
	@Override
	public void visit(Bezier curve)
	{
		if (firstSegment)
		{
			writeMove(curve.getCurve().getStartPoint().copy());
			firstSegment = false;
		}
		else
		{
			// A line to the curve's start joins it to the end of the previous segment.
			writeLine(curve.getCurve().getStartPoint().copy());
		}
		
		// Three points in control, control, end order, matching the operands of the C command.
		FloatPoint[] curvePoints = (FloatPoint[]) Array.unboxing(Array.createInstance(Operators.typeOf(FloatPoint.class), 3));
		curve.getCurve().getFirstControlPoint().copyTo(curvePoints[0]);
		curve.getCurve().getSecondControlPoint().copyTo(curvePoints[1]);
		curve.getCurve().getEndPoint().copyTo(curvePoints[2]);
		
		writeCurve(curvePoints);
	}
	
	private void writeMove(FloatPoint fpt)
	{
		buffer.append("M");
		writePoint(fpt.copy());
	}
	
	private void writeLine(FloatPoint fpt)
	{
		buffer.append("L");
		writePoint(fpt.copy());
	}
	
	private void writeCurve(FloatPoint[] fpts)
	{
		buffer.append("C");
		
		for (int i = 0; i < fpts.length; i++)
		{
			writePoint(fpts[i].copy());
		}
	}
	
	private void writePoint(FloatPoint fpt)
	{
		buffer.append(NumberFormatter.formatFloatPrecise(fpt.getX()));
		buffer.append(",");
		buffer.append(NumberFormatter.formatFloatPrecise(fpt.getY()));
		// Every point ends with a space, so commands and points need no other separator.
		buffer.append(" ");
	}
}
