/*
 * An immutable ARGB colour compared by its int value, with conversions to and from StrokeStyle and
 * a few shared constants.
 */
package com.aspose.tasks.private_.drawing;

/**
 * An ARGB colour of the figure model: alpha in the top byte, then red, green and blue.
 */
public final class Color
{
    private final int argb;

    private Color(int argb)
    {
        this.argb = argb;
    }

    public static Color fromArgb(int argb)
    {
        return new Color(argb);
    }

    public int toArgb()
    {
        return argb;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equal exactly when all 32 bits match, alpha included. hashCode returns that int, so
        // equal colours hash alike.
        return obj instanceof Color && ((Color) obj).argb == argb;
    }

    @Override
    public int hashCode()
    {
        return argb;
    }

    public static Color fromDrawingColor(com.aspose.tasks.private_.geometry.StrokeStyle color)
    {
        return new Color(color.toArgb());
    }

    /** The device colour of the same value. */
    public com.aspose.tasks.private_.geometry.StrokeStyle toDrawingColor()
    {
        return com.aspose.tasks.private_.geometry.StrokeStyle.fromValue(argb);
    }

    public int getR()
    {
        // >> keeps the sign, so the mask is needed. For 0xFFD3D3D3 the shift gives 0xFFFFFFD3, and
        // & 0xFF leaves 0xD3, which is 211.
        return argb >> 16 & 0xFF;
    }

    public int getG()
    {
        return argb >> 8 & 0xFF;
    }

    public int getB()
    {
        return argb & 0xFF;
    }

    /**
     * Static fields initialize in textual order, so BLACK must stay above MILESTONE_FILL, which
     * would otherwise copy null.
     */
    public static final Color BLACK = fromArgb(0xFF000000);

    public static final Color LIGHT_GRAY = fromArgb(0xFFD3D3D3);

    /** The fill of a milestone's diamond. */
    public static final Color MILESTONE_FILL = BLACK;

    /** The outline of a highlighted milestone. */
    public static final Color MILESTONE_HIGHLIGHT = fromArgb(0xFFFF0000);
}
