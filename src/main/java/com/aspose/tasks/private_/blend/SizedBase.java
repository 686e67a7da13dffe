/*
 * Abstract Sized base whose process method does nothing; concrete subclasses must supply getSize.
 */
package com.aspose.tasks.private_.blend;

abstract class SizedBase implements Sized {
    protected SizedBase() {
    }

    public void process(Renderer renderer, RenderState state, int flip) throws ColorMapException {
    }
}
