package app.range;

import scan.pattern.IntPair;
import scan.pattern.PatternRow;

public final class Segment {
    public final IntPair start;
    public final IntPair end;
    public final PatternRow marker;
    public final boolean closed;

    /**
     * 片段
     * Segment
     */
    public Segment(IntPair start, IntPair end, PatternRow marker, boolean closed) {
        this.start = start;
        this.end = end;
        this.marker = marker;
        this.closed = closed;
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) return b == null;
        return a.equals(b);
    }

    public static int hashOrZero(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!(otherObj instanceof Segment)) {
            return false;
        }

        // closed takes no part in equality or hashing.
        Segment other = (Segment) otherObj;
        return objectsEqual(start, other.start)
                && objectsEqual(end, other.end)
                && objectsEqual(marker, other.marker);
    }

    @Override
    public int hashCode() {
        // XOR of the same three fields that equals uses, so equal segments hash alike. Swapping
        // start and end gives the same hash.
        return hashOrZero(start)
                ^ hashOrZero(end)
                ^ hashOrZero(marker);
    }

    @Override
    public String toString() {
        return "[ " + start + " , " + end + " : " +
                (marker == null ? "null" : marker.getIndex()) +
                " ]";
    }

    /**
     * 获取该片段的起点模块对象
     * Obtains the PatternRow object of the starting point of the segment
     * @return 起点模块对象 PatternRow object at the starting point
     */
    public PatternRow getMarker() {
        return marker;
    }

    /**
     * 获取该片段的起点坐标
     * Obtains the coordinates of the starting point of the segment
     * @return 该片段的起点坐标 Coordinates of the starting point of the segment
     */
    public IntPair getStart() {
        return start;
    }

    /**
     * 获取该片段的终点坐标
     * Obtains the end point coordinates of the segment
     * @return 该片段的终点坐标 Coordinates of the ending point of the segment
     */
    public IntPair getEnd() {
        return end;
    }

    /**
     * 该片段是否是开环
     * Whether the segment is open-ended
     * @return true: 开环 open-ended
     */
    public boolean isOpenEnded() {
        // Open-endedness comes only from a null end, not from the closed flag.
        return end == null;
    }
}
