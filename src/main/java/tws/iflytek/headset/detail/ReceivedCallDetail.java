/*
 * Handler that DetailViewFactory picks for call type 7; it reuses BaseSharePresenter with
 * summaries switched on.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class ReceivedCallDetail extends BaseSharePresenter {
    public ReceivedCallDetail(Activity activity, RecordCardEntity recordCard) {
        super(activity, recordCard);
    }

    @Override
    public boolean isSummaryEnabled() {
        return true;
    }

}
