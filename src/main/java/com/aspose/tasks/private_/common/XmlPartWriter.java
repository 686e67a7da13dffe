/*
 * Forwards each call straight to an XMLStreamWriter and turns its checked errors into unchecked
 * ones. Calls must follow XML order: attributes come right after their startElement, and
 * endDocument comes last, since only it calls flush.
 */
package com.aspose.tasks.private_.common;

import com.aspose.tasks.private_.encoding.Encoding;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.support.TextReaderFactory;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the XML of one package part in UTF-8 through the JDK's XMLStreamWriter. Names are written
 * as given, so "xmlns", "xmlns:p" and "p:name" give namespace declarations and prefixed names.
 */
public class XmlPartWriter
{
	/**
	 * A Runnable that may throw XMLStreamException, so each writer call can be passed to run as a
	 * lambda.
	 */
	private interface XmlStep
	{
		void run() throws XMLStreamException;
	}

	private final XMLStreamWriter xml;
	private final boolean declaration;

	/** declaration: whether startDocument writes the XML declaration first. */
	public XmlPartWriter(Stream stream, boolean declaration)
	{
		this.xml = TextReaderFactory.createXmlWriter(stream, Encoding.getUtf8EncodingNoBom()).getXmlStreamWriter();
		this.declaration = declaration;
	}

	public void startDocument(String rootElement)
	{
		// With declaration false, output starts at the root element with no XML declaration.
		if (declaration)
			run(() -> xml.writeStartDocument("UTF-8", "1.0"));
		startElement(rootElement);
	}

	public void startElement(String name)
	{
		run(() -> xml.writeStartElement(name));
	}

	public void writeAttribute(String name, String value)
	{
		run(() -> xml.writeAttribute(name, value));
	}

	public void writeText(String text)
	{
		run(() -> xml.writeCharacters(text));
	}

	public void endElement()
	{
		run(xml::writeEndElement);
	}

	/** Closes every element still open. */
	public void endDocument()
	{
		run(xml::writeEndDocument);
		// Flushes so buffered output reaches the stream; neither the writer nor the stream is
		// closed here.
		run(xml::flush);
	}

	private static void run(XmlStep step)
	{
		try {
			step.run();
		} catch (XMLStreamException e) {
			throw new IllegalStateException(e);
		}
	}
}
