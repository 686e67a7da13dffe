package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.Exceptions.XmlException;
import com.aspose.tasks.private_.ms.System.StringHelper;

/**
 * Wraps a reader, and under entity handling 1 (expand entities) reads an entity reference's replacement
 * text through a nested navigator. That text is presented in place of the reference.
 */
class EntityExpandingNavigator extends XmlReaderBase implements DocumentInfoProvider, PositionInfo, NamespaceResolver
{
	private EntityExpandingNavigator nested;
	private XmlReaderBase inner;
	private ParserContext info;
	private SchemaInfo schema;
	private int entityHandling;
	private boolean entityInsideAttribute;
	private boolean insideAttribute;
	private boolean pendingEntity;
	
	public EntityExpandingNavigator(final XmlReaderBase inner)
	{
		this.inner = inner;
		// Reuses the inner reader's parser context when it offers one; otherwise builds a fresh
		// one on the inner name table.
		final DocumentInfoProvider dip = (inner instanceof DocumentInfoProvider) ? (DocumentInfoProvider) inner : null;
		if (dip != null) {
			this.info = dip.getInfo();
		}
		else {
			this.info = new ParserContext(inner.getNameTable(), new NamespaceManager(inner.getNameTable()), null, 0);
		}
	}
	
	/**
	 * Used only for nested readers. info is left unset here and filled by copyFrom right after
	 * construction. The flag passed in is the outer navigator's insideAttribute state.
	 */
	private EntityExpandingNavigator(final XmlReaderBase inner, final boolean entityInsideAttribute)
	{
		this.inner = inner;
		this.entityInsideAttribute = entityInsideAttribute;
	}
	
	private XmlReaderBase activeNode() {
		// While the nested reader's read state is 0 it has not started, so the inner reader's
		// current node is still the one reported.
		return (this.nested != null && this.nested.getReadState() != 0) ? this.nested : this.inner;
	}
	
	@Override
	public int getAttributeCount() {
		return this.activeNode().getAttributeCount();
	}
	
	@Override
	public String getBaseUri() {
		return this.activeNode().getBaseUri();
	}
	
	@Override
	public boolean canResolveEntity() {
		return true;
	}
	
	@Override
	public int getNodeDepth() {
		// Inside entity content, depth is the inner depth plus one for the reference level plus
		// the nested depth. For example, inner 2 and nested 0 give 3.
		if (this.nested == null || this.nested.getReadState() != 1) {
			return this.inner.getNodeDepth();
		}
		return this.inner.getNodeDepth() + this.nested.getNodeDepth() + 1;
	}
	
	@Override
	public boolean isEof() {
		return this.inner.isEof();
	}
	
	@Override
	public boolean hasValue() {
		return this.activeNode().hasValue();
	}
	
	@Override
	public boolean isEmptyElement() {
		return this.activeNode().isEmptyElement();
	}
	
	@Override
	public String getLocalName() {
		return this.activeNode().getLocalName();
	}
	
	@Override
	public String getName() {
		return this.activeNode().getName();
	}
	
	@Override
	public String getNamespaceUri() {
		return this.activeNode().getNamespaceUri();
	}
	
	@Override
	public NameTableBase getNameTable() {
		return this.activeNode().getNameTable();
	}
	
	@Override
	public int getNodeType() {
		if (this.nested != null) {
			if (this.nested.getReadState() == 0) {
				return this.inner.getNodeType();
			}
			// Unlike activeNode, this reports type 16 once the nested reader is at end of file.
			return this.nested.isEof() ? 16 : this.nested.getNodeType();
		}
		else {
			return this.inner.getNodeType();
		}
	}
	
	@Override
	public ParserContext getInfo() {
		return this.info;
	}
	
	@Override
	public String getPrefix() {
		return this.activeNode().getPrefix();
	}
	
	@Override
	public int getReadState() {
		// Any existing nested reader makes this report read state 1, whatever the inner state is.
		return (this.nested != null) ? 1 : this.inner.getReadState();
	}
	
	@Override
	public String getValue() {
		return this.activeNode().getValue();
	}
	
	@Override
	public int getXmlSpace() {
		return this.activeNode().getXmlSpace();
	}
	
	private void copyFrom(final EntityExpandingNavigator other) {
		this.info = other.info;
		this.schema = other.schema;
		this.entityHandling = other.entityHandling;
	}
	
	public int getEntityHandling() {
		return this.entityHandling;
	}
	
	public void setEntityHandling(final int value) {
		// Propagated down so the entity-handling checks in read and in nested readers agree.
		if (this.nested != null) {
			this.nested.setEntityHandling(value);
		}
		this.entityHandling = value;
	}
	
	@Override
	public int getLineNumber() {
		// Position comes from the active reader and is 0 when that reader carries no position
		// info.
		final XmlReaderBase nav = this.activeNode();
		PositionInfo pi;
		if (nav instanceof PositionInfo) {
			pi = (PositionInfo)nav;
		} 
		else {
			pi = null;
		}
		return (pi == null) ? 0 : pi.getLineNumber();
	}
	
	@Override
	public int getLinePosition() {
		final XmlReaderBase nav = this.activeNode();
		PositionInfo pi;
		if (nav instanceof PositionInfo) {
			pi = (PositionInfo)nav;
		} 
		else {
			pi = null;
		}
		return (pi == null) ? 0 : pi.getLinePosition();
	}
	
	@Override
	public void close() {
		// Nested content is closed before the inner reader it came from.
		if (this.nested != null) {
			this.nested.close();
		}
		this.inner.close();
	}
	
	@Override
	public String getAttribute(final String name) {
		return this.activeNode().getAttribute(name);
	}

	@Override
	public String getAttributeNs(final String name, final String namespaceURI) {
		return this.activeNode().getAttributeNs(name, namespaceURI);
	}
	
	@Override
	public String resolveNamespace(final String prefix) {
		return this.activeNode().resolveNamespace(prefix);
	}

	@Override
	public void moveToAttributeAt(final int index) {
		// For entity content inside an attribute, attribute moves address the inner reader, so the nested
		// entity reader is discarded first.
		if (this.nested != null && this.entityInsideAttribute) {
			this.nested.close();
			this.nested = null;
		}
		this.activeNode().moveToAttributeAt(index);
		this.insideAttribute = true;
	}

	@Override
	public boolean moveToAttribute(final String name) {
		// Entity content outside an attribute takes the attribute moves. Inside one, nested
		// is dropped only after the inner move succeeds, so a failed move keeps the entity
		// content.
		if (this.nested != null && !this.entityInsideAttribute) {
			return this.nested.moveToAttribute(name);
		}
		if (!this.inner.moveToAttribute(name)) {
			return false;
		}
		if (this.nested != null && this.entityInsideAttribute) {
			this.nested.close();
			this.nested = null;
		}
		// insideAttribute marks that the navigator sits on an attribute. expandEntity hands it to the next
		// nested reader.
		return this.insideAttribute = true;
	}
	
	@Override
	public boolean moveToAttributeNs(final String localName, final String namespaceURI) {
		if (this.nested != null && !this.entityInsideAttribute) {
			return this.nested.moveToAttributeNs(localName, namespaceURI);
		}
		if (!this.inner.moveToAttributeNs(localName, namespaceURI)) {
			return false;
		}
		if (this.nested != null && this.entityInsideAttribute) {
			this.nested.close();
			this.nested = null;
		}
		return this.insideAttribute = true;
	}
	
	@Override
	public boolean moveToElement() {
		// Unlike the attribute moves, nested is discarded before knowing whether the move
		// succeeds. insideAttribute is cleared only on success.
		if (this.nested != null && this.entityInsideAttribute) {
			this.nested.close();
			this.nested = null;
		}
		if (!this.activeNode().moveToElement()) {
			return false;
		}
		this.insideAttribute = false;
		return true;
	}
	
	@Override
	public boolean moveToFirstAttribute() {
		if (this.nested != null && !this.entityInsideAttribute) {
			return this.nested.moveToFirstAttribute();
		}
		if (!this.inner.moveToFirstAttribute()) {
			return false;
		}
		if (this.nested != null && this.entityInsideAttribute) {
			this.nested.close();
			this.nested = null;
		}
		return this.insideAttribute = true;
	}
	
	@Override
	public boolean moveToNextAttribute() {
		if (this.nested != null && !this.entityInsideAttribute) {
			return this.nested.moveToNextAttribute();
		}
		if (!this.inner.moveToNextAttribute()) {
			return false;
		}
		if (this.nested != null && this.entityInsideAttribute) {
			this.nested.close();
			this.nested = null;
		}
		return this.insideAttribute = true;
	}
	
	@Override
	public boolean read() {
		if (this.pendingEntity) {
			this.expandEntity();
			this.pendingEntity = false;
		}
		this.insideAttribute = false;
		// A nested reader is dropped before reading when it holds attribute content or when it is
		// exhausted, so reading continues from inner.
		if (this.nested != null && (this.entityInsideAttribute || this.nested.isEof())) {
			this.nested.close();
			this.nested = null;
		}
		if (this.nested == null) {
			if (!this.inner.read()) {
				return false;
			}
			// node type 5 is an entity reference
			if (this.getEntityHandling() == 1 && this.inner.getNodeType() == 5) {
				// The reference is expanded at once and the read repeated, so the caller lands on
				// the first node of the replacement text rather than on the reference.
				this.resolveEntity();
				return this.read();
			}
			return true;
		}
		else {
			if (this.nested.read()) {
				return true;
			}
			// Under entity handling 1, exhausted entity content is closed and reading resumes in the inner
			// reader. Otherwise true is returned with nested still in place.
			if (this.getEntityHandling() == 1) {
				this.nested.close();
				this.nested = null;
				return this.read();
			}
			return true;
		}
	}
	
	@Override
	public boolean readAttributeValue() {
		// Inside an attribute, each call steps the entity content once until it reaches end of file.
		// After that the nested reader is closed and the active node reads normally.
		if (this.nested != null && this.entityInsideAttribute) {
			if (!this.nested.isEof()) {
				this.nested.read();
				return true;
			}
			this.nested.close();
			this.nested = null;
		}
		return this.activeNode().readAttributeValue();
	}
	
	@Override
	public String readString() {
		return super.readString();
	}
	
	@Override
	public void resolveEntity() {
		this.expandEntity();
	}
	
	/**
	 * With a nested reader present, resolution is delegated down so references inside entity text
	 * expand at the innermost level. Otherwise the inner node must be an entity reference declared
	 * in the DTD. The new nested reader then inherits info, schema and entity handling through copyFrom.
	 */
	private void expandEntity() {
		if (this.nested != null) {
			this.nested.resolveEntity();
		}
		else {
			if (this.inner.getNodeType() != 5) {
				throw new InvalidOperationException("The current node is not an Entity Reference");
			}
			if (this.getInfo().getDtd() == null) {
				throw new XmlException(this, this.getBaseUri(), StringHelper.format("Cannot resolve entity without DTD: '{0}'", new Object[]{this.inner.getName()}));
			}
			final EntityContentReader entity = this.getInfo().getDtd().getEntityReader(this.inner.getName(), this.getInfo());
			if (entity == null) {
				throw new XmlException(this, this.getBaseUri(), StringHelper.format("Reference to undeclared entity '{0}'.", new Object[]{this.inner.getName()}));
			}
			(this.nested = new EntityExpandingNavigator(entity, this.insideAttribute)).copyFrom(this);
		}
	}
	
	@Override
	public void skip() {
		super.skip();
	}
	
	@Override
	public boolean hasLineInfo() {
		final XmlReaderBase nav = this.activeNode();
		PositionInfo pi;
		if (nav instanceof PositionInfo) {
			pi = (PositionInfo)nav;
		} 
		else {
			pi = null;
		}
		return pi != null && pi.hasLineInfo();
	}
}
