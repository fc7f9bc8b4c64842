package playercache;

import a1.p_2;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Defines the cached content for a single stream.
 */
public final class CachedContent {

  private static final String TAG = "CachedContent";

  /** The cache file id that identifies the original stream. */
  public final int contentId;
  /** The cache key that identifies the original stream. */
  public final String key;

  /**
   * Sorted, so floor and ceiling lookups by position work in getSpanAt.
   */
  public final TreeSet<n_2> spans;
  public final ArrayList<RangeLock> locks;

  public k_2 metadata;

  public CachedContent(int id, String key) {
    this(id, key, k_2.c);
  }

  public CachedContent(int id, String key, k_2 metadata) {
    this.contentId = id;
    this.key = key;
    this.metadata = metadata;
    this.spans = new TreeSet<>();
    this.locks = new ArrayList<>();
  }

  public void addSpan(n_2 span) {
    spans.add(span);
  }

  public TreeSet<n_2> getSpans() {
    return spans;
  }

  public k_2 getMetadata() {
    return metadata;
  }

  /**
   * Applies {@code mutations} to the metadata. Returns true if metadata has been mutated.
   */
  public boolean applyMetadataMutations(j_2 mutations) {
    k_2 oldMetadata = metadata;
    metadata = metadata.g(mutations);
    // True only if the result differs from the old metadata by equals.
    return !metadata.equals(oldMetadata);
  }

  public boolean isEmpty() {
    return spans.isEmpty();
  }

  /**
   * Returns the length of continuously cached data from {@code position}. If there's no cached data
   * at {@code position} then the return value is minus the length of the hole in continuous
   * cached data. Returned value is always limited by {@code length}.
   *
   * @param position The position from where length of the continuously cached data is requested.
   * @param length The maximum value to return; must not be negative.
   * @return The length of continuously cached data or if there is no cached data at {@code position}
   *     then minus the length of the hole in continuous cached data. If the value is positive then
   *     it's limited by {@code length}.
   */
  public long getCachedLength(long position, long length) {
    a1.a_2.a(position >= 0);
    a1.a_2.a(length >= 0);
    n_2 lookupSpan = getSpanAt(position, length);
    // A hole yields minus its length, capped by length. For example, a 50-byte hole queried with
    // length 200 gives -50. An open-ended hole gives -length.
    if (lookupSpan.isHoleSpan()) {
      // We don't have a span covering the start of the queried region.
      return -Math.min(lookupSpan.isOpenEnded() ? Long.MAX_VALUE : lookupSpan.length, length);
    }
    long queryEndPosition = position + length;
    // position + length wrapped negative, so the query end is clamped to Long.MAX_VALUE.
    if (queryEndPosition < 0) {
      // The calculation overflowed.
      queryEndPosition = Long.MAX_VALUE;
    }
    long currentEndPosition = lookupSpan.position + lookupSpan.length;
    if (currentEndPosition < queryEndPosition) {
      // Extends through later spans that touch or overlap, and stops at the first gap. For
      // example, spans [0,100) and [100,250) queried at 20 with length 500 give 230.
      for (n_2 next : spans.tailSet(lookupSpan, false)) {
        if (next.position > currentEndPosition) {
          break;
        }
        // Expand currentEndPosition to include next.
        currentEndPosition = Math.max(currentEndPosition, next.position + next.length);
        if (currentEndPosition >= queryEndPosition) {
          break;
        }
      }
    }
    return Math.min(currentEndPosition - position, length);
  }

  /**
   * Returns the span covering offset, or else a hole from offset up to the next span. For example,
   * offset 30 with the next span at 80 and length 100 gives a 50-byte hole. With no later span, a
   * length of -1 stays open-ended.
   */
  public n_2 getSpanAt(long offset, long length) {
    n_2 lookupSpan = n_2.n(key, offset);
    n_2 floorSpan = spans.floor(lookupSpan);
    if (floorSpan != null &&
        floorSpan.position + floorSpan.length > offset) {
      return floorSpan;
    }
    // Otherwise the hole reaches at most up to the next cached span.
    n_2 ceilSpan = spans.ceiling(lookupSpan);
    if (ceilSpan != null) {
      long holeLength = ceilSpan.position - offset;
      length = length == -1L ? holeLength : Math.min(holeLength, length);
    }
    return n_2.m(key, offset, length);
  }

  /**
   * Replaces {@code oldSpan} in {@link #spans} by a copy with the given last touch timestamp,
   * renaming its file if {@code force} is set.
   */
  public n_2 replaceSpan(n_2 oldSpan, long lastTouchTimestamp, boolean force) {
    // Removed before the copy is added, because TreeSet.add keeps an existing element that
    // compares equal.
    a1.a_2.h(spans.remove(oldSpan));
    File oldCacheFile = a1.a_2.f(oldSpan.file);
    File newCacheFile = null;
    if (force) {
      File directory = a1.a_2.f(oldCacheFile.getParentFile());
      newCacheFile =
          n_2.o(
              directory, contentId, oldSpan.position, lastTouchTimestamp);
      // If the rename fails, the old file is kept and only logged. The new span still carries the
      // new timestamp.
      if (!oldCacheFile.renameTo(newCacheFile)) {
        p_2.j(TAG, "Failed to rename " + oldCacheFile + " to " + newCacheFile);
        newCacheFile = oldCacheFile;
      }
    } else {
      newCacheFile = oldCacheFile;
    }
    n_2 newSpan = oldSpan.j(newCacheFile, lastTouchTimestamp);
    spans.add(newSpan);
    return newSpan;
  }

  public boolean isRangeLocked(long position, long length) {
    for (int i = locks.size() - 1; i >= 0; i--) {
      RangeLock lock = locks.get(i);
      // True only if one single lock contains the whole range; several adjacent locks do not
      // count.
      if (lock.covers(position, length)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any overlap with an existing lock refuses the whole request; no partial lock is taken.
   */
  public boolean lockRange(long position, long length) {
    for (RangeLock lock : locks) {
      if (lock.intersects(position, length)) {
        return false;
      }
    }
    locks.add(new RangeLock(position, length));
    return true;
  }

  /**
   * Locks are matched by start position only. Unlocking a position that holds no lock throws.
   */
  public void unlockRange(long position) {
    for (int i = 0; i < locks.size(); i++) {
      RangeLock currentLock = locks.get(i);
      if (currentLock.position == position) {
        locks.remove(i);
        return;
      }
    }
    throw new IllegalStateException();
  }

  public boolean removeSpan(CacheSpan span) {
    if (spans.remove(span)) {
      // The file is deleted only if the span was in the set; the delete result is ignored.
      if (span.file != null) {
        span.file.delete();
      }
      return true;
    }
    return false;
  }

  public boolean hasNoLocks() {
    return locks.isEmpty();
  }

  @Override
  public int hashCode() {
    // Spans are left out of the hash but checked in equals. This stays consistent because equal
    // objects also share contentId, key and metadata.
    int result = contentId;
    result = 31 * result + key.hashCode();
    result = 31 * result + metadata.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CachedContent that = (CachedContent) o;
    return contentId == that.contentId
        && key.equals(that.key)
        && spans.equals(that.spans)
        && metadata.equals(that.metadata);
  }

  /** Represents a locked content range. */
  public static final class RangeLock {
    public final long position;
    public final long length;

    public RangeLock(long position, long length) {
      this.position = position;
      this.length = length;
    }

    /**
     * A lock of length -1 covers any start at or after its position, including unbounded queries.
     * A bounded lock never covers an unbounded query. For example, lock (10, 20) covers (15, 5).
     */
    public boolean covers(long position, long length) {
      if (this.length == -1L) {
        return position >= this.position;
      }
      if (length == -1L) {
        return false;
      }
      return this.position <= position && position + length <= this.position + this.length;
    }

    public boolean intersects(long position, long length) {
      // The earlier-starting range must reach past the other's start, and a length of -1 reaches
      // everything. For example, lock (10, 20) intersects (25, 10) because 30 > 25.
      return this.position <= position
          ? this.length == -1L || this.position + this.length > position
          : length == -1L || position + length > this.position;
    }
  }

}
