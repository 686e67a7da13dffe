/*
 * Subclasses supply the node state and the movement methods. readString and skip use only read,
 * moveToElement, getNodeType, getNodeDepth and getReadState, and both do nothing unless the reader
 * is in state 1.
 */
package com.aspose.tasks.private_.xml;

/**
 * A forward-only reader over XML nodes. Node types: 1 element, 2 attribute, 3 text, 4 CDATA, 5
 * entity reference, 7 processing instruction, 8 comment, 10 document type, 13 whitespace, 15 end
 * element, 16 end entity. Read states: 0 initial, 1 interactive, 3 end of file, 4 closed.
 */
public abstract class XmlReaderBase
{
	public abstract int getAttributeCount();

	public abstract String getBaseUri();

	public boolean canResolveEntity() {
		return false;
	}

	public abstract int getNodeDepth();

	public abstract boolean isEof();

	public abstract boolean hasValue();

	public abstract boolean isEmptyElement();

	public abstract String getLocalName();

	public abstract String getName();

	public abstract String getNamespaceUri();

	public abstract NameTableBase getNameTable();

	public abstract int getNodeType();

	public abstract String getPrefix();

	public abstract int getReadState();

	public abstract String getValue();

	/** 0 none, 1 default, 2 preserve. */
	public int getXmlSpace() {
		return 0;
	}

	public abstract void close();

	public abstract String getAttribute(String name);

	public abstract String getAttributeNs(String localName, String namespaceUri);

	public abstract String resolveNamespace(String prefix);

	public abstract void moveToAttributeAt(int index);

	public abstract boolean moveToAttribute(String name);

	public abstract boolean moveToAttributeNs(String localName, String namespaceUri);

	public abstract boolean moveToElement();

	public abstract boolean moveToFirstAttribute();

	public abstract boolean moveToNextAttribute();

	public abstract boolean read();

	public abstract boolean readAttributeValue();

	public abstract void resolveEntity();

	/**
	 * On an element, reads its content; on text, reads on from there. Joins text, CDATA and
	 * whitespace nodes and stops at the first other node.
	 */
	public String readString() {
		if (getReadState() != 1) {
			return "";
		}
		// Going back to the element first lets a caller that is positioned on one of its
		// attributes read the element's content.
		moveToElement();
		if (getNodeType() == 1 && (isEmptyElement() || !read())) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		// Text, CDATA, whitespace and type 14 nodes are joined, and the reader is left on the
		// first other node: for <a>x<!--c-->y</a>, the result is "x" and the reader sits on the
		// comment.
		while (isText(getNodeType())) {
			text.append(getValue());
			if (!read()) {
				break;
			}
		}
		return text.toString();
	}

	/** Steps over the current node and, for an element, over all of its content. */
	public void skip() {
		if (getReadState() != 1) {
			return;
		}
		moveToElement();
		if (getNodeType() != 1 || isEmptyElement()) {
			read();
			return;
		}
		// The loop ends on the first node that is no deeper than the element, normally its end
		// element. For <a><b/></a>, starting on a at depth 0, it stops on a's end at depth 0, and
		// the read below steps past it.
		int depth = getNodeDepth();
		while (read() && getNodeDepth() > depth) {
		}
		if (getNodeType() == 15 && getNodeDepth() == depth) {
			read();
		}
	}

	private static boolean isText(int nodeType) {
		return nodeType == 3 || nodeType == 4 || nodeType == 13 || nodeType == 14;
	}
}
