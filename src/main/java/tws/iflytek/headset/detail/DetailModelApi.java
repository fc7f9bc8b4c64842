/*
 * Operations the detail screen asks of its model: loading, processing and cloud syncing of a
 * record card, with results delivered to a DetailCallback.
 */
package tws.iflytek.headset.detail;

import tws.iflytek.headset.veldebex.RecordCardEntity;

import app.recordcard.RecordCardDbHelper;

public interface DetailModelApi {


    void fetchWordFrequency(String cloudid, RecordCardEntity localRecordCard);

    void processRecord(RecordCardEntity recordCardEntity);

    void loadRecord(String id);

    void syncCloudDetail(String cloudid, RecordCardEntity localRecordCard);

    RecordCardDbHelper getRecordManager();

    void setCallback(DetailCallback callback);
}
