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
        return obj instanceof Color && ((Color) obj).argb == argb;
    }

    @Override
    public int hashCode()
    {
        return argb;
    }
}
