package com.aspose.tasks.private_.pattern;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.TextureBrush;
import com.aspose.tasks.private_.hashing.DigestCalculator;
import com.aspose.tasks.private_.ms.System.ByteHelper;
import com.aspose.tasks.private_.ms.System.HashHelper;
import com.aspose.tasks.private_.ms.System.Int32;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.lang.Operators;

/**
 * Class for caching {@link Pattern} objects.
 * Only patterns whose source {@link Brush}
 * is a {@link TextureBrush} can be cached.
 */
public class PatternCache {
    /**
     * dictionary storing cached patterns
     */
    final Hashtable entries = new Hashtable();

    /**
     * Determines whether specified pattern source can be cached.
     *
     * @param source The {@link Brush}.
     * @return Returns true if source can be cached, false otherwise.
     */
    public static boolean isCacheable(Brush source) {
        // Only brush type 2 is cacheable. createKey, add, contains and get all throw for any other
        // type, so call this first.
        if (2 == source.getBrushType())
            return true;
        return false;
    }

    /**
     * Determines whether a specified pattern source is already in the cache.
     *
     * @param source The {@link Brush}.
     * @return Returns true if pattern exists in cache, false otherwise.
     */
    public boolean contains(Brush source) {
        // Throws UnsupportedOperationException for brushes that are not cacheable.
        return entries.containsKey(createKey(source));
    }

    /**
     * Adds pattern that has been generated from the specified source to the cache.
     *
     * @param source  The {@link Brush}.
     * @param pattern The generated pattern.
     */
    public void add(Brush source, Pattern pattern) {
        // Adding a brush whose key is already present throws ArgumentException. Check contains
        // first.
        if (2 != source.getBrushType())
            throw new UnsupportedOperationException(StringHelper.format("{0} is not supported for caching.", source.getBrushType()));
        CacheKey cacheKey = createKey(source);
        if (entries.containsKey(cacheKey))
            throw new ArgumentException("An element with the same key already exists.");
        entries.add(cacheKey, new CacheEntry(cacheKey, pattern));
    }

    /**
     * Retrieves cached pattern generated from the specified source.
     *
     * @param source The {@link Brush}.
     * @return Returns pattern generated from the specified source.
     */
    public Pattern get(Brush source) {
        // Returns null when no entry matches.
        CacheKey cachedKey = createKey(source);
        if (entries.containsKey(cachedKey))
            return ((CacheEntry) entries.get(cachedKey)).getPattern();
        return null;
    }

    private static CacheKey createKey(Brush source) {
        if (2 == source.getBrushType())
            return new ImageCacheKey((TextureBrush) source);
        throw new UnsupportedOperationException(StringHelper.format("{0} is not supported for caching.", source.getBrushType()));
    }

    /**
     * Pairs a key with its pattern. Equality accepts either another entry or a bare key, compared
     * by key.
     */
    private static class CacheEntry {
        public CacheEntry(CacheKey key, Pattern pattern) {
            this.key = key;
            this.pattern = pattern;
        }

        public Pattern getPattern() {
            return pattern;
        }

        public CacheKey getKey() {
            return key;
        }

        private CacheKey key;
        private Pattern pattern;

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            CacheKey cacheKey = Operators.as(obj, CacheKey.class);
            if (!ObjectHelper.referenceEquals(null, cacheKey)) {
                return getKey().equals(cacheKey);
            } else {
                CacheEntry cacheEntry = Operators.as(obj, CacheEntry.class);
                if (!ObjectHelper.referenceEquals(null, cacheEntry))
                    return getKey().equals(cacheEntry.getKey());
                return false;
            }
        }

    }

    /**
     * Equality is delegated to matches with the other object cast to CacheKey. A non-key argument
     * reaches matches as null.
     */
    private static abstract class CacheKey {
        @Override
        public boolean equals(Object obj) {
            return matches(Operators.as(obj, CacheKey.class));
        }

        protected abstract boolean matches(CacheKey other);
    }

    private static class ImageCacheKey extends CacheKey {
        private TextureBrush source;
        private int hash;

        /**
         * Each component is folded in as h = 13 * h ^ component, starting from 0x89 (137). For
         * example, the first step gives 13 * 137 = 1781, XORed with the image hash. The int
         * arithmetic wraps on overflow.
         */
        public ImageCacheKey(TextureBrush source) {
            this.source = source;
            int imageHash = source.getImage().hashCode();
            int bytesHash = 0x89;
            DigestCalculator digest = new DigestCalculator();
            try {
                // The image bytes are hashed through their digest, so equal image data gives an
                // equal contribution.
                for (byte b : digest.compute(source.getImageBytes()))
                    bytesHash = (13 * bytesHash) ^ ByteHelper.toInt(b);
            } finally {
                digest.dispose();
            }
            int compressorHash = HashHelper.getHashCode(source.getCompression());
            int matrixHash = source.getTransform().hashCode();
            int modeHash = source.getWrapMode();
            // Null colors give -1, while an empty color list gives 0x89. The two therefore produce
            // different keys.
            int colorsHash = -1;
            if (source.getColorRemap() != null) {
                colorsHash = 0x89;
                for (Color color : source.getColorRemap())
                    colorsHash = (13 * colorsHash) ^ color.hashCode();
            }
            hash = 0x89;
            hash = (13 * hash) ^ imageHash;
            hash = (13 * hash) ^ bytesHash;
            hash = (13 * hash) ^ compressorHash;
            hash = (13 * hash) ^ matrixHash;
            hash = (13 * hash) ^ modeHash;
            hash = (13 * hash) ^ colorsHash;
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        protected boolean matches(CacheKey other) {
            // Keys match on the combined 32-bit hash and on the image object, so two brushes
            // whose hashes collide keep their own patterns.
            ImageCacheKey cacheKey = Operators.as(other, ImageCacheKey.class);
            if (ObjectHelper.referenceEquals(null, cacheKey)) {
                return false;
            } else {
                return Int32.areEqual(hash, cacheKey.hash) && ObjectHelper.referenceEquals(source.getImage(), cacheKey.source.getImage());
            }
        }

    }
}
