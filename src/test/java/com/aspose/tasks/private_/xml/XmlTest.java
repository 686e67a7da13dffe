/*
 * Tests the XML layer. XmlTextReader pulls nodes from a MemoryStream, and EntityExpandingNavigator
 * wraps it and expands entities declared in an internal DTD according to its handling mode.
 * Further tests cover TextStreamReader decoding across buffer boundaries, name interning, DTD
 * content models, the declaration cache, attribute iteration and identifier name helpers. Nodes
 * are recorded as type:depth:name:value strings so a whole read order can be compared in one
 * assertion.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.Exceptions.NullReferenceException;
import com.aspose.tasks.private_.Exceptions.XmlException;
import com.aspose.tasks.private_.encoding.Encoding;
import com.aspose.tasks.private_.generic.SortedListEntry;
import com.aspose.tasks.private_.io.MemoryStream;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class XmlTest {

    /**
     * greet contains markup and a nested reference to who, so expansion must recurse and produce
     * element nodes inside to.
     */
    private static final String DOCUMENT = "<?xml version='1.0'?>\n"
            + "<!DOCTYPE note [<!ENTITY who 'World'><!ENTITY greet 'Hello <b>&who;</b>'>]>"
            + "<note a='1' xmlns:p='urn:p' p:b='2'><to>&greet;!</to><empty/></note>";

    /**
     * Mode 1 expands entity references; mode 0 leaves them as reference nodes, as the unexpanded
     * check shows.
     */
    private static EntityExpandingNavigator navigator(String xml, int mode) {
        EntityExpandingNavigator navigator = new EntityExpandingNavigator(
                new XmlTextReader(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8))));
        navigator.setEntityHandling(mode);
        return navigator;
    }

    /**
     * Reads until read returns false, so the reader is used up afterwards.
     */
    private static List<String> nodes(XmlReaderBase reader) {
        List<String> nodes = new ArrayList<String>();
        while (reader.read()) {
            nodes.add(reader.getNodeType() + ":" + reader.getNodeDepth() + ":" + reader.getName() + ":" + reader.getValue());
        }
        return nodes;
    }

    @Test
    void navigatorExpandsEntitiesDeclaredInTheDtd() {
        EntityExpandingNavigator navigator = navigator(DOCUMENT, 1);
        List<String> nodes = nodes(navigator);
        // The doctype node carries the internal subset as its value. Each expansion adds a level
        // of depth, so greet's text sits at 3 instead of 2, and the nested who text sits at 5
        // instead of 4.
        assertEquals("[10:0:note:<!ENTITY who 'World'><!ENTITY greet 'Hello <b>&who;</b>'>, 1:0:note:, 1:1:to:, "
                + "3:3::Hello , 1:3:b:, 3:5::World, 15:3:b:, 3:2::!, 15:1:to:, 1:1:empty:, 15:0:note:]", nodes.toString());
        assertTrue(navigator.isEof());
        assertEquals(3, navigator.getReadState());

        List<String> unexpanded = nodes(navigator(DOCUMENT, 0));
        // In mode 0 the fourth node is the greet reference itself, at depth 2 with an empty value.
        assertEquals("5:2:greet:", unexpanded.get(3));
    }

    @Test
    void readerNavigatesAttributesAndText() {
        // The leading U+FEFF must be skipped as a byte order mark. Two reads then pass the doctype
        // and stop on note.
        XmlTextReader reader = new XmlTextReader(new MemoryStream(("\uFEFF" + DOCUMENT).getBytes(StandardCharsets.UTF_8)));
        reader.read();
        reader.read();
        // The xmlns:p declaration is counted, so note has three attributes.
        assertEquals(3, reader.getAttributeCount());
        assertEquals("1", reader.getAttribute("a"));
        assertEquals("2", reader.getAttributeNs("b", "urn:p"));
        assertNull(reader.getAttribute("missing"));
        assertEquals("urn:p", reader.resolveNamespace("p"));
        assertTrue(reader.moveToAttribute("p:b"));
        assertEquals(2, reader.getNodeType());
        assertEquals("p", reader.getPrefix());
        // readAttributeValue steps into the value as a text node one level below the attribute, at
        // depth 2 here.
        assertTrue(reader.readAttributeValue());
        assertEquals(3, reader.getNodeType());
        assertEquals(2, reader.getNodeDepth());
        assertTrue(reader.moveToElement());
        // The local name is the very instance held in the reader's name table, so names can be
        // compared by reference.
        assertSame(reader.getNameTable().get("note"), reader.getLocalName());
        reader.read();
        // skip on to moves past its whole subtree and stops on the sibling empty element.
        reader.skip();
        assertTrue(reader.isEmptyElement());
        assertEquals("empty", reader.getName());
        reader.read();
        reader.read();
        // Once note is closed the p prefix is out of scope and resolves to null, and further reads
        // return false.
        assertNull(reader.resolveNamespace("p"));
        assertFalse(reader.read());
    }

    @Test
    void navigatorReadsStringsAndRefusesWhatItCannotResolve() {
        EntityExpandingNavigator navigator = navigator(DOCUMENT, 1);
        navigator.read();
        navigator.read();
        navigator.read();
        // Three reads leave the navigator on the to element, not on a reference, so resolveEntity
        // is refused.
        assertThrows(InvalidOperationException.class, navigator::resolveEntity);
        navigator.read();
        // readString returns the expanded text and stops at the b element.
        assertEquals("Hello ", navigator.readString());
        // An undeclared entity and a mismatched end tag both raise XmlException during reading.
        assertThrows(XmlException.class, () -> nodes(navigator("<a>&nope;</a>", 1)));
        assertThrows(XmlException.class, () -> nodes(navigator("<a><b></a>", 1)));
    }

    @Test
    void textStreamReaderDecodesCharsSplitAcrossReads() {
        // One x plus 700 copies of "a" and a three-byte UTF-8 character makes 2801 bytes.
        // Multibyte sequences therefore straddle the reader's internal reads and must still
        // decode.
        StringBuilder text = new StringBuilder("x");
        for (int i = 0; i < 700; i++) {
            text.append("a中");
        }
        byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        TextStreamReader reader = new TextStreamReader(new MemoryStream(bytes), Encoding.getUtf8Encoding());
        // peek does not consume, so the following read still returns x.
        assertEquals('x', reader.peek());
        assertEquals('x', reader.read());
        assertEquals(text.substring(1), reader.readToEnd());
        assertEquals(-1, reader.read());

        // a 4-byte character across the 1024-byte reads, the stream's last char at its end
        String wide = "<r>" + "a".repeat(1018) + "\uD83D\uDE00" + "b".repeat(1019) + "</r>";
        // "<r>" plus 1018 a's fills bytes 0–1020, so the four-byte emoji occupies 1021–1024. The
        // 1019 b's and "</r>" bring the total to exactly 2048 bytes.
        bytes = wide.getBytes(StandardCharsets.UTF_8);
        assertEquals(wide, new TextStreamReader(new MemoryStream(bytes), Encoding.getUtf8Encoding()).readToEnd());
        XmlTextReader xml = new XmlTextReader(new MemoryStream(bytes));
        assertTrue(xml.read());
        assertTrue(xml.read());
        // The second read yields the element's whole text as one text node, with the surrogate
        // pair intact.
        assertEquals(wide.substring(3, wide.length() - 4), xml.getValue());
    }

    @Test
    void nameTableInternsNames() {
        NameTable table = new NameTable();
        // new String creates distinct instances, so assertSame tests interning rather than literal
        // pooling.
        String first = table.add(new String("name"));
        assertSame(first, table.add(new String("name")));
        // addChars with offset 2 and length 4 selects "name" from "a name" and returns the same
        // interned instance.
        assertSame(first, table.addChars("a name".toCharArray(), 2, 4));
        assertSame(first, table.get("name"));
        assertNull(table.get("other"));
        // Three hundred further names make the table grow, and entries added earlier must still be
        // found.
        for (int i = 0; i < 300; i++) {
            table.add("n" + i);
        }
        assertEquals("n299", table.get("n299"));
        assertSame(first, table.get("name"));
        assertEquals("", table.add(""));
    }

    @Test
    void contentModelsAcceptAndRefuseSequences() {
        // Both elements belong to one root. Choosing between an element and root.getEmpty makes
        // that element optional.
        ContentModelRoot root = new ContentModelRoot("<!DOCTYPE r>");
        ContentModel a = new ContentModel.Element(root, "a");
        ContentModel b = new ContentModel.Element(root, "b");
        // The model accepts an optional a followed by b, and combining them yields a
        // UnionNavigator.
        ContentModel optionalAThenB = a.choice(root.getEmpty()).sequence(b);
        assertTrue(optionalAThenB instanceof UnionNavigator);
        assertTrue(accepts(optionalAThenB, "a", "b"));
        assertTrue(accepts(optionalAThenB, "b"));
        assertFalse(accepts(optionalAThenB));
        assertFalse(accepts(optionalAThenB, "a"));
        assertFalse(accepts(optionalAThenB, "b", "a"));
        ContentModel aOrB = a.choice(b).sequence(a.choice(b));
        assertTrue(accepts(aOrB, "b", "a"));
        assertFalse(accepts(aOrB, "c", "a"));
    }

    /**
     * Each acceptElement returns the model's state after that name, and acceptEnd closes the
     * sequence. Input counts as valid only when the final state canBeEmpty, so an empty name list
     * or an unknown name like c fails.
     */
    private static boolean accepts(ContentModel model, String... names) {
        for (String name : names) {
            model = model.acceptElement(name);
        }
        return model.acceptEnd().canBeEmpty();
    }

    @Test
    void firstDeclarationIsBinding() {
        ContentModelRoot root = new ContentModelRoot("<!DOCTYPE r>");
        // register binds the first declaration for a name to the root and ignores later ones. The
        // second declaration stays unbound and is never returned by lookup.
        DeclarationCache cache = new DeclarationCache(root);
        Declaration first = new Declaration("1");
        Declaration second = new Declaration("2");
        cache.register("e", first);
        cache.register("e", second);
        assertSame(first, cache.lookup("e"));
        assertSame(root, first.getRoot());
        assertNull(second.getRoot());
        assertNull(cache.lookup("f"));
    }

    @Test
    void attributeCollectionIteratesItsItems() {
        AttributeCollection attributes = new AttributeCollection();
        AttributeItem x = new AttributeItem("x", "x", "", "", "1");
        AttributeItem y = new AttributeItem("y", "y", "", "", "2");
        attributes.add(new SortedListEntry<String, AttributeItem>("x", x));
        attributes.add(new SortedListEntry<String, AttributeItem>("y", y));
        List<Object> items = new ArrayList<Object>();
        // The iterator yields the AttributeItem values themselves, not the SortedListEntry
        // wrappers.
        for (Object item : attributes.createIterator()) {
            items.add(item);
        }
        assertEquals(List.of(x, y), items);
    }

    @Test
    void identifierNames() {
        // A leading digit gets an Item prefix and the hyphen is dropped, so "1st-name" becomes
        // "Item1stname". Underscores stay, and only the first letter is raised.
        assertEquals("Item1stname", IdentifierNames.toPascalCase("1st-name"));
        assertEquals("Hello_world", IdentifierNames.toPascalCase("hello_world"));
        // An empty name becomes "Item", a 500-character name is cut to 400, and null throws
        // NullReferenceException.
        assertEquals("Item", IdentifierNames.sanitizeName(""));
        assertEquals(400, IdentifierNames.sanitizeName("x".repeat(500)).length());
        assertThrows(NullReferenceException.class, () -> IdentifierNames.sanitizeName(null));
    }
}
