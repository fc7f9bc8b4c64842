/*
 * Entry point for merges: checkMerge only validates, while submitMerge validates and then, on
 * success, wraps the records in a MergeTask with a random UUID and hands it to the MergeExecutor
 * singleton. Executor events come back through a MergeTaskListener, which turns them into calls on
 * this class's MergeCallback. A caller therefore sees onFailure for a failed check, or onSubmitted
 * plus whatever progress and completion events the executor reports.
 */
package merge;

import log.AppLogger;
import app.merge.MergeExecutor;
import app.merge.MergeOptions;
import app.merge.MergeTask;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class MergeCoordinator{

    public static volatile MergeCoordinator instance;
    public final MergeChecker checker;
    public final MergeExecutor taskManager;
    /**
     * Lazy singleton with double-checked locking; the volatile field publishes the fully built
     * instance.
     */
    public static MergeCoordinator getInstance() {
        if (instance == null) {
            synchronized (MergeCoordinator.class) {
                if (instance == null) {
                    instance = new MergeCoordinator();
                }
            }
        }
        return instance;
    }

    /**
     * onSubmitted carries the task UUID, while onSuccess carries the id of the resulting record,
     * not the task id.
     */
    public interface MergeCallback {
            void onSubmitted(String taskId);

            void onProgress(String taskId, int progress);

            void onSuccess(String resultRecordId);

            void onFailure(String errorMsg);
        }
    public MergeCoordinator() {
        this.checker = new MergeChecker();
        this.taskManager = MergeExecutor.getInstance();
    }

    public void checkMerge(List<RecordCardEntity> sourceOrdered,
                           MergeChecker.CheckCallback callback) {
        checker.check(sourceOrdered,
                result -> deliverCheckResult(sourceOrdered, callback, result));
    }

    /**
     * Logs the outcome, adding errorMsg only when it is present, then passes the same result
     * object on unchanged.
     */
    public static void deliverCheckResult(
            List<RecordCardEntity> sourceOrdered,
            MergeChecker.CheckCallback callback,
            MergeChecker.CheckResult result) {
        AppLogger.logDebug("MergeCoordinator",
                "check: count=" + sourceOrdered.size() + ", success=" + result.success
                        + (result.errorMsg != null ? ", errorMsg=" + result.errorMsg : ""));
        callback.onResult(result);
    }

    /**
     *提交合并任务
     */
    public void submitMerge(List<RecordCardEntity> sourceOrdered,
                            MergeOptions options,
                            boolean isAutoMerge,
                            MergeCallback callback) {
        AppLogger.logDebug("MergeCoordinator", "submitMerge: 入参 count=" + sourceOrdered.size()
                + ", mergedName=" + options.getMergedName() + ", keepOriginal=" + options.isKeepOriginalAudio()
                + ", isAutoMerge=" + isAutoMerge);
        checker.check(sourceOrdered,
                result -> createAndSubmitTask(
                        callback,
                        sourceOrdered,
                        options,
                        isAutoMerge,
                        result
                ));
    }

    /**
     * Runs as the checker's callback, possibly after submitMerge has returned.
     */
    private void createAndSubmitTask(MergeCallback callback, List<RecordCardEntity> sourceOrdered, MergeOptions options, boolean isAutoMerge, MergeChecker.CheckResult result) {
        if (!result.success) {
            AppLogger.logWarn("MergeCoordinator", "submitMerge: 校验失败 " + result.errorMsg);
            callback.onFailure(result.errorMsg);
            return;
        }

        // Each submission gets a fresh random id, so resubmitting the same records creates a
        // separate task.
        String taskId = UUID.randomUUID().toString();
        MergeTask task = new MergeTask(
                taskId,
                sourceOrdered,
                options,
                isAutoMerge
        );
        AppLogger.logDebug("MergeCoordinator", "submitMerge: 创建任务 taskId=" + taskId + ", 投递执行");

        // The executor gets the task before the caller learns its id through onSubmitted.
        taskManager.submit(task, new MergeTaskListener(this,callback));
        callback.onSubmitted(taskId);
    }
    /**
     * Returns the executor's set of merging record ids, not the task UUIDs made in
     * createAndSubmitTask.
     */
    public Set<String> getTaskIds() {
        return taskManager.getMergingRecordIds();
    }
}
