/*
 * Tests how brushes become PDF tiling patterns, and checks each pattern through its written text.
 * A PdfContext carries the page size and collects every object that a pattern adds. The tests find
 * those objects by their position in context.getObjects(), so the order in which Pattern.create
 * adds them is part of what is tested. Raster contents are checked by inflating the written image
 * stream and reading RGB bytes at computed offsets. The page transform scales pixels by 0.75 and
 * flips y about the page height, so 600 px becomes 450 pt.
 */
package com.aspose.tasks.private_.pattern;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.LinearGradientBrush;
import com.aspose.tasks.private_.drawing.MatrixValues;
import com.aspose.tasks.private_.drawing.PathGradientBrush;
import com.aspose.tasks.private_.drawing.SolidBrush;
import com.aspose.tasks.private_.drawing.TextureBrush;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.paint.Point;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.pdf.PdfContext;
import com.aspose.tasks.private_.pdf.PdfObject;
import com.aspose.tasks.private_.pdf.PdfWriter;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;

import static org.junit.jupiter.api.Assertions.*;

class PatternTest
{
	@Test
	void createsTilingPatternsFromSolidTextureAndGradientBrushes() throws Exception
	{
		// An 800 x 600 page gives a flipped origin of 600 × 0.75 = 450 pt, which the later
		// matrices use.
		PdfContext context = new PdfContext(new SizeF(800, 600));
		// The alpha 0x80 makes the colour half transparent, which is why the image object written
		// below must carry an /SMask.
		Pattern solid = Pattern.create(new SolidBrush(Color.fromArgb(0x80FF0000)), context);
		String text = write(solid);
		// A solid brush becomes an 8 x 8 image tile drawn by /Im1. Its matrix has only the 0.75
		// scale, with no y flip and no offset.
		for (String entry : new String[] { "/Type /Pattern", "/PatternType 1", "/PaintType 1", "/TilingType 3", "/BBox [0 0 8 8]",
			"/XStep 8", "/YStep 8", "/Resources <<\n/XObject <<\n/Im1 ", "/Matrix [0.75 0 0 0.75 0 0]", "stream\nq\n8 0 0 -8 0 8 cm\n/Im1 Do\nQ\n" })
			assertTrue(text.contains(entry), entry);
		// The image is taken to be the last object that the solid pattern added to the context.
		String image = write(context.getObjects().get(context.getObjects().size() - 1));
		assertTrue(image.contains("/Subtype /Image") && image.contains("/Width 8") && image.contains("/SMask "), image); // half transparent

		TextureBrush texture = new TextureBrush(png(3, 2, 0xFF00FF00));
		// The brush transform scales by 2 and moves by (10, 20) pixels.
		texture.setTransform(new MatrixValues(2, 0, 0, 2, 10, 20));
		text = write(Pattern.create(texture, context));
		assertTrue(text.contains("/BBox [0 0 3 2]\n/XStep 3\n/YStep 2\n"), text);
		// Worked through: the scale is 2 × 0.75 = 1.5 and is negated in y by the flip, the x
		// offset is 10 × 0.75 = 7.5, and the y offset is 450 − 20 × 0.75 = 435.
		assertTrue(text.contains("/Matrix [1.5 0 0 -1.5 7.5 435]"), text); // the brush transform, then the page's

		LinearGradientBrush gradient = new LinearGradientBrush(new RectangleF(0, 0, 40, 10), Color.fromArgb(0xFFFF0000), Color.fromArgb(0xFF0000FF), 0);
		// The object count is taken before the create call, so the gradient's image can be found
		// at first + 1.
		int first = context.getObjects().size();
		text = write(Pattern.create(gradient, context));
		assertTrue(text.contains("/BBox [0 0 40 10]") && text.contains("/Im1 Do"), text);
		// Creating the pattern must leave the brush's own rectangle unchanged.
		assertEquals(40, gradient.getRectangle().getWidth());
		// The expected length is 40 × 10 pixels at 3 RGB bytes each.
		byte[] rgb = pixels(write(context.getObjects().get(first + 1)), 40 * 10 * 3);
		assertTrue((rgb[0] & 0xFF) > 200 && (rgb[2] & 0xFF) < 50, "red at the start"); // first pixel
		// Offset 39 × 3 is the last pixel of the first 40-pixel row.
		assertTrue((rgb[39 * 3] & 0xFF) < 50 && (rgb[39 * 3 + 2] & 0xFF) > 200, "blue at the end"); // last pixel of the row

		// A brush type that no branch of Pattern.create handles must be rejected rather than
		// written.
		Brush other = new Brush()
		{
			@Override
			public int getBrushType()
			{
				return 0;
			}
		};
		assertThrows(UnsupportedOperationException.class, () -> Pattern.create(other, context));
	}

	@Test
	void cacheGivesOnePatternPerTextureBrush() throws Exception
	{
		PdfContext context = new PdfContext(new SizeF(100, 100));
		byte[] data = png(2, 2, 0xFF0000FF);
		TextureBrush brush = new TextureBrush(data);
		// The factory caches by brush instance, so the same texture brush object gives back the
		// same pattern.
		Pattern pattern = context.getPatternFactory().create(brush);
		assertSame(pattern, context.getPatternFactory().create(brush));
		// A second brush with identical bytes is a different key, so it gets a new pattern.
		assertNotSame(pattern, context.getPatternFactory().create(new TextureBrush(data)));
		SolidBrush solid = new SolidBrush(Color.fromArgb(-1));
		// Solid brushes are not cacheable, so each call builds a fresh pattern.
		assertNotSame(context.getPatternFactory().create(solid), context.getPatternFactory().create(solid));

		PatternCache cache = new PatternCache();
		assertFalse(PatternCache.isCacheable(solid));
		// add refuses a brush that isCacheable rejects.
		assertThrows(UnsupportedOperationException.class, () -> cache.add(solid, pattern));
		assertNull(cache.get(brush));
		cache.add(brush, pattern);
		assertTrue(cache.contains(brush));
		// Adding the same brush twice throws rather than replacing the first pattern.
		assertThrows(ArgumentException.class, () -> cache.add(brush, pattern));
	}

	@Test
	void gradientPatternsLieWhereTheBrushPaints() throws Exception
	{
		PdfContext context = new PdfContext(new SizeF(800, 600));
		LinearGradientBrush linear = new LinearGradientBrush(new RectangleF(0, 0, 1024, 512), Color.fromArgb(0xFFFF0000), Color.fromArgb(0xFF0000FF), 0);
		linear.setTransform(new MatrixValues(1, 0, 0, 1, 100, 0));
		String text = write(Pattern.create(linear, context));
		// The expected scale 1.06066012 equals 0.75 × √2, which matches a raster of 1024/√2 ×
		// 512/√2 rounded up to 725 × 363. The 100 px translation gives 75 pt, and y is flipped
		// about 450.
		assertTrue(text.contains("/Matrix [1.06066012 0 0 -1.06066012 75 450]"), text); // rendered at 725 x 363, moved by 100 px (75 pt)

		Figure outline = new Figure();
		outline.addChild(Path.create(new FloatPoint[] { new FloatPoint(100, 100), new FloatPoint(200, 100), new FloatPoint(200, 200), new FloatPoint(100, 200) }, true));
		PathGradientBrush path = new PathGradientBrush(outline, new Point(150, 150));
		// Wrap mode 4 is passed as a raw value.
		path.setWrapMode(4);
		text = write(Pattern.create(path, context));
		// The square's corner (100, 100) gives x = 100 × 0.75 = 75 and y = 450 − 75 = 375.
		assertTrue(text.contains("/BBox [0 0 100 100]") && text.contains("/Matrix [0.75 0 0 -0.75 75 375]"), text); // placed at (100, 100)
		String image = write(context.getObjects().get(context.getObjects().size() - 1));
		assertFalse(image.contains("/SMask"), image); // the square covers the whole raster
		byte[] rgb = pixels(image, 100 * 100 * 3);
		// Offset (50 × 100 + 50) × 3 is the centre pixel of the 100-wide raster.
		assertTrue((rgb[0] & 0xFF) > 200 && (rgb[(50 * 100 + 50) * 3] & 0xFF) < 50); // white at the corner, black at the centre

		Figure negative = new Figure();
		negative.addChild(Path.create(new FloatPoint[] { new FloatPoint(-200, -200), new FloatPoint(-100, -200), new FloatPoint(-100, -100), new FloatPoint(-200, -100) }, true));
		text = write(Pattern.create(new PathGradientBrush(negative, new Point(-150, -150)), context));
		// All the points are negative, and the box is still 100 x 100 rather than 200 or more.
		assertTrue(text.contains("/BBox [0 0 100 100]"), text); // the raster spans the points, not up to the origin
	}

	/**
	 * ISO-8859-1 maps every byte to one char, so binary stream data survives the round trip to
	 * String and back in pixels.
	 */
	private static String write(PdfObject obj)
	{
		MemoryStream out = new MemoryStream();
		new PdfWriter(out).writeObject(obj);
		return new String(out.toArray(), StandardCharsets.ISO_8859_1);
	}

	/** The inflated stream of a written image object, of the given length. */
	private static byte[] pixels(String text, int length) throws Exception
	{
		// The buffer has exactly the expected size, and inflate must fill all of it, so a short or
		// wrong stream fails the assertion.
		byte[] pixels = new byte[length];
		Inflater inflater = new Inflater();
		// The 7 skips "stream\n"; the bytes run up to the newline before endstream.
		inflater.setInput(text.substring(text.indexOf("stream\n") + 7, text.indexOf("\nendstream")).getBytes(StandardCharsets.ISO_8859_1));
		assertEquals(length, inflater.inflate(pixels));
		return pixels;
	}

	private static byte[] png(int width, int height, int argb) throws Exception
	{
		// Every pixel gets the same ARGB value, so each texture in these tests is one flat colour.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, argb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
