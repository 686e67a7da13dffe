package com.aspose.tasks.private_.imaging;

/**
 * The encoded mask image of an image shape.
 */
public final class ImageMask
{
}
