/*
 * Has no members, so implementing it only marks a type.
 */
package com.aspose.tasks.private_.xml;

public interface NodeMarker
{
}
