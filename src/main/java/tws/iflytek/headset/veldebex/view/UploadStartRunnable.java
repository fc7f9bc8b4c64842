/*
 * When a sentence's upload starts, tells the record's listener through onResumed, passing the
 * record's retry task.
 */
package tws.iflytek.headset.veldebex.view;

import log.AppLogger;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class UploadStartRunnable implements Runnable {
    final UploadListener uploadListener;
    private final SentenceEntity entity;

    public UploadStartRunnable(UploadListener uploadListener, SentenceEntity entity) {
        this.uploadListener = uploadListener;
        this.entity = entity;
    }

    @Override
    public void run() {
        //上传开始
        //对外回调
        if (uploadListener.service.listeners.get(entity.getRecordId()) != null) {
            uploadListener.service.listeners.get(entity.getRecordId()).onResumed(uploadListener.service.retryTasks.get(entity.getRecordId()));
            AppLogger.d("CallRecognizerRetryService", "回调通知，onUpLoadStart");
        }
    }
}
