/*
 * Writes raw speaker, mic and Vpu packets to three files per run and forwards each packet
 * unchanged. process builds the file names from a timestamp and a two-digit channel number under
 * log/pcm-channel/ of the storage directory and resets the byte counters. onComplete closes the
 * files before forwarding. When a LengthListener is given, onNext also keeps a running byte total
 * per channel and reports it with each packet.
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

public class SaveG722AudioPipeImpl extends BasePipeImpl {

    public LengthListener listener;

    public SaveG722AudioPipeImpl() {

    }

    public SaveG722AudioPipeImpl(LengthListener mLengthaListener) {
        this.listener = mLengthaListener;
    }

    public OutputFile channel1File;
    public OutputFile channel2File;
    public OutputFile channel3File;

    public String outputDir;

    public interface LengthListener {
        void onChannelData(int channel, long length, byte[] buff);
    }

    @Override
    public void process(Object object) {
        AppLogger.logDebug("SaveG722AudioPipeImpl", "onBegin");
        outputDir = StoragePaths.getInstance().getStorageDir() + "log/pcm-channel/";
        String timestamp = TimeUtil.currentTimestampText();

        new File(outputDir).mkdirs();
        channelBytes = new HashMap<>();
        channel1File = new OutputFile(String.format(outputDir + "g722-%s-channel-%02d.g722", timestamp, 1));
        channel2File = new OutputFile(String.format(outputDir + "g722-%s-channel-%02d.g722", timestamp, 2));
        channel3File = new OutputFile(String.format(outputDir + "g722-%s-channel-%02d.g722", timestamp, 3));
        nextPipe.process(object);
    }

    @Override
    public void onComplete() {
        AppLogger.logDebug("SaveG722AudioPipeImpl", "onComplete");

        if (channel1File != null) {
            channel1File.close();
        }

        if (channel2File != null) {
            channel2File.close();
        }

        if (channel3File != null) {
            channel3File.close();
        }
        nextPipe.onComplete();
    }

    /**
     * These are running byte totals keyed by channel value, created anew in process.
     */
    public Map<Integer, Long> channelBytes;

    @Override
    public void onNext(Object object) {
        if (!(object instanceof AudioDataBean)) {
            return;
        }

        AudioDataBean data = (AudioDataBean) object;

        if (listener != null) {
            // With a listener set, packets that arrive before process are dropped and not
            // forwarded.
            if (channelBytes == null) {
                return;
            }
            // Example: mic packets of 160 and then 200 bytes report totals of 160 and 360. Data
            // must be non-null here because its length is read.
            if (channelBytes.containsKey(data.getChannel())) {
                channelBytes.put(data.getChannel(), channelBytes.get(data.getChannel()) + data.getData().length);
            } else {
                channelBytes.put(data.getChannel(), data.getData().length + 0L);
            }
            listener.onChannelData(data.getChannel(), channelBytes.get(data.getChannel()), data.getData());
        }
        // Channels other than Speaker, Mic and Vpu are counted for the listener but not written.
        if (AudioChannel.Speaker.getVal() == data.getChannel()) {
            if (channel1File != null) {
                channel1File.write(data.getData());
            }
        } else if (AudioChannel.Mic.getVal() == data.getChannel()) {
            if (channel2File != null) {
                channel2File.write(data.getData());
            }
        } else if (AudioChannel.Vpu.getVal() == data.getChannel()) {
            if (channel3File != null) {
                channel3File.write(data.getData());
            }
        }

        nextPipe.onNext(data);
    }

    /**
     * Wraps one FileOutputStream opened without append, so an existing file of that name is
     * overwritten.
     */
    public static class OutputFile {

        public FileOutputStream stream;

        public OutputFile(String filename) {
            open(filename);
        }

        /**
         * If the file can't be opened, stream stays null and every later write is skipped without
         * notice.
         */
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
         * Setting stream to null makes repeated close calls and later writes have no effect.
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
