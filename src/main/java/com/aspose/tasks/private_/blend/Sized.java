/*
 * Declares a single contract: an implementer reports an integer size through getSize.
 */
package com.aspose.tasks.private_.blend;

public interface Sized {
    int getSize();
}
