/*
 * Checks that the Renderer's composites reproduce the Win32 ROP2 truth table on single pixels,
 * that its alpha handling under the threshold hint gives the pinned results, and that it keeps
 * drawing state and maps colours through a ColorMap hint. draw paints one pixel through the
 * composite the Renderer holds for an R2 code. rop2 computes the bitwise answer that the
 * composites are compared with.
 */
package com.aspose.tasks.private_.blend;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RendererTest {
    /**
     * Plain 24-bit pen and destination colours; each caller adds the alpha byte it needs.
     */
    static final int P = 0x5A3CF0, D = 0x33CC0F;

    /** Fills one pixel of colour dst with the pen colour pen through the Renderer's composite for the R2 code. */
    static int draw(int code, int pen, int dst, boolean threshold, Map<Color, Color> colorMap) throws Exception {
        BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(0, 0, dst);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(HintKeys.thresholdKey, threshold);
        if (colorMap != null) {
            g.setRenderingHint(ColorMap.colorMapKey, colorMap);
        }
        // The composites live in the private localBlendTable array, read here by reflection and
        // indexed directly by the R2 code, so codes 1 to 16 are used as indices as they stand.
        Field table = Renderer.class.getDeclaredField("localBlendTable");
        table.setAccessible(true);
        g.setComposite(((Composite[]) table.get(new Renderer(g)))[code]);
        // Color(pen, true) keeps the alpha byte of pen, which the threshold cases depend on.
        g.setColor(new Color(pen, true));
        g.fillRect(0, 0, 1, 1);
        g.dispose();
        return img.getRGB(0, 0);
    }

    /** Win32 ROP2: bit (p, d) of code - 1 gives the result bit. */
    static int rop2(int code, int p, int d) {
        int result = 0;
        // Only the 24 RGB bits are combined, so callers add the 0xFF alpha themselves.
        for (int i = 0; i < 24; i++) {
            // The pen bit and destination bit form a two-bit index, pen bit high, that picks one
            // bit of code - 1. For code 13, code - 1 is 0b1100, so indices 2 (pen 1, dest 0) and 3
            // give 1 and indices 0 and 1 give 0, and the result equals the pen.
            result |= ((code - 1) >> ((p >> i & 1) << 1 | (d >> i & 1)) & 1) << i;
        }
        return result;
    }

    @Test
    void compositesFollowTheRop2TruthTable() throws Exception {
        // Pen and destination are fully opaque here, so both threshold settings are expected to
        // give the same results.
        for (boolean threshold : new boolean[] {false, true}) {
            for (int code = 1; code <= 16; code++) {
                int result = draw(code, 0xFF000000 | P, 0xFF000000 | D, threshold, null);
                assertEquals(Integer.toHexString(0xFF000000 | rop2(code, P, D)), Integer.toHexString(result),
                        "code " + code + (threshold ? " with threshold" : ""));
            }
        }
    }

    @Test
    void nearlyTransparentDestinationTakesAlphaFromSourceBrightness() throws Exception {
        // (0x5A + 0x3C + 0xF0) / 3 = 0x82; Imply (14) and Or (15) give white at that alpha
        assertEquals(0x82FFFFFF, draw(14, 0xFF000000 | P, 0x10FFFFFF, true, null));
        assertEquals(0x82FFFFFF, draw(15, 0xFF000000 | P, 0x10FFFFFF, true, null));
        // below the threshold nothing is written
        assertEquals(0xFF000000 | D, draw(9, 0x7F000000 | P, 0xFF000000 | D, true, null));
    }

    /**
     * Maps black to red before the Renderer is built, so every default that starts as black reads
     * back red.
     */
    @Test
    void rendererKeepsStateAndMapsColours() throws Exception {
        BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(ColorMap.colorMapKey, Map.of(Color.BLACK, Color.RED));
        Composite before = g.getComposite();
        Renderer r = new Renderer(g);
        // stock objects 0 (white brush), 7 (black pen) and 13 (bold font) are selected
        assertSame(Renderer.palette[0], r.style.brush);
        assertSame(Renderer.palette[7], r.style.pen);
        assertSame(Renderer.palette[13], r.style.fontSpec);
        assertEquals(Color.WHITE, r.style.foreground);
        // The background starts black and comes back red through the colour map, while the white
        // foreground has no entry and stays white.
        assertEquals(Color.RED, r.style.background);
        // A handle with the high bit set selects a stock object from palette by the low bits;
        // selecting 4 last leaves palette[4] as the brush.
        r.selectObject(0x80000000 | 9);
        r.selectObject(0x80000000 | 4);
        assertSame(Renderer.palette[4], r.style.brush);

        // Handle 0 without the high bit indexes r.objects, so the shape added here becomes object
        // 0.
        r.objects.add(new ShapeValue(new Rectangle(0, 0, 8, 8), new Area(new Rectangle(2, 2, 10, 10))));
        r.selectObject(0);
        // The clip is the rectangle intersected with the area: x and y both run from 2 to 8,
        // giving 6 by 6.
        assertEquals(new Rectangle(2, 2, 6, 6), g.getClipBounds());
        // draw replaces the clip with the given rectangle instead of intersecting it, since (1, 1,
        // 3, 3) reaches outside (2, 2, 6, 6).
        r.draw(new Rectangle(1, 1, 3, 3));
        assertEquals(new Rectangle(1, 1, 3, 3), g.getClipBounds());
        // restore resets both the clip and the composite to what the Graphics2D had before the
        // Renderer was created.
        r.restore();
        assertNull(g.getClip());
        assertSame(before, g.getComposite());
        // R2_BLACK paints the mapped black
        assertEquals(0xFFFF0000, draw(1, 0xFF000000 | P, 0xFF000000 | D, false, Map.of(Color.BLACK, Color.RED)));
    }

    @Test
    void colorMapRejectsOtherEntries() throws Exception {
        // A ColorMap accepts Color-to-Color entries, including a colour mapped to itself, and
        // throws ColorMapException for a non-Color key or a null value.
        ColorMap map = new ColorMap(Map.of(Color.BLUE, Color.GREEN));
        map.put(Color.BLUE, Color.BLUE);
        assertEquals(Color.BLUE, map.get(Color.BLUE));
        assertThrows(ColorMapException.class, () -> map.putAll(Map.of("x", Color.RED)));
        assertThrows(ColorMapException.class, () -> map.put(Color.RED, null));
        // a Renderer discards a hint map that holds other entries
        BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(ColorMap.colorMapKey, Map.of(Color.BLACK, "red"));
        // The hint map with a String value is ignored as a whole, so the background stays unmapped
        // black.
        assertEquals(Color.BLACK, new Renderer(g).style.background);
    }
}
