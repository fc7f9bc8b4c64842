/*
 * Handler that DetailViewFactory picks for call types 9 and 13; it reuses BaseSharePresenter with
 * summaries switched off.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class DoubleDeviceDetail extends BaseSharePresenter {
    public DoubleDeviceDetail(Activity activity, RecordCardEntity recordCard) {
        super(activity, recordCard);
    }

    @Override
    public boolean isSummaryEnabled() {
        return false;
    }

}
