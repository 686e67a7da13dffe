/*
 * Keeps a mutable 2D region as a java.awt.geom.Area behind ShapeWrapper and changes it in place
 * through union, intersect, complement, exclude, xor, translate and transform. Rectangles and
 * graphics paths are converted to Area objects first. The shared Infinite region marks "no
 * clipping": translate and transform leave a region that matches it untouched. getScans copies the
 * region, transforms the copy and hands it to RegionScans, which breaks it into horizontal
 * rectangles.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.arrowhead.GraphicsPath;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.arrowhead.RegionShape;
import com.aspose.tasks.private_.path.PathConverter;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;

public final class Region extends ShapeWrapper {
	/**
	 * Starts at -4194304 on both axes with a width and height of 8388608; isInfinite and transform
	 * compare against this region, so it must not be mutated.
	 */
	public static Region Infinite = new Region(new IntRect(-4194304, -4194304, 8388608, 8388608));

	private RegionShape shape2 = null;

	Area getArea() {
		return (Area) getShape();
	}

	public enum RegionType {
		RegionTypeEmpty,
		RegionTypeRect,
		RegionTypeRectF,
		RegionTypePath;

		public static RegionType[] copyValues() {
			return RegionType.values().clone();
		}
	};

	private static Area toArea(Object r) {
		if (r == null) {
			throw new ArgumentNullException("Argument 'r' cannot be null");
		}
		if (r instanceof IntRect) {
			return new Area(((IntRect) r).toRectangle());
		} else if (r instanceof RectangleF) {
			return new Area(((RectangleF) r).toRectangle2D());
		} else if (r instanceof GraphicsPath) {
			return new Area(PathConverter.toGeneralPath(((GraphicsPath) r).getPathData()));
		} else {
			return null;
		}
	}

	/**
	 * Only three results are possible here: empty, a rectangle, or a general path; RegionTypeRect
	 * is never returned.
	 */
	private RegionType getRegionType() {
		Area area = getArea();
		return area.isEmpty() ? RegionType.RegionTypeEmpty
				: area.isRectangular() ? RegionType.RegionTypeRectF : RegionType.RegionTypePath;
	}

	public Region() {
		// Clones Infinite's area so later changes to this region never alter the shared Infinite
		// instance.
		this((Area) Infinite.getArea().clone());
	}

	private Region(Area area) {
		super(area);
	}

	public Region(GraphicsPath path) {
		this(toArea(path));
	}

	public Region(IntRect r) {
		this(toArea(r));
	}

	public Region(RectangleF r) {
		this(toArea(r));
	}

	public void union(RectangleF r) {
		getArea().add(new Area(r.toRectangle2D()));
	}

	public void union(Region region) {
		if (region == null) {
			throw new ArgumentNullException("region");
		}
		getArea().add(region.getArea());
	}

	/**
	 * Works on a copy, so the caller's rectangle is unchanged. A negative extent is flipped to
	 * positive by moving the origin. For example, x=10 with width=-4 becomes x=6 with width=4,
	 * which covers the same span.
	 */
	private static RectangleF normalize(RectangleF rect) {
		RectangleF result = rect.copy();
		if (rect.getWidth() < 0) {
			result.setX(rect.getX() + rect.getWidth());
			result.setWidth(Math.abs(rect.getWidth()));
		} else {
			result.setX(rect.getX());
			result.setWidth(rect.getWidth());
		}

		if (rect.getHeight() < 0) {
			result.setY(rect.getY() + rect.getHeight());
			result.setHeight(Math.abs(rect.getHeight()));
		} else {
			result.setY(rect.getY());
			result.setHeight(rect.getHeight());
		}

		return result;
	}

	public void intersect(RectangleF rect) {
		getArea().intersect(new Area(normalize(rect).toRectangle2D()));
	}

	public void intersect(Region region) {
		if (region == null) {
			throw new ArgumentNullException("region");
		}
		getArea().intersect(region.getArea());
	}

	/**
	 * After this call the region holds the other region minus this one. For example, if the other
	 * region is [0,10] and this is [0,4], the result is [4,10].
	 */
	public void complement(Region region) {
		if (region == null) {
			throw new ArgumentNullException("region");
		}

		// Clones the other region's area so that region is not modified by the subtraction.
		Area ra = (Area) region.getArea().clone();

		ra.subtract(getArea());
		// replace this region's area with the complement
		getArea().reset();
		getArea().add(ra);
	}

	public void exclude(RectangleF rect) {
		getArea().subtract(new Area(rect.toRectangle2D()));
	}

	public void xor(Region region) {
		if (region == null) {
			throw new ArgumentNullException("region");
		}
		getArea().exclusiveOr(region.getArea());
	}

	/**
	 * The graphics argument is only checked for null; the bounds come from the area alone.
	 */
	public RectangleF getBoundsFor(Graphics graphics) {
		if (graphics == null) {
			throw new ArgumentNullException("graphics");
		}

		return new RectangleF(getArea().getBounds2D());
	}

	public void translate(float dx, float dy) {
		if (isInfinite()) {
			return;
		}
		getArea().transform(AffineTransform.getTranslateInstance(dx, dy));
	}

	public boolean containsPoint(float x, float y) {
		return getArea().contains(x, y);
	}

	/**
	 * Walks the whole path iterator and counts its segments; isInfinite accepts only a count of
	 * exactly five before it compares bounds.
	 */
	public int getSegmentCount() {
		PathIterator iter = getPathIterator(null);
		if (iter == null) {
			return 0;
		}
		int count = 0;
		while (!iter.isDone()) {
			iter.next();
			count++;
		}
		return count;
	}

	private boolean isEmptyArea() {
		return getArea().isEmpty();
	}

	private static boolean coversInfinite(RectangleF rect) {
		final Rectangle bounds = Infinite.getArea().getBounds();
		// Both dimensions must reach the Infinite extent of 8388608.
		return rect.getWidth() >= bounds.width && rect.getHeight() >= bounds.height;
	}

	private static boolean isInfiniteRect(RectangleF rect) {
		return coversInfinite(rect);
	}

	private boolean isInfinite() {
		switch (getRegionType()) {
			case RegionTypeRectF:
				// A rectangular area with any other segment count is never treated as infinite.
				if (getSegmentCount() != 5) {
					return false;
				}
				return isInfiniteRect(new RectangleF(getBounds2D()));
			case RegionTypePath:
				if (getSegmentCount() == 5) {
					return isInfiniteRect(new RectangleF(getBounds2D()));
				}
				break;
			case RegionTypeEmpty:
				return isInfiniteRect(new RectangleF(getBounds2D()));
		}
		return false;
	}

	public boolean isInfiniteFor(Graphics g)
			{
		if (g == null) {
			throw new ArgumentNullException("Value of 'g' cannot be null");
		}
		return isInfinite();
	}

	public RectangleF[] getScans(Matrix matrix) {
		if (matrix == null) {
			throw new ArgumentNullException("matrix");
		}

		if (isInfinite()) {
			return new RectangleF[] { new RectangleF(getBounds()) };
		}
		if (isEmptyArea()) {
			return new RectangleF[] {};
		}

		// Transforms a copy so this region keeps its own coordinates after the scans are taken.
		Region region = copy();
		region.transform(matrix);

		return RegionScans.getScans(region);
	}

	public void transform(Matrix matrix) {
		if (matrix == null) {
			throw new ArgumentNullException("Value of 'matrix' cannot be null");
		}

		// Area.equals compares geometry, so any region shaped exactly like Infinite is left as it
		// is.
		if (getArea().equals(Infinite.getArea())) {
			return;
		}

		getArea().transform(matrix.toAffineTransform());
	}

	public Region copy() {
		return new Region((Area) getArea().clone());
	}

}
