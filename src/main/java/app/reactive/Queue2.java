package app.reactive;

/**
 * @param <T>
 */
public interface Queue2<T> {
    /**
     * Base queue contract. Here poll may throw a checked Exception; PollableQueue narrows that
     * away.
     */
    void clear();

    /**
     * Returns if the dispatchQueue is empty.
     * @return true if the dispatchQueue is empty
     */
    boolean isEmpty();

    /**
     * Enqueues a value.
     * @param value the value to enqueue
     * @return true if successfully enqueued
     */
    boolean offer(T value);

    /**
     * Returns the next element from this dispatchQueue or {@code null}.
     * @return the next element or {@code null}
     */
    T poll() throws Exception;
}
