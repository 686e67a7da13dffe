/*
 * Declares what a laid-out element exposes beyond rendering: a settable strategy and parent
 * container, plus its origin, size and bounding rectangle.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.Size;

/**
 * A laid-out element: absolute origin and size (already scaled), its parent and the zoom in percent.
 */
interface RenderElement extends Renderable, UnsupportedElement {
	void setStrategy(RenderStrategy strategy);

	IntPoint getOrigin();

	Size getSize();

	RenderContainer getParent();

	void setParent(RenderContainer value);

	IntRect getBounds();
}
