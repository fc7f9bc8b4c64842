/*
 * Measures per-channel throughput of the audio stream while passing the chunks through. process
 * creates a SpeedBean and a SpeedLogWriter for the speaker (1) and the mic (2) and starts a
 * two-second timer. onNext adds each chunk's byte count to the matching SpeedBean, and on each
 * tick reportSpeed appends the current speeds to the log files and hands them to the listener.
 * onComplete stops the timer and nulls the SpeedBeans, which also makes onNext stop counting.
 */
package com.garritia.audio.pipe.impl;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import app.util.TimeUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import log.AppLogger;
import log.StoragePaths;
import io.reactivex.schedulers.Schedulers;

/**
 * 实时速度管道
 */
public class SpeedPipeImpl extends BasePipeImpl {

    public SpeedListener listener;

    public SpeedBean speakerSpeed;
    public SpeedBean micSpeed;

    public SpeedLogWriter speakerLogWriter;
    public SpeedLogWriter micLogWriter;

    /**
     * Handle for the reporting timer; it is non-null from process until stopTimer.
     */
    public io.reactivex.disposables.Disposable reportTimer;


    public SpeedPipeImpl(SpeedListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(Object msg) {
        AppLogger.logVerbose("SpeedPipeImpl", "SpeedPipeImpl  begin");

        this.speakerSpeed = new SpeedBean();
        this.speakerLogWriter = new SpeedLogWriter(1);

        this.micSpeed = new SpeedBean();
        this.micLogWriter = new SpeedLogWriter(2);

        try {
            this.speakerSpeed.init();
            this.micSpeed.init();
        } catch (Exception e) {
            AppLogger.logErrorThrowable("SpeedPipeImpl", "onBegin err: ", e);
        }

        // Ticks are produced on an io thread, but reportSpeed runs on the main thread, so the
        // listener call and the log file writes both happen there.
        reportTimer = Observable
                .interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::reportSpeed);

        // Setup is done before forwarding, so counting is ready when the chunks start to flow.
        nextPipe.process(msg);
    }

    /**
     * 停止定时器
     */
    public final void stopTimer() {
        if (reportTimer != null && !reportTimer.isDisposed()) {
            reportTimer.dispose();
            reportTimer = null;
        }
        // Nulling the beans is what stops onNext and any late tick from using them.
        speakerSpeed = null;
        micSpeed = null;
    }

    /**
     * 定时记录并回调当前速度
     */
    public final void reportSpeed(long tick) {

        // The tick value is not used; each channel reports only while its bean exists.
        if (!(speakerSpeed == null)) {

            speakerLogWriter.writeSpeed(speakerSpeed.getNowSpeed());
            listener.onSpeedUpdate(1, speakerSpeed.getNowSpeed());
        }

        if (!(micSpeed == null)) {
            micLogWriter.writeSpeed(micSpeed.getNowSpeed());
            listener.onSpeedUpdate(2, micSpeed.getNowSpeed());
        }
    }

    @Override
    public void onComplete() {
        AppLogger.logDebug("SpeedPipeImpl", "onComplete");
        nextPipe.onComplete();
        // The next pipe completes before the timer is stopped.
        stopTimer();
    }

    @Override
    public void onNext(Object value) {
        if (!(value instanceof AudioDataBean)) {
            return;
        }

        AudioDataBean dataBean = (AudioDataBean) value;
        byte[] data = dataBean.getData();
        if (null == data) {
            return;
        }
        // Vpu chunks, null data and non-AudioDataBean values are not forwarded; chunks on other
        // channels are forwarded without being counted.
        if (AudioChannel.Vpu.getVal() == dataBean.getChannel()) {
            return;
        }
        if (AudioChannel.Speaker.getVal() == dataBean.getChannel() && null != speakerSpeed) {
            speakerSpeed.add(data.length);
        }
        if (AudioChannel.Mic.getVal() == dataBean.getChannel() && null != micSpeed) {
            micSpeed.add(data.length);
        }

        nextPipe.onNext(value);
    }

    public class SpeedLogWriter {
        public String logFilePath;
        public String logDir = StoragePaths.getInstance().getStorageDir() + "log/pcm-channel/";
        public int channel;

        public SpeedLogWriter(int channel) {
            String time = TimeUtil.currentTimestampText();
            new File(logDir).mkdirs();
            this.channel = channel;
            // One file per channel for each process call; e.g. channel 2 gives
            // speed-<timestamp>-channel-02.txt under logDir.
            this.logFilePath = String.format(logDir + "speed-%s-channel-%02d.txt", time, channel);
        }

        public void writeSpeed(SpeedBean.Speed speed) {
            try {
                // The file is opened in append mode and closed after each line, so each tick adds
                // one "time,speed" line.
                FileOutputStream stream = new FileOutputStream(new File(logFilePath), true);
                try {
                    String info = String.format("%s,%s\n", TimeUtil.currentTimestampText(), speed.toString());
                    AppLogger.logDebug("SpeedPipeImpl", "channel" + channel + " info:" + info);

                    stream.write(info.getBytes());
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                AppLogger.logErrorThrowable("SpeedPipeImpl", "", e);
            }
        }
    }

    /**
     * 速度回调
     */
    public interface SpeedListener {
        /**
         * 更新
         *
         * @param channel 1 扬声器；2 麦克风
         * @param speed   速度
         */
        void onSpeedUpdate(int channel, SpeedBean.Speed speed);
    }
}
