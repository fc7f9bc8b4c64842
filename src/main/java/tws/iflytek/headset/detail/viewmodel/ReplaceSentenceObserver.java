/*
 * Completes a single replacement after saveAndUpload by forwarding the result to the caller's
 * observer and, on success, searching the source text again. selectIndex is the index computed for
 * the match that followed the replaced one, and nextSentenceId is that match's sentence id, empty
 * when the replaced match was the last. With no next match, the search gets index -1 and isOrigin
 * true, which selects the first match. Otherwise the origin flag is read from searchOrigins before
 * the new search clears that list.
 */
package tws.iflytek.headset.detail.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import app.net.ResponseCallback2;

public class ReplaceSentenceObserver extends ResponseCallback2<Object> {
    public final RecordViewModel viewModel;
    public final ResponseCallback2 observer;
    public final String srcText;
    public final StringBuilder nextSentenceId;
    public final int selectIndex;

    public ReplaceSentenceObserver(RecordViewModel viewModel, Context context, Boolean showDialog,
            ResponseCallback2 observer, String srcText, StringBuilder nextSentenceId, int selectIndex) {
        super(context, showDialog);
        this.viewModel = viewModel;
        this.observer = observer;
        this.srcText = srcText;
        this.nextSentenceId = nextSentenceId;
        this.selectIndex = selectIndex;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        ResponseCallback2 callback = observer;
        if (callback != null) {
            callback.onSuccess(result);
        }
        // Search again, selecting the match that followed the replaced one
        RecordViewModel.accessSearch(viewModel, srcText, nextSentenceId.toString(),
                TextUtils.isEmpty(nextSentenceId) ? -1 : selectIndex,
                TextUtils.isEmpty(nextSentenceId) || (Boolean) RecordViewModel.accessSearchOrigins(viewModel).get(selectIndex),
                null);
    }

    @Override
    public void onFailure(Throwable e, String errorCode, String errorMsg) {
        super.onFailure(e, errorCode, errorMsg);
        ResponseCallback2 callback = observer;
        if (callback != null) {
            callback.onFailure(e, errorCode, errorMsg);
        }
    }
}
