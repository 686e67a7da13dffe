/*
 * Holds a package hint key; its number 2 must not be reused by another HintKey.
 */
package com.aspose.tasks.private_.blend;

import java.awt.RenderingHints;

final class HintKeys {
    /** Boolean.TRUE makes the composites write opaque pixels for source alpha 128 and more only. */
    static final RenderingHints.Key thresholdKey = new HintKey(2, "Alpha threshold");
}
