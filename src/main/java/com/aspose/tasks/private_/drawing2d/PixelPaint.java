/*
 * Adapts a colour function over brush space to java.awt.Paint. createContext builds the inverse of
 * the device-from-brush transform once. Each raster it returns then samples colorAt at every pixel
 * centre, mapped back into brush space. Subclasses supply only colorAt, and wrap is a shared
 * helper for tiling.
 */
package com.aspose.tasks.private_.drawing2d;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * A paint that colours each pixel from its point in brush space, which the brush transform maps
 * to user space.
 */
public abstract class PixelPaint implements Paint {
    private final AffineTransform transform;

    protected PixelPaint(AffineTransform transform) {
        this.transform = transform;
    }

    /** The ARGB colour at a point of brush space. */
    protected abstract int colorAt(double x, double y);

    /** Wraps v into [0, size): repeated, or mirrored every other time when flip is set. */
    protected static double wrap(double v, double size, boolean flip) {
        // Reduces v into [0, 2 * size) using floor, so negative values work too. For example, size
        // 10 and v = -3 give m = 17, which mirrors to 3 or repeats to 7.
        double m = v - Math.floor(v / (2 * size)) * 2 * size;
        return m < size ? m : flip ? 2 * size - m : m - size;
    }

    @Override
    public int getTransparency() {
        // TRANSLUCENT, because colorAt may return any alpha.
        return Transparency.TRANSLUCENT;
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                                      AffineTransform xform, RenderingHints hints) {
        // A device point is xform applied to transform applied to a brush point. Inverting the
        // product maps device pixels back into brush space.
        AffineTransform toBrush = new AffineTransform(xform);
        toBrush.concatenate(transform);
        try {
            toBrush.invert();
        } catch (NoninvertibleTransformException e) {
            // A singular transform maps every pixel to brush point (0, 0), so the whole area takes
            // that one colour instead of failing.
            toBrush.setToScale(0, 0);
        }
        return new PaintContext() {
            @Override
            public void dispose() {
            }

            @Override
            public ColorModel getColorModel() {
                // The default ARGB model, which matches the packed ARGB ints that colorAt returns.
                return ColorModel.getRGBdefault();
            }

            @Override
            public Raster getRaster(int x, int y, int w, int h) {
                WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
                int[] row = new int[w];
                double[] p = new double[2];
                for (int j = 0; j < h; j++) {
                    for (int i = 0; i < w; i++) {
                        // Samples the pixel centre, hence the 0.5 offsets.
                        p[0] = x + i + 0.5;
                        p[1] = y + j + 0.5;
                        toBrush.transform(p, 0, p, 0, 1);
                        row[i] = colorAt(p[0], p[1]);
                    }
                    // Writes a whole row in one call. With the default RGB model, each int is one
                    // packed ARGB pixel.
                    raster.setDataElements(0, j, w, 1, row);
                }
                return raster;
            }
        };
    }
}
