package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.imaging.ImageBrush;
import com.aspose.tasks.private_.imaging.ImageTypeDetector;
import com.aspose.tasks.private_.imaging.ImageMask;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.ms.System.MathHelper;
import com.aspose.tasks.private_.rendering.ImageLoader;
import com.aspose.tasks.private_.rendering.LoadOptions;
import com.aspose.tasks.private_.util.Defaults;

/**
 * Shape node.
 *
 */
public class ShapeNode extends Node implements Cloneable
{
    /**
     * Construct instance of ShapeNode class
     *
     * @param offset Offset
     * @param scaling scaling
     * @param data payload data
     */
    public ShapeNode(FloatPoint offset, SizeF scaling, byte[] data)
    {
        // Offset and scaling are copied, so the node never shares them with the caller.
        this(offset.copy(), scaling.copy(), data, null);
    }

    /**
     * Construct instance of ShapeNode class
     *
     * @param offset Offset
     * @param scaling scaling
     * @param data payload data
     * @param mask Mask image
     */
    public ShapeNode(FloatPoint offset, SizeF scaling, byte[] data, ImageBrush brush, ImageMask mask)
    {
        this(offset.copy(), scaling.copy(), data, brush);
        this.mask = mask;
    }

    /**
     * Construct instance of ShapeNode class
     *
     * @param offset Offset
     * @param scaling scaling
     * @param data payload data
     */
    public ShapeNode(FloatPoint offset, SizeF scaling, byte[] data, ImageBrush brush)
    {
        // Values are copied into this node's own instances rather than stored by reference.
        offset.copyTo(this.offset);
        scaling.copyTo(this.scaling);
        this.brush = brush;
        this.payload = data;
    }

    /**
     * Make a copy with the default label and without brush
     *
     * @param shape Original shape
     */
    public static ShapeNode copy(ShapeNode shape)
    {
        // The clone has its own offset and scaling; it shares the payload and mask instances with
        // the original.
        ShapeNode copy = shape.cloneNode();
        copy.setLabel(Defaults.emptyLabel());
        copy.setBrush((ImageBrush)null);
        return copy;
    }

    private ShapeNode cloneNode()
    {
        ShapeNode copy = (ShapeNode) this.cloneObject();
        copy.offset = offset.copy();
        copy.scaling = scaling.copy();
        return copy;
    }

    @Override
    public void accept(Visitor v)
    {
        v.visit(this);
    }

    public ShapeNode render(Visitor visitor, ImageLoader loader, boolean scale, boolean page)
    {
        // The kind is detected from the payload bytes each time it is read.
        int kind = getKind();
        switch(kind)
        {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // These kinds are passed through unchanged.
                return this;

            // Kinds that are loaded as drawings and passed to the visitor
            case 1:
            case 2:
            {
                Drawable graphics = null;
                LoadOptions options = new LoadOptions();
                try
                {
                    // Kinds 1 and 2 are loaded as drawings. The drawing is handed to the visitor,
                    // so no node is returned.
                    graphics = loader.load(this, options);
                    if (scale)
                    {
                        normalizeScale(graphics);
                    }
                }
                catch (FormatException e)
                {
                    // A payload the loader cannot parse is dropped. Null is returned and nothing
                    // is visited.
                    return null;

                }

                // process entry to draw
                graphics.accept(visitor);

                return null;
            }

            default:
                // Any other kind returns a copy with the default label and no brush.
                return ShapeNode.copy(this);
        }
    }

    private static void normalizeScale(Drawable provider)
    {
        // The factor is below 1 only when coordinates reach 32767 or more.
        float scale = computeScaleFactor(provider);
        if (scale >= 1.0f)
            return;

        // Scale stroke widths
        Scaler scaler = new Scaler();
        // Stroke widths shrink together with the coordinates.
        scaler.setScaleStrokes(true);
        scaler.scaleAll(provider, scale);

        // Scale as whole
        if (provider.getFill() == null)
        {
            // A missing fill is replaced with a new matrix so the compensating scale has something
            // to apply to.
            provider.setFill(new Matrix());
        }

        // Scaling by the inverse factor restores the drawing's original size. With a factor of
        // 0.5, coordinates are halved and the fill is scaled by 2.
        provider.getFill().scale(1.0f / scale, 1.0f / scale, 0);
    }

    private static float computeScaleFactor(Drawable key)
    {
        // Find image extrema
        Measurer measurer = new Measurer();
        measurer.measure(key);
        // Content with no measurable values is left unscaled.
        if (!measurer.isInitialized())
            return 1;

        float max = MathHelper.max(MathHelper.abs(measurer.getMax()),  MathHelper.abs(measurer.getMin()));
        if (max < 32767f)
            return 1;

        // The factor brings the largest absolute value to 32766. For example, a max of 65532 gives
        // 0.5.
        return 32766f / max;
    }

    private FloatPoint offset = FloatPoint.EMPTY.copy();

    public FloatPoint getOffset()
    {
        return offset;
    }

    public void setOffset(FloatPoint value)
    {
        value.copyTo(offset);
    }

    private SizeF scaling = SizeF.empty.copy();

    public SizeF getScaling()
    {
        return scaling;
    }

    public void setScaling(SizeF value)
    {
        value.copyTo(this.scaling);
    }

    public RectangleF getBounds()
    {
        // Both values are copied, so changing the returned rectangle does not move this node.
        return new RectangleF(offset.copy(), scaling.copy());
    }

    private byte[] payload;

    /**
     * Payload data
     *
     * @return byte
     */
    public byte[] getPayload()
    {
        return payload;
    }

    /**
     * Payload data
     *
     * @param value byte
     */
    public void setPayload(byte[] value)
    {
        payload = value;
    }

    /**
     * Surrogate kind
     *
     * @return int
     */
    public int getKind()
    {
        return ImageTypeDetector.detect(payload);
    }

    private ImageBrush brush;

    /**
     * Brush
     *
     * @return Brush
     */
    public ImageBrush getBrush()
    {
        return brush;
    }

    /**
     * Brush
     *
     * @param value Brush
     */
    public void setBrush(ImageBrush value)
    {
        brush = value;
    }

    private Label label;

    /**
     * Get label
     *
     * @return Label
     */
    public Label getLabel()
    {
        return label;
    }

    /**
     * Set label
     *
     * @param value Label
     */
    public void setLabel(Label value)
    {
        label = value;
    }

    private ImageMask mask = null;

    /**
     * Mask
     *
     * @return Mask
     */
    public ImageMask getMask()
    {
        return mask;
    }

    /**
     * The class implements Cloneable, so the exception path is not reached for this class.
     */
    protected Object cloneObject()
    {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
