/*
 * Lets a waiting thread block until both an MP3 and an Opus upload for one record have finished,
 * or until either one fails. Each success method counts the latch down at most once because of its
 * compareAndSet guard. markFailed drains the latch on its first call, and awaitCompletion turns
 * the state into a boolean.
 */
package app.cloud;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import log.AppLogger;

/**
 * 并行上传协调器
 */
public class ParallelUploadCoordinator {
    public final String recordId;
    public final CountDownLatch completionLatch;
    public final AtomicInteger successCount;
    public final AtomicBoolean uploadFailed;
    public final AtomicBoolean mp3Done;
    public final AtomicBoolean opusDone;

    public ParallelUploadCoordinator(String recordId, int total) {
        this.recordId = recordId;
        // With total 2, the two success calls open the latch; with a larger total, only markFailed
        // or the timeout releases it. With 0, awaitCompletion returns false at once because
        // successCount stays 0, and a negative total makes CountDownLatch throw.
        this.completionLatch = new CountDownLatch(total);
        this.successCount = new AtomicInteger(0);
        this.uploadFailed = new AtomicBoolean(false);
        this.mp3Done = new AtomicBoolean(false);
        this.opusDone = new AtomicBoolean(false);
    }

    /**
     * 标记MP3上传成功
     */
    public void onMp3Uploaded() {
        if (mp3Done.compareAndSet(false, true)) {
            int count = successCount.incrementAndGet();
            AppLogger.logDebug("ParallelUploadCoordinator",
                    "[" + recordId + "] MP3 上传成功, 当前成功数: " + count);
            completionLatch.countDown();
        }
    }

    /**
     * 标记Opus上传成功
     */
    public void onOpusUploaded() {
        if (opusDone.compareAndSet(false, true)) {
            int count = successCount.incrementAndGet();
            AppLogger.logDebug("ParallelUploadCoordinator",
                    "[" + recordId + "] Opus 上传成功, 当前成功数: " + count);
            completionLatch.countDown();
        }
    }

    /**
     * 标记上传失败
     */
    public void markFailed(String fileType) {
        if (uploadFailed.compareAndSet(false, true)) {
            AppLogger.logError("ParallelUploadCoordinator",
                    "[" + recordId + "] " + fileType + " 上传失败");
            // 快速失败：释放所有等待
            while (completionLatch.getCount() > 0) {
                completionLatch.countDown();
            }
        }
    }

    /**
     * 等待所有任务完成
     *
     * @return true表示全部成功，false表示有失败
     */
    public boolean awaitCompletion() {
        try {
            AppLogger.logDebug("ParallelUploadCoordinator",
                    "[" + recordId + "] 等待并行上传完成...");

            // 最多等待10分钟
            boolean completed = completionLatch.await(10, java.util.concurrent.TimeUnit.MINUTES);

            if (!completed) {
                AppLogger.logError("ParallelUploadCoordinator",
                        "[" + recordId + "] 等待超时（10分钟）");
                return false;
            }

            if (uploadFailed.get()) {
                AppLogger.logError("ParallelUploadCoordinator",
                        "[" + recordId + "] 上传失败");
                return false;
            }

            AppLogger.logDebug("ParallelUploadCoordinator",
                    "[" + recordId + "] 所有上传完成，成功数: " + successCount.get());
            // Example: MP3 and Opus both succeed, the latch reaches zero, uploadFailed is false
            // and successCount is 2, so the result is true.
            return successCount.get() == 2;

        } catch (InterruptedException e) {
            AppLogger.logErrorThrowable("ParallelUploadCoordinator",
                    "[" + recordId + "] 等待被中断", e);
            // Restores the interrupt flag that await cleared, so callers up the stack can still
            // see it.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * 获取当前状态描述
     */
    public String describeStatus() {
        // Each flag is read separately, so while uploads are still running the text is only a
        // snapshot.
        return String.format("[recordId=%s, mp3=%s, opus=%s, failed=%s]",
                recordId,
                mp3Done.get() ? "成功" : "未完成",
                opusDone.get() ? "成功" : "未完成",
                uploadFailed.get() ? "是" : "否");
    }
}
