/*
 * Records each voice stream to its own raw PCM file while passing audio on. process opens four
 * append-mode files named by timestamp and the VPU dB setting. onNext writes speaker, mic, VPU and
 * TalkMinusVpu data to the matching file, then forwards all but VPU, and onComplete flushes and
 * closes the files. Any stream that is null is skipped instead of written.
 */
package com.garritia.audio.pipe.impl;

import settings.SettingsCache;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import log.AppLogger;
import log.StoragePaths;
import app.util.TimeUtil;

/**
 * 确保输入输出均为独立声道，均为16bit位深16k采样率的pcm
 * 将Speaker、Mic、Vpu及降噪后的数据分别追加保存到log/pcm-channel目录下的文件中
 */
public class NoiseReductionFileSavePipeImpl extends BasePipeImpl {

    /**
     * Selects which file writeData appends to.
     */
    public enum DataType {
        DATA_SPEAKER, DATA_MIC, DATA_VPU, DATA_DENOISED,
    }

    public FileOutputStream spkFile;
    public FileOutputStream micFile;
    public FileOutputStream vpuFile;
    public FileOutputStream denoisedFile;

    /**
     * Files are opened before the start call is forwarded, so they exist before any downstream
     * data flows.
     */
    @Override
    public void process(Object context) {
        openFiles();
        AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "======================== onBegin ========================");
        nextPipe.process(context);
    }

    /**
     * Each stream is flushed and closed in its own try, so one failure does not stop the rest. The
     * fields keep their closed streams, so later writes fail and are only logged.
     */
    public final void closeStreams() {
        if (spkFile != null) {
            try {
                spkFile.flush();
                spkFile.close();
            } catch (IOException e) {
                AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamSpk close fail, " + e.getMessage());
            }
        }
        if (micFile != null) {
            try {
                micFile.flush();
                micFile.close();
            } catch (IOException e) {
                AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamMic close fail, " + e.getMessage());
            }
        }
        if (vpuFile != null) {
            try {
                vpuFile.flush();
                vpuFile.close();
            } catch (IOException e) {
                AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamVpu close fail, " + e.getMessage());
            }
        }
        if (denoisedFile != null) {
            try {
                denoisedFile.flush();
                denoisedFile.close();
            } catch (IOException e) {
                AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamDenoised close fail, " + e.getMessage());
            }
        }
    }

    public final void openFiles() {
        // The storage directory is joined without a separator, so it must end with one.
        String logPathParent = StoragePaths.getInstance().getStorageDir() + "log/pcm-channel/";
        File filePath = new File(logPathParent);
        if (!filePath.exists()) {
            // The mkdirs result is only logged; if it fails, the opens below throw
            // FileNotFoundException, which is caught.
            boolean result = filePath.mkdirs();
            AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "create log/pcm-channel file result = " + result);
        }
        // Used only in the file names. %02d pads to two digits, so 27 stays 27 and 5 becomes 05,
        // giving for example <timestamp>-fileSpk-vpu-05_vpuAndWebrtc.pcm.
        int vpuDb = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_DB", 27);
        String dateTimeText = TimeUtil.currentTimestampText();
        File fileSpk = new File(String.format(logPathParent + "%s-fileSpk-vpu-%02d_vpuAndWebrtc.pcm", dateTimeText, vpuDb));
        File fileMic = new File(String.format(logPathParent + "%s-fileMic-vpu-%02d_vpuAndWebrtc.pcm", dateTimeText, vpuDb));
        File fileVpu = new File(String.format(logPathParent + "%s-fileVpu-vpu-%02d_vpuAndWebrtc.pcm", dateTimeText, vpuDb));
        File fileDenoised = new File(String.format(logPathParent + "%s-fileDenoised-vpu-%02d_vpuAndWebrtc.pcm", dateTimeText, vpuDb));
        AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "vpuEnable = " + SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_ENABLE", true));
        try {
            AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "fileSpk = " + fileSpk.getAbsolutePath());
            AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "fileMic = " + fileMic.getAbsolutePath());
            AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "fileVpu = " + fileVpu.getAbsolutePath());
            AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "fileDenoised = " + fileDenoised.getAbsolutePath());
            // Append mode means a name reused with the same timestamp text adds to the old file
            // instead of replacing it. If one open fails, the streams opened before it stay open
            // and the rest keep their earlier values.
            this.spkFile = new FileOutputStream(fileSpk, true);
            this.micFile = new FileOutputStream(fileMic, true);
            this.vpuFile = new FileOutputStream(fileVpu, true);
            this.denoisedFile = new FileOutputStream(fileDenoised, true);
        } catch (FileNotFoundException e) {
            AppLogger.logError("NoiseReductionFileSavePipeImpl", "create file fail, " + e.getMessage());
        }
    }

    /**
     * Writes one packet to the stream chosen by type; write errors are logged, not thrown.
     */
    public final void writeData(DataType type, byte[] data) {
        switch (type) {
            case DATA_SPEAKER:
                if (null != this.spkFile) {
                    try {
                        this.spkFile.write(data);
                    } catch (IOException e) {
                        AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamSpk write fail " + e.getMessage());
                    }
                }
                break;
            case DATA_MIC:
                if (null != this.micFile) {
                    try {
                        this.micFile.write(data);
                    } catch (IOException e) {
                        AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamMic write fail " + e.getMessage());
                    }
                }
                break;
            case DATA_VPU:
                if (null != this.vpuFile) {
                    try {
                        this.vpuFile.write(data);
                    } catch (IOException e) {
                        AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamVpu write fail " + e.getMessage());
                    }
                }
                break;
            case DATA_DENOISED:
                if (null != denoisedFile) {
                    try {
                        // A missing denoised packet is written as 2560 zero bytes so the file
                        // still advances.
                        byte[] tempData = data == null ? new byte[2560] : data;
                        denoisedFile.write(tempData);
                    } catch (IOException e) {
                        AppLogger.logError("NoiseReductionFileSavePipeImpl", "fopStreamAfterCut write fail " + e.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete() {
        // Closing before forwarding flushes the files even if a later stage throws.
        closeStreams();
        AppLogger.logDebug("NoiseReductionFileSavePipeImpl", "======================== onComplete ========================");
        nextPipe.onComplete();
    }

    @Override
    public void onNext(Object audioData) {
        // Non-bean objects and unknown channels are neither recorded nor forwarded.
        if (!(audioData instanceof AudioDataBean)) return;
        AudioDataBean audioDataBean = (AudioDataBean) audioData;
        int channel = audioDataBean.getChannel();
        if (channel == AudioChannel.Speaker.getVal()) {
            writeData(DataType.DATA_SPEAKER, audioDataBean.getData());
            nextPipe.onNext(audioDataBean);
        } else if (channel == AudioChannel.Mic.getVal()) {
            writeData(DataType.DATA_MIC, audioDataBean.getData());
            nextPipe.onNext(audioDataBean);
        } else if (channel == AudioChannel.Vpu.getVal()) {
            // VPU data is recorded but not forwarded, so stages after this one never receive it.
            writeData(DataType.DATA_VPU, audioDataBean.getData());
        } else if (channel == AudioChannel.TalkMinusVpu.getVal()) {
            writeData(DataType.DATA_DENOISED, audioDataBean.getData());
            nextPipe.onNext(audioDataBean);
        }
    }

}
