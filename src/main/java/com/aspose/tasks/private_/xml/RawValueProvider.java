/*
 * Exposes a single untyped value through getRawValue.
 */
package com.aspose.tasks.private_.xml;

interface RawValueProvider
{
	Object getRawValue();
}
