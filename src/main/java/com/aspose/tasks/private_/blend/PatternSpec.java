package com.aspose.tasks.private_.blend;

/**
 * Has no members. Renderer stores a selected instance in style.brush.
 */
abstract class PatternSpec{
}
