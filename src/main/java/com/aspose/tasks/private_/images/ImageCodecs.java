/*
 * Reports whether javax.imageio can write a format and, if it can, gives an encoder description
 * for it. The class holds no state and cannot be instantiated.
 */
package com.aspose.tasks.private_.images;

import com.aspose.tasks.private_.imaging.ImageCodecInfo;
import com.aspose.tasks.private_.imaging.ImageFormat;

import javax.imageio.ImageIO;

public final class ImageCodecs {
    private ImageCodecs() {
    }

    /** The encoder of the format, or null when javax.imageio has no writer for it. */
    public static ImageCodecInfo getEncoder(ImageFormat format) {
        return ImageIO.getImageWritersByFormatName(format.getName()).hasNext() ? new ImageCodecInfo(format) : null;
    }
}
