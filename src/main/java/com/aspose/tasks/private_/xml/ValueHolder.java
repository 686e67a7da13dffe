/*
 * Reads and replaces a NodeValue held by the implementing object.
 */
package com.aspose.tasks.private_.xml;

interface ValueHolder
{
	NodeValue getValue();
	
	void setValue(final NodeValue value);
}
