/*
 * Builds an 8x8 ARGB tile for a hatch style and hands it to java.awt.TexturePaint, which repeats
 * the tile across the filled area. The constructor checks the style once. getPaint then asks isSet
 * about each pixel. isSet draws the line styles by formula, the percent fills by ordered dither
 * and the remaining styles from 64-bit row patterns.
 */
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
 * 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80 and 90, 18 to 52 the patterns of the table below.
 */
public final class HatchBrush extends Brush {
    /**
     * Fill percentages of styles 6 to 17, indexed by style minus 6.
     */
    private static final int[] PERCENT = {5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90};

    /**
     * Styles 18 to 52, a byte per row from the top, its high bit on the left: light, dark and wide
     * downward and upward diagonals; light, narrow and dark vertical and horizontal lines; dashed
     * downward and upward diagonals, horizontals and verticals; small and large confetti, zigzag,
     * wave, diagonal and horizontal brick, weave, plaid, divot, dotted grid, dotted diamond,
     * shingle, trellis, sphere, small grid, small and large checker board, outlined and solid
     * diamond.
     */
    private static final long[] PATTERNS = {0x8844221188442211L, 0x1122448811224488L, 0xCC663399CC663399L,
            0x3366CC993366CC99L, 0xE070381C0E0783C1L, 0x070E1C3870E0C183L, 0x8888888888888888L, 0xFF000000FF000000L,
            0xAAAAAAAAAAAAAAAAL, 0xFF00FF00FF00FF00L, 0xCCCCCCCCCCCCCCCCL, 0xFFFF0000FFFF0000L, 0x0000884422110000L,
            0x0000112244880000L, 0xF00000000F000000L, 0x8080808008080808L, 0x8010022001084004L, 0xC0C6060030330300L,
            0x8142241800000000L, 0x0000609906000000L, 0x0102040818244281L, 0xFF808080FF080808L, 0x8854224588142241L,
            0xAA55AA55F0F0F0F0L, 0x0010081000800180L, 0xAA00800080008000L, 0x8000220008002200L, 0x038448300C020101L,
            0xC3663C183C66C381L, 0x3C4E9FFFFFFF7E3CL, 0xFF888888FF888888L, 0xCCCC3333CCCC3333L, 0xF0F0F0F00F0F0F0FL,
            0x8041221408142241L, 0x7F3E1C0800081C3EL};

    private final int hatchStyle;
    private final StrokeStyle foregroundColor;
    private final StrokeStyle backgroundColor;

    public HatchBrush(int hatchStyle, StrokeStyle foregroundColor, StrokeStyle backgroundColor) {
        // Rejecting styles outside 0 to 52 here keeps the PERCENT and PATTERNS indexes in isSet
        // within range later.
        if (hatchStyle < 0 || hatchStyle > 52) {
            throw new ArgumentException("Unsupported hatch style.");
        }
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected Paint getPaint() {
        // A new tile on every call. The colours are read now, so the returned paint keeps the
        // colours of this moment.
        BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                tile.setRGB(x, y, (isSet(x, y) ? foregroundColor : backgroundColor).toArgb());
            }
        }
        // Anchors the tile at the user-space origin at one pixel per user unit, so the pattern
        // falls on the same grid wherever a shape is filled.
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
                if (hatchStyle > 17) {
                    // Bit 63 - (8y + x) is row y, column x, with the top row in the high byte. For
                    // example, x = 0, y = 0 reads bit 63, and x = 7, y = 7 reads bit 0.
                    return (PATTERNS[hatchStyle - 18] >> 63 - 8 * y - x & 1) != 0;
                }
                // ordered dither: the 8x8 Bayer matrix value against the percentage
                int bayer = 0;
                for (int bit = 0; bit < 3; bit++) {
                    // Interleaves the bits of x ^ y and y into a 6-bit rank from 0 to 63. Each
                    // rank occurs exactly once in the tile. For example, x = 1, y = 0 gives x ^ y
                    // = 1, whose bit 0 goes to position 5, so bayer = 32.
                    bayer |= ((x ^ y) >> bit & 1) << (5 - 2 * bit) | (y >> bit & 1) << (4 - 2 * bit);
                }
                // A pixel takes the foreground colour when its rank is below the percentage of 64.
                // For example, 50 gives round(32.0) = 32, exactly half the tile, and 5 gives
                // round(3.2) = 3 pixels.
                return bayer < Math.round(PERCENT[hatchStyle - 6] * 64 / 100f);
        }
    }

    @Override
    public Object deepClone() {
        // Goes through the constructor, so the style check runs again. The colours come from
        // copy(), and the int style needs no copy.
        return new HatchBrush(hatchStyle, foregroundColor.copy(), backgroundColor.copy());
    }

    @Override
    protected void checkModifiable(boolean changing) {
        // Only the state check runs. The changing flag is not consulted, because every field of
        // this brush is final.
        checkState();
    }
}
