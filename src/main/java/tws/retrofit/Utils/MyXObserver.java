/*
 * Base observer that keeps a Context and a dialog flag for subclasses. A failure is only logged at
 * verbose level with the server's error text, and a success does nothing unless a subclass
 * overrides it.
 */
package tws.retrofit.Utils;

import android.content.Context;

import log.AppLogger;

/**
 * BaseXObserver bound to a Context; a failure is logged, a success needs no default work.
 */
public class MyXObserver<T> extends BaseXObserver<T> {
    private static final String TAG = "MyXObserver";

    protected final Context context;
    protected final boolean showDialog;

    public MyXObserver(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    public MyXObserver(Context context, Boolean showDialog) {
        // A null Boolean counts as false, so boxed callers never unbox null.
        this(context, showDialog != null && showDialog);
    }

    @Override
    public void onFailure(Throwable t, String responseErrorMsg) {
        AppLogger.logVerbose(TAG, "onFailure: " + responseErrorMsg);
    }

    @Override
    public void onSuccess(T response) {
    }
}
