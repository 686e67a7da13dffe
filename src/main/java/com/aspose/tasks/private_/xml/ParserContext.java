/*
 * Immutable except for the DTD, which stays null until XmlTextReader reads a DOCTYPE and sets it.
 * An EntityContentReader built from this context shares the same name table, namespace scopes and
 * DTD.
 */
package com.aspose.tasks.private_.xml;

/**
 * What the readers of one document share: the name table, the namespace scopes, xml:space and
 * the document's DTD once it has been read. The xml:lang argument is not kept.
 */
public class ParserContext
{
	private final NameTableBase nameTable;
	private final NamespaceManager namespaceManager;
	private final int xmlSpace;
	private ContentModelRoot dtd;

	public ParserContext(NameTableBase nameTable, NamespaceManager namespaceManager, String xmlLang, int xmlSpace)
	{
		this.nameTable = nameTable;
		this.namespaceManager = namespaceManager;
		this.xmlSpace = xmlSpace;
	}

	public NameTableBase getNameTable() {
		return nameTable;
	}

	public NamespaceManager getNamespaceManager() {
		return namespaceManager;
	}

	public int getXmlSpace() {
		return xmlSpace;
	}

	public ContentModelRoot getDtd() {
		return dtd;
	}

	/**
	 * Replaces any earlier DTD, so the latest DOCTYPE read wins.
	 */
	public void setDtd(ContentModelRoot dtd) {
		this.dtd = dtd;
	}
}
