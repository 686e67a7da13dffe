package com.aspose.tasks.private_.blend;

import java.awt.Color;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
    A class which allows color translations.
    This class behaves similar to a Map but contains parameter checks and is type safe.
*/
public final class ColorMap {
    /**
    A Key value to put into a RenderingHints object which will cause the translation table
    in the map to be used for color mapping.
    */
    public static RenderingHints.Key colorMapKey = new HintKey(1, "");
    /**
    A Key alias which compares equal to ColorMap.colorMapKey.
    */
    public static RenderingHints.Key colorMapKeyAlias = colorMapKey;
    /**
     * Holds only non-identity entries, because put removes a color mapped to itself. get therefore
     * treats every missing key as mapping to itself.
     */
    private HashMap colors;
    private HashMap unusedCache = null;

    public ColorMap(int initialCapacity) {
        colors = new HashMap();
    }
    /**
    Create a ColorMap which wraps the given translation map.
    @param colorMap the map of entries for the ColorMap.
    @raise ColorMapException if the given map contains entries other than Color to Color.
    */
    public ColorMap(Map colorMap) throws ColorMapException
    {
        this(16);
        putAll(colorMap);
    }
    /**
    Add a mapping set to the ColorMap.
    @param colorMap the to be added translation entries.
    @raise ColorMapException if the given map does not contain Color to Color entries only.
    */
    public void putAll(Map colorMap) throws ColorMapException
    {
        // Entries are checked one at a time. A bad entry throws after the earlier entries were
        // already added, so the map can be left partly updated.
        Iterator iter = colorMap.entrySet().iterator();
        Map.Entry entry;
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            if (!(entry.getKey() instanceof Color) || !(entry.getValue() instanceof Color)){
                throw new ColorMapException("colorMap must contain Color to Color entries only.");
            }
            put((Color)entry.getKey(), (Color)entry.getValue());
        }
    }
    /**
    Add a mapping entry to the ColorMap.
    @param key the color which is replaced with the new value in the mapping table.
    @param value the color which is added as replacement entry for the key.
    @raise ColorMapException if the key or the value is null.
    */
    public void put(Color key, Color value) throws ColorMapException
    {
        if (key == null) throw new ColorMapException("key can't be null");
        if (value == null) throw new ColorMapException("value can't be null");
        // Mapping a color to itself deletes any earlier mapping for it. This makes the color pass
        // through unchanged again.
        if (key.equals(value))
        {
            colors.remove(key);
        }
        else{
            colors.put(key, value);
        }
    }

    /**
     * Lookup uses Color.equals, which compares packed ARGB values, so any Color with the same
     * value matches. Unmapped colors, and a null argument, come back as given.
     */
    public Color get(Color color)
    {
        Color rc = (Color)colors.get(color);
        return rc != null? rc: color;
    }

}
