/*
 * Keeps an outline's segments as Vertex objects in one ordered list that callers read and edit in
 * place.
 */
package com.aspose.tasks.private_.path;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed or open outline made of cubic Bezier segments.
 */
public class Outline
{
    private final List<Vertex> vertices = new ArrayList<Vertex>();

    /**
     * The live list of segments.
     */
    public List<Vertex> getVertices()
    {
        return vertices;
    }
}
