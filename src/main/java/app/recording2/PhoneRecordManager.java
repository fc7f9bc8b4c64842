/*
 * Wraps an AudioRecorder that captures 16 kHz mono audio on the phone and hands it to the
 * RecordListener given at construction. startRecording builds the recorder on demand through
 * startRecorder, starts it and reacts to the returned state, scheduling retries on the main
 * handler through the single retryStart runnable. stopRecording cancels any pending retry and
 * releases the recorder. Each release path clears both recorder and initialized, so the next start
 * builds a fresh recorder.
 */
package app.recording2;

import android.media.AudioRecord;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;

import log.AppLogger;

import app.util.HandlerProxy;

/**
 * 手机录音处理器
 */
public class PhoneRecordManager {
    private static final String TAG = "PhoneRecordManager";

    /**
     * Set only after a recorder is built, and cleared on every release so that startRecorder can
     * run again.
     */
    public boolean initialized = false;
    /**
     * Counts retries after unexpected start states; it is reset on success or after giving up.
     */
    public int retryCount = 0;

    /**
     * One shared runnable, so that stopRecording can cancel any retry that startRecording queued.
     */
    private final Runnable retryStart = this::startRecording;

    public final RecordListener listener;

    public PhoneRecordManager(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化手机录音器
     */
    public final void startRecorder() {
        // Without the record permission nothing is created and initialized stays false.
        if (!RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
            return;
        }

        if (initialized) {
            return;
        }

        try {
            if (null == recorder) {
                AppLogger.logVerbose(TAG, "手机录音器初始化");

                int sampleRate = 16000;
                int channelCount = 1;

                recorder = new AudioRecorder(BaseApp.getAppContext(), sampleRate, channelCount);
                recorder.setRecordListener(listener);

                AppLogger.logVerbose(TAG, "手机录音器初始化成功");
                initialized = true;
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "手机录音器初始化出错", e);
        }
    }

    public AudioRecorder recorder;

    /**
     * 手机录音机是否在录音
     *
     * @return 手机录音机是否在录音
     */
    public boolean isRecording() {
        if (null != recorder) {
            return recorder.isRecording();
        }
        return false;
    }

    /**
     * 启动手机录音
     */
    public void startRecording() {
        AppLogger.logVerbose(TAG, "开启手机录音");

        if (!RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
            return;
        }

        // An active recording is left as it is.
        if (recorder != null && initialized && recorder.isRecording()) {
            return;
        }


        try {
            if (null == recorder || !initialized) {
                startRecorder();
            }

            int state = recorder.start();
            AppLogger.logDebug(TAG, "Recorder state = " + state);
            // Only a recording state clears the retry count; a stopped state releases the recorder
            // without retrying.
            if (AudioRecord.RECORDSTATE_RECORDING == state) {
                retryCount = 0;
            } else if (AudioRecord.RECORDSTATE_STOPPED == state) {
                if (null != recorder) {
                    recorder.release();
                    recorder = null;
                    initialized = false;
                }
            } else if (-1 == state) {
                if (null != recorder) {
                    recorder.release();
                    recorder = null;
                    initialized = false;
                }
                // Retries one second later without touching retryCount, unlike the branch below.
                HandlerProxy.getInstance().getMainHandler().postDelayed(retryStart, 1000L);
            } else {
                // With a limit of 3, a persistent failure retries at counts 0, 1 and 2. The fourth
                // failing start resets the count, releases the recorder and shows an error toast.
                if (retryCount < 3) {
                    AppLogger.logVerbose(TAG, "录音启动失败，重试");
                    HandlerProxy.getInstance().getMainHandler().postDelayed(retryStart, 1000L);
                    retryCount++;
                } else {
                    retryCount = 0;
                    if (null != recorder) {
                        recorder.release();
                        recorder = null;
                        initialized = false;
                    }
                    ToastUtil.showResMessage(R.string.recorder_start_error);
                }
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "start err: ", e);
        }
    }

    /**
     * 手机录音器停止录音
     */
    public void stopRecording() {
        // Cancelling the queued retry first stops a pending restart from reopening the recorder
        // after the stop.
        HandlerProxy.getInstance().getMainHandler().removeCallbacks(retryStart);
        if (null != recorder) {
            recorder.release();
            recorder = null;
            initialized = false;
        }
    }
}
