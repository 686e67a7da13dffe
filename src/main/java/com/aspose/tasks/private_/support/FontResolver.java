/*
 * Builds TextFormat objects for font requests, always passing 3 as the last argument. createFont
 * tries the FontLookup only for requests that are not standard fonts, and falls back to
 * createFontByName when the lookup returns null or throws FormatException. createFontByName tries
 * the name directly; on FormatException it substitutes a family from a static map filled once from
 * FontCatalog when the class loads. The substitute is the named family, else Times New Roman, else
 * the first entry. resolveStyle then adjusts the style to one that family supports.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.io.Paths;
import com.aspose.tasks.private_.fonts.FontCatalog;
import com.aspose.tasks.private_.drawing.FontRequest;
import com.aspose.tasks.private_.geometry.FontFamily;
import com.aspose.tasks.private_.geometry.TextFormat;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.fontsource.FontNameObject;
import com.aspose.tasks.private_.fontsource.StandardFonts;
import com.aspose.tasks.private_.collections.Hashtable;

/**
     * Creates properly configured font objects.
     */
public class FontResolver {
    /**
     * Keyed by the family name as the catalog reports it; lookupFont reads from it with that exact
     * name.
     */
    private static final Hashtable fontsByName = new Hashtable();

    static {
        for (FontFamily font : (new FontCatalog()).getFonts()) {
            fontsByName.set(font.getName(), font);
        }
    }

    /**
         * Creates font object for the specified font request.
         */
    public static TextFormat createFont(FontRequest font, FontLookup lookup) {
        // Standard fonts go straight to the by-name path without touching the lookup.
        if (!isStandardFont(font)) {
            try {
                FontFamily fontFamily = lookup.resolveFont(font);
                if (fontFamily != null) {
                    // The requested style is passed through resolveStyle first, so a family
                    // lacking that style still yields a usable font.
                    return new TextFormat(fontFamily, font.getSize(), resolveStyle(fontFamily, font.getStyle()), 3);
                }
            } catch (FormatException e0) {
            }
        }

        return createFontByName(font.getName(), font.getSize(), font.getStyle());
    }

    public static TextFormat createFontByName(String name, float size, int style) {
        try {
            // Fast path. A FormatException here means the name can't be used directly, so a
            // substitute family is chosen below.
            return new TextFormat(name, size, style, 3);
        } catch (FormatException e0) {
        }
        FontFamily fontFamily = findFont(name);
        style = resolveStyle(fontFamily, style);
        return new TextFormat(fontFamily.getName(), size, style, 3);
    }

    private static FontFamily findFont(String name) {
        FontFamily font;
        // Fallback chain: the named family, then Times New Roman, then any entry in the map. An
        // empty map throws InvalidOperationException.
        if ((font = lookupFont(name)) == null) {
            if ((font = lookupFont("Times New Roman")) == null) {
                if ((font = firstInstalledFont()) == null)
                    throw new InvalidOperationException("No fonts are installed on the system.");
            }
        }

        return font;
    }

    /**
     * Example: style 1 is requested and the family supports only 0 and 3. The switch returns 3
     * before the generic check for 0 is reached. For style 3 on a family with only 0, both 2 and 1
     * fail, so 0 is returned. If the family supports none of 0 to 3, it throws.
     */
    private static int resolveStyle(FontFamily fontFamily, int style) {
        if (fontFamily.supportsStyle(style))
            return style;

        // Try the closest related style first, then any supported one.
        switch (style) {
            case 1:
            case 2: {
                if (fontFamily.supportsStyle(3)) {
                    return 3;
                }

                break;
            }
            case 3: {
                if (fontFamily.supportsStyle(2)) {
                    return 2;
                }
                if (fontFamily.supportsStyle(1)) {
                    return 1;
                }

                break;
            }
        }
        if (fontFamily.supportsStyle(0))
            return 0;

        if (fontFamily.supportsStyle(1))
            return 1;

        if (fontFamily.supportsStyle(2))
            return 2;

        if (fontFamily.supportsStyle(3))
            return 3;

        throw new InvalidOperationException("No fonts of this family are available.");
    }

    private static FontFamily lookupFont(String name) {
        return (FontFamily) fontsByName.getItem(name);
    }

    private static FontFamily firstInstalledFont() {
        // Returns whichever value the map enumerates first, or null when the map is empty.
        for (Object font : fontsByName.getValues()) {
            return (FontFamily) font;
        }

        return null;
    }

    private static boolean isStandardFont(FontRequest font) {
        FontNameObject fontName;
        // Only name-based sources can count as standard; file sources and other types return
        // false.
        if (font.getDescriptor().getObject() instanceof FontNameObject) {
            fontName = (FontNameObject) font.getDescriptor().getObject();
        } else {
            return false;
        }

        String fontNameString = fontName.getName();

        // Keep only the file name part.
        fontNameString = (StringHelper.isNotNullOrEmpty(fontNameString)) ? Paths.getFileName(fontNameString)
                : null;
        if (StringHelper.isNotNullOrEmpty(fontNameString)) {
            // Compares the file-name part, case-insensitively, against each StandardFonts name;
            // null or empty names never match.
            for (String name : StandardFonts.getNames()) {
                if (fontNameString.equalsIgnoreCase(name))
                    return true;
            }

            return false;
        } else {
            return false;
        }
    }
}
