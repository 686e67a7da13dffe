/*
 * Hands rounding of a double to an int straight to DoubleHelper.round and adds no logic of its
 * own.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.ms.System.DoubleHelper;

/** Round to closest integer */
public class DoubleRounder
{

    public static int round(double value)
    {
        return DoubleHelper.round(value);
    }

}
