/*
 * Replays a shape's EMF or WMF payload into a Drawable. load checks the kind, resets the per-load
 * state and selects the stock black pen and white brush as defaults; readEmf or readWmf then walk
 * the records in order. Object records fill the objects table, select records copy an entry into
 * the current pen or brush, and drawing records turn points into Figures that carry the pen and
 * brush current at that moment. All of this state lives in fields, so one instance runs one load
 * at a time.
 */
package com.aspose.tasks.private_.rendering;

import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.drawing.SolidBrush;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.imaging.ImageTypeDetector;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.path.Drawable;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.path.ShapeNode;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the vector payload of a shape, an EMF (kind 1) or WMF (kind 2) metafile, as a drawing:
 * one figure for each polygon, polyline, Bezier, line or rectangle record, drawn with the pen and
 * filled with the brush selected at that record (polygons and rectangles only are filled).
 * Solid and null pens and brushes and the stock objects are read; a hatched brush fills with its
 * colour. Coordinates are the metafile's logical units: mapping modes and transforms are not
 * applied, and other records are skipped.
 */
public class ImageLoader
{
    /**
     * An entry of the object table: pen tells select whether to set the pen or the brush, and
     * value is null for a null pen or brush.
     */
    private static final class GdiObject
    {
        final boolean pen;

        final Brush value;

        GdiObject(boolean pen, Brush value)
        {
            this.pen = pen;
            this.value = value;
        }
    }

    /**
     * Created objects by index. The WMF reader also stores null entries for objects it does not
     * read, so that later indices still match the file.
     */
    private final Map<Integer, GdiObject> objects = new HashMap<Integer, GdiObject>();

    private Drawable drawing;

    private Pen pen;

    private Brush brush;

    private FloatPoint position;

    /**
     * @throws FormatException when the payload is no metafile or is cut short
     */
    public Drawable load(ShapeNode shape, LoadOptions options)
    {
        byte[] data = shape.getPayload();
        int kind = ImageTypeDetector.detect(data);
        if (kind != 1 && kind != 2)
        {
            throw new FormatException("The shape holds no EMF or WMF drawing.");
        }
        // Fields carry over between loads, so the table, drawing, pen, brush and position are all
        // reset before reading.
        objects.clear();
        drawing = new Drawable();
        // Stock 7 gives the black pen and stock 0 the white brush; these hold until a record
        // selects otherwise.
        select(stockObject(7));
        select(stockObject(0));
        position = new FloatPoint();
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        try
        {
            if (kind == 1)
            {
                readEmf(in);
            }
            else
            {
                readWmf(in);
            }
        }
        catch (BufferUnderflowException | IndexOutOfBoundsException | IllegalArgumentException e)
        {
            // Reads past the end, absolute reads out of range and a record length that jumps past
            // the limit (IllegalArgumentException from position) all surface as this one error.
            throw new FormatException("The drawing is cut short.");
        }
        return drawing;
    }

    private void readEmf(ByteBuffer in)
    {
        while (true)
        {
            int start = in.position();
            int type = in.getInt();
            int size = in.getInt();
            // Size counts bytes, including the 8-byte header. A smaller size would leave the next
            // position at or before this record, and size 0 would loop forever.
            if (size < 8)
            {
                throw new FormatException("An EMF record is shorter than its header.");
            }
            switch (type)
            {
                case 14:
                    return;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                    // Skips the 16-byte bounding rectangle; the point count follows.
                    in.position(in.position() + 16);
                    FloatPoint[] points = new FloatPoint[in.getInt()];
                    for (int i = 0; i < points.length; i++)
                    {
                        // Types below 85 carry 32-bit coordinates; types 85 to 89 carry 16-bit
                        // ones.
                        points[i] = type < 85 ? new FloatPoint(in.getInt(), in.getInt())
                                : new FloatPoint(in.getShort(), in.getShort());
                    }
                    // type − 83 maps 85 to 89 onto 2 to 6, so both families share the drawPoints
                    // kinds; for example, type 87 is drawn as kind 4.
                    drawPoints(type < 85 ? type : type - 83, points);
                    break;
                case 27:
                    position = new FloatPoint(in.getInt(), in.getInt());
                    break;
                case 54:
                    drawPoints(6, new FloatPoint[] { new FloatPoint(in.getInt(), in.getInt()) });
                    break;
                case 43:
                    // Java evaluates arguments left to right, which matches the record's left,
                    // top, right, bottom order.
                    drawRectangle(in.getInt(), in.getInt(), in.getInt(), in.getInt());
                    break;
                case 38:
                    int penIndex = in.getInt();
                    int penStyle = in.getInt();
                    int penWidth = in.getInt();
                    // The pen's second width value is read past; only the first one sets the
                    // width.
                    in.getInt();
                    objects.put(penIndex, createPen(penStyle, penWidth, in.getInt()));
                    break;
                case 39:
                    int brushIndex = in.getInt();
                    int brushStyle = in.getInt();
                    objects.put(brushIndex, createBrush(brushStyle, in.getInt()));
                    break;
                case 37:
                    int index = in.getInt();
                    // A negative index has its high bit set and names a stock object by its low
                    // bits. An unknown created index gives null, which select ignores.
                    select(index < 0 ? stockObject(index & 0x7FFFFFFF) : objects.get(index));
                    break;
                case 40:
                    objects.remove(in.getInt());
                    break;
                default:
                    break;
            }
            // Jumps by the declared size whatever was read, so unread fields and unknown records
            // are skipped.
            in.position(start + size);
        }
    }

    private void readWmf(ByteBuffer in)
    {
        // A payload that starts with this value has its header at byte 22; otherwise the header
        // starts at 0. The absolute read does not move the position.
        if (in.getInt(0) == 0x9AC6CDD7)
        {
            in.position(22);
        }
        // Skips the header by the count of 16-bit words stored two bytes into it; for example, 9
        // words skip 18 bytes.
        in.position(in.position() + 2 * in.getShort(in.position() + 2));
        while (true)
        {
            int start = in.position();
            // Record sizes are unsigned counts of 16-bit words. A zero function ends the records
            // before the size is checked.
            long size = in.getInt() & 0xFFFFFFFFL;
            int function = in.getShort() & 0xFFFF;
            if (function == 0)
            {
                return;
            }
            // The record header is 3 words, so a smaller size would not advance the position.
            if (size < 3)
            {
                throw new FormatException("A WMF record is shorter than its header.");
            }
            switch (function)
            {
                case 0x0324:
                case 0x0325:
                    FloatPoint[] points = new FloatPoint[in.getShort()];
                    for (int i = 0; i < points.length; i++)
                    {
                        points[i] = new FloatPoint(in.getShort(), in.getShort());
                    }
                    drawPoints(function == 0x0324 ? 3 : 4, points);
                    break;
                case 0x0214:
                    // Parameters are stored last first, so y is read before x; only the point
                    // arrays above are stored as x, y.
                    float y = in.getShort();
                    position = new FloatPoint(in.getShort(), y);
                    break;
                case 0x0213:
                    float toY = in.getShort();
                    drawPoints(6, new FloatPoint[] { new FloatPoint(in.getShort(), toY) });
                    break;
                case 0x041B:
                    // The same reversed order applies here: bottom, right and top, with left read
                    // as the first argument.
                    int bottom = in.getShort();
                    int right = in.getShort();
                    int top = in.getShort();
                    drawRectangle(in.getShort(), top, right, bottom);
                    break;
                case 0x02FA:
                    int penStyle = in.getShort();
                    int penWidth = in.getShort();
                    in.getShort();
                    addObject(createPen(penStyle, penWidth, in.getInt()));
                    break;
                case 0x02FC:
                    int brushStyle = in.getShort();
                    addObject(createBrush(brushStyle, in.getInt()));
                    break;
                case 0x02FB:
                case 0x00F7:
                case 0x06FF:
                case 0x01F9:
                case 0x0142:
                    // Objects that are not read still take a slot, holding a null entry, so the
                    // slot numbers of later objects line up.
                    addObject(null);
                    break;
                case 0x012D:
                    // Selecting an empty or null slot changes nothing; this reader has no stock
                    // indices for WMF.
                    select(objects.get((int) in.getShort()));
                    break;
                case 0x01F0:
                    objects.remove((int) in.getShort());
                    break;
                default:
                    break;
            }
            // The sum is taken in long. An out-of-range result fails in position and becomes
            // FormatException.
            in.position((int) (start + 2 * size));
        }
    }

    /**
     * A new WMF object takes the lowest free slot.
     */
    private void addObject(GdiObject object)
    {
        int index = 0;
        // Scans linearly from 0: after slot 1 of slots 0 to 2 is deleted, the next object takes
        // slot 1.
        while (objects.containsKey(index))
        {
            index++;
        }
        objects.put(index, object);
    }

    private static Color toColor(int colorRef)
    {
        // Swaps the low and high colour bytes, forces full alpha and drops the top byte; for
        // example, 0x0000FF becomes 0xFFFF0000.
        return Color.fromArgb(0xFF000000 | (colorRef & 0xFF) << 16 | colorRef & 0xFF00 | colorRef >> 16 & 0xFF);
    }

    /**
     * Style 5 is the null pen; a width below 1 draws one unit wide.
     */
    private static GdiObject createPen(int style, int width, int colorRef)
    {
        return new GdiObject(true, style == 5 ? null : new Pen(toColor(colorRef), Math.max(1, width)));
    }

    /**
     * Style 1 is the null brush.
     */
    private static GdiObject createBrush(int style, int colorRef)
    {
        return new GdiObject(false, style == 1 ? null : new SolidBrush(toColor(colorRef)));
    }

    /**
     * Stock brushes 0 to 5 (white, light grey, grey, dark grey, black, null) and pens 6 to 8
     * (white, black, null); other numbers select nothing.
     */
    private static GdiObject stockObject(int number)
    {
        switch (number)
        {
            case 5:
                return new GdiObject(false, null);
            case 6:
                return createPen(0, 1, 0xFFFFFF);
            case 7:
                return createPen(0, 1, 0);
            case 8:
                return new GdiObject(true, null);
            default:
                // Brushes 0 to 4 are grey levels repeated into each channel: 2 gives 0x80 ×
                // 0x010101 = 0x808080.
                return number < 5 ? createBrush(0, new int[] { 0xFF, 0xC0, 0x80, 0x40, 0 }[number] * 0x010101) : null;
        }
    }

    private void select(GdiObject object)
    {
        // A null entry, whether unknown or a placeholder, keeps the current pen and brush.
        if (object == null)
        {
            return;
        }
        if (object.pen)
        {
            pen = (Pen) object.value;
        }
        else
        {
            brush = object.value;
        }
    }

    /**
     * Kinds as the EMF record types: 2 Bezier, 3 polygon, 4 polyline, 5 Bezier and 6 polyline
     * from the current position. The last point becomes the current position.
     */
    private void drawPoints(int kind, FloatPoint[] points)
    {
        // Kinds 5 and 6 start from the current position, so they always hold at least one point.
        if (kind >= 5)
        {
            FloatPoint[] from = new FloatPoint[points.length + 1];
            from[0] = position;
            System.arraycopy(points, 0, from, 1, points.length);
            points = from;
        }
        // Only kinds 2 to 4 with no points reach this return; they draw nothing and leave the
        // position unchanged.
        if (points.length == 0)
        {
            return;
        }
        position = points[points.length - 1].copy();
        boolean bezier = kind == 2 || kind == 5;
        // Only polygons get the brush, and their path is the only one closed.
        Figure figure = new Figure(kind == 3 ? brush : null);
        figure.setPen(pen);
        figure.addChild(bezier ? Path.create(points) : Path.create(points, kind == 3));
        drawing.addShape(figure);
    }

    private void drawRectangle(int left, int top, int right, int bottom)
    {
        Figure figure = Figure.create(RectangleF.fromLTRB(left, top, right, bottom), brush);
        figure.setPen(pen);
        drawing.addShape(figure);
    }
}
