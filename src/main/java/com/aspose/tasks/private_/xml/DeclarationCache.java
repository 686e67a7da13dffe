/*
 * Caches declarations by name for one ContentModelRoot: the first registration of a name wins and
 * attaches the declaration to that root, and later ones for the same name are ignored.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.collections.Hashtable;

class DeclarationCache
{
	private Hashtable cache;
	private ContentModelRoot owner;
	
	public DeclarationCache(final ContentModelRoot owner)
	{
		this.cache = new Hashtable();
		this.owner = owner;
	}
	
	public Declaration lookup(final String name)
	{
		final Object value = this.cache.get(name);
		return (value instanceof Declaration) ? ((Declaration)value) : null;
	}
	
	public void register(final String name, final Declaration value)
	{
		if (this.cache.get(name) != null) {
			return;
		}
		value.setRoot(this.owner);
		this.cache.add(name, value);
	}
}
