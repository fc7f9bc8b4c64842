/*
 * Value object holding its own copy of a segment list, plus a count and a looped flag. Equality
 * and hashing use only the segments and the looped flag, so count never affects them.
 */
package app.range;

import java.util.ArrayList;
import java.util.List;

public final class Route {
    public final List<Segment> segments;
    public final int count;
    public final boolean looped;

    public Route(List<Segment> segments, int count, boolean looped) {
        // We copy segments so it can't be affected by the caller.
        this.segments = new ArrayList<>(segments);
        this.count = count;
        this.looped = looped;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!(otherObj instanceof Route)) return false;

        final Route other = (Route) otherObj;
        // List equality compares Segment.equals element by element, in order. Two routes that
        // differ only in count are equal, which matches hashCode.
        return segments.equals(other.getSegments())
                && this.looped == other.looped;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public int getCount() {
        return count;
    }

    public boolean sameSegments(List<Segment> otherSegments) {
        return segments.equals(otherSegments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode()
                ^ Boolean.valueOf(looped).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + segments + " }";
    }
}
