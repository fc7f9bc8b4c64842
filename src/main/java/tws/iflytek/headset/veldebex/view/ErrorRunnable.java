/*
 * Handles a failed upload or failed result fetch for one sentence, after UploadListener.onError
 * posts it to the service's handler. It looks up the sentence in the service's uploadSentences by
 * sentenceId, or else in checkResultSentences by orderId. It then uses the sentence's recordId to
 * reach the retry task in retryTasks and the record's listener in listeners. From there it reports
 * analytics, drops the sentence from upload tracking, tells the listener, stores the failure on
 * the record card and sends handler message 10.
 */
package tws.iflytek.headset.veldebex.view;

import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;

import java.util.HashMap;

import log.AppLogger;
import lib.base.common.record.task.PostTreatmentEntity;
import analytics.OpCodeManager;

import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.HeadsetManager;

public class ErrorRunnable implements Runnable {
    final UploadListener uploadListener;
    private final SpeechError error;
    private final String sentenceId;
    private final String orderId;

    public ErrorRunnable(UploadListener uploadListener, SpeechError error, String sentenceId, String orderId) {
        this.uploadListener = uploadListener;
        this.error = error;
        this.sentenceId = sentenceId;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        AppLogger.d("CallRecognizerRetryService", "onError  :" + (error != null ? error.getErrorCode() : "null") + "  sentenceId: " + sentenceId + "  orderId: " + orderId);

        //可能是上传也有可能是获取结果
        SentenceEntity sentenceEntity = null;
        // An upload failure carries a sentenceId and a result-fetch failure an orderId; the
        // sentenceId map is tried first, so it wins when both match.
        if (!TextUtils.isEmpty(sentenceId)) {
            sentenceEntity = uploadListener.service.uploadSentences.get(sentenceId);
        }
        if (sentenceEntity == null && !TextUtils.isEmpty(orderId)) {
            sentenceEntity = uploadListener.service.checkResultSentences.get(orderId);
        }

        if (sentenceEntity != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            final PostTreatmentEntity jalleLinEntity = uploadListener.service.retryTasks.get(sentenceEntity.getRecordId());

            // With no retry task for the record, the runnable ends here with no log, no listener
            // call and no handler message.
            if (jalleLinEntity == null) {
                return;
            }
            if (jalleLinEntity != null && sentenceEntity.getSource() == 2 && (jalleLinEntity.getState() == 1 || jalleLinEntity.getState() == 3)) {
                //speaker
                hashMap.put("fail", error != null ? error.getErrorDescription() : "未知错误");
                // The thresholds below are in milliseconds: an offset of 1,200,000 (20 minutes)
                // fails the 900,000 test and passes the 1,800,000 test, giving "15-30".
                long callDuration = sentenceEntity.getAudioEndOffset();
                hashMap.put("call_duration", callDuration < 15 * 60 * 1000 ? "0-15" : callDuration < 30 * 60 * 1000 ? "15-30" :
                        callDuration < 45 * 60 * 1000 ? "30-45" : callDuration < 60 * 60 * 1000 ? "45-60" : "60+");
                // The event code depends on the connected headset type; both events carry the same
                // fields.
                OpCodeManager.getInstance().onEvent(HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ?
                        "A0084" : "A0013", hashMap);
            }
            // A null error compares as 0, so only a real error with code 991008 (logged as an
            // abnormal file length) removes the sentence from the task's maps and deletes it from
            // the record store.
            if (991008 == (error != null ? error.getErrorCode() : 0)) {
                AppLogger.d("CallRecognizerRetryService", "文件长度异常， 移除当前错误句子");
                if (jalleLinEntity.getUploadMap() != null) {
                    jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                }
                uploadListener.service.uploadSentences.remove(sentenceEntity.getSentenceId());
                if (jalleLinEntity.getCheckResultMap() != null) {
                    jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                }
                uploadListener.service.recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
            }

            uploadListener.service.log("失败！！！");
            uploadListener.service.log(sentenceEntity.toString());
            uploadListener.service.uploadSentences.remove(sentenceEntity.getSentenceId());

            //对外回调
            if (uploadListener.service.listeners.get(sentenceEntity.getRecordId()) != null) {
                // A null error is reported as code 999999; only code 991008 passes the engine's
                // own description, and every other code gets the fixed engine-error text.
                uploadListener.service.listeners.get(sentenceEntity.getRecordId()).onFailed(uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()), error != null ? error.getErrorCode() : 999999
                        , error != null && error.getErrorCode() == 991008 ? error.getErrorDescription() : "引擎报错");
            }

            if (uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()) != null && uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()).getState() != 1) {
                if (uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()) != null && uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()).getRecordCard() != null) {
                    // Each setter runs before its store call because that call is given the card
                    // and persists the value just set; for a null error the stored code is 999999.
                    uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()).getRecordCard().setHasBeenReRecState(4);
                    uploadListener.service.recordStore.updateReRecState(uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()).getRecordCard());
                    uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()).getRecordCard().setBackgroundRecErrorCode(error != null ? error.getErrorCode() : 999999);
                    uploadListener.service.recordStore.updateBackgroundRecErrorCode(uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()).getRecordCard());
                }
            }

            uploadListener.service.log("回调通知，onReRecError");

            // Message 10 carries the recordId as its obj, so the handler learns which record
            // failed.
            uploadListener.service.handler.sendMessage(uploadListener.service.handler.obtainMessage(10, sentenceEntity.getRecordId()));
        } else {
            uploadListener.service.log("失败！！！");
            uploadListener.service.log(" 未获取到对应的数据");
        }
    }
}
