/*
 * Maps a record's call type to the DetailItemHandler that runs its detail screen.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class DetailViewFactory {

    public static DetailItemHandler create(Activity activity, RecordCardEntity entity) {
        // 4 gives CloudSharePresenter, 7 gives ReceivedCallDetail, 8 or 12 give
        // LocalSharePresenter, 9 or 13 give DoubleDeviceDetail; any other value, such as 5, falls
        // through to TypedSharePresenter. entity must not be null.
        if (entity.getCallType() == 4) {
            return new CloudSharePresenter(activity, entity);
        } else if (entity.getCallType() == 7) {
            return new ReceivedCallDetail(activity, entity);
        } else if (entity.getCallType() == 8 ||  entity.getCallType() == 12) {
            return new LocalSharePresenter(activity, entity);
        }else if (entity.getCallType() == 9 ||  entity.getCallType() == 13) {
            return new DoubleDeviceDetail(activity, entity);
        }
        return new TypedSharePresenter(activity, entity);
    }

}
