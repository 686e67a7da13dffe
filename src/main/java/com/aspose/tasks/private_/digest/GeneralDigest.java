/*
 * Subclasses fill in update, doFinal and reset. The two protected fields are theirs to set and are
 * not read here.
 */
package com.aspose.tasks.private_.digest;

/**
 * Base of the digests, like .NET's HashAlgorithm: a subclass takes input in pieces through update
 * and gives the hash from doFinal. computeHash does both over one array, then resets.
 */
public abstract class GeneralDigest {
    /** Hash size in bits, as the subclass states it. */
    protected int hashSizeValue;

    /** 1 while input taken since the last result is pending, as the subclass marks it. */
    protected int inProgress;

    protected abstract void update(byte[] input, int offset, int length);

    protected abstract byte[] doFinal();

    public abstract void reset();

    /**
     * No reset runs before update, so this array is hashed on top of anything update took earlier.
     * The reset after doFinal readies the next call.
     */
    public byte[] computeHash(byte[] input) {
        update(input, 0, input.length);
        byte[] hash = doFinal();
        reset();
        return hash;
    }
}
