package app.reactive;

import java.util.concurrent.Callable;

/**
 * Redeclares call without a checked exception, so callers need no try block.
 */
public interface CallableTask<T> extends Callable<T> {
    /**
     * Computes a result.
     *
     * @return computed result
     */
    @Override
    T call();
}
