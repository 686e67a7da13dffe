/*
 * Builds the XML border element for a markup style, writing the left, right, top, bottom and
 * diagonal sides in that fixed order.
 */
package com.aspose.tasks;

class Border extends MarkupElement {
	/**
	 * Sides are kept as given, and any of them may be null.
	 */
	private BorderSide leftSide;
	private BorderSide rightSide;
	private BorderSide topSide;
	private BorderSide bottomSide;
	private BorderSide diagonalSide;
	private int lineStyle;

	/** A null side is written empty. */
	public Border(BorderSide left, BorderSide right, BorderSide top, BorderSide bottom, BorderSide diagonal) {
		this.leftSide = left;
		this.rightSide = right;
		this.topSide = top;
		this.bottomSide = bottom;
		this.diagonalSide = diagonal;
	}

	public int getLineStyle() {
		return this.lineStyle;
	}

	public void setLineStyle(int value) {
		this.lineStyle = value;
	}

	@Override
	public String toXml() {
		MarkupBuilder sb = new MarkupBuilder();
		// Each present side goes to BorderSide.toXml with its element name, which writes the
		// opening, color and closing lines. A missing side becomes a self-closed tag, so all five
		// elements are always present.
		sb.appendLine("<border>");
		if (this.leftSide != null) {
			sb.append(this.leftSide.toXml("left"));
		} else {
			sb.appendLine("<left />");
		}
		if (this.rightSide != null) {
			sb.append(this.rightSide.toXml("right"));
		} else {
			sb.appendLine("<right />");
		}
		if (this.topSide != null) {
			sb.append(this.topSide.toXml("top"));
		} else {
			sb.appendLine("<top />");
		}
		if (this.bottomSide != null) {
			sb.append(this.bottomSide.toXml("bottom"));
		} else {
			sb.appendLine("<bottom />");
		}
		if (this.diagonalSide != null) {
			sb.append(this.diagonalSide.toXml("diagonal"));
		} else {
			sb.appendLine("<diagonal />");
		}
		sb.appendLine("</border>");
		return sb.toString();
	}
}
