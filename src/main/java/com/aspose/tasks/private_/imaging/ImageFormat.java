/*
 * Keeps eight shared ImageFormat instances, each holding only a name string, and hands them out
 * through static getters. The constructor is private, so no other instances exist and two formats
 * can be compared with == as well as by name.
 */
package com.aspose.tasks.private_.imaging;

/**
 * The file format of an image; one instance per format, named as javax.imageio names it.
 */
public final class ImageFormat {
    private static final ImageFormat memoryBmp = new ImageFormat("MemoryBMP");
    private static final ImageFormat bmp = new ImageFormat("bmp");
    private static final ImageFormat emf = new ImageFormat("emf");
    private static final ImageFormat gif = new ImageFormat("gif");
    /**
     * The name held is "ico", although the getter is called getIcon.
     */
    private static final ImageFormat icon = new ImageFormat("ico");
    private static final ImageFormat jpeg = new ImageFormat("jpeg");
    private static final ImageFormat png = new ImageFormat("png");
    private static final ImageFormat tiff = new ImageFormat("tiff");

    /**
     * The only state, and it is final, so one shared instance can be handed to every caller.
     */
    private final String name;

    private ImageFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The format of a bitmap made in memory rather than decoded. */
    public static ImageFormat getMemoryBmp() {
        return memoryBmp;
    }

    public static ImageFormat getBmp() {
        return bmp;
    }

    public static ImageFormat getEmf() {
        return emf;
    }

    public static ImageFormat getGif() {
        return gif;
    }

    public static ImageFormat getIcon() {
        return icon;
    }

    public static ImageFormat getJpeg() {
        return jpeg;
    }

    public static ImageFormat getPng() {
        return png;
    }

    public static ImageFormat getTiff() {
        return tiff;
    }
}
