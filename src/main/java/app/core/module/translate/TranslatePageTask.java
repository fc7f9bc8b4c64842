/*
 * Wraps one page request of a translation as a Runnable. It holds everything
 * TranslateManager.startRequest needs until a handler runs it, and passes the page index along
 * with the request.
 */
package app.core.module.translate;

import android.content.Context;

import app.net.ResponseCallback;
import tws.iflytek.headset.utils.TranslateManager;
import tws.retrofit.bean.requestbody.TranslateRequestBody;
import tws.retrofit.bean.responsebody.TranslateResponse;

/**
 * One page of a list translation, posted with a delay so that the pages' requests are staggered.
 */
public class TranslatePageTask implements Runnable {
    private final TranslateManager manager;
    private final int pageIndex;
    private final Context context;
    private final TranslateRequestBody requestBody;
    private final ResponseCallback<TranslateResponse> callback;

    public TranslatePageTask(TranslateManager manager, int pageIndex, Context context,
                             TranslateRequestBody requestBody, ResponseCallback<TranslateResponse> callback) {
        this.manager = manager;
        this.pageIndex = pageIndex;
        this.context = context;
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Each run sends one request, so running the task twice sends the same body with the same
        // callback twice.
        manager.startRequest(pageIndex, context, requestBody, callback);
    }
}
