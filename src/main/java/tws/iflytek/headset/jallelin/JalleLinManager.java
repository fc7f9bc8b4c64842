/*
 * Coordinates post-processing of recordings (speaker role separation and re-transcription),
 * sending each job either to a cloud request through RequestUtils or to a local OfflineAsrEngine
 * job. Shared state lives in concurrent maps and sets keyed by record id: processingTypes holds
 * jobs in flight, callbacks holds listeners for manual requests, and autoRoleRecordIds,
 * preparingRecordIds and uploadStatuses drive automatic role separation. A manual request checks
 * the record and the network, stores its callback and type, clears any automatic marks, then
 * dispatches by isCloud. The automatic path waits until both notifyRecordCloudSuccess and
 * notifyOpusUploadComplete have been called for a marked record with the switch on. It then
 * reloads the card on the IO handler and starts a cloud request, posting EventBus code 9611 on
 * success or 9612 on failure.
 */
package tws.iflytek.headset.jallelin;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.cloud.OfflineAsrEngine;
import app.net.ResponseCallback2;

import app.recordcard.RecordCardDbHelper;

import jallelin.JalleLinEntity;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import record.FileRecordManager;

import log.AppLogger;

import network.NetworkManager;

import settings.SettingsCache;

import app.util.HandlerProxy;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.DistinguishesRoleResponse;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

/**
 * 后处理统一管理器
 * 负责协调后处理流程，管理状态和事件分发
 */
public class JalleLinManager {

    private static final String TAG = "JalleLinManager";

    /**
     * Holds the lazily created singleton and is assigned only in getInstance; the constructor is
     * public, so any other instance would keep its own separate maps.
     */
    public static JalleLinManager instance;

    // 正在处理的任务：recordId -> processingType
    public final Map<String, Integer> processingTypes = new ConcurrentHashMap<>();

    // 回调管理：recordId -> callback（仅手动处理使用）
    public final Map<String, Callback> callbacks = new ConcurrentHashMap<>();

    // 数据库
    public RecordCardDbHelper recordDatabase;

    /**
     * Has one thread, and the code here uses it only for the delayed callback release in
     * startLocalJalleLin.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(JalleLinManager::createSchedulerThread);

    /**
     * Thread factory for the scheduler; the fixed name makes the thread easy to spot in dumps.
     */
    public static Thread createSchedulerThread(Runnable r) {
        Thread t = new Thread(r, "JalleLinManager-Scheduler");
        // A daemon thread does not keep the process alive while a pending release is queued.
        t.setDaemon(true);
        return t;
    }

    // 自动区分说话人开关相关
    // 存储需要自动区分说话人的记录ID
    public final Set<String> autoRoleRecordIds = ConcurrentHashMap.newKeySet();
    // 正在准备自动区分说话人的记录ID
    public final Set<String> preparingRecordIds = ConcurrentHashMap.newKeySet();
    // 上传状态：recordId -> UploadStatus
    public final Map<String, UploadStatus> uploadStatuses = new ConcurrentHashMap<>();

    /**
     * 上传状态内部类
     * 用于跟踪记录上传到云端的状态和Opus文件上传状态
     */
    public static class UploadStatus {
        /**
         * Set to true only by notifyRecordCloudSuccess and never reset; the whole entry is removed
         * through removeUploadStatus instead.
         */
        public boolean recordCloudSuccess = false;  // 记录上云是否成功
        /**
         * Set to true after any Opus upload attempt, successful or not, so a failed upload does
         * not block automatic role separation.
         */
        public boolean opusUploadComplete = false;  // Opus上传是否完成（成功或失败）
    }

    // ==================== 回调接口 ====================

    /**
     * 处理回调接口
     */
    public interface Callback {
        /**
         * 开始处理时回调
         * @param recordId 记录ID
         * @param type 处理类型
         */
        void onStart(String recordId, int type);
        
        /**
         * 处理成功回调
         * @param recordId 记录ID
         * @param type 处理类型
         */
        void onSuccess(String recordId, int type);
        
        /**
         * 处理失败回调
         * @param recordId 记录ID
         * @param type 处理类型
         * @param errorCode 错误码
         * @param errorMsg 错误信息
         */
        void onFailure(String recordId, int type, String errorCode, String errorMsg);
    }

    // ==================== 单例获取 ====================

    public static synchronized JalleLinManager getInstance() {
        // The method is synchronized, so concurrent first calls cannot create two instances
        // through this path.
        if (instance == null) {
            instance = new JalleLinManager();
        }
        return instance;
    }

    public JalleLinManager() {
        // The helper is built from the application context rather than a caller's context, so the
        // long-lived singleton holds no Activity.
        recordDatabase = new RecordCardDbHelper(BaseApp.getAppContext());
    }

    // ==================== 核心入口：统一的后处理请求 ====================

    /**
     * 手动触发后处理（转写或区分说话人）
     *
     * @param context 上下文
     * @param recordCard 录音记录
     * @param language 语言
     * @param business 业务标识
     * @param type 处理类型
     * @param roleCount 说话人个数
     * @param callback 处理回调
     */
    public void startManualJalleLin(Context context, RecordCardEntity recordCard,
                                         String language, String business, int type,
                                         int roleCount, Callback callback) {
        // An invalid record fails right away with an empty id and code "-1", and no map is
        // touched.
        if (recordCard == null || TextUtils.isEmpty(recordCard.getRecordId())) {
            AppLogger.logWarn(TAG, "startManualJalleLin: invalid record");
            if (callback != null) {
                callback.onFailure("", type, "-1", "记录无效");
            }
            return;
        }

        String recordId = recordCard.getRecordId();

        // 检查网络
        NetworkManager networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
        // The network is checked before any state is stored, so this failure leaves no
        // processingTypes entry and no callback behind.
        if (!networkManager.hasInternetAndValidated()) {
            AppLogger.logWarn(TAG, "startManualJalleLin: network unavailable");
            if (callback != null) {
                callback.onFailure(recordId, type, "-1",
                        context.getResources().getString(R.string.trans_no_network));
            }
            return;
        }

        // 1.先保存回调
        if (callback != null) {
            // The callback must be stored before dispatch, because notifyCallback finds it only by
            // recordId. A null callback removes any listener left from an earlier request, so that
            // listener is not notified for this one.
            callbacks.put(recordId, callback);
        } else {
            callbacks.remove(recordId);
        }

        // 2.再添加处理状态到内存 Map
        processingTypes.put(recordId, type);

        // 3.取消自动区分说话人标记 + 移除准备状态
        markRecordForAutoProcess(recordId, false);
        // A manual request overrides automatic work: removing the mark makes
        // tryAutoProcessOnUploadComplete stop at its mark check, and the processingTypes entry
        // makes shouldSkipAutoProcess skip the record.
        setPreparing(recordId, false);

        AppLogger.logDebug(TAG, "startManualJalleLin: recordId=" + recordId
                + ", type=" + getTypeName(type) + ", roleCount=" + roleCount
                + ", isCloud=" + recordCard.isCloud());

        // 4.发起请求
        if (recordCard.isCloud()) {
            // 云端录音
            startCloudJalleLin(context, recordCard, language, business, type, roleCount);
        } else {
            // 本地录音
            startLocalJalleLin(context, recordCard, language, type, roleCount);
        }
    }

    /**
     * 自动触发后处理（区分说话人），使用本地录音处理
     */
    public void tryStartAutoProcess(RecordCardEntity recordCard) {

        // 音频文件不存在，取消记录自动区分说话人
        if (!FileRecordManager.getInstance().hasAudioFile(recordCard)) {
            AppLogger.logWarn(TAG, "tryStartAutoProcess: 本地文件不存在，取消自动区分说话人 [recordId="
                    + recordCard.getRecordId() + "]");
            // Code 9612 is the same event the cloud automatic path posts on failure. No state map
            // is cleared here, so the record's mark and upload status stay as they were.
            EventBus.getDefault().post(new EventMessage<>(9612, recordCard.getRecordId()));
            return;
        }

        // Always uses the role-only type and the local path; whether it runs is still decided by
        // shouldSkipAutoProcess.
        startAutoProcess(recordCard, JalleLinConstants.PROCESSING_TYPE_ROLE_ONLY, true);
    }

    /**
     * isOffline selects the local path when true and the cloud path when false. A null record or
     * empty id returns without touching any state, including the preparing set.
     */
    public final void startAutoProcess(RecordCardEntity recordCard, int type, boolean isOffline) {
        // 参数检查
        if (recordCard == null || TextUtils.isEmpty(recordCard.getRecordId())) {
            return;
        }

        String recordId = recordCard.getRecordId();

        // 条件检查：是否可以区分
        if (shouldSkipAutoProcess(recordCard, type, recordId)) {
            // 说明不可区分，则需要：移除准备状态
            preparingRecordIds.remove(recordId);
            // A skip clears only the preparing flag; autoRoleRecordIds and uploadStatuses keep
            // their entries.
            return;
        }

        // 发起请求
        processingTypes.put(recordId, type);
        // The type is recorded before dispatch, so a second trigger for the same record arriving
        // meanwhile is rejected by the processingTypes check in shouldSkipAutoProcess.
        if (!isOffline) {
            // 云端录音
            startCloudAutoRoleSeparation(recordCard, type);
        } else {
            // 本地录音
            startLocalAutoRoleSeparation(recordCard, type);
        }
    }

    /**
     * 组装参数发起区分说话人的请求：云端录音
     */
    public final void startCloudAutoRoleSeparation(RecordCardEntity recordCard, int type) {
        String recordId = recordCard.getRecordId();
        String business = recordCard.getBusiness();
        // A null or empty business is normalised to "" before it is sent.
        if (TextUtils.isEmpty(business)) {
            business = "";
        }

        AppLogger.logDebug(TAG, "云端自动区分说话人: recordId=" + recordId + ", cloudRecordId=" + recordCard.getCloudRecordId());

        // The record id is captured for the anonymous callback, which runs later when the request
        // completes.
        final String finalRecordId = recordId;
        // 取消准备标记
        setPreparing(finalRecordId, false);

        // The request always uses DEFAULT_ROLE_COUNT (0), not a caller-chosen count, and
        // ResponseCallback2 is built with Boolean.FALSE.
        RequestUtils.distinguishRoles(
                BaseApp.getAppContext(),
                recordCard.getCloudRecordId(),
                business,
                JalleLinConstants.DEFAULT_ROLE_COUNT,
                new ResponseCallback2<DistinguishesRoleResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onError(Throwable throwable, String errorCode, String errorMsg) {
                        super.onError(throwable, errorCode, errorMsg);
                        AppLogger.logErrorThrowable(TAG, "云端自动区分说话人请求失败: recordId="
                                + finalRecordId + ", errorCode=" + errorCode, throwable);
                        // Removing the processing entry lets a later trigger pass
                        // shouldSkipAutoProcess. Because the upload status is also dropped, both
                        // upload notifications must arrive again before another automatic attempt,
                        // while the auto mark itself is kept.
                        processingTypes.remove(finalRecordId);
                        // 失败时清理上传状态
                        removeUploadStatus(finalRecordId);
                        EventBus.getDefault().post(new EventMessage<>(
                                9612, finalRecordId));
                    }

                    @Override
                    public void onSuccess(DistinguishesRoleResponse distinguishesRoleResponse) {
                        super.onSuccess(distinguishesRoleResponse);
                        AppLogger.logDebug(TAG, "云端自动区分说话人请求成功: recordId=" + finalRecordId);

                        // On success the card and the database get the server update time, and the
                        // transfer state is set to 1. Unlike onError, this branch leaves the
                        // processingTypes entry in place.
                        recordCard.setLastUpdateTime(distinguishesRoleResponse.getUpdate_time());
                        recordCard.setIsNeedCloudOffline(1);
                        recordDatabase.updateCardTime(distinguishesRoleResponse.getUpdate_time(), finalRecordId);
                        recordDatabase.updateTransferState(finalRecordId, 1);
                        // The role-only type is recorded here regardless of the type argument
                        // passed to this method.
                        OfflineAsrEngine.getInstance().setCloudProcessingType(finalRecordId,
                                JalleLinConstants.PROCESSING_TYPE_ROLE_ONLY);

                        // 成功时清理状态
                        markRecordForAutoProcess(finalRecordId, false);
                        removeUploadStatus(finalRecordId);
                        // Code 9611 signals that the automatic request was accepted; it is posted
                        // after the mark and upload status are cleared.
                        EventBus.getDefault().post(new EventMessage<>(
                                9611, finalRecordId));
                    }
                }
        );
    }

    /**
     * 组装参数发起区分说话人的请求：本地录音
     */
    public final void startLocalAutoRoleSeparation(RecordCardEntity recordCard, int type) {
        // Unlike the cloud variant, this method does not clear the preparing flag.
        String recordId = recordCard.getRecordId();
        AppLogger.logDebug(TAG, "本地自动区分说话人: recordId=" + recordId);

        // 构建后处理实体
        JalleLinEntity entity = JalleLinEntity.builder()
                .state(0)
                .recordId(recordId)
                .recordCardEntity(recordCard)
                .type(JalleLinConstants.PROCESSING_TYPE_ROLE_ONLY)
                .upLoadMap(new HashMap<>())
                .checkResultMap(new HashMap<>())
                .roleCount(JalleLinConstants.DEFAULT_ROLE_COUNT)
                .startTime(System.currentTimeMillis())
                .language(recordCard.getLanguage()).build();
        // The no-recognition flag is copied onto the entity after build. The builder sets state 0,
        // empty upload and check maps, role count 0, and the card's own language.
        entity.setNoRec(recordCard.isNotRec());

        // 启动离线ASR
        OfflineAsrEngine.getInstance().startOfflineAsr(BaseApp.getAppContext(), entity);

        // The mark and upload status are cleared as soon as the ASR job is handed off; no 9611 or
        // 9612 event is posted from this path, and the processingTypes entry remains.
        markRecordForAutoProcess(recordId, false);
        removeUploadStatus(recordId);
    }

    // ==================== 辅助方法 ====================

    public final boolean shouldSkipAutoProcess(RecordCardEntity recordCard, int type, String recordId) {
        // 1.判断是否在 processingTypes 中
        if (processingTypes.containsKey(recordId)) {
            // Returning true means skip. The first check blocks any record this manager already
            // has in flight, whether it came from a manual or an automatic request.
            AppLogger.logDebug(TAG, "tryStartAutoProcess: 记录正在处理中, recordId=" + recordId);
            return true;
        }

        // 2.检查 OfflineAsrEngine 是否已经在处理中
        if (OfflineAsrEngine.getInstance().hasAsrTask(recordId)) {
            // The second check covers jobs the ASR engine is running that this manager did not
            // record, for example after clearProcessingState.
            AppLogger.logDebug(TAG, "tryStartAutoProcess: 记录在OfflineAsrEngine中处理, recordId=" + recordId);
            return true;
        }

        // 3.检测是否是区分说话人
        if (type != JalleLinConstants.PROCESSING_TYPE_ROLE_ONLY) {
            // Only type 1 passes this check. PROCESSING_TYPE_AUTO_ROLE_ONLY (5) is also rejected,
            // because the comparison is exact.
            AppLogger.logWarn(TAG, "tryStartAutoProcess: 只支持自动区分说话人, recordId=" + recordId);
            return true;
        }

        AppLogger.logDebug(TAG, "开始自动区分说话人: recordId=" + recordId + ", isCloud="
                + recordCard.isCloud() + ", type=" + getTypeName(type));
        // False means every check passed and the caller may start the request.
        return false;
    }

    /**
     * 设置或移除记录的准备状态
     * @param recordId 记录ID
     * @param preparing 是否处于准备状态
     */
    public void setPreparing(String recordId, boolean preparing) {
        // An empty id is ignored, so neither branch ever adds or looks up an empty key.
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        if (preparing) {
            preparingRecordIds.add(recordId);
        } else {
            preparingRecordIds.remove(recordId);
        }
    }

    /**
     * 标记或取消记录需要自动区分说话人
     * @param recordId 记录ID
     * @param needAutoProcess 是否需要自动区分说话人
     */
    public void markRecordForAutoProcess(String recordId, boolean needAutoProcess) {
        if (TextUtils.isEmpty(recordId)) {
            AppLogger.logWarn(TAG, "markRecordForAutoProcess: recordId为空");
            return;
        }

        // Add and remove are idempotent on the concurrent set, so repeated marks or unmarks are
        // harmless.
        if (needAutoProcess) {
            autoRoleRecordIds.add(recordId);
            AppLogger.logDebug(TAG, "markRecordForAutoProcess: 标记需要自动区分说话人 [recordId=" + recordId + "]");
        } else {
            autoRoleRecordIds.remove(recordId);
            AppLogger.logDebug(TAG, "markRecordForAutoProcess: 取消自动区分说话人标记 [recordId=" + recordId + "]");
        }
    }

    /**
     * 取消自动区分说话人，清理相关状态
     * @param recordId 记录ID
     */
    public void cancelAutoProcess(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // This clears the mark, the in-flight entry, the callback and the preparing flag, but
        // keeps the upload status, so a later mark plus one more upload notification can still
        // trigger.
        markRecordForAutoProcess(recordId, false);
        processingTypes.remove(recordId);
        removeCallback(recordId);
        // 移除准备状态
        setPreparing(recordId, false);

        AppLogger.logDebug(TAG, "cancelAutoProcess: 取消自动区分说话人 [recordId=" + recordId + "]");
    }

    /**
     * 通知录音上传成功状态
     * @param recordId 记录ID
     */
    public void notifyRecordCloudSuccess(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        AppLogger.logDebug(TAG, "notifyRecordCloudSuccess: 记录上云成功 [recordId=" + recordId + "]");
        UploadStatus status = uploadStatuses.get(recordId);
        // The status is created on first use, because either notification may arrive first.
        // Example: Opus completes first, giving {cloud=false, opus=true}, and the trigger returns
        // early; the later cloud success makes it {true, true}, and the trigger proceeds.
        if (status == null) {
            status = new UploadStatus();
            uploadStatuses.put(recordId, status);
        }
        // The flag is set before the trigger, which then reads this same object from the map.
        status.recordCloudSuccess = true;
        // 检查是否可以区分说话人
        tryAutoProcessOnUploadComplete(recordId);
    }

    /**
     * 通知Opus上传完成（成功或失败）
     * @param recordId 记录ID
     * @param success 是否成功
     */
    public void notifyOpusUploadComplete(String recordId, boolean success) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        AppLogger.logDebug(TAG, "notifyOpusUploadComplete: opus上传完成 [recordId=" + recordId + ", success=" + success + "]");
        UploadStatus status = uploadStatuses.get(recordId);
        if (status == null) {
            status = new UploadStatus();
            uploadStatuses.put(recordId, status);
        }
        // 无论成功失败都记录，表示已尝试上传，标记为上传完成
        status.opusUploadComplete = true;
        // 检查是否可以区分说话人
        tryAutoProcessOnUploadComplete(recordId);
    }

    /**
     * 上云与Opus上传均完成时，触发自动区分说话人
     */
    public final void tryAutoProcessOnUploadComplete(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }

        // 检查开关是否开启
        boolean switchOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON", false);
        if (!switchOn) {
            AppLogger.logDebug(TAG, "自动区分说话人开关未开启");
            return;
        }

        // 检查两个条件是否都满足
        UploadStatus status = uploadStatuses.get(recordId);
        // Both flags must be true. A missing status, which happens after removeUploadStatus or
        // before any notification, also stops here.
        if (status == null || !status.recordCloudSuccess || !status.opusUploadComplete) {
            AppLogger.logDebug(TAG, "checkAndStartAutoRoleSeparation: 上传未完成 [recordId=" + recordId
                    + ", status=" + (status == null ? "null" : "recordCloudSuccess=" + status.recordCloudSuccess
                    + ", opusUploadComplete=" + status.opusUploadComplete) + "]");
            return;
        }

        // 检查是否标记为需要区分说话人
        if (!autoRoleRecordIds.contains(recordId)) {
            AppLogger.logDebug(TAG, "checkAndStartAutoRoleSeparation: 记录未标记为需要自动区分说话人 [recordId=" + recordId + "]");
            // 移除上传状态
            removeUploadStatus(recordId);
            return;
        }

        // 上云成功、Opus上传完成，且已标记为需要自动区分说话人，才可以真正触发请求
        // 放到IO线程去执行
        HandlerProxy.getInstance().getIoHandler().post(() -> checkAndStartAutoRoleSeparation(recordId));
    }

    /**
     * 触发区分说话人
     */
    private void checkAndStartAutoRoleSeparation(String recordId) {
        // 通过 recordId 从数据库中检索数据后，再进行下一步的处理
        RecordCardEntity recordCard = recordDatabase.queryCardWithDetails(recordId);
        if (recordCard == null) {
            AppLogger.logWarn(TAG, "checkAndStartAutoRoleSeparation: 记录不存在 [recordId=" + recordId + "]");
            // 移除状态
            removeUploadStatus(recordId);
            markRecordForAutoProcess(recordId, false);
            setPreparing(recordId, false);
            return;
        }

        AppLogger.logDebug(TAG, "checkAndStartAutoRoleSeparation: 条件满足，触发自动区分说话人 [recordId=" + recordId + "]");

        // False selects the cloud path, since this trigger only runs after the record has been
        // uploaded.
        startAutoProcess(recordCard, JalleLinConstants.PROCESSING_TYPE_ROLE_ONLY, false);
    }

    /**
     * 移除上传状态
     * @param recordId 记录ID
     */
    public final void removeUploadStatus(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // Removing the entry resets both flags at once; the next notification creates a fresh
        // status with both false.
        uploadStatuses.remove(recordId);
    }

    // ==================== 辅助方法 ====================

    /**
     * 云端录音处理
     */
    public final void startCloudJalleLin(Context context, RecordCardEntity recordCard, 
                                          String language, String business, int type, int roleCount) {
        String recordId = recordCard.getRecordId();
        String cloudRecordId = recordCard.getCloudRecordId();
        
        if (TextUtils.isEmpty(business)) {
            business = "";
        }
        
        // 转换 type 到 entrance
        // type 为区分说话人(1) -> entrance=1 -> 调用 distinguishRoles
        // 其他类型 -> entrance=0 -> 调用 submitCloudOffline
        int entrance = (type == 1) ? 1 : 0;

        // entrance is 1 only for type 1 and 0 for every other type. For example, type 3 gives
        // entrance 0, which calls submitCloudOffline with entrance 0.
        AppLogger.logDebug(TAG, "开始云端后处理: recordId=" + recordId + ", cloudRecordId=" + cloudRecordId + ", entrance=" + entrance);

        // START is sent before the request, on the main thread, and only if a callback was stored
        // for this record.
        notifyCallback(recordId, type, CallbackType.START, null, null);

        if (entrance == 1) {
            // 区分说话人
            RequestUtils.distinguishRoles(
                    context,
                    cloudRecordId,
                    business,
                    roleCount,
                    new ResponseCallback2<DistinguishesRoleResponse>(context, Boolean.FALSE) {
                        @Override
                        public void onSuccess(DistinguishesRoleResponse distinguishesRoleResponse) {
                            super.onSuccess(distinguishesRoleResponse);
                            AppLogger.logDebug(TAG, "云端区分说话人请求成功: recordId=" + recordId);
                            recordCard.setLastUpdateTime(distinguishesRoleResponse.getUpdate_time());
                            recordCard.setIsNeedCloudOffline(1);
                            recordDatabase.updateCardTime(
                                    distinguishesRoleResponse.getUpdate_time(), recordId);
                            recordDatabase.updateTransferState(recordId, 1);
                            // 保存云端后处理类型
                            OfflineAsrEngine.getInstance().setCloudProcessingType(recordId, type);
                            // notifyCallback reads the callback before removeCallback runs and
                            // posts a lambda holding it, so removing the entry does not cancel
                            // this delivery. The processingTypes entry is left in place on
                            // success.
                            notifyCallback(recordId, type, CallbackType.SUCCESS, null, null);
                            removeCallback(recordId);
                        }

                        @Override
                        public void onError(Throwable e, String errorCode, String errorMsg) {
                            super.onError(e, errorCode, errorMsg);
                            AppLogger.logErrorThrowable(TAG, "云端区分说话人请求失败: recordId=" + recordId + ", errorCode=" + errorCode, e);
                            notifyCallback(recordId, type, CallbackType.FAILURE, errorCode, errorMsg);
                            // A failure clears the in-flight entry so the record can be processed
                            // again; success does not clear it.
                            processingTypes.remove(recordId);
                            removeCallback(recordId);
                        }
                    }
            );
        } else {
            // 离线转写
            RequestUtils.submitCloudOffline(
                    context,
                    cloudRecordId,
                    language,
                    business,
                    roleCount,
                    entrance,
                    new ResponseCallback2<CloudSyncResponse>(context, Boolean.FALSE) {
                        @Override
                        public void onSuccess(CloudSyncResponse cloudSyncResponse) {
                            super.onSuccess(cloudSyncResponse);
                            AppLogger.logDebug(TAG, "云端离线转写成功: recordId=" + recordId);
                            // Only the offline transcription path increments the transfer count,
                            // first on the card and then in the database, along with the time and
                            // transfer state.
                            recordCard.setTransferCount(recordCard.getTransferCount() + 1);
                            recordCard.setLastUpdateTime(cloudSyncResponse.getUpdate_time());
                            recordCard.setIsNeedCloudOffline(1);
                            recordDatabase.updateTransferCount(recordId, recordCard.getTransferCount());
                            recordDatabase.updateCardTime(cloudSyncResponse.getUpdate_time(), recordId);
                            recordDatabase.updateTransferState(recordId, 1);
                            OfflineAsrEngine.getInstance().setCloudProcessingType(recordId, type);
                            notifyCallback(recordId, type, CallbackType.SUCCESS, null, null);
                            removeCallback(recordId);
                        }

                        @Override
                        public void onError(Throwable e, String errorCode, String errorMsg) {
                            super.onError(e, errorCode, errorMsg);
                            AppLogger.logErrorThrowable(TAG, "云端离线转写失败: recordId=" + recordId + ", errorCode=" + errorCode, e);
                            String displayMsg = errorMsg;
                            // Only error code "010327" is replaced with the localised try-later
                            // text; every other server message is passed through unchanged.
                            if ("010327".equals(errorCode)) {
                                displayMsg = AndroidUtil.getString(BaseApp.getAppContext(), R.string.t_transfer_failed_plz_try_later);
                            }
                            notifyCallback(recordId, type, CallbackType.FAILURE, errorCode, displayMsg);
                            processingTypes.remove(recordId);
                            removeCallback(recordId);
                        }
                    }
            );
        }
    }

    /**
     * 本地录音处理
     */
    public final void startLocalJalleLin(Context context, RecordCardEntity recordCard,
                                          String language, int type, int roleCount) {
        // The caller's language and role count go into the entity unchanged, unlike the automatic
        // local path, which uses the card's language and role count 0.
        String recordId = recordCard.getRecordId();

        AppLogger.logDebug(TAG, "开始本地后处理: recordId=" + recordId);

        // 构建后处理实体
        JalleLinEntity entity = JalleLinEntity.builder()
                .state(0)
                .recordId(recordId)
                .recordCardEntity(recordCard)
                .type(type)
                .upLoadMap(new HashMap<>())
                .checkResultMap(new HashMap<>())
                .roleCount(roleCount)
                .startTime(System.currentTimeMillis())
                .language(language).build();

        entity.setNoRec(recordCard.isNotRec());

        // START is sent before the engine starts; success or failure is not sent from this method.
        notifyCallback(recordId, type, CallbackType.START, null, null);

        // 启动离线ASR
        OfflineAsrEngine.getInstance().startOfflineAsr(context, entity);

        // 延迟 2 秒后清理回调
        scheduler.schedule(() -> {
            // After 2000 ms, whatever callback is stored under recordId is removed, including one
            // registered by a later request for the same record. Any notifyCallback after that
            // point finds no listener and does nothing.
            releaseCallback(recordId);
        }, 2000, TimeUnit.MILLISECONDS);
    }

    /**
     * 在主线程通知已注册的回调
     */
    public final void notifyCallback(String recordId, int type, CallbackType callbackType, String errorCode, String errorMsg) {
        // The lookup runs on the caller's thread, and only the listener call is moved to the main
        // thread.
        Callback callback = callbacks.get(recordId);

        AppLogger.logDebug(TAG, "notifyCallback: recordId=" + recordId + ", callback=" + callback);

        if (callback != null) {
            // The captured callback is used when the task runs, even if the map entry has been
            // removed by then.
            HandlerProxy.getInstance().getMainHandler().post(() -> {
                // Each constant maps to one Callback method; errorCode and errorMsg are used only
                // for FAILURE and are null otherwise.
                switch (callbackType) {
                    case START:
                        callback.onStart(recordId, type);
                        break;
                    case SUCCESS:
                        callback.onSuccess(recordId, type);
                        break;
                    case FAILURE:
                        callback.onFailure(recordId, type, errorCode, errorMsg);
                        break;
                }
            });
        }
    }

    /**
     * 回调类型枚举
     */
    public enum CallbackType {
        START,
        SUCCESS,
        FAILURE
    }

    public final void removeCallback(String recordId) {
        callbacks.remove(recordId);
    }

    /**
     * Called only by the delayed task scheduled in startLocalJalleLin.
     */
    private void releaseCallback(String recordId) {
        // 释放回调
        removeCallback(recordId);
    }

    /**
     * Produces labels for log lines only; the returned text is not used in any branch.
     */
    public final String getTypeName(int type) {
        switch (type) {
            case JalleLinConstants.PROCESSING_TYPE_ROLE_ONLY:
                return "区分说话人";
            case JalleLinConstants.PROCESSING_TYPE_TRANSCRIBE_ONLY:
                return "转写+区分说话人";
            case JalleLinConstants.PROCESSING_TYPE_RETRANSCRIBE_ONLY:
                return "重新转写";
            case JalleLinConstants.PROCESSING_TYPE_ALL_RETRANSCRIBE:
                return "全部重新转写";
            case JalleLinConstants.PROCESSING_TYPE_AUTO_ROLE_ONLY:
                return "自动转写";
            default:
                // An unlisted value is shown with its number, so type 7 gives "未知(7)".
                return "未知(" + type + ")";
        }
    }

    /**
     * 清理处理状态
     *
     * @param recordId 记录ID
     */
    public void clearProcessingState(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // remove returns the type that was stored, or null if no job was recorded, and that value
        // is used only in the log.
        Integer removedType = processingTypes.remove(recordId);
        // 同时移除准备状态
        setPreparing(recordId, false);

        AppLogger.logDebug(TAG, "clearProcessingState: recordId=" + recordId
                + ", removedType=" + (removedType != null ? getTypeName(removedType) : "null"));
    }

    /**
     * 主动清理回调
     *
     * @param recordId 记录ID
     */
    public void clearCallback(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        AppLogger.logDebug(TAG, "clearCallback: 主动清理回调，避免内存泄漏 [recordId=" + recordId + "]");
        removeCallback(recordId);
    }

    /**
     * 获取处理类型
     *
     * @param recordId 记录ID
     * @return 处理类型，null表示无处理任务
     */
    public Integer getProcessingType(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return null;
        }
        // Returns null both for an empty id and for a record with no job in flight.
        return processingTypes.get(recordId);
    }

    /**
     * 检查指定记录是否正在准备中
     *
     * @param recordId 记录ID
     * @return true表示正在准备中，false表示不在准备中
     */
    public boolean isPreparing(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return false;
        }
        return preparingRecordIds.contains(recordId);
    }

    /**
     * 检查指定记录是否正在后处理中
     *
     * @param recordId 记录ID
     * @return true表示正在处理中，false表示不在处理中
     */
    public boolean isProcessing(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return false;
        }
        // This reflects only the processingTypes map; jobs known only to OfflineAsrEngine are not
        // counted here.
        boolean result = processingTypes.containsKey(recordId);
        AppLogger.logDebug(TAG, "isProcessing: recordId=" + recordId + ", result=" + result);
        return result;
    }

    /**
     * 添加处理状态（已存在时不覆盖）
     * @param recordId 记录ID
     * @param processingType 处理类型
     */
    public void addProcessingState(String recordId, int processingType) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // An existing type is never overwritten. For example, if a record holds type 1, calling
        // this with type 3 leaves 1 and logs nothing.
        if (!processingTypes.containsKey(recordId)) {
            processingTypes.put(recordId, processingType);
            AppLogger.logDebug(TAG, "addProcessingState: recordId=" + recordId + ", type=" + getTypeName(processingType));
        }
    }
}
