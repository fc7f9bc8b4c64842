/*
 * Connects a headset's offline-recording controller to the app and downloads recordings through an
 * audio pipeline. The constructor installs one listener on the controller. That listener stores
 * password status and record lists, pauses or resumes connection and track data while the device
 * records, and passes each event to every non-null listener registered under a tag. A download
 * starts in getOfflineRecord: it sends the request, builds a new pipeline and starts a 1 ms
 * polling timer. The controller callback queues incoming chunks, and each tick feeds one chunk
 * into the pipeline until a chunk on channel 255 finishes the download. Queue, pipeline, timer and
 * password fields live in one lazily created instance and are shared by the callback thread, the
 * io timer thread and the main thread.
 */
package app.mic;

import android.text.TextUtils;

import com.garritia.audio.pipe.impl.AudioConvertPipeImpl;
import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveAudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveG722AudioPipeImpl;
import com.garritia.audio.pipe.impl.SaveWavPipeImpl;
import com.garritia.audio.pipe.impl.SpeedPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineDataErrorBean;
import com.garritia.bluetooth.bean.OfflineListAttrBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineStopType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.ctrl.OfflineControl;
import com.garritia.bluetooth.ctrl.callback.OfflineCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import log.AppLogger;

import pipeline.PipeManager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.TrackDataManager;

import app.util.HandlerProxy;

public class OfflineRecordManager {

    private static final String TAG = "OfflineRecordManager";

    /**
     * Set only by getInstance. Because it is public, other code can read or replace it directly.
     */
    public static OfflineRecordManager instance;

    /**
     * Open flags are set from the device's status query, cleared on a confirmed delete, and reset
     * on disconnect.
     */
    public boolean leftPasswordOpen = false;
    public boolean rightPasswordOpen = false;
    /**
     * Password texts are sent with download requests: left for type 1, right otherwise.
     * setPassword and deletePassword reset them to null.
     */
    public String leftPasswordText;
    public String rightPasswordText;
    public boolean hasError;
    public boolean inOfflineRecord;
    public PipeManager audioPipeline;

    /**
     * Thread-safe hand-off between the controller callback, which offers chunks, and the io timer,
     * which polls them. Each new download and each clearReadTimer empties it.
     */
    public final Queue<AudioDataBean> dataQueue = new LinkedBlockingQueue<>();
    /**
     * Keyed by tag, so adding a listener under an existing tag replaces the earlier one. Null
     * values are skipped wherever listeners are notified.
     */
    public final HashMap<String, OfflineCtrlListener> listeners = new HashMap<>();
    /**
     * Index of the record being downloaded. Progress and completion events report it.
     */
    public int currentIndex = 0;
    /**
     * Handle of the polling subscription. It is null before the first start and after
     * clearReadTimer disposes it.
     */
    public Disposable readTimer;
    public final OfflineControl offlineControl;
    /**
     * Last stage of the current pipeline. Its duration is read when the end marker arrives.
     */
    public SaveWavPipeImpl saveWavPipe;

    public OfflineRecordManager() {
        // Every controller event below reaches the app through this single listener. The app
        // registers its own listeners with addListener.
        offlineControl = ControllerManager.getInstance().getOffline();
        offlineControl.setListener(new EmptyOfflineCtrlListener() {
            @Override
            public void offlineRecordData(String mac, AudioDataBean audioDataBean) {
                // Audio is only queued here. The timer tick moves it into the pipeline, so this
                // callback does no pipeline work.
                dataQueue.offer(audioDataBean);
            }

            @Override
            public void offlinePasswordCheck(String mac, boolean isLeft, Boolean isSuccess) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlinePasswordCheck(mac, isLeft, isSuccess);
                    }
                }
            }

            @Override
            public void offlinePasswordDelete(String mac, boolean isLeft, Boolean isSuccess) {
                // Only a confirmed delete clears the open flag. The stored text is cleared
                // separately, and sooner, by deletePassword.
                if (isSuccess) {
                    if (isLeft) {
                        leftPasswordOpen = false;
                    } else {
                        rightPasswordOpen = false;
                    }
                }
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlinePasswordDelete(mac, isLeft, isSuccess);
                    }
                }
            }

            @Override
            public void offlinePasswordSet(String mac, boolean isLeft, Boolean isSuccess) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlinePasswordSet(mac, isLeft, isSuccess);
                    }
                }
            }

            @Override
            public void offlinePasswordStatusQuery(String mac, boolean isLeft, Boolean status) {

                // A null status counts as closed, so the flag becomes false.
                if (isLeft) {
                    leftPasswordOpen = status != null && status;
                } else {
                    rightPasswordOpen = status != null && status;
                }

                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlinePasswordStatusQuery(mac, isLeft, status);
                    }
                }
            }

            @Override
            public void offlineRecordControl(String mac, boolean success, HeadSetBean headSetBean, boolean isRecording, boolean isStop) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordControl(mac, success, headSetBean, isRecording, isStop);
                    }
                }
            }

            @Override
            public void offlineRecordDataError(String mac, OfflineDataErrorBean.OfflineDataErrorType type) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordDataError(mac, type);
                    }
                }
            }

            @Override
            public void offlineRecordFlashInfo(String mac, boolean success, HeadSetBean headSetBean, int freeSpace, int recordSize, int totalSpace) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordFlashInfo(mac, success, headSetBean, freeSpace, recordSize, totalSpace);
                    }
                }
            }

            @Override
            public void offlineRecordGetData(String mac, boolean success, HeadSetBean headSetBean, int index, int fram, int error) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordGetData(mac, success, headSetBean, index, fram, error);
                    }
                }
                // A nonzero index starts polling; startReadTimer replaces any running timer and
                // keeps queued chunks. Index 0 stops polling and drops every queued chunk.
                if (index != 0) {
                    startReadTimer();
                } else {
                    clearReadTimer();
                }
            }

            @Override
            public void offlineRecordRecordDelete(String mac, boolean success, HeadSetBean headSetBean, int index, int error) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordRecordDelete(mac, success, headSetBean, index, error);
                    }
                }
            }

            @Override
            public void offlineRecordRecordList(String mac, boolean success, boolean isEmpty, HeadSetBean headSetBean, List<OfflineRecordEntity> records) {
                // Any device type other than LEFT is stored as right-ear data. A null headSetBean
                // skips storage, but listeners are still notified.
                if (headSetBean != null) {
                    if (headSetBean.getDev() == DevSNType.LEFT) {
                        HeadsetManager.getInstance().getHeadset().setMLeftOfflineData(records);
                    } else {
                        HeadsetManager.getInstance().getHeadset().setMRightOfflineData(records);
                    }
                }
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordRecordList(mac, success, isEmpty, headSetBean, records);
                    }
                }
            }

            // START_RECORD pauses the connection manager and stops track data. Every other state
            // resumes both, so a repeated non-start state resumes them again.
            private void handleRecordState(RecordState state) {
                if (state == RecordState.START_RECORD) {
                    inOfflineRecord = true;
                    ConnectionManager.getInstance().pause();
                    TrackDataManager.getInstance().stop();
                } else {
                    inOfflineRecord = false;
                    ConnectionManager.getInstance().resume();
                    TrackDataManager.getInstance().start();
                }
            }

            @Override
            public void offlineRecordState(String mac, boolean success, HeadSetBean headSetBean, RecordState recordState, int length, int fram, String phoneNum, int freeSpace, OfflineType offlineType, long timestamp) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordState(mac, success, headSetBean, recordState, length, fram, phoneNum, freeSpace, offlineType, timestamp);
                    }
                }

                // Listeners are told synchronously on the callback thread. The connection and
                // tracking changes are posted to the main handler and run later on the main
                // thread.
                HandlerProxy.getInstance().getMainHandler().post(() -> handleRecordState(recordState));
            }

            @Override
            public void offlineRecordStop(String mac, boolean success, HeadSetBean headSetBean, OfflineStopType offlineStopType) {
                for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                    OfflineCtrlListener listener = entry.getValue();
                    if (listener != null) {
                        listener.offlineRecordStop(mac, success, headSetBean, offlineStopType);
                    }
                }
            }
        });
    }

    /**
     * Synchronized so that only one instance is built. The first call also installs the controller
     * listener.
     */
    public static synchronized OfflineRecordManager getInstance() {
        if (instance == null) {
            instance = new OfflineRecordManager();
        }
        return instance;
    }

    /**
     * 查询密码状态
     */
    public void queryPasswords() {
        // Asks about both ears. Each answer arrives separately through offlinePasswordStatusQuery
        // and updates its own flag.
        offlineControl.queryPassword(true);
        offlineControl.queryPassword(false);
    }


    public void closePipeline(){
        // Does nothing when no pipeline exists, so calling it twice is harmless. Completing the
        // first filter comes before clear so the stages see the end of the stream.
        if (audioPipeline != null) {
            audioPipeline.getFirstFilter().onComplete();
            audioPipeline.clear();
            audioPipeline = null;
        }
    }

    public void removeListener(String tag) {
        // Removing a tag that was never added has no effect beyond the log line.
        AppLogger.logDebug(TAG, "移除监听: " + tag);
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * 设备断开连接时的处理
     */
    public void onDeviceDisconnected() {
        // Only local state is reset; no command goes to the device. Texts become null, so
        // hasPassword returns false for both ears.
        AppLogger.logDebug(TAG, "设备断开链接, 需要重置密码状态");
        setLeftPasswordText(null);
        setRightPasswordText(null);
        leftPasswordOpen = false;
        rightPasswordOpen = false;
    }



    public final void setDownloading(boolean downloading) {
        // Does nothing when HeadsetManager has no headset.
        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if (headset != null) {
            headset.setDownLoadOfflineRecord(downloading);
        }
    }

    private void onReadTimerTick(Long tick) throws Exception {
        // Takes at most one chunk per 1 ms tick, which caps the rate near 1000 chunks per second.
        // A tick with an empty queue does nothing.
        AudioDataBean poll = dataQueue.poll();
        if (poll != null) {
            // channel 255 marks the end of the downloaded record
            if (poll.getChannel() == 255) {
                // The duration must be read before closePipeline drops the pipeline. It falls back
                // to 0 when no WAV stage was built.
                long duration = saveWavPipe != null ? saveWavPipe.getDuration() : 0L;
                closePipeline();
                setDownloading(false);
                clearReadTimer();
                AppLogger.logVerbose(TAG, "闪录音频下载完成: " + duration);
                synchronized (listeners) {
                    for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                        OfflineCtrlListener listener = entry.getValue();
                        if (listener != null) {
                            // The completion event passes an empty mac, size 0, true and the
                            // duration. Progress events from the pipeline pass false and 0
                            // instead.
                            listener.offlineRecordData("", currentIndex, 0, true, duration);
                        }
                    }
                }
            } else {
                // Takes a local copy because another thread may set the field to null between the
                // check and the call.
                PipeManager pipeline = audioPipeline;
                // Empty payloads never reach the pipeline. The downloading flag is still set, even
                // when the chunk is skipped or no pipeline exists.
                if (poll.getData().length > 0 && pipeline != null) {
                    pipeline.getFirstFilter().onNext(poll);
                }
                setDownloading(true);
            }
        }
    }

    public final void startReadTimer() {
        // Disposes any running timer first, so only one subscription polls the queue at a time.
        if (readTimer != null && !readTimer.isDisposed()) {
            AppLogger.logVerbose(TAG, "轮训进行中");
            readTimer.dispose();
        }
        AppLogger.logVerbose(TAG, "-----------start  ReadTimer--------");
        // Ticks and their work both run on the io scheduler, apart from the controller callback
        // thread that fills the queue.
        readTimer = Observable.interval(1, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(this::onReadTimerTick)
                .subscribe();
    }

    /**
     * Synchronized on the instance because it is called from the io tick, from controller
     * callbacks and from cancelDownload. Any chunks still queued are discarded.
     */
    public final synchronized void clearReadTimer() {
        if (readTimer != null && !readTimer.isDisposed()) {
            readTimer.dispose();
            readTimer = null;
        }
        dataQueue.clear();
        setDownloading(false);
    }

    /**
     * The same tag replaces the previous listener; a null listener is stored but never called.
     */
    public void addListener(String tag, OfflineCtrlListener listener) {
        AppLogger.logDebug(TAG, "添加监听: " + tag);
        synchronized (listeners) {
            listeners.put(tag, listener);
        }
    }

    /**
     * 取消下载闪录记录
     */
    public void cancelDownload() {
        AppLogger.logDebug(TAG, "取消下载闪录记录");
        // The device is told to cancel first, then the read timer is stopped with its queue
        // cleared and the local pipeline is closed.
        offlineControl.cancelOfflineRecord();
        clearReadTimer();
        closePipeline();
        setDownloading(false);
    }

    /**
     * 删除指定闪录记录
     */
    public void deleteRecord(int type, int index, boolean isClear) {
        AppLogger.logDebug(TAG, "删除闪录记录: type = [" + type + "] index = [" + index + "] isClear = [" + isClear + "]");
        // Only forwards the request. The result comes back through offlineRecordRecordDelete.
        offlineControl.deleteOfflineRecord(type, index, isClear);
    }

    /**
     * 删除密码
     *
     * @param isLeft true 左耳, false 右耳
     */
    public void deletePassword(boolean isLeft) {
        AppLogger.logDebug(TAG, "deletePassword: isLeft = [" + isLeft + "]");
        offlineControl.deletePassword(isLeft);
        // The stored text is cleared at once without waiting for the device. The open flag changes
        // only when the device confirms.
        setPasswordText(isLeft, null);
    }

    /**
     * 查询闪录信息
     */
    public void queryRecordInfo() {
        AppLogger.logDebug(TAG, "查询闪录信息");
        offlineControl.getOfflineInfo();
    }

    /**
     * 查询闪录记录列表
     * @param type 类型
     */
    public void queryRecordList(int type) {
        AppLogger.logDebug(TAG, "查询闪录列表: type = [" + type + "]=========");
        offlineControl.getOfflineList(type);
    }

    /**
     * 获取闪录记录
     *
     * @param mac        设备mac
     * @param type       分组索引（左，右）
     * @param attrsIndex 下标
     */
    public void getOfflineRecord(final String mac, int type, final int attrsIndex, int startOffset, int endOffset, final int cacheSize, final String filePath, final OfflineType offlineType, final OfflineListAttrBean.OfflineSampleBean.Type sample) {
        String passwordText;
        // Type 1 picks the left password; every other value picks the right. For example, type 2
        // sends rightPasswordText.
        if (type == 1) {
            passwordText = leftPasswordText;
            AppLogger.logDebug(TAG, "下载左耳闪录记录" + " getOfflineRecord: targetMac = [" + mac + "]");
        } else {
            passwordText = rightPasswordText;
            AppLogger.logDebug(TAG, "下载右耳闪录记录" +  " getOfflineRecord: targetMac = [" + mac + "]");
        }
        // The request goes out first. The index is then recorded and stale chunks from an earlier
        // download are removed before the new pipeline and timer start.
        offlineControl.getOfflineRecord(type, attrsIndex, startOffset, endOffset, passwordText);
        currentIndex = attrsIndex;
        dataQueue.clear();
        initPipeManager(mac, cacheSize, filePath, offlineType, sample);
        startReadTimer();
    }

    /**
     * Closes any previous pipeline, then registers stages in this order: G722 saver with progress
     * listener, G722-to-PCM converter, raw saver, optional far-mic output, speed meter, WAV writer
     * at 16000 Hz. An exception is logged and swallowed, leaving whatever stages were already
     * registered in audioPipeline.
     */
    public final void initPipeManager(final String targetMac, final int dataLen, String filePath, final OfflineType offlineType, final OfflineListAttrBean.OfflineSampleBean.Type sample) {
        AppLogger.logError(TAG, "initPipeManager");
        try {
            closePipeline();
            audioPipeline = new PipeManager();
            audioPipeline.register(new SaveG722AudioPipeImpl(new SaveG722AudioPipeImpl.LengthListener() {
                @Override
                public void onChannelData(int channel, long size, byte[] data) {
                    synchronized (listeners) {
                        for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                            OfflineCtrlListener listener = entry.getValue();
                            if (listener != null) {
                                // Reported size is dataLen plus the saver's running size. For
                                // example, a cacheSize of 4096 and a size of 1000 report 5096.
                                listener.offlineRecordData(targetMac, currentIndex, dataLen + (int) size, false, 0L);
                            }
                        }
                    }
                }
            }));
            AudioConvertPipeImpl g722ToPcmPipeImpl = new G722ToPcmPipeImpl();
            // SIMPLE_8K selects 8 kHz G722 input; every other sample type is treated as 16 kHz.
            // Output is PCM 16K in both cases, matching the WAV writer's 16000 Hz rate.
            if(sample== OfflineListAttrBean.OfflineSampleBean.Type.SIMPLE_8K){
                g722ToPcmPipeImpl.setFormat(AudioConvertPipeImpl.DataType.G722_8K, AudioConvertPipeImpl.DataType.PCM_16K);
            }else {
                g722ToPcmPipeImpl.setFormat(AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
            }
            audioPipeline.register(g722ToPcmPipeImpl);
            audioPipeline.register(new SaveAudioPipeImpl("g722_pcm", "g722", "pcm"));
            // The far-mode output stage is added only for MIC_FAR records.
            if (offlineType == OfflineType.MIC_FAR) {
                OutputAudioPipeImpl saveAudioPipe = new OutputAudioPipeImpl(null);
                saveAudioPipe.setFarMode(true);
                audioPipeline.register(saveAudioPipe);
            }
            audioPipeline.register(new SpeedPipeImpl((channel, speed) -> notifyChannelSpeed(targetMac, channel, speed)));
            saveWavPipe = new SaveWavPipeImpl("",filePath,16000);
            // The writers start before the stage is registered, so the first data to arrive has an
            // open writer.
            saveWavPipe.startWriters();
            audioPipeline.register(saveWavPipe);
            audioPipeline.getFirstFilter().process(null);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "getOfflineRecord err: ", e);
        }
    }

    /**
     * Called from the speed stage's callback on the pipeline's thread. Listeners are notified
     * under the listeners lock.
     */
    private void notifyChannelSpeed(String targetMac, int channel, SpeedBean.Speed speed) {
        synchronized (listeners) {
            for (Map.Entry<String, OfflineCtrlListener> entry : listeners.entrySet()) {
                OfflineCtrlListener listener = entry.getValue();
                if (listener != null) {
                    listener.flashChannelSpeed(targetMac, channel, speed);
                }
            }
        }
    }

    public void setPasswordText(boolean isLeft, String password) {
        // true routes to the left setter and false to the right; null clears the text.
        if (isLeft) {
            setLeftPasswordText(password);
        } else {
            setRightPasswordText(password);
        }
    }

    public void setLeftPasswordText(String leftPasswordText) {
        this.leftPasswordText = leftPasswordText;
        // The log records only whether a text was set or cleared, never the text itself.
        AppLogger.logDebug(TAG, "setLeftPasswordText: " + (TextUtils.isEmpty(leftPasswordText) ? "清除记录" : "设置记录"));
    }

    public void setRightPasswordText(String rightPasswordText) {
        this.rightPasswordText = rightPasswordText;
        AppLogger.logDebug(TAG, "setRightPasswordText: " + (TextUtils.isEmpty(rightPasswordText) ? "清除记录" : "设置记录"));
    }

    public void controlOffline(int offline_control) {
        // Sends the raw control code unchanged. The outcome arrives through offlineRecordControl
        // or offlineRecordState.
        offlineControl.offlineControl(offline_control);
    }

    /**
     * 设置密码
     */
    public void setPassword(boolean isLeft, String passwordText) {
        // After the request is sent, the stored text is set to null rather than to the new
        // password. hasPassword then reports false for that ear until setPasswordText stores a
        // value.
        offlineControl.setPassword(isLeft, passwordText);
        setPasswordText(isLeft, null);
    }

    public void resetOfflineEntity() {
        offlineControl.resetOfflineEntity();
    }

    public void setError(boolean error) {
        this.hasError = error;
    }

    /**
     * Overrides the flag that handleRecordState also sets on each device state change.
     */
    public void setInOfflineRecord(final boolean inOfflineRecord) {
        this.inOfflineRecord = inOfflineRecord;
    }

    public boolean hasPassword(boolean isLeft) {
        // A null or empty text counts as no password.
        String passwordText = isLeft ? leftPasswordText : rightPasswordText;
        return !TextUtils.isEmpty(passwordText);
    }

    public void checkPassword(boolean isLeft, String str) {
        // No local state changes here. The result is passed to listeners through
        // offlinePasswordCheck.
        offlineControl.checkPassword(isLeft, str);
    }

    public boolean getError() {
        return hasError;
    }

    public boolean getInOfflineRecord() {
        return inOfflineRecord;
    }

    /**
     * Reflects the last status query or confirmed delete for the left ear, or false after a
     * disconnect.
     */
    public boolean getLeftPasswordOpen() {
        return leftPasswordOpen;
    }

    public boolean getRightPasswordOpen() {
        return rightPasswordOpen;
    }


}
