/*
 * A public class with no fields or methods; only the type exists.
 */
package com.aspose.tasks.private_.blend;

public class ColorMapHints {
}
