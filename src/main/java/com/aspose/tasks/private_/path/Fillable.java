package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.Matrix;

/**
 * Fillable.
 *
 */
public interface Fillable
{
    /**
     * Apply fill info
     *
     * @param info Fill info
     */
    void applyFill(Matrix info);
}
