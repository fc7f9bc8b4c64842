/*
 * After a sentence finishes uploading, deletes its retry audio file and, for a nonzero status,
 * notifies the record's listener.
 */
package tws.iflytek.headset.veldebex.view;

import java.io.File;

import tws.iflytek.headset.utils.FileUtils;
import log.AppLogger;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class UploadCompleteRunnable implements Runnable {
    final UploadListener uploadListener;
    private final SentenceEntity entity;
    private final int status;

    public UploadCompleteRunnable(UploadListener uploadListener, SentenceEntity entity, int status) {
        this.uploadListener = uploadListener;
        this.entity = entity;
        this.status = status;
    }

    @Override
    public void run() {
        if (entity != null) {
            // The path is RETRY_DIR plus the sentenceId, so each sentence's retry data sits under
            // its own id.
            FileUtils.delete(new File(CallRecognizerRetryService.RETRY_DIR + File.separator + entity.getSentenceId()));

            // A status of 0 only deletes the file; any other status calls onTimeout with the
            // record's task, which is null if retryTasks has no entry.
            if (uploadListener.service.listeners.get(entity.getRecordId()) != null && status != 0) {
                uploadListener.service.listeners.get(entity.getRecordId()).onTimeout(uploadListener.service.retryTasks.get(entity.getRecordId()));
                AppLogger.d("CallRecognizerRetryService", "回调通知，onUpLoadComplete");
            }

        }
    }
}
