package com.aspose.tasks.private_.imaging;

/**
 * The encoded mask image of an image shape.
 */
public final class ImageMask
{
    private final byte[] data;

    public ImageMask(byte[] data)
    {
        this.data = data;
    }

    public byte[] getData()
    {
        return data;
    }
}
