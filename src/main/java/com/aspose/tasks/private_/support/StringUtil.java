package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.ms.System.StringHelper;

public class StringUtil
{

    public static boolean equalsIgnoreCase(String string0, String string1)
    {
        // Null handling and culture follow StringHelper.compare with case ignored.
        if (StringHelper.compare(string0, string1, true) == 0)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

}
