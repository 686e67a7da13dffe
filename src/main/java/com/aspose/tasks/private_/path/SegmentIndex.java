package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.ms.System.Array;

/**
 * Segment index.
 * 
 */
public class SegmentIndex
{
    /**
     * Each array has one slot per segment type. A slot holds the position of that segment's entry
     * in the matching value array, or -1 when the segment has no entry there.
     */
    private int[] xIndex;
    private int[] yIndex;
    private int[] weightIndex;
    private int[] tagIndex;
    
    private SegmentData data;

    /**
     * Constructor for SegmentIndex
     * 
     * @param data Path data
     */
    public SegmentIndex(SegmentData data)
    {
        // The index keeps a reference to data, so later changes to the value arrays show through
        // the getters.
        this.data = data;
        this.xIndex = new int[Array.boxing(data.types).getLength()];
        this.yIndex = new int[Array.boxing(data.types).getLength()];
        this.weightIndex = new int[Array.boxing(data.types).getLength()];
        this.tagIndex = new int[Array.boxing(data.types).getLength()];
        
        int numXSegments = 0;
        int numYSegments = 0;
        int numWeights = 0;
        int numTags = 0;
        
        // Each flag bit tells which value array holds an entry for the segment
        for (int i = 0; i < Array.boxing(data.types).getLength(); i++)
        {
            // Only the low 8 bits of the type are read. Bits 1, 2, 4 and 8 select x, y, weight and
            // tag entries.
            int segKind = data.types[i] & 0xFF;
            
            if ((segKind & 1) == 1)
            {
                // Entries are numbered in segment order, so the value arrays must list entries in
                // the same order. For example, types {1, 3, 2} give xIndex {0, 1, -1} and yIndex
                // {-1, 0, 1}.
                xIndex[i] = numXSegments;
                numXSegments++;
            }
            else
            {
                xIndex[i] = -1;
            }
            
            if ((segKind & 2) == 2)
            {
                yIndex[i] = numYSegments;
                numYSegments++;
            }
            else
            {
                yIndex[i] = -1;
            }
            
            if ((segKind & 4) == 4)
            {
                weightIndex[i] = numWeights;
                numWeights++;
            }
            else
            {
                weightIndex[i] = -1;
            }
            
            if ((segKind & 8) == 8)
            {
                tagIndex[i] = numTags;
                numTags++;
            }
            else
            {
                tagIndex[i] = -1;
            }
        }
    }

    /**
     * Count
     * 
     * @return int
     */
    public int getCount()
    {
        return Array.boxing(data.types).getLength();
    }

    /**
     * Get X value for specified segment
     * 
     * @param segment Segment index
     * @return float
     */
    public float getXValue(int segment)
    {
        // A segment with no x entry returns 0.
        if (xIndex[segment] == -1)
        {
            return 0;
        }
        
        return data.xValues[xIndex[segment]];
    }

    /**
     * Get Y value for specified segment
     * 
     * @param segment Segment index
     * @return float
     */
    public float getYValue(int segment)
    {
        // A segment with no y entry returns 0.
        if (yIndex[segment] == -1)
        {
            return 0;
        }
        
        return data.yValues[yIndex[segment]];
    }

    /**
     * Get weight value for specified segment
     * 
     * @param segment Segment index
     * @return float
     */
    public float getWeight(int segment)
    {
        if (weightIndex[segment] == -1)
        {
            return 0;
        }
        
        return data.weights[weightIndex[segment]];
    }

    /**
     * Get tag value for specified segment
     * 
     * @param segment Segment index
     * @return Tag
     */
    public SegmentData.Tag getTag(int segment)
    {
        // A segment without bit 8 set has no tag, and null is returned.
        if (tagIndex[segment] == -1)
        {
            return null;
        }
        
        return data.tags[tagIndex[segment]];
    }

}
