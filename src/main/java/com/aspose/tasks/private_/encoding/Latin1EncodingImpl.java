/*
 * Passes the Latin-1 code page to Encoding and sets nothing else.
 */
package com.aspose.tasks.private_.encoding;

/**
 * ISO-8859-1 (code page 28591): one byte per char up to U+00FF.
 */
class Latin1EncodingImpl extends Encoding {

    Latin1EncodingImpl() {
        super(28591);
    }
}
