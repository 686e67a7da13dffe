/*
 * A static factory for default figure-model values; the private constructor keeps the class from
 * being instantiated.
 */
package com.aspose.tasks.private_.util;

import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.path.Label;

/**
 * Default values of the figure model.
 */
public final class Defaults
{
    private Defaults()
    {
    }

    /**
     * A new label with no text over an empty rectangle.
     */
    public static Label emptyLabel()
    {
        return new Label(RectangleF.Empty.copy(), "");
    }
}
