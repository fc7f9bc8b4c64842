/*
 * Runs a bound, sticky Android service that re-transcribes saved call recordings, one record per
 * task, on a single background handler thread. A caller queues a record with addJalleLin. The
 * handler loads the record's card, and prepareData with checkNeedRetry turns its unfinished or
 * missing sentences into per-sentence audio clips in RETRY_DIR. PROCESS_RETRY then hands those
 * clips, one per pass, to a recognizer or to role separation. Results come back through
 * recognizerListener.onResult or handleLatticeResult, which write sentences to the record store;
 * once a task's upload and check-result maps are both empty, PROCESS_COMPLETE runs layout
 * optimization and summary extraction. REMOVE_DATA then forgets the task, while a network loss or
 * abortAllTasks fails every queued task with an error code.
 */
package tws.iflytek.headset.veldebex.view;

import android.annotation.SuppressLint;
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

import app.audio2.AudioConverter;
import h.a.g0.h_2;
import h.a.g_2;

import headset.core.base.asr.AsrListener;
import headset.core.base.asr.CallTypeUtil;
import headset.core.base.asr.EngineFactory;
import headset.core.base.asr.Recognizer;
import headset.core.base.asr.RecognizerListener2;
import log.AppLogger;
import log.StoragePaths;
import headset.core.base.network.NetworkListener;
import headset.core.base.network.NetworkMonitor;
import app.recordcard.RecordCardManager;
import headset.core.base.retry.RetryTask;
import headset.core.base.retry.export.RecordCompressor;
import headset.core.base.retry.model.PostTreatmentEntity;
import headset.core.base.retry.post.AudioCacheManager;
import headset.core.base.retry.post.ResultCache;
import headset.core.base.retry.post.audio.AudioReader;
import headset.core.base.speech.SpeechEngine;
import headset.core.base.stat.EventTracker;
import headset.core.base.util.FileUtil;
import headset.core.base.util.PunctuationUtil;
import tws.iflytek.headset.utils.ToastUtil;
import headset.net.callback.RequestCallback;
import headset.net.callback.RxCallback;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.engien.tj.ImplTjAsrEngineForRetry;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

/**
 * 录音转写重试Service
 */
public class CallRecognizerRetryService extends Service {

    private final static String TAG = "CallRecognizerRetryService";

    //记录-转写结果 本地数据库
    public RecordCardManager recordStore; //记录-转写结果 本地数据库

    /**
     * Observers of the whole queue. Each is told onTaskAdded when the handler accepts a task and
     * onAllTasksFinished when a removal leaves retryTasks empty. addCallback skips an observer
     * that is already in the list.
     */
    public List<RetryTask> callbacks = new ArrayList<>();

    /**
     * Per-record listeners keyed by record id. A later addListener for the same id replaces the
     * earlier one, and removeData drops the entry once the task is forgotten.
     */
    public Map<String, RetryListener> listeners; //事务监听

    /**
     * Active tasks keyed by record id. Entries are put only in ADD_POST_TREATMENT and removed only
     * in code that runs on the handler thread (removeData, the disconnect clean-up and
     * abortAllTasks). RETRY_DIR is deleted once removeData leaves this map empty.
     */
    public Map<String, PostTreatmentEntity> retryTasks; //事务内容


    // 备份已提交的SentenceEntity
    public Map<String, SentenceEntity> uploadSentences;  //备份已提交的SentenceEntity

    /**
     * Sentences whose audio has been uploaded and whose result is still being queried, keyed by
     * the order id that handleLatticeResult receives. Like uploadSentences, which holds the
     * sentences still waiting to be sent and is keyed by sentence id, it spans all tasks, so every
     * removal path purges a record's entries by matching getRecordId case-insensitively.
     */
    public Map<String, SentenceEntity> checkResultSentences; //备份已提交的SentenceEntity

    /**
     * Background thread whose looper runs RetryHandler. Because it is a single thread, handler
     * messages and posted runnables run one after another, never in parallel.
     */
    public HandlerThread handlerThread;

    public Looper looper;

    public Context context;

    /**
     * Scratch directory for the per-sentence wav, pcm and opus clips, fixed once when the class
     * loads from the storage root. The get...PathOf helpers build every clip name inside it from a
     * sentence id.
     */
    public static final String RETRY_DIR = StoragePaths.getInstance().getRootPath() + "CallRecordRetryTemp";

    /**
     * Running total of the lengths reported by onAudioSent. The ADD_POST_TREATMENT step sets it
     * back to 0 for a new task.
     */
    public long offset; //文件偏移量

    /**
     * Passed as the record type argument of separateRoles in PROCESS_RETRY. Its initial value is
     * 0.
     */
    public int recordType = 0;

    /**
     * Engine used for the most recent sentence. PROCESS_RETRY replaces it on each start, with a
     * new EngineFactory instance for engine type 1 and with tjEngine for all other types, and
     * onDestroy destroys whichever engine it holds at that moment.
     */
    public Recognizer recognizer;

    /**
     * Shared engine for uploads, role separation and result queries. It is created once in
     * onCreate and reused, so its isListening state decides whether PROCESS_RETRY can start the
     * next non-type-1 clip.
     */
    public ImplTjAsrEngineForRetry tjEngine;

    public RetryHandler handler;

    public LocalBinder binder = new LocalBinder();


    /**
     * Subscription of the latest prepareData pipeline only. Each prepareData call overwrites it,
     * so a network loss can dispose the newest pipeline but not earlier ones.
     */
    public h.a.d0.b_2 disposable;

    /**
     * Sends a cloud sync request when the store reports a change of type 1 for a card that has a
     * cloud record id. On success it copies the server's update time into both the card's
     * last-update time and its last-edit time, in memory and in the store.
     */
    public RecordCardManager.CardChangeListener cardChangeListener = new RecordCardManager.CardChangeListener() {
        @Override
        public void onCardChanged(int curType, final RecordCardEntity card) {
            // Any other change type, a null card or a card without a cloud record id ends here, so
            // no request is sent.
            if (curType != 1 || card == null || TextUtils.isEmpty(card.getCloudRecordId())) {
                return;
            }
            AppLogger.debug(TAG, "通知云端区分说话人变化");

            RequestUtils.syncRecord(ViaFlyApp.getApp(), card.getCloudRecordId(), card.getLastUpdateTime(), new RequestCallback<CloudSyncResponse>(BaseApp.getContext(), false) {
                @Override
                public void onSuccess(CloudSyncResponse response) {
                    super.onSuccess(response);
                    // A null response leaves the card's local times unchanged.
                    if (card != null && response != null) {
                        card.setLastUpdateTime(response.getUpdate_time());
                        card.setLastEditTime(response.getUpdate_time());
                        recordStore.updateLastUpdateTime(card.getLastUpdateTime(), card.getRecordId());
                        //更新编辑时间
                        recordStore.updateLastEditTime(card.getLastEditTime(), card.getRecordId());
                    }
                }
            });
        }
    };

    /**
     * Callback for the engine type 1 recognition started in PROCESS_RETRY. Its results are applied
     * on the handler thread, and each finished sentence either completes the record or triggers
     * the next PROCESS_RETRY pass.
     */
    public RecognizerListener2 recognizerListener = new RecognizerListener2() {

        @Override
        public void onBeginOfSpeech() {
            AppLogger.debug(TAG, "onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            AppLogger.debug(TAG, "onEndOfSpeech");
        }

        @Override
        public void onError(SpeechError error) {
            // The sentence is still in its task's upload map, so the PROCESS_RETRY sent here can
            // hand it to the recognizer again.
            AppLogger.debug(TAG, "onError：" + (error != null ? error.getErrorDescription() : "null"));
            getHandler().sendEmptyMessage(RetryHandler.PROCESS_RETRY);
        }

        //接收结果声音识别结果
        @Override
        public void onResult(final String orderId, final long beginPosition, final String result,
                             final boolean isLast, final long begin, final long end, String sid, final int wpType) {
            // Result handling is posted so it runs on the handler thread, in order with the other
            // messages that read and change the task maps.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The recognizer's orderId is the lookup key into uploadSentences, which is
                    // keyed by sentence id. An id that is not found skips all of the steps below
                    // and falls through to a plain PROCESS_RETRY.
                    SentenceEntity upSentenceEntity = getUploadSentences().get(orderId);
                    if (upSentenceEntity != null) {
                        AppLogger.debug(TAG, "" + result + "" + upSentenceEntity.toString());
                        // A non-empty result finalizes the stored sentence, with the same text
                        // kept as its tj result. An empty result deletes the sentence from the
                        // record instead.
                        if (!TextUtils.isEmpty(result)) {
                            upSentenceEntity.setContent(result);
                            upSentenceEntity.setFinal(true);
                            upSentenceEntity.setWp(wpType == 2 ? "" :
                                    (wpType == 0 ? "" : ""));

                            upSentenceEntity.setTjResult(result);
                            recordStore.updateSentence(upSentenceEntity, upSentenceEntity.getCardId());
                        } else {
                            log("" + upSentenceEntity.getSentenceId());
                            recordStore.deleteSentence(upSentenceEntity.getSentenceId(),
                                    upSentenceEntity.getCardId());
                        }
                        // Removing the sentence from both the global map and the task's own upload
                        // map is what lets the emptiness check below see that this record has
                        // nothing left to send.
                        getUploadSentences().remove(orderId);
                        if (retryTasks.get(upSentenceEntity.getRecordId()) != null) {
                            SentenceEntity sentenceRemove = retryTasks.get(upSentenceEntity.getRecordId()).getUploadMap().remove(orderId);
                            AppLogger.warn(TAG, "getUpLoadMap  移除 " + (sentenceRemove != null ? sentenceRemove.toString() : null));
                        }

                        // Both maps empty means every clip of this record has been recognized and
                        // every query answered. The card is then marked as transcribed (not-rec
                        // cleared, re-rec state 3), the speech engine is told the record finished,
                        // or failed when the task is in state 2, and the listener gets
                        // onCompleted.
                        if (retryTasks.get(upSentenceEntity.getRecordId()) != null
                                && retryTasks.get(upSentenceEntity.getRecordId()).getUploadMap().isEmpty()
                                && retryTasks.get(upSentenceEntity.getRecordId()).getCheckResultMap().isEmpty()) {
                            retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard().setNotRec(false);
                            recordStore.updateNotRec(retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard());
                            //重新转写
                            retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard().setHasBeenReRecState(3);
                            recordStore.updateReRecState(retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard());

                            log("当前记录 订单结果全部获取到");
                            log(getListeners().get(upSentenceEntity.getRecordId()) + "");

                            if (retryTasks.get(upSentenceEntity.getRecordId()).getState() != 2) {
                                SpeechEngine.getInstance().onRecordFinished(context, retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard());
                            } else {
                                SpeechEngine.getInstance().onRecordFailed(context, retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard());
                            }
                            if (getListeners().get(upSentenceEntity.getRecordId()) != null) {
                                log("");
                                // For call types 4 and 7 the task is put into state 8 before
                                // onCompleted, so the listener sees that state.
                                if (retryTasks.get(upSentenceEntity.getRecordId()) != null && retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard() != null && (retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard().getCallType() == 4
                                        || retryTasks.get(upSentenceEntity.getRecordId()).getRecordCard().getCallType() == 7)) {
                                    retryTasks.get(upSentenceEntity.getRecordId()).setState(8);
                                }
                                getListeners().get(upSentenceEntity.getRecordId())
                                        .onCompleted(retryTasks.get(upSentenceEntity.getRecordId()));
                            }
                            AppLogger.debug(TAG, "");
                            // PROCESS_COMPLETE continues with compression or layout optimization.
                            // Returning here skips the extra PROCESS_RETRY below.
                            getHandler().sendMessage(getHandler().obtainMessage(RetryHandler.PROCESS_COMPLETE, upSentenceEntity.getRecordId()));
                            return;
                        }
                    }
                    // Reached when the record still has pending clips or the id was not found. The
                    // message starts the next clip.
                    getHandler().sendEmptyMessage(RetryHandler.PROCESS_RETRY);
                }
            });
        }

        @Override
        public void onNoRecResult(long videoBegin, long videoEnd, long audioBegin) {
            AppLogger.debug(TAG, "onNoRecResult");
        }

        @Override
        public void onFinish() {
            AppLogger.debug(TAG, "");
        }

        @Override
        public void onAudioSent(int totalLength, long length, String data) {
            AppLogger.debug(TAG, "");
            // Adds each reported chunk length to offset. For example, chunks of 1280 and 640 after
            // a reset leave offset at 1920.
            offset = offset + length;
        }

        @Override
        public void onVolumeChanged(int volume) {
        }

        @Override
        public void onStatusChanged(int voideChangeStatus) {
        }
    };

    /**
     * Listener given to tjEngine for uploads and role separation. It is built with this service
     * instance.
     */
    public AsrListener recognizerCallback = new UploadListener(this);


    /**
     * Bound clients get the LocalBinder and, through it, this instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.info(TAG, "service onBind");
        filterIntent(intent);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppLogger.info(TAG, "service onCreate");

        // The store and its change listener exist before the handler is created, because every
        // handler case reads or writes the store.
        recordStore = new RecordCardManager(BaseApp.getContext());
        recordStore.setCardChangeListener(cardChangeListener);

        // A single thread runs all handler messages in turn. That is what lets PROCESS_RETRY start
        // one clip and wait for its callback before it starts the next one.
        handlerThread = new HandlerThread("CallRecognizerRetryService");
        // NORM_PRIORITY + 5 equals Thread.MAX_PRIORITY, which is 10.
        handlerThread.setPriority(Thread.NORM_PRIORITY + 5);
        handlerThread.start();
        // HandlerThread.getLooper waits until the started thread has prepared its looper, so the
        // handler below is not built on a null looper.
        looper = handlerThread.getLooper();
        handler = new RetryHandler(looper);
        retryTasks = new HashMap<>();
        listeners = new HashMap<>();
        uploadSentences = new HashMap<>();
        checkResultSentences = new HashMap<>();

        // The shared engine is created with the service as its context and kept for the service's
        // lifetime.
        tjEngine = new ImplTjAsrEngineForRetry(context);

        // On a disconnect every queued task is failed with 991004. Reconnecting does nothing, so
        // failed records must be queued again with addJalleLin.
        NetworkMonitor.getInstance(context).addListener(new NetworkListener() {
            @Override
            public void onDisconnected(int currentNetwork) {
                AppLogger.debug(TAG, "");
                // The task maps are changed on the handler thread alone, so the clean-up runs there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Disposes the latest prepareData subscription before the tasks are
                        // dropped.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        // Entries are removed through the iterator, which is the only way to take
                        // entries out of a HashMap while iterating it without a
                        // ConcurrentModificationException.
                        Iterator iterator = retryTasks.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String str = (String) entry.getKey();
                            iterator.remove();
                            AppLogger.debug(TAG, "" + (entry.getValue() != null ? ((PostTreatmentEntity) entry.getValue()).getRecordId() : null));
                            // The values are copied into lists first, because removing from a map
                            // while iterating over its own values view would throw.
                            List<SentenceEntity> sentenceList = new ArrayList<>(getUploadSentences().values());
                            List<SentenceEntity> sentenceList2 = new ArrayList<>(getCheckResultSentences().values());
                            for (SentenceEntity sentenceEntity : sentenceList) {
                                if (sentenceEntity.getRecordId().equalsIgnoreCase(str)) {
                                    getUploadSentences().remove(sentenceEntity.getSentenceId());
                                }
                            }
                            for (SentenceEntity sentenceEntity2 : sentenceList2) {
                                if (sentenceEntity2.getRecordId().equalsIgnoreCase(str)) {
                                    getCheckResultSentences().remove(sentenceEntity2.getSentenceId());
                                }
                            }
                            if (getListeners() != null && getListeners().get(str) != null) {
                                getListeners().get(str).onFailed((PostTreatmentEntity) entry.getValue(), 991004, "");
                            }
                            // Only a task that has a card and is not in state 1 gets re-rec state
                            // 4 and error 991004 written to the store. Tasks in state 1 are
                            // removed from the map without any change to their card.
                            if (!(entry.getValue() == null || ((PostTreatmentEntity) entry.getValue()).getState() == 1 || entry.getValue() == null || ((PostTreatmentEntity) entry.getValue()).getRecordCard() == null)) {
                                ((PostTreatmentEntity) entry.getValue()).getRecordCard().setHasBeenReRecState(4);
                                recordStore.updateReRecState(((PostTreatmentEntity) entry.getValue()).getRecordCard());
                                ((PostTreatmentEntity) entry.getValue()).getRecordCard().setBackgroundRecErrorCode(991004);
                                recordStore.updateErrorCode(((PostTreatmentEntity) entry.getValue()).getRecordCard());
                            }
                            // This fires once per clean-up, on the iteration that takes the last
                            // task out of the map.
                            if (retryTasks.isEmpty() && callbacks != null && callbacks.size() > 0) {
                                for (int i = 0; i < callbacks.size(); i++) {
                                    callbacks.get(i).onAllTasksFinished();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onConnected(int i) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(TAG, "service onDestroy");
        if (recognizer != null) {
            recognizer.destroy();
        }
        // Pending retries are removed before the thread quits. Quitting the looper also discards
        // any other message still queued, so unfinished tasks get no further step.
        handler.removeMessages(RetryHandler.PROCESS_RETRY);
        handlerThread.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The new
        // instance's onCreate starts with empty task maps.
        AppLogger.info(TAG, "service onStartCommand");
        filterIntent(intent);
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.info(TAG, "service onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Both onStartCommand and onBind pass their intent here. It only logs.
     */
    public final void filterIntent(Intent intent) {
        AppLogger.info(TAG, "service filterIntent");
    }


    public PostTreatmentEntity getTask(String recordID) {
        return retryTasks.get(recordID);
    }

    /**
     * Returns the live map rather than a copy, so a caller sees later changes made on the handler
     * thread.
     */
    public Map<String, PostTreatmentEntity> getTasks() {
        return retryTasks;
    }

    public void addCallback(RetryTask callback) {
        if (!callbacks.contains(callback))
            callbacks.add(callback);
    }

    /**
     * Also true when the map is still null, before onCreate has run.
     */
    public boolean hasNoTasks() {
        return retryTasks == null || retryTasks.isEmpty();
    }

    /**
     * 返回所有当前待转写以及正在转写的任务是否均处于暂停状态
     */
    public boolean allTasksIdle() {
        // An empty or null map counts as idle. A single task in any state other than 1 makes the
        // result false.
        if (retryTasks != null && !retryTasks.isEmpty()) {
            for (PostTreatmentEntity entity : retryTasks.values()) {
                if (entity.getState() != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Queues a record for retry and returns at once. The entity carries only the record id, the
     * requested state, empty upload and check-result maps and the creation time. The handler
     * attaches the card later, so an unknown record or a missing network shows up only through the
     * listener or is dropped.
     */
    public void addJalleLin(String recordId, int type) {
        AppLogger.debug(TAG, "addJalleLin");
        Message message = handler.obtainMessage();
        message.what = RetryHandler.ADD_POST_TREATMENT;
        PostTreatmentEntity.JalleLinEntityBuilder builder = PostTreatmentEntity.builder();
        builder.resultState(0);
        builder.recordId(recordId);
        builder.state(type);
        builder.uploadMap(new HashMap());
        builder.checkResultMap(new HashMap());
        builder.createTime(System.currentTimeMillis());
        message.obj = builder.build();
        handler.sendMessage(message);
    }

    /**
     * Asks the handler to drop a record. The entity only carries the id, and REMOVE_POST_TREATMENT
     * ignores ids that are not in retryTasks.
     */
    public void removeJalleLin(String recordId) {
        AppLogger.debug(TAG, "removeJalleLin");
        Message message = handler.obtainMessage();
        message.what = RetryHandler.REMOVE_POST_TREATMENT;
        PostTreatmentEntity.JalleLinEntityBuilder builder = PostTreatmentEntity.builder();
        builder.resultState(0);
        builder.recordId(recordId);
        builder.uploadMap(new HashMap());
        builder.checkResultMap(new HashMap());
        builder.createTime(System.currentTimeMillis());
        message.obj = builder.build();
        handler.sendMessage(message);
    }

    /**
     * Register the listener before calling addJalleLin, so that onReady or the 991004 onFailed
     * from the add step can reach it. A later call for the same id replaces the earlier listener.
     */
    public void addListener(String id, RetryListener listener) {
        AppLogger.debug(TAG, "" + id);
        listeners.put(id, listener);
    }

    public void removeListener(String id) {
        AppLogger.debug(TAG, "" + id);
        listeners.remove(id);
    }

    private Map<String, RetryListener> getListeners() {
        return listeners;
    }

    private Map<String, SentenceEntity> getUploadSentences() {
        return uploadSentences;
    }

    private Map<String, SentenceEntity> getCheckResultSentences() {
        return checkResultSentences;
    }

    public final void log(String message) {
        AppLogger.debug(TAG, message);
    }

    /**
     * Forgets a record: removes its task, purges its sentences from both global maps, drops its
     * listener and releases CallTypeUtil. It is called from REMOVE_DATA on the handler thread. An
     * empty id returns at once, while an id with no task still purges and releases.
     */
    public final void removeData(String recordID) {
        if (TextUtils.isEmpty(recordID)) {
            return;
        }
        AppLogger.info(TAG, "removeData: recordId = [" + recordID + "]");

        PostTreatmentEntity entity = retryTasks.remove(recordID);
        log("" + (entity != null ? entity.getRecordId() : null));
        // The values are copied into lists because entries are removed from the same maps inside
        // the loops.
        List<SentenceEntity> sentenceList = new ArrayList<>(getUploadSentences().values());
        List<SentenceEntity> sentenceList2 = new ArrayList<>(getCheckResultSentences().values());
        // Matching on record id ignores case. Each entry is then removed by its sentence id, which
        // is the map key.
        for (SentenceEntity sentenceEntity : sentenceList) {
            if (sentenceEntity.getRecordId().equalsIgnoreCase(recordID)) {
                getUploadSentences().remove(sentenceEntity.getSentenceId());
            }
        }
        for (SentenceEntity sentenceEntity2 : sentenceList2) {
            if (sentenceEntity2.getRecordId().equalsIgnoreCase(recordID)) {
                getCheckResultSentences().remove(sentenceEntity2.getSentenceId());
            }
        }
        // When the last task is gone, the callbacks hear onAllTasksFinished and the scratch clips
        // are deleted. While other tasks remain, the directory is kept because their clips live in
        // it too.
        if (retryTasks.isEmpty()) {
            if (callbacks != null && callbacks.size() > 0) {
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).onAllTasksFinished();
                }
            }
            FileUtil.deleteDir(new File(RETRY_DIR));
        }
        getListeners().remove(recordID);
        CallTypeUtil.getInstance().release();
    }

    /**
     * Prepares a task's audio and then picks its next handler step. The transform runs
     * checkNeedRetry to fill the upload map, then walks the upload sentences in start-offset
     * order, cutting mic or speaker audio into a clip per sentence. Sentences whose audio is
     * missing, overlapping, too short or rejected by conversion are removed from the maps and
     * deleted from the store. The subscriber's onNext then sets state 3 and sends
     * PROCESS_COMPLETE, REMOVE_DATA or PROCESS_RETRY.
     */
    @SuppressLint("CheckResult")
    public void prepareData(final PostTreatmentEntity jalleLinEntity) {
        g_2<PostTreatmentEntity> flowable = g_2.a(jalleLinEntity).b(h.a.m0.b_2.b()).d().b(new h.a.g0.g_2<k.d.d_2>() {
            @Override
            public void accept(k.d.d_2 subscription) throws Exception {
            }
        }).b(h.a.c0.b.a_2.a()).a(new h_2<PostTreatmentEntity, PostTreatmentEntity>() {
            @Override
            public PostTreatmentEntity apply(PostTreatmentEntity jalleLinEntity) throws Exception {

                // checkNeedRetry must run first, because it fills the upload map that the rest of
                // this method reads.
                checkNeedRetry(jalleLinEntity);

                log("getUpLoadMap 结果 :");
                log(jalleLinEntity.getUploadMap().toString());
                log("开始读取音频数据 ");
                // When neither audio path is set, or a set path fails the suffix checks, no clip
                // can be cut. Every pending upload sentence is then dropped from the maps and the
                // store, and the entity goes to the subscriber with an empty upload map.
                if ((TextUtils.isEmpty(jalleLinEntity.getRecordCard().getSpeakerAudioPath()) && TextUtils.isEmpty(jalleLinEntity.getRecordCard().getMicAudioPath())) || (!TextUtils.isEmpty(jalleLinEntity.getRecordCard().getSpeakerAudioPath()) && (!jalleLinEntity.getRecordCard().getSpeakerAudioPath().endsWith("wav") && !jalleLinEntity.getRecordCard().getSpeakerAudioPath().endsWith("")) || !TextUtils.isEmpty(jalleLinEntity.getRecordCard().getMicAudioPath()) && (!jalleLinEntity.getRecordCard().getMicAudioPath().endsWith("wav") && !jalleLinEntity.getRecordCard().getMicAudioPath().endsWith("")))) {
                    AppLogger.debug(TAG, "音频文件异常，清楚所有的错误结果");
                    if (jalleLinEntity.getUploadMap() != null && !jalleLinEntity.getUploadMap().isEmpty()) {
                        for (SentenceEntity sentenceEntity : new ArrayList<>(jalleLinEntity.getUploadMap().values())) {
                            jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                            getUploadSentences().remove(sentenceEntity.getSentenceId());
                            jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                            recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                        }
                    }
                    return jalleLinEntity;
                }
                // Byte positions already consumed from each stream. The streams are read forward
                // only, so each sentence skips from this position to its own start.
                long speakerLastIndex = 0;
                long micLastIndex = 0;

                // Each reader is opened in its own try, so a failure on one file does not stop the
                // other. The null checks below skip sentences whose stream is missing.
                AudioReader micAudioReader = new AudioReader();
                AudioReader speakerAudioReader = new AudioReader();
                try {
                    speakerAudioReader.open(jalleLinEntity.getRecordCard().getSpeakerAudioPath());
                } catch (Exception e) {
                    AppLogger.error(TAG, "", e);
                }
                try {
                    micAudioReader.open(jalleLinEntity.getRecordCard().getMicAudioPath());
                } catch (Exception e) {
                    AppLogger.error(TAG, "", e);
                }
                DataInputStream speakerStream = speakerAudioReader.getStream();
                DataInputStream micStream = micAudioReader.getStream();
                log("" + (micStream != null ? micStream.available() : " null ") + "" + (speakerStream != null ? speakerStream.available() : "null"));

                // Sorting by start offset is required because the streams cannot seek backwards. A
                // sentence that starts before the last consumed position gives a negative interval
                // and is dropped.
                List<SentenceEntity> sentenceList = new ArrayList<SentenceEntity>(jalleLinEntity.getUploadMap().values());
                sortSentences(sentenceList);

                for (SentenceEntity sentenceEntity : sentenceList) {
                    // Only sentences without a clip path are cut from the streams. Those that
                    // already have a path, such as the whole-recording entries from
                    // checkNeedRetry, go to the else branch at the end.
                    if (TextUtils.isEmpty(sentenceEntity.tempPath)) {
                        if (sentenceEntity.getSource() == 1) {
                            // A missing mic stream skips the sentence without removing it, so it
                            // stays in the upload map.
                            if (micStream == null) {
                                continue;
                            } else {
                                // Times in milliseconds become byte offsets, and a negative start
                                // is clamped to the start of the stream.
                                long audioStartOffset = getDataIndex(jalleLinEntity.getRecordCard(), sentenceEntity.getAudioStartOffset());
                                if (audioStartOffset < 0) {
                                    audioStartOffset = 0;
                                }
                                long audioEndOffset = getDataIndex(jalleLinEntity.getRecordCard(), sentenceEntity.getAudioEndOffset());
                                log("micLastIndex:" + micLastIndex + "  - micStart:" + audioStartOffset + "" + audioEndOffset);
                                log(sentenceEntity.toString());
                                // interval is the gap to skip from the last read position, and
                                // audioLen is the clip size. For example, at 16000 Hz with
                                // micLastIndex 32000, a sentence from 1500 to 2500 ms gives start
                                // 48000, end 80000, an interval of 16000 and a length of 32000.
                                long audioStartInterval = audioStartOffset - micLastIndex;
                                long audioLen = audioEndOffset - audioStartOffset;
                                // A negative value means this sentence overlaps the previous one
                                // read from this stream, or ends before it starts. It is removed
                                // from the task's map and from the store.
                                if (audioStartInterval < 0 || audioLen < 0) {
                                    log("");
                                    jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                    recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                    continue;
                                }
                                // Engine types other than 1 go through a wav file and opus
                                // conversion. Type 1 keeps raw bytes in memory for writeAudio.
                                if (sentenceEntity.getEngineType() != 1) {
                                    // available() bounds what can still be read. If it does not
                                    // reach past the skip, the clip would be empty and the
                                    // sentence is dropped. If it ends inside the clip, audioLen is
                                    // cut to what is left: 20000 available with an interval of
                                    // 16000 leaves a 4000-byte clip.
                                    long streamLen = micStream.available();
                                    if (streamLen <= audioStartInterval) {
                                        log("");
                                        jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                        getUploadSentences().remove(sentenceEntity.getSentenceId());
                                        jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                                        recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                        continue;
                                    } else if (streamLen < (audioStartInterval + audioLen)) {
                                        //文件不完整
                                        audioLen = streamLen - audioStartInterval;
                                    }
                                    // Skips by reading into throwaway buffers of at most 2048
                                    // bytes. An interval of 5000 reads 2048, 2048 and then 904.
                                    long skipBuffer = 0;
                                    while (skipBuffer < audioStartInterval) {
                                        byte[] buffer = new byte[0];
                                        if (audioStartInterval - skipBuffer > 2048) {
                                            buffer = new byte[2048];//申请的临时byte数组
                                            skipBuffer = skipBuffer + 2048;
                                        } else if (audioStartInterval - skipBuffer > 0) {
                                            buffer = new byte[(int) (audioStartInterval - skipBuffer)];//申请的临时byte数组
                                            skipBuffer = skipBuffer + audioStartInterval - skipBuffer;
                                        }
                                        micStream.read(buffer);//读取后丢弃，用于调整读取位置
                                    }

                                    //读取数据，写入临时文件
                                    long dataLength = 0;
                                    // Copies the clip in chunks of at most 2048 bytes, appending
                                    // each chunk to the sentence's wav file, so memory stays
                                    // bounded for long clips.
                                    while (dataLength < audioLen) {
                                        byte[] buffer = new byte[0];
                                        if (audioLen - dataLength > 2048) {
                                            buffer = new byte[2048];//申请的临时byte数组
                                            dataLength = dataLength + 2048;
                                        } else if (audioLen - dataLength > 0) {
                                            buffer = new byte[(int) (audioLen - dataLength)];//申请的临时byte数组
                                            dataLength = dataLength + audioLen - dataLength;
                                        }
                                        micStream.read(buffer);//读取音频数据
                                        appendBytesToFile(getWavPathOf(sentenceEntity), buffer);
                                    }
                                    // The position moves to the clip's end offset, so the next
                                    // sentence's interval is measured from here.
                                    micLastIndex = audioEndOffset;
                                    AppLogger.debug(TAG, sentenceEntity.getSentenceId() + "  wav 临时文件获取完成，准备转 opus");

                                    String opusFile = getOpusPathOf(sentenceEntity);
                                    // A conversion result of 0 switches the clip to the opus file,
                                    // -1111 drops the sentence, and any other value keeps the wav
                                    // file as the clip.
                                    int result = AudioConverter.wavToOpus(sentenceEntity, jalleLinEntity.getRecordCard().getSampleRate(), getWavPathOf(sentenceEntity),
                                            getPcmPathOf(sentenceEntity), opusFile);
                                    if (result == 0) {
                                        sentenceEntity.tempPath = opusFile;
                                    } else if (result == -1111) {
                                        log("文件长度异常");
                                        jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                        getUploadSentences().remove(sentenceEntity.getSentenceId());
                                        jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                                        recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                        continue;
                                    } else {
                                        sentenceEntity.tempPath = getWavPathOf(sentenceEntity);
                                    }
                                    // The data array stays non-empty here, as on the type 1 path
                                    // that carries real bytes. PROCESS_RETRY accepts a sentence as
                                    // ready when it has either data or a clip path.
                                    sentenceEntity.setData(new byte[1024]);  // 占位用
                                    log("");
                                    log(sentenceEntity.toString());
                                    continue;
                                }
                                // Engine type 1 reads the skip and the clip each in a single call,
                                // into arrays sized from the interval and the length, so both
                                // values must fit in an int.
                                byte[] micStreamBackData = new byte[(int) audioStartInterval];
                                byte[] micBuffer = new byte[(int) (audioLen)];
                                micStream.available();
                                micStream.read(micStreamBackData, 0, micStreamBackData.length);//跳过句子之前的数据
                                micStream.read(micBuffer);//有效数据读取
                                // A zero-length clip is dropped, but the read position still moves
                                // to its end.
                                if (micBuffer.length == 0) {
                                    log("");
                                    jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                    getUploadSentences().remove(sentenceEntity.getSentenceId());
                                    jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                                    recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                    micLastIndex = audioEndOffset;
                                    continue;
                                }
                                //存本地
                                appendBytesToFile(RETRY_DIR + File.separator + sentenceEntity.getSentenceId() + ".wav", micBuffer);
                                // tempPath is the clip path without the .wav extension, and the
                                // bytes also stay in data for writeAudio.
                                sentenceEntity.tempPath = RETRY_DIR + File.separator + sentenceEntity.getSentenceId();
                                sentenceEntity.setData(micBuffer);
                                micLastIndex = audioEndOffset;
                                log("");
                                log(sentenceEntity.toString());
                            }
                        } else if (speakerStream != null) {
                            long audioStartOffset = getDataIndex(jalleLinEntity.getRecordCard(), sentenceEntity.getAudioStartOffset());
                            if (audioStartOffset < 0) {
                                audioStartOffset = 0;
                            }
                            long audioEndOffset = getDataIndex(jalleLinEntity.getRecordCard(), sentenceEntity.getAudioEndOffset());
                            log("speakerLast:" + speakerLastIndex + "  - speakerStart:" + audioStartOffset + "  - speakerEnd:" + audioEndOffset);
                            log(sentenceEntity.toString());
                            long audioStartInterval = audioStartOffset - speakerLastIndex;
                            long audioLen = audioEndOffset - audioStartOffset;
                            if (audioStartInterval < 0 || audioLen < 0) {
                                log("");
                                jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                continue;
                            }
                            if (sentenceEntity.getEngineType() != 1) {
                                long streamLen = speakerStream.available();
                                // With 10000 bytes available and an interval of 10000, the skip
                                // would consume everything, so the sentence is dropped.
                                if (streamLen <= audioStartInterval) {
                                    log("speaker文件数据读取异常");
                                    jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                    getUploadSentences().remove(sentenceEntity.getSentenceId());
                                    jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                                    recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                    continue;
                                } else if (streamLen < (audioStartInterval + audioLen)) {
                                    //文件不完整
                                    audioLen = streamLen - audioStartInterval;
                                }
                                long skipBuffer = 0;
                                while (skipBuffer < audioStartInterval) {
                                    byte[] buffer = new byte[0];
                                    if (audioStartInterval - skipBuffer > 2048) {
                                        buffer = new byte[2048];//申请的临时byte数组
                                        skipBuffer = skipBuffer + 2048;
                                    } else if (audioStartInterval - skipBuffer > 0) {
                                        buffer = new byte[(int) (audioStartInterval - skipBuffer)];//申请的临时byte数组
                                        skipBuffer = skipBuffer + audioStartInterval - skipBuffer;
                                    }
                                    speakerStream.read(buffer);//读取后丢弃，用于调整读取位置
                                }
                                //读取数据，写入临时文件

                                long dataLength = 0;
                                while (dataLength < audioLen) {
                                    byte[] buffer = new byte[0];
                                    if (audioLen - dataLength > 2048) {
                                        buffer = new byte[2048];//申请的临时byte数组
                                        dataLength = dataLength + 2048;
                                    } else if (audioLen - dataLength > 0) {
                                        buffer = new byte[(int) (audioLen - dataLength)];//申请的临时byte数组
                                        dataLength = dataLength + audioLen - dataLength;
                                    }
                                    speakerStream.read(buffer);//读取音频数据
                                    appendBytesToFile(getWavPathOf(sentenceEntity), buffer);
                                }
                                speakerLastIndex = audioEndOffset;
                                AppLogger.debug(TAG, sentenceEntity.getSentenceId() + "  wav 临时文件获取完成，准备转 opus");

                                String opusFile = getOpusPathOf(sentenceEntity);
                                int result = AudioConverter.wavToOpus(sentenceEntity, jalleLinEntity.getRecordCard().getSampleRate(), getWavPathOf(sentenceEntity),
                                        getPcmPathOf(sentenceEntity), opusFile);
                                if (result == 0) {
                                    sentenceEntity.tempPath = opusFile;
                                } else if (result == -1111) {
                                    log("文件长度异常");
                                    jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                    getUploadSentences().remove(sentenceEntity.getSentenceId());
                                    jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                                    recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                    continue;
                                } else {
                                    sentenceEntity.tempPath = getWavPathOf(sentenceEntity);
                                }
                                sentenceEntity.setData(new byte[1024]);  // 占位用

                                log("speaker临时文件赋值：");
                                log(sentenceEntity.toString());
                            } else {
                                // Same single-read path as the mic case. startLength is only
                                // logged, to show the bytes left before and after the read.
                                byte[] micStreamBackData = new byte[(int) audioStartInterval];
                                byte[] micBuffer = new byte[(int) (audioLen)];
                                int startLength = speakerStream.available();
                                AppLogger.debug(TAG, "" + (startLength - micStreamBackData.length) + "  micBuffer.length:" + micBuffer.length + "" + (startLength - micStreamBackData.length - micBuffer.length));
                                speakerStream.read(micStreamBackData, 0, micStreamBackData.length);//跳过句子之前的数据
                                speakerStream.read(micBuffer);//有效数据读取
                                if (micBuffer.length == 0) {
                                    log("speaker文件数据读取异常");
                                    jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                    getUploadSentences().remove(sentenceEntity.getSentenceId());
                                    jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                                    recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                    speakerLastIndex = audioEndOffset;
                                    continue;
                                }

                                //存本地
                                appendBytesToFile(RETRY_DIR + File.separator + sentenceEntity.getSentenceId() + ".wav", micBuffer);
                                sentenceEntity.tempPath = RETRY_DIR + File.separator + sentenceEntity.getSentenceId();
                                sentenceEntity.setData(micBuffer);
                                speakerLastIndex = audioEndOffset;
                                log("speaker临时文件赋值：");
                                log(sentenceEntity.toString());
                            }
                        }
                    } else {

                        // For clips already on disk, a wav path is converted to opus in RETRY_DIR,
                        // -1111 drops the sentence, and any other failure keeps the original path.
                        log("临时文件地址已存在:" + sentenceEntity.tempPath);
                        if (sentenceEntity.tempPath.endsWith("wav")) {
                            String opusFile = getOpusPathOf(sentenceEntity);

                            int result = AudioConverter.wavToOpus(sentenceEntity, jalleLinEntity.getRecordCard().getSampleRate(), sentenceEntity.tempPath,
                                    getPcmPathOf(sentenceEntity), opusFile);
                            if (result == 0) {
                                sentenceEntity.tempPath = opusFile;
                            } else if (result == -1111) {
                                log("文件长度异常");
                                jalleLinEntity.getUploadMap().remove(sentenceEntity.getSentenceId());
                                getUploadSentences().remove(sentenceEntity.getSentenceId());
                                jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
                                recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                continue;
                            }
                        } else if (sentenceEntity.tempPath.endsWith("")) {
                        }
                    }
                }
                // The same entity is passed on, now with its upload map trimmed and its clip paths
                // set.
                return jalleLinEntity;
            }
        }).a(h.a.c0.b.a_2.a());

        // Receives the prepared task and chooses the next handler message.
        h.a.o0.a_2<PostTreatmentEntity> subscriber = new h.a.o0.a_2<PostTreatmentEntity>() {
            @Override
            public void onNext(PostTreatmentEntity jalleLinEntity) {
                // State 3 marks the data as prepared. In this state PROCESS_RETRY sends the task's
                // source-2 sentences to role separation.
                jalleLinEntity.setState(3);

                log("数据准备完成！:" + jalleLinEntity.getRecordId());
                // With nothing to upload or query, the record is finished at once, as in onResult,
                // and PROCESS_COMPLETE follows.
                if (jalleLinEntity.getCheckResultMap().isEmpty() && jalleLinEntity.getUploadMap().isEmpty()) {
                    log("待上传map 和 结果查询map都为空！");
                    RecordCardEntity recordCardEntity = jalleLinEntity.getRecordCard();
                    if (recordCardEntity != null) {
                        recordCardEntity.setNotRec(false);
                        recordStore.updateNotRec(recordCardEntity);
                        //重新转写
                        recordCardEntity.setHasBeenReRecState(3);
                        recordStore.updateReRecState(recordCardEntity);
                    }
                    if (getListeners().get(jalleLinEntity.getRecordId()) != null) {
                        log("");
                        if (jalleLinEntity.getRecordCard() != null && (jalleLinEntity.getRecordCard().getCallType() == 4
                                || jalleLinEntity.getRecordCard().getCallType() == 7)) {
                            retryTasks.get(jalleLinEntity.getRecordId()).setState(8);
                        }
                        getListeners().get(jalleLinEntity.getRecordId()).onCompleted(retryTasks.get(jalleLinEntity.getRecordId()));
                    }
                    AppLogger.debug(TAG, "");
                    getHandler().sendMessage(getHandler().obtainMessage(RetryHandler.PROCESS_COMPLETE, jalleLinEntity.getRecordId()));
                } else if (jalleLinEntity.getState() == 5) {
                    AppLogger.debug(TAG, "");
                    getHandler().sendMessage(getHandler().obtainMessage(RetryHandler.REMOVE_DATA, jalleLinEntity.getRecordId()));
                } else {
                    // Otherwise the task goes to PROCESS_RETRY, which starts one clip per pass.
                    log("开始重新转写!");
                    getHandler().sendEmptyMessage(RetryHandler.PROCESS_RETRY);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors are only logged. No message is sent from here, so the task stays in
                // retryTasks until a removal, an abort or a disconnect takes it out.
                AppLogger.error("", "", t);
            }

            @Override
            public void onComplete() {
            }
        };
        // The subscriber is kept so that a network loss can dispose it.
        flowable.b(subscriber);
        disposable = (h.a.d0.b_2) subscriber;
    }

    /**
     * Converts milliseconds to a byte offset for one 16-bit channel: sampleRate × ms × 16 / 8 /
     * 1000. Multiplying before dividing keeps precision, so 44100 Hz at 10 ms gives 882 bytes. The
     * long ms argument makes the product long.
     */
    public final long getDataIndex(RecordCardEntity jalleLinEntity, long audioStartOffset) {
        AppLogger.debug(TAG, "getDataIndex   getSampleRate:" + jalleLinEntity.getSampleRate() + " time:" + audioStartOffset + "  DataIndex:" + jalleLinEntity.getSampleRate() * audioStartOffset * 16 / 8 / 1000);
        return jalleLinEntity.getSampleRate() * audioStartOffset * 16 / 8 / 1000;
    }

    /**
     * Fills a task's upload map, and uploadSentences, with the audio spans that still need
     * recognition. A not-rec card gets its sentence list replaced by two whole-recording entries,
     * one speaker and one mic. Otherwise unfinished sentences are re-queued as they are (engine
     * type 1), or widened to the gap between neighbouring final sentences of the same source
     * (engine type 2), and a whole-speaker entry is added for role separation. An empty list
     * yields only the whole-speaker entry. A task in state 5 is left unchanged.
     */
    public final void checkNeedRetry(PostTreatmentEntity jalleLinEntity) {
        AppLogger.info(TAG, "checkNeedRetryList");
        if (jalleLinEntity.getState() == 5) {
            return;
        }
        List<SentenceEntity> sentenceEntityList = new ArrayList<>();

        // Works on a sorted copy, so the gap search can look forward from each sentence while the
        // card's own list keeps its order.
        sentenceEntityList.addAll(jalleLinEntity.getRecordCard().getSentenceList());
        sortSentences(sentenceEntityList);

        log("\n\n\n\n\n\n\n\n\n\n");
        AppLogger.info(TAG, "\n\n\n\n\n\n\n\n\n\n");
        log("checkNeedRetryList  句子列表");
        int count = 0;
        for (SentenceEntity sentenceEntity : sentenceEntityList) {
            log("" + count + "" + sentenceEntity.toString() + "\n");
            count++;
        }
        AppLogger.info(TAG, "\n\n\n\n\n\n\n\n\n\n");
        log("\n\n\n\n\n\n\n\n\n\n");

        // A not-rec card has no usable transcription, so its sentence list is cleared and the
        // whole mic and speaker files are queued. replaceSentences at the end stores the two new
        // entries in place of the old ones.
        if (jalleLinEntity.getRecordCard().isNotRec()) {
            jalleLinEntity.getRecordCard().getSentenceList().clear();
            SentenceEntity speakerSentenceEntity = new SentenceEntity();
            speakerSentenceEntity.setSentenceId(jalleLinEntity.getRecordId() + "" + "speaker");
            speakerSentenceEntity.setRecordId(jalleLinEntity.getRecordId());
            speakerSentenceEntity.setSource(2);
            // tempPath is the original speaker file, so prepareData converts this file instead of
            // cutting a clip from a stream.
            speakerSentenceEntity.tempPath = jalleLinEntity.getRecordCard().getSpeakerAudioPath();
            speakerSentenceEntity.setAudioStartOffset(0);
            speakerSentenceEntity.setAudioEndOffset(jalleLinEntity.getRecordCard().getDuration());
            speakerSentenceEntity.setLanguage(jalleLinEntity.getRecordCard().getLanguage());
            jalleLinEntity.getUploadMap().put(speakerSentenceEntity.getSentenceId(), speakerSentenceEntity);
            getUploadSentences().put(speakerSentenceEntity.getSentenceId(), speakerSentenceEntity);
            jalleLinEntity.getRecordCard().getSentenceList().add(speakerSentenceEntity);
            log("只录音不撰写 getUpLoadMap put  角色分离 :");
            log(speakerSentenceEntity.toString());
            // Outside state 2, a statistics event records the call type and a duration bucket.
            // Buckets start at 15 minutes, so a 20-minute call (1,200,000 ms) falls in the 15–30
            // bucket and shorter calls keep the default value.
            if (jalleLinEntity.getState() != 2) {
                HashMap<String, Object> kv = new HashMap<>();
                kv.put("phone_type", String.valueOf(jalleLinEntity.getRecordCard().getCallType() == 1 ? "regular" : "online"));
                long time = speakerSentenceEntity.getAudioEndOffset();
                String durationRange = "";
                if (time >= 1000 * 60 * 15) {
                    if (time >= 1000 * 60 * 15 && time < 1000 * 60 * 30) {
                        durationRange = "";
                    } else if (time >= 1000 * 60 * 30 && time < 1000 * 60 * 45) {
                        durationRange = "";
                    } else if (time >= 1000 * 60 * 45 && time < 1000 * 60 * 60) {
                        durationRange = "";
                    } else {
                        durationRange = "";
                    }
                }
                kv.put("call_duration", durationRange);
                EventTracker.getInstance().onEvent(HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ? "" : "", kv);
            }

            SentenceEntity micSentenceEntity = new SentenceEntity();
            micSentenceEntity.setSentenceId(jalleLinEntity.getRecordId() + "" + "");
            micSentenceEntity.setRecordId(jalleLinEntity.getRecordId());
            micSentenceEntity.setSource(1);
            micSentenceEntity.tempPath = jalleLinEntity.getRecordCard().getMicAudioPath();
            micSentenceEntity.setAudioStartOffset(0);
            micSentenceEntity.setAudioEndOffset(jalleLinEntity.getRecordCard().getDuration());
            micSentenceEntity.setLanguage(jalleLinEntity.getRecordCard().getLanguage());
            jalleLinEntity.getUploadMap().put(micSentenceEntity.getSentenceId(), micSentenceEntity);
            getUploadSentences().put(micSentenceEntity.getSentenceId(), micSentenceEntity);
            jalleLinEntity.getRecordCard().getSentenceList().add(micSentenceEntity);
            log("只录音不撰写 getUpLoadMap put  角色分离 :");
            log(micSentenceEntity.toString());
            AppLogger.debug(TAG, "清除其他的无用记录,记录两个重新转写");
            recordStore.replaceSentences(jalleLinEntity.getRecordCard());
        } else if (sentenceEntityList.size() > 0) {

            SentenceEntity speakerEntity = null;
            SentenceEntity micEntity = null;
            // Final sentences set the last confirmed end for their source. Each unfinished
            // sentence is handled according to its engine type.
            for (int i = 0; i < sentenceEntityList.size(); i++) {
                if (!sentenceEntityList.get(i).isFinal) {
                    // Engine type 1 sentences are re-queued with their own span. For call types 5
                    // and 6 they fail this check and are left alone by the type checks that
                    // follow.
                    if (sentenceEntityList.get(i).getEngineType() == 1 && jalleLinEntity.getRecordCard().getCallType() != 5 && jalleLinEntity.getRecordCard().getCallType() != 6) {
                        jalleLinEntity.getUploadMap().put(sentenceEntityList.get(i).getSentenceId(), sentenceEntityList.get(i));
                        log("getUpLoadMap put  msc 引擎结果 :");
                        log(sentenceEntityList.get(i).toString());
                        getUploadSentences().put(sentenceEntityList.get(i).getSentenceId(), sentenceEntityList.get(i));
                        continue;
                    }
                    // For engine type 2, the span runs from the end of the last final sentence of
                    // the same source (or 0) to the start of the next final one (or the
                    // recording's duration).
                    if (sentenceEntityList.get(i).getEngineType() == 2) {
                        AppLogger.debug(TAG, "当前未完成句子为  听见 引擎识别结果");
                        long startOffset = 0;
                        long endOffset = 0;
                        boolean tran = false;
                        if (sentenceEntityList.get(i).getSource() == 1) {
                            if (micEntity != null) {
                                startOffset = micEntity.getAudioEndOffset();
                            }
                        } else {
                            if (speakerEntity != null) {
                                startOffset = speakerEntity.getAudioEndOffset();
                            }
                        }
                        //找end点
                        for (int j = i + 1; j < sentenceEntityList.size(); j++) { //循环匹配

                            // Unfinished sentences of the same source found before the next final
                            // one are deleted from the store and the list, and j-- keeps the index
                            // on the following element. A trans flag on any of them, or on the
                            // final sentence, carries over. For example, a speaker final sentence
                            // ending at 4000 ms, then unfinished sentences at 4200 and 6000 ms,
                            // then a final one at 9000 ms: the first unfinished sentence becomes
                            // the span 4000–9000 and the second is deleted.
                            if (sentenceEntityList.get(j).getSource() == sentenceEntityList.get(i).getSource()) {
                                if (sentenceEntityList.get(j).isFinal) {
                                    if (sentenceEntityList.get(j).isTrans) {
                                        tran = sentenceEntityList.get(j).isTrans;
                                    }
                                    endOffset = sentenceEntityList.get(j).getAudioStartOffset();
                                    break;
                                } else {
                                    if (sentenceEntityList.get(j).isTrans) {
                                        tran = sentenceEntityList.get(j).isTrans;
                                    }
                                    recordStore.deleteSentence(sentenceEntityList.get(j).getSentenceId(), jalleLinEntity.getRecordCard().getRecordId());
                                    sentenceEntityList.remove(j);
                                    j--;
                                    continue;
                                }
                            }
                            continue;
                        }
                        // With no later final sentence, endOffset stays 0, so the span runs to the
                        // recording's duration.
                        if (endOffset == 0) {
                            endOffset = jalleLinEntity.getRecordCard().getDuration();
                            AppLogger.debug(TAG, "" + i + "" + endOffset);
                        }

                        // Outside state 2 speaker spans are not queued. Instead, the whole-speaker
                        // entry added after the loop is queued.
                        if (jalleLinEntity.getState() != 2 && sentenceEntityList.get(i).getSource() != 1) {
                            if (jalleLinEntity.getRecordCard() != null && jalleLinEntity.getRecordCard().isNotRec()) {
                                log("只录音不转写，未存入待处理,数据库中删除，防止后续出现异常，后面根据speaker角色分离全部转写： " + sentenceEntityList.get(i).toString());
                                recordStore.deleteSentence(sentenceEntityList.get(i).getSentenceId(), sentenceEntityList.get(i).getRecordId());
                            }
                            continue;
                        }

                        long audioStartSave = startOffset;
                        long audioEndSave = endOffset;
                        // A fresh entity keeps only the id, language, engine, offsets, trans flag,
                        // source and record, so old text and final state do not carry into the
                        // retry. Its record id is taken from the original's card id.
                        SentenceEntity speakerSentenceEntity = new SentenceEntity();
                        speakerSentenceEntity.setSentenceId(sentenceEntityList.get(i).getSentenceId());
                        speakerSentenceEntity.setLanguage(jalleLinEntity.getRecordCard().getLanguage());
                        speakerSentenceEntity.setEngineType(sentenceEntityList.get(i).getEngineType());
                        speakerSentenceEntity.setAudioStartOffset(audioStartSave);
                        speakerSentenceEntity.setAudioEndOffset(audioEndSave);
                        speakerSentenceEntity.setTrans(tran);
                        speakerSentenceEntity.setSource(sentenceEntityList.get(i).getSource());
                        speakerSentenceEntity.setRecordId(sentenceEntityList.get(i).getCardId());
                        AppLogger.warn(TAG, "记录需要重新转写的结果:" + speakerSentenceEntity.toString());
                        // A zero-length span has no audio, so the sentence is deleted instead of
                        // queued.
                        if (startOffset != endOffset) {
                            log("getUpLoadMap put  听见 引擎结果");
                            jalleLinEntity.getUploadMap().put(speakerSentenceEntity.getSentenceId(), speakerSentenceEntity);
                            getUploadSentences().put(speakerSentenceEntity.getSentenceId(), speakerSentenceEntity);
                        } else {
                            log("");
                            recordStore.deleteSentence(speakerSentenceEntity.getSentenceId(),
                                    speakerSentenceEntity.getRecordId());
                        }
                        continue;
                    }
                    AppLogger.debug(TAG, "");
                    continue;
                }
                // Final sentences keep their text. They get saveState 2 and become the new left
                // edge for their source.
                sentenceEntityList.get(i).saveState = 2;
                if (sentenceEntityList.get(i).getSource() == 1) {
                    micEntity = sentenceEntityList.get(i);
                } else {
                    speakerEntity = sentenceEntityList.get(i);
                }
            }
            // Outside states 2 and 5, the whole speaker file is queued under the record id itself
            // for role separation in PROCESS_RETRY, and a duration statistic is sent with the same
            // buckets as above.
            if (jalleLinEntity.getState() != 2 && jalleLinEntity.getState() != 5) {
                SentenceEntity speakerEntity4Distinguish = new SentenceEntity();
                speakerEntity4Distinguish.setSentenceId(jalleLinEntity.getRecordId());
                speakerEntity4Distinguish.setRecordId(jalleLinEntity.getRecordId());
                speakerEntity4Distinguish.setSource(2);
                speakerEntity4Distinguish.tempPath = jalleLinEntity.getRecordCard().getSpeakerAudioPath();
                speakerEntity4Distinguish.setAudioStartOffset(0);
                speakerEntity4Distinguish.setAudioEndOffset(jalleLinEntity.getRecordCard().getDuration());
                speakerEntity4Distinguish.setLanguage(jalleLinEntity.getRecordCard().getLanguage());
                jalleLinEntity.getUploadMap().put(speakerEntity4Distinguish.getSentenceId(), speakerEntity4Distinguish);
                getUploadSentences().put(speakerEntity4Distinguish.getSentenceId(), speakerEntity4Distinguish);
                log("getUpLoadMap put  角色分离 1 :");
                log(speakerEntity4Distinguish.toString());
                HashMap<String, Object> kv = new HashMap<>();
                kv.put("phone_type", String.valueOf(jalleLinEntity.getRecordCard().getCallType() == 1 ? "regular" : "online"));
                long time = speakerEntity4Distinguish.getAudioEndOffset();
                //time转时间区间
                String durationRange = "";
                if (time >= 1000 * 60 * 15) {
                    if (time >= 1000 * 60 * 15 && time < 1000 * 60 * 30) {
                        durationRange = "";
                    } else if (time >= 1000 * 60 * 30 && time < 1000 * 60 * 45) {
                        durationRange = "";
                    } else if (time >= 1000 * 60 * 45 && time < 1000 * 60 * 60) {
                        durationRange = "";
                    } else {
                        durationRange = "";
                    }
                }
                kv.put("call_duration", durationRange);
                EventTracker.getInstance().onEvent(HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ? "" : "", kv);
            }
        } else {
            AppLogger.debug(TAG, " 原始列表数据为空 ");
            // With no sentences at all, only the whole-speaker entry is queued, and only outside
            // state 2.
            if (jalleLinEntity.getState() != 2) {
                SentenceEntity speakerEntity = new SentenceEntity();
                speakerEntity.setSentenceId(jalleLinEntity.getRecordId());
                speakerEntity.setRecordId(jalleLinEntity.getRecordId());
                speakerEntity.setSource(2);
                speakerEntity.tempPath = jalleLinEntity.getRecordCard().getSpeakerAudioPath();
                speakerEntity.setAudioStartOffset(0);
                speakerEntity.setAudioEndOffset(jalleLinEntity.getRecordCard().getDuration());
                speakerEntity.setLanguage(jalleLinEntity.getRecordCard().getLanguage());
                jalleLinEntity.getUploadMap().put(speakerEntity.getSentenceId(), speakerEntity);
                getUploadSentences().put(speakerEntity.getSentenceId(), speakerEntity);
                log("getUpLoadMap put  角色分离 2 :");
                log(speakerEntity.toString());
            }
        }
    }


    /**
     * Orders sentences by ascending start offset, in place. Collections.sort is stable, so
     * sentences with equal starts keep their relative order.
     */
    public final void sortSentences(List<SentenceEntity> sentences) {
        Collections.sort(sentences, new Comparator<SentenceEntity>() {
            @Override
            public int compare(SentenceEntity lhs, SentenceEntity rhs) {
                if (lhs.getAudioStartOffset() < rhs.getAudioStartOffset())
                    return -1;
                else if (lhs.getAudioStartOffset() == rhs.getAudioStartOffset()) {
                    return 0;
                }
                return 1;
            }
        });
    }

    /**
     * The pcm, wav and opus files of one sentence share its sentence id as their name in
     * RETRY_DIR. Two sentences with the same id would therefore use the same files.
     */
    public final String getPcmPathOf(SentenceEntity sentence) {
        return RETRY_DIR + File.separator + sentence.getSentenceId() + ".pcm";
    }

    public final String getWavPathOf(SentenceEntity sentence) {
        return RETRY_DIR + File.separator + sentence.getSentenceId() + ".wav";
    }

    public final String getOpusPathOf(SentenceEntity sentence) {
        return RETRY_DIR + File.separator + sentence.getSentenceId() + ".opus";
    }

    /**
     * 添加字节到现有文件
     *
     * @param soure 目标文件地址
     * @param data  要追加的数据
     */
    public final void appendBytesToFile(String soure, byte[] data) {
        // Appends by seeking to the file's current length, so a file left by an earlier attempt
        // under the same name grows rather than being replaced. I/O errors are only printed, and
        // the caller carries on with whatever was written.
        RandomAccessFile accessFile = null;
        File saveDir = new File(RETRY_DIR);
        File file = new File(soure);
        // The directory is created here as well, because removeData may have deleted RETRY_DIR
        // when the previous task list emptied.
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            accessFile = new RandomAccessFile(soure, "");
            accessFile.seek(accessFile.length());
            accessFile.write(data);
            accessFile.length();

            // The file is closed here and again in finally. Closing a RandomAccessFile that is
            // already closed has no effect.
            accessFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理监听音麦克风上传结束后返回的格式
     *
     * @param lattice 头端的结果
     * @param orderId 当前订单的orderId
     **/
    public final void handleLatticeResult(String lattice, String orderId) {

        // Turns a returned result into stored sentences. The order id selects the pending sentence
        // in checkResultSentences, and the result replaces that sentence in the store with one new
        // final sentence per turn, shifted by the sentence's start offset. If the task then has
        // nothing left to upload or query, the record is finished and PROCESS_COMPLETE is sent.
        AppLogger.info(TAG, "getContent: lattice = [" + lattice + "], OrderId = [" + orderId + "]");
        SentenceEntity sentenceEntity = getCheckResultSentences().get(orderId);
        // Unknown order ids, such as ones already handled or purged, are ignored, and so are
        // sentences whose task has been removed.
        if (sentenceEntity == null) {
            return;
        }
        PostTreatmentEntity jalleLinEntity = retryTasks.get(sentenceEntity.getRecordId());
        if (jalleLinEntity == null) {
            AppLogger.info(TAG, "jalleLinEntity is null, return");
            return;
        }
        if (retryTasks.get(sentenceEntity.getRecordId()) != null) {

            // The order is removed from both maps before parsing, so the completion check at the
            // end sees it as done even when parsing fails.
            SentenceEntity sentenceRemove = jalleLinEntity.getCheckResultMap().remove(sentenceEntity.getSentenceId());
            log("getCheckResultMap 移除 ");
            log(sentenceRemove != null ? sentenceRemove.toString() : null);
            getCheckResultSentences().remove(orderId);
        }

        AppLogger.debug(TAG, "" + sentenceEntity.toString());

        List<SentenceEntity> sentenceEntityList = new ArrayList<>();
        int maxRoleId = 0;
        try {
            JSONObject json = new JSONObject(lattice);
            JSONArray array = null;
            // A lattice2 array is preferred, and lattice is read only when lattice2 is absent.
            if (json.has("lattice2")) {
                array = json.optJSONArray("lattice2");
            } else {
                array = json.optJSONArray("lattice");
            }
            List<Integer> roleTemps = new ArrayList<>();
            Map<Integer, Integer> roleMapping = new HashMap<>();
            if (null != array && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element carries its turn as a JSON string that is parsed again.
                    // Elements without a turn object, items or words are skipped.
                    final String turnResult = array.optJSONObject(i).optString("");
                    if (TextUtils.isEmpty(turnResult)) {
                        continue;
                    }
                    // Errors within a turn are caught inside the loop, so one malformed turn loses
                    // only that turn.
                    try {
                        JSONObject turnJsonObj2 = new JSONObject(turnResult);
                        JSONObject turnJsonObj = turnJsonObj2.optJSONObject("");
                        if (null == turnJsonObj) {
                            continue;
                        }
                        long begin = Long.parseLong(turnJsonObj.optString(""));
                        long end = Long.parseLong(turnJsonObj.optString(""));
                        int roleId = turnJsonObj.optInt("");
                        JSONArray items = turnJsonObj.optJSONArray("");
                        if (null == items || items.length() < 1) {
                            continue;
                        }
                        JSONArray words = items.getJSONObject(0).optJSONArray("");
                        if (null == words || words.length() < 1) {
                            continue;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        JSONObject lastObject = null;
                        boolean isRole0 = false;
                        // Words are joined in order. A word is left out only when it equals the
                        // previous word and both words' sid values match a fixed marker. A
                        // matching sid on any word after the first also sets isRole0, which picks
                        // the wp value.
                        for (int k = 0; k < words.length(); k++) {
                            JSONObject object = words.getJSONObject(k).getJSONArray("").getJSONObject(0);
                            if (k == 0) {
                                stringBuilder.append(object.getString(""));
                            } else if (null != lastObject) {
                                String sid = object.optString("");
                                if ("".equalsIgnoreCase(sid)) {
                                    isRole0 = true;
                                }
                                String lastSid = lastObject.optString("");
                                String word = object.getString("");
                                String lastWord = lastObject.getString("");
                                if (TextUtils.isEmpty(sid) || (!("".equals(sid) && "".equals(lastSid)) || !word.equals(lastWord))) {
                                    stringBuilder.append(object.getString(""));
                                }
                            } else {
                                stringBuilder.append(object.getString(""));
                            }
                            lastObject = object;
                        }
                        // The id combines the current time, the turn index and the turn's begin
                        // time. With a clock reading of 5,000,000, turn 2 and begin 3500, the id
                        // is 5003502.
                        long startTime = System.currentTimeMillis() + i + begin;
                        SentenceEntity sentenceEntity1 = new SentenceEntity();
                        sentenceEntity1.setContent(stringBuilder.toString());
                        if (TextUtils.isEmpty(sentenceEntity1.content)) {
                            continue;
                        }
                        sentenceEntity1.setSid("");
                        sentenceEntity1.setWp(isRole0 ? "" : "");
                        sentenceEntity1.setSentenceId("" + startTime);
                        // Raw role ids are renumbered 1, 2, 3 in order of first appearance, so raw
                        // roles 7, 3, 7 map to 1, 2, 1.
                        if (!roleMapping.containsKey(roleId)) {
                            roleTemps.add(roleTemps.size());
                            roleMapping.put(roleId, roleTemps.size());
                        }
                        int tempRoleId = roleMapping.get(roleId);
                        // Outside state 2, the role name is the renumbered role. The role id stays
                        // raw for non-speaker results and becomes the renumbered one for speaker
                        // (source 2) results.
                        if (jalleLinEntity.getState() != 2) {
                            sentenceEntity1.setRoleName("" + tempRoleId);
                            sentenceEntity1.setRoleId(roleId);
                        }
                        if (sentenceEntity.getSource() == 2 && jalleLinEntity.getState() != 2) {
                            AppLogger.debug(TAG, "" + roleId + " roleid:" + tempRoleId);
                            sentenceEntity1.setRoleName("" + tempRoleId);
                            sentenceEntity1.setRoleId(tempRoleId);
                        }
                        sentenceEntity1.setEngineType(5);
                        // Turn times are relative to the clip, so adding the sentence's start
                        // offset places them on the recording's timeline. A turn at 1200–3400 ms
                        // in a clip starting at 60000 becomes 61200–63400.
                        sentenceEntity1.setAudioStartOffset(begin + sentenceEntity.getAudioStartOffset());
                        sentenceEntity1.setAudioEndOffset(end + sentenceEntity.getAudioStartOffset());
                        sentenceEntity1.setTjResult(turnResult);
                        sentenceEntity1.isFinal = true;
                        sentenceEntity1.setSource(sentenceEntity.getSource());
                        sentenceEntity1.setLanguage(sentenceEntity.getLanguage());
                        sentenceEntity1.setRecordId(sentenceEntity.getCardId());
                        sentenceEntity1.setTrans(sentenceEntity.isTrans);
                        // maxRoleId, later stored as the card's role count, is the largest role id
                        // kept. For speaker results outside state 2 it equals the number of
                        // distinct roles.
                        if (maxRoleId < sentenceEntity1.getRoleId()) {
                            maxRoleId = sentenceEntity1.getRoleId();
                        }
                        // 句首为标点时移到上一句末尾
                        if (PunctuationUtil.isPunctuation(String.valueOf(sentenceEntity1.content.charAt(0)))) {
                            // For example, a previous sentence "hello" and a new turn ", world"
                            // become "hello," and "world". If the previous sentence already ends
                            // in punctuation, the mark is simply dropped.
                            if (sentenceEntityList.size() > 0 && !PunctuationUtil.isPunctuation(String.valueOf(sentenceEntityList.get(sentenceEntityList.size() - 1).content.charAt(sentenceEntityList.get(sentenceEntityList.size() - 1).content.length() - 1)))) {
                                AppLogger.debug(TAG, "上一句无标点：" + sentenceEntityList.get(sentenceEntityList.size() - 1).content + "" + sentenceEntity1.content);
                                sentenceEntityList.get(sentenceEntityList.size() - 1).content = sentenceEntityList.get(sentenceEntityList.size() - 1).content + sentenceEntity1.content.charAt(0);
                            }
                            if (sentenceEntity1.content.length() > 1) {
                                sentenceEntity1.content = sentenceEntity1.content.substring(1).trim();
                            } else {
                                sentenceEntity1.content = ""; //若只有标点默认无结果
                            }
                        }
                        // A turn that held only punctuation is not stored.
                        if (TextUtils.isEmpty(sentenceEntity1.content)) {
                            continue;
                        }
                        sentenceEntityList.add(sentenceEntity1);
                    } catch (Exception e) {
                        AppLogger.error(TAG, "", e);
                    }
                }
            }
        } catch (JSONException e) {
            // A result that cannot be parsed leaves the list empty. The original sentence is still
            // deleted and the completion check still runs.
            log("");
        }
        log("");

        log("" + sentenceEntity.getSentenceId());
        // The pending sentence is replaced by the parsed turns, so it is deleted before they are
        // inserted.
        recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getCardId());
        log("当前 uploadMap:");
        log(jalleLinEntity.getUploadMap().toString());
        log("当前 CheckResultMap:");
        log(jalleLinEntity.getCheckResultMap().toString());
        // In states 1, 3 and 6, every speaker (source 2) sentence in the stored card is deleted
        // before this result's turns are inserted. If the card is missing from the store, the
        // method ends without inserting anything.
        if ((jalleLinEntity.getState() == 1) || (jalleLinEntity.getState() == 3) || (jalleLinEntity.getState() == 6)) {
            log("");
            RecordCardEntity recordEntity = recordStore.getRecordCard(jalleLinEntity.getRecordId());
            if (recordEntity == null) {
                AppLogger.debug(TAG, "");
                return;
            }
            List<SentenceEntity> sentenceEntityRemoves = recordEntity.getSentenceList();
            log("");
            for (int j = 0; j < sentenceEntityRemoves.size(); j++) {
                if (sentenceEntityRemoves.get(j).getSource() == 2) {
                    recordStore.deleteSentence(sentenceEntityRemoves.get(j).getSentenceId(), sentenceEntityRemoves.get(j).getCardId());
                    sentenceEntityRemoves.remove(j);
                    j--;
                }
            }
            log("" + maxRoleId);
            log("");
            // State 6 stores the role count without marking role separation and sets background
            // state 9. Other states mark role separation as done. Both clear the layout-optimized
            // flag.
            if (jalleLinEntity.getState() != 6) {
                jalleLinEntity.getRecordCard().setHasRoleSeparation(true);
                jalleLinEntity.getRecordCard().setRoleNum(maxRoleId);
                jalleLinEntity.getRecordCard().setHasLayoutOptimize(false);
                recordStore.updateRoleSeparation(jalleLinEntity.getRecordCard());
            } else {
                jalleLinEntity.getRecordCard().setHasRoleSeparation(false);
                jalleLinEntity.getRecordCard().setRoleNum(maxRoleId);
                jalleLinEntity.getRecordCard().setHasLayoutOptimize(false);
                recordStore.updateRoleSeparation(jalleLinEntity.getRecordCard());
                jalleLinEntity.getRecordCard().setBackgroundRecState(9);
                recordStore.updateBackgroundRecState(jalleLinEntity.getRecordCard());
            }
        }
        recordStore.insertSentences(sentenceEntityList);
        log("数据库写入所有新结果：" + sentenceEntityList.size() + "\n\n");
        // This is the same completion path as in onResult. With both maps empty the card is marked
        // done, and the speech engine is told the record finished, or failed for states 2 and 6.
        // The listener is then notified and PROCESS_COMPLETE follows.
        if (jalleLinEntity.getUploadMap().isEmpty() && jalleLinEntity.getCheckResultMap().isEmpty()) {
            jalleLinEntity.getRecordCard().setNotRec(false);
            recordStore.updateNotRec(jalleLinEntity.getRecordCard());
            //重新转写
            jalleLinEntity.getRecordCard().setHasBeenReRecState(3);
            recordStore.updateReRecState(jalleLinEntity.getRecordCard());
            log("当前记录 订单结果全部获取到");
            if (jalleLinEntity.getState() != 2 && jalleLinEntity.getState() != 6) {
                SpeechEngine.getInstance().onRecordFinished(context, jalleLinEntity.getRecordCard());
            } else {
                SpeechEngine.getInstance().onRecordFailed(context, jalleLinEntity.getRecordCard());
            }
            if (retryTasks.get(sentenceEntity.getRecordId()) != null && retryTasks.get(sentenceEntity.getRecordId()).getRecordCard().getCallType() == 4
                    || retryTasks.get(sentenceEntity.getRecordId()).getRecordCard().getCallType() == 7) {
                retryTasks.get(sentenceEntity.getRecordId()).setState(8);
            }
            if (getListeners().get(sentenceEntity.getRecordId()) != null) {
                log("");

                if (retryTasks.get(sentenceEntity.getRecordId()) != null && retryTasks.get(sentenceEntity.getRecordId()).getRecordCard() != null && (retryTasks.get(sentenceEntity.getRecordId()).getRecordCard().getCallType() == 4
                        || retryTasks.get(sentenceEntity.getRecordId()).getRecordCard().getCallType() == 7)) {
                    retryTasks.get(sentenceEntity.getRecordId()).setState(8);
                }
                getListeners().get(sentenceEntity.getRecordId())
                        .onCompleted(retryTasks.get(sentenceEntity.getRecordId()));
            }
            AppLogger.debug(TAG, "");
            getHandler().sendMessage(getHandler().obtainMessage(RetryHandler.PROCESS_COMPLETE, sentenceEntity.getRecordId()));
        }
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * 终止所有转写任务，并通知
     */
    public void abortAllTasks() {
        // Fails every queued task with 991005 on the handler thread, after any work already queued
        // there. Tasks in state 1 are taken out of retryTasks with no callback and no store
        // update.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.debug(TAG, "");
                // Iterates over a copy of the keys, because entries are removed inside the loop.
                for (String recordId : new ArrayList<>(retryTasks.keySet())) {
                    PostTreatmentEntity entity = retryTasks.remove(recordId);
                    if (entity != null && entity.getState() != 1) {
                        // Re-rec state 4 is set here unless the task is in state 5 or its result
                        // state is 4 or 5. The store is written either way.
                        if (entity.getState() != 5
                                && entity.getResultState() != 4
                                && entity.getResultState() != 5
                        ) {
                            entity.getRecordCard().setHasBeenReRecState(4);
                        }
                        recordStore.updateReRecState(entity.getRecordCard());

                        log("" + entity.getRecordId());

                        List<SentenceEntity> sentenceList = new ArrayList<>(getUploadSentences().values());
                        List<SentenceEntity> sentenceList2 = new ArrayList<>(getCheckResultSentences().values());
                        for (SentenceEntity sentenceEntity : sentenceList) {
                            if (sentenceEntity.getRecordId().equalsIgnoreCase(recordId)) {
                                getUploadSentences().remove(sentenceEntity.getSentenceId());
                            }
                        }
                        for (SentenceEntity sentenceEntity2 : sentenceList2) {
                            if (sentenceEntity2.getRecordId().equalsIgnoreCase(recordId)) {
                                getCheckResultSentences().remove(sentenceEntity2.getSentenceId());
                            }
                        }
                        if (getListeners() != null && getListeners().get(recordId) != null) {
                            getListeners().get(recordId).onFailed(entity, 991005, "");
                        }
                        if (entity != null && entity.getState() != 1) {
                            if (entity != null && entity.getRecordCard() != null) {
                                entity.getRecordCard().setHasBeenReRecState(4);
                                recordStore.updateReRecState(entity.getRecordCard());
                                entity.getRecordCard().setBackgroundRecErrorCode(991005);
                                recordStore.updateErrorCode(entity.getRecordCard());
                            }
                        }
                        // onAllTasksFinished fires only when the iteration that empties the map
                        // handles a task that is not in state 1.
                        if (retryTasks.isEmpty() && callbacks != null && callbacks.size() > 0) {
                            for (int i = 0; i < callbacks.size(); i++) {
                                callbacks.get(i).onAllTasksFinished();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same-process binder that hands bound clients this service instance, through which they call
     * addJalleLin, addListener and the other public methods.
     */
    public class LocalBinder extends Binder {

        public CallRecognizerRetryService getService() {
            return CallRecognizerRetryService.this;
        }
    }

    /**
     * Per-record observer registered with addListener. In this class, onReady fires when a task is
     * accepted and onFailed with 991004 (no network) or 991005 (abort). onCompleted fires when all
     * clips are back, onStarted, onAllSentencesFinished and onError2 around layout optimization,
     * and onTimeout after a summary is stored.
     */
    public interface RetryListener {
        void onStarted(PostTreatmentEntity data);

        void onReady(PostTreatmentEntity data);

        void onProgress(PostTreatmentEntity data, long progress, long max);

        void onCompleted(PostTreatmentEntity data);

        void onFailed(PostTreatmentEntity data, int errorCode, String errorMessage);

        void onPaused(PostTreatmentEntity data);

        void onResumed(PostTreatmentEntity data);

        void onError2(PostTreatmentEntity data);

        void onAllSentencesFinished(PostTreatmentEntity data);


        void onTimeout(PostTreatmentEntity data);
    }

    /**
     * Runs every task step on the service's handler thread. Each case either returns or sends the
     * next message, so the order of work follows the message queue.
     */
    public final class RetryHandler extends Handler {
        /**
         * Message codes. PROCESS_RETRY starts the next upload or query, ADD_POST_TREATMENT accepts
         * a task, REMOVE_POST_TREATMENT asks for removal, PROCESS_COMPLETE runs post-processing,
         * and REMOVE_DATA forgets the task.
         */
        public static final int PROCESS_RETRY = 4;
        public static final int ADD_POST_TREATMENT = 6;
        public static final int REMOVE_POST_TREATMENT = 7;
        public static final int PROCESS_COMPLETE = 8;
        public static final int REMOVE_DATA = 10;


        public RetryHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ADD_POST_TREATMENT: {
                    // The card is read from the store. An unknown record is dropped without a
                    // listener call.
                    PostTreatmentEntity entity = (PostTreatmentEntity) msg.obj;
                    if (entity == null) {
                        return;
                    }
                    RecordCardEntity recordEntity = recordStore.getRecordCard(entity.getRecordId());
                    if (recordEntity == null) {
                        AppLogger.debug(TAG, "");
                        return;
                    } else
                        entity.setRecordCard(recordEntity);
                    entity.setNotRec(recordEntity.isNotRec());
                    // Without a network, the task is failed with 991004 before it enters
                    // retryTasks, so nothing needs removing. Only tasks not in state 1 get the
                    // error written to their card.
                    if (!NetworkMonitor.getInstance(BaseApp.getContext()).isConnected()) {
                        ToastUtil.show(CallRecognizerRetryService.this.getResources().getString(R.string.trans_network_error));
                        if (getListeners().get(entity.getRecordId()) != null) {
                            getListeners().get(entity.getRecordId()).onFailed(entity, 991004, "");
                            AppLogger.debug(TAG, "");
                        }
                        if (entity != null && entity.getState() != 1) {
                            if (entity != null && entity.getRecordCard() != null) {
                                entity.getRecordCard().setHasBeenReRecState(4);
                                recordStore.updateReRecState(entity.getRecordCard());
                                entity.getRecordCard().setBackgroundRecErrorCode(991004);
                                recordStore.updateErrorCode(entity.getRecordCard());
                            }
                        }
                        return;
                    }
                    // The key is the card's record id, which matches the id the entity was built
                    // with.
                    retryTasks.put(recordEntity.getRecordId(), entity);
                    if (callbacks != null && callbacks.size() > 0) {
                        for (int i = 0; i < callbacks.size(); i++) {
                            callbacks.get(i).onTaskAdded();
                        }
                    }
                    AppLogger.warn(TAG, "" + entity.toString());
                    // Every task except one in state 5 moves to state 2 here, and this is the
                    // state checkNeedRetry then sees.
                    if (entity.getState() != 5) {
                        entity.setState(2);
                    }
                    if (getListeners().get(entity.getRecordId()) != null) {
                        getListeners().get(entity.getRecordId()).onReady(entity);
                        AppLogger.debug(TAG, "");
                    }
                    if (entity.getState() != 1)
                        offset = 0;
                    // The prepareData pipeline does the audio work, and its subscriber sends the
                    // next message.
                    prepareData(entity);
                    break;
                }

                case PROCESS_COMPLETE: {
                    // The card is read again from the store, so post-processing works on the
                    // results just written.
                    final String cardId = (String) msg.obj;
                    AppLogger.debug(TAG, "" + cardId);
                    final RecordCardEntity entity = recordStore.getRecordCard(cardId);
                    if (entity == null) {
                        handler.sendMessage(handler.obtainMessage(REMOVE_DATA, cardId));
                        return;
                    }
                    // Call types 4, 5, 6 and 7 skip layout optimization: the record is saved,
                    // compressed and removed.
                    if (entity.getCallType() == 4 || entity.getCallType() == 7 || entity.getCallType() == 5
                            || entity.getCallType() == 6) {
                        AppLogger.debug(TAG, entity.getCallType() + "");
                        recordStore.updateRecord(entity);
                        RecordCompressor.compress(entity);
                        handler.sendMessage(handler.obtainMessage(REMOVE_DATA, cardId));
                        return;
                    }
                    // A task removed in the meantime gets no further step.
                    if (retryTasks.get(cardId) != null) {
                        // Layout optimization runs only for a card that has sentences, is not yet
                        // optimized in its language, and uses one of three language codes. Any
                        // other card finishes directly in the else branch.
                        if (entity.getSentenceList() != null && entity.getSentenceList().size() > 0 && !recordStore.isLayoutOptimized(entity.getRecordId(), entity.getLanguage()) &&
                                ("".equalsIgnoreCase(entity.getLanguage()) || "".equalsIgnoreCase(entity.getLanguage())
                                        || "".equalsIgnoreCase(entity.getLanguage()))) {
                            retryTasks.get(cardId).setState(4);
                            if (getListeners().get(cardId) != null) {
                                log("布局优化 开始 ");
                                getListeners().get(cardId).onStarted(retryTasks.get(cardId));
                            }
                            // The callback is registered under the record id plus TAG before
                            // optimizeLayout starts, so an early result still finds it.
                            ResultCache.getInstance().setLayoutCallback(entity.getRecordId() + TAG, new RxCallback<List<SentenceEntity>>() {
                                @Override
                                public void onSuccess(List<SentenceEntity> result) {
                                    // If the task was removed while waiting, the store is left
                                    // untouched, but summary extraction below still starts with
                                    // the returned sentences.
                                    AppLogger.debug(TAG, "" + cardId);
                                    //成功
                                    if (retryTasks.get(cardId) != null) {
                                        entity.setSentenceList(result);
                                        entity.setHasLayoutOptimize(true);
                                        recordStore.replaceSentences(entity);
                                        recordStore.updateLayoutOptimize(entity);
                                        recordStore.updateRecord(entity);
                                        // State 5 marks layout optimization as done for this task.
                                        retryTasks.get(cardId).setState(5);
                                        ResultCache.getInstance().removeLayoutCallback(entity.getRecordId());
                                        // 通知UI更新
                                        if (getListeners().get(cardId) != null) {
                                            AppLogger.debug(TAG, "");
                                            log("");
                                            getListeners().get(cardId).onAllSentencesFinished(retryTasks.get(cardId));
                                        }
                                    } else {
                                        AppLogger.debug(TAG, "任务已移除，不修改数据库");
                                    }

                                    //布局优化结束后开始提取摘要
                                    ResultCache.getInstance().setSummaryCallback(cardId + TAG, new RxCallback<List<SentenceEntity>>() {
                                        @Override
                                        public void onSuccess(List<SentenceEntity> result) {
                                            AppLogger.debug(TAG, "" + cardId);
                                            //成功
                                            if (retryTasks.get(cardId) != null) {
                                                retryTasks.get(cardId).setState(8);
                                                // The card is read again, so the summary and its
                                                // sentences are applied to the stored record.
                                                RecordCardEntity FinalCardEntity = recordStore.getRecordCard(entity.getRecordId());
                                                FinalCardEntity.setSentenceList(result);
                                                FinalCardEntity.setHasSummary(true);
                                                recordStore.updateSummary(FinalCardEntity);
                                                recordStore.replaceSentences(FinalCardEntity);
                                                ResultCache.getInstance().removeSummaryCallback(FinalCardEntity.getRecordId());
                                                // 通知UI更新
                                                if (getListeners().get(cardId) != null) {
                                                    AppLogger.debug(TAG, "");
                                                    getListeners().get(cardId).onTimeout(retryTasks.get(cardId));
                                                }
                                                if (retryTasks.get(cardId).getState() == 1 || retryTasks.get(cardId).getState() == 3) {
                                                    AudioCacheManager.getInstance().deleteCache(entity.getRecordId());
                                                    AudioCacheManager.getInstance().deleteAudio(entity.getRecordId());
                                                }
                                                handler.sendMessage(handler.obtainMessage(REMOVE_DATA, entity.getRecordId()));
                                            } else {
                                                AppLogger.debug(TAG, "提取摘要任务已移除，不修改数据库");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e, String code, String msg) {
                                            AppLogger.debug(TAG, "提取摘要失败：" + code + "  " + msg);
                                            // A summary failure sets state 7 and removes the task.
                                            // The layout result already stored is kept.
                                            retryTasks.get(cardId).setState(7);
                                            handler.sendMessage(handler.obtainMessage(RetryHandler.REMOVE_DATA, entity.getRecordId()));
                                        }
                                    });
                                    // Summary extraction starts only after layout optimization,
                                    // using the optimized sentences. Its callback is keyed by the
                                    // card id plus TAG.
                                    ResultCache.getInstance().extractSummary(BaseApp.getContext(), cardId + TAG, entity.getLanguage(), result);
                                }

                                @Override
                                public void onFailure(Throwable e, String code, String msg) {
                                    AppLogger.debug(TAG, "" + code + "  " + msg);
                                    // A layout failure sets state 6, notifies onError2 and removes
                                    // the task.
                                    retryTasks.get(cardId).setState(6);
                                    if (getListeners().get(cardId) != null) {
                                        log("");
                                        getListeners().get(cardId).onError2(retryTasks.get(cardId));

                                    }

                                    handler.sendMessage(handler.obtainMessage(RetryHandler.REMOVE_DATA, entity.getRecordId()));
                                }

                            });
                            //布局优化开始
                            ResultCache.getInstance().optimizeLayout(BaseApp.getContext(), entity.getRecordId() + TAG, entity.getLanguage(), false, entity.getSentenceList());
                        } else {
                            // When no optimization is needed, any sentences are saved, listeners
                            // get onAllSentencesFinished and the task is removed.
                            AppLogger.debug(TAG, "无句子，直接结束");
                            if (entity != null && entity.getSentenceList() != null && entity.getSentenceList().size() > 0) {
                                recordStore.updateRecord(entity);
                            }
                            // 通知UI更新
                            if (getListeners().get(cardId) != null) {
                                log("");
                                getListeners().get(cardId).onAllSentencesFinished(retryTasks.get(cardId));
                            }
                            handler.sendMessage(handler.obtainMessage(RetryHandler.REMOVE_DATA, cardId));
                        }
                    }
                    break;
                }
                // Starts at most one clip per pass. Tasks are visited in map order; the first task
                // with pending uploads gets one sentence started, or a 500 ms retry, and the pass
                // returns, so later tasks wait. A task with only pending queries has them queued,
                // and a task with nothing left is removed.
                case PROCESS_RETRY: {
                    for (PostTreatmentEntity task : retryTasks.values()) {
                        if (task != null && !task.getUploadMap().isEmpty()) {
                            for (SentenceEntity sentenceEntity : task.getUploadMap().values()) {
                                // A clip that is still uploading will drive the next pass through
                                // its callback, so this pass stops.
                                if (sentenceEntity.isUploading) {
                                    AppLogger.debug(TAG, " 当前句子上传中，等待");
                                    return;
                                }
                                if (sentenceEntity != null) {
                                    // Transcription path for every sentence except speaker
                                    // sentences in states 1, 3 and 6, which go to role separation
                                    // below. Sentences are taken in the map's iteration order, not
                                    // by start offset.
                                    if ((task.getState() != 1 && task.getState() != 3 && task.getState() != 6) || sentenceEntity.getSource() != 2) {
                                        // Engine type 1 gets a new recognizer each time, while all
                                        // other types share tjEngine.
                                        if (sentenceEntity.getEngineType() == 1) {
                                            recognizer = EngineFactory.create(context);
                                        } else {
                                            recognizer = tjEngine;
                                        }
                                        // A busy engine postpones the pass by 500 ms.
                                        if (!recognizer.isListening()) {
                                            // A sentence is ready when it has bytes or a clip
                                            // path. One with neither is deleted and removed from
                                            // the task, and the pass is retried.
                                            if ((sentenceEntity.getData() != null && sentenceEntity.getData().length > 0) || !TextUtils.isEmpty(sentenceEntity.tempPath)) {
                                                recognizer.setSampleRate(task.getRecordCard().getSampleRate());
                                                // Engine type 1 is fed the in-memory bytes in one
                                                // write and stopped at once, and its results reach
                                                // recognizerListener. Other engines are marked
                                                // uploading and sent the clip, with results reaching
                                                // recognizerCallback.
                                                if (sentenceEntity.getEngineType() == 1) {
                                                    log("");
                                                    recognizer.setListener(recognizerListener, sentenceEntity.getLanguage());
                                                    recognizer.recognize(null, sentenceEntity, CallTypeUtil.toRecordType(task.getRecordCard().getCallType()));
                                                    recognizer.writeAudio(sentenceEntity.getData(), sentenceEntity.getData() != null ? sentenceEntity.getData().length : 0);
                                                    recognizer.stopListening();
                                                } else {
                                                    log("听见 重新转写：");
                                                    sentenceEntity.setUploading(true);
                                                    recognizer.recognize(recognizerCallback, sentenceEntity, CallTypeUtil.toRecordType(task.getRecordCard().getCallType()));
                                                }
                                                AppLogger.debug(TAG, "开始 进行重新转写：" + sentenceEntity.toString());
                                                return;
                                            }
                                            recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                            SentenceEntity sentenceEntityRemove = task.getUploadMap().remove(sentenceEntity.getSentenceId());
                                            log("getUpLoadMap 4 移除 ：" + (sentenceEntityRemove != null ? sentenceEntityRemove.toString() : null));
                                            handler.sendEmptyMessageDelayed(RetryHandler.PROCESS_RETRY, 500);
                                            return;
                                        }
                                        log("");
                                        handler.sendEmptyMessageDelayed(RetryHandler.PROCESS_RETRY, 500);
                                        return;
                                    }
                                    // Speaker sentences in states 1, 3 and 6 go to role separation
                                    // on tjEngine, with the same readiness and busy checks.
                                    recognizer = tjEngine;
                                    if (!recognizer.isListening()) {
                                        if ((sentenceEntity.getData() != null && sentenceEntity.getData().length > 0) || !TextUtils.isEmpty(sentenceEntity.tempPath)) {
                                            recognizer.setSampleRate(task.getRecordCard().getSampleRate());
                                            sentenceEntity.setUploading(true);
                                            tjEngine.separateRoles(recognizerCallback, sentenceEntity, recordType);
                                            log("开始 进行角色分离：");
                                            log(sentenceEntity.toString());
                                            return;
                                        }
                                        recordStore.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getRecordId());
                                        SentenceEntity sentenceEntityRemove = task.getUploadMap().remove(sentenceEntity.getSentenceId());
                                        log("getUpLoadMap 3 移除  500ms 后重试" + (sentenceEntityRemove != null ? sentenceEntityRemove.toString() : null));
                                        handler.sendEmptyMessageDelayed(RetryHandler.PROCESS_RETRY, 500);
                                        return;
                                    }
                                    log("");
                                    handler.sendEmptyMessageDelayed(RetryHandler.PROCESS_RETRY, 500);
                                    return;
                                }
                            }
                            continue;
                        }
                        // Once a task's uploads are all gone, every order with an id is queried,
                        // passing 0, 100, 200 and so on as the second argument for successive
                        // orders.
                        if (task != null && !task.getCheckResultMap().isEmpty()) {
                            log(" \n\n\n");
                            log(" 上传完毕  开始查询订单结果");
                            int i = 0;
                            for (SentenceEntity sentenceEntity : task.getCheckResultMap().values()) {
                                if (sentenceEntity != null && !TextUtils.isEmpty(sentenceEntity.getOrderId())) {
                                    tjEngine.queryResult(sentenceEntity.getOrderId(), i * 100);
                                    i++;
                                }
                            }
                            continue;
                        }
                        // A task with neither uploads nor queries left is finished and removed.
                        log(" 上传:  上传map为空， 结果查询map为空");
                        if (task != null) {
                            if (getListeners().get(task.getRecordId()) != null) {
                                log("");
                                getListeners().get(task.getRecordId()).onAllSentencesFinished(retryTasks.get(task.getRecordId()));
                            }
                            getHandler().sendMessage(handler.obtainMessage(RetryHandler.REMOVE_DATA, task.getRecordId()));
                            continue;
                        }
                        log(" jalleLinEntity 为null");
                    }
                    break;
                }
                // Only records present in retryTasks are passed on to REMOVE_DATA.
                case REMOVE_POST_TREATMENT: {
                    PostTreatmentEntity entity = (PostTreatmentEntity) msg.obj;
                    if (entity == null) {
                        return;
                    }

                    if (retryTasks.containsKey(entity.getRecordId())) {
                        handler.sendMessage(handler.obtainMessage(REMOVE_DATA, entity.getRecordId()));
                    }
                    break;
                }
                // The message object is the record id to forget.
                case REMOVE_DATA: {
                    String id = (String) msg.obj;
                    removeData(id);
                    break;
                }
            }
        }
    }
}
