/*
 * Converts between the MatrixValues description and a Matrix, keeping the element order M11, M12,
 * M21, M22, OffsetX, OffsetY in both directions.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.drawing.MatrixValues;

public class MatrixConverter
{

    public static Matrix toMatrix(MatrixValues values)
    {
        return new Matrix(values.getM11(), values.getM12(), values.getM21(), values.getM22(), values.getOffsetX(),
            values.getOffsetY());
    }

    public static MatrixValues fromMatrix(Matrix source)
    {
        float[] elements = source.getElements();
        // Reads the first six entries of getElements in the same order the constructor above takes
        // them.
        return new MatrixValues(elements[0], elements[1], elements[2], elements[3], elements[4], elements[5]);
    }

}
