/*
 * Declares what a parent element offers: the list of its children in the order they were added.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.ArrayList;

/**
 * Holds child elements in the order they were added.
 */
interface RenderContainer {
	ArrayList getChildren();
}
