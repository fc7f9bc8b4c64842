/*
 * Adds fusion-mode negotiation to the basic Queue2 operations.
 */
package app.reactive;

public interface FusedQueue<T> extends Queue2<T> {
    int requestFusion(int mode);
}
