/*
 * Validates a proposed merge of recordings and reports one pass or fail result, with a user-facing
 * message, through CheckCallback. check runs its local rules in a fixed order and stops at the
 * first failure: translation-mode records, more than 10 records, total duration, cloud audio that
 * cannot be fetched offline, then recycle-bin records. Only when all of these pass does it call
 * checkDailyMergeQuota, which may finish asynchronously after a network request, so callers must
 * not assume the callback has run when check returns.
 */
package merge;

import java.util.List;

import log.AppLogger;
import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.MergeSizeResponse;
import network.NetworkManager;

/**
 * 前置校验：条数、总时长、未下载断网、翻译模式、回收站、每日合并次数。
 */
public class MergeChecker {
    public void check(
            List<RecordCardEntity> sourceOrdered,
            CheckCallback callback) {
        AppLogger.logDebug("MergeChecker", "check: 入参 count=" + sourceOrdered.size());
        // Translation records are tested before the count limit, so an 11-record list holding one
        // translation record reports the translation message, not the count message.
        for (RecordCardEntity record : sourceOrdered) {
            if (isTranslationRecord(record)) {
                AppLogger.logWarn("MergeChecker", "check: 含翻译模式录音 recordId=" + record.getRecordId() + " callType=" + record.getCallType());
                callback.onResult(CheckResult.failure(AndroidUtil.getString(R.string.merge_translation_not_supported)));
                return;
            }
        }
        // Exactly 10 records is allowed; 11 fails.
        if (sourceOrdered.size() > 10) {
            AppLogger.logWarn("MergeChecker", "check: 条数超过10");
            callback.onResult(CheckResult.failure(AndroidUtil.getString(R.string.merge_max_limit_count)));
            return;
        }

        // An empty list totals 0 and passes every local rule, so it goes on to the quota check.
        long totalDurationMs = 0;
        for (RecordCardEntity record : sourceOrdered) {
            totalDurationMs += record.getDuration();
        }
        // 18,000,000 ms is five hours; a total of exactly that passes, and one millisecond more
        // fails.
        if (totalDurationMs > 18000000L) {
            AppLogger.logWarn("MergeChecker", "check: 总时长超限 totalDurationMs=" + totalDurationMs);
            callback.onResult(CheckResult.failure(AndroidUtil.getString(R.string.merge_duration_exceed)));
            return;
        }
        for (RecordCardEntity record : sourceOrdered) {
            if (isBlockedByNetwork(record)) {
                AppLogger.logWarn("MergeChecker", "check: 未下载且断网 recordId=" + record.getRecordId() + " downLoadState=" + record.getDownLoadState());
                callback.onResult(CheckResult.failure(AndroidUtil.getString(R.string.merge_please_online_retry)));
                return;
            }
        }

        for (RecordCardEntity record : sourceOrdered) {
            if (record.isDeleted()) {
                AppLogger.logWarn("MergeChecker", "check: 含回收站记录 recordId=" + record.getRecordId());
                callback.onResult(CheckResult.failure(AndroidUtil.getString(R.string.merge_recycle_not_supported)));
                return;
            }
        }

        // Reached only after every local rule passes; from here the result may be delivered after
        // check has returned.
        checkDailyMergeQuota(callback,totalDurationMs);


    }



    /**
     * 合并前置检查：每日合并次数。
     */
    public final void checkDailyMergeQuota(
            final CheckCallback callback,
            final long totalDurationMs) {
        // Offline, the quota cannot be requested, so the merge is allowed rather than blocked.
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            AppLogger.logDebug("MergeChecker", "checkDailyMergeQuota: 无网络判断允许合并");
            callback.onResult(CheckResult.success());
            return;
        }
        // Every outcome below reports exactly once: a request error and a null body both count as
        // a pass, and only a permitted value of 0 fails.
        RequestUtils.getMergeSize(BaseApp.getAppContext(), new ResponseCallback2<MergeSizeResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onError(Throwable error, String errorCode, String errorMsg) {
                super.onError(error, errorCode, errorMsg);
                AppLogger.logWarn("MergeChecker", "checkDailyMergeQuota: 请求失败，视为通过 errorCode=" + errorCode);
                callback.onResult(CheckResult.success());
            }

            @Override
            public void onSuccess(MergeSizeResponse data) {
                super.onSuccess(data);
                if (data == null) {
                    callback.onResult(CheckResult.success());
                    return;
                }
                int num = data.getNum();
                int permitted = data.getPermitted();
                int hasMergedNum = data.getHas_merged_num();
                // Only permitted == 0 blocks; any other value, negative included, passes, and num
                // is logged as the remaining count.
                if (permitted == 0) {
                    AppLogger.logWarn("MergeChecker",
                            "checkDailyMergeQuota: 已达上限 num=" + num + " permitted=" + permitted);
                    callback.onResult(CheckResult.failure(
                            AndroidUtil.getString(R.string.merge_daily_limit_reached)));
                    return;
                }
                AppLogger.logDebug("MergeChecker",
                        "checkDailyMergeQuota: 通过 剩余次数=" + num + " totalDurationMs=" + totalDurationMs);
                callback.onResult(CheckResult.success());
            }
        });
    }

    /**
     * 云端记录、音频不在本地且下载状态为 0 或 3 时，断网则无法合并。
     */
    public final boolean isBlockedByNetwork(RecordCardEntity record) {
        if (!record.isCloud()) {
            return false;
        }
        if (record.isAudioLoacl()) {
            return false;
        }
        // States other than DOWNLOAD_NONE and DOWNLOAD_FAILED never block. Example: a cloud record
        // whose audio is not local and whose state is DOWNLOAD_FAILED is blocked only when there
        // is no validated internet.
        if (record.getDownLoadState() != RecordCardEntity.DOWNLOAD_NONE
                && record.getDownLoadState() != RecordCardEntity.DOWNLOAD_FAILED) {
            return false;
        }
        return !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated();
    }

    /**
     * callType 为 8~11 的是翻译模式录音。
     */
    public boolean isTranslationRecord(RecordCardEntity record) {
        int callType = record.getCallType();
        return callType == 8
                || callType == 9
                || callType == 10
                || callType == 11;
    }

    public interface CheckCallback {
        void onResult(CheckResult result);
    }

    /**
     * Immutable outcome of a check; errorMsg is null on success and holds the message to show on
     * failure.
     */
    public static final class CheckResult {
        public final boolean success;
        public final String errorMsg;

        public CheckResult(boolean success, String errorMsg) {
            this.success = success;
            this.errorMsg = errorMsg;
        }

        public static CheckResult failure(String msg) {
            return new CheckResult(false, msg);
        }

        public static CheckResult success() {
            return new CheckResult(true, null);
        }
    }

}
