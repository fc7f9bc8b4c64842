/*
 * Manages the recycle bin of record cards: it lists bin entries from the local database or from a
 * paged cloud listing, moves records into the bin, restores or permanently deletes them in cloud
 * batches of 50, and starts downloads and uploads for single records. load picks the path by
 * network state. On the online path, fetchCloudList appends each page to cloudChanges, and when no
 * keywords are given syncCloudRecycleBin reconciles local rows against that list. After that,
 * notifyListener posts a fresh local query to the work handler. The counts, cloudChanges and
 * lastQueryTime are shared between network callbacks and work-handler tasks. fetchCloudList needs
 * cloudChanges to be non-null, which only load guarantees.
 */
package tws.iflytek.ui.recyclebin;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.garritia.simple_player.offline.DownloadListenerAdapter;

import app.recordcard.RecordCardDbHelper;
import record.FileRecordManager;
import app.util.HandlerProxy;
import log.AppLogger;
import app.net.ResponseCallback2;
import network.NetworkManager;
import settings.SettingsCache;
import cloud.zallario.CloudManager;
import cloud.zallario.UploadCallback;
import cloud.zallario.UploadCallbackAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.util.RecordDownloadHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.RecordChangeData;
import tws.retrofit.bean.responsebody.RecycleBinListResponse;

/**
 * 回收站仓库类：处理回收站数据的加载、删除、恢复操作，以及与云端数据的同步
 * 核心功能：本地回收站数据查询、云端数据请求与分页、数据删除/恢复、下载/上传状态管理
 */
public class RecycleBinRepository {
    /**
     * Built lazily by getUploadCallback and reused for every later upload, so it keeps notifying
     * the listener passed on the first call even when later calls pass a different one.
     */
    public UploadCallback uploadCallback;
    /**
     * 记录数据库工具类（操作本地回收站数据）
     */
    public final RecordCardDbHelper recordStore;
    /**
     * Total reported by the latest cloud list page. It is added to the local-only count to form
     * localCount.
     */
    public int totalCount = 0; // 云端回收站总数据量
    /**
     * Written by the cloud response callbacks and by work-handler tasks. Its meaning depends on
     * the last writer: cloud total plus local-only rows after a fetch or upload check, or the size
     * of the displayed list after notifyLocalRecords.
     */
    public volatile int localCount = 0; // 回收站数据总量
    /**
     * Null until the first online load. load clears it, fetchCloudList appends every page, and
     * syncCloudRecycleBin treats null or empty as a cloud bin with nothing in it.
     */
    public List<RecordChangeData> cloudChanges; // 云端回收站记录列表（临时缓存）
    /**
     * Only load writes it, with the first-page value. Later pages pass the response's page tag
     * straight into fetchCloudList, so this field is not advanced.
     */
    public String pageTag; // 云端分页标记（用于第二页及以后的请求）
    /**
     * Cut-off for reconciliation: a cloud-marked local record whose last update time is at or
     * after this moment is kept even when the cloud listing lacks it.
     */
    public long lastQueryTime; // 最后一次请求云端数据的时间戳

    /**
     * 构造器：初始化RecordStore
     */
    public RecycleBinRepository() {
        // The helper is built from the application context, so the repository does not hold on to
        // a screen.
        recordStore = new RecordCardDbHelper(BaseApp.getAppContext());
    }

    /**
     * Used as the stream filter in syncCloudRecycleBin. A null or empty cloud id marks a record
     * that never reached the cloud.
     */
    private boolean hasCloudId(RecordCardEntity it) {
        return !TextUtils.isEmpty(it.getCloudRecordId());
    }

    /**
     * 主加载方法：入口方法，根据网络状态决定加载本地/云端数据
     */
    public void load(String keywords, ListCallback listener) {
        // 检查网络状态：无网 → 加载本地数据；有网 → 请求云端数据
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            // 本地加载
            AppLogger.logDebug("RecycleBinRepository", "云空间关闭-加载本地数据");
            // The offline path refreshes remaining times and lists local rows only. It sends no
            // cloud request and runs no auto-upload check.
            loadRemainTime(listener);
        } else {
            // 云端加载
            AppLogger.logDebug("RecycleBinRepository", "有网-加载云端数据");
            // The timestamp is taken before the request is sent, so records uploaded while pages
            // are still loading fall on the protected side of the sync cut-off.
            lastQueryTime = System.currentTimeMillis();
            if (cloudChanges == null) {
                cloudChanges = new ArrayList<>();
            }
            // 清空旧数据，准备加载新数据
            cloudChanges.clear();
            // 初始化分页标记（空字符串表示第一页）
            pageTag = "";
            // The fetch is asynchronous, and the upload check below is posted without waiting for
            // it. The check may therefore read a totalCount left over from the previous load.
            fetchCloudList(pageTag, keywords, listener);
            // 检查本地未上传记录，自动加入上传队列
            postAutoUploadCheck(listener);
        }
    }

    /**
     * 加载本地数据并通知监听器
     *
     * @param listener 数据加载回调监听器
     */
    private void notifyLocalRecords(ListCallback listener) {
        // The audio filter below removes entries from this list in place.
        List<RecordCardEntity> records = getLocalRecords();
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            // 自动上传关闭时，音频不在本地的记录不进行展示
            for (int i = 0; i < records.size(); i++) {
                if (!records.get(i).isAudioLoacl()) {
                    AppLogger.logVerbose("RecycleBinRepository", "非本地记录，暂时不展示：" + records.get(i).getRecordId() + "  -  " + records.get(i).getTitle() + "  -   " + records.get(i).getMicAudioPath() + "  -  " + records.get(i).getSpeakerAudioPath());
                    // After a removal, the loop steps back so the element that shifted into the
                    // current index is checked too. For example, removing index 2 of 5 moves the
                    // old index 3 to index 2.
                    records.remove(i);
                    i--;
                }
            }
        }
        // Overwrites the cloud-plus-local-only count with the number of rows actually handed to
        // the listener.
        localCount = records.size();
        if (listener != null) {
            listener.onLoaded(records);
        }
    }

    /**
     * Posting moves both database queries of the check onto the work handler instead of the
     * caller's thread.
     */
    public final void postAutoUploadCheck(ListCallback listener) {
        HandlerProxy.getInstance().getWorkHandler().post(() -> {
            checkAutoUpload(listener);
        });
    }

    /**
     * 检查自动上传：查询本地未上传记录，在云空间可用时自动加入上传队列
     *
     * @param listener 数据加载回调监听器
     */
    private void checkAutoUpload(ListCallback listener) {
        // Bin rows that exist only locally; these are the candidates for upload.
        List<RecordCardEntity> localUnuploadedList = recordStore.queryLocalOnlyRecycleBin();
        // Cloud total plus local-only rows. For example, a totalCount of 120 and 3 local-only rows
        // give 123.
        localCount = totalCount + recordStore.queryLocalOnlyRecycleBin().size();
        // Without an available account, nothing is queued, although localCount was already updated
        // above.
        if (UserAccountManager.getInstance().isAvailable()) {
            AppLogger.logVerbose("RecycleBinRepository", "自动上传记录，检查是否有记录需要触发上传: " + localUnuploadedList.size());
            List<RecordCardEntity> uploadList = new ArrayList<>();
            if (!localUnuploadedList.isEmpty()) {
                // 过滤出 “非云端 + 可上传” 的记录（避免重复上传）
                for (int i = 0; i < localUnuploadedList.size(); i++) {
                    // A record is queued only if it is not yet cloud-marked and is allowed to
                    // upload. Other records are dropped from the scan with the same
                    // step-back-on-remove pattern.
                    if (!localUnuploadedList.get(i).isCloud() && localUnuploadedList.get(i).isCanUpload()) {
                        uploadList.add(localUnuploadedList.get(i));
                    } else {
                        localUnuploadedList.remove(i);
                        i--;
                    }
                }
                if (!uploadList.isEmpty()) {
                    AppLogger.logVerbose("RecycleBinRepository", "添加上传列表：" + uploadList.size());
                    // 加入云端上传队列
                    CloudManager.getInstance().addUploadList(uploadList, getUploadCallback(listener));
                }
            }
        } else {
            AppLogger.logVerbose("RecycleBinRepository", "无云空间不检查自动上传开关");
        }
    }

    /**
     * Runs the remaining-time pass on the work handler. When it finishes, the listener receives
     * the local list.
     */
    public final void loadRemainTime(ListCallback listener) {
        AppLogger.logDebug("RecycleBinRepository", "loadAndSyncRemainTime");
        HandlerProxy.getInstance().getWorkHandler().post(() -> {
            refreshRemainTime(listener);
        });
    }

    /**
     * 加载本地剩余时间：查询所有本地回收站记录，计算并刷新剩余时间，同步到数据库
     */
    private void refreshRemainTime(ListCallback listener) {
        // Takes every bin row, including rows whose audio is not local.
        List<RecordCardEntity> localList = recordStore.queryRecycleBin();
        long thiTime = System.currentTimeMillis();
        for (RecordCardEntity model : localList) {
            // 计算剩余时间：固定30天（毫秒） - (当前时间戳 - 删除时间戳)
            long remainTime = 2592000000L - (thiTime - model.getDeleteTime());
            // 更新数据库中的剩余时间
            recordStore.softDeleteCard(model.getRecordId(), model.getDeleteTime(), remainTime);
            // 更新内存中对象的剩余时间
            model.setRemainTime(remainTime);
            // 剩余时间≤0：数据已过期，执行彻底删除
            if (remainTime <= 0) {
                AppLogger.logError("RecycleBinRepository", "回收站数据已过期，删除: " + model.getTitle());
                // An expired record loses both its database row and its audio files. The in-memory
                // list is not reused, because notifyListener queries the database again.
                recordStore.deleteCard(model.getRecordId());
                FileRecordManager.getInstance().deleteRecordFiles(model);
            }
        }
        // Because the list is queried again, rows deleted in this pass never reach the listener.
        notifyListener(listener);
    }

    /**
     * 分批恢复已上传到云端的回收站数据（云端恢复成功后恢复本地）
     *
     * @param records  需要恢复的记录列表
     * @param listener 操作回调监听器
     */
    public void restoreLocalRecordsFromCloud(List<RecordCardEntity> records, OperationCallback listener) {
        restoreBatch(records, 0, listener);
    }

    /**
     * Sends one cloud request per batch of up to 50 records and moves to the next batch only after
     * the previous one succeeds. For example, 120 records give the batches [0,50), [50,100) and
     * [100,120); the next call starts at index 120 and reports onSuccess. An empty list reports
     * onSuccess without any request.
     */
    public final void restoreBatch(List<RecordCardEntity> records, int index, OperationCallback listener) {
        if (index >= records.size()) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        int end = Math.min(index + 50, records.size());
        // subList is a view of records, so the caller must not add or remove elements from that
        // list while the chain of batches is running.
        List<RecordCardEntity> batch = records.subList(index, end);
        StringBuilder cloudIds = new StringBuilder();
        // Joins the batch's cloud ids with commas and no trailing separator, for example "a,b,c".
        for (int i = 0; i < batch.size(); i++) {
            cloudIds.append(batch.get(i).getCloudRecordId());
            if (i != batch.size() - 1) {
                cloudIds.append(",");
            }
        }
        // On the cloud side, restoring goes through the clear-recycle-bin request. Local rows are
        // restored only after that request succeeds.
        RequestUtils.clearRecycleBinRecord(cloudIds.toString(), new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(NormalResponse result) {
                super.onSuccess(result);
                AppLogger.logDebug("RecycleBinRepository", "云端已恢复，开始恢复本地");
                for (RecordCardEntity record : batch) {
                    recordStore.restoreCard(record.getRecordId());
                }
                // The recursion happens inside the success callback, so batches run strictly one
                // after another and never overlap.
                restoreBatch(records, end, listener);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                AppLogger.logDebug("RecycleBinRepository", "云端已恢复异常，不恢复本地: " + msg);
                // A failed batch leaves its local rows unrestored, stops the remaining batches and
                // reports the failure to the listener.
                if (listener != null) {
                    listener.onFailure(AndroidUtil.getString(R.string.t_recycle_bin_data_restore_fail));
                }
            }
        });
    }

    /**
     * 恢复本地数据（仅处理未上传到云端的记录）
     *
     * @param records 需要恢复的记录列表
     */
    public void restoreLocalRecords(List<RecordCardEntity> records) {
        // Restores local rows only, with no cloud request and no network check.
        for (RecordCardEntity record : records) {
            recordStore.restoreCard(record.getRecordId());
        }
    }

    /**
     * 将记录移入回收站：已上传的记录先请求云端删除，成功后标记本地记录；无云端记录时直接标记本地记录
     *
     * @param records  需要移入回收站的记录列表
     * @param listener 操作回调监听器
     */
    public void addToRecycleBin(List<RecordCardEntity> records, OperationCallback listener) {
        // A null or empty list does nothing, and the listener is never called.
        if (records != null && !records.isEmpty()) {
            List<String> cloudIds = new ArrayList<>();
            boolean hasCloudRecord = false;
            boolean hasLocalOnlyRecord = false;
            for (RecordCardEntity record : records) {
                // Pending downloads and uploads of every selected record are cancelled before the
                // record goes into the bin.
                RecordDownloadHelper.cancel(record.getRecordId());
                CloudManager.getInstance().cancelUpload(record);
                if (!TextUtils.isEmpty(record.getCloudRecordId())) {
                    cloudIds.add(record.getCloudRecordId());
                    hasCloudRecord = true;
                    continue;
                }
                hasLocalOnlyRecord = true;
            }
            // A single cloud-backed record sends the whole selection down the cloud path.
            // Local-only records in a mixed selection are marked only once the cloud request
            // succeeds.
            if (hasCloudRecord) {
                if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    AppLogger.logDebug("RecycleBinRepository", "add no network: " + hasCloudRecord);
                    // A mixed selection gets the connect-to-network message, while a selection
                    // made only of cloud records gets the delete-failure message.
                    String reason = hasLocalOnlyRecord ? AndroidUtil.getString(R.string.t_oper_fail_please_connect_network)
                            : AndroidUtil.getString(R.string.t_recycle_bin_data_delete_fail);
                    if (listener != null) {
                        listener.onFailure(reason);
                    }
                    return;
                }
                AppLogger.logDebug("RecycleBinRepository", "add cloudIds: " + cloudIds);
                int size = cloudIds.size();
                // 只有一条记录时按单个ID请求
                String cloudId = null;
                // A single id is sent as cloudId with the list set to null. Otherwise cloudId
                // stays null and the list is sent.
                if (size == 1) {
                    cloudId = cloudIds.get(0);
                    cloudIds = null;
                }
                RequestUtils.deleteRecords(BaseApp.getAppContext(), cloudId, cloudIds, new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onSuccess(NormalResponse result) {
                        super.onSuccess(result);
                        // Every selected record is marked here, local-only ones included.
                        for (RecordCardEntity record : records) {
                            recordStore.softDeleteCardNow(record.getRecordId());
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        super.onFailure(e, code, msg);
                        if (listener != null) {
                            // When the cloud request fails, no local row is marked.
                            listener.onFailure(AndroidUtil.getString(R.string.cloud_delete_fail));
                        }
                    }
                });
            } else {
                AppLogger.logDebug("RecycleBinRepository", "无云端记录，删除本地数据");
                // Only the local-only branch resets this stored update time; the cloud branch
                // leaves it unchanged.
                SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_CLOUD_RECORD_LIST_UPDATE_TIME", 0L);
                for (RecordCardEntity record : records) {
                    recordStore.softDeleteCardNow(record.getRecordId());
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    /**
     * 分批从云端彻底删除数据，云端删除成功后删除本地记录
     *
     * @param records  需要删除的记录列表
     * @param listener 操作回调监听器（成功/失败通知）
     */
    public void deleteFromCloud(List<RecordCardEntity> records, OperationCallback listener) {
        // Behaves exactly like deleteLocalRecordsFromCloud: both start the batch chain at index 0.
        deleteBatch(records, 0, listener);
    }


    /**
     * Uses the same batching as restoreBatch: up to 50 comma-joined cloud ids per request, with
     * the next batch started from the success callback. Each successful batch permanently removes
     * its rows and audio files; an empty list reports onSuccess without any request.
     */
    public final void deleteBatch(List<RecordCardEntity> records, int index, OperationCallback listener) {
        if (index >= records.size()) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        int end = Math.min(index + 50, records.size());
        final List<RecordCardEntity> batch = records.subList(index, end);
        StringBuilder cloudIds = new StringBuilder();
        for (int i = 0; i < batch.size(); i++) {
            cloudIds.append(batch.get(i).getCloudRecordId());
            if (i != batch.size() - 1) {
                cloudIds.append(",");
            }
        }
        // The permanent delete request for the batch; local data is only touched after it
        // succeeds.
        RequestUtils.deleteRecycleBinRecord(cloudIds.toString(), new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(NormalResponse result) {
                super.onSuccess(result);
                AppLogger.logDebug("RecycleBinRepository", "云端已删除，开始删除本地");
                for (RecordCardEntity record : batch) {
                    recordStore.deleteCard(record.getRecordId());
                    FileRecordManager.getInstance().deleteRecordFiles(record); // 删除本地音频文件
                }
                // The next batch starts only after this batch's local deletion has finished.
                deleteBatch(records, end, listener);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                // 不删除
                AppLogger.logDebug("RecycleBinRepository", "云端删除异常: " + msg);
                // On error the local rows and files of this batch are kept, the remaining batches
                // are not processed and the listener gets onFailure.
                if (listener != null) {
                    listener.onFailure(AndroidUtil.getString(R.string.t_recycle_bin_data_delete_fail));
                }
            }
        });
    }

    /**
     * 删除本地数据（仅处理未上传到云端的记录）
     *
     * @param records 需要删除的记录列表
     */
    public void deleteLocalRecords(List<RecordCardEntity> records) {
        // Permanently removes rows and files without any cloud request; this suits records that
        // have no cloud id.
        for (RecordCardEntity record : records) {
            recordStore.deleteCard(record.getRecordId());
            FileRecordManager.getInstance().deleteRecordFiles(record);
        }
    }

    public void downloadRecord(RecordCardEntity it, ListCallback listener, OperationCallback callback) {
        // Makes sure the record has a local row before the download starts; an existing row is
        // left as it is.
        if (!recordStore.hasCard(it.getRecordId())) {
            AppLogger.logDebug("RecycleBinRepository", "无本地记录，插入本地数据");
            recordStore.insertCard(it);
        }
        // The listener is keyed by record id and this class's tag. It is registered before
        // download so no early event is missed, and it is removed after completion or
        // failure.
        RecordDownloadHelper.addItemListener(it.getRecordId(), "RecycleBinRepository", new DownloadListenerAdapter() {
            @Override
            public void onResumed(String url) {
                // onResumed is handled as the completion signal: the list is refreshed, success is
                // reported and the listener is unregistered.
                notifyListener(listener);
                callback.onSuccess();
                RecordDownloadHelper.removeItemListener(it.getRecordId(), "RecycleBinRepository");
            }

            @Override
            public void onError(String url, Exception e) {
                notifyListener(listener);
                // A null exception turns into an empty failure reason.
                callback.onFailure(e != null ? e.getMessage() : "");
                RecordDownloadHelper.removeItemListener(it.getRecordId(), "RecycleBinRepository");
            }

            @Override
            public void onRemoved(String url) {
                // A removal only refreshes the list; the listener stays registered.
                notifyListener(listener);
            }
        });
        // 开始下载数据
        RecordDownloadHelper.download(it.getRecordId());
    }

    /**
     * Creates the adapter on the first call only. Every upload event then refreshes the list
     * through notifyListener with the listener captured at that moment.
     */
    public final UploadCallback getUploadCallback(ListCallback listener) {
        if (uploadCallback == null) {
            uploadCallback = new UploadCallbackAdapter() {
                @Override
                public void onUploadStart() {
                    AppLogger.logVerbose("RecycleBinRepository", "开始上传");
                    // 通知界面更新
                    notifyListener(listener);
                }

                @Override
                public void onUploadSuccess(RecordCardEntity recordCardEntity) {
                    AppLogger.logVerbose("RecycleBinRepository", "上传成功: " + recordCardEntity.getRecordId() + " isDelete: " + recordCardEntity.isDeleted());
                    // 通知界面更新
                    notifyListener(listener);
                }

                @Override
                public void onUploadFailure(OSSRequest request, ClientException clientException, ServiceException serviceException, String localId) {
                    AppLogger.logVerbose("RecycleBinRepository", "上传失败");
                    // 通知界面更新
                    notifyListener(listener);
                }

                @Override
                public void onPermissionChecked(boolean isAuth, String code, String message, String localId) {
                    AppLogger.logVerbose("RecycleBinRepository", "检查云空间权限结果：" + isAuth);
                    // A refused permission check leaves the list alone; only an authorised check
                    // triggers a refresh.
                    if (isAuth) {
                        // 通知界面更新
                        notifyListener(listener);
                    }
                }

                @Override
                public void onUploadError(int errorCode, String des, String recordId) {
                    AppLogger.logVerbose("RecycleBinRepository", "上传异常");
                    // 通知界面更新
                    notifyListener(listener);
                }
            };
        }
        return uploadCallback;
    }

    /**
     * 同步云端回收站：将云端回收站数据与本地回收站数据进行同步
     */
    public final void syncCloudRecycleBin() {
        if (recordStore == null) return;
        // 去除没有上传的数据
        List<RecordCardEntity> localRecords = getLocalRecords().
                stream()
                .filter(this::hasCloudId)
                .collect(Collectors.toList());
        // An empty cloud listing means every cloud-marked local bin row counts as gone. The
        // exception is a row updated at or after lastQueryTime: for example, with a lastQueryTime
        // of 1000, a row updated at 1500 is kept.
        if (cloudChanges == null || cloudChanges.isEmpty()) {
            AppLogger.logVerbose("RecycleBinRepository", "云端回收站为空，清空本地已上云的回收站记录");
            for (RecordCardEntity recordCardEntity : localRecords) {
                if (recordCardEntity.getLastUpdateTime() >= lastQueryTime) {
                    AppLogger.logVerbose("RecycleBinRepository", "本地标记为上云且云端不存在，但记录上传成功时间是在启动查询之后，不删除");
                } else {
                    recordStore.deleteCard(recordCardEntity.getRecordId());
                    FileRecordManager.getInstance().deleteRecordFiles(recordCardEntity); // 删除本地音频文件
                }
            }
            return;
        }
        String userId = UserAccountManager.getInstance().getUserId();
        // Each cloud entry strikes its matching local rows out of localRecords, so the rows left
        // at the end are the cloud-marked rows the cloud no longer lists.
        for (int i = 0; i < cloudChanges.size(); i++) {
            RecordChangeData data = cloudChanges.get(i);
            // 在本地数据中找到对应的记录，移除
            if (!localRecords.isEmpty()) {
                for (int j = 0; j < localRecords.size(); j++) {
                    if (localRecords.get(j).getRecordId().equals(data.getApp_record_id())) {
                        localRecords.remove(j);
                        j--;
                    }
                }
            }
            // 本地有该记录，更新本地记录的回收站状态
            RecordCardEntity localItem = recordStore.queryCardForViewById(data.getApp_record_id());
            if (localItem != null) {
                AppLogger.logDebug("RecycleBinRepository", "云端回收站有，本地有，更新本地: " + data.getTitle() + " recordId: " + data.getApp_record_id() + " deleteTime: " + data.getRemain_time());
                recordStore.softDeleteCard(localItem.getRecordId(), data.getDelete_time(), data.getRemain_time());
            } else {
                // 本地无该记录，插入本地记录
                AppLogger.logDebug("RecycleBinRepository", "云端回收站有，本地无，插入本地: " + data.getTitle() + " recordId: " + data.getApp_record_id());
                if (!TextUtils.isEmpty(data.getApp_record_id())) {
                    recordStore.insertCard(RecordCardEntity.filterCloudRecycleData(data, userId));
                }
            }
        }
        // 删除本地已上云但云端不存在的记录（删除本地记录）
        if (!localRecords.isEmpty()) {
            // Leftover rows are removed together with their audio files, except those updated at
            // or after lastQueryTime.
            for (RecordCardEntity recordCardEntity : localRecords) {
                AppLogger.logError("RecycleBinRepository", "云端回收站不存在，删除本地回收站记录: " + recordCardEntity.getTitle());
                if (recordCardEntity.getLastUpdateTime() >= lastQueryTime) {
                    AppLogger.logVerbose("RecycleBinRepository", "本地标记为上云且云端不存在，但记录上传成功时间是在启动查询之后，不删除");
                } else {
                    recordStore.deleteCard(recordCardEntity.getRecordId());
                    FileRecordManager.getInstance().deleteRecordFiles(recordCardEntity); // 删除本地音频文件
                }
            }
        }
    }

    /**
     * Requests pages of 50. A full page triggers another request with the response's page tag,
     * while a shorter page ends the chain. For example, 120 items arrive as 50, 50 and 20; with
     * exactly 100 items, a third request returns 0 and then the chain stops.
     */
    public final void fetchCloudList(final String pageTag, final String keywords, final ListCallback listener) {
        RequestUtils.getRecycleBinList(BaseApp.getAppContext(), pageTag, keywords, 50, new ResponseCallback2<RecycleBinListResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(RecycleBinListResponse result) {
                super.onSuccess(result);
                if (result != null) {
                    AppLogger.logVerbose("RecycleBinRepository", "请求云端列表成功 获取数量：" + (result.getData() != null ? result.getData().size() : 0));
                    if (result.getData() != null) {
                        // Relies on load having created cloudChanges; calling this method before
                        // any online load would find it null.
                        cloudChanges.addAll(result.getData());
                    }
                    totalCount = result.getTotal();
                    // Recomputed after every page, using the total reported by that page.
                    localCount = totalCount + recordStore.queryLocalOnlyRecycleBin().size();
                    if (result.getData() != null && result.getData().size() >= 50) {
                        // 加载下一页
                        fetchCloudList(result.getPage_tag(), keywords, listener);
                    } else {
                        // 加载完成，合并数据
                        AppLogger.logDebug("RecycleBinRepository", "请求云端列表结束，开始合并数据: " + result.getPage_tag());
                        // The listing was requested with the keywords, so when keywords are given
                        // it may cover only part of the bin. Syncing against it could delete local
                        // rows that are simply missing from the search result, so sync runs only
                        // for unfiltered loads.
                        if (TextUtils.isEmpty(keywords)) {
                            syncAndNotify(listener);
                        } else {
                            notifyListener(listener);
                        }
                    }
                } else {
                    AppLogger.logVerbose("RecycleBinRepository", "请求云端列表失败 result is null");
                    // Pages already appended stay in cloudChanges, but no sync runs; the listener
                    // still gets the current local list.
                    notifyListener(listener);
                }
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                AppLogger.logError("RecycleBinRepository", "请求云端列表失败: " + msg);
                // A failed page ends the chain without a sync, so the listener gets the local list
                // as it stands.
                notifyListener(listener);
            }
        });
    }

    /**
     * The sync runs on the thread that delivered the last page, and the refresh posted afterwards
     * reads the reconciled rows.
     */
    public final void syncAndNotify(ListCallback listener) {
        // 同步云端回收站
        syncCloudRecycleBin();
        // 通知界面更新
        notifyListener(listener);
    }

    public void notifyListener(ListCallback listener) {
        // onLoaded is called from the task posted to the work handler, not from the caller's
        // thread.
        HandlerProxy.getInstance().getWorkHandler().post(() -> {
            notifyLocalRecords(listener);
        });
    }

    /**
     * 获取本地回收站全部数据（从RecordStore查询，本地数据库）
     *
     * @return 本地回收站数据列表
     */
    public List<RecordCardEntity> getLocalRecords() {
        // Returns every bin row unfiltered; the hiding of rows without local audio happens only in
        // notifyLocalRecords.
        return recordStore.queryRecycleBin();
    }

    public void deleteLocalRecordsFromCloud(List<RecordCardEntity> records, OperationCallback listener) {
        // Behaves exactly like deleteFromCloud.
        deleteBatch(records, 0, listener);
    }

    public void uploadRecord(RecordCardEntity entity, ListCallback listener) {
        // Queues one record with the shared upload callback, so this upload's events refresh the
        // list.
        CloudManager.getInstance().addUploadEntity(entity, getUploadCallback(listener));
    }

    public int getLocalCount() {
        // Returns whichever count was written last; see the localCount field.
        return localCount;
    }

    /**
     * 数据加载回调接口（通知UI更新数据列表）
     */
    public interface ListCallback {
        /**
         * 加载完成回调
         *
         * @param list 加载到的回收站数据列表（可能为空）
         */
        void onLoaded(List<RecordCardEntity> list);
    }

    /**
     * 操作回调接口（通知UI操作结果）
     */
    public interface OperationCallback {
        /**
         * 操作成功回调
         */
        void onSuccess();

        /**
         * 操作失败回调
         */
        void onFailure(String reason);
    }
}
