/*
 * Passes code page 65000 to Encoding and configures nothing else here.
 */
package com.aspose.tasks.private_.encoding;

/**
 * UTF-7 (code page 65000). The charset comes from the jutf7 provider, which Charset.forName finds
 * on the class path.
 */
class Utf7EncodingImpl extends Encoding {

    Utf7EncodingImpl() {
        super(65000);
    }
}
