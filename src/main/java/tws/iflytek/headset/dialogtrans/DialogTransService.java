/*
 * Runs one dialog translation session as an Android service that can be bound or started. An
 * intent carrying a record id and a serialized LanguageEntity creates a DialogTransManager, and
 * the session's errors, engine states and state cards are passed on to RecorderManager. Recording
 * commands and audio chunks are queued as messages on one high-priority HandlerThread, so the
 * manager's start, stop, feed and write calls run there in the order they were sent; translation
 * commands are posted to the same thread. A language change stops the recording and restarts it
 * with the new language once the manager reports a role change; a role change outside a language
 * change ends the session. LocationManager2 results supply the manager's location text.
 */
package tws.iflytek.headset.dialogtrans;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.translator.TranslatorHelper;

import java.util.concurrent.CopyOnWriteArrayList;

import app.location.LocationManager2;
import log.AppLogger;
import event.EventMessage;
import org.greenrobot.eventbus.EventBus;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.RecordingExceptionManager;

public class DialogTransService extends Service{
    public Context context;
    public Looper looper;
    public ServiceHandler serviceHandler;
    public HandlerThread handlerThread;
    public AudioManager audioManager;
    public DialogTransManager transManager;
    public RecordingExceptionManager exceptionManager;
    public CopyOnWriteArrayList<Short> micData = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Short> speakerData = new CopyOnWriteArrayList<>();
    public ServiceBinder binder = new ServiceBinder();

    /**
     * Set true when a role change ends the session and cleared on every filterIntent call.
     */
    public boolean restarting;
    /**
     * While true, engine state changes are not forwarded and a role change schedules a restart
     * instead of ending the session.
     */
    public boolean changingLanguage;

    /**
     * Only non-empty location text is used, and only once a manager exists; on failure the cached
     * location text is used in its place.
     */
    public LocationManager2.LocationCallback locationCallback = new LocationManager2.LocationCallback() {
        /**
         * 定位失败，则返回定位失败原因
         *
         * @param errorCode  错误码
         * @param errorInfo  错误信息
         */
        @Override
        public void onLocationFailed(int errorCode, String errorInfo, TencentLocation cacheLocation, String cacheLocationStr) {
            AppLogger.logVerbose(TAG, "定位失败   errorCode：" + errorCode
                    + "  errorInfo:"+errorInfo
                    + "  缓存的原始位置数据："+(cacheLocation==null?"null":cacheLocation.toString())
                    + "  格式化后位置："+cacheLocationStr);
            if(!TextUtils.isEmpty(cacheLocationStr)&&null!=transManager){
                transManager.setLocation(cacheLocationStr);
            }

        }

        /**
         * 定位成功返回的位置
         *
         * @param isCatch            是否是定位缓存数据
         */
        @Override
        public void onLocationSuccess(boolean isCatch, TencentLocation location, String locationStr) {
            AppLogger.logVerbose(TAG, "定位有结果   是否缓存数据：" + isCatch+"  原始位置数据："+(location==null?"null":location.toString())+"  格式化后位置："+locationStr);
            if(!TextUtils.isEmpty(locationStr)&&null!=transManager){
                transManager.setLocation(locationStr);
            }

        }
    };

    /**
     * Only logs focus changes; it is the listener handed to abandonAudioFocus when recording
     * stops.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener
            = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            AppLogger.logVerbose(TAG,"audiofocus 改变："+focusChange);
        }
    };

    /**
     * Recording commands go through the handler, so they run on the handler thread after any audio
     * chunks already queued.
     */
    public void startRecord(){
        Message message = serviceHandler.obtainMessage();
        message.what = ServiceHandler.MSG_START_RECORD;
        serviceHandler.sendMessage(message);
    }

    public void stopCallRecord() {
        AppLogger.logVerbose(TAG, "stopCallRecord");
        Message message = serviceHandler.obtainMessage();
        message.what = ServiceHandler.MSG_STOP_RECORD;
        serviceHandler.sendMessage(message);
    }

    /**
     * The array goes into the message as it is and is read later on the handler thread, so callers
     * should not refill it after this call.
     */
    public void sendMicData(byte[] data) {
        Message message = serviceHandler.obtainMessage();
        message.what = ServiceHandler.MSG_SEND_MIC_DATA;
        message.obj = data;
        serviceHandler.sendMessage(message);
    }

    public void sendSpeakerData(byte[] data) {
        Message message = serviceHandler.obtainMessage();
        message.what = ServiceHandler.MSG_SEND_SPEAKER_DATA;
        message.obj = data;
        serviceHandler.sendMessage(message);
    }

    /**
     * Counts language changes whose restart has not run yet. Two quick changes give 2, and the
     * first restart lowers it to 1, so changingLanguage stays true until the second restart brings
     * it to 0.
     */
    public int languageChangeCount = 0;
    /**
     * changingLanguage is set before recording is stopped, so a later onRoleChanged schedules a
     * restart instead of ending the session.
     */
    public void changeLanguage(LanguageEntity languageEntity){
        AppLogger.logVerbose(TAG,"changeLanguage");
        changingLanguage = true;
        languageChangeCount++;
        if(null!=transManager){
            transManager.setLanguage(languageEntity);
        }
        transManager.cancelSend();
        stopCallRecord();
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logDebug(TAG,"service onBind");
        filterIntent(intent);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.logDebug(TAG,"service onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppLogger.logDebug(TAG,"service onCreate");
        // The thread and handler are created here, before any command can queue a message; every
        // send method depends on serviceHandler.
        handlerThread = new HandlerThread(TAG);
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        looper = handlerThread.getLooper();
        serviceHandler = new ServiceHandler(looper);
        audioManager = (AudioManager) ViaFlyApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // The callback stays registered until a role change ends the session.
        LocationManager2.getInstance().addListener(locationCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely still runs messages that are already due but drops later ones, such as a
        // pending 3000 ms no-data check.
        handlerThread.quitSafely();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logDebug(TAG,"service onStartCommand");
        filterIntent(intent);
        // With START_STICKY the system may recreate the service with a null intent, and
        // filterIntent then stops the service.
        return START_STICKY;
    }

    /**
     * Each call with a valid intent builds a new manager for that record and language. A null
     * intent or a missing language stops the service instead.
     */
    public final void filterIntent(Intent intent){
        AppLogger.logDebug(TAG,"service filterIntent");
        restarting = false;
        LocationManager2.getInstance().startLocation();
        if(null==intent) {
            stopSelf();
            return;
        }
        String recordId = intent.getStringExtra("recordId");
        LanguageEntity language = (LanguageEntity) intent.getSerializableExtra("dialog_trans_language");
        if(null==language){
            stopSelf();
            return;
        }
        AppLogger.logDebug(TAG,"对话翻译:"+recordId+"    语种："+language.toString());
        transManager = new DialogTransManager(recordId,language);
        LocationManager2.getInstance().startLocation();
        transManager.setResultListener(new DialogTransListener() {
            @Override
            public void onAsrOpen() {
            }

            @Override
            public void onTextResult(int type, String errorCode, String des) {
                if(null!= RecorderManager.getInstance()){
                    RecorderManager.getInstance().notifyError(type, errorCode, des);
                }
            }

            @Override
            public void onEngineStateChanged(EngineState engineState) {
                // Engine states are held back during a language change, so the restart that
                // follows does not show as a state change to listeners.
                if(null!=RecorderManager.getInstance()
                        &&!changingLanguage){
                    RecorderManager.getInstance().notifyEngineState(engineState);
                }

            }

            @Override
            public void onStateCardUpdated(IStateCardEntity stateCard) {
                if(null!=RecorderManager.getInstance()){
                    RecorderManager.getInstance().updateStateCard(stateCard);
                }
            }

            @Override
            public void onRoleChanged(int sourceRole) {
                // The restart is posted 1000 ms later on the handler thread.
                if(changingLanguage){
                    //切换语种中，稍后用新语种重新开始录音
                    serviceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restartForChangeLanguage();
                        }
                    },1000);

                }else {
                    // This ends the session: it destroys the manager, marks restarting, detaches
                    // location updates, finishes the record with status DIALOG_TRAN, tells the
                    // speech controller and posts event 9007.
                    transManager.destroy();
                    restarting = true;
                    LocationManager2.getInstance().removeListener(locationCallback);
                    RecorderManager.getInstance().finishRecord(transManager.getRecord(), HeadSetSpeechController.RecoStatus.DIALOG_TRAN);
                    HeadSetSpeechController.getInstance().destroyDialogTransService();
                    EventBus.getDefault().post(new EventMessage<>(9007,null));
                }
            }

            @Override
            public void onStateCardAdded(IStateCardEntity stateCard) {
                RecorderManager.getInstance().addStateCard(stateCard);
            }

        });
        // One exception manager is kept across sessions until releaseResources drops it.
        if(null==exceptionManager) {
            exceptionManager = new RecordingExceptionManager();
        }
        // RecorderManager gets the record card of the new manager, so its later notifications
        // refer to this session.
        RecorderManager.getInstance().setRecordCard(transManager.getRecord());
    }

    /**
     * After this, the next filterIntent creates a new exception manager.
     */
    public void releaseResources(){
        AppLogger.logDebug(TAG, "service onDestroy");
        if(null!=exceptionManager){
            exceptionManager.destroy();
            exceptionManager = null;
        }
    }

    /**
     * Only the restart for the last pending change clears changingLanguage. RecorderManager is
     * reset before startRecord queues the new start.
     */
    public final void restartForChangeLanguage(){
        AppLogger.logDebug(TAG, "reStartForChangeLanguage");
        languageChangeCount--;
        if(languageChangeCount==0){
            changingLanguage = false;
        }
        RecorderManager.getInstance().reset();
        startRecord();
    }

    /**
     * Runs on handlerThread, so all calls into the manager made here happen one at a time in queue
     * order.
     */
    public final class ServiceHandler extends Handler {
        static final int MSG_START_RECORD = 1;
        static final int MSG_STOP_RECORD = 2;
        static final int MSG_CANCEL_RECORD = 3;
        static final int MSG_SEND_MIC_DATA = 4;
        static final int MSG_SEND_SPEAKER_DATA = 5;
        static final int MSG_NO_MIC = 6;
        static final int MSG_NO_SPEAKER = 7;
        static final int MAX_TIME_LIMIT =9;

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_RECORD: {
                    // Low storage is only reported as exception 1; the session still starts.
                    if(AndroidUtil.getSDFreeSize()<1024){
                        AppLogger.logVerbose(TAG, "存储空间不足");
                        RecorderManager.getInstance().notifyException(1, "存储空间不足");
                    }
                    transManager.startTrans();
                    // Both checks fire 3000 ms after start and report exceptions 2 and 3, unless
                    // mic or speaker data arrives first and removes its check.
                    serviceHandler.sendEmptyMessageDelayed(MSG_NO_MIC,3000);
                    serviceHandler.sendEmptyMessageDelayed(MSG_NO_SPEAKER,3000);
                    break;
                }
                case MSG_STOP_RECORD:
                    transManager.stopTrans();
                    // Only a stop abandons audio focus; a cancel just stops the translation.
                    audioManager.abandonAudioFocus(audioFocusListener);
                    break;
                case MSG_CANCEL_RECORD:
                    transManager.stopTrans();
                    break;
                case MSG_SEND_MIC_DATA:
                    // Mic chunks feed the recognizer through feedAudio, while speaker chunks are
                    // only written to the recording.
                    removeMessages(MSG_NO_MIC);
                    byte[] mic = (byte[]) msg.obj;
                    transManager.feedAudio(mic);
                    break;
                case MSG_SEND_SPEAKER_DATA:
                    removeMessages(MSG_NO_SPEAKER);
                    byte[] speaker = (byte[]) msg.obj;
                    transManager.writeRecordedAudio(speaker);
                    break;
                case MSG_NO_MIC:
                    RecorderManager.getInstance().notifyException(2,"无MIC数据");
                    break;
                case MSG_NO_SPEAKER:
                    RecorderManager.getInstance().notifyException(3,"无SPEAKER数据");
                    break;
                // refreshDuration queues this message once the duration limit is reached.
                case MAX_TIME_LIMIT:
                    AppLogger.logVerbose(TAG, "达到最大时长限制");
                    HeadSetSpeechController.getInstance().stopRecordNotDetail();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads source 2's duration from the manager and stores it on the record card. Every call at
     * or above 18000000 queues another MAX_TIME_LIMIT message.
     */
    public long refreshDuration(){
        long duration = transManager.getSourceDuration(2);
        if(duration>=18000000){
            serviceHandler.sendEmptyMessage(ServiceHandler.MAX_TIME_LIMIT);
        }
        transManager.getRecord().setDuration(duration);
        return duration;
    }
    public void resetRecognizer(){
        if(null!=transManager){
            transManager.sendDefaultText();
        }
    }

    public void sendText(String text){
        if(null!=transManager){
            transManager.sendText(text);
        }
    }

    /**
     * After registering the listener, it asks the manager to send its default text.
     */
    public void addResultListener(RecordListener dialogTransResultListener){
        RecorderManager.getInstance().addResultListener(dialogTransResultListener);
        transManager.sendDefaultText();
    }

    /**
     * Lets clients in the same process get the service object and call its methods directly.
     */
    public class ServiceBinder extends Binder{
        public DialogTransService getService(){
            return DialogTransService.this;
        }
    }

    /**
     * Ends the record only while the manager's end type is still -1.
     */
    public void startWithType(int which){
        if(null!=transManager
                &&transManager.getEndType()==-1){
            transManager.endRecord(which);
        }
    }

    public void pauseTranslate(){
        if(null!=transManager){
            transManager.pauseRecord();
        }
    }

    private static final String TAG = "DialogTransService";


    /**
     * Posted to the handler thread, so it runs after any audio chunks and commands already queued.
     */
    public void startTranslate() {
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logDebug(TAG, "发送开始翻译");
                if(null!=transManager){
                    transManager. startListening();
                }
            }
        });
    }

    public void stopTranslate() {
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logDebug(TAG, "发送停止翻译");
                if(null!=transManager){
                    transManager.stopListening();
                }
            }
        });
    }
    public void cancelTranslate(){
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logDebug(TAG, "发送取消翻译");
                if(null!=transManager){
                    transManager.cancelByUser();
                }
            }
        });
    }
    public void abortTranslate(){
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logDebug(TAG, "发送取消翻译");
                if(null!=transManager){
                    transManager.cancelSend();
                }
            }
        });
    }

    /**
     * This and the accessors below use transManager without a null check, so they need a session
     * that filterIntent has already created.
     */
    public RecordCardEntity getRecordCard(){
        return transManager.getRecord();
    }

    public LanguageEntity getLanguage(){
        return transManager.getLanguage();
    }
    public DialogTransManager.DialogTranState getTranslateState() {
        return transManager.getState();
    }

    public EngineState getEngineState() {
        return transManager.refreshEngineState();
    }

    public void setResultListener(DialogTransManager.DialogTransStateListener dialogTransResultListener) {
        transManager.setStateListener(dialogTransResultListener);
    }


    public RecordingExceptionManager getExceptionManager(){
        return exceptionManager;
    }

    public void setDataListener(TranslatorHelper.OnDataListener l){
        transManager.setDataListener(l);
    }

    public boolean isRunning(){
        return transManager.isListening();
    }
}
