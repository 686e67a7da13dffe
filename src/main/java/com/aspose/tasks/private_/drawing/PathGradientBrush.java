package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.paint.GradientPath;
import com.aspose.tasks.private_.paint.InterpolationColor;
import com.aspose.tasks.private_.paint.PathGradientPaintBrush;
import com.aspose.tasks.private_.paint.Point;
import com.aspose.tasks.private_.path.Container;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.path.Polyline;

import java.util.ArrayList;

/**
 * A fill of the figure model that goes from the surround colour on the outline of its path (paths
 * of polylines) to the centre colour at the mean of the outline's points.
 */
public class PathGradientBrush extends Brush
{
	private final Container path;
	private final Color centerColor;
	private final Color surroundColor;

	public PathGradientBrush(Container path, Color centerColor, Color surroundColor)
	{
		this.path = path;
		this.centerColor = centerColor;
		this.surroundColor = surroundColor;
	}

	@Override
	public int getBrushType()
	{
		return 4;
	}

	public Container getPath()
	{
		return path;
	}

	/** The description that BrushConverter turns into a drawing brush. */
	public PathGradientPaintBrush toPaintBrush()
	{
		ArrayList<FloatPoint> points = new ArrayList<>();
		ArrayList<Byte> types = new ArrayList<>();
		float x = 0, y = 0;
		for (int i = 0; i < path.getChildCount(); i++)
		{
			if (!(path.getChild(i) instanceof Path))
				continue;
			Path figure = (Path) path.getChild(i);
			int start = points.size();
			for (int j = 0; j < figure.getChildCount(); j++)
			{
				if (figure.getChild(j) instanceof Polyline)
				{
					for (Object point : ((Polyline) figure.getChild(j)).getPoints())
					{
						FloatPoint p = (FloatPoint) point;
						x += p.getX();
						y += p.getY();
						types.add((byte) (points.size() == start ? 0 : 1));
						points.add(p.copy());
					}
				}
			}
			if (figure.isClosed() && points.size() > start)
				types.set(types.size() - 1, (byte) (types.get(types.size() - 1) | 0x80));
		}
		byte[] typeArray = new byte[types.size()];
		for (int i = 0; i < typeArray.length; i++)
			typeArray[i] = types.get(i);
		PathGradientPaintBrush brush = new PathGradientPaintBrush(new GradientPath(points.toArray(new FloatPoint[0]), typeArray),
			new Point(x / points.size(), y / points.size()));
		brush.setInterpolationColors(new InterpolationColor[] {
			new InterpolationColor(new com.aspose.tasks.private_.paint.Color(surroundColor.toArgb()), 0),
			new InterpolationColor(new com.aspose.tasks.private_.paint.Color(centerColor.toArgb()), 1) });
		return brush;
	}
}
