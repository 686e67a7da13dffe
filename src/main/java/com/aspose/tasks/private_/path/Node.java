/*
 * Base of the drawing tree. Each node keeps a parent link and accepts a Visitor, which selects the
 * matching visit overload.
 */
package com.aspose.tasks.private_.path;

public abstract class Node
{

    private String label = "";


    private Node parent;

    public abstract void accept(Visitor v);

    /**
     * Container
     *
     * @return Node
     */
    public Node getParent()
    {
        return parent;
    }

    /**
     * Container
     *
     * @param value Node
     */
    public void setParent(Node value)
    {
        parent = value;
    }

}
