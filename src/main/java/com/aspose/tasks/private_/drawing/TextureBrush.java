/*
 * Wraps encoded image bytes as a texture brush. The bytes are decoded into an image on the first
 * getImage call and cached after that. The encoding format is read from the byte header on every
 * getCompression call.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.geometry.Image;
import com.aspose.tasks.private_.images.ImageHeader;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.paint.TexturePaintBrush;

/**
 * A texture fill of the figure model: encoded image bytes.
 */
public class TextureBrush extends TexturePaintBrush {
    private Image image;

    public TextureBrush(byte[] imageData) {
        super(imageData);
    }

    /** The decoded image, the same object each time. */
    public Image getImage() {
        // Decodes only on first use, then returns the cached image. The cache is never cleared.
        if (image == null) {
            image = Image.fromStream(new MemoryStream(getImageBytes()));
        }
        return image;
    }

    /** The format that the image bytes are encoded in. */
    public ImageFormat getCompression() {
        // Parses the header again on every call. Nothing is cached here, unlike getImage.
        return ImageHeader.parse(getImageBytes()).getFormat();
    }
}
