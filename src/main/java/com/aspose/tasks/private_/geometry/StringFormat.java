/*
 * Holds text layout settings for code that draws or measures strings: horizontal and line
 * alignment, a format-flag bit set, language, trimming, hotkey-prefix and digit-substitution
 * codes, and tab stops. The getters and setters of the coded settings call ensureNotDisposed, so
 * after dispose they throw ArgumentException, and the flag predicates inherit this through
 * getFormatFlags. Factory methods build a default or a typographic preset. deepClone gives the
 * clone its own tab-stop and range arrays.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.InvalidEnumArgumentException;
import com.aspose.tasks.private_.Exceptions.NullReferenceException;
import com.aspose.tasks.private_.Exceptions.OutOfMemoryException;
import com.aspose.tasks.private_.ms.System.EnumHelper;
import com.aspose.tasks.private_.ms.System.IDeepCloneable;
import com.aspose.tasks.private_.ms.System.IDisposable;

public final class StringFormat implements IDisposable, IDeepCloneable, Cloneable {
	/**
	 * Set only by createTypographic and by the copy constructor, and read through
	 * isGenericDefault.
	 */
	private boolean genericDefault = false;

	private int alignment;
	private int lineAlignment;

	private int language;

	private int formatFlags;
	private int digitSubstitution;
	private int hotkeyPrefix;
	private int trimming;

	/**
	 * Null when no tab stops are stored. applyTabStops fills it with its own copy of the caller's
	 * values.
	 */
	private float[] tabStops;
	private float firstTabOffset;
	private CharacterRange[] measurementRanges;

	private boolean disposed = false;

	private void ensureNotDisposed() {
		if (disposed)
			throw new ArgumentException("Already disposed");
	}

	@Override
	public void dispose() {
		disposed = true;
	}

	public StringFormat() {
		// Alignment, line alignment, flags, language, hotkey prefix and digit substitution all
		// start at 0, and trimming starts at 1.
		this(0, 0);
	}

	public StringFormat(int options, int language) {
		this.alignment = 0;
		this.hotkeyPrefix = 0;
		this.digitSubstitution = 0;
		this.formatFlags = options;
		this.language = language;
		this.lineAlignment = 0;
		this.trimming = 1;
	}

	/**
	 * Copies the coded settings and genericDefault, but not tab stops, first tab offset or
	 * measurement ranges. It reads through the getters, so a disposed source throws
	 * ArgumentException.
	 */
	public StringFormat(StringFormat format) {
		if (format == null)
		{
			throw new ArgumentNullException("format");
		}
		alignment = format.getAlignment();
		hotkeyPrefix = format.getHotkeyPrefix();
		digitSubstitution = format.getDigitSubstitution();
		formatFlags = format.getFormatFlags();
		language = format.getLanguage();
		lineAlignment = format.getLineAlignment();
		trimming = format.getTrimming();
		genericDefault = format.isGenericDefault();
	}

	public int getAlignment() {
		ensureNotDisposed();
		return alignment;
	}

	public void setAlignment(int value) {
		// The range is checked before disposal, so an out-of-range value throws
		// InvalidEnumArgumentException even on a disposed format.
		if (value < 0 || value > 2) {
			throw new InvalidEnumArgumentException("value");
		}

		ensureNotDisposed();
		this.alignment = value;
	}

	public int getLineAlignment() {
		ensureNotDisposed();
		return lineAlignment;
	}

	public void setLineAlignment(int value) {
		if (value < 0 || value > 2) {
			throw new InvalidEnumArgumentException("value");
		}
		ensureNotDisposed();
		lineAlignment = value;
	}

	public int getFormatFlags() {
		ensureNotDisposed();
		return formatFlags;
	}

	public void setFormatFlags(int value) {
		ensureNotDisposed();
		formatFlags = value;
	}

	public int getLanguage() {
		ensureNotDisposed();
		return language;
	}

	public int getTrimming() {
		ensureNotDisposed();
		return trimming;
	}

	public void setTrimming(int value) {
		// Accepts 0 through 5, a wider range than the 0 to 2 allowed for the alignments.
		if (value < 0 || value > 5) {
			throw new InvalidEnumArgumentException("value");
		}
		ensureNotDisposed();
		trimming = value;
	}

	public int getHotkeyPrefix() {
		ensureNotDisposed();
		return hotkeyPrefix;
	}

	public int getDigitSubstitution() {
		ensureNotDisposed();
		return digitSubstitution;
	}

	public static StringFormat createGeneric() {
		return new StringFormat();
	}

	public static StringFormat createTypographic() {
		// NoClip | LineLimit | FitBlackBox
		StringFormat result = new StringFormat(24580, 0);
		// Trimming 0 replaces the constructor's default of 1. The flags passed above are 16384 +
		// 8192 + 4 = 24580, the NoClip, LineLimit and FitBlackBox values registered in
		// StringFormatFlags.
		result.setTrimming(0);
		// mark string format as "generic"
		result.genericDefault = true;
		return result;
	}

	/**
	 * Each predicate tests one bit of getFormatFlags. For example, flags 24580 make isNoClip and
	 * isLineLimit true and isNoWrap false, because 24580 & 0x1000 = 0.
	 */
	public boolean isNoWrap() {
		return (getFormatFlags() & 0x1000) != 0;
	}

	public boolean isDirectionVertical() {
		return (getFormatFlags() & 2) != 0;
	}

	public boolean isMeasureTrailingSpaces() {
		return (getFormatFlags() & 0x800) != 0;
	}

	public boolean isLineLimit() {
		return (getFormatFlags() & 0x2000) != 0;
	}

	public boolean isNoClip() {
		return (getFormatFlags() & 0x4000) != 0;
	}

	public boolean isDirectionRightToLeft() {
		return (getFormatFlags() & 1) != 0;
	}

	public boolean isGenericDefault() {
		return genericDefault;
	}

	@Override
	public Object deepClone() {
		// cloneInternal is a shallow Object.clone, so without these copies both objects would
		// share the same arrays.
		StringFormat result = (StringFormat) cloneInternal();
		if (measurementRanges != null)
			result.measurementRanges = measurementRanges.clone();
		if (tabStops != null)
			result.tabStops = tabStops.clone();
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[StringFormat, FormatFlags=");
		// EnumHelper looks the value up among the names StringFormatFlags registers.
		sb.append(EnumHelper.getName(StringFormatFlags.class, getFormatFlags()));
		sb.append("]");
		return sb.toString();
	}

	private void applyTabStops(float firstTabOffset, float[] tabStops) {
		this.tabStops = null;
		this.firstTabOffset = (tabStops.length >= 0) ? firstTabOffset : 0;
		if (tabStops.length <= 0) {
			this.tabStops = null;
			return;
		}
		this.tabStops = new float[tabStops.length];
		if (this.tabStops == null)
			throw new OutOfMemoryException();
		for (int i = 0; i < tabStops.length; ++i)
			this.tabStops[i] = tabStops[i];
	}

	/**
	 * A null array throws NullReferenceException and a negative offset throws ArgumentException.
	 * An empty array leaves no tab stops stored.
	 */
	public void setTabStops(float firstTabOffset, float[] tabStops) {
		if (tabStops == null)
			throw new NullReferenceException("Value of 'tabStops' cannot be null");

		if (firstTabOffset < 0.0f) {
			throw new ArgumentException("Value of 'firstTabOffset' is invalid");
		}
		applyTabStops(firstTabOffset, tabStops);
	}

	/**
	 * firstTabOffset is an out-parameter whose element 0 receives the stored offset. With no tab
	 * stops it receives 0 and the result is {0}. Otherwise the result is a fresh copy, so callers
	 * cannot change the stored stops.
	 */
	public float[] getTabStops(float[] firstTabOffset) {
		if (firstTabOffset == null) {
			throw new ArgumentNullException("Value of 'firstTabOffset' cannot be null");
		}
		if (tabStops == null) {
			firstTabOffset[0] = 0.0f;
			return new float[] { 0.0f };
		}
		firstTabOffset[0] = this.firstTabOffset;
		float[] result = new float[tabStops.length];
		for (int i = 0; i < tabStops.length; ++i)
			result[i] = tabStops[i];
		return result;
	}

	protected Object cloneInternal() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

}
