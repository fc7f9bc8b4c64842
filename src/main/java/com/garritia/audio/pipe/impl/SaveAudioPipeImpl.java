/*
 * Records speaker and mic audio to two files per run while passing each AudioDataBean on
 * unchanged. process names both files from the storage directory, dirName, prefix, a timestamp and
 * suffix, and forwards null to the next pipe instead of its argument. onNext appends speaker data
 * to the channel-01 file and mic data to the channel-02 file. onComplete writes out whatever is
 * still buffered.
 */
package com.garritia.audio.pipe.impl;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import log.StoragePaths;

import app.util.TimeUtil;
import log.AppLogger;

/**
 * Writes speaker and mic audio into one buffered file per channel.
 */

public class SaveAudioPipeImpl extends BasePipeImpl {

    public String suffix;
    public String dirName;
    public String prefix;
    public ChannelFile channel1;
    public ChannelFile channel2;

    public SaveAudioPipeImpl(String dirName, String prefix, String suffix) {
        this.dirName = dirName;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void process(Object object) {
        String timestamp = TimeUtil.currentTimestampText();
        String storageDir = StoragePaths.getInstance().getStorageDir() + "/" + dirName;
        AppLogger.logDebug("SaveAudioPipeImpl", "onBegin: dir = [" + storageDir + "]");

        channel1 = new ChannelFile(storageDir, String.format("%s-%s-channel-01.%s", prefix, timestamp, suffix));
        channel2 = new ChannelFile(storageDir, String.format("%s-%s-channel-02.%s", prefix, timestamp, suffix));

        nextPipe.process(null);
    }

    @Override
    public void onComplete() {
        AppLogger.logDebug("SaveAudioPipeImpl", "onComplete");

        if (channel1 != null) {
            channel1.flush();
        }

        if (channel2 != null) {
            channel2.flush();
        }

        nextPipe.onComplete();
    }

    @Override
    public void onNext(Object object) {
        if (!(object instanceof AudioDataBean)) {
            return;
        }

        AudioDataBean data = (AudioDataBean) object;
        if (AudioChannel.Speaker.getVal() == data.getChannel()) {
            if (channel1 != null) {
                channel1.append(data.getData());
            }
        } else if (AudioChannel.Mic.getVal() == data.getChannel()) {
            if (channel2 != null) {
                channel2.append(data.getData());
            }
        }

        nextPipe.onNext(object);
    }

    /**
     * Each instance holds one output path and a 100 KiB buffer; bytes reach the file only when the
     * buffer would overflow or flush is called, each time through a stream opened in append mode.
     */
    public static class ChannelFile {
        public String path;
        public byte[] buffer = new byte[100 * 1024];
        public int length = 0;


        /**
         * The directory is created and any file already at the path is deleted, so each run starts
         * its file empty.
         */
        public ChannelFile(String fileDir, String fileName) {
            path = fileDir + File.separator + fileName;
            new File(fileDir).mkdirs();

            File file = new File(path);

            if (file.exists()) {
                file.delete();
            }
        }

        public void append(byte[] data) {
            if (data == null) {
                return;
            }

            try {
                // Data is buffered only while the total stays below 102400 bytes; otherwise the
                // buffer and then the data are written. Example: with 102000 bytes held, a
                // 400-byte packet makes 102400, so both go to the file and length returns to 0.
                if (length + data.length < buffer.length) {
                    System.arraycopy(data, 0, buffer, length, data.length);
                    length += data.length;
                } else {
                    FileOutputStream fos = new FileOutputStream(new File(path), true);
                    if (length > 0) {
                        //前面把小的数据累计的会写进去
                        fos.write(buffer, 0, length);
                    }
                    fos.write(data);
                    fos.close();
                    length = 0;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void flush() {
            try {
                if (length > 0) {
                    FileOutputStream fos = new FileOutputStream(new File(path), true);
                    fos.write(buffer, 0, length);
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // length is reset even when writing fails, so a second flush writes nothing.
            length = 0;
        }
    }
}
