package com.aspose.tasks.private_.collections;

/**
 * Cache of values by key.
 */
public class Lookup extends java.util.HashMap<Object, Object> {
}
