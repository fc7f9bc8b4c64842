package playercache;

import java.io.File;

/** Defines a span of data that may or may not be cached. */
public class CacheSpan implements Comparable<CacheSpan> {

  /** The cache key that identifies the original stream. */
  public final String key;

  /** The position of the {@link CacheSpan} in the original stream. */
  public final long position;

  /** The length of the {@link CacheSpan}, or -1 if this is open-ended. */
  public final long length;

  /** Whether the {@link CacheSpan} is cached. */
  public final boolean isCached;

  /** The file corresponding to this {@link CacheSpan}, or null if it's a hole. */
  public final File file;

  /** The last touch timestamp. */
  public final long lastTouchTimestamp;

  /**
   * Creates a hole CacheSpan with an unset timestamp.
   *
   * @param key The cache key that identifies the original stream.
   * @param position The position of the {@link CacheSpan} in the original stream.
   * @param length The length of the {@link CacheSpan}, or -1 if unbounded.
   */
  public CacheSpan(String key, long position, long length) {
    // A null file makes this a hole. -9223372036854775807 equals Long.MIN_VALUE + 1 and marks the
    // timestamp as unset.
    this(key, position, length, -9223372036854775807L, null);
  }

  /** Returns whether the {@link CacheSpan} is a hole. */
  public boolean isHoleSpan() {
    return !isCached;
  }

  /** Returns whether the {@link CacheSpan} is open-ended. */
  public boolean isOpenEnded() {
    return length == -1L;
  }

  @Override
  public int compareTo(CacheSpan another) {
    // Spans are ordered by key, then position; length, file and timestamp are ignored. Two spans
    // with the same key and position therefore compare as 0, and a sorted set keeps only one of
    // them.
    if (!key.equals(another.key)) {
      return key.compareTo(another.key);
    }
    long startOffsetDiff = position - another.position;
    // Only the sign of the long difference is used, so it is never truncated to an int.
    return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
  }

  @Override
  public String toString() {
    return "[" + position + ", " + length + "]";
  }

  public CacheSpan(
      String key, long position, long length, long lastTouchTimestamp, File file) {
    this.key = key;
    this.position = position;
    this.length = length;
    // isCached depends only on whether a file is given.
    this.isCached = file != null;
    this.file = file;
    this.lastTouchTimestamp = lastTouchTimestamp;
  }
}
