package app.reactive2;

import reactive.ApiCall;

/**
 * The key is fixed at construction and may be null; nothing checks it.
 */
public abstract class KeyedObservable<K, T> extends ApiCall<T> {

    public final K key;

    public KeyedObservable(final K key) {
        this.key = key;
    }
}
