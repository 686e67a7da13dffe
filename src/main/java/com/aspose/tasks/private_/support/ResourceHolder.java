/*
 * Owns a Graphics created over a raster image. Its state is saved at construction and restored
 * just before the Graphics is disposed. release can be called more than once, and afterwards
 * getHandle returns null.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.geometry.Graphics;
import com.aspose.tasks.private_.geometry.GraphicsState;
import com.aspose.tasks.private_.geometry.Image;
import com.aspose.tasks.private_.ms.System.GC;
import com.aspose.tasks.private_.ms.System.IDisposable;

/** Manages drawing handle */
public class ResourceHolder implements IDisposable
{

    private Graphics handle;
    private final GraphicsState savedState;

    public ResourceHolder(RasterImage image)
    {
        // Draws on the raster held by the RasterImage.
        this(image.getRaster());
    }

    public ResourceHolder(Image raster)
    {
        handle = Graphics.fromImage(raster);
        savedState = this.handle.save();
    }

    @Override
    public void dispose()
    {
        release();
        GC.suppressFinalize(this);
    }

    public void release()
    {
        if (handle != null)
        {
            // The saved state is restored before disposal, so changes made through the handle are
            // undone first.
            handle.restore(savedState);
            handle.dispose();
            handle = null;
        }
    }

    public Graphics getHandle()
    {
        return handle;
    }

}
