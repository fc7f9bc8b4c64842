package playercache;

/** Factory for cache keys. */
public interface CacheKeyFactory {

  /** Default implementation of {@link CacheKeyFactory}. */
  CacheKeyFactory DEFAULT = CacheKeyFactory::getDefaultKey;

  /** Returns the key of the data spec if set, or else its URI as a string. */
  static String getDefaultKey(d1.i_2 dataSpec) {
    // Only a null key falls back to the URI string, so requests without a key but with the same
    // URI share cache entries.
    return dataSpec.i != null ? dataSpec.i : dataSpec.a.toString();
  }

  /**
   * Called to build cache keys from data specs for cached content access and storage.
   *
   * @param dataSpec Defines a range of data to be resolved.
   * @return The resolved cache key.
   */
  String buildCacheKey(d1.i_2 dataSpec);
}
