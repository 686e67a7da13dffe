/*
 * Declares the ASCII encoding by its code page number and leaves all behaviour to the Encoding
 * base class.
 */
package com.aspose.tasks.private_.encoding;

/**
 * US-ASCII (code page 20127); chars above 0x7F encode to '?'.
 */
class AsciiEncodingImpl extends Encoding {

    AsciiEncodingImpl() {
        super(20127);
    }
}
