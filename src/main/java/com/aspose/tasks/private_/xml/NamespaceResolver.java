/*
 * Resolves a namespace prefix; EntityExpandingNavigator forwards this to its active reader.
 */
package com.aspose.tasks.private_.xml;

public interface NamespaceResolver
{
	String resolveNamespace(final String prefix);
}
