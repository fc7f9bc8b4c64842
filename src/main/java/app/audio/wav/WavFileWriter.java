/*
 * Streams PCM audio into a WAV file on a dedicated HandlerThread: public calls set fields and post
 * messages, and messageCallback runs the matching handle method on the writer thread, so all file
 * I/O happens there in posting order. openFile creates the file and writes a header from the
 * static format fields. Each writeData buffer becomes a WriteChunk in pendingChunks and is
 * appended by writeNextChunk, which adds to dataSize and, when refreshHeader is set, patches the
 * header's two length fields. requestClose patches the header and closes the stream, and the Sync
 * variants block on lock until the writer thread calls notify.
 */
package app.audio.wav;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import app.wav.WavHeader;

/**
 * WAV文件流写入器，支持将连续的 PCM 数据以 WAV 格式写入文件。
 * <p>
 * 文件的创建、写入与关闭均在独立的 HandlerThread 中执行。
 */
public class WavFileWriter {

    /**
     * Started in the constructor and stopped only in finalize.
     */
    public final HandlerThread writerThread;
    public final String logTag;
    public final Handler handler;
    /**
     * Queue of copied buffers, oldest first: enqueueData appends one chunk and writeNextChunk
     * removes at most one per MSG_WRITE_CHUNK.
     */
    public final List<WriteChunk> pendingChunks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Monitor shared by the Sync callers and messageCallback. A caller takes it, posts its message
     * and then waits, and the writer thread must take the same monitor before it can notify, so
     * the notify cannot run before the caller is waiting.
     */
    public final Object lock = new Object();
    /**
     * Returning false makes the Handler also call its own handleMessage, which does nothing for a
     * plain Handler.
     */
    public final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The create, close and chunk cases notify inside the monitor, which wakes a thread
            // waiting in openFileSync, closeFileSync or writeDataSync; the clear, resume and raw
            // data cases notify nobody.
            switch (msg.what) {
                case MSG_CLEAR_DATASIZE:
                    postClear(WavFileWriter.this);
                    break;
                case MSG_RESUME_FILE:
                    postResume(WavFileWriter.this);
                    break;
                case MSG_CLOSE_FILE:
                    synchronized (getLock(WavFileWriter.this)) {
                        postClose(WavFileWriter.this);
                        getLock(WavFileWriter.this).notify();
                    }
                    break;
                case MSG_CREATE_FILE:
                    synchronized (getLock(WavFileWriter.this)) {
                        postCreate(WavFileWriter.this);
                        getLock(WavFileWriter.this).notify();
                    }
                    break;
                case MSG_WRITE_DATA:
                    // This only queues the buffer and posts MSG_WRITE_CHUNK, so the bytes reach
                    // the file when that second message is handled.
                    postData(WavFileWriter.this, (byte[]) msg.obj);
                    break;
                case MSG_WRITE_CHUNK:
                    synchronized (getLock(WavFileWriter.this)) {
                        postChunk(WavFileWriter.this);
                        getLock(WavFileWriter.this).notify();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };
    public DataOutputStream outputStream;
    public String filePath;
    /**
     * PCM bytes counted after the header; it feeds the header length fields and getDurationMs.
     */
    public long dataSize = 0;
    /**
     * Counts writeData and writeDataSync calls and is used only to log every fiftieth call.
     */
    public long writeCount;
    /**
     * When true, every appended chunk reopens the file to rewrite the header lengths; when false,
     * the lengths are written only when the file is closed.
     */
    public boolean refreshHeader = true;
    public boolean closing;
    /**
     * Counts how often handleCloseFile has postponed itself for queued chunks; it is capped at 3
     * and reset by handleCreateFile.
     */
    public int retryCount = 0;
    // -------------------- 配置参数 --------------------
    public static int sampleRate = 16000;        // 采样率，默认16000
    /**
     * These format fields are static, so every WavFileWriter instance reads and overwrites the
     * same values; openFile sets them before posting the create message.
     */
    public static int channels = 0;            // 通道数：1=单声道, 2=立体声
    public static int bitsPerSample = 0;         // 位深度：8bit 或 16bit
    /**
     * 构造函数，启动写入线程。
     *
     * @param tag 日志标签后缀
     */
    public WavFileWriter(String tag) {
        // start must come before getLooper, because getLooper returns null for a thread that is
        // not alive.
        writerThread = new HandlerThread("WavFileWriter");
        writerThread.start();
        handler = new Handler(writerThread.getLooper(), messageCallback);
        logTag = "WavFileWriter-" + tag;
        AppLogger.logVerbose(logTag, " 初始化 WavFileWriter");
    }

    /**
     * Writes the fields in RIFF/WAVE order with little-endian numbers. The offsets used by
     * updateWavHeader (4 and 40) and handleResumeFile (44) assume this order yields the standard
     * 44-byte header. Returns false without writing when no stream is open and false on any write
     * exception, and handleCreateFile retries once on that result.
     */
    public final boolean writeWavHeader(int sampleRateInHz, int channels, int bitsPerSample) {
        if (outputStream == null) {
            AppLogger.logError("WavFileWriter", " mDataOutputStream isNull");
            return false;
        }
        WavHeader header = new WavHeader(sampleRateInHz, channels, bitsPerSample);
        try {
            outputStream.writeBytes(header.chunkId);
            // updateWavHeader later overwrites this chunkSize field and subchunk2Size using the
            // counted dataSize.
            outputStream.write(intToLittleEndian(header.chunkSize), 0, 4);
            outputStream.writeBytes(header.format);
            outputStream.writeBytes(header.subchunk1Id);
            outputStream.write(intToLittleEndian(header.subchunk1Size), 0, 4);
            outputStream.write(shortToLittleEndian(header.audioFormat), 0, 2);
            outputStream.write(shortToLittleEndian(header.channels), 0, 2);
            outputStream.write(intToLittleEndian(header.sampleRate), 0, 4);
            outputStream.write(intToLittleEndian(header.byteRate), 0, 4);
            outputStream.write(shortToLittleEndian(header.blockAlign), 0, 2);
            outputStream.write(shortToLittleEndian(header.bitsPerSample), 0, 2);
            outputStream.writeBytes(header.subchunk2Id);
            outputStream.write(intToLittleEndian(header.subchunk2Size), 0, 4);
            AppLogger.logVerbose(logTag, "写入头部数据 sampleRateInHz：" + sampleRateInHz + " channels：" + channels + " bitsPerSample：" + bitsPerSample);
            return true;
        } catch (Exception e) {
            AppLogger.logErrorThrowable(logTag, "", e);
            return false;
        }
    }

    /**
     * 将整数转换为小端序字节数组
     */
    public static byte[] intToLittleEndian(int data) {
        // Example: 0x01020304 becomes the bytes 04 03 02 01.
        return ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(data)
                .array();
    }

    /**
     * 将短整数转换为小端序字节数组
     */
    public static byte[] shortToLittleEndian(short data) {
        // Example: 16 (0x0010) becomes the bytes 10 00.
        return ByteBuffer.allocate(2)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(data)
                .array();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // quitSafely lets messages that are already due run before the looper stops.
        writerThread.quitSafely();
    }

    /**
     * Asynchronous: it returns at once, and the close happens when the writer thread reaches
     * MSG_CLOSE_FILE.
     */
    public void requestClose() {
        AppLogger.logVerbose(logTag, "关闭文件，结束写入");
        handler.sendEmptyMessage(MSG_CLOSE_FILE);
    }

    /**
     * Holds lock while posting so the notify after handleCloseFile cannot be missed; wait releases
     * lock until that notify arrives.
     */
    public void closeFileSync() throws InterruptedException {
        AppLogger.logVerbose(logTag, "closeFileSync");
        synchronized (lock) {
            requestClose();
            lock.wait();
            AppLogger.logVerbose(logTag, "关闭文件，结束写入完成");
        }
    }

    /**
     * Both messages go to the same looper in this order, so a close posted here is handled before
     * handleResumeFile reopens filePath in append mode.
     */
    public void stopWriting() throws IOException {
        if (outputStream != null) {
            requestClose();
        }
        handler.sendEmptyMessage(MSG_RESUME_FILE);
    }

    /**
     * 获取录音时长（毫秒）
     * <p>
     * 基于已写入的PCM数据计算
     *
     * @return 录音时长（毫秒），如果未录音则返回 0
     */
    public synchronized long getDurationMs() {
        // Guards the divisor below against zero, and in doing so writes the shared static field.
        if (sampleRate == 0) {
            sampleRate = 16000;
        }
        // 按通道数与位深换算：字节数 / (采样率 * 通道数 * 位深 / 8) = 秒，未设置时按单声道 16bit
        int channelCount = channels > 0 ? channels : 1;
        int bits = bitsPerSample > 0 ? bitsPerSample : 16;
        double seconds = dataSize / ((double) sampleRate * channelCount * bits / 8.0);
        // Example: 32000 bytes at 16000 Hz, mono 16-bit, gives 32000 / 32000 = 1 s, so 1000 ms.
        return (long) (seconds * 1000);
    }

    // -------------------- 常量定义 --------------------
    private static final int MSG_CREATE_FILE = 1;
    private static final int MSG_WRITE_DATA = 2;
    private static final int MSG_CLOSE_FILE = 4;
    private static final int MSG_CLEAR_DATASIZE = 6;
    private static final int MSG_RESUME_FILE = 5;
    private static final int MSG_WRITE_CHUNK = 3;

    /**
     * Private copy of a queued buffer; length is the source length, while writeNextChunk writes
     * the whole copied array.
     */
    public static class WriteChunk {
        public final byte[] data;
        public final int length;

        public WriteChunk(byte[] sourceData, int size) {
            // The copy is taken when the writer thread handles MSG_WRITE_DATA, not when writeData
            // is called.
            data = sourceData.clone();
            length = size;
        }

        public byte[] getData() {
            return data;
        }
    }

    /**
     * Runs on the writer thread. Posting one MSG_WRITE_CHUNK for each added chunk keeps the
     * message count equal to the chunk count, since each message writes at most one chunk.
     */
    public final void enqueueData(byte[] data) {
        pendingChunks.add(new WriteChunk(data, data.length));
        handler.sendEmptyMessage(MSG_WRITE_CHUNK);
    }

    public final void clearDataSize() {
        AppLogger.logVerbose(logTag, "handleClearDataSize mDataSize MSG_CLEAR_DATASIZE  清零");
        dataSize = 0;
    }

    /**
     * While chunks remain queued, fewer than 3 retries have been used and a stream exists, it
     * posts one chunk write, reschedules itself 200 ms later and returns. Example: with 2 chunks
     * left and nothing new arriving, the first call writes one chunk, the second writes the last,
     * and the third finds the queue empty and closes.
     */
    public final void handleCloseFile() {
        closing = true;
        AppLogger.logVerbose(logTag, "handleCloseFile close!");
        if (!pendingChunks.isEmpty() && retryCount < 3) {
            if (outputStream != null) {
                AppLogger.logError(logTag, " task " + pendingChunks.size() + "isNot null");
                handler.sendEmptyMessage(MSG_WRITE_CHUNK);
                handler.sendEmptyMessageDelayed(MSG_CLOSE_FILE, 200);
                retryCount++;
                return;
            } else {
                // With no stream the queued chunks cannot be written, so the method falls through
                // and leaves them queued.
                AppLogger.logError(logTag, " task " + pendingChunks.size() + "is Not null mDataOutputStream is Null !!!  over~");
            }
        }
        if (outputStream != null) {
            // The header is patched before the stream is closed because updateWavHeader returns
            // false once outputStream is null.
            updateWavHeader();
            try {
                outputStream.close();
            } catch (Exception e) {
                AppLogger.logErrorThrowable(logTag, "", e);
            }
            outputStream = null;

            // dataSize survives the close only when HeadSetSpeechController reports a call record,
            // so getDurationMs still gives the closed file's length in that case.
            if (!HeadSetSpeechController.getInstance().hasCallRecord()) {
                AppLogger.logVerbose(logTag, "mDataSize 清零 " + dataSize);
                dataSize = 0;
            }
        }
    }

    /**
     * Closes and drops any open stream without touching the header.
     */
    private void closeOutputStream() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                AppLogger.logErrorThrowable(logTag, "", e);
            }
            outputStream = null;
        }
    }

    /**
     * Reopens filePath for appending and rebuilds dataSize from the file length minus the 44-byte
     * header, so new chunks continue the existing data.
     */
    public final void handleResumeFile() {
        AppLogger.logError(logTag, "主副耳接力   继续文件写入:" + filePath);
        try {
            outputStream = new DataOutputStream(new FileOutputStream(filePath, true));

            File file = new File(filePath);
            AppLogger.logVerbose(logTag, "文件是否存在：" + file.exists() + "   文件大小：" + file.length());
            // Example: a 32044-byte file gives a dataSize of 32000.
            dataSize = file.length() - 44;
        } catch (FileNotFoundException e) {
            AppLogger.logErrorThrowable(logTag, "恢复文件流", e);
        }
    }

    /**
     * Runs on the writer thread for MSG_CREATE_FILE; an empty filePath returns early, leaving the
     * stream and dataSize unchanged.
     */
    public final void handleCreateFile() {
        AppLogger.logError(logTag, "创建新文件 :" + filePath);
        retryCount = 0;
        try {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            closing = false;
            File outputFile = new File(filePath);
            AppLogger.logVerbose(logTag, "文件是否存在：" + outputFile.exists() + "   文件大小：" + outputFile.length());
            // The file is truncated below, so counting restarts from zero.
            dataSize = 0;

            // Missing parent directories are created and the mkdirs result is only logged; if
            // creation fails, the stream constructor below throws FileNotFoundException.
            File parent = outputFile.getParentFile();
            if (parent != null) {
                if (!parent.exists()) {
                    boolean mkdirs = parent.mkdirs();
                    AppLogger.logDebug(logTag, "创建文件夹：" + mkdirs);
                }
            }
            // Closes any stream left from an earlier file before the field is reassigned.
            closeOutputStream();
            // There is no append flag, so an existing file is truncated to zero before the header
            // is written.
            outputStream = new DataOutputStream(new FileOutputStream(filePath));
            boolean header = writeWavHeader(sampleRate, channels, bitsPerSample);
            // Retries once by truncating again and rewriting the header; the second result is not
            // checked.
            if (!header) {
                AppLogger.logVerbose("WavFileWriter", "头部数据写入失败，重新初始化 outputStream 再次写入头部数据");
                closeOutputStream();
                outputStream = new DataOutputStream(new FileOutputStream(filePath));
                writeWavHeader(sampleRate, channels, bitsPerSample);
            }
        } catch (FileNotFoundException e) {
            AppLogger.logErrorThrowable(logTag, "创建文件", e);
        }
    }

    /**
     * Writes at most one chunk per call, oldest first. With no stream the queue is left as it is.
     * A chunk that fails to write has already been removed, so it is dropped and dataSize does not
     * grow.
     */
    public final void writeNextChunk() {
        if (outputStream == null) {
            return;
        }
        if (!pendingChunks.isEmpty()) {
            WriteChunk writeChunk = pendingChunks.remove(0);
            byte[] writeData = writeChunk.getData();
            try {
                outputStream.write(writeData, 0, writeData.length);
                dataSize += writeData.length;
                //是否实时刷新header记录长度
                if (refreshHeader) {
                    updateWavHeader();
                }
            } catch (Exception e) {
                AppLogger.logErrorThrowable(logTag, "", e);
            }
        }
    }

    /**
     * 创建 WAV 文件
     *
     * @param audioFilePath   文件路径
     * @param sampleRateInHz  采样率（如 16000）
     * @param channel         通道数（1=单声道, 2=立体声）
     * @param bitrateInBitSec 位深度（8 或 16）
     */
    public void openFile(String audioFilePath, int sampleRateInHz, int channel, int bitrateInBitSec) {
        AppLogger.logVerbose(logTag, "创建wav文件:" + audioFilePath + "  hz:" + sampleRateInHz);
        filePath = audioFilePath;
        sampleRate = sampleRateInHz;
        channels = channel;
        bitsPerSample = bitrateInBitSec;
        // These fields are set on the caller's thread before the message is posted; zeroing
        // dataSize here makes getDurationMs read 0 at once.
        dataSize = 0;
        handler.sendEmptyMessage(MSG_CREATE_FILE);
    }

    /**
     * Holds lock across posting and waiting so the notify after handleCreateFile is not missed; it
     * returns once the create attempt finishes, whether or not it succeeded.
     */
    public void openFileSync(String audioFilePath, int sampleRateInHz, int channel, int bitrateInBitSec) throws InterruptedException {
        AppLogger.logVerbose(logTag, "openFileSync");
        synchronized (lock) {
            openFile(audioFilePath, sampleRateInHz, channel, bitrateInBitSec);
            lock.wait();
            AppLogger.logVerbose(logTag, "文件打开完成!");
        }
    }

    /**
     * 设置是否实时刷新 header
     *
     * @param needRefreshHeader 是否在每次写入数据后更新头部长度
     */
    public void setRefreshHeader(final boolean needRefreshHeader) {
        this.refreshHeader = needRefreshHeader;
    }

    /**
     * 写入 PCM 数据到 WAV 文件
     */
    public boolean writeData(byte[] buffer) {
        // Logs on calls 0, 50, 100 and so on, because the check runs before the increment.
        if (writeCount % 50 == 0) {
            AppLogger.logVerbose(logTag, "writeData   current Size:" + dataSize + "   mDataOutputStream isNull:" + (outputStream == null));
        }
        writeCount += 1;
        // Only the buffer reference travels in the message; the true result does not report
        // whether the bytes were written.
        handler.sendMessage(handler.obtainMessage(MSG_WRITE_DATA, buffer));
        return true;
    }

    /**
     * 更新 WAV 文件头部以反映总音频大小
     */
    public final boolean updateWavHeader() {
        // Without an open stream nothing is patched.
        if (outputStream == null) {
            AppLogger.logVerbose(logTag, "mDataOutputStream  为null");
            return false;
        }
        try {
            // A separate RandomAccessFile patches the length fields in place; DataOutputStream
            // over FileOutputStream keeps no buffer, so bytes already written are in the file.
            RandomAccessFile raf = new RandomAccessFile(filePath, "rw");
            // RIFF 块大小 = 数据长度 + 36
            raf.seek(4);
            // Example: a dataSize of 32000 writes 32036 at offset 4 and 32000 at offset 40. The
            // long is narrowed to int, so only values up to Integer.MAX_VALUE are stored as they
            // are.
            raf.write(intToLittleEndian((int) (dataSize + 36)), 0, 4);
            raf.seek(40);
            raf.write(intToLittleEndian((int) (dataSize)), 0, 4);
            raf.close();
            return true;
        } catch (IOException e) {
            AppLogger.logErrorThrowable(logTag, "", e);
        }
        return false;
    }

    /**
     * 同步写入 PCM 数据到 WAV 文件
     */
    public void writeDataSync(byte[] buffer) {
        if (writeCount % 50 == 0) {
            AppLogger.logVerbose(logTag, "writeDataSync current Size:" + dataSize);
        }
        try {
            synchronized (lock) {
                // Waits for the notify from a MSG_WRITE_CHUNK case, which postData schedules after
                // this message; any exception, including interruption, is only logged.
                handler.sendMessage(handler.obtainMessage(MSG_WRITE_DATA, buffer));
                lock.wait();
                writeCount += 1;
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(logTag, "writeDataSync: ", e);
        }
    }

    /**
     * Static forwarders used by messageCallback; each takes the writer explicitly and calls the
     * matching instance method.
     */
    public static Object getLock(WavFileWriter writer) {
        return writer.lock;
    }

    public static void postData(WavFileWriter writer, byte[] data) {
        writer.enqueueData(data);
    }

    public static void postClear(WavFileWriter writer) {
        writer.clearDataSize();
    }

    public static void postClose(WavFileWriter writer) {
        writer.handleCloseFile();
    }

    public static void postResume(WavFileWriter writer) {
        writer.handleResumeFile();
    }

    public static void postCreate(WavFileWriter writer) {
        writer.handleCreateFile();
    }

    public static void postChunk(WavFileWriter writer) {
        writer.writeNextChunk();
    }

    public String getFilePath() {
        return filePath;
    }
}
