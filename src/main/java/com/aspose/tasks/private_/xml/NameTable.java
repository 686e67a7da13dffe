/*
 * Interns strings: add and addChars return the stored instance for text already present, and
 * otherwise store and return the new text, while get only looks up and returns null when the text
 * is absent. Entries sit in singly linked chains inside a power-of-two bucket array, and each
 * carries its hash, length and chars so lookups compare cheaply before any full text comparison.
 * Empty input always yields StringHelper.EMPTY and is never stored.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.IndexOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.NullReferenceException;
import com.aspose.tasks.private_.ms.System.StringHelper;

public class NameTable extends NameTableBase
{
	private static class Entry
	{
		public String text;
		/**
		 * Kept so addChars can compare a char range without building a String.
		 */
		public char[] chars;
		public int hash;
		public int length;
		public Entry next;
		
		public Entry(final String text, final int hash, final Entry next) {
			this.text = text;
			this.chars = text.toCharArray();
			this.length = text.length();
			this.hash = hash;
			this.next = next;
		}
	}
	
	private int capacity = 128;
	private Entry[] buckets;
	private int count;
	
	public NameTable()
	{
		this.buckets = new Entry[this.capacity];
	}
	
	@Override
	public String addChars(final char[] array, final int start, final int len)
	{
		if (len == 0) {
			return StringHelper.EMPTY;
		}
		if (len < 0) {
			throw new ArgumentOutOfRangeException("The Len is negative");
		}
		if (array == null) {
			throw new NullReferenceException("The key is null");
		}
		// Rejects a start outside the array or a range running past its end; len is already known
		// to be positive here.
		if (0 > start || start >= array.length || len > array.length - start) {
			throw new IndexOutOfRangeException("The Index is out of range.");
		}
		int hash = 0;
		int end = start + len;
		for (int i = start; i < end; ++i) {
			// (h << 5) - h is h * 31, so for "ab" the hash is 97 * 31 + 98 = 3105, which lands in
			// bucket 3105 % 128 = 33.
			hash = (hash << 5) - hash + array[i];
		}
		// Clearing the sign bit keeps the bucket index from the modulo non-negative.
		hash &= Integer.MAX_VALUE;
		Entry entry;
		for (entry = this.buckets[hash % this.capacity]; entry != null && (entry.hash != hash || entry.length != len || !regionMatches(entry.chars, entry.length, array, start)); entry = entry.next) {}
		return (entry != null) ? entry.text : this.addEntry(StringHelper.fromChars(array, start, len), hash);
	}
	
	@Override
	public String add(final String name)
	{
		if (name == null) {
			throw new ArgumentNullException("key");
		}
		final int len = name.length();
		if (len == 0) {
			return StringHelper.EMPTY;
		}
		int hash = 0;
		for (int i = 0; i < len; ++i) {
			hash = (hash << 5) - hash + name.charAt(i);
		}
		hash &= Integer.MAX_VALUE;
		Entry entry;
		for (entry = this.buckets[hash % this.capacity]; entry != null && (entry.hash != hash || entry.length != name.length() || !StringHelper.areEqual(entry.text, name)); entry = entry.next) {}
		return (entry != null) ? entry.text : this.addEntry(name, hash);
	}
	
	@Override
	public String get(final String name) {
		if (name == null) {
			throw new ArgumentNullException("value");
		}
		final int len = name.length();
		if (len == 0) {
			return StringHelper.EMPTY;
		}
		int hash = 0;
		for (int i = 0; i < len; ++i) {
			hash = (hash << 5) - hash + name.charAt(i);
		}
		hash &= Integer.MAX_VALUE;
		Entry entry;
		for (entry = this.buckets[hash % this.capacity]; entry != null && (entry.hash != hash || entry.length != name.length() || !StringHelper.areEqual(entry.text, name)); entry = entry.next) {}
		return (entry != null) ? entry.text : null;
	}
	
	private String addEntry(final String text, final int hash) {
		int pos = hash % this.capacity;
		this.buckets[pos] = new Entry(text, hash, this.buckets[pos]);
		// count is compared before it is incremented, so with capacity 128 the 129th stored name
		// doubles the array to 256.
		if (this.count++ == this.capacity) {
			this.capacity <<= 1;
			final int ncapacity = this.capacity - 1;
			final Entry[] nbuckets = new Entry[this.capacity];
			for (int i = 0; i < this.buckets.length; ++i) {
				Entry next;
				for (Entry entry = this.buckets[i]; entry != null; entry = next) {
					// Because capacity stays a power of two, masking with capacity - 1 gives the
					// same bucket as the hash % capacity used elsewhere.
					pos = (entry.hash & ncapacity);
					next = entry.next;
					entry.next = nbuckets[pos];
					nbuckets[pos] = entry;
				}
			}
			this.buckets = nbuckets;
		}
		return text;
	}
	
	static boolean regionMatches(final char[] char1, final int len, final char[] char2, final int start) {
		// Compares from the last char backwards; callers check first that the lengths match, so
		// only char1's length is used.
		int n = len - 1;
		int n2 = start + n;
		do {
			if (char1[n] != char2[n2]) {
				return false;
			}
		} while (--n >= 0 && --n2 >= 0);
		return true;
	}
}
