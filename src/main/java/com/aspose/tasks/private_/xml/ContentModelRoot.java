/*
 * Owns the two terminal models that every ContentModel of this DTD compares against by reference.
 * It keeps the DOCTYPE text that entity readers parse again, and it hands out readers for declared
 * entities.
 */
package com.aspose.tasks.private_.xml;

/**
 * A document's DTD: its document type declaration, its entities (the first declaration of a name
 * is binding) and the shared empty and invalid content models.
 */
public class ContentModelRoot
{
	private final String documentType;
	private final DeclarationCache entities = new DeclarationCache(this);
	private final ContentModel empty = new ContentModel.Terminal(this, true);
	private final ContentModel invalid = new ContentModel.Terminal(this, false);

	/** documentType: the whole {@code <!DOCTYPE ...>} text. */
	ContentModelRoot(String documentType)
	{
		this.documentType = documentType;
	}

	String getDocumentType() {
		return documentType;
	}

	void addEntity(String name, String replacementText) {
		entities.register(name, new Declaration(replacementText));
	}

	ContentModel getEmpty() {
		return empty;
	}

	ContentModel getInvalid() {
		return invalid;
	}

	/** A reader of the named entity's replacement text, or null when the DTD does not declare it. */
	EntityContentReader getEntityReader(String name, ParserContext context) {
		Declaration entity = entities.lookup(name);
		// An undeclared name gives null rather than an exception; each call builds a new reader
		// that shares the given context.
		return entity == null ? null : new EntityContentReader(entity, context);
	}
}
