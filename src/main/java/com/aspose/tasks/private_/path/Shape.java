package com.aspose.tasks.private_.path;

/**
 * A shape that a {@link Drawable} holds, such as a {@link Figure}.
 */
public abstract class Shape extends Container
{
}
