/*
 * Combines the fused-queue operations with Disposable in one type.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

public interface FusedDisposable<T> extends FusedQueue<T>, Disposable {
}
