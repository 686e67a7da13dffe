/*
 * Abstract digest base whose constructor sets hashSizeValue to 512.
 */
package com.aspose.tasks.private_.digest;

public abstract class Sha512Base extends GeneralDigest {

    protected Sha512Base() {
        super();

        hashSizeValue = 512;
    }
}
