/*
 * Returns the default Options by delegating to DefaultOptionsFactory.getDefault, keeping no state
 * of its own.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.defaults.DefaultOptionsFactory;
import com.aspose.tasks.private_.options.Options;

public class DefaultOptionsProvider {

    /**
     * Returns the default options.
     */
    public static Options getDefaultOptions() {
        return DefaultOptionsFactory.getDefault();
    }
}
