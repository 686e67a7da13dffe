/*
 * Case-insensitive string equality through StringHelper.compare with ignoreCase set to true; the
 * result is true only when the comparison yields zero.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.ms.System.StringHelper;

public class StringUtil
{

    public static boolean equalsIgnoreCase(String string0, String string1)
    {
        return StringHelper.compare(string0, string1, true) == 0;

    }

}
