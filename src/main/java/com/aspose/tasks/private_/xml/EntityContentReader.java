/*
 * Parses the DOCTYPE text, the wrapper tags and the replacement text as one string in fragment
 * mode. Fragment mode passes over the DTD event and the wrapper's tags, and it leaves the shared
 * context's DTD in place.
 */
package com.aspose.tasks.private_.xml;

import java.io.StringReader;

/**
 * Reads an entity's replacement text as XML content. The text is parsed inside a wrapper element
 * after the DTD, so references to other entities of the DTD stay resolvable; the wrapper itself
 * is not reported.
 */
class EntityContentReader extends XmlTextReader
{
	EntityContentReader(Declaration entity, ParserContext context)
	{
		super(new StringReader(entity.getRoot().getDocumentType() + "<entity>" + entity.getValue() + "</entity>"), context, true);
	}
}
