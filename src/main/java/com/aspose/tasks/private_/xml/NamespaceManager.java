/*
 * Keeps the bindings as one flat list of alternating prefix and URI, with a stack of list sizes
 * that marks where each scope starts; popping a scope cuts the list back to its mark.
 */
package com.aspose.tasks.private_.xml;

import java.util.ArrayList;

/**
 * Prefix to namespace bindings in nested scopes: a reader pushes a scope per element, declares
 * that element's bindings and pops the scope at its end. Strings are interned in the name table.
 */
public class NamespaceManager
{
	private final NameTableBase nameTable;
	private final ArrayList<String> bindings = new ArrayList<String>();
	private final ArrayList<Integer> scopes = new ArrayList<Integer>();

	public NamespaceManager(NameTableBase nameTable)
	{
		this.nameTable = nameTable;
		// These are added before any scope is pushed, so popScope never removes them.
		addNamespace("xml", "http://www.w3.org/XML/1998/namespace");
		addNamespace("xmlns", "http://www.w3.org/2000/xmlns/");
	}

	public void pushScope() {
		scopes.add(bindings.size());
	}

	public void popScope() {
		if (!scopes.isEmpty()) {
			bindings.subList(scopes.remove(scopes.size() - 1), bindings.size()).clear();
		}
	}

	public void addNamespace(String prefix, String uri) {
		bindings.add(nameTable.add(prefix));
		bindings.add(nameTable.add(uri));
	}

	/** The innermost binding of the prefix ("" for the default namespace), or null. */
	public String lookupNamespace(String prefix) {
		// Scans the pairs from the end, so the latest binding wins: after push, a to u1, push, a
		// to u2, a lookup of a gives u2, and u1 again after one pop. Prefixes are compared by
		// equals.
		for (int i = bindings.size() - 2; i >= 0; i -= 2) {
			if (bindings.get(i).equals(prefix)) {
				return bindings.get(i + 1);
			}
		}
		return prefix.length() == 0 ? "" : null;
	}
}
