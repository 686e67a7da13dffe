/*
 * Wraps Pattern.create with a cache owned by this factory, so patterns are reused only within the
 * factory's own PdfContext.
 */
package com.aspose.tasks.private_.pdf;

import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.pattern.Pattern;
import com.aspose.tasks.private_.pattern.PatternCache;

/** Makes the pattern of a brush; patterns of cacheable brushes are made once and reused. */
public class PatternFactory
{
	private final PdfContext context;
	private final PatternCache cache = new PatternCache();

	public PatternFactory(PdfContext context)
	{
		this.context = context;
	}

	public Pattern create(Brush brush)
	{
		if (!PatternCache.isCacheable(brush))
			return Pattern.create(brush, context);
		// A null from the cache is a miss; the new pattern is stored before it is returned, so
		// later lookups for this brush find it.
		Pattern pattern = cache.get(brush);
		if (pattern == null)
		{
			pattern = Pattern.create(brush, context);
			cache.add(brush, pattern);
		}
		return pattern;
	}
}
