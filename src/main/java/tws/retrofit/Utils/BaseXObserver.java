/*
 * Reduces an RxJava Observer to two callbacks for subclasses. onNext passes each item to onSuccess
 * until the observer is disposed. onError marks it disposed, maps the throwable to a message with
 * ErrorMessageMapper and calls onFailure. An exception from onSuccess cancels the upstream and
 * goes through onError; errors that come after that go to RxJavaPlugins.onError.
 */
package tws.retrofit.Utils;

import app.net.ErrorMessageMapper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import log.AppLogger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Observer that is also its own Disposable: the AtomicReference holds the upstream handle, and
 * storing the DISPOSED marker there is what makes isDisposed() true. onSubscribe stores the
 * upstream handle once; only dispose() or onError set the DISPOSED state here.
 */
public abstract class BaseXObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logErrorThrowable(TAG, "BaseXObserver 接口请求错误", e);
        if (!isDisposed()) {
            // Set before onFailure runs, so any later onNext is ignored and a later onError skips
            // onFailure.
            lazySet(DisposableHelper.DISPOSED);

            String errorMessage;
            try {
                errorMessage = ErrorMessageMapper.getErrorMessage(e);
                onFailure(e, errorMessage);
            } catch (Throwable ex) {
                // Fatal JVM errors are rethrown; any other failure is reported together with the
                // original error.
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {

    }


    @Override
    public void onNext(T response) {
        if (!isDisposed()) {
            try {
                onSuccess(response);
            } catch (Throwable e) {
                AppLogger.logErrorThrowable(TAG, "" , e);
                Exceptions.throwIfFatal(e);
                // get() still holds the upstream handle here, not the marker, so it is cancelled
                // before onError swaps in the marker.
                if (get() != null) {
                    get().dispose();
                }
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // A null reference, before onSubscribe, counts as not disposed.
        return get() == DisposableHelper.DISPOSED;
    }

    public abstract void onFailure(Throwable t, String responseErrorMsg);

    public abstract void onSuccess(T response);

}
