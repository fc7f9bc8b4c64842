package playercache;

import androidx.media3.datasource.DataSpec;

/** Factory for cache keys. */
public interface CacheKeyFactory {

  /** Default implementation of {@link CacheKeyFactory}. */
  CacheKeyFactory DEFAULT = CacheKeyFactory::getDefaultKey;

  /** Returns the key of the data spec if set, or else its URI as a string. */
  static String getDefaultKey(DataSpec dataSpec) {
    // Only a null key falls back to the URI string, so requests without a key but with the same
    // URI share cache entries.
    return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
  }

  /**
   * Called to build cache keys from data specs for cached content access and storage.
   *
   * @param dataSpec Defines a range of data to be resolved.
   * @return The resolved cache key.
   */
  String buildCacheKey(DataSpec dataSpec);
}
