/*
 * Turns paint-layer brush descriptions into drawing-layer brushes. convertBrush reads the numeric
 * brush type, casts the description to the matching subclass and passes it to one private
 * converter per kind. Every converter copies colors through toDrawingColor().copy(), and all but
 * the solid and hatch ones also map the transform through MatrixConverter and copy the wrap mode.
 * The two gradient converters share convertColorBlend for interpolation colors, and the linear one
 * also uses toBlendInfo. No state is kept, so calls may come in any order.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.drawing2d.Blend;
import com.aspose.tasks.private_.drawing2d.ColorBlend;
import com.aspose.tasks.private_.drawing2d.HatchBrush;
import com.aspose.tasks.private_.drawing2d.LinearGradientBrush;
import com.aspose.tasks.private_.drawing2d.PathGradientBrush;
import com.aspose.tasks.private_.geometry.Brush;
import com.aspose.tasks.private_.geometry.Image;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SolidBrush;
import com.aspose.tasks.private_.geometry.StrokeStyle;
import com.aspose.tasks.private_.geometry.TextureBrush;
import com.aspose.tasks.private_.imaging.ColorMap;
import com.aspose.tasks.private_.imaging.ColorMatrix;
import com.aspose.tasks.private_.imaging.ImageAttributes;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.paint.GradientPaintBrush;
import com.aspose.tasks.private_.paint.HatchPaintBrush;
import com.aspose.tasks.private_.paint.LinearGradientPaintBrush;
import com.aspose.tasks.private_.paint.PaintBrush;
import com.aspose.tasks.private_.paint.PathGradientPaintBrush;
import com.aspose.tasks.private_.paint.SolidPaintBrush;
import com.aspose.tasks.private_.paint.TexturePaintBrush;
import com.aspose.tasks.private_.paths.PathBuilder;

/**
 * Converts brush descriptions into drawing brushes.
 */
public class BrushConverter {


    /**
     * The type code decides the cast: 0 solid, 1 hatch, 2 texture, 3 linear gradient, 4 path
     * gradient. A code that disagrees with the object's real class fails with a
     * ClassCastException, and any code outside 0 to 4 raises InvalidOperationException.
     */
    public static Brush convertBrush(PaintBrush brush) {
        switch (brush.getBrushType()) {
            case 0:
                return convertSolidBrush((SolidPaintBrush) brush);
            case 1:
                return convertHatchBrush((HatchPaintBrush) brush);
            case 2:
                return convertTextureBrush((TexturePaintBrush) brush);
            case 3:
                return convertLinearGradientBrush((LinearGradientPaintBrush) brush);
            case 4:
                return convertPathBrush((PathGradientPaintBrush) brush);
            default:
                throw new InvalidOperationException("Unknown brush type.");
        }
    }

    private static Brush convertPathBrush(PathGradientPaintBrush br) {
        // The description's path data is replayed into a fresh PathBuilder, and the finished path
        // becomes the gradient's boundary.
        PathBuilder b = new PathBuilder();
        br.getPathData().addTo(b);
        PathGradientBrush jb = new PathGradientBrush(b.toPath());
        jb.setCenterPoint(br.getCenterPoint().toPointF());
        jb.setTransform(MatrixConverter.toMatrix(br.getTransform()));
        jb.setWrapMode(br.getWrapMode());

        if (br.getInterpolationColors() != null) {
            jb.setInterpolationColors(convertColorBlend(br, true));
        }


        return jb;
    }

    private static Brush convertLinearGradientBrush(LinearGradientPaintBrush br) {
        LinearGradientBrush jb;
        // The point-based constructor is used only when both end points are non-empty; if either
        // is empty, the rectangle, angle and angle-scaling flag are used instead.
        if (!br.getStartPoint().isEmpty() && !br.getEndPoint().isEmpty()) {
            jb = new LinearGradientBrush(br.getStartPoint().toPointF(), br.getEndPoint().toPointF(),
                    br.getStartColor().toDrawingColor().copy(), br.getEndColor().toDrawingColor().copy());
        } else {
            jb = new LinearGradientBrush(br.getRectangle().copy(),
                    br.getStartColor().toDrawingColor().copy(), br.getEndColor().toDrawingColor().copy(),
                    (float) br.getAngle(), br.isAngleScalable());
        }

        jb.setTransform(MatrixConverter.toMatrix(br.getTransform()));
        jb.setWrapMode(br.getWrapMode());
        // Blend factors and interpolation colors are each set only when present; when both are
        // present, both setters run, blend first.
        if (br.getBlendFactors() != null) {
            jb.setBlend(toBlendInfo(br));
        }

        if (br.getInterpolationColors() != null) {
            jb.setInterpolationColors(convertColorBlend(br, false));
        }

        return jb;
    }


    /**
     * Builds parallel arrays from the interpolation stops, so stop i gives colors[i] and
     * positions[i]. Each color is written into its slot with copyTo rather than by assignment.
     * Three stops at 0, 0.5 and 1 give three colors and the positions {0, 0.5, 1}.
     */
    private static ColorBlend convertColorBlend(GradientPaintBrush br, boolean addPrefixEntry) {
        StrokeStyle[] colors = (StrokeStyle[]) Array.unboxing(
                Array.createInstance(Operators.typeOf(StrokeStyle.class), br.getInterpolationColors().length));
        float[] positions = new float[Array.boxing(br.getInterpolationColors()).getLength()];
        for (int i = 0; i < Array.boxing(br.getInterpolationColors()).getLength(); i++) {
            br.getInterpolationColors()[i].getColor().toDrawingColor().copyTo(colors[i]);
            positions[i] = br.getInterpolationColors()[i].getPosition();
        }

        ColorBlend colorBlend = new ColorBlend();
        colorBlend.setColors(colors);
        colorBlend.setPositions(positions);
        return colorBlend;
    }


    private static Blend toBlendInfo(GradientPaintBrush br) {
        Blend blend = new Blend();
        blend.setFactors(br.getBlendFactors());
        blend.setPositions(br.getBlendPositions());
        return blend;
    }


    private static Brush convertTextureBrush(TexturePaintBrush br) {
        ImageAttributes rs = new ImageAttributes();

        if (br.getColorRemap() != null) {
            // The remap array is read as flat old/new pairs, so its length is halved: five entries
            // give two maps, 0 to 1 and 2 to 3, and the last entry is ignored.
            ColorMap[] colors = new ColorMap[Array.boxing(br.getColorRemap()).getLength() / 2];
            for (int i = 0; i < Array.boxing(colors).getLength(); i++) {
                ColorMap cc = new ColorMap();
                cc.setOldColor(br.getColorRemap()[i * 2].toDrawingColor().copy());
                cc.setNewColor(br.getColorRemap()[i * 2 + 1].toDrawingColor().copy());
                colors[i] = cc;
            }
            rs.setRemapTable(colors);
        }

        // -Float.MAX_VALUE marks an unset opacity; any other value goes into matrix entry (3,3),
        // the alpha scale, so 0.5 draws the texture at half its alpha.
        if (br.getOpacity() != -Float.MAX_VALUE) {
            ColorMatrix m = new ColorMatrix();
            m.set(3, 3, br.getOpacity());
            rs.setColorMatrix(m, 0, 1);
        }

        Image img = Image.fromStream(new MemoryStream(br.getImageBytes()));
        RectangleF bounds;

        // Empty bounds mean the whole image: a 200 by 100 image gets the rectangle (0, 0, 200,
        // 100).
        if (RectangleF.sameBounds(br.getBounds(), RectangleF.Empty)) {
            bounds = new RectangleF(0f, 0f, img.getWidth(), img.getHeight());
        } else {
            bounds = br.getBounds();
        }

        TextureBrush ib = new TextureBrush(img, bounds.copy(), rs);
        ib.setTransform(MatrixConverter.toMatrix(br.getTransform()));

        ib.setWrapMode(br.getWrapMode());
        return ib;
    }


    private static Brush convertHatchBrush(HatchPaintBrush br) {
        return new HatchBrush(br.getHatchStyle(),
                br.getForegroundColor().toDrawingColor().copy(), br.getBackgroundColor().toDrawingColor().copy());
    }


    private static Brush convertSolidBrush(SolidPaintBrush br) {
        return new SolidBrush(br.getColor().toDrawingColor().copy());
    }
}
