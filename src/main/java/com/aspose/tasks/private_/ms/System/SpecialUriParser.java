package com.aspose.tasks.private_.ms.System;

/**
 * A parser with rules of its own; UriParser registers it as it is instead of a generic one.
 */
public abstract class SpecialUriParser extends UriParser {
}
