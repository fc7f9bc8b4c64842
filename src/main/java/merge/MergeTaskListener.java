/*
 * Adapts MergeExecutor's completion and progress events for one submitted task into the caller's
 * MergeCoordinator.MergeCallback.
 */
package merge;

import log.AppLogger;
import app.merge.MergeExecutor;
import app.merge.MergeTask;

public class MergeTaskListener implements MergeExecutor.MergeCallback {
    public final MergeCoordinator coordinator;
    public final MergeCoordinator.MergeCallback callback;

    public MergeTaskListener(final MergeCoordinator coordinator,
                             final MergeCoordinator.MergeCallback callback) {
        this.coordinator = coordinator;
        this.callback = callback;
    }

    @Override
    public void onComplete(MergeTask t) {
        // 状态 2 表示合并成功
        if (t.getStatus() != 2) {
            AppLogger.logError("MergeCoordinator", "submitMerge onComplete: 失败 status=" + t.getStatus() + ", errorMsg=" + t.getErrorMessage());
            callback.onFailure(t.getErrorMessage() != null ? t.getErrorMessage() : "合并失败");
            return;
        }
        AppLogger.logDebug("MergeCoordinator", "submitMerge onComplete: 成功 resultRecordId=" + t.getResultRecordId());
        callback.onSuccess(t.getResultRecordId());
    }

    @Override
    public void onProgress(String taskId, int progress) {
        // Progress is forwarded unchanged, with the executor's task id and value.
        callback.onProgress(taskId,progress);
    }
}
