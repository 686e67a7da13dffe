package com.aspose.tasks.private_.fontsource;

/**
 * Where a requested font comes from.
 */
public abstract class FontObject {
}
