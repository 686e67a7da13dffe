/*
 * A render entry point paired with the zoom to apply.
 */
package com.aspose.tasks;

/**
 * Something that lays itself out for the given parameters, at a zoom given in percent.
 */
interface Renderable {
	IRenderResult render(IRenderParam param);

	int getZoom();
}
