/*
 * Checks StringFormat, which holds text layout flags, alignment, trimming, language and tab stops,
 * and SolidBrush, a single-colour brush. For StringFormat, the factories, the copy constructor and
 * deepClone carry settings over, setters check ranges, and dispose makes later reads fail. For
 * SolidBrush, the tests cover its colour, its two clone methods, the modifiable flag and dispose.
 */
package com.aspose.tasks.private_.geometry;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.InvalidEnumArgumentException;
import com.aspose.tasks.private_.Exceptions.NullReferenceException;
import java.awt.Color;
import org.junit.jupiter.api.Test;

class StringFormatTest {
    @Test
    void typographicFormatSetsItsFlags() {
        StringFormat format = StringFormat.createTypographic();
        // The typographic format sets no-clip and line-limit but not no-wrap or either direction
        // flag, and it uses trimming 0.
        assertTrue(format.isNoClip() && format.isLineLimit() && format.isGenericDefault());
        assertFalse(format.isNoWrap() || format.isDirectionVertical() || format.isDirectionRightToLeft());
        assertEquals(0, format.getTrimming());
        StringFormat copy = new StringFormat(format);
        // The copy constructor carries over the same flag value and the generic-default marker.
        assertEquals(24580, copy.getFormatFlags());
        assertTrue(copy.isGenericDefault());
        StringFormat generic = StringFormat.createGeneric();
        assertEquals(1, generic.getTrimming());
        // createGeneric differs from the typographic format: trimming 1, and it is not marked as
        // the generic default.
        assertFalse(generic.isGenericDefault());
        // setFormatFlags replaces all flags with one combined value, and these bits switch on the
        // four flags checked next.
        generic.setFormatFlags(4096 | 2048 | 3);
        assertTrue(generic.isNoWrap() && generic.isMeasureTrailingSpaces() && generic.isDirectionVertical()
                && generic.isDirectionRightToLeft());
        // toString lists the flags that are set, so 4096 alone prints as NoWrap.
        assertEquals("[StringFormat, FormatFlags=NoWrap]", new StringFormat(4096, 0).toString());
    }

    @Test
    void keepsItsLanguage() {
        assertEquals(1033, new StringFormat(0, 1033).getLanguage());
        // The copy constructor keeps the language value.
        assertEquals(1033, new StringFormat(new StringFormat(0, 1033)).getLanguage());
    }

    @Test
    void rejectsOutOfRangeValuesAndUseAfterDispose() {
        StringFormat format = new StringFormat();
        assertThrows(InvalidEnumArgumentException.class, () -> format.setAlignment(3));
        assertThrows(InvalidEnumArgumentException.class, () -> format.setLineAlignment(-1));
        assertThrows(InvalidEnumArgumentException.class, () -> format.setTrimming(6));
        assertThrows(ArgumentNullException.class, () -> new StringFormat(null));
        format.dispose();
        assertThrows(ArgumentException.class, format::getAlignment);
        // The range check runs before the disposed check, so an out-of-range value still gives
        // InvalidEnumArgumentException after dispose.
        assertThrows(InvalidEnumArgumentException.class, () -> format.setAlignment(7));
        // Once disposed, the format no longer reports being the generic default.
        assertFalse(format.isGenericDefault());
    }

    @Test
    void tabStopsAreCopiedInAndOut() {
        StringFormat format = new StringFormat();
        float[] offset = new float[1];
        // With no tab stops set, getTabStops returns a single 0 and writes the first offset into
        // the one-element array.
        assertArrayEquals(new float[] { 0f }, format.getTabStops(offset));
        float[] stops = { 10, 20 };
        format.setTabStops(5, stops);
        // The array is copied on set, so this change reaches neither the format nor its clone.
        stops[0] = 99;
        StringFormat clone = (StringFormat) format.deepClone();
        // Setting an empty array after cloning leaves the clone's stops and offset in place, and
        // the format falls back to the single 0.
        format.setTabStops(1, new float[0]);
        assertArrayEquals(new float[] { 10, 20 }, clone.getTabStops(offset));
        assertEquals(5f, offset[0]);
        assertArrayEquals(new float[] { 0f }, format.getTabStops(offset));
        // A negative first offset gives ArgumentException, a null stops array
        // NullReferenceException, and a null offset array ArgumentNullException.
        assertThrows(ArgumentException.class, () -> format.setTabStops(-1, stops));
        assertThrows(NullReferenceException.class, () -> format.setTabStops(0, null));
        assertThrows(ArgumentNullException.class, () -> format.getTabStops(null));
    }

    @Test
    void solidBrushPaintsItsColour() {
        SolidBrush brush = new SolidBrush(StrokeStyle.fromArgb(128, 1, 2, 3));
        assertEquals(new Color(1, 2, 3, 128), brush.getPaint());
        SolidBrush clone = (SolidBrush) brush.deepClone();
        // deepClone keeps the colour's name, which is alpha 128 followed by 1, 2 and 3, each as
        // two hex digits. cloneBrush leaves the name null.
        assertEquals("80010203", clone.getColor().name);
        assertEquals(new Color(1, 2, 3, 128), clone.getPaint());
        assertNull(brush.cloneBrush().getColor().name);
        brush.modifiable = false;
        // With modifiable false, a check that does not ask for modification passes, and one that
        // does throws.
        brush.checkModifiable(false);
        assertThrows(ArgumentException.class, () -> brush.checkModifiable(true));
        brush.dispose();
        // After dispose, both deepClone and checkModifiable fail, whatever the argument.
        assertThrows(ArgumentException.class, brush::deepClone);
        assertThrows(ArgumentException.class, () -> brush.checkModifiable(false));
    }
}
