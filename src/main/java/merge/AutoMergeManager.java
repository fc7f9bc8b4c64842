/*
 * Chains one more automatic merge onto a finished one: it loads the earlier merge result and a
 * third record, puts them in that order and submits them through the shared MergeCoordinator as an
 * automatic merge. A third record id can be parked in a field and taken back once later, so a
 * caller can hold it until the earlier merge completes.
 */
package merge;

import log.AppLogger;
import app.merge.MergeOptions;
import app.recordcard.RecordCardDbHelper;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;

public class AutoMergeManager{
    public static volatile AutoMergeManager instance;
    public final MergeCoordinator coordinator;
    public final RecordCardDbHelper recordDao;
    public String queuedThirdRecordId;

    /**
     * Creates the single instance lazily with double-checked locking; the volatile field makes the
     * fully built instance visible to other threads.
     */
    public static AutoMergeManager getInstance() {
        if (instance == null) {
            synchronized (AutoMergeManager.class) {
                if (instance == null) {
                    instance = new AutoMergeManager();
                }
            }
        }
        return instance;
    }

    public AutoMergeManager() {

        this.coordinator = MergeCoordinator.getInstance();
        this.recordDao = new RecordCardDbHelper(BaseApp.getAppContext());
    }


    /**
     * Returns the parked id and resets it to null, so each queued id is handed out at most once
     * and a second call returns null.
     */
    public String getAndClearQueuedThirdRecordId() {
        String id = queuedThirdRecordId;
        queuedThirdRecordId = null;
        if (id != null) {
            AppLogger.logDebug("AutoMerge", "getAndClearQueuedThirdRecordId: " + id);
        }
        return id;
    }

    /**
     * 链式合并：将上次的合并结果与第三条记录再次合并。
     */
    public void tryChainMergeAfterPreviousComplete(String previousMergedRecordId, String thirdRecordId, MergeCoordinator.MergeCallback callback) {
        RecordCardEntity prev = recordDao.queryCardByIdForView(previousMergedRecordId);
        RecordCardEntity third = recordDao.queryCardByIdForView(thirdRecordId);
        if (prev == null || third == null) {
            AppLogger.logError("AutoMerge", "tryChainMergeAfterPreviousComplete: 记录不存在 merged=" + (prev != null) + " third=" + (third != null));
            callback.onFailure("合并记录不存在");
            return;
        }
        // Order matters: the earlier merge result goes first and the third record is appended
        // after it.
        List<RecordCardEntity> sourceOrdered = new ArrayList<>();
        sourceOrdered.add(prev);
        sourceOrdered.add(third);
        MergeOptions options = new MergeOptions();
        options.setMergedName(prev.getTitle() + "+合并");
        options.setKeepOriginalAudio(false);
        AppLogger.logDebug("AutoMerge", "tryChainMergeAfterPreviousComplete: 发起链式合并 merged=" + previousMergedRecordId + " third=" + thirdRecordId);
        // The pair still goes through the full MergeChecker validation, so a failed check reaches
        // callback.onFailure and no task is created.
        coordinator.submitMerge(sourceOrdered, options, true, callback);
    }
}
