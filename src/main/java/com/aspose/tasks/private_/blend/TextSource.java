/*
 * Holds text as either a Charset or a char array, whichever its constructor receives, with mode
 * starting at 1.
 */
package com.aspose.tasks.private_.blend;

import java.nio.charset.Charset;

class TextSource {
    Charset charset = null;
    char[] chars = null;
    int mode = 1;
    TextSource(Charset charset) throws ColorMapException {
        this.charset = charset;
    }
    TextSource(char[] chars) throws ColorMapException {
        this.chars = chars;
    }
}
