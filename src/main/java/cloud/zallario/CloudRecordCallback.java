/*
 * Copies what the server returns into the record both in memory and in the database before telling
 * the consumer. The consumer is reached only through a post to the main handler, so it runs after
 * this callback has returned. It gets the same error or response that arrived here.
 */
package cloud.zallario;

import app.net.ResponseCallback;
import app.net.ResponseCallback2;
import app.util.HandlerProxy;
import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

/**
 * Result of CloudManager.uploadRecordWithConsumer, which sends an edited cloud record to the
 * server: on success the record's update time, cloud id and tokens are stored as the server
 * returns them. The consumer, when given, is completed on the main thread either way.
 */
public class CloudRecordCallback extends ResponseCallback2<CloudSyncResponse> {

    private final CloudManager manager;
    private final RecordCardEntity record;
    private final boolean needReplaceSpeaker;
    private final ResponseCallback<Object> consumer;

    public CloudRecordCallback(CloudManager manager, RecordCardEntity record, boolean needReplaceSpeaker,
                               ResponseCallback<Object> consumer) {
        // Passes false in the position where OfflinePermissionCallback passes its showDialog flag.
        super(BaseApp.getAppContext(), false);
        this.manager = manager;
        this.record = record;
        this.needReplaceSpeaker = needReplaceSpeaker;
        this.consumer = consumer;
    }

    @Override
    public void onError(Throwable throwable, String code, String desc) {
        // The superclass handling runs first, then the failure is logged before the consumer is
        // told.
        super.onError(throwable, code, desc);
        AppLogger.logWarnThrowable("CloudManager", "更新云端记录失败：" + code + " - " + desc, throwable);
        if (consumer != null) {
            HandlerProxy.getInstance().getMainHandler().post(() -> consumer.onError(throwable, code, desc));
        }
    }

    @Override
    public void onSuccess(CloudSyncResponse response) {
        super.onSuccess(response);
        AppLogger.logVerbose("CloudManager", "更新云端记录成功 needReplaceSpeaker:" + needReplaceSpeaker + " " + response);
        // A null response skips all storing, but the consumer is still told onSuccess, with null.
        if (response != null) {
            record.setLastUpdateTime(response.getUpdate_time());
            // The server's update time serves as both the update time and the edit time.
            record.setLastEditTime(response.getUpdate_time());
            record.setCloudRecordId(response.getRecord_id());
            record.setEntryList(response.getToken_list());
            // The database writes read back the fields just set, so memory and database hold the
            // same values; the entry list is stored in the record's string form.
            manager.database.updateEditTime(record.getLastEditTime(), record.getRecordId());
            manager.database.updateCardTime(record.getLastUpdateTime(), record.getRecordId());
            manager.database.updateCloudRecordId(record.getCloudRecordId(), record.getRecordId());
            manager.database.updateEntryList(record.getEntryListString(), record.getRecordId());
        }
        if (consumer != null) {
            HandlerProxy.getInstance().getMainHandler().post(() -> consumer.onSuccess(response));
        }
    }
}
