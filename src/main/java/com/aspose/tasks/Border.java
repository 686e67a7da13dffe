package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.StringHelper;

class Border extends MarkupElement {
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
		sb.appendLine("<border>");
		if (this.leftSide != null) {
			sb.append(this.leftSide.toXml("left"));
		} else {
			sb.appendLine(StringHelper.format("<left />", new Object[0]));
		}
		if (this.rightSide != null) {
			sb.append(this.rightSide.toXml("right"));
		} else {
			sb.appendLine(StringHelper.format("<right />", new Object[0]));
		}
		if (this.topSide != null) {
			sb.append(this.topSide.toXml("top"));
		} else {
			sb.appendLine(StringHelper.format("<top />", new Object[0]));
		}
		if (this.bottomSide != null) {
			sb.append(this.bottomSide.toXml("bottom"));
		} else {
			sb.appendLine(StringHelper.format("<bottom />", new Object[0]));
		}
		if (this.diagonalSide != null) {
			sb.append(this.diagonalSide.toXml("diagonal"));
		} else {
			sb.appendLine(StringHelper.format("<diagonal />", new Object[0]));
		}
		sb.appendLine("</border>");
		return sb.toString();
	}
}
