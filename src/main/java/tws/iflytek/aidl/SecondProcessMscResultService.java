/*
 * Relays recording results into this process's RecordResultHandler through a binder of type
 * MscResultCallback, which the recording service calls back on. Android calls onCreate before
 * onBind, so the shared handler is already fetched by the time any client holds the stub. Event
 * callbacks are forwarded unchanged to that handler, and getCurrentPosition returns its answer.
 * Engine type, language and the auto-transcribe flag are instead answered from VeldeBexManager and
 * AppSettings.
 */
package tws.iflytek.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.core.common.log.LogUtil;
import app.core.data.settings.AppSettings;
import app.core.remote.MscResultCallback;
import app.recordshare.RecordResultHandler;
import tws.iflytek.headset.veldebex.VeldeBexManager;

public class SecondProcessMscResultService extends Service {
    /**
     * Singleton handler fetched in onCreate; every forwarding method of the stub reads it.
     */
    public RecordResultHandler engine;

    public SecondProcessMscResultService() {
    }

    /**
     * One stub instance serves every bind, so all clients share it; calls from another process
     * arrive on binder threads.
     */
    public MscResultCallback.Stub callbackBinder = new MscResultCallback.Stub() {
        @Override
        public void onSpeechSegment(long startTime, long endTime, long recordTime) throws RemoteException {
            engine.onSpeechSegment(startTime, endTime, recordTime);
        }

        @Override
        public void onEvent(int reason, long time) throws RemoteException {
            engine.onEvent(reason, time);
        }

        @Override
        public void onRecordResult(String audioPath, long recordId, String collectionId, boolean success, long startTime, long stopTime, String nickName) throws RemoteException {
            engine.onRecordResult(audioPath, recordId, collectionId, success, startTime, stopTime, nickName);
        }

        @Override
        public int getEngineType() throws RemoteException {
            // Read from a static field at call time, so a change there is seen by the next call
            // without rebinding.
            return VeldeBexManager.engineType;
        }

        @Override
        public void onStatusChanged(int error) throws RemoteException {
            engine.onStatusChanged(error);
        }

        @Override
        public String getLanguage() throws RemoteException {
            // Falls back to "cn" when no language value is stored under this key.
            return AppSettings.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
        }

        @Override
        public void onVolumeChanged(int volume) throws RemoteException {
            engine.onVolumeChanged(volume);
        }

        @Override
        public void onStart() throws RemoteException {
            engine.onStart();
        }

        @Override
        public void onError(int error) throws RemoteException {
            engine.onError(error);
        }

        @Override
        public long getCurrentPosition() throws RemoteException {
            return engine.getCurrentPosition();
        }

        @Override
        public boolean isAutoMsc() throws RemoteException {
            return AppSettings.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return callbackBinder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("SecondProcessMscResultService", "onCreate");
        // Must run before any stub call, since the forwarding methods dereference engine without a
        // null check.
        engine = RecordResultHandler.getInstance();
    }

   @Override
    public void onDestroy() {
        LogUtil.debug("SecondProcessMscResultService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.debug("SecondProcessMscResultService", "onStartCommand");
        // START_NOT_STICKY: if the system kills the service, it is not recreated unless new start
        // intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.debug("SecondProcessMscResultService", "onUnbind");
        return super.onUnbind(intent);
    }
}
