/*
 * Adds a step, onFail, between onFailure and onError. It also replaces the interface's onSuccess
 * with an empty one, so onResult is not reached unless a subclass overrides onSuccess.
 */
package app.net;

import android.content.Context;

/**
 * ResponseCallback bound to the Context that made the request. Errors go through onFailure, then
 * onFail, then onError.
 */
public class ResponseCallback2<T> implements ResponseCallback<T> {
    protected final Context context;
    protected final boolean showDialog;

    public ResponseCallback2(Context context) {
        this(context, false);
    }

    public ResponseCallback2(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    /**
     * A null Boolean counts as false.
     */
    public ResponseCallback2(Context context, Boolean showDialog) {
        this(context, showDialog != null && showDialog);
    }

    @Override
    public void onFailure(Throwable e, String errorCode, String errorMsg) {
        onFail(e, errorCode, errorMsg);
    }

    public void onFail(Throwable e, String errorCode, String errorMsg) {
        onError(e, errorCode, errorMsg);
    }

    @Override
    public void onError(Throwable e, String errorCode, String errorMsg) {
    }

    @Override
    public void onSuccess(T data) {
    }
}
