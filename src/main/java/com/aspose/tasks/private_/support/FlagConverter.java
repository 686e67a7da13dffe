package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.drawing.Flag;
import com.aspose.tasks.private_.geometry.DrawingColor;

public class FlagConverter
{

    public static DrawingColor toDrawingColor(Flag flag)
    {
        // A none flag maps straight to NONE, without consulting its numeric value.
        return (flag.isNone()) ? DrawingColor.NONE : DrawingColor.fromValue(flag.getValue());
    }

    public static Flag toFlag(DrawingColor color)
    {
        return new Flag(color.toArgb());
    }

}
