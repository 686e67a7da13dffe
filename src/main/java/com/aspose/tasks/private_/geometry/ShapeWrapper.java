/*
 * Wraps a java.awt.Shape and forwards every Shape query (bounds, containment, intersection and
 * path iteration) to it, so subclasses act as that shape. Each forwarding method reads getShape
 * when it is called, so a shape installed through setShape takes effect for all later queries.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.System.IDisposable;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class ShapeWrapper implements IDisposable, Shape {

	private Shape shape;

	/**
	 * The shape is kept by reference. If it is null, each forwarding method throws
	 * NullPointerException when it dereferences it.
	 */
	protected ShapeWrapper(Shape shape) {
		this.shape = shape;
	}

	protected Shape getShape() {
		return shape;
	}

	protected void setShape(Shape shape) {
		this.shape = shape;
	}

	@Override
	public void dispose() {
		onDispose(true);
	}

	private void onDispose(boolean disposing) {

	}

	@Override
	public Rectangle getBounds() {
		return getShape().getBounds();
	}

	@Override
	public boolean contains(double x, double y) {
		return getShape().contains(x, y);
	}

	@Override
	public boolean contains(Point2D p) {
		return getShape().contains(p);
	}

	@Override
	public boolean contains(double x, double y, double w, double h) {
		return getShape().contains(x, y, w, h);
	}

	@Override
	public boolean contains(Rectangle2D r) {
		return getShape().contains(r);
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at) {
		return getShape().getPathIterator(at);
	}

	/**
	 * The double is the flatness handed to the wrapped shape. It bounds how far flattened line
	 * segments may stray from the curves they replace.
	 */
	@Override
	public PathIterator getPathIterator(AffineTransform paramAffineTransform, double paramDouble) {
		return getShape().getPathIterator(paramAffineTransform, paramDouble);
	}

	@Override
	public Rectangle2D getBounds2D() {
		return getShape().getBounds2D();
	}

	@Override
	public boolean intersects(double x, double y, double w, double h) {
		return getShape().intersects(x, y, w, h);
	}

	@Override
	public boolean intersects(Rectangle2D r) {
		return getShape().intersects(r);
	}
}
