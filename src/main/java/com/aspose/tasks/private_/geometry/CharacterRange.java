package com.aspose.tasks.private_.geometry;

/**
 * A run of characters in a string: its first index and its length.
 */
public final class CharacterRange {
	private final int first;

	private final int length;

	public CharacterRange(int first, int length) {
		this.first = first;
		this.length = length;
	}

	public int getFirst() {
		return first;
	}

	public int getLength() {
		return length;
	}
}
