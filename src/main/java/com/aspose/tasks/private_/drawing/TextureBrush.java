package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.Image;
import com.aspose.tasks.private_.imaging.ImageTypeDetector;
import com.aspose.tasks.private_.io.MemoryStream;

/**
 * A fill of the figure model that tiles an encoded image, placed by its transform. The image is
 * decoded once, when first asked for.
 */
public class TextureBrush extends Brush
{
	private final byte[] imageData;
	private Matrix transform = new Matrix();
	private Image image;
	private int wrapMode;
	private Color[] colors;

	public TextureBrush(byte[] imageData)
	{
		this.imageData = imageData;
	}

	@Override
	public int getBrushType()
	{
		return 2;
	}

	public byte[] getImageData()
	{
		return imageData;
	}

	public Image getImage()
	{
		if (image == null)
			image = Image.fromStream(new MemoryStream(imageData));
		return image;
	}

	/** The encoding of the image data: 4 JPEG, 5 PNG, 8 TIFF, 0 another. */
	public int getCompression()
	{
		return ImageTypeDetector.detect(imageData);
	}

	public Matrix getTransform()
	{
		return transform;
	}

	public void setTransform(Matrix value)
	{
		transform = value;
	}

	/** 0 tile, 1 flip x, 2 flip y, 3 flip both, 4 clamp; the brush tiles. */
	public int getWrapMode()
	{
		return wrapMode;
	}

	/** The colours the image is remapped to; none for this brush. */
	public Color[] getColors()
	{
		return colors;
	}
}
