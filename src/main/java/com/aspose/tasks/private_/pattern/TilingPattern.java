package com.aspose.tasks.private_.pattern;

import com.aspose.tasks.private_.drawing.SolidBrush;
import com.aspose.tasks.private_.drawing.TextureBrush;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.imaging.SolidColorEncoder;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.MathHelper;
import com.aspose.tasks.private_.pdf.PdfContext;
import com.aspose.tasks.private_.pdf.PdfWriter;
import com.aspose.tasks.private_.support.MatrixConverter;
import com.aspose.tasks.private_.support.RasterImage;
import com.aspose.tasks.private_.util.ByteArrays;

/**
 * Implementation of Type1 Tiling Pattern.
 */
public class TilingPattern extends Pattern {
    /**
     * Indicates whether pattern can be cached.
     */
    private boolean cacheable;

    /**
     * store pattern matrix
     */
    private Matrix tileMatrix;

    /**
     * Defines pattern data
     */
    private byte[] data;

    /**
     * Defines pattern width.
     */
    private int width;

    /**
     * Defines pattern height.
     */
    private int height;

    /**
     * Horizontal step
     */
    private int stepX;

    /**
     * Vertical step
     */
    private int stepY;

    /**
     * Creates pattern instance defining tiling pattern from image brush.
     *
     * @param savingContext Defines a host for image resources creation.
     * @param textureBrush  Texture brush to tell pattern.
     */
    public TilingPattern(PdfContext savingContext, TextureBrush textureBrush) {
        // Builds a tiling pattern from a texture brush's image. It records the image size, the
        // brush transform and the step between tiles.
        super(savingContext);

        RasterImage image = new RasterImage(textureBrush);
        try {
            // JPEG images (format 4) keep the brush's original image bytes. Any other format
            // is re-encoded through saveToFormat.
            if (image.getImageFormat() == 4) {
                data = textureBrush.getImageBytes();
            } else {
                MemoryStream stream = new MemoryStream();
                image.saveToFormat(stream, 5);
                data = ByteArrays.fromStream(stream);
            }

            width = image.getWidth();
            height = image.getHeight();

            // Only texture-based patterns are marked cacheable. The solid-color constructor leaves
            // this false.
            cacheable = true;

            tileMatrix = MatrixConverter.toMatrix(textureBrush.getTransform());

            // With wrap mode 4, the step is twice the larger of the page size and the image size.
            // For example, a 595-wide page and a 100-wide image give stepX = 1190, so neighbouring
            // copies are far apart.
            if (textureBrush.getWrapMode() == 4) {
                stepX = (int) (2 * MathHelper.max(savingContext.getPageSettings().getSize().getWidth(), (float) width));
                stepY = (int) (2 * MathHelper.max(savingContext.getPageSettings().getSize().getHeight(), (float) height));
            } else {
                // Otherwise the step equals the tile size, so tiles abut with no gap.
                stepX = width;
                stepY = height;
            }
        } finally {
            image.dispose();
        }
    }

    /**
     * Creates pattern instance defining tiling pattern from solid color brush.
     *
     * @param savingContext Defines a host for image resources creation.
     * @param solidBrush    Solid color data to tell pattern.
     */
    public TilingPattern(PdfContext savingContext, SolidBrush solidBrush) {
        // The tile matrix stays null here, so writeMatrix writes the unit-conversion scale.
        super(savingContext);

        data = SolidColorEncoder.encode(solidBrush);

        // A fixed 8 x 8 tile with an equal step, so the color fills without gaps.
        width = 8;
        stepX = 8;
        height = 8;
        stepY = 8;
    }

    /**
     * Write pattern dictionary content into {@link PdfWriter}.
     *
     * @param stream {@link PdfWriter}.
     */
    @Override
    public void writeAttributes(PdfWriter stream) {
        super.writeAttributes(stream);

        // In PDF, PaintType 1 is a colored pattern that carries its own colors. TilingType 3 means
        // constant spacing with faster tiling.
        stream.writeEntry("/PaintType", 1);
        stream.writeEntry("/TilingType", 3);
        // The bounding box matches the image size, in the pattern space set by /Matrix.
        stream.writeEntry("/BBox", new RectangleF(0, 0, width, height));
        stream.writeEntry("/XStep", stepX);
        stream.writeEntry("/YStep", stepY);

        stream.writeKey("/Resources");
        stream.beginDictionary();
        resources.write(stream);
        stream.endDictionary();

        writeMatrix(stream);
    }

    /**
     * Write tiling pattern contents.
     *
     * @param stream the writer receiving the pattern content.
     */
    @Override
    public void writeContent(PdfWriter stream) {
        // Write image data using base pattern content writer
        writer.writeImage(data, null, new RectangleF(0, 0, width, height), null,
                cacheable);

        super.writeContent(stream);
    }

    /**
     * Identifies pattern type
     */
    @Override
    protected int getPatternType() {
        return 1;
    }

    /**
     * Matrix defining pattern transfromation
     */
    @Override
    protected Matrix getMatrix() {
        return tileMatrix;
    }
}
