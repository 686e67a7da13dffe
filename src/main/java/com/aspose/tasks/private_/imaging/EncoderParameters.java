/*
 * A fixed-size array of parameters; each slot stays null until the caller fills it through
 * getParam().
 */
package com.aspose.tasks.private_.imaging;

public final class EncoderParameters {
    private final EncoderParameter[] param;

    /** One empty slot. */
    public EncoderParameters() {
        this(1);
    }

    public EncoderParameters(int count) {
        param = new EncoderParameter[count];
    }

    public EncoderParameter[] getParam() {
        return param;
    }
}
