/*
 * Keeps child nodes in insertion order and passes a visitor down to them.
 */
package com.aspose.tasks.private_.path;

import java.util.ArrayList;
import java.util.List;

/**
 * A node with an ordered list of child nodes.
 */
public abstract class Container extends Node
{
    private final List<Node> children = new ArrayList<Node>();

    public void addChild(Node child)
    {
        children.add(child);
    }

    public Node getChild(int index)
    {
        return children.get(index);
    }

    public int getChildCount()
    {
        return children.size();
    }

    /**
     * Hands the visitor to each child in order.
     */
    @Override
    public void accept(Visitor v)
    {
        // Only the children reach the visitor, not the container itself. Nested containers pass it
        // on depth-first through their own accept.
        for (Node child : children)
        {
            child.accept(v);
        }
    }
}
