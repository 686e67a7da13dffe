/*
 * Static platform helpers for font handling. They load named resources through ResourceLoader,
 * sort the operating-system platform code into three families, and build the Windows font
 * directory path from the WINDIR variable.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.util.ResourceLoader;
import com.aspose.tasks.private_.io.Paths;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.System.Environment;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.threading.ThreadContext;

public class FontEnvironment
{

    /**
     * Read once, when the class is initialized, from whichever thread triggers that
     * initialization. Later changes to the thread culture are not seen.
     */
    private static final CultureInfo currentCulture
        = ThreadContext.getCurrent().getCulture();
    private static final CultureInfo enNzCulture = new CultureInfo("en-nz");

    public static Stream getResource(String name)
    {
        // Resources are resolved relative to ResourceLoader's class, not this one.
        return ResourceLoader.load(ResourceLoader.class, name);
    }

    /**
     * Maps the platform code to 0, 1 or 2; any code not listed here yields 2.
     * 0 is Windows, 1 Unix or macOS.
     */
    public static int getPlatformFamily()
    {
        int platform = Environment.getOperatingSystem().getPlatform();
        if (platform == 2
            || platform == 0
            || platform == 1
            || platform == 3)
        {
            return 0;
        }

        if (platform == 4
            || platform == 6
            || platform == 128)
        {
            return 1;
        }

        return 2;
    }

    public static String getWindowsFontDirectory()
    {
        try
        {
            // If reading WINDIR throws SecurityException, the result is an empty string, so
            // callers must handle an empty path.
            return Paths.combine(Environment.getEnvironmentVariable("WINDIR"), "Fonts");
        }
        catch (SecurityException e)
        {
            return "";
        }

    }

}
