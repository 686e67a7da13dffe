/*
 * Checks NameTable lookups by name id and Windows language id, both on a bold system font and on a
 * table filled with setName. getName prefers language 1033 and otherwise falls back to the first
 * record set for that id. An empty string counts as no name.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.*;

class NameTableTest {
	@Test
	void namesReadFromTheFont() throws Exception {
		NameTable names = new TrueTypeFont(
				Files.readAllBytes(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"))).getNameTable();
		assertEquals("DejaVu Sans", names.getName(1));
		assertEquals("Bold", names.getName(2));
		assertEquals("DejaVu Sans Bold", names.getName(4));
		assertEquals("DejaVuSans-Bold", names.getName(6));
		// Language 1033 gives the same full name that getName(4) returned.
		assertEquals("DejaVu Sans Bold", names.getNameForLanguage(4, 1033));
	}

	@Test
	void englishIsPreferredAndRecordsPairNamesByLanguage() {
		NameTable names = new NameTable();
		names.setName(1, 1031, "Schrift");
		names.setName(4, 1031, "Schrift Fett");
		names.setName(4, 1036, "Police Gras");
		assertEquals("Schrift", names.getName(1)); // no 1033: the first one
		names.setName(1, 1033, "Font");
		names.setName(1, 1036, "");
		assertEquals("Font", names.getName(1));
		// getAllNames lists the non-empty values in the order they were set and leaves out the
		// empty 1036 name. getNameForLanguage returns null for that empty name.
		assertArrayEquals(new String[] { "Schrift", "Font" }, names.getAllNames(1));
		assertNull(names.getNameForLanguage(1, 1036));
		// The second record joins the 1033 family name with the 1036 full name, so records pair
		// names by position rather than by matching language.
		NameRecord[] records = names.getNameRecords();
		assertEquals("Schrift", records[0].getFamilyName());
		assertEquals("Font", records[1].getFamilyName());
		assertEquals("Police Gras", records[1].getFullName());
		// Id 6 was never set: getDefaultName returns null for it, whereas getName(2) on an unset
		// id throws.
		assertNull(names.getDefaultName(6));
		assertThrows(InvalidOperationException.class, () -> names.getName(2));
	}
}
