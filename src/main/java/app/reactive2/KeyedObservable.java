/*
 * Abstract Observable base carrying an immutable key set at construction.
 */
package app.reactive2;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {

    public final K key;

    public KeyedObservable(final K key) {
        this.key = key;
    }
}
