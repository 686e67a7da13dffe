package com.aspose.tasks.private_.options;

/**
 * Settings a caller passes on; DefaultOptionsFactory holds the shared defaults.
 */
public class Options {
}
