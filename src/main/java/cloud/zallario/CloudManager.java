/*
 * Queues recorded cards for cloud upload and moves each one through a chain of steps on a single
 * low-priority worker thread. Records come in one at a time through addUploadEntity, or as a batch
 * through addUploadList, which checks one pending record after another. Each record must first be
 * granted cloud space by checkStorageAndUpload; it is then appended to uploadQueue and indexed in
 * queuedEntities. MSG_SCHEDULE_NEXT takes the head as currentEntity and, by its stored upload
 * state, runs the permission request, file preparation and OSS transfer, the translation-audio
 * upload or the server sync; finishing paths call markTaskFinished to clear it and take the next.
 * Callbacks kept per record id hear progress and results, and every state change is also written
 * to the database.
 */
package cloud.zallario;

import app.todo.RecordAiManager;
import app.audio2.AudioUtil;
import org.greenrobot.eventbus.EventBus;
import app.recordcard.RecordCardDbHelper;
import event.EventMessage;
import app.net.ErrorMessageMapper;
import app.net.ResponseCallback;
import app.net.ResponseCallback2;
import app.recordshare.ParagraphUtil;
import app.util.HandlerProxy;
import app.cloud.ExtraCloudUploader;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;
import log.StoragePaths;

import network.NetworkManager;

import record.FileRecordManager;

import settings.SettingsCache;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.engien.welverix.req.RecordOneKeyRequest;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.feedback.OssUploader;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UploadFilePermissionRequestBody;
import tws.retrofit.bean.responsebody.BaseResponse;
import tws.retrofit.bean.responsebody.CloudSpaceApplyResponse;
import tws.retrofit.bean.responsebody.CloudSyncResponse;
import tws.retrofit.bean.responsebody.LocalRecordResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

/**
 * Most state lives in public fields changed both on the worker thread and by methods that callers
 * invoke directly. Only the hand-off between a space grant in checkStorageAndUpload and the taking
 * of the queue head in MSG_SCHEDULE_NEXT is guarded, by locking this instance.
 */
public class CloudManager {
    /**
     * Message codes that UploadHandler.handleMessage switches on. Each one names a single step of
     * the per-record pipeline, so a step starts by sending its code to handler.
     */
    private static final int MSG_UPLOAD_PERMISSION_REQ = 1;
    private static final int MSG_SCHEDULE_NEXT = 2;
    private static final int MSG_GET_FILE_FROM_EXPORT = 3;
    static final int MSG_UPLOAD_SYNC = 4;
    private static final int MSG_UPLOAD_FAILED = 5;
    private static final int MSG_CHECK_LIST = 7;
    private static final int MSG_UPLOAD_TRANS = 8;
    private static final int MSG_UPLOAD_ADD_LOCAL_TASK = 9;

    /**
     * Assigned by getInstance the first time it is called, and returned unchanged on every later
     * call.
     */
    public static CloudManager instance;
    /**
     * The record the worker is processing, or null when the worker is idle. It is set only in
     * MSG_SCHEDULE_NEXT and cleared by scheduleNext(true). While it is non-null, MSG_SCHEDULE_NEXT
     * starts nothing, so at most one record goes through the pipeline at a time.
     */
    public RecordCardEntity currentEntity;

    /**
     * Started by the constructor. Its looper backs handler, so anything sent or posted through
     * handler runs in order on this one thread.
     */
    public final HandlerThread workerThread = new HandlerThread("CloudManager");
    /**
     * Maps a record id to the callbacks told about that record. addListener adds a callback at
     * most once per id, and cancelUpload drops the whole list for a cancelled record.
     */
    public final Map<String, List<UploadCallback>> listenersByRecord;

    public final UploadHandler handler;
    public final RecordCardDbHelper database;
    /**
     * Records that have been granted space and wait for the worker, oldest first.
     * MSG_SCHEDULE_NEXT takes entries from index 0, and grants append at the tail.
     */
    public final List<RecordCardEntity> uploadQueue;
    /**
     * Indexes the waiting entries of uploadQueue by record id, so duplicate checks need no scan.
     * An entry leaves this map when the worker takes it and when a fresh grant replaces it.
     */
    public final Map<String, RecordCardEntity> queuedEntities;
    /**
     * OSS client built anew for each record in MSG_GET_FILE_FROM_EXPORT from permissionResponse.
     * cancelUpload uses it to stop the running transfer.
     */
    public OssUploader uploader;
    /**
     * Debounce memory for addUploadEntity. It holds the id and time of the last call that got past
     * the 2000 ms check.
     */
    public String lastRecordId = null;
    public long lastAddTime = 0;

    /**
     * Written when requestUploadPermission succeeds, then read by the MSG_GET_FILE_FROM_EXPORT
     * step that it triggers, to build the OSS client.
     */
    public UpLoadFilePermissionResponse permissionResponse;
    /**
     * The batch from the latest addUploadList. Only its head is checked at a time, and
     * defaultListener removes that head once the check passes or the server answers 010220.
     */
    public List<RecordCardEntity> pendingList = new ArrayList<>();

    /**
     * Told the size of uploadQueue each time MSG_SCHEDULE_NEXT runs while the worker is idle, and
     * again after cancelAutoUpload empties the queue.
     */
    public UploadListListener uploadListListener;

    /**
     * Cleared when the server answers 010217 during a space check and set again by the next
     * addUploadList; while false, MSG_CHECK_LIST starts nothing.
     */
    public boolean ready = true;
    /**
     * The callback given with the latest batch. MSG_CHECK_LIST registers it for each pending head
     * before that head is checked.
     */
    public UploadCallback uploadListener;
    /**
     * Moves the batch forward. It acts only when the result is for the current head of
     * pendingList, so results for other records are ignored. A pass or 010220 drops the head and
     * checks the next one; any other refusal leaves the head in place and the batch stalls. A
     * 010217 answer never reaches this callback, since checkStorageAndUpload then clears ready
     * instead of calling onCheckResult.
     */
    public UploadCallback defaultListener = new UploadCallbackAdapter() {
        @Override
        public void onCheckResult(boolean canStartUpload, String code, String desc, String recordId) {
            if (!pendingList.isEmpty() && pendingList.get(0).getRecordId().equals(recordId)) {
                if (canStartUpload) {
                    AppLogger.logVerbose("CloudManager", "添加上传队列，检查成功，继续下一个");

                    pendingList.remove(0);
                    // handleMessage is called directly rather than sent, so the next check starts
                    // at once on the thread that delivered this result, not on the worker.
                    handler.handleMessage(handler.obtainMessage(MSG_CHECK_LIST));
                } else {
                    if ("010220".equals(code)) {
                        // 记录已存在
                        pendingList.remove(0);
                        handler.handleMessage(handler.obtainMessage(MSG_CHECK_LIST));

                        AppLogger.logVerbose("CloudManager", "添加上传队列，检查,记录已存在，检查下一个");
                    } else {
                        AppLogger.logVerbose("CloudManager", "添加上传队列，检查成功，空间满或者异常，暂时不处理了");

                    }
                }
            } else {
                AppLogger.logVerbose("CloudManager", "tempList 空");
            }
        }
    };

    /**
     * The method lock and the inner check on the class both guard the first construction. That
     * first call also starts the worker thread and rewrites stored upload and download states.
     */
    public static synchronized CloudManager getInstance() {
        if (instance == null) {
            synchronized (CloudManager.class) {
                if (instance == null) {
                    instance = new CloudManager();
                }
            }
        }
        return instance;
    }

    /**
     * Besides starting the worker, the constructor settles states left by an earlier run. It
     * requeues nothing; records wait until callers add them again.
     */
    public CloudManager() {
        this.workerThread.setPriority(Thread.MIN_PRIORITY);
        this.workerThread.start();
        // getLooper needs a started thread, so the handler can only be built after start.
        this.handler = new UploadHandler(this.workerThread.getLooper());
        this.listenersByRecord = new HashMap<>();
        this.database = new RecordCardDbHelper(BaseApp.getAppContext());
        this.uploadQueue = new CopyOnWriteArrayList<>();
        this.queuedEntities = new HashMap<>();

        List<RecordCardEntity> clouds = this.database.queryCallRecordCardsPhone();
        if (clouds != null && clouds.size() > 0) {
            for (RecordCardEntity entity : clouds) {
                // A transfer cut off mid-way becomes UPLOAD_AUDIO_FAILED_UNKNOW. A record whose
                // audio had already been uploaded becomes UPLOAD_SYNC_FAILED, which
                // MSG_SCHEDULE_NEXT routes straight to the sync step. Every other state returned
                // by this query also becomes UPLOAD_AUDIO_FAILED_UNKNOW.
                if (entity.getUploadState() == RecordCardEntity.UPLOAD_AUDIO) {
                    entity.setUploadState(RecordCardEntity.UPLOAD_AUDIO_FAILED_UNKNOW);
                } else if (entity.getUploadState() == RecordCardEntity.UPLOAD_AUDIO_SUCCESS) {
                    entity.setUploadState(RecordCardEntity.UPLOAD_SYNC_FAILED);
                } else {
                    entity.setUploadState(RecordCardEntity.UPLOAD_AUDIO_FAILED_UNKNOW);
                }
                this.database.updateUploadState(entity.getUploadState(), entity.getRecordId());
            }
        }
        if (clouds != null) clouds.clear();

        //修改下载状态
        List<RecordCardEntity> cards = this.database.queryCardsForAccount();
        if (cards != null && cards.size() > 0) {
            for (RecordCardEntity entity : cards) {
                // Every card this query returns is marked as a failed download, whatever state it
                // held before.
                entity.setDownLoadState(RecordCardEntity.DOWNLOAD_FAILED);
                this.database.updateDownloadState(entity.getDownLoadState(), entity.getRecordId());
            }
        }
    }

    public static boolean isRecording(RecordCardEntity entity) {
        // An end type of -1 is taken to mean the recording has not ended. addUploadList uses this
        // as a removeIf filter, and a log line is written for each record it drops.
        boolean isRecording = entity.getEndType() == -1;
        if (isRecording) {
            AppLogger.logDebug("CloudManager", "批量 - 录音未结束，暂不上云: " + entity.getRecordId());
        }
        return isRecording;
    }

    /**
     * With force, the running task is abandoned by clearing currentEntity. Without force, the call
     * is a no-op while a task runs. For example, postTaskDone(false) during a transfer sends
     * nothing. MSG_SCHEDULE_NEXT checks currentEntity again on the worker before it takes
     * anything.
     */
    private void scheduleNext(boolean force) {
        if (force) {
            this.currentEntity = null;
        } else if (this.currentEntity != null) {
            return;
        }

        this.handler.sendEmptyMessage(MSG_SCHEDULE_NEXT);
    }

    /**
     * 在 IO 线程中准备 opus 文件（必要时先转换）并上传
     */
    private void uploadOpus(RecordCardEntity entity, String opusUploadPath) {
        try {
            // The stored card is read first, so an opus path written to the database after this
            // entity copy was loaded is used and copied onto the entity.
            RecordCardEntity dbEntity = database.queryCardWithDetails(entity.getRecordId());
            String opusAudioPath;
            if (dbEntity != null && !TextUtils.isEmpty(dbEntity.getOpusAudioPath())) {
                opusAudioPath = dbEntity.getOpusAudioPath();
                entity.setOpusAudioPath(opusAudioPath);
                AppLogger.logDebug("CloudManager", "uploadOpusInParallel: 从数据库刷新 opusAudioPath: " + opusAudioPath);
            } else {
                opusAudioPath = entity.getOpusAudioPath();
            }
            if (!TextUtils.isEmpty(opusAudioPath) && new File(opusAudioPath).exists()) {
                AppLogger.logDebug("CloudManager", "uploadOpusInParallel: opus 文件已存在，直接上传: " + opusAudioPath);
            } else {
                AppLogger.logDebug("CloudManager", "uploadOpusInParallel: opus 文件不存在，开始转换...");
                // convertWavToOpus is expected to set the entity's opus path. An empty path, or
                // one that points to no file, counts as a failed conversion.
                AudioUtil.convertWavToOpus(entity);
                String convertedPath = entity.getOpusAudioPath();
                if (TextUtils.isEmpty(convertedPath) || !new File(convertedPath).exists()) {
                    AppLogger.logWarn("CloudManager", "uploadOpusInParallel: opus 文件生成失败，跳过上传");
                    // Both the failed conversion here and any exception below report a failed
                    // status for this record to ExtraCloudUploader before returning.
                    ExtraCloudUploader.getInstance().updateUploadStatus(entity.getRecordId(), false);
                    return;
                }
                AppLogger.logDebug("CloudManager", "uploadOpusInParallel: opus 文件生成成功，开始上传: " + convertedPath);
            }
            ExtraCloudUploader.getInstance().uploadOpusFile(entity, opusUploadPath);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("CloudManager", "uploadOpusInParallel: opus 转换或上传异常", e);
            ExtraCloudUploader.getInstance().updateUploadStatus(entity.getRecordId(), false);
        }
    }

    /**
     * 取消所有等待中的上传任务，并停止当前正在上传的任务
     */
    public void cancelAutoUpload() {
        AppLogger.logVerbose("CloudManager", "取消自动上传，删除任务");
        if (uploadQueue != null) {
            // Each waiting record has its stored state reset to UPLOAD_NONE before it leaves the
            // queue, so none stays marked as waiting in the database.
            while (uploadQueue.size() > 0) {
                RecordCardEntity entity = uploadQueue.get(0);
                entity.setUploadState(RecordCardEntity.UPLOAD_NONE);
                database.updateUploadState(entity.getUploadState(), entity.getRecordId());
                uploadQueue.remove(0);
            }
            uploadQueue.clear();
        }
        queuedEntities.clear();
        // queuedEntities is already empty by now, so cancelUpload can only take its running-task
        // branch. That branch stops the transfer and reports the cancel.
        if (this.currentEntity != null) {
            AppLogger.logVerbose("CloudManager", "停止当前正在上传的任务");
            cancelUpload(this.currentEntity);
        }
        // Called after the queue has been drained, so the listener receives 0.
        if (uploadListListener != null) uploadListListener.onListSizeChanged(uploadQueue.size());
    }

    /**
     * 根据音频文件大小修正时长
     *
     * @param entity 记录
     * @param path   音频文件地址
     */
    public final void correctDuration(RecordCardEntity entity, String path) {
        AppLogger.logDebug("CloudManager", "correctDuration: entity = [" + entity.getRecordId() + "], path = [" + path + "]");
        File file = new File(path);
        if (!file.exists()) return;
        // Only raw wav or pcm files are measured. For any other extension, and for a missing file,
        // the stored duration is kept.
        if (!path.endsWith("wav") && !path.endsWith("pcm")) return;
        // The length counts as 16-bit samples at 16000 per second, so bytes are divided by 32000
        // to get seconds. For example, 320000 bytes gives 10 s, which is 10000 ms. The whole file
        // length is used.
        double v = (file.length() / 16000.0 / 16.0 * 8) * 1000;

        long time = (long) v;
        // Only a gap of more than 2000 ms is corrected. With a stored 8000 ms and a computed 10000
        // ms the gap is exactly 2000, so nothing changes. With a computed 10500 ms the duration
        // becomes 10500 and is written back.
        if (Math.abs(time - entity.getDuration()) > 2000) {
            AppLogger.logError("CloudManager", "时长异常  getDuration：" + entity.getDuration() + "  time：" + time);
            entity.setDuration(time);
            RecordCardDbHelper dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
            dbHelper.updateCardDuration(entity);
        }
    }

    /**
     * 批量上传自动上传
     */
    public void addUploadList(List<RecordCardEntity> list, UploadCallback cloudUploadListener) {
        // While the recording manager waits to continue, the batch is dropped and not kept for
        // later.
        if (RecordingManager.getInstance().isWaitContinue()) {
            AppLogger.logVerbose("CloudManager", "在等待接力中，暂不处理上传  addList");
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }

        // 移除仍在录音中的记录
        list.removeIf(CloudManager::isRecording);
        if (list.isEmpty()) {
            AppLogger.logDebug("CloudManager", "批量 - 所有录音均未结束或列表为空，不执行上传");
            return;
        }

        // Replaces any batch still pending; its unchecked records are not checked. The new batch
        // asks for space again, even if the last one found it full.
        this.pendingList = list;
        this.ready = true;

        AppLogger.logVerbose("CloudManager", "添加上传队列：" + ((cloudUploadListener != null)
                ? cloudUploadListener.toString() : "null"));

        // The callback replaces the one from any earlier batch, and it is registered lazily by
        // MSG_CHECK_LIST as each head comes up.
        this.uploadListener = cloudUploadListener;

        //开始检查队列
        this.handler.handleMessage(this.handler.obtainMessage(MSG_CHECK_LIST));
    }

    public void addUploadTask(RecordCardEntity entity, String from) {
        AppLogger.logVerbose("CloudManager", "添加上传任务："
                + entity.getRecordId() + ", reason: " + from
                + ", title: " + entity.getTitle()
                + "  -  " + Log.getStackTraceString(new Throwable()));

        // Only records that are not yet on the cloud and that have sentences go further. The
        // actual upload is posted to the worker as MSG_UPLOAD_ADD_LOCAL_TASK.
        // checkStorageAndUpload also calls this when cloud space is full and auto upload is on.
        if (entity.isCloud()) {
            AppLogger.logDebug("CloudManager", "记录已上云, 无需再同步");
            return;
        }

        if (entity.getSentenceList() == null || entity.getSentenceList().isEmpty()) {
            AppLogger.logDebug("CloudManager", "记录无内容无需上传!!!");
            return;
        }

        // Send to main handler for execution
        handler.obtainMessage(MSG_UPLOAD_ADD_LOCAL_TASK, entity).sendToTarget();
    }

    public void addUploadEntity(RecordCardEntity entity, UploadCallback cloudUploadListener) {
        // Gates run in this order: null entity, waiting to continue, recording not ended,
        // debounce, already synced, already queued or running, no network, auto upload turned off.
        // Only a record that passes all of them has space requested.
        if (entity == null) return;

        if (RecordingManager.getInstance().isWaitContinue()) {
            AppLogger.logVerbose("CloudManager", "在等待接力中，暂不处理上传  addUploadEntity");
            return;
        }

        if (entity.getEndType() == -1) {
            AppLogger.logDebug("CloudManager", "录音未结束，暂不上云: " + entity.getRecordId());
            return;
        }

        //录音结束后添加上传队列
        //解决不同入口重复压栈，
        String recordId = entity.getRecordId();
        long currentTime = System.currentTimeMillis();

        // A repeat call for the same id within 2000 ms is dropped, and lastAddTime does not move
        // when a call is dropped. For example, calls at 1000, 2500 and 3100 ms: the second is
        // dropped because 1500 < 2000, and the third passes because 2100 >= 2000.
        if (recordId != null && recordId.equals(lastRecordId)) {
            long timeDiff = currentTime - lastAddTime;
            if (timeDiff < 2000) {
                AppLogger.logDebug("CloudManager", "addUploadEntity: 防抖拦截 [recordId=" + recordId
                        + ", timeDiff=" + timeDiff + "ms, 距上次调用不足2000ms]");
                return;
            }
        }

        lastRecordId = recordId;
        lastAddTime = currentTime;

        // The callback is registered before the remaining gates run, so it stays attached even
        // when a later gate returns.
        if (cloudUploadListener != null) {
            addListener(entity, cloudUploadListener);
        }

        int uploadState = this.database.countCardStatus(entity.getRecordId());
        AppLogger.logVerbose("CloudManager", "添加上传任务："
                + entity.getRecordId() + "  "
                + entity.getTitle() + "  -  "
                + Log.getStackTraceString(new Throwable()));
        // A count of 9 is treated as already synced. Listeners then get onStateChanged(9) and
        // nothing is queued.
        if (uploadState == 9) {
            AppLogger.logVerbose("CloudManager", "记录已同步成功");

            List<UploadCallback> listeners = this.listenersByRecord.get(entity.getRecordId());
            if (listeners != null && !listeners.isEmpty()) {
                for (UploadCallback listener : listeners) {
                    listener.onStateChanged(9, "已同步成功", entity.getRecordId());
                }
            }
            return;
        }

        // currentEntity is read once, so the comparison uses a single value even if the worker
        // changes the field meanwhile.
        RecordCardEntity uploadEntity = this.currentEntity;
        if (this.queuedEntities.containsKey(entity.getRecordId())
                || (uploadEntity != null && uploadEntity.getRecordId().equals(entity.getRecordId()))) {
            AppLogger.logVerbose("CloudManager", "任务已存在,不做处理");
            return;
        }

        // 无网络
        boolean networkConnected = NetworkManager.isNetworkConnected(BaseApp.getAppContext());
        if (!networkConnected) {
            //错误，无网络，不做处理
            AppLogger.logVerbose("CloudManager", "无网络，不做处理");
            ToastUtils.showMessageDelayed(AndroidUtil.getString(R.string.network_error), 2500L);
            return;
        }

        boolean autoUploadEnable = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
        // With auto upload turned off, nothing more happens and the registered callback just
        // waits.
        if (autoUploadEnable) {
            AppLogger.logVerbose("CloudManager", "云空间开启，检查存储权限");
            checkStorageAndUpload(entity, cloudUploadListener);
        }
    }

    public void addListener(RecordCardEntity entity, UploadCallback listener) {
        // A null callback is ignored. The list for an id is created on first use, and a callback
        // equal to one already present is not added again.
        if (listener == null) return;
        AppLogger.logVerbose("CloudManager", "添加上传监听：" + listener.toString());
        if (!this.listenersByRecord.containsKey(entity.getRecordId())
                || this.listenersByRecord.get(entity.getRecordId()) == null) {
            this.listenersByRecord.put(entity.getRecordId(), new ArrayList<>());
        }

        if (!this.listenersByRecord.get(entity.getRecordId()).contains(listener)) {
            this.listenersByRecord.get(entity.getRecordId()).add(listener);
        }
    }

    /**
     * 请求当前记录的文件上传权限
     */
    public final void requestUploadPermission() {
        AppLogger.logVerbose("CloudManager", "获取 文件上传 permission");

        // The record is captured here, so the response callbacks below act on the record this
        // request was made for.
        RecordCardEntity record = this.currentEntity;
        if (record == null) {
            // With no running task this only posts a non-forced schedule, which may start the next
            // queued record.
            postTaskDone(false);
            return;
        }

        // The file path comes from the space grant that checkStorageAndUpload stored on the
        // record.
        UploadFilePermissionRequestBody requestBody = UploadFilePermissionRequestBody.builder().file_path(record.getUploadFilePath()).biz_type("call_record").build();
        RequestUtils.applyUploadFilePermission(BaseApp.getAppContext(), requestBody, new ResponseCallback2<UpLoadFilePermissionResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onError(Throwable e, String code, String desc) {
                super.onError(e, code, desc);

                AppLogger.logVerbose("CloudManager", "获取peimission失败：" + code + " - " + desc + " - " + ((e != null) ? e.getMessage() : ""));

                // On failure, the state is stored, listeners get code 2, and MSG_UPLOAD_FAILED
                // reports the failure to the server and then finishes the task.
                record.setUploadState(RecordCardEntity.UPLOAD_CHECK_PERMISSION_FAILED);
                database.updateUploadState(record.getUploadState(), record.getRecordId());

                List<UploadCallback> listeners = listenersByRecord.get(record.getRecordId());
                if (listeners != null && !listeners.isEmpty()) {
                    for (UploadCallback listener : listeners) {
                        listener.onStateChanged(2, "阿里云上传权限请求失败", record.getRecordId());
                    }
                }
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            }

            @Override
            public void onSuccess(UpLoadFilePermissionResponse response) {
                super.onSuccess(response);
                AppLogger.logVerbose("CloudManager", "获取perimission成功");
                // The grant is kept for the next step, which builds the OSS client and prepares
                // the audio on the worker.
                permissionResponse = response;
                handler.sendEmptyMessage(MSG_GET_FILE_FROM_EXPORT);
            }
        });
    }

    public final void checkStorageAndUpload(RecordCardEntity entity, UploadCallback callback) {
        // The callback is registered first, so it also hears the result of this space request.
        addListener(entity, callback);

        // Space is requested with the duration, upload file name, call type and an audio-type flag
        // that is 1 when an opus file will also be uploaded.
        int uploadAudioType = entity.isNeedUploadOpus() ? 1 : 0;
        RequestUtils.applyCloudSpace(BaseApp.getAppContext(), entity.getDuration(), entity.getUploadFileName(), entity.getCallType(), uploadAudioType, new ResponseCallback2<CloudSpaceApplyResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onResponseError(Throwable e, BaseResponse<CloudSpaceApplyResponse> response) {
                // desc falls back from the server's description to a message mapped from the
                // exception, then to an empty string. code is -1 when there is no response body.
                String desc = response != null ? response.getDesc() : e != null ? ErrorMessageMapper.getErrorMessage(e) : "";
                String code = response != null ? response.getError_code() : "-1";
                AppLogger.logErrorThrowable("CloudManager", "检查存储权限失败：" + code + " -- " + desc,e);

                // On 010217, no onCheckResult is sent, so defaultListener does not advance the
                // batch. With auto upload on, event 9201 is posted and the record is handed to
                // addUploadTask, which uploads it as a local record instead.
                if ("010217".equals(code)) {
                    CloudManager.this.ready = false;

                    boolean autoUpload = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
                    if (autoUpload) {
                        AppLogger.logVerbose("CloudManager", "自动上传，空间不足，直接结束。");

                        EventBus.getDefault().post(new EventMessage<>(9201, null));

                        addUploadTask(entity, "云空间已满");
                    }
                } else {
                    if ("010218".equals(code)) {
                        ToastUtils.showMessage(desc);
                    } else if ("010219".equals(code)) {
                        ToastUtils.showMessage(desc);
                    } else if ("010220".equals(code)) {
                        // 记录已存在
                    } else if ("010218".equals(code)) {
                        ToastUtils.showMessage(desc);
                    }

                    // Every other refusal reaches the listeners as onCheckResult(false), including
                    // 010220. defaultListener treats 010220 as a record that already exists and
                    // skips it.
                    List<UploadCallback> listeners = listenersByRecord.get(entity.getRecordId());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (UploadCallback listener : listeners) {
                            listener.onCheckResult(false, code, desc, entity.getRecordId());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(CloudSpaceApplyResponse response) {
                // The worker takes the queue's head under the same lock, so a record is either
                // taken with the space it was queued with or replaced before it is taken.
                synchronized (CloudManager.this) {
                    granted(response);
                }
            }

            private void granted(CloudSpaceApplyResponse response) {
                super.onSuccess(response);
                AppLogger.logVerbose("CloudManager", "检查存储权限成功：" + ((response != null) ? response.toString() : ""));
                if (response != null) {
                    // A grant writes 0 to this stored setting before anything else, even when the
                    // record turns out to be running already.
                    SettingsCache.getInstance().putLong("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD_FULL_CHECK", 0L);

                    // A record already uploading is left alone, its stored space with it, and
                    // returns without onCheckResult.
                    if (currentEntity != null && currentEntity.getRecordId().equals(entity.getRecordId())) {
                        AppLogger.logVerbose("CloudManager", "任务进行中，不做处理");
                        return;
                    }
                    // The server-assigned oss id, audio path and opus path are stored on the
                    // entity and in the database, so the permission request and opus upload can
                    // read them later.
                    entity.setOssid(response.getOss_id());
                    entity.setUploadFilePath(response.getFile_path());
                    entity.setUploadOpusFilePath(response.getOpus_path());

                    database.updateOssIdForUpload(entity.getOssid(), entity.getRecordId());
                    database.updateFilePath(entity.getUploadFilePath(), entity.getRecordId());
                    database.updateUploadOpusPath(entity.getUploadOpusFilePath(), entity.getRecordId());

                    // The queued copy is read back from the database with full details, so it
                    // carries sentences. Its sentences are grouped into paragraphs before it is
                    // queued.
                    RecordCardEntity record = database.queryCardWithDetails(entity.getRecordId());
                    ParagraphUtil.groupIntoParagraphs(record);

                    // A waiting duplicate is replaced by the fresh copy.
                    if (queuedEntities.containsKey(record.getRecordId())) {
                        uploadQueue.remove(queuedEntities.get(record.getRecordId()));
                        AppLogger.logVerbose("CloudManager", "任务已存在,删除旧任务");
                    }

                    AppLogger.logVerbose("CloudManager", "任务已添加：" + ((record.getSentenceList() != null && record.getSentenceList().size() > 0) ? (("句子数量" + record.getSentenceList().size())) : (" 无句子数据 ")));
                    // The fresh copy goes to the tail, so a replaced duplicate loses its place in
                    // line.
                    uploadQueue.add(record);

                    queuedEntities.put(record.getRecordId(), record);
                    // Only UPLOAD_NONE is raised to UPLOAD_WAITE. A failed state is kept, so
                    // MSG_SCHEDULE_NEXT later resumes from the step that failed.
                    if (record.getUploadState() == RecordCardEntity.UPLOAD_NONE) {
                        record.setUploadState(RecordCardEntity.UPLOAD_WAITE);
                        database.updateUploadState(record.getUploadState(), record.getRecordId());
                    }

                    List<UploadCallback> listeners = listenersByRecord.get(record.getRecordId());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (UploadCallback listener : listeners) {
                            listener.onCheckResult(true, "", "", record.getRecordId());
                        }
                    }
                    // A non-forced schedule, so the worker starts this record only if it is idle.
                    CloudManager.this.postTaskDone(false);
                } else {
                    // A successful call without a body is reported as a failed check, and nothing
                    // is queued.
                    List<UploadCallback> listeners = listenersByRecord.get(entity.getRecordId());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (UploadCallback listener : listeners) {
                            listener.onCheckResult(false, "", "接口返回参数异常", entity.getRecordId());
                        }
                    }
                }
            }
        });
    }

    public boolean isInQueue(RecordCardEntity entity) {
        // True for the running record, or for any record still waiting in the index.
        if (this.currentEntity != null && this.currentEntity.getRecordId().equals(entity.getRecordId())) {
            return true;
        }
        if (this.queuedEntities != null && !this.queuedEntities.isEmpty()) {
            return this.queuedEntities.containsKey(entity.getRecordId());
        }
        return false;
    }

    public void removeListener(RecordCardEntity entity, UploadCallback listener) {
        // Removes one callback and leaves an empty list for the id in place.
        if (this.listenersByRecord.containsKey(entity.getRecordId())
                && this.listenersByRecord.get(entity.getRecordId()) != null) {
            this.listenersByRecord.get(entity.getRecordId()).remove(listener);
        }
    }

    public void cancelUpload(RecordCardEntity entity) {
        boolean isCanceled = false;

        RecordCardEntity uploadEntity = this.currentEntity;
        // The running check compares record ids with the current task. A running record is stopped
        // through the OSS client; a waiting one is taken out of the queue and the index.
        boolean isRunning = uploadEntity != null && uploadEntity.getRecordId().equals(entity.getRecordId());
        if (isRunning) {
            if (this.uploader != null) {
                this.uploader.cancelUpload();
            }
            isCanceled = true;
        } else {
            for (int i = 0; i < this.uploadQueue.size(); i++) {
                if (this.uploadQueue.get(i).getRecordId().equals(entity.getRecordId())) {
                    this.uploadQueue.remove(i);
                    isCanceled = true;
                }
            }

            this.queuedEntities.remove(entity.getRecordId());
        }

        if (isCanceled) {
            // A cancelled record is stored as UPLOAD_NONE, and all its callbacks are dropped
            // before the server is told, so none of them hears the outcome.
            entity.setUploadState(RecordCardEntity.UPLOAD_NONE);
            this.database.updateUploadState(entity.getUploadState(), entity.getRecordId());

            this.listenersByRecord.remove(entity.getRecordId());

            AppLogger.logVerbose("CloudManager", "通知云端取消上传：" + entity.getRecordId());

            // Status 2 reports the cancel. A running task is finished whichever way the report ends,
            // unless its transfer's failure callback has ended it already and the next one is running.
            RequestUtils.uploadCloudRecordState(BaseApp.getAppContext(), entity, 2, new ResponseCallback2<CloudSyncResponse>(BaseApp.getAppContext(), false) {
                @Override
                public void onError(Throwable throwable, String code, String desc) {
                    super.onError(throwable, code, desc);
                    AppLogger.logVerbose("CloudManager", "通知上传失败，失败 " + code + "  -  " + desc);
                    // Posted to the worker, so the identity check and the forced schedule run in
                    // order with the pipeline's own messages.
                    if (isRunning) handler.post(() -> { if (currentEntity == uploadEntity) scheduleNext(true); });
                }

                @Override
                public void onSuccess(CloudSyncResponse response) {
                    super.onSuccess(response);
                    AppLogger.logVerbose("CloudManager", "通知上传失败,成功");
                    if (isRunning) handler.post(() -> { if (currentEntity == uploadEntity) scheduleNext(true); });
                }
            });
        }
    }

    /**
     * 上传文件
     */
    public void uploadFile(RecordCardEntity entity, String filePath) {
        File file = new File(filePath);
        // A missing file or no running task returns without any callback. Otherwise permission for
        // the file is requested with its name, size and the record's duration, and
        // OfflinePermissionCallback receives both the running record and the given one.
        if (!file.exists()) {
            AppLogger.logError("CloudManager", "文件不存在");
            return;
        }
        AppLogger.logDebug("CloudManager", "uploadFile: filePath = [" + filePath + "]");
        long fileSize = file.length();
        String fileName = file.getName();
        String recordId = entity.getRecordId();
        long duration = entity.getDuration();
        if (currentEntity == null) {
            AppLogger.logWarn("CloudManager", "当前没有正在上传的任务");
            return;
        }
        RequestUtils.applyOfflineFilePermissionNoOpus(BaseApp.getAppContext(), recordId, fileName, fileSize, duration,
                new OfflinePermissionCallback(this, BaseApp.getAppContext(), false, currentEntity, entity, fileName, filePath));
    }

    public void updateAddress(RecordCardEntity entity, String address) {
        // Only cloud records with a non-empty address are sent. On success, the server's update
        // time is stored as both the update and the edit time, and the token list replaces the
        // entries only when it is non-empty.
        if (entity != null && !TextUtils.isEmpty(address) && entity.isCloud()) {
            RequestUtils.updateLocation(BaseApp.getAppContext(), entity.getCloudRecordId(), address, new ResponseCallback2<CloudSyncResponse>(BaseApp.getAppContext(), false) {
                @Override
                public void onError(Throwable throwable, String code, String desc) {
                    super.onError(throwable, code, desc);
                    AppLogger.logErrorThrowable("CloudManager", "更新地址失败：" + code + " - " + desc, throwable);
                }

                @Override
                public void onSuccess(CloudSyncResponse response) {
                    super.onSuccess(response);
                    if (response != null) {
                        entity.setLastUpdateTime(response.getUpdate_time());
                        entity.setLastEditTime(response.getUpdate_time());
                        database.updateCardTime(entity.getLastUpdateTime(), entity.getRecordId());
                        database.updateEditTime(entity.getLastEditTime(), entity.getRecordId());

                        if (response.getToken_list() != null && !response.getToken_list().isEmpty()) {
                            entity.setEntryList(response.getToken_list());
                            database.updateEntryList(entity.getEntryListString(), entity.getRecordId());
                        }
                    }
                }
            });
        }
    }

    /**
     * 启动 opus 并行转换和上传
     * 在 MP3 上传前调用,不阻塞 MP3 上传流程
     *
     * @param entity 录音记录实体
     */
    public final void startOpusUpload(RecordCardEntity entity) {
        // Every early return reports a failed status to ExtraCloudUploader, for a null entity with
        // a null id.
        if (entity == null) {
            AppLogger.logWarn("CloudManager", "uploadOpusInParallel: entity is null");
            ExtraCloudUploader.getInstance().updateUploadStatus(null, false);
            return;
        }
        
        // 判断是否需要转换 opus（双重检查：needUploadOpus 或 OpusAudioPath 不为空）
        if (!entity.isNeedUploadOpus() && TextUtils.isEmpty(entity.getOpusAudioPath())) {
            AppLogger.logDebug("CloudManager", 
                "uploadOpusInParallel: 不需要转换 opus，跳过上传 [recordId=" + entity.getRecordId() 
                + ", callType=" + entity.getCallType() 
                + ", audioType=" + entity.getAudioType() + "]");
            ExtraCloudUploader.getInstance().updateUploadStatus(entity.getRecordId(), false);
            return;
        }
        
        // 检查 opus 上传路径
        String opusUploadPath = entity.getUploadOpusFilePath();
        if (TextUtils.isEmpty(opusUploadPath)) {
            AppLogger.logWarn("CloudManager", 
                "uploadOpusInParallel: opus_path 为空，跳过上传 [recordId=" + entity.getRecordId() 
                + ", 后端可能不需要 opus 文件]");
            ExtraCloudUploader.getInstance().updateUploadStatus(entity.getRecordId(), false);
            return;
        }
        
        AppLogger.logDebug("CloudManager", "uploadOpusInParallel: 开始并行转换并上传 opus（与 MP3 同时进行）");
        
        // 使用 HandlerProxy 在 IO 线程中并行执行转换和上传
        HandlerProxy.getInstance().getIoHandler().post(() -> {
            uploadOpus(entity, opusUploadPath);
        });
    }

    /**
     * 任务完成后, 转到work线程
     *
     * @param startNext 开始下一个
     */
    public final void postTaskDone(boolean startNext) {
        // Posted rather than called, so clearing currentEntity and choosing the next record happen
        // on the worker, after any messages already waiting there.
        this.handler.post(() -> scheduleNext(startNext));
    }

    /**
     * @return 当前正在上传的记录，无返回null
     */
    public RecordCardEntity getCurrentRecord() {
        return this.currentEntity;
    }

    public boolean hasPendingUploads() {
        // Counts only waiting records; the running one is not included.
        return this.uploadQueue != null && !this.uploadQueue.isEmpty();
    }

    public final void markTaskFinished() {
        // Forced, so the current task ends and the next queued record is taken.
        postTaskDone(true);
    }

    /**
     * Runs the pipeline steps. Messages sent or posted through it run one at a time on the worker
     * thread, but addUploadList and defaultListener call handleMessage directly, so their
     * MSG_CHECK_LIST runs on the caller's thread.
     */
    public final class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_PERMISSION_REQ: {
                    requestUploadPermission();
                    break;
                }
                case MSG_SCHEDULE_NEXT: {
                    if (currentEntity != null) {
                        AppLogger.logVerbose("CloudManager", "有任务正在进行：" + currentEntity.getTitle()
                                + " :" + currentEntity.getUploadState());
                        return;
                    }
                    if (uploadListListener != null) {
                        // Reported before the head is taken, so the size still counts the record
                        // about to start.
                        uploadListListener.onListSizeChanged(uploadQueue.size());
                    }
                    if (uploadQueue.isEmpty()) {
                        AppLogger.logVerbose("CloudManager", "无等待上传的任务");
                        return;
                    }
                    // Same lock as a space grant, so taking the head, dropping its index entry and
                    // removing it happen as one step.
                    synchronized (CloudManager.this) {
                        currentEntity = uploadQueue.get(0);
                        queuedEntities.remove(currentEntity.getRecordId());
                        uploadQueue.remove(0);
                    }
                    AppLogger.logVerbose("CloudManager", "进行下一个任务:" + currentEntity.getRecordId()
                            + "  当前状态：" + currentEntity.getUploadState());
                    int state = currentEntity.getUploadState();
                    // Routing by stored state. Below 7 runs the whole path from the permission
                    // request. 10, 11 and 12 upload only the translation audio. 7, 8 and 13 repeat
                    // only the server sync. Any other state ends the task at once.
                    if (state < RecordCardEntity.UPLOAD_AUDIO_SUCCESS) {
                        AppLogger.logVerbose("CloudManager", "开始查询权限，准备上传");
                        handler.sendEmptyMessage(MSG_UPLOAD_PERMISSION_REQ);
                    } else if (state == RecordCardEntity.UPLOAD_CHECK_PERMISSION_FAILED_TRANS || state == RecordCardEntity.UPLOAD_AUDIO_TRANS || state == RecordCardEntity.UPLOAD_FILE_ERROR_TRANS) {
                        // 音频已上传，翻译音频待上传
                        AppLogger.logVerbose("CloudManager", "已上传成功，准备同步数据");
                        handler.sendEmptyMessage(MSG_UPLOAD_TRANS);
                    } else if (state == RecordCardEntity.UPLOAD_AUDIO_SUCCESS || state == RecordCardEntity.UPLOAD_SYNC_FAILED || state == RecordCardEntity.UPLOAD_AUDIO_SUCCESS_TRANS) {
                        AppLogger.logVerbose("CloudManager", "已上传成功，准备同步数据");
                        handler.sendEmptyMessage(MSG_UPLOAD_SYNC);
                    } else {
                        // A record in any other state ends at once and the next one is taken.
                        markTaskFinished();
                    }
                    break;
                }
                case MSG_GET_FILE_FROM_EXPORT:
                    AppLogger.logVerbose("CloudManager", "获取音频文件");
                    if (currentEntity == null) {
                        postTaskDone(false);
                        return;
                    }
                    // A new OSS client is built for each record from the grant of the permission
                    // request just made.
                    uploader = new OssUploader(BaseApp.getAppContext(), permissionResponse);
                    uploader.initClient();

                    final String uploadPath = FileRecordManager.getInstance().getUploadPath(currentEntity);
                    File uploadFile = new File(uploadPath);
                    String dstMp3Path = null;
                    // An upload copy left at the upload path, for example by an earlier failed
                    // transfer, is used as it is. Otherwise the copy is rebuilt from the record's
                    // audio.
                    if (!uploadFile.exists()) {
                        dstMp3Path = AudioUtil.findExistingMp3(currentEntity);
                        String srcFilePath = null;
                        // Every call type except these four single-channel kinds is handled as a
                        // call. When no exported MP3 exists, its speaker audio is mixed into one.
                        if (currentEntity.getCallType() != RecordCardEntity.CALL_TYPE_MIC && currentEntity.getCallType() != RecordCardEntity.CALL_TYPE_ON_SITE
                                && currentEntity.getCallType() != RecordCardEntity.CALL_TYPE_CAPTION && currentEntity.getCallType() != RecordCardEntity.CALL_TYPE_FACE_TO_FACE) {
                            AppLogger.logVerbose("CloudManager", "通话 合并文件不存在");

                            if (TextUtils.isEmpty(dstMp3Path)) {
                                srcFilePath = currentEntity.getSpeakerAudioPath();

                                correctDuration(currentEntity, srcFilePath);
                                AppLogger.logVerbose("CloudManager", "导出文件也不存在，尝试再次导出");
                                dstMp3Path = AudioUtil.mixWav(currentEntity);
                            }
                        } else {
                            AppLogger.logVerbose("CloudManager", "单路录音 合并文件不存在");

                            // For single-channel audio, the default target name is the wave title
                            // followed by the creation time, formatted as year-month-day and
                            // hours_minutes_seconds, in full-width brackets plus .mp3.
                            srcFilePath = currentEntity.getSingleAudioPath();

                            if (TextUtils.isEmpty(dstMp3Path)) {
                                String path = StoragePaths.getInstance().getAudioDir();
                                String time = "（" + DateUtil.formatMillis(currentEntity.getCreateTime(), "yyyy-MM-dd HH_mm_ss") + "）.mp3";
                                String mp3Name = currentEntity.getWaveTitle() + time;
                                dstMp3Path = path + File.separator + mp3Name;
                            }
                            if (!TextUtils.isEmpty(srcFilePath)) {
                                if (srcFilePath.endsWith("wav")) {
                                    correctDuration(currentEntity, srcFilePath);
                                    dstMp3Path = AudioUtil.convertWavFileToMp3(srcFilePath, dstMp3Path);
                                    AppLogger.logVerbose("CloudManager", "转mp3：" + dstMp3Path);

                                    // When conversion returns no path, a sibling mp3 with the same
                                    // base name is used if it exists; for example, x.wav leads to
                                    // x.mp3.
                                    if (TextUtils.isEmpty(dstMp3Path)) {
                                        srcFilePath = srcFilePath.substring(0, srcFilePath.length() - 3) + "mp3";
                                        File file = new File(srcFilePath);
                                        if (file.exists()) {
                                            dstMp3Path = srcFilePath;
                                            AppLogger.logVerbose("CloudManager", "已经转为 mp3：" + dstMp3Path);
                                        }
                                    }
                                } else if (srcFilePath.endsWith("mp3")) {
                                    dstMp3Path = srcFilePath;
                                    AppLogger.logVerbose("CloudManager", "原本为 mp3：" + dstMp3Path);
                                }
                            }
                        }

                        // With no source at all, the record is stored as UPLOAD_FILE_ERROR,
                        // listeners get code 6, and the task ends.
                        if (TextUtils.isEmpty(dstMp3Path)) {
                            AppLogger.logVerbose("CloudManager", "重新导出依然失败，回调文件准备失败");
                            currentEntity.setUploadState(RecordCardEntity.UPLOAD_FILE_ERROR);
                            database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                            List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                            if (listeners != null && !listeners.isEmpty()) {
                                for (UploadCallback listener : listeners) {
                                    listener.onStateChanged(6, "上传文件准备失败", currentEntity.getRecordId());
                                }
                            }
                            markTaskFinished();
                            return;
                        } else {
                            AppLogger.logVerbose("CloudManager", "导出文件成功，复制文件");

                            boolean isSuccess = false;

                            File srcFile = new File(dstMp3Path);
                            File dstFile = new File(uploadPath);

                            // Files.copy needs API 26. On older systems, or when that copy fails
                            // or leaves no file, FileUtils.copyFile is used.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                try {
                                    Files.copy(srcFile.toPath(), dstFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                    isSuccess = true;
                                } catch (IOException e) {
                                    AppLogger.logErrorThrowable("CloudManager", "Files.copy", e);
                                }
                            }
                            if (!isSuccess || !new File(uploadPath).exists()) {
                                FileUtils.copyFile(dstMp3Path, uploadPath, true);
                            }

                        }
                        uploadFile = new File(uploadPath);
                        if (currentEntity == null) {
                            AppLogger.logVerbose("CloudManager", "上传对象为空");
                            return;
                        }
                        // The copy is checked again, because neither copy path is relied on to
                        // leave a file behind.
                        if (!uploadFile.exists()) {
                            AppLogger.logVerbose("CloudManager", "上传文件准备失败！");

                            currentEntity.setUploadState(RecordCardEntity.UPLOAD_FILE_ERROR);
                            database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                            List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                            if (listeners != null && !listeners.isEmpty()) {
                                for (UploadCallback listener : listeners) {
                                    listener.onStateChanged(6, "上传文件准备失败", currentEntity.getRecordId());
                                }
                            }
                            markTaskFinished();
                            return;
                        } else {
                            AppLogger.logVerbose("CloudManager", "上传文件准备成功");
                            // The size is set on the entity only and is not written to the
                            // database here.
                            currentEntity.setCloudFileSize(uploadFile.length());
                        }
                    } else {
                        currentEntity.setCloudFileSize(uploadFile.length());
                    }

                    // UPLOAD_AUDIO is stored before the transfer starts. If the app stops
                    // mid-transfer, the constructor turns it into UPLOAD_AUDIO_FAILED_UNKNOW on
                    // the next start.
                    currentEntity.setUploadState(RecordCardEntity.UPLOAD_AUDIO);
                    database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                    // 并行转换并上传 Opus 文件（不阻塞 MP3 上传）
                    startOpusUpload(currentEntity);

                    // Each callback below reads currentEntity when it runs, not when the transfer
                    // started.
                    uploader.uploadFile(BaseApp.getAppContext(), currentEntity.getUploadFileName(), uploadPath, new OssUploader.UploadCallback() {
                        @Override
                        public void onProgress2(OSSRequest request, double percent, long currentSize, long totalSize) {
                            // Logs only when the integer part of percent is even; for example,
                            // 38.2 is logged and 37.6 is not. Listeners hear every update.
                            if ((int) percent % 2 == 0) {
                                AppLogger.logVerbose("CloudManager", "音频上传进度回调：" + percent);
                            }

                            List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                            if (listeners != null && !listeners.isEmpty()) {
                                for (UploadCallback listener : listeners) {
                                    listener.onUploadProgress(request, percent, currentSize, totalSize, currentEntity.getRecordId());
                                }
                            }
                        }

                        @Override
                        public void onSuccess2(OSSRequest request, OSSResult result, String objectName) {
                            try {
                                // The cast and logs are wrapped, so a result of another type only
                                // logs and success handling goes on.
                                PutObjectResult putObjectResult = (PutObjectResult) result;
                                AppLogger.logVerbose("CloudManager", "音频上传 success  getETag：" + putObjectResult.getETag());
                                AppLogger.logVerbose("CloudManager", "音频上传 success  getServerCallbackReturnBody：" + putObjectResult.getServerCallbackReturnBody());
                                AppLogger.logVerbose("CloudManager", "音频上传 success  getRequestId：" + result.getRequestId());
                            } catch (Exception e) {
                                AppLogger.logErrorThrowable("CloudManager", "", e);
                            }
                            try {
                                // The upload copy is deleted only after a successful transfer. A
                                // failed one leaves it in place for the next attempt.
                                FileUtils.deleteFile(new File(uploadPath));
                            } catch (Exception e) {
                                AppLogger.logErrorThrowable("CloudManager", "删除上传临时文件", e);
                            }
                            // Once UPLOAD_AUDIO_SUCCESS is stored, a retry or restart only repeats
                            // the sync step.
                            currentEntity.setUploadState(RecordCardEntity.UPLOAD_AUDIO_SUCCESS);
                            database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());
                             List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                            if (listeners != null && !listeners.isEmpty()) {
                                for (UploadCallback listener : listeners) {
                                    listener.onUploadComplete(request, result, objectName, currentEntity.getRecordId());
                                }
                            }
                            // 音频上传完成后，检测并上传图片
                            if (currentEntity.getCallType() != RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_INTERNET && currentEntity.getCallType() != RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_PHONE) {
                                RecordImageUploadHelper.uploadImages(
                                        BaseApp.getAppContext(),
                                        currentEntity,
                                        database,
                                        this::onFinished
                                );
                            } else {
                                handler.sendEmptyMessage(MSG_UPLOAD_TRANS);
                            }
                        }

                        @Override
                        public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            AppLogger.logVerbose("CloudManager", "上传失败  clientExcepion:"
                                    + ((clientExcepion != null) ? clientExcepion.getLocalizedMessage() : "")
                                    + "  ServiceException:"
                                    + ((serviceException != null) ? serviceException.getLocalizedMessage() : ""));
                            // The state depends on whether the network is up when the failure
                            // arrives. The record is not requeued; markTaskFinished just moves on.
                            boolean networkConnected = NetworkManager.isNetworkConnected(BaseApp.getAppContext());
                            int uploadState = networkConnected ? RecordCardEntity.UPLOAD_AUDIO_FAILED_UNKNOW : RecordCardEntity.UPLOAD_AUDIO_FAILED_NET_ERROR;

                            currentEntity.setUploadState(uploadState);
                            database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                            List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                            if (listeners != null && !listeners.isEmpty()) {
                                for (UploadCallback listener : listeners) {
                                    listener.onUploadFailure(request, clientExcepion, serviceException, currentEntity.getRecordId());
                                }
                            }
                            markTaskFinished();
                        }

                        private void onFinished(RecordCardEntity entity, boolean hasFailure) {
                            handler.sendEmptyMessage(MSG_UPLOAD_SYNC);
                        }
                    });
                    // onUploadStart fires after the transfer has been handed to the client.
                    if (currentEntity != null) {
                        List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                        if (listeners != null && !listeners.isEmpty()) {
                            for (UploadCallback listener : listeners) {
                                listener.onUploadStart();
                            }
                        }
                    }
                    break;
                case MSG_UPLOAD_SYNC:
                    AppLogger.logVerbose("CloudManager", "音频上传成功，通知云端");

                    RecordCardEntity uploadEntity = currentEntity;
                    if (uploadEntity == null) {
                        AppLogger.logError("CloudManager", "mCurrentUploadEntity is null on MSG_UPLOAD_SUCCESS, skip sync");
                        postTaskDone(false);
                        return;
                    }
                    // 用数据库中的详情补全当前记录
                    RecordCardEntity dbDetailForSync = database.queryCardWithDetails(uploadEntity.getRecordId());
                    if (dbDetailForSync != null) {
                        uploadEntity.setNoneRecognize(dbDetailForSync.isNoneRecognize());
                        if (dbDetailForSync.getSentenceList() != null && !dbDetailForSync.getSentenceList().isEmpty()
                                && (uploadEntity.getSentenceList() == null || uploadEntity.getSentenceList().isEmpty())) {
                            uploadEntity.setSentenceList(dbDetailForSync.getSentenceList());
                        }
                        uploadEntity.setLanguage(dbDetailForSync.getLanguage());
                    }
                    // Status 0 is sent with the record here. MSG_UPLOAD_FAILED sends 1 and
                    // cancelUpload sends 2.
                    RequestUtils.uploadCloudRecordState(BaseApp.getAppContext(), uploadEntity, 0,
                            new ResponseCallback2<CloudSyncResponse>(BaseApp.getAppContext(), false) {
                                @Override
                                public void onError(Throwable throwable, String code, String desc) {
                                    super.onError(throwable, code, desc);

                                    // On 010218 the state goes back to 1 and space is requested
                                    // again. On success the record is requeued and the current
                                    // task ends, so the scheduler restarts the upload from the
                                    // permission request.
                                    if ("010218".equals(code)) {
                                        AppLogger.logVerbose("CloudManager", "云空间被释放");

                                        if (currentEntity == null) {
                                            return;
                                        }

                                        AppLogger.logVerbose("CloudManager", " 重新上传");

                                        currentEntity.setUploadState(RecordCardEntity.UPLOAD_WAITE);
                                        database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                                        int uploadAudioType = currentEntity.isNeedUploadOpus() ? 1 : 0;
                                        RequestUtils.applyCloudSpace(BaseApp.getAppContext(), currentEntity.getDuration(), currentEntity.getUploadFileName(), currentEntity.getCallType(), uploadAudioType, new ResponseCallback2<CloudSpaceApplyResponse>(BaseApp.getAppContext(), false) {
                                            @Override
                                            public void onError(Throwable e, String code, String desc) {
                                                super.onError(e, code, desc);
                                                AppLogger.logErrorThrowable("CloudManager", "检查存储权限失败：" + code + " -- " + desc, e);
                                                // A failed space request after 010218 stores
                                                // UPLOAD_AUDIO_FAILED_UNKNOW, sends code 5 and ends
                                                // the task.
                                                currentEntity.setUploadState(RecordCardEntity.UPLOAD_AUDIO_FAILED_UNKNOW);
                                                database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                                                List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                                                if (listeners != null && !listeners.isEmpty()) {
                                                    for (UploadCallback listener : listeners) {
                                                        listener.onStateChanged(5, desc, currentEntity.getRecordId());
                                                    }
                                                }
                                                markTaskFinished();
                                            }

                                            @Override
                                            public void onSuccess(CloudSpaceApplyResponse response) {
                                                super.onSuccess(response);
                                                AppLogger.logVerbose("CloudManager", "检查存储权限成功：" + ((response != null) ? response.toString() : ""));
                                                if (response != null) {
                                                    currentEntity.setOssid(response.getOss_id());
                                                    currentEntity.setUploadFilePath(response.getFile_path());
                                                    currentEntity.setUploadOpusFilePath(response.getOpus_path());

                                                    database.updateOssIdForUpload(currentEntity.getOssid(), currentEntity.getRecordId());
                                                    database.updateFilePath(currentEntity.getUploadFilePath(), currentEntity.getRecordId());
                                                    database.updateUploadOpusPath(currentEntity.getUploadOpusFilePath(), currentEntity.getRecordId());

                                                    // The record is requeued at the tail the same way as
                                                    // a grant in checkStorageAndUpload, replacing any
                                                    // waiting copy.
                                                    if (queuedEntities.containsKey(currentEntity.getRecordId())) {
                                                        uploadQueue.remove(queuedEntities.get(currentEntity.getRecordId()));
                                                        AppLogger.logVerbose("CloudManager", "任务已存在,删除旧任务");
                                                    }

                                                    AppLogger.logVerbose("CloudManager", "任务已添加");
                                                    uploadQueue.add(currentEntity);
                                                    queuedEntities.put(currentEntity.getRecordId(), currentEntity);

                                                    if (currentEntity.getUploadState() == RecordCardEntity.UPLOAD_NONE) {
                                                        currentEntity.setUploadState(RecordCardEntity.UPLOAD_WAITE);
                                                        database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());
                                                    }

                                                    markTaskFinished();
                                                } else {
                                                    currentEntity.setUploadState(RecordCardEntity.UPLOAD_AUDIO_FAILED_UNKNOW);
                                                    database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                                                    List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                                                    if (listeners != null && !listeners.isEmpty()) {
                                                        for (UploadCallback listener : listeners) {
                                                            listener.onStateChanged(5, desc, currentEntity.getRecordId());
                                                        }
                                                    }
                                                    markTaskFinished();
                                                }
                                            }
                                        });
                                    } else {
                                        AppLogger.logErrorThrowable("CloudManager", "同步失败：" + code + " - " + desc, throwable);

                                        // Any other sync error stores UPLOAD_SYNC_FAILED and sends
                                        // code 8. Scheduling the record again later repeats only
                                        // the sync.
                                        currentEntity.setUploadState(RecordCardEntity.UPLOAD_SYNC_FAILED);
                                        database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                                        List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                                        if (listeners != null && !listeners.isEmpty()) {
                                            for (UploadCallback listener : listeners) {
                                                listener.onStateChanged(8, desc, currentEntity.getRecordId());
                                            }
                                        }

                                        markTaskFinished();
                                    }
                                }

                                @Override
                                public void onSuccess(CloudSyncResponse response) {
                                    super.onSuccess(response);

                                    AppLogger.logVerbose("CloudManager", "同步成功：" + ((response != null) ? response.toString() : ""));

                                    if (response != null) {
                                        // The server's update time is stored as both the update
                                        // and the edit time, together with the cloud record id and
                                        // token list. The record is then marked as uploaded and as
                                        // downloaded.
                                        currentEntity.setLastUpdateTime(response.getUpdate_time());
                                        currentEntity.setLastEditTime(response.getUpdate_time());
                                        currentEntity.setCloudRecordId(response.getRecord_id());

                                        currentEntity.setEntryList(response.getToken_list());

                                        database.updateEditTime(currentEntity.getLastEditTime(), currentEntity.getRecordId());
                                        database.updateCardTime(currentEntity.getLastUpdateTime(), currentEntity.getRecordId());
                                        database.updateCloudRecordId(currentEntity.getCloudRecordId(), currentEntity.getRecordId());
                                        database.updateEntryList(currentEntity.getEntryListString(), currentEntity.getRecordId());

                                        currentEntity.setUploadState(RecordCardEntity.UPLOAD_SUCCESS);
                                        database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                                        currentEntity.setDownLoadState(RecordCardEntity.DOWNLOAD_SUCCESS);
                                        database.updateDownloadState(currentEntity.getDownLoadState(), currentEntity.getRecordId());

                                        // 最后一个记录上传完成后，发送上传成功的事件
                                        if (uploadQueue.size() == 0) {
                                            AppLogger.logVerbose("CloudManager", "send EVENTBUS_MSG_CLOUD_UPLOAD_SUCCESS");
                                            EventBus.getDefault().post(new EventMessage<>(9207, null));
                                        }

                                        List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                                        if (listeners != null && !listeners.isEmpty()) {
                                            for (UploadCallback listener : listeners) {
                                                listener.onUploadSuccess(currentEntity);
                                            }
                                        }

                                        // 上传成功后，发送 AI 处理请求
                                        if (currentEntity.getSentenceList() != null && !currentEntity.getSentenceList().isEmpty()) {
                                            // An AI request is sent only for records with
                                            // sentences. Merged records use their own smart-title
                                            // flag, and others use the current title setting.
                                            RecordOneKeyRequest request = new RecordOneKeyRequest(currentEntity.getRecordId(), currentEntity.getCloudRecordId());

                                            //是否勾选自动生成AI标题（云端合并逻辑）
                                            boolean autoEnableTitle;
                                            if (!TextUtils.isEmpty(currentEntity.getMergeSourceInfo())) {
                                                autoEnableTitle = currentEntity.isMergeNeedSmartTitle();
                                            } else {
                                                SelraTiaViewModel selraTiaViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(SelraTiaViewModel.class);
                                                autoEnableTitle = selraTiaViewModel.isTitlesEnabled();
                                            }

                                            request.initLogicIds(currentEntity, autoEnableTitle);

                                            RecordAiManager.getInstance().sendRequest(request);
                                        }

                                        //同步成功,更新云端状态缓存
                                        CloudViewModel viewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(CloudViewModel.class);
                                        // The cloud state cache records this id with state 1.
                                        viewModel.addPendingEntity(CloudEntity.builder().recordId(currentEntity.getRecordId()).state(1).build());

                                        // 记录云端同步成功后，通知 JalleLinManager 检查后处理
                                        AppLogger.logDebug("CloudManager", "记录上云成功，通知PostTreatmentManager [recordId=" + currentEntity.getRecordId() + "]");
                                        JalleLinManager.getInstance().notifyRecordCloudSuccess(currentEntity.getRecordId());

                                        // Leftover wav audio is converted to mp3 on the IO thread.
                                        // markTaskFinished runs only after that, so the next
                                        // record waits for the conversion, and currentEntity still
                                        // refers to this record inside the lambda.
                                        HandlerProxy.getInstance().getIoHandler().post(() -> {
                                            if (currentEntity != null) {
                                                if (currentEntity.isSingleAudio()) {
                                                    String singleAudioPath = currentEntity.getSingleAudioPath();
                                                    if (singleAudioPath.endsWith("wav")) {
                                                        AudioUtil.convertWavToMp3(currentEntity, false);
                                                    }
                                                } else {
                                                    String speakerAudioPath = currentEntity.getSpeakerAudioPath();
                                                    if (speakerAudioPath.endsWith("wav")) {
                                                        AudioUtil.convertWavToMp3(currentEntity, false);
                                                    }
                                                }
                                            }
                                            markTaskFinished();
                                        });

                                    } else {
                                        // A successful call without a body counts as a failed
                                        // sync, with code 8.
                                        currentEntity.setUploadState(RecordCardEntity.UPLOAD_SYNC_FAILED);
                                        database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                                        List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                                        if (listeners != null && !listeners.isEmpty()) {
                                            for (UploadCallback listener : listeners) {
                                                listener.onStateChanged(8, "接口返回参数异常", currentEntity.getRecordId());
                                            }
                                        }

                                        markTaskFinished();
                                    }
                                }
                            });
                    break;
                case MSG_CHECK_LIST:
                    // ready turns false once the server answers 010217 in checkStorageAndUpload;
                    // after that this message starts no further checks until addUploadList starts a
                    // new batch.
                    if (ready && !pendingList.isEmpty()) {
                        try {
                            if (uploadListener != null) {
                                addListener(pendingList.get(0), uploadListener);
                            }

                            AppLogger.logVerbose("CloudManager", "检查：" + pendingList.get(0).getRecordId() + " - " + pendingList.get(0).getTitle());
                            checkStorageAndUpload(pendingList.get(0), defaultListener);
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable("CloudManager", "添加上传队列 检查", e);
                        }
                    } else {
                        AppLogger.logVerbose("CloudManager", "添加上传队列，检查，队列结束，或者空间满");
                    }
                    break;
                case MSG_UPLOAD_FAILED:
                    AppLogger.logVerbose("CloudManager", "上传失败，通知云端状态");

                    RecordCardEntity failedEntity = currentEntity;
                    if (failedEntity == null) {
                        AppLogger.logError("CloudManager", "mCurrentUploadEntity is null on MSG_UPLOAD_FAILED, skip sync");
                        postTaskDone(false);
                        return;
                    }
                    // Reached after a failed permission request. Failure status 1 is reported, and
                    // the task ends whether or not the report succeeds.
                    RequestUtils.uploadCloudRecordState(BaseApp.getAppContext(), failedEntity, 1, new ResponseCallback2<CloudSyncResponse>(BaseApp.getAppContext(), false) {
                        @Override
                        public void onError(Throwable throwable, String code, String desc) {
                            super.onError(throwable, code, desc);
                            AppLogger.logVerbose("CloudManager", "通知上传失败，失败 " + code + "  -  " + desc);

                            markTaskFinished();
                        }

                        @Override
                        public void onSuccess(CloudSyncResponse response) {
                            super.onSuccess(response);
                            AppLogger.logVerbose("CloudManager", "通知上传失败,成功");

                            markTaskFinished();
                        }
                    });
                    break;
                case MSG_UPLOAD_ADD_LOCAL_TASK:
                    AppLogger.logDebug("CloudManager", "上传本地录音记录-准备上传");
                    RecordCardEntity localUploadEntity = (RecordCardEntity) msg.obj;
                    CloudViewModel model = new ViewModelProvider(ViaFlyApp.getInstance()).get(CloudViewModel.class);
                    CloudEntity cacheObj = model.getCachedEntity(localUploadEntity.getRecordId());
                    // The cache blocks a second upload of the same record while one is in flight:
                    // state 3 marks it as uploading, success replaces that with state 1 and the
                    // server's local id, and an error replaces it with state 2.
                    if (cacheObj != null && cacheObj.isUploading()) {
                        AppLogger.logDebug("CloudManager", "上传本地录音记录-正在上传中，跳过上传");
                        return;
                    }
                    //加入正在上传缓存
                    model.putEntity(CloudEntity.builder().recordId(localUploadEntity.getRecordId()).state(3).build());
                    // 上传本地云
                    RequestUtils.uploadLocalRecordEntity(BaseApp.getAppContext(), localUploadEntity, new ResponseCallback<LocalRecordResponse>() {
                        @Override
                        public void onSuccess(LocalRecordResponse response) {
                            ResponseCallback.super.onSuccess(response);
                            AppLogger.logDebug("CloudManager", "上传本地录音记录-成功");
                            localUploadEntity.setLocalId(response.getRecord_id());
                            database.updateLocalId(localUploadEntity.getRecordId(), response.getRecord_id());
                            model.putEntity(CloudEntity.builder().recordId(localUploadEntity.getRecordId()).localId(response.getRecord_id()).state(1).build());
                        }

                        @Override
                        public void onError(Throwable throwable, String code, String desc) {
                            ResponseCallback.super.onError(throwable, code, desc);
                            AppLogger.logWarnThrowable("CloudManager", "上传本地录音记录-失败：" + code + " -- " + desc, throwable);
                            CloudEntity entity = CloudEntity.builder().recordId(localUploadEntity.getRecordId()).state(2).build();
                            model.putEntity(entity);
                        }
                    });
                    break;
                case MSG_UPLOAD_TRANS:
                    // Prepares the translation audio the same way as the main audio, using the
                    // translation upload path and a found or freshly made mix. A preparation
                    // failure stores UPLOAD_FILE_ERROR_TRANS and sends code 12.
                    String uploadTransPath = FileRecordManager.getInstance().getTransUploadPath(currentEntity);
                    File uploadTransFile = new File(uploadTransPath);
                    if (!uploadTransFile.exists()) {
                        String mixPath = AudioUtil.findOrCreateMixedPath(currentEntity);

                        if (TextUtils.isEmpty(mixPath)) {
                            AppLogger.logVerbose("CloudManager", "翻译音频合并失败，回调文件准备失败");

                            currentEntity.setUploadState(RecordCardEntity.UPLOAD_FILE_ERROR_TRANS);
                            database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                            List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                            if (listeners != null && !listeners.isEmpty()) {
                                for (UploadCallback listener : listeners) {
                                    listener.onStateChanged(12, "上传文件准备失败", currentEntity.getRecordId());
                                }
                            }
                            markTaskFinished();
                            return;
                        } else {
                            FileUtils.copyFile(mixPath, uploadTransPath, true);

                        }
                        uploadTransFile = new File(uploadTransPath);
                        if (currentEntity == null) {
                            AppLogger.logVerbose("CloudManager", "上传对象为空");
                            return;
                        }
                        if (!uploadTransFile.exists()) {
                            AppLogger.logVerbose("CloudManager", "上传文件准备失败！");

                            currentEntity.setUploadState(RecordCardEntity.UPLOAD_FILE_ERROR_TRANS);
                            database.updateUploadState(currentEntity.getUploadState(), currentEntity.getRecordId());

                            List<UploadCallback> listeners = listenersByRecord.get(currentEntity.getRecordId());
                            if (listeners != null && !listeners.isEmpty()) {
                                for (UploadCallback listener : listeners) {
                                    listener.onStateChanged(12, "上传文件准备失败", currentEntity.getRecordId());
                                }
                            }
                            markTaskFinished();
                            return;
                        } else {
                            AppLogger.logVerbose("CloudManager", "上传文件准备成功");
                            currentEntity.setCloudTransFileSize(uploadTransFile.length());
                        }
                    } else {
                        currentEntity.setCloudTransFileSize(uploadTransFile.length());
                    }
                    // The upload and what follows it are handed to uploadFile and its permission
                    // callback.
                    uploadFile(currentEntity, uploadTransPath);
                   break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the number of waiting records whenever the scheduler or cancelAutoUpload reports
     * it.
     */
    public interface UploadListListener {
        void onListSizeChanged(int size);
    }

    public void setUploadListListener(UploadListListener listener) {
        this.uploadListListener = listener;
    }

    public void uploadRecord(RecordCardEntity entity, boolean needReplaceSpeaker) {
        // Same as uploadRecordWithConsumer with no consumer to notify.
        uploadRecordWithConsumer(entity, needReplaceSpeaker, null);
    }

    public void uploadRecordWithConsumer(RecordCardEntity entity,
                                         boolean needReplaceSpeaker,
                                         ResponseCallback<Object> consumer) {
        // A null entity, or a record that is not on the cloud, still answers the consumer with
        // onSuccess(null), posted to the main thread.
        if (entity == null) {
            AppLogger.logWarnThrowable("CloudManager", "更新失败, 记录为空", new Throwable());
            if (consumer != null) {
                HandlerProxy.getInstance().getMainHandler().post(() -> consumer.onSuccess(null));
            }
            return;
        }

        AppLogger.logVerbose("CloudManager", "uploadRecRecord:"
                + (entity.getSentenceList() != null ? entity.getSentenceList().size() : 0) + Log.getStackTraceString(new Throwable()));

        // The record is read again from the database, so the upload sends its stored details
        // rather than the caller's copy.
        RecordCardEntity record = database.queryCardWithDetails(entity.getRecordId());

        if (record != null && record.isCloud()) {
            RequestUtils.uploadCloudRecord(BaseApp.getAppContext(), record, new CloudRecordCallback(this,record,needReplaceSpeaker,consumer));
        } else if (consumer != null) {
            HandlerProxy.getInstance().getMainHandler().post(() -> consumer.onSuccess(null));
        }
    }
}
