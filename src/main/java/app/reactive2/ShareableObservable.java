/*
 * Abstract connectable source built on ApiCall: subclasses implement connect, and share wraps the
 * published form in a reference-counting operator.
 */
package app.reactive2;

import functions.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservablePublishAlt;
import io.reactivex.internal.operators.observable.ObservablePublishClassic;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import plugins.RxPlugins;

import reactive.ApiCall;

public abstract class ShareableObservable<T> extends ApiCall<T> {

    public abstract void connect(ErrorConsumer<? super Disposable> consumer);

    public final ShareableObservable<T> asPublished() {
        // Classic publish instances are rebuilt as ObservablePublishAlt over the same publish
        // source and passed through the connectable assembly hook; every other subclass is
        // returned unchanged.
        if (this instanceof ObservablePublishClassic) {
            return RxPlugins.onConnectableAssembly(new ObservablePublishAlt<T>(((ObservablePublishClassic<T>) this).publishSource()));
        }

        return this;
    }
    public ApiCall<T> share() {
        return RxPlugins.onAssembly(new ObservableRefCount<T>(asPublished()));
    }
}
