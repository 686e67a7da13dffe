/*
 * Wraps a StreamWriter in an XMLStreamWriter made by the default XMLOutputFactory and hands that
 * writer to callers that emit XML.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.io.StreamWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes XML to a StreamWriter through the JDK's XMLStreamWriter.
 */
public class XmlWriter
{
	private final XMLStreamWriter xml;

	public XmlWriter(StreamWriter writer)
	{
		try {
			this.xml = XMLOutputFactory.newInstance().createXMLStreamWriter(writer);
		}
		catch (XMLStreamException e) {
			// The checked XMLStreamException is rethrown unchecked, so a failed setup ends
			// construction instead of leaving the final field unassigned.
			throw new IllegalStateException(e);
		}
	}

	public XMLStreamWriter getXmlStreamWriter() {
		return xml;
	}
}
