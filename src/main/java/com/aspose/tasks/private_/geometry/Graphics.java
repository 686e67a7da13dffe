/*
 * Wraps a Graphics2D for drawing and filling paths and rectangles, drawing images, and changing
 * the transform, clip and interpolation. Paint always comes from Brush.getPaint, and a pen is
 * drawn by filling the outline it builds rather than by stroking. save captures the transform and
 * clip for restore. createPageTransform is a separate static helper that turns page units into
 * pixels.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.arrowhead.GraphicsPath;
import com.aspose.tasks.private_.arrowhead.Matrix;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * A drawing surface over a java.awt.Graphics2D. Its page unit is the pixel and its page scale 1,
 * so world coordinates map to device pixels through the transform alone.
 */
public class Graphics {
	/**
	 * Device resolution assumed for the physical page units.
	 */
	private static final float DPI = 96f;

	/**
	 * Every drawing call changes its paint, and dispose releases it.
	 */
	protected final Graphics2D graphics;

	public Graphics(Graphics2D graphics) {
		this.graphics = graphics;
	}

	public Matrix getTransform() {
		// Graphics2D.getTransform returns a copy, so later transform calls do not change the
		// result.
		return new Matrix(graphics.getTransform());
	}

	public GraphicsState save() {
		// The transform is taken as a copy, so later translate or rotate calls leave the saved
		// state as it was.
		return new GraphicsState(graphics.getTransform(), graphics.getClip());
	}

	public void restore(GraphicsState state) {
		graphics.setTransform(state.transform);
		// A null clip, saved when no clip was set, clears any clip added since.
		graphics.setClip(state.clip);
	}

	/**
	 * Prepends a translation: later drawing is moved by (dx, dy) before the current transform.
	 */
	public void translateTransform(float dx, float dy) {
		graphics.translate(dx, dy);
	}

	/**
	 * Prepends a clockwise rotation by angle degrees (y grows downwards).
	 */
	public void rotateTransform(float angle) {
		graphics.rotate(Math.toRadians(angle));
	}

	public float getPageScale() {
		return 1f;
	}

	/**
	 * The page unit: 2, the pixel.
	 */
	public int getPageUnit() {
		return 2;
	}

	/**
	 * The world transform followed by the page transform, which scales units of the given page
	 * unit (0 world, 1 display, 2 pixel, 3 point, 4 inch, 5 document, 6 millimetre) to pixels at
	 * 96 dpi and then by pageScale.
	 */
	public static AffineTransform createPageTransform(AffineTransform world, float pageScale, int pageUnit) {
		float unit;
		switch (pageUnit) {
		// Example: unit 3 (point) with pageScale 2 scales by 96 / 72 * 2, so a world x of 10 ends
		// at about 26.7 pixels.
		case 3:
			unit = DPI / 72f;
			break;
		case 4:
			unit = DPI;
			break;
		case 5:
			unit = DPI / 300f;
			break;
		case 6:
			unit = DPI / 25.4f;
			break;
		// World, display, pixel and any unknown unit map 1:1.
		default:
			unit = 1f;
		}
		AffineTransform result = new AffineTransform(world);
		// preConcatenate applies the scale after the world transform, so world translations are
		// scaled as well.
		result.preConcatenate(AffineTransform.getScaleInstance(unit * pageScale, unit * pageScale));
		return result;
	}

	/**
	 * Fills the outline that the pen draws along the path with the pen's brush.
	 */
	public void drawPath(Pen pen, GraphicsPath path) {
		// The paint stays set on the Graphics2D after the call returns.
		graphics.setPaint(pen.getBrush().getPaint());
		graphics.fill(pen.createOutline(path));
	}

	public void fillPath(Brush brush, GraphicsPath path) {
		graphics.setPaint(brush.getPaint());
		graphics.fill(path);
	}

	/**
	 * Draws on the image; indexed images cannot be drawn on.
	 */
	public static Graphics fromImage(Image image) {
		// The Graphics2D is new to each call, so each result needs its own dispose.
		return new Graphics(image.image.createGraphics());
	}

	/**
	 * 5 nearest neighbour, 3 and 6 bilinear, the others (such as 7, high quality bicubic) bicubic.
	 */
	public void setInterpolationMode(int mode) {
		graphics.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
				mode == 5 ? java.awt.RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR
						: mode == 3 || mode == 6 ? java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR
								: java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	}

	/**
	 * Scales the src part of the image into dest; both in pixels (unit 2).
	 */
	public void drawImage(Image image, IntRect dest, IntRect src, int unit) {
		// The rects are turned into opposite corners. When dest and src differ in size, the part
		// is scaled with the current interpolation hint.
		graphics.drawImage(image.image, dest.getX(), dest.getY(), dest.getX() + dest.getWidth(), dest.getY() + dest.getHeight(),
				src.getX(), src.getY(), src.getX() + src.getWidth(), src.getY() + src.getHeight(), null);
	}

	public void fillRectangle(Brush brush, float x, float y, float width, float height) {
		graphics.setPaint(brush.getPaint());
		graphics.fill(new java.awt.geom.Rectangle2D.Float(x, y, width, height));
	}

	public void dispose() {
		graphics.dispose();
	}
}
