/*
 * Base for 384-bit digests, setting hashSizeValue to 384 on construction.
 */
package com.aspose.tasks.private_.digest;

public abstract class Sha384DigestBase extends GeneralDigest {
    protected Sha384DigestBase() {
        this.hashSizeValue = 384;
    }
}
