/*
 * Static tests on figures. A figure is visible when it has a non-identity fill matrix or a next
 * figure with at least one child. It has geometry when a brush or a pen is set.
 */
package com.aspose.tasks.private_.path;

public class FigureUtils
{
    public static boolean isVisible(Figurable figure)
    {
        if (!hasBrush(figure) && !hasChildFigures(figure))
            return false;
        return true;
    }

    public static boolean hasBrush(Figurable figure)
    {
        // A null fill and an identity fill both count as having no brush.
        if (figure.getFill() != null && !figure.getFill().isIdentity())
            return true;
        return false;
    }

    public static boolean hasChildFigures(Figurable figure)
    {
        if (figure.getNextFigure() != null && figure.getNextFigure().getChildCount() != 0)
            return true;
        return false;
    }

    public static boolean hasGeometry(Figure fig)
    {
        if (fig.getBrush() == null && fig.getPen() == null)
            return false;
        return true;
    }

}
