package com.aspose.tasks.private_.ms.System;

/**
 * The parser for schemes that follow the generic URI syntax.
 */
public class GenericUriParser extends UriParser {
}
