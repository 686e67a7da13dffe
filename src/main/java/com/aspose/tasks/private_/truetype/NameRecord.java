/*
 * An immutable pair of a family name and a full name, set by the constructor and only read back
 * through the getters.
 */
package com.aspose.tasks.private_.truetype;

/**
 * A full font name with the family name of the same language.
 */
public class NameRecord {
	private final String familyName;
	private final String fullName;

	public NameRecord(String familyName, String fullName) {
		this.familyName = familyName;
		this.fullName = fullName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public String getFullName() {
		return fullName;
	}
}
