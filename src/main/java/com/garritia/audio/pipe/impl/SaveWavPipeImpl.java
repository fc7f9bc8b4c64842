/*
 * Records a stream of audio chunks into up to two WAV files, one for the speaker channel and one
 * for the mic, and passes each accepted chunk on to the next pipe. startWriters opens a
 * WavFileWriter for each non-empty path, onNext routes each chunk by channel and appends it, and
 * onComplete or closeWriters finishes the writers and drops them. Each writer reopens its file for
 * every write, appends at the end and patches the two size fields of the 44-byte header, so the
 * file is a valid WAV after every chunk and can be resumed later. getDuration reads the writers'
 * byte counts, so it returns 0 once the writers have been finished.
 */
package com.garritia.audio.pipe.impl;

import android.text.TextUtils;
import android.util.Log;

import app.wav.WavHeader;

import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.common.bean.AudioDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import log.AppLogger;
import tws.iflytek.headset.utils.FileUtils;

/**
 * 保存为Wav格式的音频文件
 */
public class SaveWavPipeImpl extends BasePipeImpl {
    /**
     * Either path may be empty; an empty path means no writer is created for that channel.
     */
    public String micFilePath;
    public String speakerFilePath;
    /**
     * Sample rate in Hz, used for both file headers and for the duration math; getDuration
     * replaces 0 with 16000.
     */
    public int sampleRate;

    public WavFileWriter speakerWriter;
    public WavFileWriter micWriter;

    public SaveWavPipeImpl(String filePath_Mic, String filePath_Speaker,int sample) {
        this.micFilePath = filePath_Mic;
        this.speakerFilePath = filePath_Speaker;
        this.sampleRate = sample;
    }

    /**
     * 关闭文件写入流
     */
    public void closeWriters() {
        // finish only logs or deletes an empty file. Nulling the field stops getDuration from
        // counting the finished writer, but a later onNext with both fields null reopens the
        // writers through startWriters.
        if (speakerWriter != null) {
            speakerWriter.finish();
            speakerWriter = null;
        }
        if (micWriter != null) {
            micWriter.finish();
            micWriter = null;
        }
    }

    /**
     * Duration in milliseconds of the longer of the two recordings, assuming 16-bit mono samples.
     */
    public long getDuration() {
        long duration;
        long speakLen = 0;
        long micLen = 0;
        if (speakerWriter != null) {
            speakLen = speakerWriter.dataLength;
        }
        if (micWriter != null) {
            micLen = micWriter.dataLength;
        }
        duration = Math.max(speakLen, micLen);
        // A zero rate is stored back as 16000, so writers created afterwards by startWriters use
        // it too.
        if (sampleRate == 0) {
            sampleRate = 16000;
        }
        // bytes / rate / 16 * 8 equals bytes / (rate * 2), the sample count over the rate; e.g.
        // 64000 bytes at 16000 Hz gives 64000 / 16000 / 16 * 8 = 2 seconds, returned as 2000.
        duration = (long) ((duration / (double) sampleRate / 16 * 8) * 1000);
        return duration;
    }

    /**
     * Can be called again after the writers were finished; an existing non-empty file is then
     * resumed rather than overwritten, because the WavFileWriter constructor writes a header only
     * for a missing or empty file.
     */
    public void startWriters() {
        AppLogger.logVerbose(WavFileWriter.TAG, "start：" + micFilePath + "  -  " + speakerFilePath);
        if (!TextUtils.isEmpty(speakerFilePath)) {

            // The third argument only selects the log tag, and both writers write a one-channel
            // 16-bit header. Because TAG is static, the mic writer created next replaces the
            // speaker tag.
            speakerWriter = new WavFileWriter(speakerFilePath, sampleRate, 1);
        }
        if (!TextUtils.isEmpty(micFilePath)) {
            micWriter = new WavFileWriter(micFilePath, sampleRate, 2);
        }
    }

    @Override
    public void onComplete() {
        AppLogger.logVerbose(WavFileWriter.TAG, " onComplete:" + Log.getStackTraceString(new Throwable()));
        if (speakerWriter != null) {
            speakerWriter.finish();
            speakerWriter = null;
        }
        if (micWriter != null) {
            micWriter.finish();
            micWriter = null;
        }
        // Completion is forwarded only after both files are finished.
        nextPipe.onComplete();
    }

    @Override
    public void onNext(Object value) {
        // Values that are not AudioDataBean, chunks with null data and Vpu chunks are dropped here
        // and never reach the next pipe.
        if (!(value instanceof AudioDataBean)) {
            return;
        }

        AudioDataBean dataBean = (AudioDataBean) value;
        byte[] data = dataBean.getData();
        if (null == data) {
            return;
        }
        if (AudioChannel.Vpu.getVal() == dataBean.getChannel()) {
            return;
        }
        // A chunk goes to the writer for its own channel. If that writer is missing, or the
        // channel is neither speaker nor mic, it falls back to the speaker writer and then to the
        // mic writer; e.g. a mic chunk with only a speaker path set lands in the speaker file.
        if (AudioChannel.Speaker.getVal() == dataBean.getChannel() && null != speakerWriter) {
            speakerWriter.appendData(data);
        } else if (AudioChannel.Mic.getVal() == dataBean.getChannel() && null != micWriter) {
            micWriter.appendData(data);
        } else if (null != speakerWriter) {
            speakerWriter.appendData(data);
        } else if (null != micWriter) {
            micWriter.appendData(data);
        } else {
            // With no writer at all, the current chunk is not written; when at least one path is
            // set, startWriters only prepares writers for the chunks that follow.
            AppLogger.logError(WavFileWriter.TAG, "channal 为空");

            if (TextUtils.isEmpty(micFilePath) && TextUtils.isEmpty(speakerFilePath)) {
                AppLogger.logVerbose(WavFileWriter.TAG, "目标文件地址都是空");
            } else {
                AppLogger.logError(WavFileWriter.TAG, "重新初始化");
                startWriters();
            }
        }
        // Accepted chunks are forwarded whether or not they were written.
        nextPipe.onNext(value);
    }

    @Override
    public void process(Object msg) {
        // The next pipe receives null whatever msg was.
        nextPipe.process(null);
    }


    @Override
    public String getSummary() {
        // getSummary reports the mic path and getDetail reports the speaker path.
        return micFilePath;
    }

    @Override
    public String getDetail() {
        return speakerFilePath;
    }

    //左右声道 保存
    public static class WavFileWriter {
        /**
         * Static, so it is shared by every writer and by the outer class's log calls; each
         * constructor overwrites it, and the last writer built decides the tag.
         */
        public static String TAG;
        public String namePrefix = "SaveWavAudio";
        public String filePath;
        /**
         * Count of PCM bytes after the 44-byte header; it drives both header size fields,
         * getDuration and the delete-on-finish check.
         */
        public long dataLength = 0;

        public int sampleRate;
        /**
         * When true, appendData writes zeros of the same length instead of the data, which keeps
         * the timing but mutes the audio.
         */
        public boolean silent;

        /**
         * A channel of 1 selects the speaker tag, and any other value selects the mic tag.
         */
        public WavFileWriter(String filePath, int samplerate, int channel) {
            this.filePath = filePath;
            this.sampleRate = samplerate;

            File file = new File(this.filePath);
            if (channel == 1) {
                TAG = namePrefix + "_Speaker";
            } else {
                TAG = namePrefix + "_Mic";
            }
            AppLogger.logVerbose(TAG, filePath + " 文件是否存在：" + file.exists() + "   文件大小：" + file.length());

            if (file.exists()) {
                // A non-empty file is taken to hold a 44-byte header followed by earlier audio, so
                // writing resumes at its end; e.g. a 32044-byte file gives a dataLength of 32000,
                // and its header is left as it is.
                if (file.length() > 0) {
                    dataLength = file.length() - 44;
                } else {
                    // The header is always one channel at 16 bits per sample, whatever the channel
                    // argument was.
                    writeHeader(sampleRate, 1, 16);

                }
            } else {
                // Parent folders are created first so that the RandomAccessFile in writeHeader can
                // create the file.
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                writeHeader(sampleRate, 1, 16);
            }


        }

        /**
         * Nothing is held open between writes, so finishing only means deleting a file that never
         * received audio; a resumed non-empty file is kept.
         */
        public void finish() {
            if (0 == dataLength) {
                AppLogger.logVerbose(TAG, "无音频，删除无用文件：" + filePath + "   -   " + Log.getStackTraceString(new Throwable()));
                FileUtils.deleteFile(new File(filePath));
            } else {
                AppLogger.logVerbose(TAG, "结束文件写入：" + filePath + "  -  长度：" + dataLength);
            }
        }

        /**
         * 插入 tts 音色的音频
         */
        public void writeTtsAudio(long startOffset, long dt, String ttsPath) {
            AppLogger.logDebug(TAG, "write: startOffset = [" + startOffset + "], dt = [" + dt + "], ttsPath = [" + ttsPath + "]");

            if (null == ttsPath) {
                return;
            }
            if (!FileUtils.isFileExists(ttsPath)) {
                return;
            }

            // Both arguments arrive in milliseconds and become byte counts at 2 bytes per mono
            // 16-bit sample; e.g. a startOffset of 500 at 16000 Hz gives 500 * 16000 * 16 / 8 /
            // 1000 = 16000 bytes.
            long startByte = startOffset * sampleRate * 16 / 8 / 1000;
            /* 写入字节 */
            long writeSize = dt * sampleRate * 16 / 8 / 1000;

            FileInputStream fis = null;
            RandomAccessFile accessFile = null;
            try {
                // Mode "rw" keeps the existing content, so the TTS bytes overwrite any audio
                // already at that position instead of being inserted.
                accessFile = new RandomAccessFile(filePath, "rw");
                // Offsets are counted from the first sample after the header.
                accessFile.seek(44 + startByte);
                fis = new FileInputStream(ttsPath);
                // A dt of 0 means the whole TTS file is copied, sized by available().
                if (0 == writeSize) {
                    writeSize = fis.available();
                }

                final int frame = 2048;
                byte[] buffer = new byte[frame];
                int len;
                long writen = 0;

                // Whole buffers are written, so up to 2047 bytes beyond writeSize may be written.
                // dataLength and the header sizes are updated below if the file grows.
                do {
                    // The TTS file is copied byte for byte from its start, and the silent flag is
                    // not applied.
                    len = fis.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    accessFile.write(buffer, 0, len);
                    writen += len;
                } while (writen < writeSize);

                // The header sizes change only when the copy ran past the old end; an overwrite
                // inside existing audio leaves them valid.
                if (accessFile.length() - 44 > dataLength) {
                    dataLength = accessFile.length() - 44;
                    accessFile.seek(4); // ChunkSize
                    accessFile.write(intToBytes((int) (dataLength + 36)), 0, 4);
                    accessFile.seek(40); // Subchunk2Size
                    accessFile.write(intToBytes((int) dataLength), 0, 4);
                }

                accessFile.close();


            } catch (IOException e) {
                // Failures are only logged; the caller gets no signal.
                AppLogger.logErrorThrowable(TAG, "", e);
            } finally {
                try {
                    if (null != fis) fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (null != accessFile) accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AppLogger.logDebug(TAG, "write: end");

        }

        /**
         * 写入PCM数据
         *
         * @param fp PCM文件地址
         */
        public void writePcmFile(String fp) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(fp);
                AppLogger.logDebug(namePrefix, "write: fis = [" + fis.available() + "]");

                byte[] data = new byte[1024];
                int rd;

                // Each block is appended through appendData, so the file is reopened and its
                // header rewritten for every 1024 bytes read.
                while (-1 != (rd = fis.read(data))) {
                    //最后一帧数据可能不足1024字节
                    if (rd < 1024) {
                        byte[] bs = new byte[rd];
                        System.arraycopy(data, 0, bs, 0, rd);
                        appendData(bs);
                    } else {
                        appendData(data);
                    }
                }

            } catch (IOException e) {
                AppLogger.logDebug(namePrefix, "write err: " + Log.getStackTraceString(e));
            } finally {

                try {
                    if (null != fis) fis.close();
                } catch (Exception e) {
                    AppLogger.logDebug(namePrefix, "write final err: " + Log.getStackTraceString(e));
                }
            }
        }

        /**
         * The file must already hold the header. Data is written at the current end, which must
         * equal 44 + dataLength for the size fields to be right.
         */
        public void appendData(byte[] data) {
            RandomAccessFile accessFile = null;
            try {
                accessFile = new RandomAccessFile(filePath, "rw");
                // 移动到文件末尾（追加模式）
                long fileLength = accessFile.length();
                accessFile.seek(fileLength);
                int byteLenth = data.length;

                if (silent) {
                    // A new Java array is all zeros, which is silence in 16-bit PCM.
                    byte[] mute = new byte[byteLenth];
                    accessFile.write(mute, 0, byteLenth);
                } else {
                    accessFile.write(data, 0, byteLenth);
                }
                dataLength += byteLenth;

                // 更新头信息
                accessFile.seek(4); // ChunkSize
                // ChunkSize counts everything after its own 8 bytes, which is the 36 remaining
                // header bytes plus the data; e.g. a dataLength of 1000 writes 1036. The int cast
                // keeps only the low 32 bits.
                accessFile.write(intToBytes((int) (dataLength + 36)), 0, 4);
                accessFile.seek(40); // Subchunk2Size
                accessFile.write(intToBytes((int) dataLength), 0, 4);

                // 关闭流
                accessFile.close();
            } catch (IOException e) {
                AppLogger.logErrorThrowable(TAG, "", e);
            } finally {
                try {
                    if (null != accessFile) accessFile.close();
                } catch (IOException e) {
                    AppLogger.logErrorThrowable(TAG, "", e);
                }
            }

        }

        /**
         * 写入header数据
         *
         * @param sampleRateInHz sr
         * @param channels       通道数
         * @param bitsPerSample  采样位数
         * @return 是否写入成功
         */
        public final boolean writeHeader(int sampleRateInHz, int channels, int bitsPerSample) {
            // Fields are written in RIFF order from the start of the file, with values as
            // WavHeader computes them; the file is not truncated, so any bytes after the header
            // stay.
            WavHeader header = new WavHeader(sampleRateInHz, channels, bitsPerSample);
            RandomAccessFile accessFile = null;
            try {
                accessFile = new RandomAccessFile(filePath, "rw");

                accessFile.writeBytes(header.chunkId);
                accessFile.write(intToBytes(header.chunkSize), 0, 4);
                accessFile.writeBytes(header.format);
                accessFile.writeBytes(header.subchunk1Id);
                accessFile.write(intToBytes(header.subchunk1Size), 0, 4);
                accessFile.write(shortToBytes(header.audioFormat), 0, 2);
                accessFile.write(shortToBytes(header.channels), 0, 2);
                accessFile.write(intToBytes(header.sampleRate), 0, 4);
                accessFile.write(intToBytes(header.byteRate), 0, 4);
                accessFile.write(shortToBytes(header.blockAlign), 0, 2);
                accessFile.write(shortToBytes(header.bitsPerSample), 0, 2);
                accessFile.writeBytes(header.subchunk2Id);
                accessFile.write(intToBytes(header.subchunk2Size), 0, 4);

                accessFile.close();

                AppLogger.logVerbose(TAG, "写入头部数据 sampleRateInHz：" + sampleRateInHz + " channels：" + channels + " bitsPerSample：" + bitsPerSample);
                return true;
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "", e);
                // Any exception is logged and reported as false.
                return false;
            } finally {
                try {
                    if (null != accessFile) accessFile.close();
                } catch (IOException e) {
                    AppLogger.logErrorThrowable(TAG, "", e);
                }
            }
        }

        /**
         * WAV numeric fields are little-endian; e.g. 1036 (0x040C) becomes the bytes 0C 04 00 00.
         */
        public static byte[] intToBytes(int data) {
            return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data).array();
        }

        public static byte[] shortToBytes(short data) {
            return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(data).array();
        }
    }

}
