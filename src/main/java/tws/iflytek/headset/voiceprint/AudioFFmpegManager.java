/*
 * Trims each recording in a list to its selected span with FFmpeg, then joins the pieces into one
 * file. If the extension differs from the requested one, it converts the result. If the result is
 * a WAV file, it removes a 44-byte header, and it hands the final path to a CutListener. The work
 * runs as one RxJava chain: onStart fires when the chain is subscribed, trimming, joining and
 * converting happen in a single map step on an io thread, and onSuccess or onError arrives on the
 * main thread. Every intermediate and final file lives in cacheDir. That folder is wiped at the
 * start of each run with a non-empty list, so a new call deletes the previous call's output.
 * concatWavFiles and stripWavHeader are the plain-stream helpers used on the WAV path.
 */
package tws.iflytek.headset.voiceprint;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import audio2.FfmpegCommand;
import audio2.VoicePrintWaveEntity;

import com.arthenica.mobileffmpeg.FFmpeg;

import log.AppLogger;
import log.CacheManager;

import tws.iflytek.headset.utils.FileUtils;

import app.wav.WavFileReader;

/**
 * description: 音频裁剪合并处理
 */
public class AudioFFmpegManager {
   /**
    * Working folder shared by every call. Segments are named by their index (for example "0.wav"),
    * the joined file is "outpath" plus an extension, and the header-stripped result is
    * "output.pcm".
    */
   public static final String cacheDir = CacheManager.getInstance().getDocumentsDir() + "cache";

    /**
     * 切割合并音频，输出格式和目标相同
     *
     * @param audioFormat 输出格式
     */
    public static Disposable cutAndMergeAudio(@NonNull final List<VoicePrintWaveEntity> media, final String audioFormat, final CutListener listener) {
        // Flowable.just emits the whole list as one item, so the map step runs once per call. The
        // returned Disposable lets the caller cancel the chain.
        return Flowable.just(media)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .doOnSubscribe(subscription -> {
                    AppLogger.logVerbose("AudioFFmpegManager", " 开始处理");
                    if (listener != null) listener.onStart();
                })


                .subscribeOn(AndroidSchedulers.mainThread())
                .map(entities -> {
                    AppLogger.logVerbose("AudioFFmpegManager", " 开始处理音频数据");

                    // RxJava 2 rejects a null result from map with a NullPointerException, so a
                    // null or empty list ends in onError, not onSuccess.
                    if (entities == null || entities.size() == 0) return null;
                    //删除临时文件
                    FileUtils.deleteFile(new File(cacheDir));

                    if (!new File(cacheDir).exists()) {
                        boolean created = new File(cacheDir).mkdirs();
                        AppLogger.logVerbose("AudioFFmpegManager", "临时文件夹不存在，现在创建：" + created);
                    }

                    String format = audioFormat;
                    //裁剪片段
                    List<String> segments = new ArrayList<>();
                    for (int i = 0; i < entities.size(); i++) {
                        VoicePrintWaveEntity entity = entities.get(i);

                        // format is overwritten for every entity with its extension, including the
                        // dot (for example "a.m4a" gives ".m4a"). After the loop it holds the last
                        // entity's extension, and only that extension decides the merge path and
                        // the join method.
                        format = entity.getAudioPath().substring(entity.getAudioPath().lastIndexOf("."));

                        String outPath = cacheDir + File.separator + i + format;

                        // The selection values are divided by 1000 to get seconds: a start of 1500
                        // and an end of 4000 give start 1.5, end 4.0 and duration 2.5.
                        float start = entity.getStartUserSelectionPixels() / 1000.0f;
                        float end = entity.getEndUserSelectionPixels() / 1000.0f;
                        float duration = end - start;

                        //执行裁剪命令
                        String[] cuts = FfmpegCommand.buildTrimCommand(entity.getAudioPath(), start, duration, outPath);
                        AppLogger.logVerbose("AudioFFmpegManager", "开始裁剪第" + i + "段：" + outPath + "   -start:" + start + "  end:" + end + "  -dur:" + duration + " \n" + Arrays.toString(cuts));
                        int rc = FFmpeg.execute(cuts);
                        // A zero return code with an empty output file also counts as failure. The
                        // IOException thrown inside map goes to onError, and segments already cut
                        // stay in cacheDir until the next run clears it.
                        if (rc != 0 || new File(outPath).length() == 0) {
                            throw new IOException("第" + i + "段裁剪失败，返回码：" + rc);
                        }
                        AppLogger.logVerbose("AudioFFmpegManager", "第" + i + "段 裁剪成功:" + new File(outPath).length());

                        segments.add(outPath);
                    }

                    // This callback runs on the io thread inside map, not on the main thread like
                    // onStart and onSuccess.
                    if (listener != null)
                        listener.onSegmentsCut();

                    String mergePath = cacheDir + File.separator + "outpath" + format;

                    AppLogger.logVerbose("AudioFFmpegManager", "音频裁剪完成，开始合并,输出地址：" + mergePath);

                    //开始拼接
                    if (format.endsWith("wav")) {
                        //wav 帧头拼接
                        concatWavFiles(segments, mergePath);
                    } else {
                        // Extensions that do not end in "wav" are joined with an FFmpeg concat
                        // command. The return code of this call is not checked here; the outcome
                        // is judged later in onNext only by whether the file exists.
                        String[] args = FfmpegCommand.buildConcatCommand(segments, mergePath);
                        AppLogger.logVerbose("AudioFFmpegManager", "合并参数：" + Arrays.toString(args));
                        FFmpeg.execute(args);
                    }

                    AppLogger.logVerbose("AudioFFmpegManager", "合并成功");


                    //删除裁剪片段
                    if (segments.size() > 0) {
                        // The trimmed segments are removed once they are joined, whichever join
                        // method was used.
                        for (String s : segments) {
                            FileUtils.deleteFile(new File(s));
                        }
                    }


                    //目标格式是否匹配
                    if (format.endsWith(audioFormat)) {
                        AppLogger.logVerbose("AudioFFmpegManager", "和目标格式匹配，直接输出");
                    } else {
                        // Example: joined extension ".m4a" with audioFormat "wav" transcodes to
                        // "outpath.wav". The file from before transcoding is deleted, and
                        // mergePath is pointed at the new file. A matching suffix such as ".mp3"
                        // for "mp3" skips this step.
                        String outTo = cacheDir + File.separator + "outpath." + audioFormat;
                        AppLogger.logVerbose("AudioFFmpegManager", "和目标格式不匹配  " + format + " ， 开始转码：" + outTo);
                        FFmpeg.execute(FfmpegCommand.buildInputOutputArgs(mergePath, outTo));
                        AppLogger.logVerbose("AudioFFmpegManager", "转码成功");

                        //删除转码前文件
                        FileUtils.deleteFile(new File(mergePath));

                        mergePath = outTo;
                    }

                    // This path is returned only when the final file is recognised as WAV and
                    // stripping succeeds.
                    String outPath = cacheDir + File.separator + "output.pcm";

                    if (WavFileReader.isWavFile(mergePath)) {
                        AppLogger.logVerbose("AudioFFmpegManager", "包含头部数据，剔除头数据");
                        // If stripping returns -1, control falls through and the WAV path itself
                        // is returned.
                        int result = stripWavHeader(mergePath, outPath);
                        if (result == 0) {
                            AppLogger.logVerbose("AudioFFmpegManager", "获取到pcm数据：" + outPath);

                            return outPath;
                        }
                    } else {
                        AppLogger.logVerbose("AudioFFmpegManager", "不含头部");
                    }


                    return mergePath;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        // onNext checks the path again: an empty path or a file that does not
                        // exist becomes listener.onError with a generic message instead of
                        // onSuccess.
                        AppLogger.logVerbose("AudioFFmpegManager", "合成音频地址 ：" + path);
                        File f = new File(path);
                        if (!f.exists()) {
                            AppLogger.logError("AudioFFmpegManager", "文件不存在");
                        } else {
                            AppLogger.logVerbose("AudioFFmpegManager", "文件大小：" + f.length());
                        }
                        if (listener != null) {
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                listener.onError(new Throwable("合成地址为空"));
                            } else {
                                listener.onSuccess(path);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Receives the IOException from trimming, the RuntimeException from
                        // concatWavFiles and the NullPointerException from an empty list. All of
                        // them are delivered on the main thread through observeOn.
                        AppLogger.logVerbose("AudioFFmpegManager", "音频剪切合并操作失败：" + ((t != null) ? t.getLocalizedMessage() : "null"));
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 拼接wav
     */
    public static void concatWavFiles(List<String> wavFile, String catFilePath) {
        // Skips the first 144 bytes of every segment and appends the rest. No header is written to
        // the joined file here. An IOException is printed and rethrown unchecked, so the caller
        // fails instead of carrying on with whatever was written.
        File wavCatFile = new File(catFilePath);
        // The output file is created or truncated first. try-with-resources closes it, and each
        // segment stream, even when a read or write throws.
        try (OutputStream os = new FileOutputStream(wavCatFile)) {
            for (int i = 0; i < wavFile.size(); i++) {
                String file = wavFile.get(i);
                try (InputStream inWavFile = new FileInputStream(file)) {
                    byte audioBuffer[] = new byte[1000];
                    int len = 0;
                    byte header[] = new byte[144];
                    inWavFile.read(header);//去除文件头
                    // Only len bytes are written from each 1000-byte chunk, so the final short
                    // chunk is copied without padding.
                    while ((len = inWavFile.read(audioBuffer)) != -1) {
                        os.write(audioBuffer, 0, len);
                    }
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            throw new RuntimeException(e1);
        }
    }

    /**
     * 输入的wav 输出pcm
     *
     * @param input  wav
     * @param output pcm
     * @return 成功返回0，失败返回-1
     */
    public static int stripWavHeader(String input, String output) {
        // Returns 0 after copying every byte past the first 44, and -1 on any exception. The
        // output file is created or truncated when it is opened.
        try {
            InputStream fis = new FileInputStream(input);
            OutputStream fos = new FileOutputStream(output);
            byte[] buffer = new byte[1024];
            int bytesRead;

            // 跳过WAV文件头，假设文件头为44字节
            fis.read(new byte[44]);

            // 读取并写入剩余的PCM数据
            while ((bytesRead = fis.read(buffer)) > 0) {
                // The loop ends when read returns 0 or -1.
                fos.write(buffer, 0, bytesRead);
            }

            fis.close();
            fos.close();
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }


    /**
     * Callbacks from cutAndMergeAudio come in this order: onStart on the main thread,
     * onSegmentsCut on the io thread, then one of onSuccess or onError on the main thread.
     */
    public interface CutListener {
        void onSegmentsCut();

        void onSuccess(String newPath);

        void onStart();

        void onError(Throwable throwable);
    }
}
