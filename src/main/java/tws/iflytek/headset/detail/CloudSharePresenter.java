/*
 * Share presenter that keeps all of BaseSharePresenter's upload and share flow and only reports
 * the summary as enabled.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class CloudSharePresenter extends BaseSharePresenter {

    public CloudSharePresenter(Activity activity, RecordCardEntity cardEntity) {
        super(activity, cardEntity);
    }

    @Override
    public boolean isSummaryEnabled() {
        return true;
    }
}
