/*
 * Keeps one context object per thread: getCurrent creates it lazily for the calling thread and
 * stores it in a ThreadLocal, so later calls on that thread return the same instance. Culture
 * handling is bound to the JVM default Locale, which setCulture writes and getCulture reads back.
 * sleep wraps Thread.sleep and maps its checked exceptions to the library's own exception types.
 */
package com.aspose.tasks.private_.threading;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.Exceptions.ThreadInterruptedException;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.runtime.FinalizableObject;

import java.util.Locale;

public final class ThreadContext extends FinalizableObject
{
	private Thread thread;
	private CultureInfo culture;
	private CultureInfo defaultCulture;
	private int priority = 2;
	private boolean aborted = false;
	private String threadName;
	private int state = 8;
	private Object lock = new Object();
	private boolean interrupted = false;
	private static int instanceCount = 0;
	private volatile static ThreadLocal<ThreadContext> current = new ThreadLocal<ThreadContext>();
	private volatile static ThreadLocal threadLocalSlot = new ThreadLocal();

	private ThreadContext(final Thread thread)
	{
		this.thread = thread;
		this.threadName = thread.getName();
	}

	public static ThreadContext getCurrent()
	{
		ThreadContext threadContext = current.get();
		if (threadContext == null) {
			threadContext = new ThreadContext(Thread.currentThread());
			current.set(threadContext);
		}
		return threadContext;
	}

	@Override
	public void finalize()
	{
	}

	public static void sleep(final int millisecondsTimeout)
	{
		if (millisecondsTimeout < -1) {
			throw new ArgumentOutOfRangeException("timeout");
		}
		try {
			// Bit 32 of state is set while sleeping and toggled off by the XOR after a normal
			// wake.
			getCurrent().state |= 32;
			// A timeout of -1 sleeps for Long.MAX_VALUE milliseconds; anything below -1 was
			// rejected above.
			if (millisecondsTimeout == -1) {
				Thread.sleep(Long.MAX_VALUE);
			}
			else {
				Thread.sleep(millisecondsTimeout);
			}
			getCurrent().state ^= 32;
		}
		catch (SecurityException e) {
			throw new com.aspose.tasks.private_.Exceptions.SecurityException(e.getMessage());
		}
		catch (InterruptedException e) {
			throw new ThreadInterruptedException(e.getMessage());
		}
	}

	public void setCulture(final CultureInfo value)
	{
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		if (value.isNeutralCulture()) {
			throw new NotSupportedException(
					"Neutral cultures cannot be used in formatting and parsing and therefore cannot be set as the thread's current culture");
		}
		this.culture = value;
		// Locale.setDefault is JVM-wide, so the change is visible to every thread's getCulture.
		Locale.setDefault(CultureInfo.toLocale(value));
	}

	public CultureInfo getCulture()
	{
		// The cached culture is rebuilt whenever the default Locale no longer matches it, so
		// changes made through Locale.setDefault elsewhere are picked up.
		if (this.culture == null || !ObjectHelper.areEqual(CultureInfo.toLocale(this.culture), Locale.getDefault())) {
			this.culture = CultureInfo.fromLocale(Locale.getDefault());
		}
		return this.culture;
	}

	public CultureInfo getDefaultCulture()
	{
		if (this.defaultCulture == null) {
			this.defaultCulture = CultureInfo.getDefaultCulture();
		}
		return this.defaultCulture;
	}
}
