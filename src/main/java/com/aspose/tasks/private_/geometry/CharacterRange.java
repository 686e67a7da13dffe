package com.aspose.tasks.private_.geometry;

/**
 * A run of characters in a string, as a string format's measurement ranges hold them.
 */
public final class CharacterRange {
}
