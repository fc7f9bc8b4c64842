/*
 * Walks an int arithmetic progression from first to last by step, and stops once it returns the
 * value equal to last. It assumes last can be reached from first in whole steps, for example 1, 4,
 * 7 with step 3.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean nonEmpty = true;
        // An empty range, such as a positive step with first above last, starts with nothing left
        // to return.
        if (step > 0 ? first > last : first < last) {
            nonEmpty = false;
        }
        this.hasRemaining = nonEmpty;
        this.next = !nonEmpty ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // When the end value comes out, the first call returns it and clears the flag, and any
        // later call throws.
        if (value == this.end) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
