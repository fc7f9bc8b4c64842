package app.audio2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.arthenica.mobileffmpeg.Config;
import com.huawei.hms.common.internal.Preconditions;

import com.arthenica.mobileffmpeg.FFmpeg;
import log.AppLogger;
import app.audio.wav.WavFileWriter;
import app.wav.WavFileReader;
import audio.codec.AudioMixer;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 音频转换器 - 处理WAV/MP3转换和混音
 */
public class AudioConverter {

    private static final String TAG = "AudioConverter";
    private static final int MSG_CONVERT_WAV_2_MP3 = 1;
    private static final int MSG_MIX_WAV = 2;
    private static final int MSG_MIX_MP3 = 3;

    public static AudioConverter instance;

    public final Handler handler;
    public final HandlerThread thread;
    public final SparseArray<Pair<Integer, String>> pendingResults = new SparseArray<>();

    public AudioConverter(ConvertListener listener) {
        this.thread = new HandlerThread("AudioConverter");
        thread.start();
        this.handler = new ConvertHandler(thread.getLooper());
    }

    public static synchronized AudioConverter getInstance() {
        if (instance == null) {
            instance = newInstance(null);
        }
        return instance;
    }

    /**
     * 转换WAV到MP3，支持同步或异步转换。
     *
     * @param wavPath  输入的WAV文件路径。
     * @param mp3Path  输出的MP3文件路径。
     * @param isSync   如果为true，采用同步处理方式；否则为异步处理。
     * @return 转换的结果（可能为null，取决于同步或异步操作）。
     */
    public String convertWav2Mp3(String wavPath, String mp3Path, boolean isSync) {
        AppLogger.logDebug(TAG, "convertWav2Mp3: 转换 isSync=" + isSync +
                ", wavPath=" + wavPath +
                "\n mp3Path=" + mp3Path);

        return isSync ?
                convertWav2Mp3Sync(wavPath, mp3Path) :
                convertWav2Mp3Async(wavPath, mp3Path, null);
    }

    /**
     * 异步转换WAV到MP3。
     *
     * @param wavPath        输入的WAV文件路径。
     * @param mp3Path        输出的MP3文件路径。
     * @param finishRunnable 用于在转换完成后执行的任务。
     * @return 目前始终返回null，结果通过回调处理。
     */
    public final String convertWav2Mp3Async(String wavPath, String mp3Path, Runnable finishRunnable) {
        DataInfo dataInfo = new DataInfo(wavPath, "", mp3Path, finishRunnable);
        handler.obtainMessage(MSG_CONVERT_WAV_2_MP3, dataInfo).sendToTarget();
        return null;
    }

    /**
     * 同步转换WAV到MP3。
     *
     * @param wavPath 输入的WAV文件路径。
     * @param mp3Path 输出的MP3文件路径。
     * @return 结果中的路径；ffmpeg转换失败时为null。
     */
    public final String convertWav2Mp3Sync(String wavPath, String mp3Path) {
        Preconditions.checkNotMainThread();

        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Pair<Integer, String>> resultRef = new AtomicReference<>();

        if (isOnHandlerThread()) {
            DataInfo dataInfo = new DataInfo(wavPath, "", mp3Path, null);
            handleConvertWav2Mp3(dataInfo);
            resultRef.set(takeResult(MSG_CONVERT_WAV_2_MP3));
        } else {
            try {
                convertWav2Mp3Async(wavPath, mp3Path, () -> {
                    resultRef.set(takeResult(MSG_CONVERT_WAV_2_MP3));
                    latch.countDown();
                });
                latch.await();
            } catch (InterruptedException e) {
                AppLogger.logErrorThrowable(TAG, "convertWav2Mp3Sync interrupted", e);
                Thread.currentThread().interrupt();
            }
        }

        Pair<Integer, String> toResult = resultRef.get();
        AppLogger.logDebug(TAG, "convertWav2Mp3Sync: result=" + toResult);
        return toResult != null ? toResult.second : null;
    }

    /**
     * 混合两个MP3文件。
     *
     * @param path1      第一个MP3文件的路径。
     * @param path2      第二个MP3文件的路径。
     * @param targetPath 输出文件的路径。
     * @param isSync     是否同步执行
     * @return 混合操作的结果码。
     */
    public int mixMp3(String path1, String path2, String targetPath, boolean isSync) {
        AppLogger.logDebug(TAG, "mixMp3: MP3 混音 isSync=" + isSync +
                ", path1=" + path1 +
                "\n path2=" + path2 +
                "\n targetPath=" + targetPath);

        return isSync ?
                mixMp3Sync(path1, path2, targetPath) :
                mixMp3Async(path1, path2, targetPath, null);
    }

    /**
     * 混合两个MP3文件的异步方法。
     *
     * @param path1      第一个MP3文件的路径。
     * @param path2      第二个MP3文件的路径。
     * @param targetPath 混合后的输出文件路径。
     * @return 始终返回 -1，实际的混合操作在异步执行。
     */
    public final int mixMp3Async(String path1, String path2, String targetPath, Runnable finishRunnable) {
        DataInfo dataInfo = new DataInfo(path1, path2, targetPath, finishRunnable);
        handler.obtainMessage(MSG_MIX_MP3, dataInfo).sendToTarget();
        return -1;
    }

    /**
     * 同步方式混合两个MP3文件。
     *
     * @param path1      第一个MP3文件的路径。
     * @param path2      第二个MP3文件的路径。
     * @param targetPath 混合后的输出文件路径。
     * @return 混合操作返回的结果码，如果混合失败则可能会返回不同的错误码。
     */
    public final int mixMp3Sync(String path1, String path2, String targetPath) {
        Preconditions.checkNotMainThread();

        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Pair<Integer, String>> resultRef = new AtomicReference<>();

        if (isOnHandlerThread()) {
            DataInfo dataInfo = new DataInfo(path1, path2, targetPath, null);
            handleMixMp3(dataInfo);
            resultRef.set(takeResult(MSG_MIX_MP3));
        } else {
            try {
                mixMp3Async(path1, path2, targetPath, () -> {
                    resultRef.set(takeResult(MSG_MIX_MP3));
                    latch.countDown();
                });
                latch.await();
            } catch (InterruptedException e) {
                AppLogger.logErrorThrowable(TAG, "mixMp3Sync interrupted", e);
                Thread.currentThread().interrupt();
            }
        }

        Pair<Integer, String> sync = resultRef.get();
        AppLogger.logDebug(TAG, "mixMp3Sync: result=" + sync);
        return sync != null ? sync.first : -1;
    }

    public final Pair<Integer, String> takeResult(int type) {
        synchronized (pendingResults) {
            Pair<Integer, String> result = pendingResults.get(type);
            if (result != null) {
                pendingResults.remove(type);
            }
            return result;
        }
    }

    public final void postResult(int type, int code, String targetPath) {
        synchronized (pendingResults) {
            pendingResults.put(type, new Pair<>(code, targetPath));
        }
    }

    /**
     * 混合两个MP3文件的内部实现方法。
     *
     * @param dataInfo 包含源文件路径和目标文件路径的数据信息。
     */
    public final void handleMixMp3(DataInfo dataInfo) {
        String cmd = buildMp3MixCommand(DataInfo.getPath1(dataInfo), DataInfo.getPath2(dataInfo),
                DataInfo.getTargetPath(dataInfo));
        int ret = FFmpeg.execute(cmd);
        postResult(MSG_MIX_MP3, ret, DataInfo.getTargetPath(dataInfo));
    }

    /**
     * 构建用于混合两个MP3文件的命令字符串。
     *
     * @param mp3Path1 第一个MP3文件路径，可以为空。
     * @param mp3Path2 第二个MP3文件路径，可以为空。
     * @param outPath  输出文件路径，不能为空。
     * @return 构建的命令字符串，若输入参数无效则返回空字符串。
     */
    public static String buildMp3MixCommand(String mp3Path1, String mp3Path2, String outPath) {
        boolean valid1 = !TextUtils.isEmpty(mp3Path1) && new File(mp3Path1).exists();
        boolean valid2 = !TextUtils.isEmpty(mp3Path2) && new File(mp3Path2).exists();

        // 重新格式化路径，确保多参数时能正确识别
        mp3Path1 = quotePath(mp3Path1);
        mp3Path2 = quotePath(mp3Path2);
        outPath = quotePath(outPath);

        if (valid1 && valid2) {
            return "-y -i " + mp3Path1 + " -i " + mp3Path2
                    + " -filter_complex amix=inputs=2:duration=longest:dropout_transition=2 "
                    + "-f mp3 -b:a 32k " + outPath;
        } else if (valid1) {
            return "-y -i " + mp3Path1 + " -f mp3 -b:a 32k " + outPath;
        } else if (valid2) {
            return "-y -i " + mp3Path2 + " -f mp3 -b:a 32k " + outPath;
        }

        AppLogger.logError(TAG, "getMp3MixCmd: both paths are empty or invalid");
        return "";
    }

    /**
     * 混合两个WAV文件。
     *
     * @param dataInfo 包含源文件路径和目标文件路径的数据信息。
     */
    public final void handleMixWav(DataInfo dataInfo) {

        if (TextUtils.isEmpty(DataInfo.getPath1(dataInfo)) || TextUtils.isEmpty(DataInfo.getPath2(dataInfo))
                || !DataInfo.getPath1(dataInfo).endsWith(".wav") || !DataInfo.getPath2(dataInfo).endsWith(".wav")) {
            AppLogger.logDebug(TAG, "mixWav: 混音文件错误, 非wav文件, 混音失败!");
            postResult(MSG_MIX_WAV, 1, null);
            return;
        }

        AudioMixer audioMixer = new AudioMixer();
        WavFileReader wavReader1 = new WavFileReader();
        WavFileReader wavReader2 = new WavFileReader();

        String path1 = DataInfo.getPath1(dataInfo);
        String path2 = DataInfo.getPath2(dataInfo);
        String targetPath = DataInfo.getTargetPath(dataInfo);

        WavFileWriter wavWriter = null;
        try {
            wavWriter = new WavFileWriter("MIX");
            wavWriter.setRefreshHeader(false);
            wavWriter.openFileSync(targetPath, 16000, 1, 16);

            if (!wavReader1.open(path2) || !wavReader2.open(path1)) {
                postResult(MSG_MIX_WAV, 1, null);
                return;
            }
            AppLogger.logVerbose(TAG, "handleMixWav: while is start");
            AppLogger.logVerbose(TAG, "check file length\n" +
                    "speaker path:" + path2
                    + "   length:" + wavReader1.getFileLength() +
                    "\nmic path:" + path1 +
                    "   length:" + wavReader2.getFileLength());
            final int sliceSize = 2048;
            byte[] slice1 = new byte[sliceSize];
            byte[] slice2 = new byte[sliceSize];

            while (true) {
                // 读取两个文件的音频数据
                int length1 = wavReader1.getStream().read(slice1, 0, 2048);
                if (length1 <= 0) {
                    break;
                }

                int length2 = wavReader2.getStream().read(slice2, 0, 2048);
                if (length2 <= 0) {
                    break;
                }

                int length3 = Math.min(length1, length2);

                byte[] byteSpeaker = new byte[length3];
                byte[] byteMic = new byte[length3];
                System.arraycopy(slice1,0, byteSpeaker,0,length3);
                System.arraycopy(slice2,0, byteMic,0,length3);

                byte[] bytesMixTemp = audioMixer.mixAudio(byteSpeaker,byteMic);

                wavWriter.writeDataSync(bytesMixTemp);

            }

            wavWriter.closeFileSync();
            wavWriter = null;
            postResult(MSG_MIX_WAV, 0, targetPath);
            AppLogger.logVerbose(TAG, "handleMixWav: while is end");
        } catch (Throwable e) {
            AppLogger.logErrorThrowable(TAG, "handleMixWav: ", e);
            postResult(MSG_MIX_WAV, 1, null);
        } finally {
            if (wavWriter != null) {
                try { wavWriter.closeFileSync(); } catch (Throwable ignored) { }
            }
            try { if (wavReader1.getStream() != null) wavReader1.getStream().close(); } catch (Throwable ignored) { }
            try { if (wavReader2.getStream() != null) wavReader2.getStream().close(); } catch (Throwable ignored) { }
        }
    }

    /**
     * 将WAV文件转换为MP3格式。
     *
     * @param dataInfo 包含源文件路径和目标文件路径的数据信息。
     */
    public final void handleConvertWav2Mp3(DataInfo dataInfo) {
        String wavPath = DataInfo.getPath1(dataInfo);
        String mp3Path = DataInfo.getTargetPath(dataInfo);

        if (TextUtils.isEmpty(wavPath) ||
                !wavPath.endsWith(".wav") ||
                TextUtils.isEmpty(mp3Path) ||
                !mp3Path.endsWith(".mp3")) {
            AppLogger.logDebug(TAG, "handleConvertWav2Mp3: wavPath = " + wavPath +
                    "   mp3path:" + mp3Path + "  is error");
            postResult(MSG_CONVERT_WAV_2_MP3, -1, wavPath);
            return;
        }

        File wavFile = new File(wavPath);
        if (!wavFile.exists()) {
            AppLogger.logDebug(TAG, "handleConvertWav2Mp3: wavPath = [" + wavPath + "] not exist");
            postResult(MSG_CONVERT_WAV_2_MP3, 1, null);
            return;
        }

        AppLogger.logDebug(TAG, "handleConvertWav2Mp3: wavPath = [" + wavPath + "], length = [" + wavFile.length() + "]");
        // 自动对目录与文件名中的非法字符进行清洗，避免命名异常导致 ffmpeg 失败
        mp3Path = ensureWritablePath(mp3Path);

        int ret;
        try {
            String cmd = "-y" +
                    " -i " + quotePath(wavPath) +
                    " -ar 16000" +
                    " -ac 1" +
                    " -b:a 32k" +
                    " -f mp3 " + quotePath(mp3Path);
            AppLogger.logDebug(TAG, "handleConvertWav2Mp3: ffmpeg cmd = " + cmd);
            ret = FFmpeg.execute(cmd);
        } catch (Throwable e) {
            AppLogger.logErrorThrowable(TAG, "handleConvertWav2Mp3: ffmpeg execute exception", e);
            postResult(MSG_CONVERT_WAV_2_MP3, 1, null);
            return;
        }

        File mp3File = new File(mp3Path);
        if (ret == 0 && mp3File.exists() && mp3File.length() > 0) {
            AppLogger.logDebug(TAG, "handleConvertWav2Mp3: mp3Path = [" + mp3Path + "], length = [" + mp3File.length() + "]");
            postResult(MSG_CONVERT_WAV_2_MP3, 0, mp3Path);
        } else {
            AppLogger.logError(TAG, "handleConvertWav2Mp3: ffmpeg failed, rc=" + ret + ", targetExists=" + mp3File.exists());
            Config.printLastCommandOutput(4);
            postResult(MSG_CONVERT_WAV_2_MP3, 1, null);
        }
    }

    /**
     * 判断当前线程是否为转换线程。
     *
     * @return 如果当前线程为转换线程，则返回true；否则返回false。
     */
    public final boolean isOnHandlerThread() {
        return Thread.currentThread() == handler.getLooper().getThread();
    }

    /**
     * 确保给定路径可写：将不存在的目录层级并入文件名，并清洗非法字符。
     *
     * @param path 文件路径
     * @return 有效的可写路径
     */
    public static String ensureWritablePath(String path) {
        File targetFile = new File(path);
        File parentDir = targetFile.getParentFile();

        if (parentDir != null && !parentDir.exists()) {
            StringBuilder pathBuilder = new StringBuilder(targetFile.getName());
            while (parentDir != null && !parentDir.exists()) {
                pathBuilder.insert(0, parentDir.getName() + "_");
                parentDir = parentDir.getParentFile();
            }

            String sanitizedPath = pathBuilder.toString();
            sanitizedPath = sanitizeFileName(sanitizedPath);
            String fixedPath = parentDir == null ? sanitizedPath : new File(parentDir, sanitizedPath).getAbsolutePath();
            AppLogger.logWarn(TAG, "ensureWritableMp3Path: 路径含非法字符已修正 " +
                    path + " -> " + fixedPath);
            path = fixedPath;
        } else {
            String sanitizedName = sanitizeFileName(targetFile.getName());
            if (!sanitizedName.equals(targetFile.getName())) {
                path = parentDir == null ? sanitizedName : new File(parentDir, sanitizedName).getAbsolutePath();
                AppLogger.logWarn(TAG, "ensureWritableMp3Path: 文件名含非法字符已清洗 " +
                        targetFile.getName() + " -> " + sanitizedName);
            }
        }

        return path;
    }

    /**
     * 清洗文件名并限制最大长度，避免 ffmpeg 在特殊命名下出现异常。
     */
    public static String sanitizeFileName(String name) {
        // 替换常见文件系统非法字符
        String sanitized = name.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t\\u0000]", "_");
        // 将多个下划线合并，提升可读性
        sanitized = sanitized.replaceAll("_+", "_");

        // 文件系统限制通常按字节计数，这里粗略以 UTF-8 字节长度控制在 200 字节内
        int maxBytes = 200;
        if (sanitized.getBytes().length > maxBytes) {
            // 保留扩展名
            int dotIndex = sanitized.lastIndexOf('.');
            String ext = dotIndex > 0 && sanitized.length() - dotIndex <= 10
                    ? sanitized.substring(dotIndex)
                    : "";
            String base = dotIndex > 0 ? sanitized.substring(0, dotIndex) : sanitized;

            // 回退截断避免生成无效 UTF-8 字节
            while (base.getBytes().length > maxBytes - ext.getBytes().length && base.length() > 0) {
                base = base.substring(0, base.length() - 1);
            }
            sanitized = base + ext;
        }

        // 避免空字符串
        if (TextUtils.isEmpty(sanitized)) {
            return "untitled.mp3";
        }

        return sanitized;
    }

    /**
     * 为 ffmpeg 命令构建引用后的路径，避免空格或特殊字符造成解析问题。
     */
    public static String quotePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        if (path.contains(" ") || path.contains("'") || path.contains("\"")) {
            return "\"" + path.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        return path;
    }

    /**
     * 创建新的AudioConverter实例。
     *
     * @param listener 转换监听器，可以为null。
     * @return 新创建的AudioConverter实例。
     */
    public static AudioConverter newInstance(ConvertListener listener) {
        return new AudioConverter(listener);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }

    /**
     * 音频转换监听器接口，用于处理音频转换过程中的回调。
     */
    public interface ConvertListener {
    }

    public class ConvertHandler extends Handler {
        public ConvertHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!(msg.obj instanceof DataInfo)) {
                return;
            }

            DataInfo dataInfo = (DataInfo) msg.obj;
            switch (msg.what) {
                case MSG_CONVERT_WAV_2_MP3:
                    handleConvertWav2Mp3(dataInfo);
                    break;
                case MSG_MIX_WAV:
                    handleMixWav(dataInfo);
                    break;
                case MSG_MIX_MP3:
                    handleMixMp3(dataInfo);
                    break;
            }

            if (DataInfo.getFinishRunnable(dataInfo) != null) {
                DataInfo.getFinishRunnable(dataInfo).run();
            }
        }
    }

    public static class DataInfo {
        public String path1;
        public String path2;
        public String targetPath;
        public Runnable finishRunnable;

        public DataInfo(String path1, String path2, String targetPath, Runnable finishRunnable) {
            this.path1 = path1;
            this.path2 = path2;
            this.targetPath = targetPath;
            this.finishRunnable = finishRunnable;
        }

        public static String getPath1(DataInfo dataInfo) {
            return dataInfo.path1;
        }

        public static String getPath2(DataInfo dataInfo) {
            return dataInfo.path2;
        }

        public static String getTargetPath(DataInfo dataInfo) {
            return dataInfo.targetPath;
        }

        public static Runnable getFinishRunnable(DataInfo dataInfo) {
            return dataInfo.finishRunnable;
        }

        @Override
        public String toString() {
            return "AudioConverter.DataInfo(" +
                    "path1=" + path1 +
                    ", path2=" + path2 +
                    ", targetPath=" + targetPath +
                    ", finishRunnable=" + finishRunnable +
                    ")";
        }
    }

}
