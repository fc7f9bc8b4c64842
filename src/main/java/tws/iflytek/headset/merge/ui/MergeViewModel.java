/*
 * Holds the UI state for merging recordings. It sends checks and merges to the shared
 * MergeCoordinator and exposes progress, result and an in-progress flag as LiveData, along with
 * the set of task IDs the coordinator is currently running. Every submission gets a fresh
 * callback; on submit, success and failure it re-reads the coordinator's task IDs into mergingIds,
 * so isMerging and isRecordMerging follow the coordinator. After a success, any queued third
 * record is chain-merged into the new result through another callback built the same way. Every
 * update uses postValue, so callbacks may arrive on any thread and observers see the values later
 * on the main thread.
 */
package tws.iflytek.headset.merge.ui;

import app.merge.MergeOptions;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import merge.AutoMergeManager;
import merge.MergeChecker;
import merge.MergeCoordinator;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import log.AppLogger;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class MergeViewModel extends ViewModel {

    private static final String TAG = "MergeViewModel";

    /**
     * Both managers are process-wide singletons, so tasks they hold can outlive this ViewModel.
     */
    private final MergeCoordinator mergeTaskManager = MergeCoordinator.getInstance();
    

    private final AutoMergeManager chainHandler = AutoMergeManager.getInstance();


    private final MutableLiveData<List<RecordCardEntity>> recordList = new MutableLiveData<>(Collections.emptyList());


    /**
     * A snapshot of the coordinator's task IDs; refreshMergingState replaces it as a whole and
     * never edits it in place.
     */
    private final MutableLiveData<Set<String>> mergingIds = new MutableLiveData<>(new HashSet<String>());


    private final MutableLiveData<Integer> mergeProgress = new MutableLiveData<>(0);


    private final MutableLiveData<MergeResult> mergeResult = new MutableLiveData<>();


    /**
     * Starts with no value until the first submission or outcome posts true or false.
     */
    private final MutableLiveData<Boolean> mergeInProgress = new MutableLiveData<>();


    /**
     * Manual merges always pass isAutoMerge = false.
     */
    public void startMerge(@NonNull List<RecordCardEntity> ordered, @NonNull String mergedName,
                          boolean keepOriginalAudio, boolean useSmartTitle) {
        submitMerge(ordered, mergedName, keepOriginalAudio, useSmartTitle, false);
    }


    /**
     * The answer comes asynchronously through the coordinator: callback gets null when the check
     * passes, otherwise the error message.
     */
    public void checkCanMerge(List<RecordCardEntity> entities, @NonNull ResultCallback callback) {
        mergeTaskManager.checkMerge(entities, 
                result -> notifyCheckResult(entities, callback, result));
    }


    private static void notifyCheckResult(List<RecordCardEntity> records, @NonNull ResultCallback callback,
                                         MergeChecker.CheckResult result) {
        // The message is dropped on a pass, so null in the callback always means success even if
        // the check filled errorMsg.
        String errorMsg = result.success ? null : result.errorMsg;
        AppLogger.logDebug(TAG, "checkCanMerge: count=" + records.size()
                + ", pass=" + result.success
                + (errorMsg != null ? ", errorMsg=" + errorMsg : ""));
        callback.onResult(errorMsg);
    }


    private void submitMerge(@NonNull List<RecordCardEntity> ordered, @NonNull String mergedName, 
                            boolean keepOriginalAudio, 
                            boolean useSmartTitle, boolean isAutoMerge) {
        AppLogger.logDebug(TAG, "submitMerge: count=" + ordered.size()
                + ", mergedName=" + mergedName + ", keepOriginal=" + keepOriginalAudio + ", isAutoMerge=" + isAutoMerge);
        MergeOptions options = new MergeOptions();
        options.setMergedName(mergedName);
        options.setKeepOriginalAudio(keepOriginalAudio);
        options.setUseSmartTitle(useSmartTitle);
        mergeTaskManager.submitMerge(ordered, options, isAutoMerge, createMergeCallback());
    }

    /**
     * Reads the last value that was actually applied; because postValue is asynchronous, a refresh
     * posted just before may not be visible yet.
     */
    public boolean isMerging() {
        Set<String> ids = mergingIds.getValue();
        boolean merging = ids != null && !ids.isEmpty();
        AppLogger.logDebug(TAG, "isMerging: mergingCount=" + merging);
        return merging;
    }

    public boolean isRecordMerging(String recordId) {
        Set<String> ids = mergingIds.getValue();
        return ids != null && ids.contains(recordId);
    }


    public void refreshMergingState() {
        Set<String> coordinatorIds = mergeTaskManager.getTaskIds();
        AppLogger.logDebug(TAG, "refreshMergingState: mergingCount=" + coordinatorIds.size()
                + ", showPlaceholder=" + !coordinatorIds.isEmpty());
        // Copied into a new HashSet so that later changes to the coordinator's own set do not
        // alter the posted value.
        mergingIds.postValue(new HashSet<>(coordinatorIds));
    }

    private MergeCoordinator.MergeCallback createMergeCallback() {
        return new MergeCoordinator.MergeCallback() {
            @Override
            public void onSubmitted(@NonNull String taskId) {
                AppLogger.logDebug(TAG, "mergeCallback onMergeStart: taskId=" + taskId);
                mergeInProgress.postValue(true);
                refreshMergingState();
            }

            @Override
            public void onSuccess(@NonNull String resultRecordId) {
                AppLogger.logDebug(TAG, "mergeCallback onMergeSuccess: resultRecordId=" + resultRecordId);
                mergeInProgress.postValue(false);
                refreshMergingState();
                // The order is: clear the flag, refresh the IDs, publish the result, then reset
                // progress to 0 for the next task.
                mergeResult.postValue(MergeResult.success(resultRecordId));
                mergeProgress.postValue(0);

                // A queued third record is merged into the freshly merged one
                String thirdGroupKey = chainHandler.getAndClearQueuedThirdRecordId();
                if (thirdGroupKey != null) {
                    AppLogger.logDebug(TAG, "mergeCallback onMergeSuccess: 触发链式合并 merged=" + resultRecordId + " third=" + thirdGroupKey);
                    // A new callback from this ViewModel lets the chained merge report to the same
                    // LiveData and, in turn, chain any record queued meanwhile.
                    chainHandler.tryChainMergeAfterPreviousComplete(resultRecordId, thirdGroupKey, getMergeCallback(MergeViewModel.this));
                }
            }

            @Override
            public void onFailure(@NonNull String errorMsg) {
                AppLogger.logError(TAG, "mergeCallback onMergeFailed: errorMsg=" + errorMsg);
                mergeInProgress.postValue(false);
                refreshMergingState();
                mergeResult.postValue(MergeResult.failure(errorMsg));
                mergeProgress.postValue(0);
            }

            @Override
            public void onProgress(@NonNull String taskId, int progress) {
                // All tasks share one progress value, so with several running tasks the last
                // report wins.
                mergeProgress.postValue(progress);
            }
        };
    }

    private static MergeCoordinator.MergeCallback getMergeCallback(MergeViewModel mergeViewModel) {
        return mergeViewModel.createMergeCallback();
    }

    public LiveData<Integer> getMergeProgressLiveData() {
        return mergeProgress;
    }

    public LiveData<MergeResult> getMergeResultLiveData() {
        return mergeResult;
    }

    public LiveData<Boolean> getMergeInProgressLiveData() {
        return mergeInProgress;
    }

    public interface ResultCallback {
        void onResult(String errorMsg);
    }

    /**
     * Built only through success or failure, so exactly one of resultRecordId and errorMsg is
     * non-null.
     */
    public static final class MergeResult {
        public final boolean success;
        public final String resultRecordId;
        public final String errorMsg;

        MergeResult(boolean success, String resultRecordId, String errorMsg) {
            this.success = success;
            this.resultRecordId = resultRecordId;
            this.errorMsg = errorMsg;
        }

        static MergeResult success(@NonNull String resultRecordId) {
            return new MergeResult(true, resultRecordId, null);
        }

        static MergeResult failure(@NonNull String errorMsg) {
            return new MergeResult(false, null, errorMsg);
        }
    }
}
