/*
 * An immutable holder of one attribute. XmlTextReader fills it with name-table strings, where name
 * is prefix:localName, or localName alone when the prefix is empty.
 */
package com.aspose.tasks.private_.xml;

/**
 * One attribute of an element: its name parts and value.
 */
class AttributeItem
{
	final String name;
	final String localName;
	final String prefix;
	final String namespaceUri;
	final String value;

	AttributeItem(String name, String localName, String prefix, String namespaceUri, String value)
	{
		this.name = name;
		this.localName = localName;
		this.prefix = prefix;
		this.namespaceUri = namespaceUri;
		this.value = value;
	}
}
