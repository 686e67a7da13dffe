/*
 * Prepares an image and writes it to a stream as TIFF. Encoding modes 2, 3 and 4 first run the
 * image through ImageConverter unless its pixel format is already 196865, and a static table turns
 * the mode into the compression value given to the encoder. initialize has to run before dispose,
 * because it records whether a converted copy was made. dispose frees only that copy and never the
 * image the caller passed in.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.imaging.EncoderParameters;
import com.aspose.tasks.private_.imaging.EncoderParameter;
import com.aspose.tasks.private_.imaging.Encoder;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.imaging.ImageCodecInfo;
import com.aspose.tasks.private_.images.ImageCodecs;
import com.aspose.tasks.private_.imaging.ImageConverter;
import com.aspose.tasks.private_.geometry.Image;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.System.GC;
import com.aspose.tasks.private_.ms.System.IDisposable;
import com.aspose.tasks.private_.collections.Hashtable;

public class EncodingMapper implements IDisposable
{

    /**
     * Maps an encoding mode to the encoder's compression value; for example, mode 1 gives 6 and
     * mode 5 gives 2. Only modes 1 through 5 have entries.
     */
    private static final Hashtable codeMap = new Hashtable();
    private int encodingId;
    private Image image;
    private EncoderParameters encoderParams;
    /**
     * True only when this instance created the image it holds, which makes it the owner that
     * dispose must free.
     */
    private boolean converted;

    static
    {
        codeMap.add(Integer.valueOf(1), Integer.valueOf(6));
        codeMap.add(Integer.valueOf(2), Integer.valueOf(5));
        codeMap.add(Integer.valueOf(5), Integer.valueOf(2));
        codeMap.add(Integer.valueOf(3), Integer.valueOf(3));
        codeMap.add(Integer.valueOf(4), Integer.valueOf(4));
    }

    @Override
    public void dispose()
    {
        // The caller's original image is left to the caller; only a copy made by
        // convertForCompression is disposed here.
        if (converted && image != null)
        {
            image.dispose();
            image = null;
        }

        GC.suppressFinalize(this);
    }

    public void initialize(
        Image image
        , Stream destination
        , int encodingMode
        , boolean applyFlags)
    {
        encodingId = encodingMode;
        this.image = convertForCompression(image, encodingMode);
        // Compares references, so this is true only when convertForCompression returned a new image.
        converted = this.image != image;
        ImageCodecInfo tiffCodec = ImageCodecs.getEncoder(ImageFormat.getTiff());
        encoderParams = buildEncoderParameters(encodingMode, applyFlags);
        this.image.save(destination, tiffCodec, encoderParams);
    }

    private static Image convertForCompression(Image image, int encodingMode)
    {
        switch (encodingMode)
        {
            case 2:
            case 3:
            case 4:
            {
                // Modes other than 2, 3 and 4 skip this block, so their image is saved exactly as
                // given.
                if (image.getPixelFormat() != 196865)
                {
                    image = (new ImageConverter()).convert(image);
                }

                break;
            }
        }
        return image;
    }

    private static EncoderParameters buildEncoderParameters(int encodingMode, boolean wantFlags)
    {
        EncoderParameter compression
            = new EncoderParameter(Encoder.COMPRESSION, mapEncoding(encodingMode));
        // With flags there are two parameters, SAVE_FLAG set to 18 in slot 0 and compression in
        // slot 1. Without flags, compression alone fills slot 0.
        if (wantFlags)
        {
            EncoderParameters descriptor = new EncoderParameters(2);
            descriptor.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, 18);
            descriptor.getParam()[1] = compression;
            return descriptor;
        }
        else
        {
            EncoderParameters descriptor = new EncoderParameters();
            descriptor.getParam()[0] = compression;
            return descriptor;
        }
    }

    private static int mapEncoding(int encoding)
    {
        // The stored Integer is unboxed to the int compression value.
        return (Integer) codeMap.getItem(Integer.valueOf(encoding));
    }

}
