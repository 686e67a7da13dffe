/*
 * Converts between Flag and StrokeStyle. A none flag becomes StrokeStyle.NONE, any other flag's
 * value is read as a style value, and the reverse direction wraps the ARGB value.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.drawing.Flag;
import com.aspose.tasks.private_.geometry.StrokeStyle;

public class FlagConverter
{

    public static StrokeStyle toDrawingColor(Flag flag)
    {
        return (flag.isNone()) ? StrokeStyle.NONE : StrokeStyle.fromValue(flag.getValue());
    }

    public static Flag toFlag(StrokeStyle color)
    {
        return new Flag(color.toArgb());
    }

}
