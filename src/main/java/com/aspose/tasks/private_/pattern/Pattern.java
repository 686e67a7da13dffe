/*
 * Turns a brush into a PDF pattern object and writes the dictionary entries that every pattern
 * shares. create dispatches on the brush type. Solid and texture brushes become tiling patterns
 * directly. Linear and path gradient brushes are first painted into a raster image, encoded as a
 * texture brush whose transform places it back in brush space, and passed to the context's pattern
 * factory. Subclasses supply the pattern type and matrix, and writeMatrix combines that matrix
 * with the canvas transform read when the pattern was constructed.
 */
package com.aspose.tasks.private_.pattern;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.common.UnitConverter;
import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.drawing.LinearGradientBrush;
import com.aspose.tasks.private_.drawing.MatrixValues;
import com.aspose.tasks.private_.drawing.PathGradientBrush;
import com.aspose.tasks.private_.drawing.SolidBrush;
import com.aspose.tasks.private_.drawing.TextureBrush;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.MathHelper;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.path.Polyline;
import com.aspose.tasks.private_.pdf.PdfContext;
import com.aspose.tasks.private_.pdf.PdfObject;
import com.aspose.tasks.private_.pdf.PdfResources;
import com.aspose.tasks.private_.pdf.PdfWriter;
import com.aspose.tasks.private_.support.BrushConverter;
import com.aspose.tasks.private_.support.MatrixConverter;
import com.aspose.tasks.private_.support.RasterImage;
import com.aspose.tasks.private_.support.ResourceHolder;

/**
 * Subclasses must provide getPatternType and getMatrix. The saving context must already have a
 * page with a canvas, because the constructor reads that page's graphics state.
 */
public abstract class Pattern extends PdfObject {
	protected PdfResources resources;
	protected PatternContentWriter writer;

	private final Matrix canvasTransform;

	public Pattern(PdfContext savingContext) {
		super(savingContext);
		this.resources = new PdfResources(savingContext);
		this.writer = new PatternContentWriter(this.context, this.resources, this);
		// writeMatrix multiplies each non-null subclass matrix by this value.
		this.canvasTransform = this.context.getPage().getCanvas().getGraphicsState().getTransform();
	}

	@Override
	public void writeAttributes(PdfWriter stream) {
		stream.writeName("/Type", "/Pattern");
		stream.writeEntry("/PatternType", this.getPatternType());
	}

	/**
	 * Brush type codes 1 to 4 select a branch, and any other code throws. In the gradient
	 * branches, nested finally blocks dispose the raster, holder, converted brush and stream,
	 * innermost first.
	 */
	public static Pattern create(Brush b, PdfContext savingContext) {
		switch (b.getBrushType()) {
			case 1: { // solid brush
					return new TilingPattern(savingContext, (SolidBrush) b);
				}

			case 2: { // texture brush
					return new TilingPattern(savingContext, (TextureBrush) b);
				}

			case 3: { // linear gradient brush, rasterized to at most 262144 pixels
					final LinearGradientBrush linearGradientBrush = (LinearGradientBrush) b;
					final RectangleF boundsOriginal = linearGradientBrush.getRectangle().copy();
					RectangleF bounds = new RectangleF();
					final MatrixValues matrixOriginal = linearGradientBrush.getTransform();
					float scale = 1;
					// For example, bounds of 1024 by 512 (524288 pixels) give a scale of
					// sqrt(262144/1024/512), about 0.7071. The size then becomes ceil(724.08) by
					// ceil(362.04), which is 725 by 363. Rounding up can exceed the cap slightly.
					if (boundsOriginal.getWidth() * boundsOriginal.getHeight() > 256 * 1024) {
						scale = (float)MathHelper.sqrt((256 * 1024f / boundsOriginal.getWidth()) / boundsOriginal.getHeight());
						bounds =
								new RectangleF((float)MathHelper.floor(boundsOriginal.getX() * scale),
										(float)MathHelper.floor(boundsOriginal.getY() * scale),
										(float)MathHelper.ceiling(boundsOriginal.getWidth() * scale),
										(float)MathHelper.ceiling(boundsOriginal.getHeight() * scale));
					} else {
						// Here scale stays 1, so the later 1/scale step changes nothing. The
						// origin is floored and the size rounded up, so x 2.5 with width 10.2
						// becomes x 2 with width 11.
						bounds = new RectangleF((float)MathHelper.floor(boundsOriginal.getX()),
								(float)MathHelper.floor(boundsOriginal.getY()),
								(float)MathHelper.ceiling(boundsOriginal.getWidth()),
								(float)MathHelper.ceiling(boundsOriginal.getHeight()));
					}
					linearGradientBrush.setRectangle(bounds.copy());
					RasterImage result = new RasterImage((int)(bounds.getWidth()), (int)(bounds.getHeight()));
					try {
						ResourceHolder resource = new ResourceHolder(result);
						try {
							final com.aspose.tasks.private_.drawing2d.LinearGradientBrush brush =
									(com.aspose.tasks.private_.drawing2d.LinearGradientBrush)BrushConverter.convertBrush(linearGradientBrush);
							try {
								MemoryStream stream = new MemoryStream();
								try {
									Matrix matrix = new Matrix();
									brush.setTransform(new Matrix());
									resource.getHandle().fillRectangle(brush, 0, 0, result.getWidth(),
											result.getHeight());
									result.saveToFormat(stream, 5);
									TextureBrush storedImage = new TextureBrush(stream.toArray());
									// These steps map raster pixels back to the original
									// rectangle: shift to the snapped origin, undo the downscale,
									// then shift by the negative original origin; the brush transform
									// follows them. All use the same order.
									int matrixOrder=1;
									matrix.translate(bounds.getX(),bounds.getY(),matrixOrder);
									matrix.scale(1/scale, 1/scale, matrixOrder);
									matrix.translate(-boundsOriginal.getX(),-boundsOriginal.getY(),matrixOrder);
									matrix.multiply(MatrixConverter.toMatrix(matrixOriginal), matrixOrder);
									storedImage.setTransform(MatrixConverter.fromMatrix(matrix));
									
									linearGradientBrush.setTransform(matrixOriginal);
									linearGradientBrush.setRectangle(boundsOriginal.copy());
									return savingContext.getPatternFactory().create(storedImage);
								} finally {
									stream.dispose();
								}
							} finally {
								brush.dispose();
							}
						} finally {
							resource.dispose();
						}
					} finally {
						result.dispose();
					}
				}

			case 4: { // path gradient brush, rasterized over the bounds of its points
					// Minima start at Float.MAX_VALUE and maxima at -Float.MAX_VALUE, so points
					// left of or above the origin give their own bounds.
					float xMin = Float.MAX_VALUE;
					float yMin = Float.MAX_VALUE;
					float xMax = -Float.MAX_VALUE;
					float yMax = -Float.MAX_VALUE;
					final PathGradientBrush brush = (PathGradientBrush)b;
					// Points count only when they come from Polyline figures inside Path children.
					// Children of any other type are skipped.
					for (int index = 0; index < brush.getPath().getChildCount(); index++) {
						Path path = Operators.as(brush.getPath().getChild(index),
								Path.class);

						if (path != null) {
							for (int figureIndex = 0; figureIndex < path.getChildCount();
									 figureIndex++) {

								Polyline figure =
										Operators.as(path.getChild(figureIndex),
												Polyline.class);
								if (figure != null) {
									for (FloatPoint point : (Iterable<FloatPoint>) figure.getPoints()) {
										if (point.getX() < xMin) {
											xMin = point.getX();
										}
										if (point.getX() > xMax) {
											xMax = point.getX();
										}
										if (point.getY() < yMin) {
											yMin = point.getY();
										}
										if (point.getY() > yMax) {
											yMax = point.getY();
										}
									}
								}
							}
						}
					}
					
					// Each extent is truncated toward zero, so xMin 10.4 with xMax 50.9 gives a
					// width of 40.
					RasterImage result = new RasterImage(
									(int)(xMax - xMin), (int)(yMax - yMin));
					try {
						ResourceHolder resource = new ResourceHolder(result);
						try {
							final com.aspose.tasks.private_.drawing2d.PathGradientBrush paint =
									(com.aspose.tasks.private_.drawing2d.PathGradientBrush)BrushConverter.convertBrush(brush);
							try {
								MemoryStream stream = new MemoryStream();
								try {
									// The raster covers the path's bounds: it is filled with the
									// transform replaced by a shift to them, and the texture is shifted
									// back there before the brush transform.
									Matrix matrix = MatrixConverter.toMatrix(brush.getTransform());
									// With xMin 10 and yMin 20, the path point (10, 20) lands on
									// raster pixel (0, 0).
									paint.setTransform(new Matrix(1, 0, 0, 1, -xMin, -yMin));
									resource.getHandle().fillRectangle(paint, 0, 0, result.getWidth(),
											result.getHeight());
									result.saveToFormat(stream, 5);
									TextureBrush storedImage = new TextureBrush(stream.toArray());
									matrix.translate(xMin, yMin);
									storedImage.setTransform(MatrixConverter.fromMatrix(matrix));
									return savingContext.getPatternFactory().create(storedImage);
								} finally {
									stream.dispose();
								}
							} finally {
								paint.dispose();
							}
						} finally {
							resource.dispose();
						}
					} finally {
						result.dispose();
					}
				}

			default: {
					throw new UnsupportedOperationException("Unsupported brush type.");
				}
		}
	}

	@Override
	public int getType() {
		return 2;
	}

	/**
	 * A null matrix from the subclass, as in a solid-brush tiling pattern where tileMatrix is
	 * never set, gets a uniform scale of UnitConverter.convert(1.0). Otherwise the subclass matrix
	 * is copied and multiplied by the captured canvas transform with order 1.
	 */
	protected void writeMatrix(PdfWriter stream) {
		Matrix originalMatrix = this.getMatrix();
		Matrix matrix = null;
		if (originalMatrix == null) {
			final float scale = (float)UnitConverter.convert(1.0);
			matrix = new Matrix(scale, 0, 0, scale, 0, 0);
		} else {
			matrix = originalMatrix.copy();
			final int order = 1;
			matrix.multiply(this.canvasTransform, order);
		}
		stream.writeEntry("/Matrix", matrix);
	}

	/**
	 * The returned value is written as /PatternType by writeAttributes.
	 */
	protected abstract int getPatternType();

	/**
	 * May return null, in which case writeMatrix falls back to the unit-conversion scale.
	 */
	protected abstract Matrix getMatrix();
}
