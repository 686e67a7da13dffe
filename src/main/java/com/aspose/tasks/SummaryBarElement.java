/*
 * A marker type that adds no members to TaskBarElement.
 */
package com.aspose.tasks;

interface SummaryBarElement extends TaskBarElement {
}
