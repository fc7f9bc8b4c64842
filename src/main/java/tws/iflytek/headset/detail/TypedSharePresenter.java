/*
 * Share presenter with BaseSharePresenter's flow whose summary flag depends on the record: call
 * type 3 disables it, and any other type enables it.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class TypedSharePresenter extends BaseSharePresenter {

    public TypedSharePresenter(Activity activity, RecordCardEntity cardEntity) {
        super(activity, cardEntity);
    }

    @Override
    public boolean isSummaryEnabled() {
        return !(cardEntity.getCallType() == 3);
    }

}
