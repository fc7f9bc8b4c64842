package app.reactive;

/**
 * Redeclares poll without throws Exception, so callers of this type need no handler.
 */
public interface PollableQueue<T> extends Queue2<T> {
    /**
     * Returns the next element from this dispatchQueue or {@code null}.
     * @return the next element or {@code null}
     */
    T poll();
}
