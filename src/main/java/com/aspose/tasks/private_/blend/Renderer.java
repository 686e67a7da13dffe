/*
 * Wraps a Graphics2D and keeps a drawing style (pen, brush, font spec, colors, clip) on top of it.
 * The constructor captures the graphics transform, clip, stroke, paint, font and composite so that
 * restore() can write them back. It also reads a color map and a text render mode from the
 * rendering hints and builds a per-instance copy of the blend table. selectObject resolves a slot
 * either to the stock palette or to the objects list and stores the result in the style according
 * to its type. Clip changes go through setClipShape, which clears the cached clips so that
 * applyClip recombines them with the captured clip and sets the result on the graphics.
 */
package com.aspose.tasks.private_.blend;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

final class Renderer
{

    /**
     * Stock objects, addressed by selectObject with the high bit of the slot set; the index is the
     * slot without that bit. A null entry makes the selection a no-op.
     */
    static final Object[] palette = {
                                        new ColorValue(Color.WHITE),//0
                                        new ColorValue(Color.LIGHT_GRAY),//1
                                        new ColorValue(Color.GRAY),//2
                                        new ColorValue(Color.DARK_GRAY),//3
                                        new ColorValue(Color.BLACK),//4
                                        new ColorValue(null),//5
                                        new ColorSpec(ColorSpec.style(0,0),Color.WHITE),//6
                                        new ColorSpec(ColorSpec.style(0,0),Color.BLACK),//7
                                        new ColorSpec(ColorSpec.style(5,0),null),//8
                                        null,//9
                                        new FontSpec("Tahoma",Font.PLAIN,12),//10
                                        new FontSpec("Tahoma",Font.PLAIN,12),//11
                                        new FontSpec("Tahoma",Font.PLAIN,12),//12
                                        new FontSpec("Tahoma",Font.BOLD,12),//13
                                        new FontSpec("Tahoma",Font.PLAIN,12),//14
                                        null,//15
                                        new FontSpec("Tahoma",Font.PLAIN,12),//16
                                        new FontSpec("Tahoma",Font.PLAIN,12),//17
                                        null,//18
                                        null//19
                                    };

    static final String[] fontNames = {"Wingdings","Wingdings 1","Wingdings 2","Symbol","Webdings"};

    static final String releaseYear = "VersionInfo.RELEASE_DATE".substring(0,4);

    private Graphics2D graphics;

    /**
     * Reset to 0 when the style part it is compared with changes: setForeground always resets it,
     * setBackground only from 4, a new pen only from 1, and a new brush only from 2.
     */
    private int state = 0;
    private int fontState = 0;

    /**
     * Never null once the constructor finishes, because it falls back to an empty ColorMap.
     */
    private ColorMap colorMap = null;

    /**
     * Created only when the graphics is a GraphicsWrapper; null otherwise.
     */
    ArrayList recordedItems = null;

    RenderState style = new RenderState();
    Stack stack = new Stack();

    Point origin = new Point(0,0);
    ArrayList objects;

    /**
     * These six fields hold the graphics state captured in the constructor, and restore() writes
     * back exactly these. clip is also intersected with each user clip in applyClip.
     */
    AffineTransform transform;
    Shape clip;
    Stroke stroke;
    Paint paint;
    Font font;
    Composite composite;


    RenderingHints hints;
    /**
     * Filled from the captured hints, with the DEFAULT values used when a key is absent, so
     * neither field is ever null.
     */
    Object antialias;
    Object textAntialias;

    double offsetX;
    double offsetY;

    float opacity = 1.0f;

    Dimension pageSize;
    Dimension bounds;

    boolean clipDirty = false;
    TextRenderMode textRenderMode;

    /**
     * The composites built from this package's classes match their names: OrBlendComposite writes
     * ~src | dst, AlphaBlendComposite writes ~src & dst, XorBlendComposite writes ~src ^ dst, and
     * InvertSrcComposite blends ~src.
     */
    private static final Composite notSrcOrBlend = new CompositeFactory(OrBlendComposite.class);
    private static final Composite invertSrcBlend = new CompositeFactory(InvertSrcComposite.class);
    private static final Composite norBlend = new CompositeFactory(NorBlend.class);
    private static final Composite andBlend = new CompositeFactory(AndBlend.class);
    private static final Composite andNotBlend = new CompositeFactory(AndNotBlend.class);
    private static final Composite xorBlend = new CompositeFactory(XorBlend.class);
    private static final Composite orBlend = new CompositeFactory(OrBlend.class);
    private static final Composite notSrcAndBlend = new CompositeFactory(AlphaBlendComposite.class);
    private static final Composite nandBlend = new CompositeFactory(NandBlend.class);
    private static final Composite invertDstBlend = new CompositeFactory(BlendMode.class);
    private static final Composite xnorBlend = new CompositeFactory(XorBlendComposite.class);
    private static final Composite implyBlend = new CompositeFactory(ImplyBlend.class);
    private static final Composite nopBlend = new CompositeFactory(NopBlend.class);
    private static final Composite srcOver = AlphaComposite.SrcOver;
    private static final Composite noneComposite = null;

    private Composite[] localBlendTable = null;

    /**
     * Indexed by blend mode number, with 17 entries. Index 13 is plain SrcOver, and the null
     * entries at 1 and 16 are filled in only in localBlendTable.
     */
    private static final Composite[] blendTable = {
                                                      noneComposite,
                                                      noneComposite,//replaced per instance with a SolidColorComposite
                                                      norBlend,
                                                      notSrcAndBlend,
                                                      invertSrcBlend,
                                                      andNotBlend,
                                                      invertDstBlend,
                                                      xorBlend,
                                                      nandBlend,
                                                      andBlend,
                                                      xnorBlend,
                                                      nopBlend,
                                                      notSrcOrBlend,
                                                      srcOver,
                                                      implyBlend,
                                                      orBlend,
                                                      noneComposite//replaced per instance with a SolidColorComposite

                                                  };
    /**
     * Holds one flag per blendTable index, also 17 entries, so the two arrays must stay aligned
     * when either one changes.
     */
    private static final boolean[] supportsAlpha = {false,
                                                    false,
                                                    true,
                                                    true,
                                                    false,
                                                    true,
                                                    true,
                                                    true,
                                                    true,
                                                    true,
                                                    true,
                                                    false,
                                                    true,
                                                    false,
                                                    true,
                                                    true,
                                                    true
                                                   };

    public Renderer(Graphics2D graphics)
    {

        this.graphics = graphics;
        objects = new ArrayList();

        if (this.graphics instanceof GraphicsWrapper)
        {
            recordedItems = new ArrayList();
        }

        // A ColorMap hint is used as is. A plain Map is converted instead; any non-Color key or
        // value makes the ColorMap constructor throw, which leaves colorMap null.
        Object color = this.graphics.getRenderingHint(ColorMap.colorMapKey);
        if (color != null)
        {
            if (color instanceof ColorMap)
            {
                colorMap = (ColorMap)color;
            }
            else if (color instanceof Map)
            {
                try
                {
                    colorMap = new ColorMap((Map)color);
                }
                catch (ColorMapException e)
                {
                    colorMap = null;
                }
            }
        }
        // Without a usable hint an empty map is used, so mapColor returns its input unchanged.
        if (colorMap == null)
        {
            colorMap = new ColorMap(1);
        }

        // The static table is cloned so that filling entries 1 and 16 affects only this instance.
        // The clone is shallow, so all other composites are shared.
        localBlendTable = (Composite[])blendTable.clone();
        // The black and white for these entries pass through the color map first, so a mapped
        // black or white is what ends up in the table.
        localBlendTable[1] = new SolidColorComposite(mapColor(Color.black));
        localBlendTable[16] = new SolidColorComposite(mapColor(Color.white));
        textRenderMode = TextRenderMode.defaultMode;

        Object mode = this.graphics.getRenderingHint(TextRenderMode.hintKey);
        if (mode != null && mode instanceof TextRenderMode)
        {
            textRenderMode = (TextRenderMode)mode;
        }

        transform = graphics.getTransform();
        clip = graphics.getClip();
        stroke = graphics.getStroke();
        paint = graphics.getPaint();
        font = graphics.getFont();

        composite = graphics.getComposite();

        hints = graphics.getRenderingHints();
        antialias = hints.get(RenderingHints.KEY_ANTIALIASING);
        if (antialias == null) antialias = RenderingHints.VALUE_ANTIALIAS_DEFAULT;
        textAntialias = hints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
        if (textAntialias == null) textAntialias = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;

        // select the stock objects 0, 7 and 13
        selectObject(0x80000000 | 0);
        // Entry 7 is a ColorSpec holding Color.BLACK, so it becomes style.pen.
        selectObject(0x80000000 | 7);
        // Entry 13 is the bold Tahoma 12 FontSpec; it becomes style.fontSpec and resets fontState.
        selectObject(0x80000000 | 0xd);

        //set the forecolor to white and the back color to black
        setForeground(Color.WHITE);
        setBackground(Color.BLACK);
        // This is set after the composite was captured, so restore() puts the caller's composite
        // back.
        graphics.setComposite(srcOver);
    }

    void restore()
    {
        // Rendering hints, the antialias fields and the style are not written back here.
        graphics.setTransform(transform);
        graphics.setClip(clip);
        graphics.setStroke(stroke);
        graphics.setPaint(paint);
        graphics.setFont(font);
        graphics.setComposite(composite);
    }


    void draw(Shape shape)
    {
        setClipShape(shape);
    }

    void setForeground(Color color)
    {
        // The color passes through the color map before it is stored, and state is always reset.
        style.foreground = mapColor(color);
        state = 0;
    }

    void setBackground(Color color)
    {
        style.background = mapColor(color);

        if (state == 4)
        {
            state = 0;
        }
    }

    void selectObject(int slot)
    {
        Object obj;
        // A negative int has the high bit set and selects a stock palette entry; for example,
        // 0x80000000 | 7 gives n = 7. Out-of-range indexes, slots past the end of objects, and
        // null entries all return without changing the style.
        if (slot < 0)
        {
            int n = slot & 0x7fffffff;

            if (n < palette.length)
            {
                obj = palette[n];
            }
            else
            {
                obj = null;
            }
        }
        else
        {
            if (slot >= objects.size())
            {
                return;
            }
            obj = objects.get(slot);
        }

        if (obj == null)
        {
            return;
        }

        // The object's type decides which part of the style it replaces; objects of any other type
        // are ignored.
        if (obj instanceof ColorSpec)
        {
            style.pen = (ColorSpec)obj;
            if (state == 1)
            {
                state = 0;
            }
        }
        else if (obj instanceof PatternSpec)
        {
            style.brush = (PatternSpec)obj;
            if (state == 2)
            {
                state = 0;
            }
        }
        else if (obj instanceof FontSpec)
        {
            style.fontSpec = (FontSpec)obj;
            fontState = 0;
        }
        else if (obj instanceof ShapeValue)
        {
            selectClip((ShapeValue)obj);
        }
    }

    private void selectClip(ShapeValue clp)
    {
        // The shape is taken under the current style transform and cut down to the object's region
        // before it becomes the user clip.
        Area clip = new Area(clp.shape.getShape(style.transform));
        clip.intersect(clp.rgn);
        setClipShape(clip);
    }

    private void setClipShape(Shape shape)
    {
        // Clearing both cached clips forces applyClip to rebuild them from the new user clip.
        style.deviceClip = null;
        style.combinedClip = null;
        style.userClip = shape;
        applyClip();
    }

    private void applyClip()
    {
        // The clip is rebuilt only when no device clip is cached and at least one of the
        // constructor clip and the user clip exists. Otherwise the cached device clip is set on
        // the graphics, or null when neither clip exists.
        if (style.deviceClip == null && (clip != null || style.userClip != null))
        {
            if (style.combinedClip == null)
            {
                // combinedClip is the intersection of the user clip with the constructor clip when
                // both exist, or otherwise whichever one exists.
                if (clip != null)
                {
                    if (style.userClip != null)
                    {
                        Area c = new Area(style.userClip);
                        c.intersect(new Area(clip));
                        style.combinedClip = c;
                    }
                    else
                        style.combinedClip = clip;
                }
                else
                {
                    style.combinedClip = style.userClip;
                }
            }

            if (style.transform != null)
            {
                try
                {
                    // The combined clip is mapped through the inverse of the style transform; a
                    // non-invertible transform leaves it unmapped.
                    AffineTransform trans = style.transform.createInverse();
                    style.deviceClip = trans.createTransformedShape(style.combinedClip);
                }
                catch (NoninvertibleTransformException ex)
                {
                    style.deviceClip = style.combinedClip;
                }
            }
            else
                style.deviceClip = style.combinedClip;
            graphics.setClip(style.deviceClip);
        }
        else
            graphics.setClip(style.deviceClip);
    }

    final Color mapColor(Color v)
    {
        return colorMap.get(v);
    }
}
