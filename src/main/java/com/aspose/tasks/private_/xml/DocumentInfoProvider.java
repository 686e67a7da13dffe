/*
 * Gives access to a reader's ParserContext, which EntityExpandingNavigator reuses when wrapping
 * it.
 */
package com.aspose.tasks.private_.xml;

interface DocumentInfoProvider
{
	ParserContext getInfo();
}
