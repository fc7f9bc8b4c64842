/*
 * Completes a replace-all after saveAndUpload. On success it gives the caller's observer the
 * number of matches of the last search, not a fresh count, and then searches for the target text
 * so the match list follows the new text. On failure it only forwards the error, and a null
 * observer is skipped.
 */
package tws.iflytek.headset.detail.viewmodel;

import android.content.Context;

import app.net.ResponseCallback2;

public class ReplaceAllObserver extends ResponseCallback2<Object> {
    public final RecordViewModel viewModel;
    public final ResponseCallback2 observer;
    public final int replaceSize;
    public final String targetText;

    public ReplaceAllObserver(RecordViewModel viewModel, Context context, Boolean showDialog,
            ResponseCallback2 observer, int replaceSize, String targetText) {
        super(context, showDialog);
        this.viewModel = viewModel;
        this.observer = observer;
        this.replaceSize = replaceSize;
        this.targetText = targetText;
    }

    @Override
    public void onSuccess(Object result) {
        ResponseCallback2 callback = observer;
        if (callback != null) {
            callback.onSuccess(replaceSize);
        }
        viewModel.searchText(targetText);
    }

    @Override
    public void onFailure(Throwable e, String errorCode, String errorMsg) {
        ResponseCallback2 callback = observer;
        if (callback != null) {
            callback.onFailure(e, errorCode, errorMsg);
        }
    }
}
