/*
 * Hosts a recording engine for a bound client and reports the engine's progress back over binder.
 * The client binds, which sets up a wrapped context and the speech SDK. It then calls register
 * with its MscResultCallback, optionally setSessionId, and then startCallRecord. startCallRecord
 * asks that callback for the engine type and language, builds the engine and starts it with
 * listener. listener relays every engine event back to the stored callback. The remaining binder
 * calls act on engine when it exists and return fixed fallbacks otherwise. State shared across
 * these calls is engine, remoteResult, sessionId and language.
 */
package tws.iflytek.aidl;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;

import app.core.common.config.MscConfig;
import app.core.common.context.ContextHolder;
import app.core.common.engine.MscRecordEngine;
import app.core.common.engine.RecordEngine;
import app.core.common.engine.RecordListener;
import app.core.common.engine.RecordListenerAdapter;
import app.core.common.engine.transcribe.TranscribeRecordEngine;
import app.core.common.log.LogUtil;
import app.core.remote.MscContextWrapper;
import app.core.remote.MscRecordService;
import app.core.remote.MscResultCallback;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.engien.EngineState;

public class SecondProcessMscService extends Service {
    /**
     * Assigned only in startCallRecord, so it is null before the first start; most binder methods
     * test for that.
     */
    public RecordEngine engine;
    public String language;
    /**
     * Relays engine events to remoteResult; each RemoteException is caught and printed so a failed
     * client call does not escape into the engine.
     */
    public RecordListener listener = new RecordListenerAdapter() {

        @Override
        public void onError(SpeechError speechError) {
            try {
                // A null SpeechError is reported as code -1.
                remoteResult.onError(speechError == null ? -1 : speechError.getErrorCode());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // Begin and end of speech are not relayed to the client.
        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onVolumeChanged(int volume) {
            try {
                remoteResult.onVolumeChanged(volume);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStart() {
            try {
                remoteResult.onStart();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSpeechSegment(long speechStartTime, long speechEndTime, long speechLength) {
            try {
                remoteResult.onSpeechSegment(speechStartTime, speechEndTime, speechLength);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEvent(int reason, long time) {
            try {
                remoteResult.onEvent(reason, time);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRecordResult(String audioPath, long recordId, String collectionId, boolean success, long startTime, long stopTime, String nickName) {
            // The adapter's own handling runs before the result is relayed.
            super.onRecordResult(audioPath, recordId, collectionId, success, startTime, stopTime, nickName);
            try {
                remoteResult.onRecordResult(audioPath, recordId, collectionId, success, startTime, stopTime, nickName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStatusChanged(int quantity) {
            try {
                remoteResult.onStatusChanged(quantity);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Zero means unset: only positive values reach the engine in startCallRecord.
     */
    public int sessionId;
    /**
     * Set by register; listener and startCallRecord dereference it without a null check, so
     * register must come first.
     */
    public MscResultCallback remoteResult;

    public MscRecordService.Stub binder = new MscRecordService.Stub() {
        @Override
        public void startCallRecord() throws RemoteException {
            // Type 1 selects MscRecordEngine and type 2 TranscribeRecordEngine; any other value
            // leaves engine as it was.
            int engien = remoteResult.getEngineType();
            LogUtil.info("SecondProcessMscService", "startCallRecord   engineType:" + (engien == 2 ? " 听见" : " msc") + "  context:" + getApplication().getPackageName());
            if (engien == 1) {
                 engine = MscRecordEngine.getInstance(getApplication());
            }else if (engien == 2) {
                engine = TranscribeRecordEngine.getInstance(getApplication());
            }
            // Binds the chosen engine to this service.
            engine.attach(SecondProcessMscService.this);
            // "cn" is used if the callback throws; the language passed to register is not
            // consulted here.
            String lang = "cn";
            try {
                lang = remoteResult.getLanguage();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Applies the id stored by setSessionId before start, e.g. 7 is passed on but 0 is
            // skipped.
            if (sessionId > 0) engine.setSessionId(sessionId);
            engine.start(listener, lang);
        }

        @Override
        public int getCode() throws RemoteException {
            // Returns -1 when no engine has been started.
            return engine == null ? -1 : engine.getCode();
        }

        @Override
        public int getState() throws RemoteException {
            // Reports the Idel state when no engine exists.
            return engine == null ? EngineState.Idel.getStateId() : engine.getState().getStateId();
        }

        @Override
        public void stopRecord() throws RemoteException {
            if (engine != null) {
                engine.stop(true);
            }
        }

        @Override
        public void pause() throws RemoteException {
            if (engine != null) {
                engine.pause();
            }
        }

        @Override
        public void writeAudio(byte[] datas) throws RemoteException {
            if (engine != null) {
                // The full array length is used as the byte count.
                engine.writeAudio(datas, datas.length);
            }
        }

        @Override
        public void setCallback(MscResultCallback callback) throws RemoteException {

        }

        @Override
        public void setSessionId(int sessionId) throws RemoteException {
            // Only stores the id; it takes effect at the next startCallRecord.
            SecondProcessMscService.this.setSessionId(sessionId);
        }

        @Override
        public void register(MscResultCallback callbackBinder, String language) throws RemoteException {
            // Stores the client's callback and language for later calls; a second register
            // replaces both.
            setRemoteResult(callbackBinder);
            setLanguage(language);
        }

        @Override
        public void destory() throws RemoteException {
            if (engine != null) {
                engine.destroy();
            }
        }

        @Override
        public boolean isRunning() throws RemoteException {
            if (engine != null) return engine.isRunning();
            return false;
        }

        @Override
        public CacheAudioEntity[] getCacheAudios() throws RemoteException {
            // Returns null when no engine exists.
            return engine == null ? null : engine.getCacheAudios();
        }

        @Override
        public String getResult() throws RemoteException {
            // Returns an empty string when no engine exists.
            return engine == null ? "" : engine.getResult();
        }
    };

    public SecondProcessMscService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The wrapper carries this app's version and the language from the last register into the
        // speech SDK.
        MscContextWrapper context = new MscContextWrapper(getApplication());
        try {
            // If the own-package lookup throws, version and language are left unset on the wrapper
            // and setup still continues.
            PackageInfo packageinfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            context.setVersion(packageinfo.versionName,packageinfo.versionCode);
            context.setLanguage(language);
            LogUtil.debug("SecondProcessMscService", "onBind:" + context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).packageName );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Initialises the speech SDK on every bind with the wrapper and parameters from MscConfig.
        SpeechUtility.createUtility(context, MscConfig.getInstance().getParams(BaseApp.getInstance(), "", 0));
        LogUtil.debug("SecondProcessMscService", "onBind:");
        // Publishes the wrapper globally through ContextHolder for code that reads it there.
        ContextHolder.context = context;
        return binder;
    }

    private MscResultCallback setRemoteResult(MscResultCallback remoteResult) {
        this.remoteResult = remoteResult;
        return this.remoteResult;
    }

    /**
     * 获取设置
     */
    public boolean isAutoRecord() {
        // Defaults to true when the client cannot be reached.
        boolean autoRecord = true;
        try {
            autoRecord = remoteResult.isAutoMsc();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return autoRecord;
    }

    private String setLanguage(String language) {
        this.language = language;
        return this.language;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 获取进度
     */
    public long getPosition() {
        // Returns 0 if the client call throws.
        long time = 0;
        try {
            time =  remoteResult.getCurrentPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("SecondProcessMscService", "onCreate");
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("SecondProcessMscService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.debug("SecondProcessMscService", "onStartCommand");
        // Not restarted by the system after being killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.debug("SecondProcessMscService", "onUnbind");
        return super.onUnbind(intent);
    }
}
