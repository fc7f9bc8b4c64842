package app.reactive;

/**
 * Joins the FusedQueue contract with subscription.LoadResult in a single type.
 */
public interface ConditionalFusedQueue<T> extends FusedQueue<T>, subscription.LoadResult {
}
