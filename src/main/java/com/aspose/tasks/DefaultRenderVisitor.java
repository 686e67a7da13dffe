package com.aspose.tasks;

/**
 * Renders groups and sequences child by child; every other element is unsupported.
 */
class DefaultRenderVisitor extends AbstractRenderVisitor {
}
