/*
 * Runs one recording session as an Android service, with its own high-priority HandlerThread. The
 * public controls start, stop, pause, resume, enqueueAudio and enqueueEncodedAudio send
 * integer-coded Messages to ServiceHandler. ServiceHandler keeps the paused and pausedByHand state
 * and calls the abstract hooks that subclasses implement. Database writes for currentRecord are
 * posted as Runnables to the same handler, so they run in order with audio processing and state
 * changes. onCreate builds the thread and handler, registers the location and network-quality
 * listeners and, on Android R and above, goes foreground. onDestroy undoes this and nulls
 * serviceHandler, after which these calls are dropped.
 */
package tws.iflytek.headset.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.tencent.map.geolocation.TencentLocation;
import com.garritia.common.net.NetworkQuality;

import app.recording.SentenceQueue;

import headset.notification.HeadsetNotificationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.location.LocationManager2;

import tws.iflytek.analytics.taskmonitor.TaskBusyTracker;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.iflytek.headset.utils.TrackDataManager;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.recoder.RecorderManager;

import app.recordcard.RecordCardDbHelper;

import app.engine.EngineConfigManager;

import log.AppLogger;

import network.NetworkManager;
import network.QualityCallback;

public abstract class BaseRecognizerService extends Service implements SentenceQueue, QualityCallback {

    /**
     * Set when a pause (code 4) is handled, from msg.obj. A pause made by hand can only be undone
     * by a resume that is also by hand.
     */
    public boolean pausedByHand;

    public boolean started;

    /**
     * Runs on the handler thread after each audio chunk. It reads getDuration and passes the value
     * to RecorderManager.
     */
    public void reportDuration() {
        long currentTmp = getDuration();
        RecorderManager.getInstance().reportDuration(currentTmp);
    }

    /**
     * Runs on handlerThread's looper, so every state change and hook call happens on one thread.
     * The codes are 6 for raw audio, 7 for encoded audio, 2 for start, 3 for stop, 4 for pause, 5
     * for resume and 8 for the time limit. Any other code goes to handleSpecificMessage.
     */
    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 6: {
                    processAudio((byte[]) msg.obj);
                    reportDuration();
                    break;
                }
                case 7: {
                    processEncodedAudio((byte[]) msg.obj);
                    reportDuration();
                    break;
                }
                case 2: {
                    // Recording still starts when free space is below 1024. A stop through
                    // RecorderManager is then scheduled one second later on this same handler.
                    if (AndroidUtil.getSDFreeSize() < 1024L) {
                        AppLogger.warn(tag, "存储空间不足");
                        serviceHandler.postDelayed(this::notifyStorageInsufficient, 1000);
                    }
                    // paused starts out true, so a start is what first makes pause and resume
                    // meaningful.
                    paused = false;
                    TaskBusyTracker.enterRecording();
                    onStartRecord();
                    break;
                }
                case 3: {
                    //尝试重新定位
                    LocationManager2.getInstance().startLocation();
                    // Restarting location lets locationListener call updateLocation again; because
                    // the start location is already set, that call fills in the end coordinates.
                    paused = false;
                    onStopRecord();
                    TaskBusyTracker.leaveRecording();
                    break;
                }
                case 4: {
                    if (!paused) {
                        paused = true;
                        // A null obj counts as not by hand.
                        pausedByHand = msg.obj != null && (Boolean) msg.obj;
                        onPauseRecord();
                        TaskBusyTracker.leaveRecording();
                    } else {
                        AppLogger.warn(tag, "已在暂停状态，不执行暂停");
                    }
                    break;
                }
                case 5: {
                    if (paused) {
                        boolean resumeByHand = msg.obj != null && (Boolean) msg.obj;
                        // If pause(true) is followed by resume(false), the resume is ignored. If
                        // pause(false) is followed by resume(false), recording resumes.
                        // resume(true) always resumes a paused session.
                        if (resumeByHand || !pausedByHand) {
                            paused = false;
                            TaskBusyTracker.enterRecording();
                            onResumeRecord();
                        } else {
                            AppLogger.debug(tag, "上次是手动暂停，但本次不是手动恢复，忽略");
                        }
                    } else {
                        AppLogger.warn(tag, "不在暂停状态，不执行恢复");
                    }
                    break;
                }
                case 8: {
                    // The flag is set before finishRecording, so only the first code 8 ends the
                    // recording; any repeat returns early.
                    if (maxDurationReached) {
                        return;
                    }
                    maxDurationReached = true;
                    AppLogger.verbose(tag, "达到最大时长限制");
                    // Stores end type 6 unless an end type was already recorded.
                    finishRecording(6);
                    HeadSetSpeechController.getInstance().testStopRecordNotDetail();
                    break;
                }
                default: {
                    AppLogger.debug(tag, "handleSpecificMessage msg:" + msg.what);
                    handleSpecificMessage(msg);
                    break;
                }
            }
        }

        void notifyStorageInsufficient() {
            RecorderManager.getInstance().stopRecording(1, "存储空间不足");
        }
    }

    /**
     * onBind returns this binder, so bound clients can get the service and call its public methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public BaseRecognizerService getService() {
            return BaseRecognizerService.this;
        }
    }

    /**
     * Pausing happens asynchronously. isPaused can still return the old value right after this
     * call returns.
     */
    public void pause(boolean byHand) {
        if (serviceHandler != null) {
            AppLogger.debug(tag, "pause isByHand : " + byHand);
            Message msg = serviceHandler.obtainMessage();
            msg.what = 4;
            msg.obj = byHand;
            serviceHandler.sendMessage(msg);
        } else {
            AppLogger.warn(tag, "pause failed, mServiceHandler is null");
        }
    }

    public void resume(boolean byHand) {
        if (serviceHandler != null) {
            AppLogger.debug(tag, "resume isByHand : " + byHand);
            Message msg = serviceHandler.obtainMessage();
            msg.what = 5;
            msg.obj = byHand;
            serviceHandler.sendMessage(msg);
        } else {
            AppLogger.warn(tag, "resume failed, mServiceHandler is null");
        }
    }

    /**
     * Used as the log tag and as the HandlerThread name; it resolves to the concrete subclass's
     * name.
     */
    public final String tag = getClass().getSimpleName();
    public HandlerThread handlerThread;
    public Looper looper;
    public ServiceHandler serviceHandler;
    /**
     * Written only on the handler thread by codes 2 through 5, but read through isPaused from any
     * thread.
     */
    public boolean paused = true;

    public final LocalBinder binder = new LocalBinder();
    public RecordCardDbHelper recordController;

    // 当前的录音卡片
    public RecordCardEntity currentRecord;
    public boolean destroyed;
    /**
     * Guards code 8 so the time-limit stop runs once.
     */
    public boolean maxDurationReached = false;

    /**
     * The end type is set at once on the caller's thread, and only while it is still -1, so the
     * first caller wins. Only writing it to the database is queued. There is no effect when there
     * is no handler or no current record.
     */
    public void finishRecording(int endType) {
        AppLogger.verbose(tag,"设置 结束方式："+endType+" -- "+Log.getStackTraceString(new Throwable()));
        if (serviceHandler == null) {
            return;
        }
        if (currentRecord == null) {
            return;
        }
        if (currentRecord.getEndType() != -1) {
            //结束方式已设置过，不再覆盖
            return;
        }
        currentRecord.setEndType(endType);

        serviceHandler.post(this::finishRecordInternal);
    }

    public void start() {
        if (serviceHandler != null) {
            AppLogger.debug(tag, "start");
            Message msg = serviceHandler.obtainMessage();
            msg.what = 2;
            serviceHandler.sendMessage(msg);
        } else {
            AppLogger.warn(tag, "start failed, mServiceHandler is null");
        }
    }

    public void showForegroundNotification() {
        // On Android 8 and above, the channel "101" must exist. onCreate recreates it on Android R
        // and above when it is missing.
        Notification notification = new NotificationCompat.Builder(this, "101")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.icon_logo_small)
                .build();
        startForeground(1234567, notification);

    }

    /** Records how the recording ended, then stops it. */
    public void stop(int endType) {
        // finishRecording queues its database write before stop queues code 3. The queue is FIFO,
        // so the end type is persisted before onStopRecord runs. For example, after
        // finishRecording(6), a later stop(3) leaves the end type at 6.
        finishRecording(endType);
        stop();
    }

    public void stop() {
        if (serviceHandler != null) {
            AppLogger.debug(tag, "stop");
            Message msg = serviceHandler.obtainMessage();
            msg.what = 3;
            serviceHandler.sendMessage(msg);
        } else {
            AppLogger.warn(tag, "stop failed, mServiceHandler is null");
        }
    }

    //region Database update
    public void prepareRecord() {
        // The handler and controller are null-checked here on the caller's thread. The queued task
        // reads recordController and currentRecord again when it runs.
        Handler h = serviceHandler;
        if (h == null)
            return;
        RecordCardDbHelper recordCardDbHelper = recordController;
        if (recordCardDbHelper == null)
            return;
        h.post(this::prepareRecordInternal);
    }

    public void updateRecordIndustry(final String recordId, final String industryString) {
        Handler h = serviceHandler;
        if (h == null)
            return;
        RecordCardDbHelper recordController = this.recordController;
        if (recordController == null)
            return;

        // recordId and the value are captured as given. They do not depend on currentRecord when
        // the task runs.
        h.post(() -> updateRecordIndustryInternal(recordId, industryString));
    }

    public void saveRecord() {
        Handler h = serviceHandler;
        if (h == null)
            return;
        RecordCardDbHelper recordController = this.recordController;
        if (recordController == null)
            return;

        h.post(this::saveRecordInternal);
    }

    public void updateRecordLanguage(final String recordId, final String currentSelectLanguage) {
        Handler h = serviceHandler;
        if (h == null)
            return;
        RecordCardDbHelper recordController = this.recordController;
        if (recordController == null)
            return;

        h.post(() -> updateRecordLanguageInternal(recordId, currentSelectLanguage));
    }

    /**
     * Called from location callbacks, and it changes currentRecord directly on that thread. The
     * first call with non-empty text sets the start location and start coordinates and persists
     * the location text. Later calls only set the end coordinates in memory. Every accepted call
     * then queues updateMoreLocation. Coordinates are stored as strings, so a longitude of 116.3
     * becomes "116.3".
     */
    public void updateLocation(TencentLocation aMapLocation, final String formattedLocation) {
        RecordCardDbHelper recordCardController = recordController;
        if (TextUtils.isEmpty(formattedLocation) || currentRecord == null || recordCardController == null) {
            AppLogger.warn(tag, "updateLocation 失败");
            return;
        }
        if (TextUtils.isEmpty(currentRecord.getLocation())) {
            AppLogger.verbose(tag,"设置开始录音位置");
            // 当前卡片没有Location，就给当前卡片设置Location
            currentRecord.setLocation(formattedLocation);
            if (aMapLocation != null) {
                currentRecord.setStartLang(aMapLocation.getLongitude() + "");
                currentRecord.setStartLat(aMapLocation.getLatitude() + "");
            }
            Handler h = this.serviceHandler;
            if (h != null)
                h.post(() -> updateLocationInternal(formattedLocation));

        } else {
            if (aMapLocation != null) {
                AppLogger.verbose(tag,"设置结束录音位置");
                currentRecord.setEndLang(aMapLocation.getLongitude() + "");
                currentRecord.setEndtLat(aMapLocation.getLatitude() + "");
            }
        }

        Handler h = this.serviceHandler;
        if (h != null) {
            h.post(this::refreshRecordInternal);
        }
    }

    /**
     * Success and failure both go to updateLocation, so a failed fix that still carries formatted
     * text also fills in the location.
     */
    public LocationManager2.LocationCallback locationListener = new LocationManager2.LocationCallback() {
        @Override
        public void onLocationFailed(int locType, String errorInfo, TencentLocation aMapLocation, final String formattedLocation) {
            AppLogger.verbose(tag, "定位失败" + "   errorCode：" + locType + "  errorInfo:" + errorInfo + "  缓存的原始位置数据：" + (aMapLocation == null ? "null" : aMapLocation.toString()) + "  格式化后位置：" + formattedLocation);
            updateLocation(aMapLocation, formattedLocation);
        }

        @Override
        public void onLocationSuccess(boolean isCache, TencentLocation aMapLocation, final String formattedLocation) {
            AppLogger.verbose(tag, "定位有结果" + "   是否缓存数据：" + isCache + "  原始位置数据：" + (aMapLocation == null ? "null" : aMapLocation.toString()) + "  格式化后位置：" + formattedLocation);
            updateLocation(aMapLocation, formattedLocation);
        }
    };

    public void syncRecord() {
        Handler h = serviceHandler;
        if (h == null)
            return;
        RecordCardDbHelper recordController = this.recordController;
        if (recordController == null)
            return;
        // Writes every field of currentRecord through updateAllFields.
        h.post(this::uploadRecordInternal);
    }

    public void completeRecord() {
        Handler h = serviceHandler;
        if (h == null)
            return;
        RecordCardDbHelper recordController = this.recordController;
        if (recordController == null)
            return;

        h.post(this::completeRecordInternal);
    }
    //endregion Database update

    public void enqueueAudio(byte[] bytes) {
        // The array itself is queued, not copied, so the caller must not overwrite it before the
        // handler thread processes it. The chunk is dropped silently once serviceHandler is null.
        Handler h = serviceHandler;
        if (h != null) {
            Message msg = h.obtainMessage();
            msg.what = 6;
            msg.obj = bytes;
            h.sendMessage(msg);
        }
    }

    public void enqueueEncodedAudio(byte[] encodedData) {
        Handler h = serviceHandler;
        if (h != null) {
            Message msg = h.obtainMessage();
            msg.what = 7;
            msg.obj = encodedData;
            h.sendMessage(msg);
        }
    }

    /**
     * Gets every message whose code is not handled in ServiceHandler's switch.
     */
    public void handleSpecificMessage(Message msg) {
        //什么都不做，等待识别子类去补足
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.debug(tag, "onBind");
        // handleIntent runs on both binding and starting, so subclasses get the intent through
        // either path.
        handleIntent(intent);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.debug(tag, "####onCreate####");

        // getLooper blocks until the thread's looper exists, so serviceHandler is never built
        // without a looper.
        handlerThread = new HandlerThread(tag);
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        looper = handlerThread.getLooper();
        serviceHandler = new ServiceHandler(looper);

        //注册定位监听
        LocationManager2.getInstance().addListener(locationListener);

        //注册监听
        ConnectionManager.getInstance().pause();
        // This stop, and the ConnectionManager pause just before it, are paired with resume and
        // start in onDestroy.
        TrackDataManager.getInstance().stop();

        // On versions below R, neither the channel check nor the foreground start happens here. An
        // exception from startForeground is logged rather than failing onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //检查是否存在录音通知通道
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("101");
            if (notificationChannel == null) {
                //通道为空，重建
                AppLogger.debug(tag, "通知通道为空，重新创建通道");
                HeadsetNotificationManager.getInstance().createHeadsetNotification(this);
            }
            try {
                showForegroundNotification();
            } catch (Exception e) {
                AppLogger.errorThrowable(tag, "onCreate err: ", e);
            }
        }
        // Registers this service for network quality changes. onQualityChanged is empty here, so
        // subclasses must override it to react.
        NetworkManager.getInstance(BaseApp.getAppContext()).addQualityCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug(tag, "####onDestroy####");
        //注销监听
        ConnectionManager.getInstance().resume();
        TrackDataManager.getInstance().start();
        if (handlerThread != null) {
            // quitSafely processes messages that are already due and then stops the looper.
            // Anything posted afterwards is not processed.
            handlerThread.quitSafely();
        }
        // Once this is null, the public controls and database methods return without queuing
        // anything.
        serviceHandler = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // DETACH keeps the notification showing but no longer ties it to the service.
            stopForeground(STOP_FOREGROUND_DETACH);
        }
        NetworkManager.getInstance(BaseApp.getAppContext()).removeQualityCallback(this);
    }

    @Override
    public void onQualityChanged(NetworkQuality networkQuality) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.debug(tag, "service onStartCommand");
        handleIntent(intent);
        // If the system kills the service, START_STICKY restarts it, and handleIntent may then
        // receive a null intent.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.debug(tag, "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Separate from onDestroy: it does not stop the thread. Clearing the handler's queue discards
     * pending audio chunks and database writes that have not run yet.
     */
    public void destroy() {
        AppLogger.logError(tag, "destroy");
        destroyed = true;

        //取消位置监听
        LocationManager2.getInstance().removeListener(locationListener);
        if (serviceHandler != null)
            serviceHandler.removeCallbacksAndMessages(null);
        //销毁翻译循环控制器
        TranslateLoopManager.getSharedManager().destroy();
        //清除引擎配置
        EngineConfigManager.clearConfigs();
    }

    public abstract void handleIntent(Intent intent);

    /**
     * Returns null when getSentenceLists does. Otherwise it returns a new outer list of read-only
     * views, which still reflect later changes to the inner lists.
     */
    public List<List<SentenceEntity>> getSentences() {
        CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> sentenceLists = getSentenceLists();
        if (sentenceLists == null) {
            return null;
        }
        List<List<SentenceEntity>> lists = new ArrayList<>();
        for (List<SentenceEntity> sentenceList : sentenceLists) {
            lists.add(Collections.unmodifiableList(sentenceList));
        }
        return lists;
    }

    public abstract void onPauseRecord();

    public abstract void onResumeRecord();

    public abstract void onStartRecord();

    public abstract void onStopRecord();

    public abstract void processAudio(byte[] buffer);

    public abstract void processEncodedAudio(byte[] encodedData);

    public RecordCardEntity getCurrentRecord() {
        return currentRecord;
    }

    /**
     * The new-item flag is set at once on the caller's thread, before the queued insertCard saves
     * the record.
     */
    public void startNewItem() {
        if (serviceHandler == null || recordController == null) {
            return;
        }

        currentRecord.setIsNewItem(true);

        serviceHandler.post(this::markNewItemInternal);
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * This and the other private tasks below run on the handler thread. Each reads currentRecord
     * when it runs, so it writes whichever record is current at that moment.
     */
    private void prepareRecordInternal() {
        recordController.updateNoneRecognize(currentRecord);
    }

    private void updateRecordIndustryInternal(String recordId, String industryString) {
        recordController.updateIndustry(recordId, industryString);
    }

    private void saveRecordInternal() {
        recordController.updateRelay(currentRecord);
    }

    private void updateRecordLanguageInternal(String recordId, String currentSelectLanguage) {
        recordController.updateLanguage(recordId, currentSelectLanguage);
    }

    private void updateLocationInternal(String formattedLocation) {
        recordController.updateLocation(currentRecord, formattedLocation);
    }

    private void refreshRecordInternal() {
        recordController.updateMoreLocation(currentRecord);
    }

    private void uploadRecordInternal() {
        recordController.updateAllFields(currentRecord);
    }

    private void completeRecordInternal() {
        recordController.updateTitle(currentRecord);
    }

    private void markNewItemInternal() {
        recordController.insertCard(currentRecord);
    }

    /**
     * Writes the end type set by finishRecording.
     */
    private void finishRecordInternal() {
        recordController.updateEndType(currentRecord);
    }
}
