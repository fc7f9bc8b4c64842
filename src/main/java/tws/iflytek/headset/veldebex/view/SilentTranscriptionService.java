/*
 * Runs background ("silent") re-transcription of saved recordings on one worker HandlerThread. A
 * bound client calls addJalleLin with a record id. The MSG_CREATE_TASK message then loads the
 * record, admits the task only when its source is 4 and the network is up, and hands it to
 * prepareData, which builds a speaker sentence and, for non-black headsets, a mic sentence, and
 * converts their wav files to opus. Passes of MSG_WRITE_AUDIO_MIC start one sentence at a time on
 * asrEngine; asrListener moves each sentence from the upload maps to the check-result maps once an
 * order id arrives, and feeds lattice results to parseLatticeResult. When a task has nothing left
 * in either map, MSG_LAYOUT_OPTIMIZE stores the final sentences, queues the record for compression
 * and sends MSG_DELETE_TASK_AND_DATA, while taskMap, uploadMap and checkResultMap are changed
 * mostly through messages or Runnables posted to the worker handler.
 */
package tws.iflytek.headset.veldebex.view;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;

import e.h.AudioFormatter;
import event.EventMessage;

import h.a.Flowable;
import h.a.c0.b.AndroidSchedulers;
import h.a.g0.Consumer;
import h.a.g0.Function;
import h.a.m0.Schedulers;
import h.a.o0.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import k.d.Subscription;

import n.a.d.AudioDetectionResult;
import app.recordcard.RecordCardManager;
import n.a.e.j0.AsrListener;
import n.a.e.j0.CallTypeUtil;
import log.AppLogger;
import log.StoragePaths;
import n.a.e.n0.NetworkListener;
import n.a.e.n0.NetworkMonitor;
import n.a.e.t0.a0.AudioCacheManager;
import n.a.e.t0.a0.ResultCache;
import n.a.e.t0.x.RecordCompressor;
import jallelin.JalleLinEntity;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.util.ResultCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.engien.tj.ImplTjAsrEngineForRetry;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.SentenceEntityTemp;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * Holds every task and sentence queue in memory only, so a task that is still running when the
 * service is destroyed is not resumed by anything in this class.
 */
public class SilentTranscriptionService extends Service {
    private static final String TAG = "SilentTranscriptionService";

    /**
     * Records waiting for compression; entries are added by Runnables posted from the
     * MSG_LAYOUT_OPTIMIZE paths and leave either once their last edit is more than 18000 ms old or
     * when MSG_DELETE_TASK names their record id.
     */
    public List<RecordCardEntity> compressList = new ArrayList<>();

    public Context context;

    //最新音频上传进度
    public int lastProgress;

    //服务
    public ServiceBinder binder = new ServiceBinder();

    //数据库操作管理器
    public RecordCardManager recordDao;
    //异步线程相关
    public HandlerThread handlerThread;
    /**
     * Looper of handlerThread; the network listener compares it with Looper.myLooper() to decide
     * whether it must re-post itself.
     */
    public Looper looper;
    /**
     * Every MSG_* code below is dispatched by this handler, and the listener callbacks post
     * Runnables to it so their map changes run in the same thread as the message cases.
     */
    public WorkHandler handler;

    //tj相关
    public Map<String, JalleLinEntity> taskMap;
    /**
     * Service-wide index of sentences still to upload, keyed by sentence id; each task's own
     * upload map holds the same entities under the same keys.
     */
    public Map<String, SentenceEntity> uploadMap;
    /**
     * Service-wide index of uploaded sentences keyed by order id (see onOrderId), whereas each
     * task's own check-result map keys them by sentence id; parseLatticeResult has to clear both.
     */
    public Map<String, SentenceEntity> checkResultMap;
    /**
     * Shared by every task; MSG_WRITE_AUDIO_MIC checks isListening() first so only one sentence is
     * handed to it at a time.
     */
    public ImplTjAsrEngineForRetry asrEngine;
    //布局存放临时文件
    public static final String tempDir = StoragePaths.getInstance().getRootDir() + "SilentTranscriptionTemp";
    /**
     * Message codes handled in WorkHandler.handleMessage; the numbers only need to be distinct
     * within this handler.
     */
    private static final int MSG_WRITE_AUDIO_MIC = 4;  //MIC写入
    private static final int MSG_DELETE_TASK = 7;
    private static final int MSG_LAYOUT_OPTIMIZE = 8;
    private static final int MSG_DELETE_TASK_AND_DATA = 10;
    private static final int MSG_CREATE_TASK = 6;
    private static final int MSG_CHECK_COMPRESS_RUNNABLE = 9;
    public SilentTranscriptionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.i("SilentTranscriptionService", "service onBind");
        // filterIntent only logs, so bind and start requests carry no data into the service; tasks
        // come in through ServiceBinder and addJalleLin.
        filterIntent(intent);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppLogger.i("SilentTranscriptionService", "service onCreate");

        // Record database access used by every step that reads or stores RecordCardEntity state
        // and sentences.
        recordDao = new RecordCardManager(BaseApp.getInstance());
        //初始化线程
        handlerThread = new HandlerThread("SilentTranscriptionService");
        // The worker runs at the highest thread priority, and all queue passes, parsing and
        // database writes made from messages run on it.
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        looper = handlerThread.getLooper();
        // Created from the worker looper, so sendMessage and post from any thread queue work onto
        // handlerThread.
        handler = new WorkHandler(looper);
        taskMap = new HashMap<>();
        uploadMap = new HashMap<>();
        checkResultMap = new HashMap<>();
        asrEngine = new ImplTjAsrEngineForRetry(context);
        // Registered once per service instance; the listener is never removed in the shown code,
        // so it outlives the service if NetworkMonitor keeps it.
        NetworkMonitor.getInstance(context).addListener(new NetworkListener() {
            @Override
            public void onDisconnected(int netType) {
                // Called off the worker thread, the callback re-posts itself with the same netType
                // and returns, so the map changes below run only on the worker looper.
                if (Looper.myLooper() != looper) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDisconnected(netType);
                        }
                    });
                    return;
                }
                AppLogger.d(TAG, "网络断开");
                // Every task is dropped on disconnect, not just the one in progress; each record
                // gets background state 5 and an event with code 9019.
                Iterator<Map.Entry<String, JalleLinEntity>> iterator = taskMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, JalleLinEntity> next = iterator.next();
                    String key = next.getKey();
                    //移除转写任务
                    iterator.remove();
                    AppLogger.d(TAG, " 移除任务：" + (next.getValue() != null ? next.getValue().getRecordId() : null));
                    //还原状态
                    if (!TextUtils.isEmpty(key)) {
                        JalleLinEntity jalleLinEntity = next.getValue();
                        if (jalleLinEntity != null) {
                            RecordCardEntity recordCardEntity = jalleLinEntity.getRecordCard();
                            // Assumes every task in taskMap has its record card set, which
                            // MSG_CREATE_TASK does before inserting it.
                            recordCardEntity.setBackgroundRecState(5);
                            recordDao.updateRecord(recordCardEntity);
                        }
                        EventBus eventBus = EventBus.d();
                        // The event is built here and an EventMessage with code 9019 carrying it
                        // is given to the EventBus instance, the same steps removeTaskAndData
                        // takes.
                        AudioDetectionResult.builder().recordId(key);
                        AudioDetectionResult taskResult = AudioDetectionResult.TaskCenterBuilder.build();
                        eventBus.b(new EventMessage(9019, taskResult));

                        // The maps' values are copied into lists first so entries can be removed
                        // from the maps inside the loops; matching on record id ignores case.
                        List<SentenceEntity> uploadList = new ArrayList<>(uploadMap.values());
                        List<SentenceEntity> checkResultList = new ArrayList<>(checkResultMap.values());
                        for (SentenceEntity sentenceEntity : uploadList) {
                            if (sentenceEntity.getRecordId().equalsIgnoreCase(key)) {
                                uploadMap.remove(sentenceEntity.getSentenceId());
                            }
                        }
                        for (SentenceEntity sentenceEntity : checkResultList) {
                            if (sentenceEntity.getRecordId().equalsIgnoreCase(key)) {
                                checkResultMap.remove(sentenceEntity.getSentenceId());
                            }
                        }

                    }
                }
            }

            // Nothing here re-adds the tasks dropped in onDisconnected; they come back only
            // through a new addJalleLin call.
            @Override
            public void onConnected(int netType) {
            }
        });
        // Creates the folder that prepareData writes the .pcm and .opus files into, before any
        // task can reach it.
        ensureTempDir();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.i("SilentTranscriptionService", "service onDestroy");
        // Destroys the engine first, so callbacks still queued for the worker may find it no
        // longer usable.
        if (asrEngine != null) {
            asrEngine.destroy();
        }
        // Pending upload-loop messages are dropped, then the worker thread quits once messages
        // already due are handled.
        handler.removeMessages(MSG_WRITE_AUDIO_MIC);
        handlerThread.quitSafely();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.i("SilentTranscriptionService", "service onStartCommand");
        filterIntent(intent);
        // START_STICKY asks the system to restart the service after it is killed; the task maps
        // start empty again after such a restart.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.i("SilentTranscriptionService", "service onUnbind");
        return super.onUnbind(intent);
    }


    /**
     * Only logs; the intent is not read, so extras sent with bind or start are ignored.
     */
    public final void filterIntent(Intent intent) {
        AppLogger.i("SilentTranscriptionService", "service filterIntent");
    }

    //异步线程
    public final class WorkHandler extends Handler {

        /**
         * Bound to handlerThread's looper in onCreate.
         */
        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // One upload pass over the tasks; any branch that starts, skips or defers a
                // sentence returns, so a pass starts at most one sentence, and the next pass comes
                // from onOrderId (200 ms), onError (500 ms) or the retries below.
                case MSG_WRITE_AUDIO_MIC:
                    Iterator<JalleLinEntity> iterator = taskMap.values().iterator();
                    AppLogger.d(TAG, " MSG_WRITE_AUDIO_MIC：" + taskMap.size());
                    while (iterator.hasNext()) {
                        JalleLinEntity jalleLinEntity = iterator.next();
                        // The first task with a non-empty upload map ends the pass, and within it
                        // only the first sentence in the map's iteration order is looked at, since
                        // every branch for it returns.
                        if (jalleLinEntity != null && !jalleLinEntity.getUploadMap().isEmpty()) {
                            for (SentenceEntity sentenceEntity : jalleLinEntity.getUploadMap().values()) {
                                // While a sentence is still uploading the pass returns without
                                // scheduling another one; onOrderId or onError sends the next
                                // MSG_WRITE_AUDIO_MIC.
                                if (sentenceEntity.isUploading) {
                                    AppLogger.d(TAG, " 当前句子上传中，等待");
                                    return;
                                }
                                if (sentenceEntity != null) {
                                    // Source 2 marks the speaker sentence built by
                                    // createSentenceEntities and goes to role separation; the mic
                                    // sentence (source 1) goes to plain transcription below.
                                    if (sentenceEntity.getSource() == 2) {
                                        if (!asrEngine.isListening()) {
                                            // && binds tighter than ||, so the sentence is usable
                                            // when it has non-empty in-memory data or, failing
                                            // that, a non-empty tempPath.
                                            if (sentenceEntity.getData() != null && sentenceEntity.getData().length > 0 || !TextUtils.isEmpty(sentenceEntity.tempPath)) {
                                                asrEngine.setSampleRate(jalleLinEntity.getRecordCard().getSampleRate());
                                                // Sample rate is set from the record first, and the
                                                // sentence is marked uploading only after the call
                                                // returns, so a sentence whose start throws is not
                                                // marked.
                                                asrEngine.startRoleSeparation(asrListener, sentenceEntity, 0);
                                                logDebug("开始 进行角色分离：");
                                                logDebug(sentenceEntity.toString());
                                                sentenceEntity.setUploading(true);
                                                RecordCardEntity record = jalleLinEntity.getRecordCard();
                                                record.setBackgroundRecState(2);
                                                recordDao.updateRecord(record);
                                            } else {
                                                // With neither data nor a path, the sentence is
                                                // deleted from the database and the task's upload
                                                // map, and a new pass is tried 500 ms later.
                                                recordDao.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                                SentenceEntity remove = jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                                AppLogger.d(TAG, "getUpLoadMap 3 移除 " + " 500ms 后重试" + (remove != null ? remove.toString() : null));
                                                handler.sendEmptyMessageDelayed(MSG_WRITE_AUDIO_MIC, 500);
                                                RecordCardEntity record = jalleLinEntity.getRecordCard();
                                                record.setBackgroundRecState(2);
                                                recordDao.updateRecord(record);
                                            }
                                            return;
                                        } else {
                                            AppLogger.d(TAG, "引擎工作中， 500ms 后重试");
                                            // The engine is still busy with an earlier sentence,
                                            // so the same pass is tried again in 500 ms.
                                            handler.sendEmptyMessageDelayed(MSG_WRITE_AUDIO_MIC, 500);
                                            return;
                                        }
                                    } else {
                                        if (!asrEngine.isListening()) {
                                            if (sentenceEntity.getData() != null && sentenceEntity.getData().length > 0 || !TextUtils.isEmpty(sentenceEntity.tempPath)) {
                                                //启动听写引擎
                                                asrEngine.setSampleRate(jalleLinEntity.getRecordCard().getSampleRate());
                                                AppLogger.d("SilentTranscriptionService", "听见 重新转写：");
                                                AppLogger.d(TAG, sentenceEntity.toString());
                                                // The call mode comes from the record's call type
                                                // through CallTypeUtil.getCallMode.
                                                asrEngine.startTranscription(asrListener, sentenceEntity, CallTypeUtil.getCallMode(jalleLinEntity.getRecordCard().getCallType()));
                                                AppLogger.d("SilentTranscriptionService", "开始 进行重新转写：" + sentenceEntity.toString());
                                                sentenceEntity.setUploading(true);
                                                RecordCardEntity record = jalleLinEntity.getRecordCard();
                                                record.setBackgroundRecState(2);
                                                recordDao.updateRecord(record);
                                            } else {
                                                recordDao.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                                SentenceEntity remove = jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                                AppLogger.d(TAG, "getUpLoadMap 4 移除 ：" + (remove != null ? remove.toString() : null));

                                                handler.sendEmptyMessageDelayed(MSG_WRITE_AUDIO_MIC, 500);
                                            }
                                            return;
                                        } else {
                                            logDebug("引擎未准备好， 500ms 后重试");
                                            handler.sendEmptyMessageDelayed(MSG_WRITE_AUDIO_MIC, 500);
                                            return;
                                        }
                                    }
                                }
                            }
                        } else if (jalleLinEntity != null && !jalleLinEntity.getCheckResultMap().isEmpty()) {
                            logDebug(" \n\n\n");
                            logDebug(" 上传完毕  开始查询订单结果");

                            int sleepTime = 0;
                            for (SentenceEntity sentenceEntity : jalleLinEntity.getCheckResultMap().values()) {
                                if ((sentenceEntity != null) && (!TextUtils.isEmpty(sentenceEntity.getOrderId()))) {
                                    asrEngine.sendDelayedMessage(sentenceEntity.getOrderId(), sleepTime * 500);
                                    // The counter grows only for sentences that carry an order id,
                                    // so sentences without one do not widen the gaps.
                                    sleepTime++;
                                }
                            }
                        } else {
                            // Hit by tasks with both maps empty, such as tasks whose prepareData
                            // has not yet filled them; the loop goes on to the next task.
                            logDebug(" 上传:  上传map为空， 结果查询map为空");
                        }
                    }
                    break;
                // msg.obj holds a JalleLinEntity built by addJalleLin. A missing record
                // or a duplicate task ends here.
                case MSG_CREATE_TASK: {
                    // Only the record id, source and empty maps come from the message; the record
                    // card is read fresh from the database here.
                    JalleLinEntity jalleLinEntity = (JalleLinEntity) msg.obj;
                    if (jalleLinEntity == null) {
                        return;
                    }
                    RecordCardEntity cardEntity = recordDao.getRecordById(jalleLinEntity.getRecordId());
                    if (cardEntity == null) {
                        return;
                    }
                    jalleLinEntity.setRecordCard(cardEntity);
                    // The duplicate test uses the record id of the loaded card, the same key used
                    // to insert into taskMap below.
                    if (taskMap.containsKey(cardEntity.getRecordId())) {
                        AppLogger.e(TAG, "该记录 任务已存在");
                        return;
                    }
                    // Source 4 is the only source admitted; any other source returns with the task
                    // never stored.
                    if (jalleLinEntity.getSource() == 4) {
                        AppLogger.e(TAG, " 添加 静默转写 任务");
                        taskMap.put(cardEntity.getRecordId(), jalleLinEntity);
                    } else {
                        AppLogger.d(TAG, "非静默任务，不做处理");
                        return;
                    }
                    // The task is already in taskMap here, so while offline it is removed again
                    // and later adds for that record are accepted.
                    if (!NetworkMonitor.getInstance(BaseApp.getInstance()).isConnected()) {
                        taskMap.remove(cardEntity.getRecordId());
                        ToastUtil.show(getResources().getString(R.string.trans_network_error));
                        return;
                    }
                    AppLogger.e(TAG, " 添加任务：" + jalleLinEntity.toString());
                    // Data preparation continues in prepareData, whose onNext queues either the
                    // first upload pass or the task's removal.
                    prepareData(jalleLinEntity);
                    break;
                }
                case MSG_DELETE_TASK:
                    // The message obj is the bare entity built by removeJalleLin; only its record
                    // id is used.
                    JalleLinEntity jalleLinEntity = (JalleLinEntity) msg.obj;
                    if (jalleLinEntity == null) {
                        return;
                    }
                    if (taskMap.containsKey(jalleLinEntity.getRecordId())) {
                        // Removal of a live task is queued as its own message, so it runs after
                        // messages already waiting in the queue.
                        handler.sendMessage(handler.obtainMessage(MSG_DELETE_TASK_AND_DATA, jalleLinEntity.getRecordId()));
                    }
                    //移除MP3转化队列
                    if (!compressList.isEmpty()) {
                        // Comparison ignores case; i is stepped back after each removal so the
                        // element that moved into slot i is not skipped.
                        for (int i = 0; i < compressList.size(); i++) {
                            if (compressList.get(i).getRecordId().equalsIgnoreCase(jalleLinEntity.getRecordId())) {
                                AppLogger.d(TAG, "移除MP3压缩任务：" + compressList.get(i).getRecordId());
                                compressList.remove(i);
                                i--;
                            }
                        }
                    }

                    break;
                // Records whose last edit is more than 18000 ms old are compressed and dropped
                // from the list; e.g. one edited 10 s before the first check is kept, rechecked at
                // 13, 16 and 19 s and compressed at 19 s.
                case MSG_CHECK_COMPRESS_RUNNABLE:
                    AppLogger.d("SilentTranscriptionService","检查MP3压缩逻辑");
                    if (!compressList.isEmpty()) {
                        for (int i = 0; i < compressList.size(); i++) {
                            if (System.currentTimeMillis() - compressList.get(i).getLastEditTime() > 18000) {
                                AppLogger.d("SilentTranscriptionService","开始压缩：" + compressList.get(i).getRecordId());
                                RecordCompressor.compress(compressList.get(i));
                                compressList.remove(i);
                                i--;
                            } else {
                                AppLogger.d("SilentTranscriptionService","主副耳接力时间限制未到：" + compressList.get(i).getRecordId() + "  lastEditTime:" + compressList.get(i).getLastEditTime());
                            }
                        }
                    }
                    // The check re-arms itself every 3000 ms while any record is still waiting and
                    // stops once the list is empty.
                    if (!compressList.isEmpty()) {
                        AppLogger.d(TAG,"  mp3压缩未处理完，3秒后再次检查");
                        handler.sendEmptyMessageDelayed(MSG_CHECK_COMPRESS_RUNNABLE, 3000);
                    }
                    break;
                case MSG_LAYOUT_OPTIMIZE: {
                    AppLogger.d("SilentTranscriptionService", "布局优化");
                    // obj is the record id sent by parseLatticeResult once both of the task's maps
                    // are empty.
                    String recordId = (String) msg.obj;
                    RecordCardEntity record = recordDao.getRecordById(recordId);
                    // Both the stored record and a live task are needed; if the task was removed
                    // meanwhile, e.g. by a network loss, nothing is optimized.
                    if ((record == null) || (taskMap.get(recordId) == null)) {
                        return;
                    }
                    if (taskMap.get(recordId).getSource() == 4) {
                        // For silent tasks the record's sentence list is replaced by the temporary
                        // sentences saved by parseLatticeResult; with none saved, the stored list
                        // stays.
                        List<SentenceEntityTemp> sentenceEntityTemps = recordDao.getTempSentences(recordId);
                        if (sentenceEntityTemps != null && sentenceEntityTemps.size() > 0) {
                            List<SentenceEntity> sentenceEntities = new ArrayList<>();
                            for (SentenceEntityTemp entityTemp : sentenceEntityTemps) {
                                sentenceEntities.add(entityTemp.getSentenceEntity());
                            }
                            record.setSentenceList(sentenceEntities);
                        }
                    }
                    record.setBackgroundRecState(3);
                    recordDao.updateRecord(record);
                    // The callback key is the record id plus "_silent"; it is registered before
                    // startOptimize may be called and removed in both onSuccess and onFailure.
                    ResultCache.getInstance().addCallback(record.getRecordId() + "_silent", new ResultCallback<List<SentenceEntity>>() {
                        @Override
                        public void onSuccess(List<SentenceEntity> list) {
                            AppLogger.d(TAG, "布局优化，结果返回");
                            JalleLinEntity task = taskMap.get(recordId);
                            // A null task also takes this branch, so the temporary sentences are
                            // replaced with the optimized list and state 8 is stored even if the
                            // task was removed meanwhile.
                            if (task == null || task.getSource() == 4) {
                                AppLogger.d(TAG, "静默转写，布局优化完成");
                                recordDao.deleteTempSentences(recordId);
                                if (list != null && list.size() > 0) {
                                    List<SentenceEntityTemp> temps = new ArrayList<>();
                                    for (SentenceEntity sentenceEntity : list) {
                                        temps.add(new SentenceEntityTemp(sentenceEntity));
                                    }
                                    recordDao.saveTempSentences(temps);
                                }
                                record.setBackgroundRecState(8);
                                recordDao.updateRecord(record);
                            }
                            long interval = 0;
                            // A record edited less than 15000 ms ago waits until 18000 ms after
                            // its last edit; e.g. 5000 ms since the edit gives a 13000 ms delay,
                            // while 15000 ms or more gives 0.
                            if (System.currentTimeMillis() - record.getLastEditTime() < 15000) {
                                interval = (3000) * 6 - (System.currentTimeMillis() - record.getLastEditTime());
                            }
                            if (interval < 0) {
                                interval = 0;
                            }
                            long finalInterval = interval;
                            // compressList is changed only inside a Runnable on the worker thread,
                            // because this callback may arrive on another thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    compressList.add(record);
                                    AppLogger.d(TAG, finalInterval + "ms后检查 MP3压缩");
                                    handler.sendEmptyMessageDelayed(MSG_CHECK_COMPRESS_RUNNABLE, finalInterval);
                                }
                            });
                            //转写结果回调  可删除处理任务
                            handler.sendMessage(handler.obtainMessage(MSG_DELETE_TASK_AND_DATA, record.getRecordId()));
                            ResultCache.getInstance().removeCallback(record.getRecordId() + "_silent");
                            AudioCacheManager.getInstance().releaseCache(record.getRecordId());
                            AudioCacheManager.getInstance().deleteCache(record.getRecordId());
                        }

                        @Override
                        public void onFailure(Throwable throwable, String errorCode, String errorDes) {
                            AppLogger.d(TAG, "布局优化失败：" + errorCode + "  " + errorDes);
                            // On failure the task is still removed and the record gets state 6,
                            // but it is not queued for compression and its audio cache is kept.
                            handler.sendMessage(handler.obtainMessage(MSG_DELETE_TASK_AND_DATA, record.getRecordId()));
                            ResultCache.getInstance().removeCallback(record.getRecordId() + "_silent");
                            record.setBackgroundRecState(6);
                            recordDao.updateRecord(record);
                        }
                    });
                    // Optimization is requested only when there are sentences, the record is not
                    // yet optimized for its language, and the language is "cn" or "cn_x_en"; the
                    // break leaves the rest to the callback.
                    if (record.getSentenceList() != null && record.getSentenceList().size() > 0
                            && !recordDao.isOptimized(record.getRecordId(), record.getLanguage())
                            && ("cn".equalsIgnoreCase(record.getLanguage()) || "cn_x_en".equalsIgnoreCase(record.getLanguage()))) {
                        ResultCache.getInstance().startOptimize(BaseApp.getInstance(), record.getRecordId() + "_silent", record.getLanguage(), true, record.getSentenceList());
                        break;
                    }
                    // Taken when no optimization is requested; the steps below repeat the tail of
                    // onSuccess, so a change to one path usually belongs in both.
                    if (taskMap.get(recordId).getSource() == 4) {
                        AppLogger.d(TAG, "静默转写  内容" + ((record.getSentenceList() != null) ? record.getSentenceList().size() : 0) + "，布局优化完成  语种：" + record.getLanguage());
                        record.setBackgroundRecState(8);
                        recordDao.updateRecord(record);
                    }
                    long interval = 0;
                    if (System.currentTimeMillis() - record.getLastEditTime() < 15000) {
                        interval = (3000) * 6 - (System.currentTimeMillis() - record.getLastEditTime());
                    }
                    if (interval < 0) {
                        interval = 0;
                    }
                    long finalInterval = interval;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            compressList.add(record);
                            AppLogger.d(TAG, finalInterval + "ms后检查 MP3压缩");
                            handler.sendEmptyMessageDelayed(MSG_CHECK_COMPRESS_RUNNABLE, finalInterval);
                        }
                    });
                    //转写结果回调  可删除处理任务
                    handler.sendMessage(handler.obtainMessage(MSG_DELETE_TASK_AND_DATA, record.getRecordId()));
                    // The callback registered above is removed here because no result will come
                    // for this record.
                    ResultCache.getInstance().removeCallback(record.getRecordId() + "_silent");
                    AudioCacheManager.getInstance().releaseCache(record.getRecordId());
                    AudioCacheManager.getInstance().deleteCache(record.getRecordId());
                }
                break;
                case MSG_DELETE_TASK_AND_DATA:
                    // Despite the variable name, every sender in this class puts a record id here,
                    // which is the key of taskMap.
                    String orderId = (String) msg.obj;
                    removeTaskAndData(orderId);
            }
        }
    }

    /**
     * Drops the task for a record id and purges its sentences from both service-wide maps; an
     * empty id does nothing, while an unknown id still sends the 9019 event and calls release.
     */
    public final void removeTaskAndData(String orderId) {
        //移除转写任务
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        JalleLinEntity remove = taskMap.remove(orderId);

        logDebug(" 移除任务：" + (remove != null ? remove.getRecordId() : null));

        // The values are copied so entries can be removed from the maps while looping; record ids
        // are matched ignoring case.
        List<SentenceEntity> uploadList = new ArrayList<>(uploadMap.values());
        List<SentenceEntity> checkResultList = new ArrayList<>(checkResultMap.values());
        EventBus eventBus = EventBus.d();
        AudioDetectionResult.builder().recordId(orderId);
        AudioDetectionResult taskResult = AudioDetectionResult.TaskCenterBuilder.build();
        eventBus.b(new EventMessage(9019, taskResult));

        for (SentenceEntity sentenceEntity : uploadList) {
            if (sentenceEntity.getRecordId().equalsIgnoreCase(orderId)) {
                uploadMap.remove(sentenceEntity.getSentenceId());
            }
        }
        for (SentenceEntity sentenceEntity : checkResultList) {
            if (sentenceEntity.getRecordId().equalsIgnoreCase(orderId)) {
                checkResultMap.remove(sentenceEntity.getSentenceId());
            }
        }
        // Runs on every non-empty removal, whether or not a task was found.
        CallTypeUtil.getInstance().release();
    }

    /**
     * Builds the upload sentences of one task: a speaker sentence (source 2) whose sentence id
     * equals the record id, and, unless the headset type is black, a mic sentence (source 1) whose
     * id is the record id plus "10000", e.g. "r1" and "r110000".
     */
    public final void createSentenceEntities(JalleLinEntity jalleLinEntity) {
        if (jalleLinEntity == null) {
            return;
        }
        AppLogger.i(TAG, "checkNeedRetryList");
        logDebug("\n\n\n\n\n\n\n\n\n\n");
        AppLogger.i(TAG, "\n\n\n\n\n\n\n\n\n\n");
        SentenceEntity sentenceEntity = new SentenceEntity();
        // Reusing the record id as the sentence id ties the speaker sentence to its record in both
        // upload maps; a second call for the same record overwrites the same keys.
        sentenceEntity.setSentenceId(jalleLinEntity.getRecordId());
        sentenceEntity.setRecordId(jalleLinEntity.getRecordId());
        sentenceEntity.setSource(2);
        // Both sentences span the whole recording, from offset 0 to the record's duration, and
        // point at the stored audio files through tempPath, which prepareData may rewrite to an
        // opus path.
        sentenceEntity.tempPath = jalleLinEntity.getRecordCard().getSpeakerAudioPath();
        sentenceEntity.setAudioStartOffset(0);
        sentenceEntity.setAudioEndOffset(jalleLinEntity.getRecordCard().getDuration());
        sentenceEntity.setLanguage(jalleLinEntity.getRecordCard().getLanguage());

        AppLogger.e(TAG, "记录静默转写角色分离:" + sentenceEntity.toString());
        // Each sentence goes into the task's own upload map and the service-wide one under the
        // same key, and onOrderId later removes it from both.
        jalleLinEntity.getUploadMap().put(sentenceEntity.getSentenceId(), sentenceEntity);
        uploadMap.put(sentenceEntity.getSentenceId(), sentenceEntity);
        logDebug("getUpLoadMap put  角色分离 1 :");
        logDebug(sentenceEntity.toString());

        if (HeadsetManager.getInstance().getHeadSetType() != HeadsetManager.HeadSetType.black) {
            SentenceEntity micEntity = new SentenceEntity();
            micEntity.setSentenceId(jalleLinEntity.getRecordId() + "10000");
            micEntity.setRecordId(jalleLinEntity.getRecordId());
            micEntity.setSource(1);
            micEntity.tempPath = jalleLinEntity.getRecordCard().getMicAudioPath();
            micEntity.setAudioStartOffset(0);
            micEntity.setAudioEndOffset(jalleLinEntity.getRecordCard().getDuration());
            micEntity.setLanguage(jalleLinEntity.getRecordCard().getLanguage());
            AppLogger.e(TAG, "记录静默转写mic:" + micEntity.toString());
            jalleLinEntity.getUploadMap().put(micEntity.getSentenceId(), micEntity);

            uploadMap.put(micEntity.getSentenceId(), micEntity);
            logDebug("getUpLoadMap put  角色分离 1 :");
            logDebug(micEntity.toString());
        }
    }

    /**
     * Handles one engine result: the order id selects the sentence in checkResultMap; unknown
     * order ids and sentences whose task is gone are ignored.
     */
    public final void parseLatticeResult(String lattice, String sessionOrOrderId) {
        AppLogger.i(TAG, "getContent: lattice = [" + lattice + "], OrderId = [" + sessionOrOrderId + "]");
        SentenceEntity sentenceEntity = checkResultMap.get(sessionOrOrderId);
        if (sentenceEntity == null) {
            return;
        }
        JalleLinEntity jalleLinEntity = taskMap.get(sentenceEntity.getRecordId());
        if (jalleLinEntity == null) {
            AppLogger.i(TAG, "jalleLinEntity is null, return");
            return;
        }
        //清除查询 map
        if (taskMap.get(sentenceEntity.getRecordId()) != null) {
            // The task's check-result map is keyed by sentence id and the service map by order id,
            // so each is cleared with its own key.
            SentenceEntity remove = jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
            logDebug("getCheckResultMap 移除 ");
            logDebug((remove != null ? remove.getRecordId() : null));
            checkResultMap.remove(sessionOrOrderId);
        }

        List<SentenceEntity> sentenceEntities = new ArrayList<>();

        // Ends as the highest role id given to any parsed sentence; it stays 0 when no role names
        // are set.
        int maxRoleId = 0;
        try {
            JSONObject jsonObject = new JSONObject(lattice);
            JSONArray lattice2 = null;
            // A "lattice2" array is used when that key is present, otherwise "lattice"; if neither
            // holds an array nothing is parsed.
            if (jsonObject.has("lattice2")) {
                lattice2 = jsonObject.optJSONArray("lattice2");
            } else {
                lattice2 = jsonObject.optJSONArray("lattice");
            }

            // Maps the engine's rl labels to role ids 1, 2, 3 in order of first appearance; e.g.
            // rl values 0, 3, 0, 5 become roles 1, 2, 1, 3.
            Map<Integer, Integer> roleIdMap = new HashMap<>();
            if (lattice2 != null && lattice2.length() > 0) {
                int addRoleId = 0;
                for (int i = 0; i < lattice2.length(); i++) {
                    JSONObject jsonObject1 = lattice2.optJSONObject(i);
                    String json_1best = jsonObject1.optString("json_1best");
                    if (!TextUtils.isEmpty(json_1best)) {
                        // A failure in one segment, such as a non-numeric bg, is logged by the
                        // inner catch and skips only that segment.
                        try {
                            JSONObject json1BestObj = new JSONObject(json_1best);
                            JSONObject st = json1BestObj.optJSONObject("st");
                            if (st == null) {
                                continue;
                            }
                            // bg and ed are read as strings and parsed, so a missing value fails
                            // Long.parseLong and drops the segment.
                            long bg = Long.parseLong(st.optString("bg"));
                            long ed = Long.parseLong(st.optString("ed"));
                            int rl = st.optInt("rl");
                            JSONArray rt = st.optJSONArray("rt");
                            // Only the first rt entry is read, and for each word only its first cw
                            // candidate.
                            if (rt != null && rt.length() >= 1) {
                                JSONObject jsonObject2 = rt.getJSONObject(0);
                                JSONArray ws = jsonObject2.optJSONArray("ws");
                                if (ws != null && ws.length() >= 1) {
                                    StringBuilder container = new StringBuilder();
                                    boolean isPart = false;
                                    JSONObject preInfo = null;
                                    for (int j = 0; j < ws.length(); j++) {
                                        JSONObject firstWord = ws.getJSONObject(j);
                                        JSONArray cw = firstWord.getJSONArray("cw");
                                        JSONObject wordInfo = cw.getJSONObject(0);

                                        // The first word is always kept; later words are checked
                                        // against the word before them.
                                        if ((j == 0)) {
                                            container.append(wordInfo.getString("w"));
                                        } else {
                                            if (preInfo != null) {
                                                /*
                                                分段
                                                 */
                                                String wp = wordInfo.optString("wp");
                                                String preWp = preInfo.optString("wp");

                                                // A single word with wp "g" anywhere in the segment
                                                // marks the whole sentence "g" instead of "n".
                                                if ("g".equalsIgnoreCase(wp)) {
                                                    isPart = true;
                                                }
                                                String rbt = wordInfo.getString("w");
                                                String pbt = preInfo.getString("w");
                                                // A word is dropped only when it and the previous
                                                // word both have wp "s" and the same text; e.g. two
                                                // "s" words "a", "a" give one "a", while an empty wp
                                                // always keeps the word.
                                                if (TextUtils.isEmpty(wp) || ((!wp.equals("s") || !preWp.equals("s")) || (!rbt.equals(pbt)))) {
                                                    container.append(wordInfo.getString("w"));
                                                }
                                            } else {
                                                container.append(wordInfo.getString("w"));
                                            }
                                        }
                                        preInfo = wordInfo;
                                    }
                                    SentenceEntity entity = new SentenceEntity();
                                    entity.setContent(container.toString());
                                    entity.setSid("");
                                    /*
                                    分段
                                     */
                                    entity.setWp(isPart ? "g" : "n");
                                    if (isPart) {
                                        AppLogger.d(TAG, "分段！！  ");
                                    }
                                    // bg and the parenthesised long are added as numbers before
                                    // the "" turns the sum into text; e.g. bg 1200, index 2 and
                                    // clock value T give the id T + 1202.
                                    entity.setSentenceId(bg + (System.currentTimeMillis() + i) + "");
                                    int roleId = 0;
                                    // Values come out of roleIdMap, so a label keeps the role id
                                    // it got at its first appearance.
                                    if (!roleIdMap.containsKey(rl)) {
                                        roleId = ++addRoleId;
                                        roleIdMap.put(rl, roleId);
                                    }
                                    roleId = roleIdMap.get(rl);
                                    // Role names are set only on results of the speaker sentence,
                                    // and only when the task's own source is not 2; silent tasks
                                    // have source 4, so they receive them.
                                    if (sentenceEntity.getSource() == 2) {
                                        if (jalleLinEntity.getSource() != 2) {
                                            AppLogger.d(TAG, "设置说话人  rolaName:" + rl + " roleId:" + roleId);
                                            entity.setRoleName("说话人" + roleId);
                                            entity.setRoleId(roleId);
                                        }
                                    }
                                    entity.setEngineType(5);
                                    // Offsets are moved by the parent sentence's start offset,
                                    // which is 0 for the sentences built in
                                    // createSentenceEntities.
                                    entity.setAudioStartOffset(bg + sentenceEntity.getAudioStartOffset());
                                    entity.setAudioEndOffset(ed + sentenceEntity.getAudioStartOffset());
                                    entity.setTjResult(json_1best);
                                    entity.isFinal = true;
                                    entity.setSource(sentenceEntity.getSource());
                                    entity.setLanguage(sentenceEntity.getLanguage());
                                    // The record id is taken from the parent sentence's card id.
                                    entity.setRecordId(sentenceEntity.getCardId());
                                    if (maxRoleId < entity.getRoleId()) {
                                        maxRoleId = entity.getRoleId();
                                    }
                                    sentenceEntities.add(entity);

                                }
                            }
                        } catch (Exception e) {
                            AppLogger.e(TAG, "", e);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            logDebug("tj离线转写结果解析异常");
        }
        // For speaker results the number of roles found is saved on the record; if the record no
        // longer exists, the task is removed through removeJalleLin.
        if (maxRoleId > 0 && sentenceEntity.getSource() == 2) {
            //角色数判定
            RecordCardEntity cardEntity = recordDao.getRecordById(jalleLinEntity.getRecordId());
            if (cardEntity != null) {
                cardEntity.setRoleNum(maxRoleId);
                recordDao.saveRecord(cardEntity);
                AppLogger.d(TAG, "更新角色数量：" + maxRoleId);
            } else {
                //数据异常  移除任务
                removeJalleLin(jalleLinEntity.getRecordId());
            }
        }
        // Silent tasks store their parsed sentences as temporary rows first; an empty result still
        // calls saveTempSentences with an empty list.
        switch (jalleLinEntity.getSource()) {
            case 4: {
                List<SentenceEntityTemp> temps = new ArrayList<>();
                if (!sentenceEntities.isEmpty()) {
                    for (SentenceEntity entity : sentenceEntities) {
                        temps.add(new SentenceEntityTemp(entity));
                    }
                }
                //先临时存储
                recordDao.saveTempSentences(temps);
            }
            AppLogger.d(TAG, "静默转写， 先临时存储数据！！！！！！！！");
            break;
        }
        // When the task has no sentence left to upload or query, the record gets state 2 and
        // layout optimization is queued with the record id.
        if (jalleLinEntity.getUploadMap().isEmpty() && jalleLinEntity.getCheckResultMap().isEmpty()) {
            logDebug("当前记录 订单结果全部获取到");
            switch (jalleLinEntity.getSource()) {
                case 4: {
                    //更新状态
                    RecordCardEntity record = jalleLinEntity.getRecordCard();
                    record.setBackgroundRecState(2);
                    recordDao.updateRecord(record);
                    break;
                }
            }
            AppLogger.e(TAG, "进行布局优化1");
            handler.sendMessage(handler.obtainMessage(MSG_LAYOUT_OPTIMIZE, sentenceEntity.getRecordId()));
        }

    }


    /**
     * Same folder that ensureTempDir creates and prepareData writes into.
     */
    public static String getTempDir(){
        return tempDir;
    }

    /**
     * Feeds one task through the Flowable chain: the Function's apply runs prepare, and onNext
     * then decides whether to start uploading or to remove the task.
     */
    public final void prepareData(JalleLinEntity jalleLinEntity) {
        Flowable.a(jalleLinEntity)
                .b(Schedulers.b())
                .d()
                .b(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .b(AndroidSchedulers.a())
                .a(new Function() {

                    // Builds the task's sentences, then converts each existing wav file to opus in
                    // tempDir, with a .pcm file named after the sentence id next to it.
                    public JalleLinEntity prepare(JalleLinEntity jalleLinEntity) throws Exception {
                        createSentenceEntities(jalleLinEntity);

                        List<SentenceEntity> uploadList = new ArrayList<>(jalleLinEntity.getUploadMap().values());
                        if (uploadList.size() > 0) {
                            for (SentenceEntity entity : uploadList) {
                                // file stays null for an empty path; the isEmpty test comes first
                                // in the condition, so exists() is never called on it.
                                File file = TextUtils.isEmpty(entity.tempPath) ? null : new File(entity.tempPath);
                                if (!TextUtils.isEmpty(entity.tempPath) && file.exists() && entity.tempPath.endsWith("wav")) {
                                    String opusPath = tempDir + File.separator + entity.getSentenceId() + ".opus";
                                    int i = AudioFormatter.wavToOpus(entity, jalleLinEntity.getRecordCard().getSampleRate(), entity.tempPath, tempDir + File.separator + entity.getSentenceId() + ".pcm", opusPath);
                                    // On 0 the sentence uploads the opus file; any other code
                                    // except -1111 leaves the wav path in place.
                                    if (i == 0) {
                                        entity.tempPath = opusPath;
                                    } else if (i == -1111) {
                                        AppLogger.d(TAG, "wav 文件长度异常,不再进行静默转写");
                                        jalleLinEntity.getCheckResultMap().clear();
                                        jalleLinEntity.getUploadMap().clear();
                                        jalleLinEntity.getRecordCard().setBackgroundRecState(0);
                                        recordDao.updateRecord(jalleLinEntity.getRecordCard());
                                    }
                                } else {
                                    AppLogger.d(TAG, "句子：" + entity.getSentenceId() + "临时文件异常：" + entity.tempPath);
                                }
                            }
                        }

                        return jalleLinEntity;
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        JalleLinEntity eventMark = (JalleLinEntity) o;
                        prepare(eventMark);
                        return eventMark;
                    }
                })
                .a(AndroidSchedulers.a())
                .b(new a_2<JalleLinEntity>() {
                    @Override
                    public void onError(Throwable t) {
                        // Errors in the chain are only logged; the task stays in taskMap with
                        // whatever sentences prepare created.
                        AppLogger.e("", "", t);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JalleLinEntity jalleLinEntity) {
                        // Status 3 is set whether or not any sentence was prepared.
                        jalleLinEntity.setStatus(3);
                        logDebug("数据准备完成！");
                        // Empty maps mean nothing to upload or query, so the task is removed;
                        // otherwise the first upload pass is queued.
                        if (jalleLinEntity.getCheckResultMap().isEmpty() && jalleLinEntity.getUploadMap().isEmpty()) {
                            logDebug("待上传map 和 结果查询map都为空！");
                            handler.sendMessage(handler.obtainMessage(MSG_DELETE_TASK_AND_DATA, jalleLinEntity.getRecordId()));
                        } else {
                            logDebug("开始重新转写!");
                            handler.sendEmptyMessage(MSG_WRITE_AUDIO_MIC);
                        }
                    }
                });
    }

    /**
     * Returns null when no task exists for the record id; it reads taskMap from whatever thread
     * calls it.
     */
    public JalleLinEntity getPostByRecordId(String recordId) {
        AppLogger.d(TAG, "getPostByRecordId ");
        return taskMap.get(recordId);
    }

    /**
     * Builds a new task (status 0, the given source, empty upload and check-result maps, current
     * time) and queues it; all checks run later in MSG_CREATE_TASK on the worker thread.
     */
    public void addJalleLin(String recordId, int source) {
        AppLogger.d(TAG, "addJalleLin");
        Message message = handler.obtainMessage();
        message.what = MSG_CREATE_TASK;
        JalleLinEntity.JalleLinEntityBuilder builder = JalleLinEntity.builder();
        builder.status(0);
        builder.recordId(recordId);
        builder.source(source);
        builder.uploadMap(new HashMap<String, SentenceEntity>());
        builder.checkResultMap(new HashMap<String, SentenceEntity>());
        builder.createTime(System.currentTimeMillis());
        message.obj = builder.build();
        handler.sendMessage(message);
    }

    /**
     * Queues MSG_DELETE_TASK with an entity carrying only the record id; no source is set because
     * that case reads just the id.
     */
    public void removeJalleLin(String recordId) {
        AppLogger.d(TAG, "removeJalleLin");
        Message message = handler.obtainMessage();
        message.what = MSG_DELETE_TASK;
        JalleLinEntity.JalleLinEntityBuilder builder = JalleLinEntity.builder();
        builder.status(0);
        builder.recordId(recordId);
        builder.uploadMap(new HashMap<String, SentenceEntity>());
        builder.checkResultMap(new HashMap<String, SentenceEntity>());
        builder.createTime(System.currentTimeMillis());
        message.obj = builder.build();
        handler.sendMessage(message);
    }

    /**
     * The result of mkdirs is not checked, so a folder that cannot be created shows up later in
     * wav conversion.
     */
    public final void ensureTempDir() {
        File file = new File(tempDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public final void logDebug(String text){
        AppLogger.d(TAG, text);
    }

    /**
     * Engine callbacks; all except onAsrOpen and onUploadComplete post their work to the worker
     * handler before touching the maps.
     */
    public AsrListener asrListener = new AsrListener() {

        @Override
        public void onAsrOpen() {
            AppLogger.d(TAG, "onAsrOpen");
        }

        @Override
        public void onResult(String latticeStr, String orderId) {
            //存储结果 并判断结果是否完整
            handler.post(new Runnable() {
                @Override
                public void run() {
                    parseLatticeResult(latticeStr, orderId);
                }
            });

        }

        @Override
        public void onOrderId(String orderId, String sentenceId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    logDebug("tj  获取到订单号:" + orderId + "  句子id:" + sentenceId);
                    SentenceEntity sentenceEntity = uploadMap.get(sentenceId);
                    if (sentenceEntity != null) {
                        sentenceEntity.setUploading(false);
                        logDebug("获取到对应句子  记录订单号:" + sentenceEntity.toString());
                        sentenceEntity.setOrderId(orderId);
                        checkResultMap.put(orderId, sentenceEntity);
                        uploadMap.remove(sentenceId);
                        JalleLinEntity jalleLinEntity = taskMap.get(sentenceEntity.getRecordId());
                        if (jalleLinEntity != null) {
                            logDebug("更新任务数据:" + sentenceEntity.toString());
                            SentenceEntity remove = jalleLinEntity.getUploadMap().remove(sentenceId);
                            logDebug("getUpLoadMap 2 移除 :" + remove);
                            jalleLinEntity.getCheckResultMap().put(sentenceId, sentenceEntity);
                            logDebug("getCheckResultMap 增加 :" + sentenceEntity.toString());
                        } else {
                            logDebug("未找到对应任务");
                        }
                    }
                    logDebug("继续下一条数据上传");
                    // The next pass is queued 200 ms later even when the sentence id was not
                    // found.
                    handler.sendEmptyMessageDelayed(MSG_WRITE_AUDIO_MIC, 200);
                }
            });
        }

        @Override
        public void onSentence(SentenceEntity sentenceEntity) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onError(SpeechError speechError, String sentenceId, String orderId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SentenceEntity sentenceEntity = null;
                    if (!TextUtils.isEmpty(sentenceId)) {
                        sentenceEntity = uploadMap.get(sentenceId);
                    }
                    //上传时失败，尝试根据订单号移除
                    if (sentenceEntity == null && !TextUtils.isEmpty(orderId)) {
                        sentenceEntity = checkResultMap.get(orderId);
                    }
                    if (sentenceEntity != null) {
                        logDebug("失败！！！" + (speechError != null ? (speechError.getErrorCode() + " - " + speechError.getErrorDescription()) : " "));
                        logDebug("记录：" + sentenceEntity.getCardId() + "  句子：" + sentenceId);
                        JalleLinEntity jalleLinEntity = taskMap.get(sentenceEntity.getRecordId());
                        //移除任务
                        uploadMap.remove(sentenceEntity.getRecordId());
                        if (jalleLinEntity != null && jalleLinEntity.getRecordCard() != null) {
                            // A null error counts as code 0 and so takes the state-0 branch.
                            if ((speechError != null ? speechError.getErrorCode() : 0) == 991008) {
                                jalleLinEntity.getRecordCard().setBackgroundRecState(5);
                            } else {
                                logDebug("文件长度异常，不再对此记录进行静默转写");
                                jalleLinEntity.getRecordCard().setBackgroundRecState(0);
                            }
                            recordDao.updateRecord(jalleLinEntity.getRecordCard());
                        }
                        handler.sendMessage(handler.obtainMessage(MSG_DELETE_TASK_AND_DATA, sentenceEntity.getRecordId()));
                    }else{
                        logDebug("失败！！！");
                        logDebug(" 未获取到对应的数据");
                    }
                    // A new pass is queued 500 ms later whether or not the sentence was found, so
                    // other tasks keep moving.
                    handler.sendEmptyMessageDelayed(MSG_WRITE_AUDIO_MIC, 500);

                }
            });
        }

        @Override
        public void onUploadProgress(String sentenceId, long uploadSize, long fileSize) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SentenceEntity uploadEntity = uploadMap.get(sentenceId);
                    if (fileSize == 0 || uploadEntity == null) return;
                    // The ratio is computed in double and truncated by the cast; e.g. 512 of 2048
                    // bytes gives 25, 1 of 3 gives 33.
                    int uploadProgress = (int) (uploadSize / (double) fileSize * 100);
                    if (uploadProgress != lastProgress) {
                        lastProgress = uploadProgress;
                        AppLogger.d(TAG, (uploadEntity.getSource() == 1 ? "mic数据" : "speaker数据") + "上传进度：" + lastProgress);
                    }
                }
            });
        }

        @Override
        public void onUploadComplete(SentenceEntity sentenceEntity, int errorCode, String des) {
            AppLogger.d(TAG, "onUpLoadComplet errorCode: " + errorCode + " des: " + des);

            if (sentenceEntity != null) {
                if (errorCode != 0) {
                    AppLogger.d(TAG, "数据上传失败 移除任务：" + sentenceEntity.getSentenceId());
                    JalleLinEntity jalleLinEntity = taskMap.get(sentenceEntity.getRecordId());
                    if (jalleLinEntity != null) {
                        RecordCardEntity record = jalleLinEntity.getRecordCard();
                        record.setBackgroundRecState(5);
                        recordDao.updateRecord(record);
                    }
                    handler.sendMessage(handler.obtainMessage(MSG_DELETE_TASK_AND_DATA, sentenceEntity.getRecordId()));
                } else {
                    AppLogger.d(TAG, "数据上传成功，等待下一步：" + sentenceEntity.getSentenceId());
                    sentenceEntity.setUploading(false);
                }
            }
        }

    };


    /**
     * Returned from onBind so a bound client gets this service instance and can call addJalleLin,
     * removeJalleLin and getPostByRecordId.
     */
    public class ServiceBinder extends Binder {
        public SilentTranscriptionService getService() {
            return SilentTranscriptionService.this;
        }
    }

}
