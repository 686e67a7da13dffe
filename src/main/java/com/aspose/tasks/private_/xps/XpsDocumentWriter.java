/*
 * Assembles an XPS package part by part into an OpcPackage. The constructor opens the fixed
 * document XML with an empty print ticket; each page then needs writePage, an optional
 * writePrintTicket and drawing through getPageWriter, then endPage. save runs once at the end,
 * closing the fixed document, adding the sequence, core properties and optional structure parts,
 * and finally writing content types and the package. The shared XpsContext carries fonts,
 * resources, the current page and document properties across these calls.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.collections.MapEntry;
import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.common.XmlPartWriter;
import com.aspose.tasks.private_.truetype.CharToGlyphMap;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.ms.System.IntegerFormatter;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.opc.ContentTypesWriter;
import com.aspose.tasks.private_.opc.CorePropertiesWriter;
import com.aspose.tasks.private_.opc.OpcPackage;
import com.aspose.tasks.private_.opc.PackagePart;
import com.aspose.tasks.private_.opc.PackageWriter;

public class XpsDocumentWriter
{
	/**
	 * One-based number of the page being written; it names the page and ticket parts and advances
	 * only in endPage.
	 */
	private int pageNumber = 1;
	private final OpcPackage opcPackage;
	private XmlPartWriter xmlWriter;
	private XpsPageWriter pageWriter;
	private XpsContext context;
	private final ArrayList linkTargets = new ArrayList();
	private final ArrayList pageResources = new ArrayList();
	/**
	 * Maps a width-by-height key to the ticket part already written for that size.
	 */
	private final Hashtable ticketCache = new Hashtable();
	/**
	 * Set from the ticket written for page 1 and used as the size of the job ticket in save.
	 */
	private SizeF defaultPageSize = SizeF.empty.copy();
	private int entryCount = 0;
	private ArrayList outlineEntries = new ArrayList();
	
	public XpsDocumentWriter(final OpcPackage opcPkg)
	{
		opcPackage = opcPkg;
		
		initDocument(); // creates the fixed document part
	}
	
	public void save() //save that document
	{
		// The fonts in use are only known once all pages are written, so restricted fonts are marked here
		
		PackagePart documentPart = opcPackage.getParts().get("/Documents/1/FixedDocument.fdoc");
		
		for (MapEntry objEntry : (Iterable<MapEntry>) context.getFonts())
		{
			CharToGlyphMap entryFont = (CharToGlyphMap) objEntry.getValue();
			if (entryFont.getFont().isRestricted()) //restrict only the fonts that should be restricted
			{
				// Each restricted font gets a restricted-font relationship from the fixed
				// document, with its font table key as the target.
				documentPart.getRelationships().add("http://schemas.microsoft.com/xps/2005/06/restricted-font", (String) objEntry.getKey(), false);
			}
		}
		
		// Closes the FixedDocument root, so no PageContent can be added after this point.
		xmlWriter.endDocument();
		
		writeSequence();
		writeCoreProperties();
		writeStructure();
		
		// Disposed only after writeCoreProperties, which still reads document properties from the
		// context.
		context.dispose(); // dispose items if any
		
		// Written after every part is added so the content types cover all of them; the package
		// itself is serialized last.
		ContentTypesWriter.write(opcPackage, false);
		
		PackageWriter.write(opcPackage, false);
	}
	
	public void writePage(float width, float height) // begins a new page with a specific width and height
	{
		// PageContent stays open until endPage so link targets can nest inside it.
		xmlWriter.startElement("PageContent");
		xmlWriter.writeAttribute("Source", StringHelper.format("Pages/{0}.fpage", pageNumber));
		
		context.beginPage(pageNumber);
		
		pageWriter = new XpsPageWriter(context, new XmlPartWriter(context.getCurrentPage().getStream(), true), true);
		pageWriter.beginPage(pageNumber, width, height);
	}
	
	public void endPage() // ends the current page
	{
		// Link targets collected for this page become children of its PageContent and are then
		// cleared for the next page.
		if (linkTargets != null && linkTargets.size() > 0)
		{
			xmlWriter.startElement("PageContent.LinkTargets");
			
			for (String linkTarget : (Iterable<String>) linkTargets)
			{
				xmlWriter.startElement("LinkTarget");
				xmlWriter.writeAttribute("Name", linkTarget);
				xmlWriter.endElement();
			}
			
			linkTargets.clear();
			
			xmlWriter.endElement();
		}
		
		// Closes this page's PageContent in the fixed document before the page part itself is
		// finished.
		xmlWriter.endElement();
		
		pageWriter.endPage();
		
		pageNumber++;
	}
	
	public void writePrintTicket(SizeF dim) //adds a PrintTicket to our document. First checks that the same ticket isn't already in our collection
	{
		// Page 1's size becomes the document default, because pageNumber stays 1 until the first
		// endPage.
		if (pageNumber == 1)
		{
			dim.copyTo(defaultPageSize);
		}
		
		// Pages with the same width and height share one ticket: if pages 1 and 3 match, page 3
		// links to Page1_PT.xml instead of writing a new part.
		String ticketKey = StringHelper.format("{0}x{1}", dim.getWidth(), dim.getHeight());
		String ticketPath = (String) ticketCache.get(ticketKey);
		
		if (ticketPath == null)
		{
			ticketPath = StringHelper.format("/Documents/1/Metadata/Page{0}_PT.xml", pageNumber);
			ticketCache.add(ticketKey, ticketPath);
			
			PackagePart part = new PackagePart(ticketPath, "application/vnd.ms-printing.printticket+xml");
			opcPackage.getParts().add(part);
			
			PrintTicketWriter.write(new XmlPartWriter(part.getStream(), true), dim.copy(), true);
		}
		
		// Runs for new and cached tickets alike, so every call links the current page to a ticket.
		context.getCurrentPage().getRelationships().add("http://schemas.microsoft.com/xps/2005/06/printticket", ticketPath, false);
	}
	
	private void addEmptyTicket(PackagePart documentPart)
	{
		// Linked from the fixed document part at construction, before any page is written.
		PackagePart part = new PackagePart("/Metadata/MXDC_Empty_PT.xml", "application/vnd.ms-printing.printticket+xml");
		opcPackage.getParts().add(part);
		
		PrintTicketWriter.writeEmpty(new XmlPartWriter(part.getStream(), true));
		
		documentPart.getRelationships().add("http://schemas.microsoft.com/xps/2005/06/printticket", part.getName(), false);
	}
	
	private void addJobTicket(PackagePart documentPart)
	{
		PackagePart part = new PackagePart("/Metadata/Job_PT.xml", "application/vnd.ms-printing.printticket+xml");
		opcPackage.getParts().add(part);
		
		// Uses the first page's size; if page 1 got no ticket, defaultPageSize is still the empty
		// size.
		PrintTicketWriter.write(new XmlPartWriter(part.getStream(), true), defaultPageSize.copy(), false);
		
		documentPart.getRelationships().add("http://schemas.microsoft.com/xps/2005/06/printticket", part.getName(), false);
	}
	
	private void initDocument()
	{
		// The context is created before any part, so later page, font and resource calls share it.
		context = new XpsContext(opcPackage);
		
		PackagePart documentPart = new PackagePart("/Documents/1/FixedDocument.fdoc", "application/vnd.ms-package.xps-fixeddocument+xml");
		opcPackage.getParts().add(documentPart);
		
		// The root element stays open across all pages and is closed in save.
		xmlWriter = new XmlPartWriter(documentPart.getStream(), false);
		
		xmlWriter.startDocument("FixedDocument");
		xmlWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
		
		addEmptyTicket(documentPart); // PrintTicket
	}
	
	private void writeSequence()
	{
		PackagePart part = new PackagePart("/FixedDocumentSequence.fdseq", "application/vnd.ms-package.xps-fixeddocumentsequence+xml");
		opcPackage.getParts().add(part);
		
		// A local writer for the sequence part, separate from the fixed document writer held in
		// the field.
		XmlPartWriter xmlWriter = new XmlPartWriter(part.getStream(), false);
		
		xmlWriter.startDocument("FixedDocumentSequence");
		xmlWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
		
		xmlWriter.startElement("DocumentReference");
		
		xmlWriter.writeAttribute("Source", "Documents/1/FixedDocument.fdoc");
		
		xmlWriter.endElement(); //DocumentReference
		xmlWriter.endDocument(); //FixedDocumentSequence
		
		opcPackage.getRelationships().add("http://schemas.microsoft.com/xps/2005/06/fixedrepresentation", "/FixedDocumentSequence.fdseq", false);
		
		// The job ticket is linked from the sequence part rather than from the fixed document.
		addJobTicket(part);
	}
	
	private void writeCoreProperties()
	{
		// The warning is raised on every save, whether or not any custom properties exist.
		context.warn(1, "Only built-in document properties will be output to XPS. All custom document properties will be lost");
		
		PackagePart propertyPart = new PackagePart("/docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml");
		opcPackage.getParts().add(propertyPart);
		
		CorePropertiesWriter.write(new XmlPartWriter(propertyPart.getStream(), false),
			context.getDocumentProperties().getTitle(), context.getDocumentProperties().getSubject(),
			context.getDocumentProperties().getAuthor(), context.getDocumentProperties().getKeywords(),
			context.getDocumentProperties().getComments(), context.getDocumentProperties().getLastSavedBy(),
			context.getDocumentProperties().getRevision(), context.getDocumentProperties().getCreatedTime().copy(),
			context.getDocumentProperties().getLastSavedTime().copy(), context.getDocumentProperties().getLastPrinted().copy(),
			context.getDocumentProperties().getCategory());
		
		opcPackage.getRelationships().add("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "/docProps/core.xml", false);
	}
	
	private void writeStructure()
	{
		// With no outline entries, no structure part or relationship is written.
		if (outlineEntries.size() <= 0)
		{
			return;
		}
		
		// Create the document structure file and fill it with the structure elements that the user added
		PackagePart structurePart = new PackagePart("/Documents/1/Structure/DocStructure.struct", "application/vnd.ms-package.xps-documentstructure+xml");
		opcPackage.getParts().add(structurePart);
		
		
		XmlPartWriter xmlWriter = new XmlPartWriter(structurePart.getStream(), false);
		
		xmlWriter.startDocument("DocumentStructure");
		xmlWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06/documentstructure");
		
		xmlWriter.startElement("DocumentStructure.Outline");
		xmlWriter.startElement("DocumentOutline");
		xmlWriter.writeAttribute("xml:lang", "en-US");
		
		for (OutlineEntry entry : (Iterable<OutlineEntry>) outlineEntries)
		{
			xmlWriter.startElement("OutlineEntry");
			xmlWriter.writeAttribute("OutlineLevel", IntegerFormatter.format(entry.getLevel()));
			xmlWriter.writeAttribute("Description", entry.getDescription());
			// Targets are relative to the structure part: three folders up from
			// /Documents/1/Structure/ to the package root, then a fragment naming the entry's
			// target.
			xmlWriter.writeAttribute("OutlineTarget", StringHelper.format("../../../FixedDocumentSequence.fdseq#{0}", entry.getTarget()));
			
			xmlWriter.endElement(); //OutlineEntry
		}
		
		
		xmlWriter.endElement(); //DocumentOutline
		xmlWriter.endElement(); //DocumentStructure.Outline
		
		xmlWriter.endDocument(); //DocumentStructure
		
		// The structure part is linked from the fixed document part, not from the package root.
		opcPackage.getParts().get("/Documents/1/FixedDocument.fdoc").getRelationships()
			.add("http://schemas.microsoft.com/xps/2005/06/documentstructure", "/Documents/1/Structure/DocStructure.struct", false);
	}
	
	public XpsPageWriter getPageWriter()
	{
		return pageWriter;
	}
	
	public void addPart(PartData part)
	{
		context.addResource(part);
	}

	/**
	 * Flags live in the shared context; these accessors only forward to it.
	 */
	public FlagHolder getFlags() {
		return context.getFlags();
	}

	public void setFlags(FlagHolder flags) {
		context.setFlags(flags);
	}
}
