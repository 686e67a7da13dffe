package com.aspose.tasks.private_.blend;

import java.awt.Graphics2D;

/**
 * A Graphics2D that records what is drawn; a Renderer on one keeps the recorded items.
 */
abstract class GraphicsWrapper extends Graphics2D {
}
