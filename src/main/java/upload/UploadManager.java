/*
 * Queues connection-state events and recording ids, keeps them in an UploadCache that is passed to
 * cacheStore.save after each change, and uploads each queue one entry at a time on a dedicated
 * HandlerThread. The public add methods post delayed messages. The callback appends to the cache
 * and calls uploadNextConnect or uploadNextRecord, which take the list head into pendingConnect or
 * pendingRecordId and post an upload message. A successful upload removes the entry and clears the
 * pending field so the next head is taken, and failures retry every 3 seconds while the network is
 * validated. Per-record duration entries and engine types are collected separately and sent with
 * each record upload.
 */
package upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConnectStateRequest;
import tws.retrofit.bean.requestbody.TransferDurationListEntity;
import tws.retrofit.bean.responsebody.NormalResponse;

public class UploadManager {

    /**
     * Set lazily by getInstance. The constructor is public, so other instances, each with its own
     * thread and handler, can still be created.
     */
    public static UploadManager instance;
    public final UploadCacheStore cacheStore;
    public final RecordCardDbHelper recordDao;

    /**
     * Builds the request now, with result 1 for connected and 0 otherwise, but appends it to the
     * cache on the handler thread two seconds later through MSG_ADD_CONNECT_EVENT.
     */
    public void addConnectEvent(boolean isConnected, String type, String deviceModel) {
        AppLogger.logError("IflybudsDataUploadManager", "添加连接事件：" + isConnected + "  failedType：" + type + "  model：" + deviceModel);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_ADD_CONNECT_EVENT, ConnectStateRequest.builder()
                .result(isConnected ? 1 : 0)
                .fail_type(type)
                .headset_model(deviceModel)
                .build()), 2 * 1000);
    }

    /**
     * The id reaches the cache after a one-second delay via MSG_ADD_RSID, where empty ids are
     * dropped and duplicates ignored.
     */
    public void addRecordEvent(String rsId) {
        AppLogger.logError("IflybudsDataUploadManager", "添加录音记录：" + rsId);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_ADD_RSID, rsId), 1 * 1000);
    }

    /**
     * Synchronized so that concurrent first calls cannot each construct a manager, which would
     * start a second HandlerThread and load the cache twice.
     */
    public synchronized static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public final HandlerThread thread;
    /**
     * Every message, including the delayed add events and the 3-second retries, is handled by
     * messageCallback on the looper of thread, so the work done there runs one message at a time.
     */
    public final Handler handler;
    public final Gson gson;
    public final UploadCache uploadCache;
    private static final int MSG_UPLOAD_CONNECT = 1;
    private static final int MSG_UPLOAD_RECORD = 2;
    private static final int MSG_ADD_CONNECT_EVENT = 3;
    private static final int MSG_ADD_RSID = 4;

    public UploadManager() {
        thread = new HandlerThread("IflybudsDataUploadManager");
        // The thread must be started before getLooper is called below, because getLooper yields
        // null for a thread that is not alive.
        thread.start();
        handler = new Handler(thread.getLooper(), messageCallback);
        cacheStore = new UploadCacheStore();
        // The cache comes from the store, so entries queued by an earlier run are picked up by the
        // two uploadNext calls at the end.
        uploadCache = cacheStore.loadUploadCache();
        recordDao = new RecordCardDbHelper(BaseApp.getAppContext());
        AppLogger.logVerbose("IflybudsDataUploadManager", "上传任务初始化，添加缓存信息，检查是否需要上传");
        // gson must be assigned before loadDurationLog runs, because that method parses with it.
        gson = new Gson();
        durationLog = loadDurationLog();
        // Starts draining both queues. Each call does nothing while logged out, so leftover
        // entries stay queued until a later call.
        uploadNextConnect();
        uploadNextRecord();
    }

    /**
     * Every branch returns false, so the Handler then falls through to its own handleMessage,
     * which does nothing for a plain Handler.
     */
    public final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_CONNECT:
                    // 如果为空， 重新获取下一个任务，并执行相关操作
                    if (pendingConnect == null) {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "当前连接信息为空， 重新查询");
                        uploadNextConnect();
                        break;
                    }
                    // While logged out the message is dropped with no retry, and pendingConnect
                    // is cleared so a later uploadNextConnect picks the entry up again.
                    if (!UserAccountManager.getInstance().isLoggedIn()) {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "未登录，暂不处理");
                        pendingConnect = null;
                        return false;
                    }
                    AppLogger.logVerbose("IflybudsDataUploadManager", "开始上传连接信息：" + pendingConnect.toString());
                    // The request sent is the pendingConnect field, not msg.obj. The callbacks
                    // read that field again when the response arrives.
                    RequestUtils.reportConnectState(BaseApp.getAppContext(), pendingConnect, new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                        @Override
                        public void onSuccess(NormalResponse response) {
                            super.onSuccess(response);
                            AppLogger.logVerbose("IflybudsDataUploadManager", "连接信息上传成功");
                            // A cleared pendingConnect or an empty list leaves nothing to remove,
                            // so the chain stops here.
                            if (pendingConnect == null || uploadCache.getConnectRequests() == null || uploadCache.getConnectRequests().size() <= 0) {
                                return;
                            }
                            // remove(Object) matches by ConnectStateRequest equality. Only when it
                            // finds the entry is pendingConnect cleared and the next head fetched;
                            // otherwise pendingConnect stays set.
                            if (uploadCache.getConnectRequests().remove(pendingConnect)) {
                                AppLogger.logVerbose("IflybudsDataUploadManager", "本地连接信息缓存删除成功，重新缓存数据");
                                cacheStore.save(uploadCache);
                                pendingConnect = null;
                                // 立即进行下一次上传检查
                                uploadNextConnect();
                            } else {
                                AppLogger.logVerbose("IflybudsDataUploadManager", "删除本地缓存连接信息，失败！");
                            }

                        }

                        @Override
                        public void onError(Throwable e, String errorCode, String errorMessage) {
                            super.onError(e, errorCode, errorMessage);
                            AppLogger.logErrorThrowable("IflybudsDataUploadManager", "上传连接信息失败  erroecode:" + errorCode + "  errorMsg:" + errorMessage, e);
                            // 网络状态判断，网络正常状况下3秒重试一次
                            if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                                AppLogger.logVerbose("IflybudsDataUploadManager", "网络正常，3s后重试");
                                handler.sendEmptyMessageDelayed(MSG_UPLOAD_CONNECT, 3 * 1000);
                            } else {
                                AppLogger.logVerbose("IflybudsDataUploadManager", "网络未连接，等待网络连接后再处理");
                            }
                        }
                    });
                    break;
                case MSG_UPLOAD_RECORD:
                    // durationLog is null only when the stored JSON holds no map. In that case
                    // no record upload is ever sent.
                    if (durationLog == null) {
                        return false;
                    }
                    // 如果为空， 重新获取下一个任务，并执行相关操作
                    if (TextUtils.isEmpty(pendingRecordId)) {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "当前录音id为空， 重新查询");
                        uploadNextRecord();
                        break;
                    }
                    // 获取当前录音信息
                    RecordCardEntity record = recordDao.queryCardWithDetails(pendingRecordId);
                    // A card that cannot be found can never be uploaded, so its id is dropped from
                    // the cache and the next id is tried at once.
                    if (record == null) {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "未获取到 录音信息， 重新查询:" + pendingRecordId);
                        uploadCache.getRecordIds().remove(pendingRecordId);
                        cacheStore.save(uploadCache);

                        pendingRecordId = null;
                        uploadNextRecord();
                        break;
                    }
                    // A record with no putEngineType call is sent with engine type 0.
                    int engineType = engineTypes.getOrDefault(record.getRecordId(), 0);
                    AppLogger.logVerbose("IflybudsDataUploadManager", "开始上报录音信息：" + pendingRecordId + " engineType: " + engineType);
                    // durationLog.get yields null for a record with no logged durations, and that
                    // value is passed on unchanged.
                    RequestUtils.uploadRecordLog(BaseApp.getAppContext(), record, durationLog.get(record.getRecordId()), engineType, new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                        @Override
                        public void onError(Throwable e, String errorCode, String errorMessage) {
                            super.onError(e, errorCode, errorMessage);
                            AppLogger.logErrorThrowable("IflybudsDataUploadManager", "上传录音信息失败  erroecode:" + errorCode + "  errorMsg:" + errorMessage, e);
                            // 网络状态判断，网络正常状况下3秒重试一次
                            if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                                AppLogger.logVerbose("IflybudsDataUploadManager", "网络正常，3s后重试");
                                handler.sendEmptyMessageDelayed(MSG_UPLOAD_RECORD, 3 * 1000);
                            } else {
                                AppLogger.logVerbose("IflybudsDataUploadManager", "网络未连接，等待网络连接后再处理");
                            }
                        }

                        @Override
                        public void onSuccess(NormalResponse response) {
                            super.onSuccess(response);
                            AppLogger.logVerbose("IflybudsDataUploadManager", "录音信息上传成功");
                            if (TextUtils.isEmpty(pendingRecordId) || uploadCache.getRecordIds() == null || uploadCache.getRecordIds().size() <= 0
                            ) {
                                return;
                            }
                            // The card is flagged in the database before the queue entry is
                            // removed, so the flag is set even when the removal below fails.
                            record.setHasUploadDuration(true);
                            recordDao.updateUploadDuration(record);
                            // 本地缓存删除，重新缓存
                            if (uploadCache.getRecordIds().remove(pendingRecordId)) {
                                cacheStore.save(uploadCache);
                            } else {
                                AppLogger.logVerbose("IflybudsDataUploadManager", "删除本地缓存连接信息，失败！");
                            }
                            // Unlike the connect path, pendingRecordId is cleared whether or not
                            // the removal succeeded, so the record chain moves on.
                            pendingRecordId = null;
                            // 立即进行下一次上传检查
                            uploadNextRecord();
                        }
                    });
                    break;
                case MSG_ADD_CONNECT_EVENT:
                    ConnectStateRequest connectRequest = (ConnectStateRequest) msg.obj;
                    if (connectRequest == null) {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "添加连接信息未null");
                        return false;
                    }
                    // The cache is saved here, so the new entry reaches storage at once.
                    if (uploadCache.addConnectRequest(connectRequest)) {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "连接信息添加成功");
                        cacheStore.save(uploadCache);
                        uploadNextConnect();
                    } else {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "任务添加失败：" + connectRequest.toString());
                    }
                    break;
                case MSG_ADD_RSID:
                    String rsId = (String) msg.obj;
                    // 添加的数据需判重
                    if (TextUtils.isEmpty(rsId)) {
                        AppLogger.logVerbose("IflybudsDataUploadManager", "添加录音信息id为null");
                        return false;
                    }
                    // A false result means the id is already queued, in which case nothing is
                    // saved and no upload is started.
                    if (uploadCache.addRecordId(rsId)) {
                        cacheStore.save(uploadCache);
                        uploadNextRecord();
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * The connect request now being uploaded. While it is non-null, uploadNextConnect returns
     * early, so no second head is fetched.
     */
    public ConnectStateRequest pendingConnect;

    // 获取下一个连接信息
    public final void uploadNextConnect() {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            AppLogger.logVerbose("IflybudsDataUploadManager", "未登录，暂不处理");
            return;
        }
        if (pendingConnect != null) {
            AppLogger.logVerbose("IflybudsDataUploadManager", "当前有连接信息上传任务处理中，等待自动处理:" + uploadCache.getConnectRequests().size());
            return;
        }
        // The head is read, not removed, so it stays queued until a successful upload removes it,
        // and entries go out in insertion order.
        if (uploadCache.getConnectRequests() != null && uploadCache.getConnectRequests().size() > 0) {
            pendingConnect = uploadCache.getConnectRequests().get(0);
            // null任务， 移除
            if (pendingConnect == null) {
                AppLogger.logVerbose("IflybudsDataUploadManager", "任务为null，删除当前，继续查询");
                uploadCache.getConnectRequests().remove(0);
                uploadNextConnect();
                return;
            }
            AppLogger.logVerbose("IflybudsDataUploadManager", "有连接信息待上传" + "   数量：" + uploadCache.getConnectRequests() + "  当前上传信息：" + pendingConnect.toString());
            handler.sendMessage(handler.obtainMessage(MSG_UPLOAD_CONNECT, pendingConnect));
        } else {
            AppLogger.logVerbose("IflybudsDataUploadManager", "当前无待上传连接信息");
        }
    }

    /**
     * Duration entries keyed by record id. The map is loaded once in the constructor and written
     * back through saveDurationLog after each change.
     */
    public final Map<String, List<TransferDurationListEntity>> durationLog;

    /**
     * In memory only: nothing here saves this map, so a new manager starts with it empty and its
     * uploads default to type 0.
     */
    public Map<String, Integer> engineTypes = new HashMap<>();

    /**
     * Id of the record now being uploaded. A null or empty value means no record upload is
     * pending.
     */
    public String pendingRecordId;

    // 获取下一个录音信息
    public final void uploadNextRecord() {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            AppLogger.logVerbose("IflybudsDataUploadManager", "未登录，暂不处理");
            return;
        }
        if (!TextUtils.isEmpty(pendingRecordId)) {
            AppLogger.logVerbose("IflybudsDataUploadManager", "当前已有录音数数据上传任务，等到自动处理:" + uploadCache.getRecordIds().size());
            return;
        }
        if (uploadCache.getRecordIds() != null && uploadCache.getRecordIds().size() > 0) {
            // Follows the same head-first rule as the connect queue, but here an empty id is
            // removed and the cache saved before recursing.
            pendingRecordId = uploadCache.getRecordIds().get(0);
            // null任务， 移除
            if (TextUtils.isEmpty(pendingRecordId)) {
                AppLogger.logVerbose("IflybudsDataUploadManager", "任务为null，删除当前，继续查询");
                uploadCache.getRecordIds().remove(0);
                cacheStore.save(uploadCache);

                uploadNextRecord();
                return;
            }
            AppLogger.logVerbose("IflybudsDataUploadManager", "有录音信息上传任务" + "   数量：" + uploadCache.getRecordIds() + "  当前上传信息：" + pendingRecordId);
            handler.sendMessage(handler.obtainMessage(MSG_UPLOAD_RECORD, pendingRecordId));
        } else {
            AppLogger.logVerbose("IflybudsDataUploadManager", "当前无待上传的录音数据");
            // Once the record queue is empty, every duration entry is discarded and the emptied
            // map saved, including entries for ids that were never queued.
            if (durationLog != null) {
                durationLog.clear();
                saveDurationLog();
            }
        }
    }

    /**
     * Returns an empty map when nothing is stored or the stored JSON is malformed.
     */
    public Map<String, List<TransferDurationListEntity>> loadDurationLog() {
        Map<String, List<TransferDurationListEntity>> map;
        // This is the same settings key that saveDurationLog writes.
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_RECORD_TIME_LOG_NEW");
        try {
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<Map<String, List<TransferDurationListEntity>>>() {

                }.getType();
                // The TypeToken carries the generic types, so Gson fills the lists with
                // TransferDurationListEntity objects rather than raw maps.
                map = gson.fromJson(json, type);
            } else {
                map = new HashMap<>();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            map = new HashMap<>();
        }

        return map;
    }

    /**
     * 持久化录音日志
     */
    public void saveDurationLog() {
        // The whole map is serialized again on each call, so the cost grows with the number of
        // logged entries.
        String json = gson.toJson(durationLog);
        AppLogger.logVerbose("IflybudsDataUploadManager", "持久化日志:" + json);
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_RECORD_TIME_LOG_NEW", json);
    }

    /**
     * 添加日志， id为RecordCardEntity#recordId
     */
    public void addDurationLog(String id, long begin, long end, long duration, String engine, String sessionId) {
        // The stored duration is end minus begin, while the zero check below uses the duration
        // argument. With begin 1000 and end 4000, 3000 is stored whatever nonzero duration is
        // passed.
        TransferDurationListEntity entity = TransferDurationListEntity.builder()
                .language(engine)
                .begin_time(begin)
                .end_time(end)
                .duration(end - begin)
                .order_id(sessionId)
                .build();

        // 时长0 不做缓存
        if (duration == 0) {
            AppLogger.logVerbose("IflybudsDataUploadManager", "时长为0 无效日志");
            return;
        }
        AppLogger.logVerbose("IflybudsDataUploadManager", "增加日志：" + entity.toString());
        // An id seen for the first time gets a new list in the map, and later calls for the same
        // id append to it.
        if (durationLog != null) {
            List<TransferDurationListEntity> list = durationLog.get(id);
            if (durationLog.get(id) == null) {
                list = new ArrayList<>();
                durationLog.put(id, list);
            }
            list.add(entity);
        }
        saveDurationLog();
    }

    /**
     * Unlike addDurationLog, this stores the duration argument itself plus a resource type. With
     * begin 1000, end 4000 and duration 2500, the stored value is 2500.
     */
    public void addDurationLogWithType(String id, long begin, long end, long duration, String engine, String sessionId, int resourceType) {
        TransferDurationListEntity entity = TransferDurationListEntity.builder()
                .language(engine)
                .begin_time(begin)
                .end_time(end)
                .duration(duration)
                .order_id(sessionId)
                .resource_type(resourceType)
                .build();

        // 时长0 不做缓存
        if (duration == 0) {
            AppLogger.logVerbose("IflybudsDataUploadManager", "时长为0 无效日志");
            return;
        }
        AppLogger.logVerbose("IflybudsDataUploadManager", "增加日志：" + entity.toString());
        if (durationLog != null) {
            List<TransferDurationListEntity> list = durationLog.get(id);
            if (durationLog.get(id) == null) {
                list = new ArrayList<>();
                durationLog.put(id, list);
            }
            list.add(entity);
        }
        saveDurationLog();
    }

    /**
     * MSG_UPLOAD_RECORD reads this by the card's record id, so the type is only sent if this call
     * comes before that record's upload.
     */
    public void putEngineType(String recordId, int type) {
        engineTypes.put(recordId, type);
    }
}
