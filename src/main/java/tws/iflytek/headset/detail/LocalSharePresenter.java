/*
 * Share presenter that reuses BaseSharePresenter's whole flow and, like the base, reports the
 * summary as disabled.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * 类描述:本地分享
 */
public class LocalSharePresenter extends BaseSharePresenter {

    public LocalSharePresenter(Activity activity, RecordCardEntity cardEntity) {
        super(activity, cardEntity);
    }

    @Override
    public boolean isSummaryEnabled() {
        return false;
    }

}
