/*
 * Chooses, once at class load, how java.awt Stroke objects are built from width, style, cap, join,
 * miter limit, dashes, transforms and page unit. If constructing a CustomStroke reflectively
 * succeeds, the extended factory is used; otherwise every request gets a plain BasicStroke. The
 * static methods delegate to that shared factory. The extended factory sends a nonzero page unit,
 * non-identity transforms or listed style and cap codes to CustomStroke, and reports and falls
 * back to BasicStroke if construction throws.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.converters.LineCapConverter;
import com.aspose.tasks.private_.converters.LineJoinConverter;
import com.aspose.tasks.private_.diagnostics.ErrorHandler;
import com.aspose.tasks.private_.strokes.CustomStroke;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

final class StrokeFactories {

	/**
	 * Assigned only in the static initializer and shared by every caller.
	 */
	static StrokeFactory factory;

	static {
		StrokeFactory factory = null; 
		try {
			// The probe instance is discarded. Any Exception from this reflective construction
			// selects the basic factory.
			CustomStroke.class.newInstance();
			factory = new ExtendedStrokeFactory();
		} catch (Exception exception) {
			factory = new BasicStrokeFactory();
		}
		StrokeFactories.factory = factory;
	}

	/**
	 * The same code list is checked against both the style and the line-cap value.
	 */
	private static boolean isUnsupportedStyle(int style) {
		switch (style) {
		case 20:
		case 19:
		case 18:
		case 17:
		case 3:
		case 1:
		case 2:
			return true;
		}
		return false;
	}

	public static Stroke createStroke(float width, int style, int lineCap, int lineJoin, float miterLimit,
			float[] dashes, float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice,
			int pageUnit) {
		return factory.createStroke(width, style, lineCap, lineJoin, miterLimit, dashes, dashOffset, targetTransform,
				worldToDevice, pageUnit);
	}

	public static Stroke createFallbackStroke(float width, int style, int lineCap, int lineJoin, float miterLimit,
			float[] dashes, float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice,
			int pageUnit) {
		return factory.createFallbackStroke(width, style, lineCap, lineJoin, miterLimit, dashes, dashOffset,
				targetTransform, worldToDevice, pageUnit);
	}

	interface StrokeFactory {
		Stroke createStroke(float width, int style, int lineCap, int lineJoin, float miterLimit, float[] dashes,
				float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice, int pageUnit);

		Stroke createFallbackStroke(float width, int style, int lineCap, int lineJoin, float miterLimit, float[] dashes,
				float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice, int pageUnit);
	}

	final static class BasicStrokeFactory implements StrokeFactory {

		/**
		 * Style, transforms and page unit are ignored. Only width, cap, join, miter limit and
		 * dashes reach BasicStroke.
		 */
		@Override
		public Stroke createStroke(float width, int style, int lineCap, int lineJoin, float miterLimit, float[] dashes,
				float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice, int pageUnit) {
			return new BasicStroke(width, LineCapConverter.toAwtCap(lineCap), LineJoinConverter.toAwtJoin(lineJoin),
					miterLimit, dashes, dashOffset);
		}

		@Override
		public Stroke createFallbackStroke(float width, int style, int lineCap, int lineJoin, float miterLimit,
				float[] dashes, float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice,
				int pageUnit) {
			return createStroke(width, style, lineCap, lineJoin, miterLimit, dashes, dashOffset, targetTransform,
					worldToDevice, pageUnit);
		}
	}

	final static class ExtendedStrokeFactory implements StrokeFactory {

		@Override
		public Stroke createStroke(float width, int style, int lineCap, int lineJoin, float miterLimit, float[] dashes,
				float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice, int pageUnit) {
			// A null transform counts as identity and does not force CustomStroke.
			if (pageUnit != 0 || worldToDevice != null && !worldToDevice.isIdentity()
					|| targetTransform != null && !targetTransform.isIdentity()
					|| isUnsupportedStyle(style)
					|| isUnsupportedStyle(lineCap)) {
				try {
					return new CustomStroke(width, style, lineCap, LineJoinConverter.toAwtJoin(lineJoin), miterLimit,
							dashes, dashOffset, targetTransform, worldToDevice, pageUnit);
				} catch (Throwable th) {
					// The error is reported at the default Full level, then a BasicStroke is
					// returned so drawing continues without the custom features.
					ErrorHandler.report(th);
					return new BasicStroke(width, LineCapConverter.toAwtCap(lineCap),
							LineJoinConverter.toAwtJoin(lineJoin), miterLimit, dashes, dashOffset);
				}
			}
			// Simple case: a plain stroke with an adjusted miter limit
			miterLimit = miterLimit * 1.8f - 0.799f;
			// The miter limit is rescaled before use. For example, 10 becomes 10 × 1.8 − 0.799 =
			// 17.201, and 1 becomes 1.001.
			return new BasicStroke(width, LineCapConverter.toAwtCap(lineCap), LineJoinConverter.toAwtJoin(lineJoin),
					miterLimit, dashes, dashOffset);
		}

		@Override
		public Stroke createFallbackStroke(float width, int style, int lineCap, int lineJoin, float miterLimit,
				float[] dashes, float dashOffset, AffineTransform targetTransform, AffineTransform worldToDevice,
				int pageUnit) {
			// Unlike createStroke, this always tries CustomStroke whatever the transforms or
			// style, and uses BasicStroke only if that construction throws.
			try {
				return new CustomStroke(width, style, lineCap, LineJoinConverter.toAwtJoin(lineJoin), miterLimit,
						dashes, dashOffset, targetTransform, worldToDevice, pageUnit);
			} catch (Throwable th) {
				ErrorHandler.report(th);
				return new BasicStroke(width, LineCapConverter.toAwtCap(lineCap),
						LineJoinConverter.toAwtJoin(lineJoin), miterLimit, dashes, dashOffset);
			}
		}
	}
}
