/*
 * An empty final class with no members, state or behaviour.
 */
package com.aspose.tasks.private_.blend;

final class EmptyBlend {
}
