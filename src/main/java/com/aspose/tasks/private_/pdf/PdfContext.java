/*
 * Gathers the per-page state that PDF objects share: the numbered object list, the page whose
 * canvas carries the transform from canvas units to PDF space, the page size, one pattern factory
 * and a digest-keyed image cache. Objects get their numbers through addObject in creation order,
 * and images are reused through getImage.
 */
package com.aspose.tasks.private_.pdf;

import com.aspose.tasks.private_.common.UnitConverter;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.hashing.DigestCalculator;

import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

/**
 * State shared while a PDF page is written: the numbered objects, the page with its canvas, the
 * page settings, the pattern factory and the images kept for reuse.
 */
public class PdfContext
{
	private final ArrayList<PdfObject> objects = new ArrayList<>();
	private final Dictionary<String, PdfImage> images = new Dictionary<>();
	private final PageSettings pageSettings;
	private final Page page;
	/**
	 * Built during field initialisation, before the constructor body sets pageSettings and page,
	 * so the factory's constructor may only store the context.
	 */
	private final PatternFactory patternFactory = new PatternFactory(this);

	/** pageSize in 1/96 inch; the canvas starts at the top left corner with y going down. */
	public PdfContext(SizeF pageSize)
	{
		// The size is copied, so later changes to the caller's SizeF do not reach the settings.
		pageSettings = new PageSettings(pageSize.copy());
		float scale = (float) UnitConverter.convert(1.0);
		// With s from convert(1.0) and page height h, the matrix sends canvas (x, y) to (s*x, s*(h
		// - y)). The top left corner (0,0) goes to (0, s*h) and the bottom edge to 0, so y points
		// up in PDF space.
		page = new Page(new Matrix(scale, 0, 0, -scale, 0, scale * pageSize.getHeight()));
	}

	public Page getPage()
	{
		return page;
	}

	public PageSettings getPageSettings()
	{
		return pageSettings;
	}

	public PatternFactory getPatternFactory()
	{
		return patternFactory;
	}

	/** Numbers the object from 1 in the order objects are made. */
	int addObject(PdfObject obj)
	{
		objects.add(obj);
		// The size after adding is the number: the first object gets 1, the second 2.
		return objects.size();
	}

	public List<PdfObject> getObjects()
	{
		// The live list, in numbering order.
		return objects;
	}

	/** The image object of the encoded image; cacheable images with the same bytes share one. */
	public PdfImage getImage(byte[] data, boolean cacheable)
	{
		if (!cacheable)
			return PdfImage.create(this, data);
		DigestCalculator digest = new DigestCalculator();
		// The key depends only on the bytes, not on which array holds them; the digest object is
		// disposed as soon as it has computed.
		String key = HexFormat.of().formatHex(digest.compute(data));
		digest.dispose();
		PdfImage image = images.get(key);
		if (image == null)
		{
			image = PdfImage.create(this, data);
			// A null from the dictionary is a miss; the new image is stored so later calls with
			// the same bytes reuse it.
			images.add(key, image);
		}
		return image;
	}

	public static class Page
	{
		/**
		 * Page, Canvas and GraphicsState form a fixed chain: the transform given to the Page
		 * constructor is the one getTransform returns.
		 */
		private final Canvas canvas;

		Page(Matrix transform)
		{
			canvas = new Canvas(transform);
		}

		public Canvas getCanvas()
		{
			return canvas;
		}
	}

	public static class Canvas
	{
		private final GraphicsState graphicsState;

		Canvas(Matrix transform)
		{
			graphicsState = new GraphicsState(transform);
		}

		public GraphicsState getGraphicsState()
		{
			return graphicsState;
		}
	}

	public static class GraphicsState
	{
		private final Matrix transform;

		GraphicsState(Matrix transform)
		{
			this.transform = transform;
		}

		/** From canvas units to PDF default user space. */
		public Matrix getTransform()
		{
			return transform;
		}
	}

	public static class PageSettings
	{
		private final SizeF size;

		PageSettings(SizeF size)
		{
			this.size = size;
		}

		public SizeF getSize()
		{
			return size;
		}
	}
}
