package app.reactive;

import org.reactivestreams.Subscription;

/**
 * Joins the FusedQueue contract with Subscription in a single type.
 */
public interface ConditionalFusedQueue<T> extends FusedQueue<T>, Subscription {
}
