/*
 * One method per element kind; each takes the element and the render parameters and returns a
 * result.
 */
package com.aspose.tasks;

interface RenderVisitor {
	IRenderResult renderUnsupported(UnsupportedElement element, IRenderParam param);

	IRenderResult renderGroup(GroupElement group, IRenderParam param);

	IRenderResult renderSequence(SequenceElement sequence, IRenderParam param);
}
