/*
 * Holds an entity's replacement text and its DTD. root stays null until setRoot is called, and
 * EntityContentReader needs it set because it reads the DOCTYPE through it.
 */
package com.aspose.tasks.private_.xml;

/**
 * An entity declared in a DTD: its replacement text, and the DTD it belongs to.
 */
class Declaration
{
	private final String value;
	private ContentModelRoot root;

	Declaration(String value)
	{
		this.value = value;
	}

	String getValue() {
		return value;
	}

	ContentModelRoot getRoot() {
		return root;
	}

	void setRoot(ContentModelRoot root) {
		this.root = root;
	}
}
