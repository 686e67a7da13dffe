/*
 * Turns StAX events into a pull model with one current node. read() takes the next event, or an
 * event already fetched by a look-ahead, fills the node fields and keeps the shared context's
 * namespace scopes in step with element starts and ends. Attributes are copied into a list when an
 * element is read and last only until the next read. The attribute cursor overlays the node
 * fields, so every getter first checks whether it is on an attribute or on an attribute's value.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.Exceptions.XmlException;
import com.aspose.tasks.private_.encoding.Encoding;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.io.TextReader;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.EntityDeclaration;

/**
 * Reads XML text, DTD included, over javax.xml.stream. Entity references stay nodes of type 5
 * (EntityExpandingNavigator expands them); the DTD's entity declarations go to the parser
 * context. Adjacent text and CDATA make one text node (type 3, or 13 when it is all whitespace);
 * the empty form of an element is reported for an element with no content at all.
 */
public class XmlTextReader extends XmlReaderBase implements DocumentInfoProvider, PositionInfo
{
	/**
	 * Closed together with source, because closing a StAX reader does not close its input.
	 */
	private final Reader text;
	private final XMLStreamReader source;
	private final ParserContext context;
	private final boolean fragment;
	/**
	 * 0 before the first read, 1 while reading, 2 after a parse error, 3 at the end and 4 after
	 * close; read() does nothing once the state is above 1.
	 */
	private int readState;
	/**
	 * True when source already sits on an event fetched by a look-ahead but not yet reported;
	 * read() then takes that event instead of advancing.
	 */
	private boolean pending;
	/**
	 * The scope of an element that has just ended is popped at the start of the following read, so
	 * its bindings still resolve while the reader sits on its end.
	 */
	private boolean popScope;
	/**
	 * The depth that the next start element will get. It starts at -1 in fragment mode, so the
	 * wrapper's start lifts it to 0 without being reported.
	 */
	private int childDepth;
	private int nodeType;
	private String localName = "";
	private String prefix = "";
	private String namespaceUri = "";
	private String value = "";
	private int depth;
	private boolean emptyElement;
	private final List<AttributeItem> attributes = new ArrayList<AttributeItem>();
	private int attributeIndex = -1;
	private boolean onAttributeValue;
	private int lineNumber;
	private int linePosition;

	/** Reads a UTF-8 stream; a byte order mark at its start is skipped. */
	public XmlTextReader(Stream stream)
	{
		this(skipByteOrderMark(new TextStreamReader(stream, Encoding.getUtf8Encoding())), null, false);
	}

	private static TextReader skipByteOrderMark(TextReader text) {
		// Only a leading U+FEFF character is dropped; any other first character stays unread.
		if (text.peek() == 0xFEFF) {
			text.read();
		}
		return text;
	}

	/**
	 * fragment: the text is one wrapper element whose content alone is reported; the context then
	 * comes from the document the text belongs to.
	 */
	XmlTextReader(Reader text, ParserContext context, boolean fragment)
	{
		NameTable nameTable = new NameTable();
		this.text = text;
		// With no context, a new name table and namespace manager are built, and xml:space is 0.
		this.context = context != null ? context : new ParserContext(nameTable, new NamespaceManager(nameTable), null, 0);
		this.fragment = fragment;
		this.childDepth = fragment ? -1 : 0;
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// Entity references arrive as ENTITY_REFERENCE events instead of being expanded, and
		// external entities are not fetched.
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		try {
			this.source = factory.createXMLStreamReader(text);
		}
		catch (XMLStreamException e) {
			throw error(e);
		}
	}

	@Override
	public ParserContext getInfo() {
		return context;
	}

	@Override
	public boolean read() {
		if (readState > 1) {
			return false;
		}
		readState = 1;
		// Leaving any attribute and clearing the list first keeps the previous element's
		// attributes from showing on the new node.
		moveToElement();
		attributes.clear();
		if (popScope) {
			context.getNamespaceManager().popScope();
			popScope = false;
		}
		while (true) {
			int event = pending ? source.getEventType() : next();
			pending = false;
			Location location = source.getLocation();
			lineNumber = location.getLineNumber();
			linePosition = location.getColumnNumber();
			// The fields are blanked on every pass, so a node type that sets no name or value
			// reports empty strings.
			localName = prefix = namespaceUri = value = "";
			emptyElement = false;
			depth = childDepth;
			switch (event) {
				case XMLStreamConstants.START_ELEMENT:
					// The depth reported is childDepth before the increment: in <a><b/>t</a>, a
					// has depth 0, b and t have depth 1, and a's end has depth 0. A negative value
					// arises only for the fragment wrapper, which is skipped.
					if (childDepth++ < 0) {
						continue;
					}
					startElement();
					return true;
				case XMLStreamConstants.END_ELEMENT:
					// An end that takes childDepth below 0 is the fragment wrapper's close tag,
					// and it ends the reader.
					depth = --childDepth;
					if (depth < 0) {
						return end();
					}
					setName(15);
					popScope = true;
					return true;
				case XMLStreamConstants.CHARACTERS:
				case XMLStreamConstants.CDATA:
				case XMLStreamConstants.SPACE:
					readText();
					return true;
				case XMLStreamConstants.COMMENT:
					nodeType = 8;
					value = source.getText();
					return true;
				case XMLStreamConstants.PROCESSING_INSTRUCTION:
					nodeType = 7;
					localName = context.getNameTable().add(source.getPITarget());
					value = source.getPIData();
					return true;
				case XMLStreamConstants.ENTITY_REFERENCE:
					nodeType = 5;
					localName = context.getNameTable().add(source.getLocalName());
					return true;
				case XMLStreamConstants.DTD:
					// In fragment mode the DOCTYPE is passed over, which keeps the DTD already in
					// the context.
					if (fragment) {
						continue;
					}
					documentType();
					return true;
				case XMLStreamConstants.END_DOCUMENT:
					return end();
				default:
					continue;
			}
		}
	}

	private int next() {
		try {
			return source.next();
		}
		catch (XMLStreamException e) {
			throw error(e);
		}
	}

	/** Joins the text, CDATA and whitespace events that follow one another into one node. */
	private void readText() {
		StringBuilder text = new StringBuilder(source.getText());
		int event;
		while ((event = next()) == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA || event == XMLStreamConstants.SPACE) {
			text.append(source.getText());
		}
		// The first non-text event is left current and marked pending, so read() reports it next.
		pending = true;
		value = text.toString();
		// An empty string, or one made only of spaces, tabs, CRs and LFs, gives 13: two spaces and
		// a newline give 13, while " x " gives 3. CDATA is merged into text, so type 4 is never
		// produced here.
		nodeType = value.matches("[ \\t\\r\\n]*") ? 13 : 3;
	}

	private boolean end() {
		readState = 3;
		nodeType = 0;
		depth = 0;
		return false;
	}

	/** Takes the element's name and attributes, then looks one event ahead for its end. */
	private void startElement() {
		// The name, the namespaces and the attributes must all be taken before the look-ahead
		// below, because next() moves source off the start element.
		setName(1);
		NamespaceManager namespaces = context.getNamespaceManager();
		namespaces.pushScope();
		for (int i = 0; i < source.getNamespaceCount(); i++) {
			String declared = text(source.getNamespacePrefix(i));
			String uri = text(source.getNamespaceURI(i));
			namespaces.addNamespace(declared, uri);
			// Each declaration is also reported as an attribute in the xmlns namespace: xmlns="u"
			// becomes the name xmlns with an empty prefix, and xmlns:p="u" becomes the name
			// xmlns:p with local name p and prefix xmlns.
			addAttribute(declared.length() == 0 ? "" : "xmlns", declared.length() == 0 ? "xmlns" : declared, "http://www.w3.org/2000/xmlns/", uri);
		}
		for (int i = 0; i < source.getAttributeCount(); i++) {
			addAttribute(text(source.getAttributePrefix(i)), source.getAttributeLocalName(i), text(source.getAttributeNamespace(i)), source.getAttributeValue(i));
		}
		// When the next event closes the element, as for both <a/> and <a></a>, that end is
		// consumed and never reported; childDepth is undone, and the scope pushed above is popped
		// at the next read. Otherwise the fetched event is left pending.
		emptyElement = next() == XMLStreamConstants.END_ELEMENT;
		pending = !emptyElement;
		popScope = emptyElement;
		if (emptyElement) {
			childDepth--;
		}
	}

	private void addAttribute(String attributePrefix, String attributeLocalName, String uri, String attributeValue) {
		NameTableBase names = context.getNameTable();
		// The prefix x and the local name id give x:id; an empty prefix gives the local name
		// alone.
		String name = attributePrefix.length() == 0 ? attributeLocalName : attributePrefix + ":" + attributeLocalName;
		attributes.add(new AttributeItem(names.add(name), names.add(attributeLocalName), names.add(attributePrefix), names.add(uri), attributeValue));
	}

	private void setName(int type) {
		NameTableBase names = context.getNameTable();
		nodeType = type;
		localName = names.add(source.getLocalName());
		// A null prefix or namespace from StAX becomes "" before interning.
		prefix = names.add(text(source.getPrefix()));
		namespaceUri = names.add(text(source.getNamespaceURI()));
	}

	/** Reads the document type: its name, its internal subset as value, and its entities. */
	private void documentType() {
		String declaration = source.getText();
		nodeType = 10;
		// The name is the first token after <!DOCTYPE, cut at whitespace, '[' or '>'. For
		// <!DOCTYPE root [<!ENTITY e 'v'>]>, the name is root and the value below is <!ENTITY e
		// 'v'>; with no bracketed subset, the value is "".
		localName = context.getNameTable().add(declaration.substring("<!DOCTYPE".length()).trim().split("[\\s\\[>]")[0]);
		int open = declaration.indexOf('[');
		int close = declaration.lastIndexOf(']');
		value = open >= 0 && close > open ? declaration.substring(open + 1, close) : "";
		ContentModelRoot dtd = new ContentModelRoot(declaration);
		// The StAX entities property lists the DTD's entity declarations; external entities have
		// no replacement text and are left out.
		Object entities = source.getProperty("javax.xml.stream.entities");
		if (entities instanceof List) {
			for (Object entity : (List<?>) entities) {
				EntityDeclaration declared = (EntityDeclaration) entity;
				if (declared.getReplacementText() != null) {
					dtd.addEntity(declared.getName(), declared.getReplacementText());
				}
			}
		}
		context.setDtd(dtd);
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	private XmlException error(XMLStreamException e) {
		readState = 2;
		// State 2 makes every later read() return false.
		return new XmlException(this, getBaseUri(), e.getMessage());
	}

	private AttributeItem attribute() {
		return attributeIndex < 0 ? null : attributes.get(attributeIndex);
	}

	@Override
	public int getAttributeCount() {
		return attributes.size();
	}

	@Override
	public String getBaseUri() {
		return "";
	}

	@Override
	public int getNodeDepth() {
		// An attribute counts one level below its element and the attribute's value two, so for an
		// element at depth 1 they report 2 and 3.
		return depth + (attributeIndex < 0 ? 0 : onAttributeValue ? 2 : 1);
	}

	@Override
	public boolean isEof() {
		return readState == 3;
	}

	@Override
	public boolean hasValue() {
		switch (getNodeType()) {
			case 2: case 3: case 4: case 7: case 8: case 10: case 13: case 14:
				return true;
			default:
				return false;
		}
	}

	@Override
	public boolean isEmptyElement() {
		// False whenever the cursor is on an attribute, even one of an empty element.
		return attributeIndex < 0 && emptyElement;
	}

	@Override
	public String getLocalName() {
		return onAttributeValue ? "" : attributeIndex >= 0 ? attribute().localName : localName;
	}

	@Override
	public String getName() {
		return onAttributeValue ? "" : attributeIndex >= 0 ? attribute().name : prefix.length() == 0 ? localName : prefix + ":" + localName;
	}

	@Override
	public String getNamespaceUri() {
		return onAttributeValue ? "" : attributeIndex >= 0 ? attribute().namespaceUri : namespaceUri;
	}

	@Override
	public NameTableBase getNameTable() {
		return context.getNameTable();
	}

	@Override
	public int getNodeType() {
		return onAttributeValue ? 3 : attributeIndex >= 0 ? 2 : nodeType;
	}

	@Override
	public String getPrefix() {
		return onAttributeValue ? "" : attributeIndex >= 0 ? attribute().prefix : prefix;
	}

	@Override
	public int getReadState() {
		return readState;
	}

	@Override
	public String getValue() {
		// No onAttributeValue check is needed, because both on an attribute and on its value this
		// returns the attribute's value.
		return attributeIndex >= 0 ? attribute().value : value;
	}

	@Override
	public int getXmlSpace() {
		return context.getXmlSpace();
	}

	@Override
	public void close() {
		// State 4 is set before closing, so read() returns false even if closing fails; either
		// kind of failure is wrapped in IllegalStateException.
		readState = 4;
		try {
			source.close();
			text.close();
		}
		catch (XMLStreamException | java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getAttribute(String name) {
		for (AttributeItem item : attributes) {
			// Matches the qualified name by equals; the first match wins, and null means there is
			// no match.
			if (item.name.equals(name)) {
				return item.value;
			}
		}
		return null;
	}

	@Override
	public String getAttributeNs(String name, String namespaceUri) {
		for (AttributeItem item : attributes) {
			// A null namespaceUri is compared as "", so it matches attributes that have no
			// namespace.
			if (item.localName.equals(name) && item.namespaceUri.equals(text(namespaceUri))) {
				return item.value;
			}
		}
		return null;
	}

	@Override
	public String resolveNamespace(String prefix) {
		return context.getNamespaceManager().lookupNamespace(prefix);
	}

	@Override
	public void moveToAttributeAt(int index) {
		if (index < 0 || index >= attributes.size()) {
			// An out-of-range index throws and leaves the cursor where it was.
			throw new ArgumentOutOfRangeException("i");
		}
		attributeIndex = index;
		onAttributeValue = false;
	}

	@Override
	public boolean moveToAttribute(String name) {
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).name.equals(name)) {
				moveToAttributeAt(i);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean moveToAttributeNs(String name, String namespaceUri) {
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).localName.equals(name) && attributes.get(i).namespaceUri.equals(text(namespaceUri))) {
				moveToAttributeAt(i);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean moveToElement() {
		if (attributeIndex < 0) {
			return false;
		}
		attributeIndex = -1;
		onAttributeValue = false;
		return true;
	}

	@Override
	public boolean moveToFirstAttribute() {
		return moveToNextAttribute(0);
	}

	@Override
	public boolean moveToNextAttribute() {
		// On the element, attributeIndex is -1, so this moves to attribute 0 just as
		// moveToFirstAttribute does; past the last attribute it returns false without moving.
		return moveToNextAttribute(attributeIndex + 1);
	}

	private boolean moveToNextAttribute(int index) {
		if (index >= attributes.size()) {
			return false;
		}
		moveToAttributeAt(index);
		return true;
	}

	/** On an attribute, steps once onto its value as a text node. */
	@Override
	public boolean readAttributeValue() {
		// Takes only one step: a second call on the same attribute returns false.
		if (attributeIndex < 0 || onAttributeValue) {
			return false;
		}
		onAttributeValue = true;
		return true;
	}

	/** This reader leaves entity references as they are; EntityExpandingNavigator expands them. */
	@Override
	public void resolveEntity() {
		throw new InvalidOperationException("XmlTextReader cannot resolve external entities.");
	}

	@Override
	public int getLineNumber() {
		// Line and column come from source's location at the time the event is taken, before any
		// look-ahead, so a joined text node reports the position of its first event.
		return lineNumber;
	}

	@Override
	public int getLinePosition() {
		return linePosition;
	}

	@Override
	public boolean hasLineInfo() {
		return true;
	}
}
