/*
 * A leaf node holding fixed text. Its origin, size, parent and zoom go to the base class.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;

/**
 * A text in a box. The text style and alignments are taken in the factory's shape but not kept:
 * nothing reads them yet.
 */
class DefaultCaptionElement extends AbstractRenderNode implements CaptionElement {
	private final String text;

	public DefaultCaptionElement(IntPoint origin, Size size, int zoom, String text, int textStyle, int hAlign, int vAlign,
			RenderContainer parent) {
		super(origin, size, parent, zoom);
		// The text is stored as given and returned unchanged by getText.
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}
}
