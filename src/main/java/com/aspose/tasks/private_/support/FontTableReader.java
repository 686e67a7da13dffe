package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.arrowhead.GraphicsPath;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.diagnostics.ErrorHandler;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.Region;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;

/**
 * Reads region data: a header (size 32, type 1, rectangle count, data size), the bounds and the
 * rectangles, each as four floats.
 */
public class FontTableReader
{

    private static final Matrix identityMatrix = new Matrix();

    public static Region readRegion(BinaryReader reader)
    {
        // Header: size (must be 32), type (must be 1), entry count, one more unused field
        ErrorHandler.assertTrue((reader.readUInt32() & 0xFFFFFFFFL) == 32);
        ErrorHandler.assertTrue((reader.readUInt32() & 0xFFFFFFFFL) == 1);
        // Masking with 0xFFFFFFFF in the loop treats this count as an unsigned 32-bit value.
        long rectangleCount = reader.readUInt32();
        reader.readUInt32();

        // Skip the bounding box
        readEntry(reader);
        // Read the rectangles
        GraphicsPath path = new GraphicsPath();
        for (int i = 0; (i < (rectangleCount & 0xFFFFFFFFL)); i++)
        {
            RectangleF rectangle = readEntry(reader);
            path.addRectangle(rectangle.copy());
        }

        // The bounding box read before the loop plays no part in the region.
        return new Region(path);
    }

    /**
     * Four floats in left, top, right, bottom order, 16 bytes per entry, not width and height.
     */
    static RectangleF readEntry(BinaryReader reader)
    {
        float left = reader.readFloat();
        float top = reader.readFloat();
        float right = reader.readFloat();
        float bottom = reader.readFloat();
        return RectangleF.fromLTRB(left, top, right, bottom);
    }

    /**
         * Converts the rectangles of the table to the
         * figure model.
         */
    public static Figure toFigure(Region region)
    {
        Figure figure = new Figure();
        // The identity matrix keeps the scan rectangles in the table's own coordinates.
        for (RectangleF r : region.getScans(identityMatrix))
        {
            figure.addChild(Path.create(r.copy()));
        }

        return figure;
    }

}
