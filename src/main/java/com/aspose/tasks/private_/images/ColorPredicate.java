/*
 * A yes-or-no test on a single Color; it has one method, so a lambda can implement it.
 */
package com.aspose.tasks.private_.images;

import com.aspose.tasks.private_.drawing.Color;

public interface ColorPredicate {
    boolean test(Color color);
}
