/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package com.aspose.tasks.private_.blend;

public class ColorMapException extends Exception {
    public ColorMapException(String message) {
        super(message);
    }
}
