/*
 * Streams audio to a translator device. init binds the singleton to the translator GAIA manager
 * and installs a wrapping data listener. Each startTranslator call then runs on an RxJava io
 * thread, stops any earlier send, opens a session through ITransformHelper, and hands it a copy of
 * the bytes. Data passed to the wrapper's onData goes to the device as command 5 and then to the
 * caller's listener, while progress, finish and timeout are only forwarded. Without init, nothing
 * reaches the device and no failure callback fires.
 */
package com.garritia.bluetooth.translator;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.enums.DataType;
import com.garritia.bluetooth.translator.transform.ITransformHelper;
import com.garritia.bluetooth.utils.HexHelper;

import app.grouping.FrameGrouper;

import gaia.TranslatorGaiaManager;

import io.reactivex.Observable;

import log.AppLogger;

import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

@Keep
public class TranslatorHelper {
    private static final String TAG = "update_box";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static TranslatorHelper instance = new TranslatorHelper();
    private TranslatorGaiaManager mTransGaiaManager;
    /**
     * The caller's listener from init. The wrapper stored in onDataListener forwards every event
     * to it.
     */
    private OnDataListener mDataListener;

    /**
     * Capacity is 5 * 20 * 1024 = 102400 bytes. clear() below resets only its position and limit,
     * not its contents.
     */
    ByteBuffer destG722DecodeBuffer = ByteBuffer.allocate(5 * 20 * 1024);

    public OnDataListener onDataListener;


    public static TranslatorHelper getInstance() {
        return instance;
    }


    public void init(OnDataListener onDataListener) {
        // Fetched once per init. If it is null, onData still reaches the caller's listener but
        // nothing is sent to the device.
        mTransGaiaManager = ControllerManager.getInstance().getTranslate().getTranslatorManager();
        this.mDataListener = onDataListener;

        // Transform and frame grouping both get the same 360 setting. Leftover state and any
        // in-progress send are then dropped before the new listener is installed.
        ITransformHelper.getInstance().init(null, 360);
        FrameGrouper.config(360, 40);
        ITransformHelper.getInstance().clear();
        ITransformHelper.getInstance().focusStopSend();
        // getInstance() is this singleton, so the wrapper replaces whatever listener
        // setOnDataListener stored before.
        getInstance().setOnDataListener(new OnDataListener() {
            @Override
            public void onData(byte[] data) {
                if(null!= mTransGaiaManager){
                    AppLogger.logInfo(TAG,"" + HexHelper.bytes2hex03(data));
                    // The device send happens first, so the caller's onData runs only after
                    // sendCommand returns.
                    mTransGaiaManager.sendCommand("", 5, data);
                }
                if (null != mDataListener) {
                    mDataListener.onData(data);
                }
            }

            @Override
            public void onBoxDataProgress(float progress) {
                if (null != mDataListener) {
                    mDataListener.onBoxDataProgress(progress);
                }
            }
            @Override
            public void onTimeOut(){
                if (null != mDataListener) {
                    mDataListener.onTimeOut();
                }
            }

            @Override
            public void onFinish() {
                if (null != mDataListener) {
                    mDataListener.onFinish();
                }
            }
        });
    }


    public void clear() {
        destG722DecodeBuffer.clear();
    }



    /**
     * 升级盒子的固件数据
     */
    @SuppressLint("CheckResult")
    public void startTranslator(byte[] audioData) {
        // Work runs on an io thread. stopSend first drops any send in progress, then
        // prepareSendDataToDevice supplies a fresh session id for this audio.
        Observable.just(audioData).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(runnable -> {
                    stopSend();
                    // The copy is taken on the io thread, not at call time, so changes the caller
                    // makes to audioData before the task runs are still sent.
                    byte[] mSendData = new byte[audioData.length];
                    System.arraycopy(audioData, 0, mSendData, 0, audioData.length);
                    int sessionId = ITransformHelper.getInstance().prepareSendDataToDevice(DataType.Audio, null);
                    ITransformHelper.getInstance().sendDataToDevice(sessionId, mSendData, true, DataType.Audio);
                });

    }


    /**
     * 停止发送数据
     */
    @SuppressLint("CheckResult")
    public void stopSend() {
        // Forces the current send to stop, then clears ITransformHelper's state. init performs the
        // same pair in the opposite order.
        ITransformHelper.getInstance().focusStopSend();
        ITransformHelper.getInstance().clear();
    }


    /**
     * 升级盒子的固件数据
     */
    @SuppressLint("CheckResult")
    public void startTranslator(String audioDataPath) {
        // Same flow as the byte[] variant, but the file is read on the io thread.
        Observable.just(audioDataPath).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(runnable -> {
                    stopSend();
                    try (InputStream inputStream = new FileInputStream(audioDataPath)) {
                        // The buffer size comes from available(), and the file is read with a
                        // single read call.
                        int length = inputStream.available();
                        byte[] audioData = new byte[length];
                        inputStream.read(audioData);
                        byte[] mSendData = new byte[audioData.length];
                        System.arraycopy(audioData, 0, mSendData, 0, audioData.length);
                        int sessionId = ITransformHelper.getInstance().prepareSendDataToDevice(DataType.Audio, null);
                        ITransformHelper.getInstance().sendDataToDevice(sessionId, mSendData, true, DataType.Audio);
                    } catch (Exception e) {
                        // Any exception, such as a missing file, is reported as a timeout.
                        // onDataListener is init's wrapper, which passes the timeout on to the
                        // caller's listener.
                        if (null != onDataListener) {
                            onDataListener.onTimeOut();
                        }
                    }
                });
    }

    @Keep
    public interface OnDataListener {
        /**
         * 设置接收数据的回调
         *
         * @param data 数据
         */
        void onData(byte[] data);

        void onBoxDataProgress(float progress);

        void onFinish();
        void onTimeOut();
    }

    public OnDataListener getOnDataListener() {
        return onDataListener;
    }

    /**
     * Replacing init's wrapper stops device sends, because the sendCommand call lives only in that
     * wrapper.
     */
    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }
}
