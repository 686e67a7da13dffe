/*
 * Breaks a region into horizontal rectangles by testing integer points row by row with
 * containsPoint. getScans makes two passes. The first, countScans, calls fillScans with no array
 * and counts every run as its own rectangle, which gives an upper bound. The second, collectScans,
 * fills an array of that size, and in this pass runs with the same x and width on consecutive rows
 * merge into one taller rectangle. The array is then trimmed to the final count. Scanner supplies
 * the region's rounded integer bounds and checks the path size.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.path.PathData;
import com.aspose.tasks.private_.ms.lang.Ref;

import java.util.HashMap;
import java.util.Map;

final class RegionScans {
    /**
     * Searches row y from prun.value to the scanner's right edge for the next run of inside
     * points. It returns the run's start in prun and its length in plen, or false if no inside
     * point is left. For example, with inside points 3 to 5 on a row of width 10, -1 + (3 + 1)
     * sets the start to 3; the outside point 6 then gives a length of 3.
     */
    private static Boolean findRun(Scanner scanner, int y, Ref<Integer> prun, Ref<Integer> plen) {
        int x = prun.value;
        prun.value = -1;
        plen.value = -1;
        for (; x < (scanner.getX() + scanner.getWidth()); x++) {
            boolean ib = scanner.region.containsPoint(x, y);
            if (prun.value == -1) {
                if (ib) {
                    prun.value += x + 1;
                }
            } else if (!ib) {
                plen.value = x - prun.value;
                return true;
            }
        }
        // A run that reaches the right edge ends there, so its length is measured up to the edge.
        if (prun.value != -1) {
            plen.value = x - prun.value;
            return true;
        }
        return false;
    }

    /**
     * Counts the scan rectangles of the region; fills {@code rects} as well when it is not null.
     */
    private static int fillScans(Scanner scanner, RectangleF[] rects, int szRects) {
        int counterSPRects = 0;
        // Keys are "x:width:nextRow". A run on the following row with the same x and width finds
        // its rectangle here, grows it by one row and is re-keyed to the new bottom.
        Map<String, Integer> ymap = new HashMap<String, Integer>();
        IntRect selRect = new IntRect(-4194304, 0, 8388608, 0);
        Ref<Integer> x = new Ref<Integer>(0);
        Ref<Integer> length = new Ref<Integer>(0);

        for (int y = scanner.getY();
             y < (scanner.getY() + scanner.getHeight());
             y++) {
            x.value = scanner.getX();
            while (findRun(scanner, y, x, length)) {
                String key = x.value + ":" + length.value + ":" + y;
                if (ymap.containsKey(key)) {
                    int scanidx = ymap.get(key);
                    if (rects != null && scanidx >= 0) {
                        rects[scanidx].setHeight(rects[scanidx].getHeight() + 1);
                        ymap.remove(key);
                        ymap.put((int) rects[scanidx].getX() + ":"
                                + (int) rects[scanidx].getWidth() + ":"
                                + (int) (rects[scanidx].getY() + rects[scanidx].getHeight()), scanidx);
                    }
                } else {
                    selRect.setX(x.value);
                    selRect.setY(y);
                    selRect.setWidth(length.value);
                    selRect.setHeight(1);
                    // When counting (rects is null), nothing is stored in the map. Every run is
                    // then counted separately, so the first pass can only overcount.
                    if (rects != null && counterSPRects < szRects) {
                        rects[counterSPRects].setX(selRect.getX());
                        rects[counterSPRects].setY(selRect.getY());
                        rects[counterSPRects].setWidth(selRect.getWidth());
                        rects[counterSPRects].setHeight(selRect.getHeight());
                        ymap.put(selRect.getX() + ":" + selRect.getWidth() + ":"
                                + (selRect.getY() + selRect.getHeight()), counterSPRects);
                    }
                    counterSPRects++;
                }
                // Skips the outside point that findRun has already found to end the run.
                x.value += length.value + 1;
            }
        }

        return counterSPRects;
    }

    private static boolean countScans(Region region, Ref<Integer> count) {
        if (region == null || count.value == null) {
            throw new ArgumentException("count or region");
        }
        final PathData pathData = new PathData();
        pathData.append(region.getArea());

        // A region whose path fails the size check yields a count of zero, and getScans then
        // returns an empty array.
        if (!Scanner.isBufferSizeValid(pathData)) {
            count.value = 0;
            return true;
        }

        Scanner scanner = new Scanner(region.copy());
        count.value = fillScans(scanner, null, -1);
        return true;
    }

    private static boolean collectScans(Region region, RectangleF[] rects, Ref<Integer> count) {
        if (region == null || rects == null || count == null) {
            throw new ArgumentException("region or rects or count");
        }

        Scanner scanner = new Scanner(region.copy());
        // The count from the first pass caps how many array slots are written.
        count.value = fillScans(scanner, rects, count.value);
        return true;
    }

    protected static RectangleF[] getScans(Region region) {
        Ref<Integer> count = new Ref<Integer>(0);
        if (!RegionScans.countScans(region, count)) {
            throw new RuntimeException("unknown error in gdiGetRegionScansCount");
        }

        RectangleF[] rects = new RectangleF[count.value];
        for (int i = 0; i < rects.length; i++) {
            // Each slot gets its own copy so fillScans's setters never change the shared Empty
            // instance.
            rects[i] = RectangleF.Empty.copy();
        }

        if (count.value > 0 && !RegionScans.collectScans(region, rects, count)) {
            throw new RuntimeException("unknown error in gdiGetRegionScans");
        }

        RectangleF[] result = rects;
        // Merged runs make the collecting pass return a lower count than the counting pass, so the
        // surplus slots are dropped.
        if (count.value < rects.length) {
            result = new RectangleF[count.value];
            for (int i = 0; i < count.value; i++) {
                result[i] = rects[i];
            }
        }
        return result;
    }

    static class Scanner {
        private static int maxBytes = 1024 * 256;
        private final Region region;
        private byte[] buffer;

        public Scanner(Region region) {
            this.region = region;
            this.buffer = null;
        }

        public int getX() {
            return (int) Math.round(region.getBounds().getX());
        }

        public int getY() {
            return (int) Math.round(region.getBounds().getY());
        }

        public int getWidth() {
            return (int) Math.round(region.getBounds().getWidth());
        }

        public int getHeight() {
            return (int) Math.round(region.getBounds().getHeight());
        }

        private static boolean isBufferSizeValid(PathData pathData) {
            IntRect r = IntRect.Empty.copy();
            Ref<IntRect> bufferRect = new Ref<IntRect>(r);

            if (pathData.getPointCount() == 0) {
                return false;
            }
            if (!pathData.computeBounds(bufferRect, null, null)) {
                return false;
            }
            r = bufferRect.value;
            if (r.getWidth() == 0 || r.getHeight() == 0) {
                return false;
            }
            // Needs four bytes per point of the bounds. The total must lie between 1 and maxBytes
            // shifted left by 5, which is 8388608 bytes; for example, 100 by 100 gives 40000.
            long bytesize = (long) r.getWidth() * 4 * r.getHeight();

            if (bytesize < 1 || bytesize > (((long) maxBytes) << 5)) {
                return false;
            }
            final int size = (int) bytesize;
            final byte[] array = new byte[size];
            if (array.length == 0) {
                return false;
            }
            return true;
        }
    }
}
