package playercache;

import androidx.media3.datasource.cache.Cache;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Caches data to a {@link Cache}. If the data is already cached then this will skip it.
 */
public final class CacheWriter {

  /**
   * Receives progress updates during cache operations.
   */
  public interface ProgressListener {
    /**
     * Called when progress is made during a cache operation.
     *
     * @param requestLength The length of the content being cached in bytes, or -1 if unknown.
     * @param bytesCached The number of bytes that are cached.
     * @param newBytesCached The number of bytes that have been newly cached since the last progress
     *     update.
     */
    void onProgress(long requestLength, long bytesCached, long newBytesCached);
  }

  public final androidx.media3.datasource.cache.a_2 dataSource;
  public final Cache cache;
  public final String cacheKey;
  public final d1.i_2 dataSpec;
  public final ProgressListener progressListener;
  public final byte[] buffer;

  public long nextPosition;
  public long endPosition;
  public long bytesCached;

  /**
   * Volatile so that a cancel() from another thread is seen by the checkCanceled() calls in the
   * caching loop.
   */
  public volatile boolean isCanceled;

  /**
   * @param dataSource A cache data source that works on the cache.
   * @param dataSpec Defines the data to be cached.
   * @param temporaryBuffer A temporary buffer to be used during caching. If {@code null} a new
   *     buffer is allocated.
   * @param progressListener An optional progress listener.
   */
  public CacheWriter(
      androidx.media3.datasource.cache.a_2 dataSource,
      d1.i_2 dataSpec,
      byte[] temporaryBuffer,
      ProgressListener progressListener) {
    this.dataSource = dataSource;
    this.cache = dataSource.o();
    this.dataSpec = dataSpec;
    // The default buffer is 128 * 1024 = 131072 bytes.
    this.buffer = temporaryBuffer != null ? temporaryBuffer : new byte[128 * 1024];
    this.progressListener = progressListener;
    // The key comes from the data source's own factory, so writes here use the same key as reads
    // through that source.
    cacheKey = dataSource.p().buildCacheKey(dataSpec);
    nextPosition = dataSpec.g;
  }

  /**
   * Caches the data defined by {@code dataSpec}, skipping already cached data. Caching stops early
   * if the end of the input is reached.
   * @throws IOException If an error occurs reading from the input.
   */
  public void cacheData() throws IOException {
    checkCanceled();
    // Starts from bytes already cached in the requested range, so progress includes earlier data.
    bytesCached = cache.c(cacheKey, dataSpec.g, dataSpec.h);
    if (dataSpec.h != -1L) {
      endPosition = dataSpec.g + dataSpec.h;
    } else {
      long contentLength = i_2.a(cache.b(cacheKey));
      endPosition = contentLength == -1L ? -1L : contentLength;
    }
    if (progressListener != null) {
      progressListener.onProgress(/* requestLength= */ getBytesRemaining(), bytesCached, 0);
    }
    // With an unknown end (-1), the loop stops once readAndCache hits end of input on a last block
    // and setEndPosition fixes the end.
    while (endPosition == -1L || nextPosition < endPosition) {
      checkCanceled();
      long blockLength =
          endPosition == -1L ? Long.MAX_VALUE : endPosition - nextPosition;
      // A positive result is a cached run to skip. A non-positive result is minus the length of
      // the hole that follows.
      long skippedBlockLength = cache.f(cacheKey, nextPosition, blockLength);
      if (skippedBlockLength > 0) {
        nextPosition += skippedBlockLength;
      } else {
        // A non-positive value is minus the length of the uncached hole.
        skippedBlockLength = -skippedBlockLength;
        // Long.MAX_VALUE can only come from an unbounded block; it is turned back into -1 so the
        // read is unbounded.
        long length = skippedBlockLength == Long.MAX_VALUE ? -1L : skippedBlockLength;
        nextPosition += readAndCache(nextPosition, length);
      }
    }
  }

  /**
   * Cancels the operation; the next check throws an {@link InterruptedIOException}.
   */
  public void cancel() {
    isCanceled = true;
  }

  /**
   * Checks if the operation was canceled and throws an {@link
   * InterruptedIOException} if it was.
   */
  public void checkCanceled() throws InterruptedIOException {
    if (isCanceled) {
      throw new InterruptedIOException();
    }
  }

  public long getBytesRemaining() {
    // Measured from the request start, not from nextPosition. For example, start 100 and end 600
    // give 500 for the whole request.
    return endPosition != -1L ? (endPosition - dataSpec.g) : -1L;
  }

  public void addCachedBytes(long bytesCachedDelta) {
    bytesCached += bytesCachedDelta;
    if (progressListener != null) {
      progressListener.onProgress(getBytesRemaining(), bytesCached, bytesCachedDelta);
    }
  }

  /**
   * Listeners are only notified when the end actually changes.
   */
  public void setEndPosition(long endPosition) {
    if (this.endPosition == endPosition) {
      return;
    }
    this.endPosition = endPosition;
    if (progressListener != null) {
      progressListener.onProgress(getBytesRemaining(), bytesCached, /* newBytesCached= */ 0);
    }
  }

  public long readAndCache(long position, long length) throws IOException {
    // True when the block reaches the known end, or when its length is unbounded.
    boolean isLastBlock = position + length == endPosition || length == -1L;
    boolean lengthResolved = false;
    if (length != -1L) {
      d1.i_2 sizeAdjustedDataSpec = dataSpec.a()
          .h(position)
          .g(length)
          .a();
      // If the bounded open fails, the source is released and the code falls through to an
      // unbounded open from the same position. Only a failure of that second open is thrown.
      try {
        length = dataSource.a(sizeAdjustedDataSpec);
        lengthResolved = true;
      } catch (IOException e) {
        d1.h_2.a(dataSource);
      }
    }
    if (!lengthResolved) {
      // Checked again before the second open, because the first attempt may have taken time.
      checkCanceled();
      d1.i_2 lengthUnboundedDataSpec = dataSpec.a()
          .h(position)
          .g(-1L)
          .a();
      try {
        length = dataSource.a(lengthUnboundedDataSpec);
      } catch (IOException e) {
        d1.h_2.a(dataSource);
        throw e;
      }
    }
    int totalBytesRead;
    try {
      // A resolved length fixes the end before reading, so progress reports a known total.
      if (isLastBlock && length != -1L) {
        setEndPosition(position + length);
      }
      int bytesRead = 0;
      totalBytesRead = 0;
      // read() returns -1 at the end of the input
      while (bytesRead != -1) {
        checkCanceled();
        bytesRead = dataSource.read(buffer, 0, buffer.length);
        if (bytesRead != -1) {
          addCachedBytes(bytesRead);
          totalBytesRead += bytesRead;
        }
      }
      // Corrects the end to the bytes actually read, which may be fewer than the length the open
      // returned.
      if (isLastBlock) {
        setEndPosition(position + totalBytesRead);
      }
    } catch (IOException e) {
      d1.h_2.a(dataSource);
      throw e;
    }
    // Close is reached only on success; error paths release through d1.h_2.a and rethrow.
    dataSource.close();
    return totalBytesRead;
  }
}
