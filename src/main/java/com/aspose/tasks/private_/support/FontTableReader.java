package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.arrowhead.GraphicsPath;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.diagnostics.ErrorHandler;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.Region;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;

public class FontTableReader
{

    private static final Matrix identityMatrix = new Matrix();

    public static Region readFontTable(BinaryReader reader)
    {
        // Header: size (must be 32), type (must be 1), entry count, one more unused field
        ErrorHandler.assertTrue((reader.readUInt32() & 0xFFFFFFFFL) == 32);
        ErrorHandler.assertTrue((reader.readUInt32() & 0xFFFFFFFFL) == 1);
        // Masking with 0xFFFFFFFF in the loop treats this count as an unsigned 32-bit value.
        long glyphCount = reader.readUInt32();
        reader.readUInt32();

        // Skip the bounding box
        readEntry(reader);
        // Read individual glyphs
        GraphicsPath path = new GraphicsPath();
        for (int i = 0; (i < (glyphCount & 0xFFFFFFFFL)); i++)
        {
            RectangleF glyph = readEntry(reader);
            path.addRectangle(glyph.copy());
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

    /** <summary class=SummaryTag>
         * Converts the rectangles of the table to the
         * figure model.
         * </summary> */
    public static Figure toGlyphs(Region fontTable)
    {
        Figure rasters = new Figure();
        // The identity matrix keeps the scan rectangles in the table's own coordinates.
        for (RectangleF r : fontTable.getScans(identityMatrix))
        {
            rasters.addChild(Path.create(r.copy()));
        }

        return rasters;
    }

}
