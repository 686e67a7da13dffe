/*
 * Gives FigureUtils a figure's fill matrix and the figure that follows it.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;

public interface Figurable
{

    Matrix getFill();

    Figure getNextFigure();
}
