/*
 * Models a line-end marker: a start outline that is filled, an end outline that is stroked, and
 * settings such as length and scale. It can deep-clone itself, draw itself at a line end, or only
 * compute the matrix that would place it. Both drawArrows and computeArrowTransforms go through
 * drawArrowsImpl, which finds the end point and direction for a Line2D or an open GeneralPath. It
 * then calls the pen's arrows, and these use computeTransform. clipPathForArrow shortens a path's
 * last segment so the stroke stops where the marker begins, using getIntersectionRange and
 * extendPathEnd. dispose releases both outlines once.
 */
package com.aspose.tasks.private_.arrowhead;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.NotImplementedException;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.Graphics;
import com.aspose.tasks.private_.geometry.GraphicsState;
import com.aspose.tasks.private_.geometry.Pen;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.StrokeStyle;
import com.aspose.tasks.private_.path.CurveFlatness;
import com.aspose.tasks.private_.drawingutil.MatrixUtil;
import com.aspose.tasks.private_.path.PathConverter;
import com.aspose.tasks.private_.path.PathData;
import com.aspose.tasks.private_.ms.System.IDisposable;
import com.aspose.tasks.private_.ms.System.IDeepCloneable;
import com.aspose.tasks.private_.ms.lang.Ref;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public class ArrowHead implements IDisposable, IDeepCloneable
{
	/**
	 * Set by disposeCore so that a second dispose does not release the paths again.
	 */
	private boolean disposed = false;
	
	protected int kind;
	/**
	 * clipPathForArrow multiplies this by the stroke width (or by 1 when the width is 1 or less)
	 * to get how far the path end is pulled back.
	 */
	protected float length;
	protected int cap;
	protected float scale;

	/**
	 * Chooses the class that createCopy builds: 0 gives a plain ArrowHead, 1 gives an
	 * ArrowHeadLine, and any other value is rejected.
	 */
	protected int endType;
	
	/**
	 * Marker outline that computeTransform fills with the pen's brush, after joining its figures
	 * into one area; used only when endPath is null.
	 */
	protected GraphicsPath startPath;
	/**
	 * Marker outline that computeTransform strokes with the pen, scaled by the pen width; it takes
	 * priority over startPath.
	 */
	protected GraphicsPath endPath;
	
	protected int style;
	protected int flags;
	
	/**
	 * The fields keep Java defaults here, so scale is 0 and there are no paths until reset or
	 * copyTo sets them.
	 */
	ArrowHead()
	{
	}
		
	public float getLength()
	{
		return this.length;
	}
	
	public float getScale()
	{
		return this.scale;
	}
		
	@Override
	public Object deepClone()
	{
		// tryClone makes an intermediate ArrowHead with deep-copied paths, and createCopy then
		// builds the final object from it by endType.
		Ref<ArrowHead> ah = new Ref<ArrowHead>(null);
		if (!this.tryClone(ah))
			throw new ArgumentException();
		return createCopy(ah.value);
	}
	
	@Override
	public void dispose()
	{
		this.disposeCore(true);
	}	
	
	protected void disposeCore(boolean disposing)
	{
		// Makes dispose idempotent: the paths are disposed only on the first call.
		if(disposed)
			return;
		this.releaseAll();
		disposed = true;
	}
		
	protected void reset()
	{
		this.kind =0;
		this.style = 0;
		this.flags =0;
		this.cap = 0;
		this.length = 0f;
		// Scale goes back to 1, not 0. The paths are dropped without being disposed, and endType
		// is left as it is.
		this.scale = 1f;
		this.startPath = null;
		this.endPath = null;
	}
		
	protected static boolean copyTo(ArrowHead source, ArrowHead target)
	{
		// Returns false and changes nothing when either side is null.
		if(source == null || target == null)
			return false;
		
		target.kind = source.kind;
		target.style = source.style;
		target.flags = source.flags;
		target.cap = source.cap;
		target.length = source.length;
		target.scale = source.scale;
		target.endType = source.endType;		
		
		// The outlines are deep-cloned, so source and target never share a path, and disposing one
		// leaves the other's paths intact.
		GraphicsPath sPath = null;
		if(source.startPath != null)
			sPath = (GraphicsPath) source.startPath.deepClone();
		target.startPath = sPath; 
		
		sPath = null;
		if(source.endPath != null)
			sPath = (GraphicsPath) source.endPath.deepClone();
		target.endPath = sPath; 
		
		return true;
	}

	
	public GraphicsPath getStartPath()	{
		return startPath;
	}
	
	protected GraphicsPath getEndPath()
	{
		return this.endPath;
	}
			
	private static float[] getIntersectionRange(GraphicsPath path, GraphicsPath arrowPath, float width, Ref<Boolean> pathIntersects, Ref<Boolean> allInside)
	{
		float[] result = new float[] { 0f, 0f };
		if (path == null || arrowPath == null || path.getPointCount() < 2 || arrowPath.getPointCount() < 1)
			return result;
		GraphicsPath copyOfPath = (GraphicsPath)path.deepClone();
		// Only the points of this first copy are used; copyOfPath is reused below to hold the
		// placed marker.
		FloatPoint[] pts = copyOfPath.getPoints();
		FloatPoint p1 = pts[pts.length - 2], p2 = pts[pts.length - 1];
		Matrix matr = new Matrix();
		// The marker is turned by the last segment's angle less 90 degrees, then moved to the end
		// point p2, so it sits on the path's tip.
		matr.rotate(-90f);
		matr.rotate((float)Math.toDegrees(CurveFlatness.getAngle(p1, p2)));
		copyOfPath = (GraphicsPath)arrowPath.deepClone();		
		copyOfPath.transform(matr);
		matr = new Matrix();
		matr.translate(p2.getX(), p2.getY());
		copyOfPath.transform(matr);
		int indexFirst = -1, indexLast = -1;
		boolean insideAll = true;
		// Each segment is tested from the end backwards. The segment and marker are rotated until
		// the segment is horizontal, so the segment becomes an axis-aligned rectangle one stroke
		// width high for the bounds tests.
		for (int i = pts.length - 1; i > 0; i--)
		{
			GraphicsPath gp = (GraphicsPath)copyOfPath.deepClone();
			if (width >= 1.5f)
			{
				gp.widen(new Pen(StrokeStyle.getDefault(), width));
			}
			double segmentAngle = CurveFlatness.getAngle(pts[i - 1], pts[i]);
			matr = new Matrix();
			matr.rotate(-(float)Math.toDegrees(segmentAngle));
			gp.transform(matr);
			GraphicsPath line = new GraphicsPath();
			line.addLine(pts[i - 1], pts[i]);
			line.closeFigures();
			line.transform(matr);
			FloatPoint[] linePts = line.getPoints();
			RectangleF rline = null;
			if (linePts[1].getX() >= linePts[0].getX())
				rline = new RectangleF(linePts[0].getX(), linePts[0].getY() - width / 2f, linePts[1].getX() - linePts[0].getX(), width);
			else
				rline = new RectangleF(linePts[1].getX(), linePts[1].getY() - width / 2f, linePts[0].getX() - linePts[1].getX(), width);
			if (gp.getBoundsF().intersects(rline) && gp.intersects(rline.getX(), rline.getY(), rline.getWidth(), rline.getHeight()))
			{
				// indexFirst and indexLast keep the lowest and highest indices of segments whose
				// band touches the marker.
				if (indexFirst == -1 || indexFirst > i)
					indexFirst = i;
				if (indexLast == -1 || indexLast < i)
					indexLast = i;
			}
			// allInside ends true only when every segment's rectangle lies inside the outline's
			// bounds.
			if (!gp.getBounds().contains(rline.getX(), rline.getY(), rline.getWidth(), rline.getHeight()))
				insideAll = false;
		}
		allInside.value = insideAll;
		GraphicsPath closedPath = (GraphicsPath)copyOfPath.deepClone();
		closedPath.flatten();
		FloatPoint[] closedPts = closedPath.getPoints();
		boolean allLinesOutside = (indexFirst == -1) && (indexLast == -1);
		int minIndex = -1;
		int maxIndex = -1;
		for (int i = pts.length - 1; i > 0; i--)
		{
			for (int j = closedPts.length - 1; j > 0; j--)
			{
				FloatPoint part = CurveFlatness.getLineIntersection(closedPts[j], closedPts[j - 1],
					pts[i], pts[i - 1]);
				// Indices are recorded whenever the lines meet, even outside both segments.
				// pathIntersects needs the point to lie on both.
				if (part != null)
				{
					if (CurveFlatness.isOnSegment(closedPts[j], closedPts[j - 1], part) &&
						CurveFlatness.isOnSegment(pts[i], pts[i - 1], part))
						pathIntersects.value = true;
					if (minIndex == -1 || minIndex > i)
						minIndex = i;
					if (maxIndex == -1 || maxIndex < i)
						maxIndex = i;
				}
			}
		}
		// No band hit and no line meeting means the marker is clear of the path, so the result
		// stays {0, 0}.
		if (allLinesOutside && minIndex == -1 && maxIndex == -1)
			return result;
		float smallestRange = -1;
		float maxRange = 0;
		float rng = 0f;
		// Without a band hit, the indices from line meetings stand in, so indexLast is still a
		// valid segment.
		if (allLinesOutside)
		{
			indexFirst = minIndex;
			indexLast = maxIndex;
		}
		int count = 0;
		for (int i = closedPts.length - 1; i > 0; i--)
		{
			FloatPoint part = CurveFlatness.getLineIntersection(closedPts[i], closedPts[i - 1],
				pts[indexLast], pts[indexLast - 1]);
			if (part != null)
			{
				rng = CurveFlatness.getDistance(part, p2);
				if (CurveFlatness.isOnSegment(closedPts[i], closedPts[i - 1], part))
				{
					if (rng > maxRange)
						maxRange = rng;
					// smallestRange stays -1 if no outline edge crosses that segment's line on the
					// edge itself.
					if (rng < smallestRange || smallestRange == -1f)
						smallestRange = rng;
					count++;
				}
			}
		}
		result[0] = smallestRange;
		result[1] = maxRange;
		return result;
	}

	/**
	 * Despite its name, this removes the final point when the last segment is shorter than
	 * markerSize. For example, a last segment of length 1 with markerSize 2 loses its end point.
	 * Needs at least two points, and three when the last type is 3.
	 */
	private static void extendPathEnd(GraphicsPath sp, float markerSize)
	{
		byte[] ptTypes = sp.getPointTypes();
		FloatPoint[] pts = sp.getPoints();
		float dist = CurveFlatness.getDistance(pts[pts.length - 1], pts[pts.length - 2]);
		if (dist >= markerSize)
			return;
		byte[] barray = null;
		FloatPoint[] parray = null;
		// the last segment is a Bezier curve: flatten it before shortening
		if (ptTypes[ptTypes.length - 1] == 3)
		{
			GraphicsPath newgp = new GraphicsPath();
			// The last three points are rebuilt as a curve and flattened with markerSize as the
			// flatness, then the final flattened point is dropped. This is why the array sizes
			// subtract 3 and add the new count less 1.
			newgp.addCurve(new FloatPoint[] {
				pts[pts.length - 3], pts[pts.length - 2], pts[pts.length - 1] });
			newgp.flatten(new Matrix(), markerSize);
			byte[] new_ptTypes = newgp.getPointTypes();
			FloatPoint[] new_pts = newgp.getPoints();
			barray = new byte[ptTypes.length - 3 + new_ptTypes.length - 1];
			parray = new FloatPoint[pts.length - 3 + new_pts.length - 1];
			for (int i = 0; i < barray.length; i++)
			{
				if (i < ptTypes.length - 3)
				{
					barray[i] = ptTypes[i];
					parray[i] = pts[i];
				}
				else
				{
					barray[i] = new_ptTypes[i - (ptTypes.length - 3)];
					parray[i] = new_pts[i - (pts.length - 3)];
				}
			}
		}
		else
		{
			barray = new byte[ptTypes.length - 1];
			parray = new FloatPoint[pts.length - 1];
			for (int i = 0; i < barray.length; i++)
			{
				barray[i] = ptTypes[i];
				parray[i] = pts[i];
			}
		}
		// Sets the 0x80 flag on the new last point type so a closed figure stays closed.
		if (sp.getPathData().isFigureClosed())
			barray[barray.length - 1] |= 0x80;
		sp.addPathData(parray, barray);
	}
	
	/**
	 * Returns {path cut back to the marker's intersection, path also shortened by the arrow
	 * length}. The second slot is an empty path when the whole path lies inside the marker. With a
	 * null arrow, or a closed path or one with fewer than two points, both slots hold the same
	 * clone. For paths of more than two points, the caller's path itself is changed by
	 * extendPathEnd.
	 */
	public static GraphicsPath[] clipPathForArrow(GraphicsPath path, float width, ArrowHead arrow, boolean atStart)
	{
		GraphicsPath pathBackup = null;
		if(arrow == null)
		{
			GraphicsPath tmpPath = (GraphicsPath)path.deepClone();
			return new GraphicsPath[] { tmpPath, tmpPath };
		}
		float arrowLength = arrow.getLength();
		boolean longEnough = !path.getPathData().isFigureClosed() && path.getPathData().getPointCount() >= 2;
		if (!longEnough)
		{
			GraphicsPath tmpPath = pathBackup == null ? (GraphicsPath)path.deepClone() : pathBackup;
			return new GraphicsPath[] { tmpPath, tmpPath };
		}
		if (path.getPoints().length > 2)
			extendPathEnd(path, width);
		GraphicsPath resultPath = pathBackup == null ? (GraphicsPath)path.deepClone() : pathBackup;
		resultPath.flatten();
		Matrix[] transforms = new Matrix[] { new Matrix(), new Matrix() };
		computeArrowTransforms(new Pen(StrokeStyle.getDefault()), resultPath, atStart ? arrow : null, atStart ? null : arrow, transforms);
		GraphicsPath startArrowPath = arrow.getStartPath();
		GraphicsPath endArrowPath = arrow.getEndPath();
		float[] range = new float[] { 0f, 0f };
		// Example: length 3 with width 2 gives 6; with width 0.5 it gives 3.
		float rLength = arrowLength * (width > 1 ? width : 1);
		GraphicsPath arrowPath = null;
		Ref<Boolean> pathIntersects = new Ref<Boolean>(false);
		Ref<Boolean> segmentsInsideArrow = new Ref<Boolean>(false);
		if (startArrowPath != null)
		{
			arrowPath = (GraphicsPath)startArrowPath.deepClone();
			// Only the filled start outline is scaled by the stroke width here; the end outline is
			// used at its stored size.
			if (width > 1)
			{
				Matrix matr = new Matrix();
				matr.scale(width, width);
				arrowPath.transform(matr);
			}
			if (atStart)
				resultPath.closeFigure();
			range = getIntersectionRange(resultPath, arrowPath, width, pathIntersects, segmentsInsideArrow);
		}
		else if (endArrowPath != null)
		{
			arrowPath = (GraphicsPath)endArrowPath.deepClone();
			if (atStart)
				resultPath.closeFigure();
			range = getIntersectionRange(resultPath, arrowPath, width, pathIntersects, segmentsInsideArrow);
		}
		else if (atStart)
			resultPath.closeFigure();
		FloatPoint[] pts = resultPath.getPoints();
		byte[] ptypes = resultPath.getPointTypes();
		FloatPoint p1 = pts[pts.length - 1];
		int intIndex = pts.length - 2;
		boolean pathInsideArrow = false;
		// Walks back from the end to the last point at least range[1] from the end point, and
		// keeps the path up to it plus the original end point. The added point gets type bit 1.
		if (range[1] > 0)
		{
			float dist = 0;
			for (int i = pts.length - 1; i >= 0; i--)
			{
				dist = CurveFlatness.getDistance(pts[i], resultPath.getLastPoint());
				dist -= range[1];
				if (dist >= 0)
				{
					intIndex = i;
					byte[] bArray = new byte[i + 2];
					FloatPoint[] pArray = new FloatPoint[i + 2];
					for (int j = 0; j <= i; j++)
					{
						pArray[j] = pts[j];
						bArray[j] = ptypes[j];
					}
					pArray[i + 1] = p1;
					bArray[i + 1] |= 1;
					resultPath = new GraphicsPath(pArray, bArray);
					break;
				}
			}
			// A negative distance means no point lay far enough back, so the path is covered by
			// the marker.
			pathInsideArrow = dist < 0;
			// no marker intersects with the path
			if (pathInsideArrow && !segmentsInsideArrow.value && (arrowPath.hasNonFlatCurve() && startArrowPath != null || !pathIntersects.value))
				pathInsideArrow = false;
		}
		GraphicsPath pathBeforeResize = (GraphicsPath)resultPath.deepClone();
		// pts and ptypes still hold the points from before the cut, so the path is rebuilt here
		// from pts up to intIndex. Its new end lies rLength back from p1 along the last segment.
		// For example, pts[intIndex] at (0,0), p1 at (10,0) and rLength 6 give (4,0); a segment
		// shorter than rLength puts the point beyond pts[intIndex], away from p1.
		if (rLength >= 0)
		{
			float currDist = CurveFlatness.getDistance(p1, pts[intIndex]);
			byte[] bArray = new byte[intIndex + 2];
			FloatPoint[] pArray = new FloatPoint[intIndex + 2];
			for (int i = 0; i <= intIndex; i++)
			{
				pArray[i] = pts[i];
				bArray[i] = ptypes[i];
			}
			if (rLength <= currDist)
				pArray[intIndex + 1] = CurveFlatness.offsetPoint(pts[intIndex], CurveFlatness.getAngle(pts[intIndex], p1), currDist - rLength);
			else
				pArray[intIndex + 1] = CurveFlatness.offsetPoint(pts[intIndex], CurveFlatness.getAngle(p1, pts[intIndex]), rLength - currDist);
			bArray[intIndex + 1] |= 1;
			resultPath = new GraphicsPath(pArray, bArray);
		}
		else
		{
			// A negative arrow length instead extends the path past its end by that amount, along
			// the direction of its last segment.
			pts = pathBeforeResize.getPoints();
			FloatPoint p_m1 = pts[pts.length - 2];
			FloatPoint p_m2 = pts[pts.length - 1];
			resultPath.addLine(p_m2, CurveFlatness.offsetPoint(p_m2, CurveFlatness.getAngle(p_m1, p_m2), Math.abs(rLength)));
		}
		if (atStart)
			resultPath.closeFigure();
		if (atStart)
			pathBeforeResize.closeFigure();
		return new GraphicsPath[] { pathBeforeResize, pathInsideArrow ? new GraphicsPath() : resultPath };
	}
	
	public static void drawArrows(Graphics g, Pen p, ArrowHead startArrow, ArrowHead endArrow, Shape aShape)
	{
		// Nothing is drawn if both arrows are null; the ArrowHead arguments only choose which ends
		// get the pen's arrows.
		drawArrowsImpl(g, p, aShape, startArrow, endArrow, new Matrix[] { null, null }, false);
	}
	
	/**
	 * Fills results with the matrices without drawing, since no Graphics is passed. A slot stays
	 * unchanged for an end that is switched off or a shape that is skipped.
	 */
	static void computeArrowTransforms(Pen pen, Shape shape, ArrowHead startArrow, ArrowHead endArrow, Matrix [] results)
	{
		drawArrowsImpl(null, pen, shape, startArrow, endArrow, results, true);
	}
	
	/**
	 * Only GeneralPath and Line2D shapes get arrows. The arrows drawn come from the pen's start
	 * and end arrows; startArrow and endArrow only switch each end on. results[0] receives
	 * the start transform and results[1] the end transform.
	 */
	private static void drawArrowsImpl(Graphics g, Pen p, Shape aShape, ArrowHead startArrow, ArrowHead endArrow, Matrix [] results, boolean justComputeTransforms)
	{
		if (startArrow == null && endArrow == null)
			return;
		if (!((aShape instanceof GeneralPath) || (aShape instanceof Line2D)))
			return;
		else if(aShape instanceof Line2D)
		{
			float lineStartX = (float)((Line2D)aShape).getP1().getX();
			float lineStartY = (float)((Line2D)aShape).getP1().getY();
			float lineEndX = (float)((Line2D)aShape).getP2().getX();
			float lineEndY = (float)((Line2D)aShape).getP2().getY();			
			if (startArrow != null)
				if(justComputeTransforms)
					results[0] = p.getStartArrow().getLineTransform(p, lineStartX, lineStartY, lineEndX, lineEndY);
				else
					p.getStartArrow().drawLine(g, p, lineStartX, lineStartY, lineEndX, lineEndY);
			if (endArrow != null)
				if(justComputeTransforms)
					results[1] = p.getEndArrow().getLineTransform(p, lineEndX, lineEndY, lineStartX, lineStartY);
				else
					p.getEndArrow().drawLine(g, p, lineEndX, lineEndY, lineStartX, lineStartY);
		}
		else if(aShape instanceof GeneralPath)
		{
			PathData ptData = PathConverter.toPathData(aShape);
			// Closed figures and those with fewer than two points get no arrows.
			if (ptData.isFigureClosed() || ptData.getPointCount() < 2)
				return;
			float endX = ptData.getLastPoint().getX();
			float endY = ptData.getLastPoint().getY();
			float startX = ptData.getCoordinates()[0];
			float startY = ptData.getCoordinates()[1];
			GraphicsPath tempPath = new GraphicsPath();
			tempPath.getPathData().append(aShape);
			// Flattening makes the neighbouring point lie near a curved end. The direction then
			// follows the curve's tangent rather than its control point.
			tempPath.flatten();
			float prevEndX = tempPath.getPoints()[tempPath.getPointCount() - 2].getX();
			float prevEndY = tempPath.getPoints()[tempPath.getPointCount() - 2].getY();
			float nextPrevEndX = tempPath.getPoints()[1].getX();
			float nextPrevEndY = tempPath.getPoints()[1].getY();
			if (startArrow != null)				
				if(justComputeTransforms)
					results[0] = p.getStartArrow().getLineTransform(p, startX, startY, nextPrevEndX, nextPrevEndY);
				else
					p.getStartArrow().drawLine(g, p, startX, startY, nextPrevEndX, nextPrevEndY);
			if (endArrow != null)
				if(justComputeTransforms)
					results[1] = p.getEndArrow().getLineTransform(p, endX, endY, prevEndX, prevEndY);
				else
					p.getEndArrow().drawLine(g, p, endX, endY, prevEndX, prevEndY);
		}
	}
	
	private boolean cloneInto(Ref<ArrowHead> target)
	{
		if(target == null)
			return false;
		ArrowHead copy = new ArrowHead();
		ArrowHead.copyTo(this, copy);
		target.value = copy;
		return true;
	}
		
	private boolean clearPaths()
	{
		if(this.startPath != null)
		{
			startPath.dispose();
			startPath = null;
		}
		if(this.endPath != null)
		{
			endPath.dispose();
			endPath = null;
		}
		
		return true;
	}
	
	/**
	 * Returns a rotation in radians from the two points. Vertical lines give π going to larger y,
	 * else 2π (also for equal points). Horizontal ones give π/2 going to larger x, else −π/2.
	 * Otherwise it adds atan of a slope. For example, (0,0)→(1,1) gives π/2+π/4 = 3π/4, and
	 * (0,1)→(1,0) gives atan(1) = π/4.
	 */
	public static double computeAngle(float x1,	float y1, float x2, float y2)
	{
		float quotient = 0f;
		double arg = 0;
		if (x1 == x2)
			arg = y1 < y2 ? Math.PI : 2 * Math.PI;
		else if (y1 == y2)
			arg = x1 < x2 ? Math.PI / 2 : -Math.PI / 2;
		else
		{
			if (y1 < y2)
			{
				quotient = (y2 - y1) / (x2 - x1);
				arg = x1 < x2 ? Math.PI / 2 : -Math.PI / 2;
			}
			else
				quotient = (x2 - x1) / (y1 - y2);
		}
		arg += Math.atan(quotient);
		return arg;
	}
	
	
	
	/**
	 * Draws this marker at the line start and reports success. It returns false only for a null
	 * Graphics or Pen, since computeTransform returns null only then.
	 */
	public boolean drawLine(Graphics g, Pen p, float lineStartX,	float lineStartY, float lineEndX, float lineEndY)
	{
		
		if(g == null || p == null)
			return false;

		Matrix m = computeTransform(g, p, this, lineStartX, lineStartY, lineEndX, lineEndY, false);
		
		return (m != null);
	}
	
	
	/**
	 * Builds the same matrix drawLine would apply, without a Graphics; null for a null pen.
	 */
	Matrix getLineTransform(Pen pen, float fromX, float fromY, float toX, float toY)
	{
		if(pen == null)
			return null;
		return computeTransform(null, pen, this, fromX, fromY, toX, toY, true);
	}

	/**
	 * Joins all figures into one Area, so overlapping figures fill as a single region.
	 */
	private static GraphicsPath toAreaPath(GraphicsPath path)
	{
		GraphicsPath[] subPaths = path.splitFigures(false);
		Area tmpArea = new Area();
		for(GraphicsPath gp : subPaths)
		{
			Area area = new Area(PathConverter.toGeneralPath(gp.getPathData()));
			tmpArea.add(area);
		}

		GraphicsPath resultPath = PathConverter.fromArea(tmpArea);
		return resultPath;
	}
	
	private static Matrix computeTransform(Graphics g, Pen p, ArrowHead arrow, float lineStartX,
			float lineStartY, float lineEndX, float lineEndY, boolean justComputeMatrix)
	{
		// A Graphics is needed only when drawing; a pen is always needed.
		if( (g == null&& !justComputeMatrix) || p == null)
			return null;

		float lineWidth = p.getWidth();

		double angle = computeAngle(lineStartX, lineStartY, lineEndX, lineEndY);
		Matrix computedMatrix = new Matrix();
		
		// In compute-only mode the device scales are taken as {1, 1}, so the matrix does not
		// depend on any Graphics.
		float [] scales = !justComputeMatrix ? MatrixUtil.getScales(g.getTransform()) : new float [] {1, 1}; 
		
		Matrix oldMatrix = null;
		// The Graphics transform is moved and rotated to the line start below. The saved state is
		// restored in finally, so callers see it unchanged even if drawing throws.
		GraphicsState state = justComputeMatrix ? null : g.save();
		try {
			oldMatrix = new Matrix();
			
			float scaleX = 1f;

			if(!justComputeMatrix)
			{
				scaleX = MatrixUtil.getScaleFactor(new Matrix(Graphics.createPageTransform(g.getTransform().toAffineTransform(),
						g.getPageScale(), g.getPageUnit())).getElements());					
				g.translateTransform(lineStartX, lineStartY);
				g.rotateTransform((float)Math.toDegrees(angle));
			}	
			computedMatrix.translate(lineStartX,  lineStartY);
			computedMatrix.rotate((float)Math.toDegrees(angle));

			if (arrow != null)
			{
				if(arrow.endPath != null)
				{
					Pen resultPen = (Pen) p.deepClone();
					float penWidth = resultPen.getWidth();
					Matrix wMatrix = new Matrix();
					wMatrix.scale(penWidth, penWidth);
					// Scales a copy, so the arrow's own endPath keeps its size.
					GraphicsPath endPath = (GraphicsPath) arrow.endPath.deepClone();
					endPath.transform(wMatrix);
					// Stroking is skipped for a zero-width pen, but the matrix is still scaled.
					if(!justComputeMatrix && penWidth > 0)
						g.drawPath(resultPen,	endPath);
					computedMatrix.scale(penWidth, penWidth);					
				}// has arrow.StartPath?
				else if(scales.length == 2)
				{
					if (arrow.startPath != null)
					{
						GraphicsPath convertedToRasterPath = toAreaPath((GraphicsPath)arrow.startPath.deepClone());
						Matrix dm = new Matrix();

						scales[0] = Math.abs(scales[0]);
						scales[1] = Math.abs(scales[1]);

						float sc1 = 1f;
						float sc2 = 1f;
						// Unequal device scales are evened out: the smaller axis is stretched by
						// the ratio, and both are then divided by their own scale. The marker's
						// device size then depends on the stroke width rather than the current
						// zoom.
						if (scales[0] != scales[1])
						{					
							if (scales[0] < scales[1])
							{
								sc2 = scales[1] / scales[0];
								sc1 = 1f;
								dm.scale(sc1, sc2);
							}
							else if (scales[0] > scales[1])
							{
								sc2 = 1f;
								sc1 = scales[0] / scales[1];
								dm.scale(sc1, sc2);
							}
						}
						dm.scale(1 / scales[0], 1 / scales[1]);
						// With scales {1, 1} and lineWidth 1, the marker is simply doubled; with
						// lineWidth 3 the factors give 2·0.5·3 = 3.
						dm.scale(2f, 2f);
						if (lineWidth > 1)
						{
							dm.scale(scales[0], scales[1]);
							dm.scale(0.5f, 0.5f);
							float lwp1 = lineWidth / sc1;
							float lwp2 = lineWidth / sc2;
							dm.scale(lwp1, lwp2); // finally, multiply for the lineWidth

							// Limits how far small device scales shrink wide markers. For example,
							// width 3 at scales {0.5, 0.5} gives 3, then ×(0.667/0.5), so 4.
							float lim = 2f / lineWidth;
							if (scales[0] < lim)
								dm.scale(lim / scales[0], 1);
							if (scales[1] < lim)
								dm.scale(1, lim / scales[1]);
						}
						convertedToRasterPath.transform(dm);
						if(!justComputeMatrix)
							g.fillPath(p.getBrush(), convertedToRasterPath);
						computedMatrix.multiply(dm);						
					}
				}
				else
				{
					if (arrow.startPath != null)
					{
						GraphicsPath convertedToRasterPath = toAreaPath((GraphicsPath)arrow.startPath.deepClone());
						Matrix dm = new Matrix();

						// Without two usable scales, the marker is doubled and divided by the page
						// transform's single scale factor, unless that factor is 0.
						if(Math.abs(scaleX) > 0)
							dm.scale(1/scaleX,1/scaleX);
						dm.scale(2f, 2f);

						convertedToRasterPath.transform(dm);
						if(!justComputeMatrix)
							g.fillPath(p.getBrush(), convertedToRasterPath);
						computedMatrix.multiply(dm); 
					}
				}
			}
		}
		finally
		{
			if(!justComputeMatrix)
				g.restore(state);
		}
		
		return computedMatrix;
	}
	
	private static ArrowHead createCopy(ArrowHead sourceArrow)
	{
		ArrowHead result = null;
		// In deepClone, sourceArrow is the temporary copy, so the release before the throw
		// disposes that copy's paths, not the original's.
		switch (sourceArrow.endType)
		{
			case 0:
			{
				result = new ArrowHead();
				ArrowHead.copyTo(sourceArrow, result);
				break;
			}
			case 1:
			{
				// The ArrowHeadLine constructor receives the source arrow to copy from.
				result = new ArrowHeadLine(sourceArrow);
				break;
			}
			default:
			{
				sourceArrow.releaseAll();
				throw new NotImplementedException();
				
			}
		}
		return result;
	}
	
	/**
	 * Disposes and clears both outline paths; always returns true.
	 */
	private boolean releaseAll()
	{
		return clearPaths();
	}
	
	/**
	 * Returns false for a null holder; otherwise cloneInto fills it with a deep copy.
	 */
	private boolean tryClone(Ref<ArrowHead> target)
	{
		if(target == null)
			return false;
		return this.cloneInto(target);
	}
}
