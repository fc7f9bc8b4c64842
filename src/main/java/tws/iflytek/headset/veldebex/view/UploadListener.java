/*
 * Receives ASR engine callbacks and wraps each one except onAsrOpen in a Runnable posted to the
 * service's handler, so work on the service's shared maps runs in posted order through that
 * handler.
 */
package tws.iflytek.headset.veldebex.view;

import com.iflytek.cloud.SpeechError;

import lib.base.common.asr.AsrListener;
import log.AppLogger;
import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * 上传进度监听，扔到handle执行
 */
public class UploadListener implements AsrListener {
    /**
     * Every runnable reaches the service's maps, store, listeners and handler through this field.
     */
    final CallRecognizerRetryService service;
    /**
     * Last whole-percent progress logged; one value is shared across all sentences, and only
     * UploadProgressRunnable reads and updates it.
     */
    int lastProgress;

    public UploadListener(CallRecognizerRetryService service) {
        this.service = service;
    }

    @Override
    public void onResult(String result, String orderId) {
        CallRecognizerRetryService.getHandler(service).post(new ResultRunnable(this, orderId, result));
    }

    @Override
    public void onOrderId(String orderId, String sentenceId) {
        CallRecognizerRetryService.getHandler(service).post(new OrderIdRunnable(this, orderId, sentenceId));
    }

    @Override
    public void onError(SpeechError error, String sentenceId, String orderId) {
        CallRecognizerRetryService.getHandler(service).post(new ErrorRunnable(this, error, sentenceId, orderId));
    }


    @Override
    public void onAsrOpen() {
        AppLogger.d("CallRecognizerRetryService", "onAsrOpen");
    }

    @Override
    public void onUploadStart(SentenceEntity entity) {
        CallRecognizerRetryService.getHandler(service).post(new UploadStartRunnable(this, entity));
    }

    @Override
    public void onUploadProgress(String sentenceId, long uploadedSize, long totalSize) {
        // totalSize and uploadedSize are passed in swapped order to match UploadProgressRunnable's
        // constructor.
        CallRecognizerRetryService.getHandler(service).post(new UploadProgressRunnable(this, sentenceId, totalSize, uploadedSize));
    }

    @Override
    public void onUploadComplete(SentenceEntity entity, int status, String desc) {
        // desc is dropped here; only the entity and status reach the runnable.
        CallRecognizerRetryService.getHandler(service).post(new UploadCompleteRunnable(this, entity, status));
    }
}
