package com.aspose.tasks.private_.rendering;

/**
 * Options of an {@link ImageLoader} load; the loader has none to set yet.
 */
public class LoadOptions
{
}
