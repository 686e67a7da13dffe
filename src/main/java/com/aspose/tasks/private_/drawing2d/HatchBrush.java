package com.aspose.tasks.private_.drawing2d;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.geometry.Brush;
import com.aspose.tasks.private_.geometry.StrokeStyle;

import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * An 8x8 pattern in a foreground and a background colour. Hatch styles: 0 horizontal, 1 vertical,
 * 2 forward diagonal, 3 backward diagonal, 4 cross, 5 diagonal cross, 6 to 17 the percent fills
 * 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80 and 90.
 */
public final class HatchBrush extends Brush {
    private static final int[] PERCENT = {5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90};

    private final int hatchStyle;
    private final StrokeStyle foregroundColor;
    private final StrokeStyle backgroundColor;

    public HatchBrush(int hatchStyle, StrokeStyle foregroundColor, StrokeStyle backgroundColor) {
        if (hatchStyle < 0 || hatchStyle > 17) {
            throw new ArgumentException("Unsupported hatch style.");
        }
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected Paint getPaint() {
        BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                tile.setRGB(x, y, (isSet(x, y) ? foregroundColor : backgroundColor).toArgb());
            }
        }
        return new TexturePaint(tile, new Rectangle2D.Float(0, 0, 8, 8));
    }

    private boolean isSet(int x, int y) {
        switch (hatchStyle) {
            case 0:
                return y == 0;
            case 1:
                return x == 0;
            case 2:
                return x == y;
            case 3:
                return x + y == 7;
            case 4:
                return x == 0 || y == 0;
            case 5:
                return x == y || x + y == 7;
            default:
                // ordered dither: the 8x8 Bayer matrix value against the percentage
                int bayer = 0;
                for (int bit = 0; bit < 3; bit++) {
                    bayer |= ((x ^ y) >> bit & 1) << (5 - 2 * bit) | (y >> bit & 1) << (4 - 2 * bit);
                }
                return bayer < Math.round(PERCENT[hatchStyle - 6] * 64 / 100f);
        }
    }

    @Override
    public Object deepClone() {
        return new HatchBrush(hatchStyle, foregroundColor.copy(), backgroundColor.copy());
    }

    @Override
    protected void checkModifiable(boolean changing) {
        checkState();
    }
}
