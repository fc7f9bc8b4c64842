/*
 * Saves raw speaker and mic packets to two files per run and passes each AudioDataBean on to the
 * next pipe. process creates SBC-timestamp-channel-01.sbc and channel-02.sbc under
 * log/pcm-channel/ of the storage directory. onNext writes each packet to its channel's file, and
 * onComplete closes both files before forwarding.
 */
package com.garritia.audio.pipe.impl;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import log.StoragePaths;

import app.util.TimeUtil;
import log.AppLogger;

public class SaveSBCAudioPipeImpl extends BasePipeImpl {


    public SaveSBCAudioPipeImpl(LengthListener mLengthaListener) {
    }

    public SaveSBCAudioPipeImpl() {
    }

    public OutputFile channel1File;
    public OutputFile channel2File;

    public String outputDir;

    public interface LengthListener {
    }

    @Override
    public void process(Object object) {
        AppLogger.logDebug("SaveSBCAudioPipeImpl", "onBegin: object = [" + object + "]");
        outputDir = StoragePaths.getInstance().getStorageDir() + "log/pcm-channel/";
        String timestamp = TimeUtil.currentTimestampText();

        new File(outputDir).mkdirs();
        channelBytes = new HashMap<>();
        channel1File = new OutputFile(String.format(outputDir + "SBC-%s-channel-%02d.sbc", timestamp, 1));
        channel2File = new OutputFile(String.format(outputDir + "SBC-%s-channel-%02d.sbc", timestamp, 2));
        // The start object is forwarded unchanged, after both files are open.
        nextPipe.process(object);
    }

    @Override
    public void onComplete() {
        AppLogger.logDebug("SaveSBCAudioPipeImpl", "onComplete");

        if (channel1File != null) {
            channel1File.close();
        }

        if (channel2File != null) {
            channel2File.close();
        }
        nextPipe.onComplete();
    }

    public Map<Integer, Long> channelBytes;

    @Override
    public void onNext(Object object) {
        if (!(object instanceof AudioDataBean)) {
            return;
        }

        AudioDataBean data = (AudioDataBean) object;


        // Packets of any other channel are forwarded without being written.
        if (AudioChannel.Speaker.getVal() == data.getChannel()) {
            if (channel1File != null) {
                channel1File.write(data.getData());
            }
        } else if (AudioChannel.Mic.getVal() == data.getChannel()) {
            if (channel2File != null) {
                channel2File.write(data.getData());
            }
        }

        nextPipe.onNext(data);
    }

    /**
     * Each instance owns one stream opened without append, so a file of the same name is
     * truncated; a failed open leaves stream null, and writes are then skipped.
     */
    public static class OutputFile {

        public FileOutputStream stream;

        public OutputFile(String filename) {
            open(filename);
        }

        public void open(String filename) {
            try {
                stream = new FileOutputStream(new File(filename));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

        public void write(byte[] buffer) {
            try {
                if (stream != null) {
                    stream.write(buffer);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * The stream is nulled after closing, so a second close does nothing and writes after
         * onComplete are ignored.
         */
        public void close() {
            if (stream != null) {
                try {
                    stream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                stream = null;
            }
        }
    }
}
