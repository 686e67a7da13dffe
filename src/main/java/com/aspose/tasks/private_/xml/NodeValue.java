package com.aspose.tasks.private_.xml;

/**
 * The typed value of a node, as ValueHolder hands it on.
 */
public class NodeValue
{
}
