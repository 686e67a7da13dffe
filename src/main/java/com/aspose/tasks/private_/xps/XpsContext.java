/*
 * Collects what one XPS package needs while its pages are written. beginPage adds a fixed page
 * part and makes it current. addResource stores an image part and links it from that page. Callers
 * fill the font table with glyph maps. dispose then turns each font entry into a package part, so
 * it must run after the last page and its glyphs are recorded.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.collections.MapEntry;
import com.aspose.tasks.private_.images.ImageHeader;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.logging.TraceLog;
import com.aspose.tasks.private_.ms.System.IDisposable;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.opc.OpcPackage;
import com.aspose.tasks.private_.opc.PackagePart;
import com.aspose.tasks.private_.truetype.CharToGlyphMap;

/**
 * State shared while an XPS document is written: the package, the page being written, the fonts
 * in use (font part name to its glyph map), the document properties and the flags.
 */
public class XpsContext implements IDisposable
{
	private final OpcPackage opcPackage;
	private final Hashtable fonts = new Hashtable();
	private final DocumentProperties documentProperties = new DocumentProperties();
	/**
	 * Null until beginPage is first called, and addResource dereferences it, so resources can only
	 * be added once a page has begun.
	 */
	private PackagePart currentPage;
	/**
	 * setFlags replaces the whole holder, so code still holding the old FlagHolder no longer sees
	 * the context's flags.
	 */
	private FlagHolder flags = new FlagHolder();

	public XpsContext(OpcPackage opcPackage)
	{
		this.opcPackage = opcPackage;
	}

	/** Font part names ("/Resources/{guid}.odttf") to the CharToGlyphMap of the glyphs used. */
	public Hashtable getFonts()
	{
		return fonts;
	}

	/** Adds the part /Documents/1/Pages/{pageNumber}.fpage and makes it the current page. */
	public void beginPage(int pageNumber)
	{
		currentPage = new PackagePart(StringHelper.format("/Documents/1/Pages/{0}.fpage", pageNumber),
			"application/vnd.ms-package.xps-fixedpage+xml");
		opcPackage.getParts().add(currentPage);
	}

	public PackagePart getCurrentPage()
	{
		return currentPage;
	}

	public void warn(int code, String message)
	{
		TraceLog.write(StringHelper.format("XPS warning {0}: {1}", code, message));
	}

	public DocumentProperties getDocumentProperties()
	{
		return documentProperties;
	}

	/** Adds the resource, as JPEG, PNG or TIFF (ImageConverter.normalizeImage), as a part that the current page requires. */
	public void addResource(PartData resource)
	{
		// The format is read from the normalized bytes. When ImageHeader reports none, the
		// resource's own content type supplies the name, and the part type becomes "image/" plus
		// that name.
		byte[] data = ImageConverter.normalizeImage(resource.getData());
		ImageFormat format = ImageHeader.parse(data).getFormat();
		PackagePart part = new PackagePart(resource.getName(), "image/" + (format != null ? format : resource.getContentType()).getName());
		part.getStream().write(data, 0, data.length);
		opcPackage.getParts().add(part);
		// The relationship hangs on the current page, not the package, so each page names the
		// images it requires.
		currentPage.getRelationships().add("http://schemas.microsoft.com/xps/2005/06/required-resource", part.getName(), false);
	}

	public FlagHolder getFlags()
	{
		return flags;
	}

	public void setFlags(FlagHolder flags)
	{
		this.flags = flags;
	}

	/** Writes each font in use as an obfuscated font part named by its key. */
	@Override
	public void dispose()
	{
		for (MapEntry entry : fonts)
		{
			opcPackage.getParts().add(FontObfuscator.createObfuscatedPart((CharToGlyphMap) entry.getValue(), (String) entry.getKey()));
		}
		// Clearing the table keeps a second dispose from adding the same font parts again.
		fonts.clear();
	}
}
