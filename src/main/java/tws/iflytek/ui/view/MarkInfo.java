/*
 * An immutable pair of long start and end values with value equality, a matching hash and a
 * readable string; copy and copyDefault return new instances instead of changing one.
 */
package tws.iflytek.ui.view;

//标签记录类，记录以及对标签的操作
public final class MarkInfo {
    public final long start;
    public final long end;

    public MarkInfo(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static MarkInfo copyDefault(MarkInfo markInfo, long start, long end, int mask, Object unused) {
        // Bit 1 of mask keeps markInfo's start and bit 2 keeps its end; mask 3 yields a copy equal
        // to markInfo, while mask 0 uses both passed values.
        if ((mask & 1) != 0) {
            start = markInfo.start;
        }

        if ((mask & 2) != 0) {
            end = markInfo.end;
        }

        return markInfo.copy(start, end);
    }

    public final MarkInfo copy(long start, long end) {
        return new MarkInfo(start, end);
    }

    public final long getEnd() {
        return this.end;
    }

    public final long getStart() {
        return this.start;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MarkInfo)) {
                return false;
            }

            MarkInfo otherInfo = (MarkInfo) other;
            if (this.start != otherInfo.start) {
                return false;
            }

            if (this.end != otherInfo.end) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Combines both fields, so marks that are equal under equals get equal hashes.
        return Long.hashCode(start) * 31 + Long.hashCode(end);
    }

    @Override
    public String toString() {
        return "MarkInfo(start=" + this.start + ", end=" + this.end + ")";
    }
}
