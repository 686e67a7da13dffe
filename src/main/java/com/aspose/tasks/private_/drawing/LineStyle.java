/*
 * An enum with one constant, DEFAULT, so every LineStyle value is DEFAULT or null.
 */
package com.aspose.tasks.private_.drawing;

/**
 * How a polyline of the figure model is drawn.
 */
public enum LineStyle
{
    DEFAULT
}
