/*
 * Builds a new Pen from a PenDescriptor. The brush comes from BrushConverter, and caps, join,
 * miter limit, dash settings, width and compound mode are copied across.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.drawing.PenDescriptor;
import com.aspose.tasks.private_.geometry.Pen;
import com.aspose.tasks.private_.geometry.StrokeStyle;

public class StyleConverter
{

    public static Pen toPen(PenDescriptor descriptor)
    {
        Pen pen = new Pen(BrushConverter.convertBrush(descriptor.getBrush()));
        pen.setStartCap(descriptor.getStartCap());
        pen.setEndCap(descriptor.getEndCap());
        pen.setDashCap(descriptor.getDashCap());
        pen.setLineJoin(descriptor.getLineJoin());
        pen.setMiterLimit(descriptor.getMiterLimit());
        pen.setDashOffset(descriptor.getDashOffset());
        pen.setWidth(descriptor.getWidth());
        pen.setDashStyle(descriptor.getDashStyle());
        pen.setCompoundMode(descriptor.getCompoundMode());
        // The compound array is copied only when the compound mode is 5; other modes leave the
        // pen's default.
        if (descriptor.getCompoundMode() == 5)
        {
            pen.setCompoundArray(descriptor.getCompoundArray());
        }

        // The color is applied only when its alpha is above 0 and the pen's alignment is not 1;
        // otherwise the pen keeps the brush-derived color.
        if (StrokeStyle.fromValue(descriptor.getColor()).getAlpha() > 0)
        {
            if (pen.getAlignment() != 1)
            {
                pen.setColor(StrokeStyle.fromValue(descriptor.getColor()));
            }
        }

        return pen;
    }

}
