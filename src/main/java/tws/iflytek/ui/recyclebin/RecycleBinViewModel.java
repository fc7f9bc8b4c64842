/*
 * Drives the recycle-bin screen by turning user actions into RecycleBinRepository calls and
 * reporting results through LiveData and OptionListener callbacks. Restore and delete are posted
 * to the shared work handler. They split the chosen records into local ones (empty cloud record
 * id) and cloud ones, act on the local ones directly, and reach the cloud only after a
 * validated-network check, finishing through RestoreCallback or DeleteCallback. Successful
 * restore, delete and permanentDelete paths end in reloadRecords, which posts the repository's
 * current list to recordList for observers. Download and upload check call type and network first,
 * and download reports its outcome through downloadResult instead of the listener.
 */
package tws.iflytek.ui.recyclebin;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garritia.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import app.util.HandlerProxy;

/**
 * 回收站 ViewModel（MVVM）
 * 对接 RecycleBinRepository 协调本地、云端操作
 */
public class RecycleBinViewModel extends BaseViewModel {

    /**
     * 回收站记录列表
     */
    public final MutableLiveData<List<RecordCardEntity>> recordList = new MutableLiveData<>();
    /**
     * 下载操作结果
     */
    public final MutableLiveData<Boolean> downloadResult = new MutableLiveData<>();
    
    /**
     * Passed to repository.load by loadRecords and defaults to empty; reloadRecords does not use
     * it.
     */
    public String keyword = "";
    public String filter = "";

    /**
     * 数据仓库
     */
    public RecycleBinRepository repository;

    public RecycleBinViewModel() {
        // Each ViewModel creates its own repository here; the field is public and non-final, so it
        // can be replaced after construction.
        repository = new RecycleBinRepository();
    }

    /**
     * 操作结果枚举
     */
    public enum RecycleBinOptResult {
        SUCCESS,
        ERR
    }

    /**
     * 操作监听器
     */
    public interface OptionListener {
        /**
         * Every SUCCESS sent from this class or its callbacks carries an empty msg. On ERR, msg is
         * either a localized resource string or the repository's error message.
         */
        void onResult(RecycleBinOptResult result, String msg);
    }

    /**
     * 加载回收站数据
     */
    public void loadRecords() {
        // The result arrives through the callback and is published with postValue, so the callback
        // may run on any thread and observers still receive it on the main thread.
        repository.load(keyword, new RecycleBinRepository.ListCallback() {
            @Override
            public void onLoaded(List<RecordCardEntity> entities) {
                recordList.postValue(entities);
            }
        });
    }

    /**
     * 刷新回收站数据
     */
    public void reloadRecords() {
        // No keyword is passed here. The repository hands its current list to the lambda, which
        // posts it to recordList.
        repository.notifyListener(list -> recordList.postValue(list));
    }

    /**
     * 获取回收站记录数量
     */
    public int getRecordCount() {
        // Read synchronously from the repository, unlike the record list, which arrives through
        // LiveData.
        return repository.getLocalCount();
    }

    /**
     * 恢复记录（异步）
     */
    public void restoreRecordsAsync(final List<RecordCardEntity> entities, final OptionListener listener) {
        // The restore runs on the work handler, so listener results from this path arrive on that
        // thread or on whichever thread the repository calls back on, not necessarily the main
        // thread.
        HandlerProxy.getInstance().getWorkHandler().post(() -> {
            restoreRecords(entities, listener);
        });
    }

    private void restoreRecords(final List<RecordCardEntity> entities, final OptionListener listener) {
        // Null or empty input returns without calling the listener, so a caller waiting for a
        // result gets none.
        if (entities == null || entities.isEmpty()) {
            return;
        }

        // 按是否已上云分组
        List<RecordCardEntity> localRecords = new ArrayList<>();
        List<RecordCardEntity> cloudRecords = new ArrayList<>();
        for (RecordCardEntity entity : entities) {
            // TextUtils.isEmpty counts both null and empty ids as local. For example, three
            // records where two have no cloud id and one has one are split into two local and one
            // cloud.
            if (TextUtils.isEmpty(entity.getCloudRecordId())) {
                localRecords.add(entity);
            } else {
                cloudRecords.add(entity);
            }
        }

        // 混合类型需要网络，无网络直接返回
        if (!localRecords.isEmpty() && !cloudRecords.isEmpty()) {
            // When both groups are present, the network is checked before anything is touched. A
            // mixed selection without network therefore restores nothing, not even the local part.
            NetworkManager networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
            if (!networkManager.hasInternetAndValidated()) {
                if (listener != null) {
                    listener.onResult(RecycleBinOptResult.ERR,
                            AndroidUtil.getString(R.string.t_oper_fail_please_connect_network));
                }
                return;
            }
        }

        // Records whether local records were already restored, so a later cloud-side network
        // failure can still report that partial success.
        boolean restoredLocal = false;

        // 恢复本地记录
        if (!localRecords.isEmpty()) {
            // No callback is used here; the local restore is requested before the reload or cloud
            // call that follows.
            repository.restoreLocalRecords(localRecords);
            restoredLocal = true;
        }

        // 无已上云记录，直接返回成功
        if (cloudRecords.isEmpty()) {
            // A selection with only local records is reloaded and reported as SUCCESS without any
            // network check.
            AppLogger.logDebug("RecycleBinViewModel", "无已经上云的记录可恢复");
            reloadRecords();
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.SUCCESS, "");
            }
            return;
        }

        // 检查网络
        NetworkManager networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
        // For a mixed selection the network was already validated above, so this check mainly
        // covers cloud-only selections, where restoredLocal is false.
        if (!networkManager.hasInternetAndValidated()) {
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.ERR,
                        AndroidUtil.getString(R.string.t_recycle_bin_data_restore_fail));
                // With a listener, ERR is sent first and SUCCESS follows when local records were
                // restored, so one call can yield two results. Without a listener, the reload is
                // skipped as well.
                if (restoredLocal) {
                    reloadRecords();
                    listener.onResult(RecycleBinOptResult.SUCCESS, "");
                }
            }
            return;
        }

        // 恢复云端记录
        repository.restoreLocalRecordsFromCloud(cloudRecords, new RestoreCallback(this, listener));
    }

    /**
     * 删除记录（异步）
     */
    public void deleteRecordsAsync(final List<RecordCardEntity> entities, final OptionListener listener) {
        // Uses the same threading as restoreRecordsAsync, so results may arrive off the main
        // thread.
        HandlerProxy.getInstance().getWorkHandler().post(() -> {
            deleteRecords(entities, listener);
        });
    }

    /**
     * Follows the same grouping and mixed-selection network rule as restoreRecords. It adds a
     * cloud-sync setting that decides whether cloud records are removed remotely or only locally.
     */
    private void deleteRecords(final List<RecordCardEntity> entities, final OptionListener listener) {
        if (entities == null || entities.isEmpty()) {
            return;
        }

        // 按是否已上云分组
        List<RecordCardEntity> localRecords = new ArrayList<>();
        List<RecordCardEntity> cloudRecords = new ArrayList<>();
        for (RecordCardEntity entity : entities) {
            if (TextUtils.isEmpty(entity.getCloudRecordId())) {
                localRecords.add(entity);
            } else {
                cloudRecords.add(entity);
            }
        }

        // 混合类型需要网络，无网络直接返回
        if (!localRecords.isEmpty() && !cloudRecords.isEmpty()) {
            NetworkManager networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
            if (!networkManager.hasInternetAndValidated()) {
                if (listener != null) {
                    listener.onResult(RecycleBinOptResult.ERR,
                            AndroidUtil.getString(R.string.t_oper_fail_please_connect_network));
                }
                return;
            }
        }

        // Lets a later network failure still report the local deletions that already happened.
        boolean deletedLocal = false;

        // 删除本地记录
        if (!localRecords.isEmpty()) {
            repository.deleteLocalRecords(localRecords);
            deletedLocal = true;
        }

        // 无已上云记录，直接返回成功
        if (cloudRecords.isEmpty()) {
            AppLogger.logDebug("RecycleBinViewModel", "无已经上云的记录可删除");
            reloadRecords();
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.SUCCESS, "");
            }
            return;
        }

        // 检查网络
        NetworkManager networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
        // For a mixed selection this repeats the earlier check, so failing here means the network
        // dropped after local records were deleted. In that case ERR is followed by SUCCESS.
        if (!networkManager.hasInternetAndValidated()) {
            AppLogger.logDebug("RecycleBinViewModel", "无网络，删除失败");
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.ERR,
                        AndroidUtil.getString(R.string.t_recycle_bin_data_delete_fail));
                if (deletedLocal) {
                    reloadRecords();
                    listener.onResult(RecycleBinOptResult.SUCCESS, "");
                }
            }
            return;
        }

        // 未开启云同步，仅删除本地
        boolean isOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
        // When the setting is false, cloud records go through deleteLocalRecords like local ones,
        // and no cloud call is made.
        if (!isOn) {
            AppLogger.logDebug("RecycleBinViewModel", "没开启云同步，仅做本地记录删除");
            repository.deleteLocalRecords(cloudRecords);
            reloadRecords();
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.SUCCESS, "");
            }
            return;
        }

        // 删除云端记录
        repository.deleteFromCloud(cloudRecords, new DeleteCallback(this, listener));
    }

    /**
     * 下载记录
     */
    public void downloadRecord(final RecordCardEntity entity, final OptionListener listener) {
        // entity must not be null, because it is dereferenced before any check.
        AppLogger.logVerbose("RecycleBinViewModel", "downloadEntity: isDelete " + entity.isDeleted());
        // Call type 3, which the log marks as a sample, returns without notifying the listener.
        if (entity.getCallType() == 3) {
            AppLogger.logVerbose("RecycleBinViewModel", "示例无法下载");
            return;
        }

        // 检查网络
        NetworkManager networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
        if (!networkManager.hasInternetAndValidated()) {
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.ERR,
                        AndroidUtil.getString(R.string.trans_no_network));
            }
            return;
        }

        // needSync becomes true only when lastUpdateTime is nonzero. If lastEditTime is also
        // nonzero, only download states 0 and 3 sync, and 3 is logged as a retry. If lastEditTime
        // is 0, it always syncs. For example, times 5 and 7 with state 1 give no sync, while times
        // 5 and 0 sync in any state.
        boolean needSync = false;

        // 判断是否需要同步详情
        if (entity.getLastUpdateTime() != 0) {
            if (entity.getLastEditTime() != 0) {
                int downLoadState = entity.getDownLoadState();
                if (downLoadState == 0
                        || downLoadState == 3) {
                    needSync = true;
                    if (downLoadState == 3) {
                        AppLogger.logDebug("RecycleBinViewModel", "下载失败，重试");
                    }
                }
            } else {
                AppLogger.logDebug("RecycleBinViewModel", "未下载且需要同步详情");
                needSync = true;
            }
        }

        // When no sync is needed nothing is posted, so neither the listener nor downloadResult
        // hears back.
        if (needSync) {
            // List updates go to recordList, and the outcome goes to downloadResult as true or
            // false. The listener is used only for the no-network error above.
            repository.downloadRecord(entity,
                    new RecycleBinRepository.ListCallback() {
                        @Override
                        public void onLoaded(List<RecordCardEntity> list) {
                            recordList.postValue(list);
                        }
                    },
                    new RecycleBinRepository.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            downloadResult.postValue(true);
                        }

                        @Override
                        public void onFailure(String message) {
                            downloadResult.postValue(false);
                        }
                    });
        }
    }

    /**
     * 上传记录到云端
     */
    public void uploadRecord(RecordCardEntity entity, final OptionListener listener) {
        // Unlike downloadRecord, a sample here reports ERR to the listener.
        if (entity.getCallType() == 3) {
            AppLogger.logVerbose("RecycleBinViewModel", "示例无法上传");
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.ERR,
                        AndroidUtil.getString(R.string.sample_cant_upload));
            }
            return;
        }
        // Records whose isCanUpload is false return silently, without notifying the listener.
        if (!entity.isCanUpload()) {
            AppLogger.logVerbose("RecycleBinViewModel", "无法上传");
            return;
        }

        // 检查网络
        NetworkManager networkManager = NetworkManager.getInstance(BaseApp.getAppContext());
        if (!networkManager.hasInternetAndValidated()) {
            if (listener != null) {
                listener.onResult(RecycleBinOptResult.ERR,
                        AndroidUtil.getString(R.string.trans_no_network));
            }
            return;
        }

        // Only the list update is observed; this path never sends the listener a success result.
        repository.uploadRecord(entity, list -> recordList.postValue(list));
    }

    /**
     * 获取下载结果的 LiveData
     */
    public LiveData<Boolean> getDownloadResult() {
        // Returned as read-only LiveData, although the backing field is itself public and mutable.
        return downloadResult;
    }

    /**
     * 获取记录列表的 LiveData
     */
    public LiveData<List<RecordCardEntity>> getRecordList() {
        return recordList;
    }

    /**
     * 彻底删除记录
     */
    public void permanentDelete(final List<RecordCardEntity> entities, final OptionListener listener) {
        // Passes the whole list to repository.addToRecycleBin, the same call recycleEntity uses.
        // On success the list is reloaded before the listener hears SUCCESS.
        if (entities == null || entities.isEmpty()) {
            return;
        }

        repository.addToRecycleBin(entities, new RecycleBinRepository.OperationCallback() {
            @Override
            public void onSuccess() {
                reloadRecords();
                if (listener != null) {
                    listener.onResult(RecycleBinOptResult.SUCCESS, "");
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.onResult(RecycleBinOptResult.ERR, errorMessage);
                }
            }
        });
    }

    /**
     * 放入回收站
     */
    public void recycleEntity(RecordCardEntity entity, final OptionListener listener) {
        // A null entity returns silently. Otherwise the single record is wrapped in a list for
        // addToRecycleBin, and on success only the listener is told, with no reload, unlike
        // permanentDelete.
        if (entity == null) {
            return;
        }
        List<RecordCardEntity> list = new ArrayList<>();
        list.add(entity);
        repository.addToRecycleBin(list, new RecycleBinRepository.OperationCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onResult(RecycleBinOptResult.SUCCESS, "");
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.onResult(RecycleBinOptResult.ERR, errorMessage);
                }
            }
        });
    }

    /**
     * 彻底删除单条记录
     */
    public void permanentDeleteEntity(RecordCardEntity entity, final OptionListener listener) {
        // A null entity returns silently; otherwise this delegates to permanentDelete with a
        // one-item list.
        if (entity == null) {
            return;
        }
        List<RecordCardEntity> list = new ArrayList<>();
        list.add(entity);
        permanentDelete(list, listener);
    }
}
