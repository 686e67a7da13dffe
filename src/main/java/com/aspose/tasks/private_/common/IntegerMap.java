/*
 * Keeps keys and values as parallel arrays whose first count slots are sorted by key. Lookups
 * therefore binary search, and index access runs in ascending key order.
 */
package com.aspose.tasks.private_.common;

import java.util.Arrays;

/**
 * Map of int keys to int values kept sorted by key, with access by index.
 */
public class IntegerMap {
	private int[] keys = new int[16];
	private int[] values = new int[16];
	private int count;

	public int getCount() {
		return count;
	}

	public int getKey(int index) {
		return keys[index];
	}

	public Object getValue(int index) {
		return values[index];
	}

	/** The value of the key, or null when the key is absent. */
	public Object get(int key) {
		int i = Arrays.binarySearch(keys, 0, count, key);
		// The search is bounded by count, because the unused tail holds zeros that would break the
		// sort.
		return i >= 0 ? (Object) values[i] : null;
	}

	/** Adds the key or replaces its value. */
	public void add(int key, int value) {
		int i = Arrays.binarySearch(keys, 0, count, key);
		if (i < 0) {
			// A miss returns -(insertion point) - 1. For example, -3 means the key goes at slot 2,
			// and later entries shift right.
			i = -i - 1;
			if (count == keys.length) {
				keys = Arrays.copyOf(keys, count * 2);
				values = Arrays.copyOf(values, count * 2);
			}
			System.arraycopy(keys, i, keys, i + 1, count - i);
			System.arraycopy(values, i, values, i + 1, count - i);
			keys[i] = key;
			count++;
		}
		values[i] = value;
	}
}
