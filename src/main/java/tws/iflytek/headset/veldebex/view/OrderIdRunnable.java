/*
 * Moves one sentence from the upload stage to the result-check stage once the engine assigns it an
 * order id, then schedules the next upload. The sentence leaves the service's uploadSentences,
 * keyed by sentenceId, and enters checkResultSentences under the orderId. The matching retry
 * task's uploadMap and checkResultMap change the same way, both keyed by sentenceId.
 */
package tws.iflytek.headset.veldebex.view;

import java.util.HashMap;

import log.AppLogger;
import lib.base.common.record.task.PostTreatmentEntity;

import tws.iflytek.headset.veldebex.SentenceEntity;

public class OrderIdRunnable implements Runnable {
    final UploadListener uploadListener;
    private final String orderId;
    private final String sentenceId;

    public OrderIdRunnable(UploadListener uploadListener, String orderId, String sentenceId) {
        this.uploadListener = uploadListener;
        this.orderId = orderId;
        this.sentenceId = sentenceId;
    }

    @Override
    public void run() {
        uploadListener.service.log("tj  获取到订单号:" + orderId + "  句子id:" + sentenceId);
        SentenceEntity sentenceEntity = uploadListener.service.uploadSentences.get(sentenceId);
        if (sentenceEntity != null) {
            uploadListener.service.log("获取到对应句子  记录订单号:" + sentenceEntity.toString());
            // The object filed under orderId is this same entity, so later result and error
            // lookups see the order id and cleared uploading flag set here.
            sentenceEntity.setUploading(false);
            sentenceEntity.setOrderId(orderId);
            uploadListener.service.checkResultSentences.put(orderId, sentenceEntity);
            uploadListener.service.uploadSentences.remove(sentenceId);
            final PostTreatmentEntity jalleLinEntity = uploadListener.service.retryTasks.get(sentenceEntity.getRecordId());
            if (jalleLinEntity != null) {
                uploadListener.service.log("更新任务数据:" + sentenceEntity.toString());
                SentenceEntity remove = jalleLinEntity.getUploadMap().remove(sentenceId);
                uploadListener.service.log("getUpLoadMap 2 移除 :" + remove);
                HashMap<String, SentenceEntity> checkResultMap = jalleLinEntity.getCheckResultMap();
                checkResultMap.put(sentenceId, sentenceEntity);
                uploadListener.service.log("getCheckResultMap 增加 :" + sentenceEntity.toString());
                // The listener is told through onTimeout only after all the maps are updated.
                if (uploadListener.service.listeners.get(jalleLinEntity.getRecordId()) != null) {
                    uploadListener.service.listeners.get(jalleLinEntity.getRecordId()).onTimeout(jalleLinEntity);
                    AppLogger.d("CallRecognizerRetryService", "回调通知，onUpLoadComplete");
                }
            } else {
                uploadListener.service.log("未找到对应任务");
            }
        }
        uploadListener.service.log("继续下一条数据上传");
        // Message 4 is sent after 200 ms even when the sentence or its task was not found, so
        // uploading continues with the next entry.
        uploadListener.service.handler.sendEmptyMessageDelayed(4, 200);
    }
}
