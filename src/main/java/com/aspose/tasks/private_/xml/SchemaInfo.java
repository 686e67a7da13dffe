package com.aspose.tasks.private_.xml;

/**
 * Schema validation facts of a node; nested entity readers share their parent's.
 */
class SchemaInfo
{
}
