/*
 * Verifies that ThreadContext.getCurrent returns the same object on repeated calls within a thread
 * and a different one on another thread. It also checks that the culture setter accepts only
 * specific cultures and that sleep validates its argument. The JVM default locale is changed
 * midway and restored in finally.
 */
package com.aspose.tasks.private_.threading;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.*;

class ThreadContextTest {

    @Test
    void keepsOneContextAndACulturePerThread() throws Exception {
        Locale saved = Locale.getDefault();
        try {
            ThreadContext context = ThreadContext.getCurrent();
            assertSame(context, ThreadContext.getCurrent());
            context.setCulture(new CultureInfo("de-DE"));
            assertEquals(Locale.GERMANY, CultureInfo.toLocale(context.getCulture()));
            assertNotNull(context.getDefaultCulture());
            ThreadContext[] other = new ThreadContext[1];
            Thread thread = new Thread(() -> other[0] = ThreadContext.getCurrent());
            thread.start();
            thread.join();
            assertNotSame(context, other[0]);
            // After setCulture(de-DE), changing the default locale changes what getCulture
            // reports. The culture therefore follows Locale.getDefault at each call rather than
            // keeping the value that was set.
            Locale.setDefault(Locale.FRANCE);
            assertEquals(Locale.FRANCE, CultureInfo.toLocale(context.getCulture()));
            // A neutral culture that names only a language is rejected with NotSupportedException,
            // and null gives ArgumentNullException.
            assertThrows(NotSupportedException.class, () -> context.setCulture(new CultureInfo("de")));
            assertThrows(ArgumentNullException.class, () -> context.setCulture(null));
            // A sleep of 1 ms is accepted, while -2 is out of range.
            ThreadContext.sleep(1);
            assertThrows(ArgumentOutOfRangeException.class, () -> ThreadContext.sleep(-2));
        }
        finally {
            Locale.setDefault(saved);
        }
    }
}
