/*
 * Resolves a font request against a FontCollection. resolveFont first registers the request's font
 * source in the collection, by name for a name source and by file for a file source. It then
 * returns the first family whose name matches the request case-insensitively, or null when none
 * does. After dispose the collection is null, so resolveFont must not be called again.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.fonts.FontCollection;
import com.aspose.tasks.private_.drawing.FontRequest;
import com.aspose.tasks.private_.geometry.FontFamily;
import com.aspose.tasks.private_.ms.System.GC;
import com.aspose.tasks.private_.ms.System.IDisposable;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.fontsource.FontFileObject;
import com.aspose.tasks.private_.fontsource.FontNameObject;
import com.aspose.tasks.private_.fontsource.FontObject;
import com.aspose.tasks.private_.collections.Hashtable;

public class FontLookup implements IDisposable
{

    private FontCollection fontTable = new FontCollection();
    private final Hashtable fontCache = new Hashtable();

    @Override
    public void dispose()
    {
        if (fontTable != null)
        {
            fontTable.dispose();
            fontTable = null;
        }

        GC.suppressFinalize(this);
    }

    /**
         * Finds font by request properties.
         */
    public FontFamily resolveFont(FontRequest font)
    {
        // The source must be loaded before the search, otherwise a font supplied only by this
        // request could not be found.
        loadFontSource(font.getDescriptor().getObject());
        return findByName(font.getName());
    }

    /**
         * Applies font source to font model.
         */
    private void loadFontSource(FontObject source)
    {
        if (fontCache.containsKey(source))
        {
            return;
        }

        // Name sources add a name, file sources add a file, and a source of any other type is
        // silently ignored.
        FontNameObject nameSource = Operators.as(source, FontNameObject.class);
        if (nameSource != null)
        {
            fontTable.addName(nameSource.getName());
        }
        else
        {
            FontFileObject fontSource = Operators.as(source, FontFileObject.class);
            if (fontSource != null)
            {
                addFontFile(fontSource);
            }
        }
    }

    private void addFontFile(FontFileObject file)
    {
        fontTable.addFile(file.getFileName());
    }

    private FontFamily findByName(String name)
    {
        // The first matching family in collection order wins; null tells the caller to fall back
        // to another lookup.
        for (FontFamily fontFamily : fontTable.getFonts())
        {
            if (StringUtil.equalsIgnoreCase(fontFamily.getName(), name))
            {
                return fontFamily;
            }
        }

        return null;
    }

}
