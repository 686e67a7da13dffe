/*
 * Wraps a CompositeContext class as a Composite. Its (ColorModel, ColorModel, RenderingHints)
 * constructor is found once, and every createContext call builds a new context through it.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.lang.reflect.Constructor;

/**
 * A Composite whose contexts are new instances of the given context class.
 */
final class CompositeFactory implements Composite {
    private final Constructor<? extends CompositeContext> constructor;

    CompositeFactory(Class<? extends CompositeContext> contextClass) {
        try {
            // getDeclaredConstructor also finds package-private constructors. A class lacking this
            // signature fails here, at construction, as IllegalArgumentException.
            constructor = contextClass.getDeclaredConstructor(ColorModel.class, ColorModel.class, RenderingHints.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        try {
            // Reflective failures, including an exception thrown inside the context's constructor,
            // come out as IllegalStateException with the cause kept.
            return constructor.newInstance(srcColorModel, dstColorModel, hints);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
