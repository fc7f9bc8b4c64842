/*
 * Logs a sentence's upload progress whenever its whole percentage changes, and forwards every
 * progress report to the record's listener.
 */
package tws.iflytek.headset.veldebex.view;

import log.AppLogger;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class UploadProgressRunnable implements Runnable {
    final UploadListener uploadListener;
    private final String sentenceId;
    private final long totalSize;
    private final long uploadedSize;

    public UploadProgressRunnable(UploadListener uploadListener, String sentenceId, long totalSize, long uploadedSize) {
        this.uploadListener = uploadListener;
        this.sentenceId = sentenceId;
        this.totalSize = totalSize;
        this.uploadedSize = uploadedSize;
    }

    @Override
    public void run() {
        SentenceEntity sentenceEntity = uploadListener.service.uploadSentences.get(sentenceId);
        // A zero totalSize skips the log; with 512 of 2048 bytes the ratio 0.25 gives 25, logged
        // only if lastProgress is not already 25, so interleaved sentences at different values
        // each log.
        if (totalSize != 0 && sentenceEntity != null && ((int) ((uploadedSize / (totalSize * 1.0)) * 100)) != uploadListener.lastProgress) {
            uploadListener.lastProgress = (int) ((uploadedSize / (totalSize * 1.0)) * 100);
            AppLogger.d("CallRecognizerRetryService", (sentenceEntity.getSource() == 1 ? "mic数据" : "speaker数据") + "上传进度：" + uploadListener.lastProgress);
        }

        // The listener gets every report, including repeated percentages and a totalSize of 0, as
        // long as the sentence is still in uploadSentences.
        if (sentenceEntity != null && uploadListener.service.listeners.get(sentenceEntity.getRecordId()) != null) {
            uploadListener.service.listeners.get(sentenceEntity.getRecordId()).onProgress(uploadListener.service.retryTasks.get(sentenceEntity.getRecordId()), uploadedSize, totalSize);
        }
    }
}
