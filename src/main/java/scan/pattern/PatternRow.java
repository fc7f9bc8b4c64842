/*
 * Records one scanned row: its index, its counts, and the row's start and end points at height y.
 */
package scan.pattern;

import com.google.zxing.ResultPoint;

public final class PatternRow {
    public final int index;
    public final int[] counts;
    public final ResultPoint[] points;

    public PatternRow(int index, int[] counts, int startX, int endX, int y) {
        this.index = index;
        // The array is stored as passed, so later changes by the caller show through getCounts.
        this.counts = counts;
        this.points = new ResultPoint[]{new ResultPoint((float)startX, (float)y), new ResultPoint((float)endX, (float)y)};
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PatternRow)) {
            return false;
        } else {
            PatternRow other = (PatternRow)obj;
            // Rows are equal and hash alike by index alone, whatever their counts or points.
            return this.index == other.index;
        }
    }

    public ResultPoint[] getPoints() {
        return this.points;
    }

    public int[] getCounts() {
        return this.counts;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }
}
