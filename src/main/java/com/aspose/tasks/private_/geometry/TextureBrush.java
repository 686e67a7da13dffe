/*
 * Paints with a tile cut from an image. The public constructor crops the image and applies the
 * attributes. The private constructor keeps that tile, plus a Bitmap copy for getImage. getPaint
 * samples the tile at each transformed position according to the wrap mode.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.drawing2d.PixelPaint;
import com.aspose.tasks.private_.imaging.ImageAttributes;

import java.awt.Paint;
import java.awt.image.BufferedImage;

/**
 * Fills with a part of an image, its colours changed by image attributes. Wrap modes: 0 tiles,
 * 1 to 3 mirror every other tile in x, y or both, 4 paints a single copy.
 */
public final class TextureBrush extends Brush {
    private final Bitmap image;
    private final BufferedImage tile;
    private Matrix transform = new Matrix();
    private int wrapMode;

    /** bounds is the part of the image, in pixels. */
    public TextureBrush(Image image, RectangleF bounds, ImageAttributes attributes) {
        // The bounds are truncated to ints, and getSubimage throws when the rectangle runs outside
        // the image.
        this(image, attributes.apply(image.image.getSubimage((int) bounds.getX(), (int) bounds.getY(),
                (int) bounds.getWidth(), (int) bounds.getHeight())));
    }

    /** The brush's image is the tile; it keeps the raw format of image where their pixels are the same. */
    private TextureBrush(Image image, BufferedImage tile) {
        int w = tile.getWidth();
        int h = tile.getHeight();
        int[] pixels = tile.getRGB(0, 0, w, h, null, 0, w);
        this.image = new Bitmap(w, h, 2498570);
        this.image.image.setRGB(0, 0, w, h, pixels, 0, w);
        // The raw format is kept only when the tile has the source's size and the same ARGB
        // pixels, for example a whole-image rectangle with no colour change.
        if (image.getWidth() == w && image.getHeight() == h && java.util.Arrays.equals(pixels, image.image.getRGB(0, 0, w, h, null, 0, w))) {
            this.image.rawFormat = image.rawFormat;
        }
        this.tile = tile;
    }

    /**
     * A copy of the image as the brush paints it (its bounds, with its attributes applied), which
     * the caller disposes.
     */
    public Image getImage() {
        Bitmap copy = new Bitmap(image);
        copy.rawFormat = image.rawFormat;
        return copy;
    }

    public void setTransform(Matrix value) {
        transform = value;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }

    @Override
    protected Paint getPaint() {
        int w = tile.getWidth();
        int h = tile.getHeight();
        return new PixelPaint(transform.toAffineTransform()) {
            @Override
            protected int colorAt(double x, double y) {
                if (wrapMode == 4) {
                    // Outside the single copy the colour is 0, which is fully transparent.
                    return x < 0 || y < 0 || x >= w || y >= h ? 0 : tile.getRGB((int) x, (int) y);
                }
                // Clamping to w - 1 and h - 1 keeps the index inside the tile even when the
                // wrapped coordinate lands on the far edge.
                return tile.getRGB(Math.min(w - 1, (int) wrap(x, w, wrapMode == 1 || wrapMode == 3)),
                        Math.min(h - 1, (int) wrap(y, h, wrapMode == 2 || wrapMode == 3)));
            }
        };
    }

    @Override
    public Object deepClone() {
        // This brush's own bitmap is the source, so the pixels match and the clone keeps the raw
        // format; the clone also shares the same tile image.
        TextureBrush clone = new TextureBrush(image, tile);
        clone.transform = transform.copy();
        clone.wrapMode = wrapMode;
        return clone;
    }

    @Override
    protected void checkModifiable(boolean changing) {
        checkState();
    }
}
