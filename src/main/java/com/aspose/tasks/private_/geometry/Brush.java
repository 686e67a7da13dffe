/*
 * Base for brushes that supply an AWT Paint to Graphics and record whether they were disposed.
 * Subclasses provide the paint and the checks for reading or changing. checkState is the shared
 * test that throws once dispose has run.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.ms.System.IDeepCloneable;
import com.aspose.tasks.private_.ms.System.IDisposable;

import java.awt.Paint;

/**
 * Fills the inside of a shape on a {@link Graphics}. A disposed brush is invalid.
 */
public abstract class Brush implements IDisposable, IDeepCloneable {
	private boolean disposed;

	/**
	 * The AWT paint that fills with this brush.
	 */
	protected abstract Paint getPaint();

	/**
	 * Throws when the brush may not be read (changing == false) or changed (changing == true).
	 */
	protected abstract void checkModifiable(boolean changing);

	public boolean isInvalid() {
		return disposed;
	}

	protected void checkState() {
		if (disposed) {
			throw new ArgumentException("Parameter is invalid.");
		}
	}

	@Override
	public void dispose() {
		// Disposing twice changes nothing, and the flag never resets, so checkState throws from
		// then on.
		disposed = true;
	}
}
