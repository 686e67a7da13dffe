/*
 * Lets code act on each node kind of a figure tree by overriding only the overloads it needs. The
 * node's accept method picks the overload by its own type, as Drawable and Rectangle do.
 */
package com.aspose.tasks.private_.path;

/**
 * Visits the nodes of a figure tree. Containers call visit before their children and leave
 * after them. Every method does nothing unless overridden.
 */
public abstract class Visitor
{
    public void visit(Drawable graph)
    {
    }

    public void visit(Rectangle rect)
    {
    }

    public void visit(Figure fig)
    {
    }

    public void leave(Figure fig)
    {
    }

    public void visit(Path path)
    {
    }

    public void leave(Path path)
    {
    }

    public void visit(Polyline polyline)
    {
    }

    public void visit(Bezier curve)
    {
    }

    public void visit(ShapeNode shape)
    {
    }

    public void visit(PointShape point)
    {
    }

    public void leave(PointShape point)
    {
    }
}
