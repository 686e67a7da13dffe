/*
 * Writes a two-page XPS package through XpsDocumentWriter into memory, then unzips and parses it
 * to check that every part has a content type, that every relationship target exists, and that the
 * document chain leads to both pages at their written sizes. Each page takes writePage, its print
 * ticket and parts, then endPage, and save runs once at the end.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.opc.OpcPackage;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.*;

class XpsDocumentWriterTest
{
	@Test
	void savesValidPackageOfTwoPages() throws Exception
	{
		MemoryStream out = new MemoryStream();
		XpsDocumentWriter writer = new XpsDocumentWriter(new OpcPackage(out));
		writer.writePage(100, 1200);
		writer.writePrintTicket(new SizeF(100, 1200));
		ByteArrayOutputStream bmp = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "bmp", bmp);
		writer.addPart(new PartData("/Resources/Images/1.bmp", ImageFormat.getBmp(), bmp.toByteArray()));
		writer.endPage();
		writer.writePage(1001, 200);
		writer.writePrintTicket(new SizeF(1001, 200));
		writer.endPage();
		writer.save();

		Map<String, Document> parts = new LinkedHashMap<>();
		byte[] image = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toArray())))
		{
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
			{
				byte[] data = zip.readAllBytes();
				// Keeps the bitmap bytes for the final checks; .bmp entries are never parsed as
				// XML but still get a null map value, so relationship targets pointing at them
				// resolve.
				image = entry.getName().endsWith(".bmp") ? data : image;
				parts.put("/" + entry.getName(), entry.getName().endsWith(".bmp") ? null : factory.newDocumentBuilder().parse(new ByteArrayInputStream(data)));
			}
		}
		// Removed so the loop below does not need the content types part to list itself; Default
		// entries are stored with a leading dot to match file extensions.
		Document types = parts.remove("/[Content_Types].xml");
		List<String> typed = new ArrayList<>();
		for (Element e : elements(types, "Default"))
			typed.add("." + e.getAttribute("Extension"));
		for (Element e : elements(types, "Override"))
			typed.add(e.getAttribute("PartName"));
		String fdseq = null;
		for (Map.Entry<String, Document> part : parts.entrySet())
		{
			String name = part.getKey();
			assertTrue(typed.contains(name) || typed.contains(name.substring(name.lastIndexOf('.'))), name);
			if (!name.endsWith(".rels"))
				continue;
			// Maps a relationships part back to the part it describes, for example /_rels/.rels
			// becomes /, so targets resolve against that part's location.
			String source = name.replace("_rels/", "").replaceAll("\\.rels$", "");
			for (Element rel : elements(part.getValue(), "Relationship"))
			{
				String target = URI.create(source).resolve(rel.getAttribute("Target")).getPath();
				assertTrue(parts.containsKey(target), target);
				if (rel.getAttribute("Type").endsWith("/fixedrepresentation"))
					fdseq = target;
			}
		}
		assertEquals("/FixedDocumentSequence.fdseq", fdseq);
		// Only the first DocumentReference is followed, and page sources then resolve against the
		// fixed document's own path.
		String fdoc = URI.create(fdseq).resolve(elements(parts.get(fdseq), "DocumentReference").get(0).getAttribute("Source")).getPath();
		List<String> sizes = new ArrayList<>();
		for (Element content : elements(parts.get(fdoc), "PageContent"))
		{
			Element page = parts.get(URI.create(fdoc).resolve(content.getAttribute("Source")).getPath()).getDocumentElement();
			assertEquals("FixedPage", page.getLocalName());
			sizes.add(page.getAttribute("Width") + "x" + page.getAttribute("Height"));
		}
		assertEquals(List.of("100x1200", "1001x200"), sizes);
		assertTrue(parts.containsKey("/docProps/core.xml"));
		// findFirst().get() throws and fails the test if no Default entry covers bmp.
		assertEquals("image/jpeg", elements(types, "Default").stream().filter(e -> e.getAttribute("Extension").equals("bmp")).findFirst().get().getAttribute("ContentType"));
		// Decoding the stored image still gives width 4, so the conversion keeps its dimensions.
		assertEquals(4, ImageIO.read(new ByteArrayInputStream(image)).getWidth());
		assertEquals(0xFFD8, (image[0] & 0xFF) << 8 | image[1] & 0xFF); // the BMP is stored as JPEG
		assertEquals(4, parts.keySet().stream().filter(n -> n.endsWith("_PT.xml")).count()); // 100 x 1200 and 1001 x 200 have their own
	}

	/**
	 * Collects elements by local name in any namespace, in document order.
	 */
	private static List<Element> elements(Document document, String name)
	{
		NodeList nodes = document.getElementsByTagNameNS("*", name);
		List<Element> list = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++)
			list.add((Element) nodes.item(i));
		return list;
	}
}
