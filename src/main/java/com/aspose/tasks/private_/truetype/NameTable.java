/*
 * Keeps font name strings per name id and language id, one table for each supported id (1 family,
 * 2 subfamily, 4 full, 6 PostScript). Other ids are ignored on set and give null on read. Lookups
 * fall back from the requested language to en-US and then to the first stored value, and
 * getNameRecords pairs full names with family names.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.collections.MapEntry;
import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.lang.Operators;

import java.util.Iterator;

public class NameTable {
	private final Hashtable familyNames = new Hashtable();
	private final Hashtable subfamilyNames = new Hashtable();
	private final Hashtable fullNames = new Hashtable();
	private final Hashtable postScriptNames = new Hashtable();

	public void setName(int nameId, int languageId, String name) {
		// Null or empty names are dropped, and a second name for the same language replaces the
		// first.
		if (!StringHelper.isNotNullOrEmpty(name)) {
			return;
		}

		Hashtable nameSet = getNameSet(nameId);
		if (nameSet != null) {
			nameSet.set(languageId, name);
		}
	}

	public String getName(int nameId) {
		String name = getDefaultName(nameId);
		// Unlike getDefaultName, a missing name is an error here.
		if (name == null) {
			throw new InvalidOperationException("Requested a name string that is not present in the font.");
		}
		return name;
	}

	public String getDefaultName(int nameId) {
		Hashtable nameSet = getNameSet(nameId);
		if (nameSet == null) {
			return null;
		}

		if (nameSet.size() <= 0) {
			return null;
		}

		// Try en-US first, then the first one
		String name = (String) nameSet.get(1033);
		if (name == null) {
			// First means first in the Hashtable's iteration order.
			name = (String) firstValue(nameSet);
		}
		return name;
	}

	public String getNameForLanguage(int nameId, int languageId) {
		Hashtable nameSet = getNameSet(nameId);
		if (nameSet == null) {
			return null;
		}

		if (nameSet.size() <= 0) {
			return null;
		}

		return Operators.as(nameSet.get(languageId), String.class);
	}

	public String[] getAllNames(int nameId) {
		Hashtable nameSet = getNameSet(nameId);
		if (nameSet == null) {
			return null;
		}

		// An empty set gives an empty array, while an unsupported id gives null.
		String[] names = new String[nameSet.size()];
		int index = 0;
		Iterator iterator = nameSet.getValues().iterator();
		while (iterator.hasNext()) {
			names[index] = (String) iterator.next();
			++index;
		}
		return names;
	}

	public NameRecord[] getNameRecords() {
		Hashtable fullNameSet = getNameSet(4);
		Hashtable familyNameSet = getNameSet(1);
		// Returns null unless both full and family names exist; otherwise one record is made per
		// full name.
		if (fullNameSet.size() == 0 || familyNameSet.size() == 0) {
			return null;
		}

		NameRecord[] records = new NameRecord[fullNameSet.size()];
		int index = 0;
		for (MapEntry entry : fullNameSet) {
			// The family name of the same language is preferred, then en-US, then any stored one.
			String familyName = (String) familyNameSet.get(entry.getKey());
			if (familyName == null) {
				familyName = (String) familyNameSet.get(1033);
			}
			if (familyName == null) {
				familyName = (String) firstValue(familyNameSet);
			}
			records[index++] = new NameRecord(familyName, (String) entry.getValue());
		}
		return records;
	}

	private Hashtable getNameSet(int nameId) {
		switch (nameId) {
		case 1:
			return this.familyNames;
		case 2:
			return this.subfamilyNames;
		case 4:
			return this.fullNames;
		case 6:
			return this.postScriptNames;
		default:
			return null;
		}
	}

	private static Object firstValue(Hashtable nameSet) {
		Iterator iterator = nameSet.getValues().iterator();
		if (iterator.hasNext()) {
			return iterator.next();
		}
		return null;
	}
}
