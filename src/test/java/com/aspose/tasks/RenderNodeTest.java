/*
 * Checks what render nodes report through IRenderResult. A node with no strategy returns a message
 * instead of throwing, and DefaultRenderStrategy renders a cell with result 0. For a node its
 * visitor cannot draw, it returns 1 with a message naming both the visitor and the node.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;
import org.junit.jupiter.api.Test;

class RenderNodeTest {
	private final NodeFactory factory = new RenderObjectFactory();
	private final IRenderParam param = new RenderParam(new IntPoint(), new Size(100, 100));

	@Test
	void nodesRenderThroughTheirStrategysVisitor() {
		RenderNode cell = factory.createNode(new IntPoint(), new Size(50, 20), null, 100);
		// setStrategy must be called before render can succeed. The message names the node's
		// concrete type.
		assertEquals("No render strategy is set for DefaultCellElement.", cell.render(param).getMessage());
		cell.setStrategy(new DefaultRenderStrategy());
		assertEquals(0, cell.render(param).getResult());
		CaptionElement caption = factory.createTextNode(new IntPoint(), new Size(50, 20), 100, "A", 0, 1, 1, cell);
		caption.setStrategy(new DefaultRenderStrategy());
		IRenderResult unsupported = caption.render(param);
		assertEquals(1, unsupported.getResult());
		assertEquals("DefaultRenderVisitor cannot render DefaultCaptionElement.", unsupported.getMessage());
	}

	@Test
	void groupsAndSequencesStopAtTheFirstFailingChild() {
		RenderNode group = factory.createNode(new IntPoint(), new Size(50, 20), null, 100);
		PageTableElement sequence = factory.createPageTable(new DateTime(), new DateTime(), new IntPoint(), new Size(50, 20), null, 100);
		// The group and the page table get the same three children. Both return the filler's
		// failure, because the filler is the first child the visitor cannot render.
		for (RenderNode parent : new RenderNode[] { group, sequence }) {
			parent.getChildren().add(factory.createNode(new IntPoint(), new Size(5, 5), parent, 100));
			parent.getChildren().add(factory.createFiller(new IntPoint(), new Size(5, 5), parent, 100));
			parent.getChildren().add(factory.createLine(new IntPoint(), new IntPoint(0, 5), 1f, 100, parent));
			parent.setStrategy(new DefaultRenderStrategy());
			assertEquals("DefaultRenderVisitor cannot render DefaultFillerElement.", parent.render(param).getMessage());
		}
	}
}
