/*
 * Default visitor behaviour: unsupported elements fail, and groups and sequences render their
 * children in list order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;

import java.util.Iterator;

abstract class AbstractRenderVisitor implements RenderVisitor {

	@Override
	public IRenderResult renderUnsupported(UnsupportedElement element, IRenderParam param) {
		return new RenderResult(1, StringHelper.format(ResourceStrings.get(
				"RendererNotSupport"), new Object[]{ObjectHelper.getType(this).getName(),
				ObjectHelper.getType(element).getName()}));
	}

	@Override
	public IRenderResult renderGroup(GroupElement group, IRenderParam param) {
		Iterator iterator = group.getChildren().iterator();
		IRenderResult res = null;
		// Stops at the first child whose result isn't 0 and returns that result unchanged. An
		// empty list, or one where every child succeeds, gives a fresh success.
		while (iterator.hasNext()) {
			res = ((RenderElement) iterator.next()).render(param);
			if (res.getResult() != 0)
				return res;
		}
		return new RenderResult(0);
	}

	@Override
	public IRenderResult renderSequence(SequenceElement sequence, IRenderParam param) {
		Iterator iterator = sequence.getChildren().iterator();
		IRenderResult res = null;
		// Works the same way as renderGroup: children render in list order and the first failure
		// ends the loop.
		while (iterator.hasNext()) {
			res = ((RenderElement) iterator.next()).render(param);
			if (res.getResult() != 0)
				return res;
		}
		return new RenderResult(0);
	}

}
