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
        this(new Bitmap(image), attributes.apply(image.image.getSubimage((int) bounds.getX(), (int) bounds.getY(),
                (int) bounds.getWidth(), (int) bounds.getHeight())));
    }

    private TextureBrush(Bitmap image, BufferedImage tile) {
        this.image = image;
        this.tile = tile;
    }

    /** A copy of the image, which the caller disposes. */
    public Image getImage() {
        return new Bitmap(image);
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
                    return x < 0 || y < 0 || x >= w || y >= h ? 0 : tile.getRGB((int) x, (int) y);
                }
                return tile.getRGB(Math.min(w - 1, (int) wrap(x, w, wrapMode == 1 || wrapMode == 3)),
                        Math.min(h - 1, (int) wrap(y, h, wrapMode == 2 || wrapMode == 3)));
            }
        };
    }

    @Override
    public Object deepClone() {
        TextureBrush clone = new TextureBrush(new Bitmap(image), tile);
        clone.transform = transform.copy();
        clone.wrapMode = wrapMode;
        return clone;
    }

    @Override
    protected void checkModifiable(boolean changing) {
        checkState();
    }
}
