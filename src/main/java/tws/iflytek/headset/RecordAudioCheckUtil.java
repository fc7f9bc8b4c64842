/*
 * Rebuilds missing call-recording audio files from raw G722 captures kept in the storage
 * directory's log/pcm-channel folder. restoreG722_16K and restoreG722_8K use the record's call
 * type and headset model to pick the target file (speaker or mic) and the capture channel, then
 * hand off to restoreFile. restoreFile rescans the folder and picks a capture whose name-encoded
 * time is within 2000 ms of the record and whose channel matches. It decodes that capture to 16
 * kHz PCM on a background thread and writes a WAV, converted to MP3 when the target path ends in
 * mp3. After a successful pass it re-enters the same restore method with force off, so a record
 * needing two files is rebuilt one file per pass until the listener gets onRestoreComplete. The
 * listener and the capture list are fields that every pass reads and overwrites.
 */
package tws.iflytek.headset;

import android.text.TextUtils;

import app.audio.wav.WavFileWriter;
import app.audio2.AudioUtil;

import com.garritia.audio.pipe.impl.AudioConvertPipeImpl;
import com.garritia.audio.pipe.impl.G722ToPcmPipeImpl;
import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.common.bean.AudioDataBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import log.AppLogger;
import log.StoragePaths;
import org.reactivestreams.Subscription;
import pipeline.PipeManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.DateUtil;

public class RecordAudioCheckUtil {
    /**
     * Set by each restore call and read later by restoreFile and its asynchronous callbacks; when
     * null, all start, complete and failure notifications are skipped.
     */
    public RestoreListener listener;
    /**
     * Null until the first scan, then cleared and refilled in place by each loadG722Files call.
     */
    public List<G722FileEntity> g722Files;

    /**
     * 根据录音记录，获取录音的类型根据录音的类型，检测录音文件中是否包含修复音频   - 16K
     */
    public void restoreG722_16K(RecordCardEntity info, RestoreListener listener, boolean force) {
        // Types 1, 2, 5, 6, 10 and 11 may need both speaker and mic files (only the speaker file
        // for A02), type 4 only the speaker file, and 7 to 9 only the mic file; any other type
        // returns without calling the listener at all.
        AppLogger.logVerbose("RecordAudioCheckUtil", "\u8fdb\u884c\u97f3\u9891\u4fee\u590d\uff1a" + info.getRecordId());
        this.listener = listener;
        switch (info.getCallType()) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 10:
            case 11:
                //少数特殊型号的处理
                if (info.getHeadsetModelCompat().equals("A02")) {
                    // For A02 only the speaker file is rebuilt, from source 2. With force set, an
                    // existing file is deleted first so restoreFile writes it anew.
                    String filepath = info.getSpeakerAudioPath();
                    File speakerFile = new File(filepath);
                    if (speakerFile.exists()) {//如果文件存在
                        if (!force) {//是否强制修复
                            if (listener != null) {
                                AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03lite\u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                                listener.onRestoreComplete();
                            }
                            return;
                        } else {//否则删除原本文件重新恢复
                            speakerFile.delete();
                        }
                    }
                    // Source 2 selects captures whose name contains -channel-01 (see
                    // parseChannel); the return keeps the A02 case out of the two-file logic
                    // below.
                    restoreFile(filepath, info, 2, AudioConvertPipeImpl.DataType.G722_16K);
                    return;
                }
                //默认处理
                String audio1Path = info.getSpeakerAudioPath();
                // This branch ignores force and never deletes. While the speaker file is missing
                // it rebuilds it from source 2; otherwise it rebuilds a missing mic file from
                // source 1. Since each successful pass re-enters this method, a record with
                // neither file takes two passes, and the third call finds both files and reports
                // completion.
                File audio1File = new File(audio1Path);
                if (audio1File.exists()) {//audio1存在的时候恢复audio2
                    String audio2Path = info.getMicAudioPath();
                    File audio2File = new File(audio2Path);
                    if (audio2File.exists()) {//audio2存在
                        if (listener != null) {
                            AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03 \u767d\u8272 \u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                            listener.onRestoreComplete();
                        }
                        return;
                    } else {
                        restoreFile(audio2Path, info, 1, AudioConvertPipeImpl.DataType.G722_16K);
                        return;
                    }
                }
                restoreFile(audio1Path, info, 2, AudioConvertPipeImpl.DataType.G722_16K);
                break;
            case 4:
                // Same check, delete and restore sequence as the A02 case, rebuilding only the
                // speaker file from source 2.
                String filepath2 = info.getSpeakerAudioPath();
                File speakerFile2 = new File(filepath2);
                if (speakerFile2.exists()) {//如果文件存在
                    if (!force) {//是否强制修复
                        if (listener != null) {
                            AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03\u5f71\u97f3\u5b57\u5e55\u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                            listener.onRestoreComplete();
                        }
                        return;
                    } else {//否则删除原本文件重新恢复
                        speakerFile2.delete();
                    }
                }
                restoreFile(filepath2, info, 2, AudioConvertPipeImpl.DataType.G722_16K);
                break;
            case 7:
            case 8:
            case 9:
                // Only the mic file is rebuilt, from source 1, which parseChannel assigns to
                // -channel-02 captures.
                String filepath3 = info.getMicAudioPath();
                File speakerFile3 = new File(filepath3);
                if (speakerFile3.exists()) {//如果文件存在
                    if (!force) {//是否强制修复
                        if (listener != null) {
                            AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03mic\u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                            listener.onRestoreComplete();
                        }
                        return;
                    } else {//否则删除原本文件重新恢复
                        speakerFile3.delete();
                    }
                }
                restoreFile(filepath3, info, 1, AudioConvertPipeImpl.DataType.G722_16K);
                break;
            default:
                break;
        }
    }

    /**
     * 根据录音记录，获取录音的类型根据录音的类型，检测录音文件中是否包含修复音频  - 8K
     */
    public void restoreG722_8K(RecordCardEntity info, RestoreListener listener, boolean force) {
        // Mirrors restoreG722_16K branch for branch. The only difference is that captures are
        // decoded as 8 kHz G722, still written as 16 kHz PCM, and a successful pass re-enters this
        // method rather than the 16K one.
        AppLogger.logVerbose("RecordAudioCheckUtil", "\u8fdb\u884c\u97f3\u9891\u4fee\u590d\uff1a" + info.getRecordId());
        this.listener = listener;
        switch (info.getCallType()) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 10:
            case 11:
                //少数特殊型号的处理
                if (info.getHeadsetModelCompat().equals("A02")) {
                    String filepath = info.getSpeakerAudioPath();
                    File speakerFile = new File(filepath);
                    if (speakerFile.exists()) {//如果文件存在
                        if (!force) {//是否强制修复
                            if (listener != null) {
                                AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03lite\u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                                listener.onRestoreComplete();
                            }
                            return;
                        } else {//否则删除原本文件重新恢复
                            speakerFile.delete();
                        }
                    }
                    restoreFile(filepath, info, 2, AudioConvertPipeImpl.DataType.G722_8K);
                    return;
                }
                //默认处理
                String audio1Path = info.getSpeakerAudioPath();
                File audio1File = new File(audio1Path);
                if (audio1File.exists()) {//audio1存在的时候恢复audio2
                    String audio2Path = info.getMicAudioPath();
                    File audio2File = new File(audio2Path);
                    if (audio2File.exists()) {//audio2存在
                        if (listener != null) {
                            AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03 \u767d\u8272 \u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                            listener.onRestoreComplete();
                        }
                        return;
                    } else {
                        restoreFile(audio2Path, info, 1, AudioConvertPipeImpl.DataType.G722_8K);
                        return;
                    }
                }
                restoreFile(audio1Path, info, 2, AudioConvertPipeImpl.DataType.G722_8K);
                break;
            case 4:
                String filepath2 = info.getSpeakerAudioPath();
                File speakerFile2 = new File(filepath2);
                if (speakerFile2.exists()) {//如果文件存在
                    if (!force) {//是否强制修复
                        if (listener != null) {
                            AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03\u5f71\u97f3\u5b57\u5e55\u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                            listener.onRestoreComplete();
                        }
                        return;
                    } else {//否则删除原本文件重新恢复
                        speakerFile2.delete();
                    }
                }
                restoreFile(filepath2, info, 2, AudioConvertPipeImpl.DataType.G722_8K);
                break;
            case 7:
            case 8:
            case 9:
                String filepath3 = info.getMicAudioPath();
                File speakerFile3 = new File(filepath3);
                if (speakerFile3.exists()) {//如果文件存在
                    if (!force) {//是否强制修复
                        if (listener != null) {
                            AppLogger.logVerbose("RecordAudioCheckUtil", "\u56de\u8c03mic\u8bb0\u5f55\u4fee\u590d\u5b8c\u6210");
                            listener.onRestoreComplete();
                        }
                        return;
                    } else {//否则删除原本文件重新恢复
                        speakerFile3.delete();
                    }
                }
                restoreFile(filepath3, info, 1, AudioConvertPipeImpl.DataType.G722_8K);
                break;
            default:
                break;
        }
    }

    /**
     * 判断录音文件是否需要修复
     *
     */
    public boolean needsAudioRepair(RecordCardEntity info) {
        AppLogger.logVerbose("RecordAudioCheckUtil", "\u68c0\u67e5\u662f\u5426\u9700\u8981\u97f3\u9891\u4fee\u590d");
        // The folder is rescanned before the null check, so even a null record refreshes
        // g722Files; restoreFile calls this method just for that rescan.
        loadG722Files();
        if (info == null) {
            return false;
        }
        String filepath = "";
        // Unlike the restore methods, type 4 is grouped with the speaker-path types here. Type 3
        // and any unlisted type yield false, the latter because filepath stays empty.
        switch (info.getCallType()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
                filepath = info.getSpeakerAudioPath();
                break;
            case 3:
                return false;
            case 7:
            case 8:
            case 9:
                filepath = info.getMicAudioPath();
                break;
        }
        if (TextUtils.isEmpty(filepath)) {//文件没有记录，不需要恢复
            return false;
        }
        AppLogger.logVerbose("RecordAudioCheckUtil", info.getRecordId() + " - \u97f3\u9891\u6587\u4ef6\u4e22\u5931");
        //判断是否存在g722文件
        int count = 0;
        // A capture counts when its name-encoded time is within 2000 of the record's createTime,
        // in the milliseconds parseTimestamp returns. For example, a record at T+800 ms matches a
        // capture stamped T+2 s (gap 1200) but not one at T+3 s (gap 2200). Channel is ignored
        // here, and the result depends only on matching captures, not on whether the file at
        // filepath exists.
        for (G722FileEntity entity : g722Files) {
            if (Math.abs(entity.getCreateTime() - info.getCreateTime()) < 2000) {
                count++;
            }
        }
        AppLogger.logVerbose("RecordAudioCheckUtil", "\u627e\u5230\u539f\u59cb\u6587\u4ef6\uff1a" + count);
        return count>0;
    }

    /**
     * 遍历目录获取原始的g722文件列表
     */
    public final void loadG722Files() {
        AppLogger.logVerbose("RecordAudioCheckUtil", "\u904d\u5386\u83b7\u53d6 g722 \u6587\u4ef6\u5217\u8868");
        // The same list object is reused, so a caller already holding g722Files sees its contents
        // replaced. If the folder is absent the list is left empty.
        if (g722Files == null) {
            g722Files = new ArrayList<>();
        }
        g722Files.clear();
        String g722path = StoragePaths.getInstance().getStorageDir() + "log/pcm-channel/";
        File dir2 = new File(g722path);
        if (dir2.exists() && dir2.isDirectory()) {
            for (File file : dir2.listFiles()) {
                // Any name ending in g722 is accepted, with or without a dot. Channel and time
                // come from the file name, not from file metadata.
                if (file.getName().endsWith("g722")) {
                    g722Files.add(G722FileEntity.builder().
                            file(file).
                            source(parseChannel(file.getName()))
                            .createTime(parseTimestamp(file.getName())).build());
                }
            }
        }
    }

    /**
     * Maps -channel-01 to 2 and -channel-02 to 1, the numbers the restore methods pass for speaker
     * and mic targets. Anything else gives 0, which no restoreFile call requests.
     */
    public final int parseChannel(String fileName) {
        if (fileName.contains("-channel-01")) {
            return 2;
        } else if (fileName.contains("-channel-02")) {
            return 1;
        }
        return 0;
    }

    public final long parseTimestamp(String fileName) {
        // Strips the known prefix, channel tags and extensions, so g722-<stamp>-channel-01.g722
        // reduces to <stamp> in yyyy-MM-dd-HH-mm-ss form. When parseDate returns null the result
        // is 0, which only matches records created near the epoch.
        String timeStr = fileName.replace("g722-", "")
                .replace("speed-", "")
                .replace("-channel-01", "")
                .replace("-channel-02", "")
                .replace(".g722", "").replace(".txt", "");
        Date date = DateUtil.parseDate(timeStr, "yyyy-MM-dd-HH-mm-ss");
        if (date != null) {
            return date.getTime();
        }
        return 0L;
    }


    /**
     * Expects listener to have been set by the calling restore method. filepath must be non-null
     * because its suffix is examined. onRestoreStart fires on every pass, so a two-file record
     * reports it twice.
     */
    public final void restoreFile(String filepath, RecordCardEntity info, int source, AudioConvertPipeImpl.DataType dataType) {
        AppLogger.logVerbose("RecordAudioCheckUtil", "startRestore  \u5730\u5740\uff1a" + filepath);
        if (listener != null) {
            listener.onRestoreStart();
        }
        // Only the rescan side effect matters here; the loop below repeats the time match and also
        // checks the channel.
        needsAudioRepair(info);
        G722FileEntity target = null;
        // The first capture in directory-listing order that satisfies both the time window and the
        // source is used.
        for (G722FileEntity entity : g722Files) {
            if (Math.abs(entity.getCreateTime() - info.getCreateTime()) < 2000 && entity.getSource() == source) {
                target = entity;
                break;
            }
        }
        String path = filepath;
        if (filepath.endsWith("mp3")) {//写入的是wav文件，在完成的时候转换为mp3文件
            path = filepath.substring(0, filepath.length() - 3) + "wav";
        }
        // With no matching capture, failure is reported before any output file is opened.
        if (target == null) {
            if (listener != null) {
                listener.onRestoreFailed();
            }
            return;
        }
        AppLogger.logVerbose("RecordAudioCheckUtil", "\u83b7\u53d6\u5230\u5bf9\u5e94 G722\u6587\u4ef6\uff1a" + target.getFile().getAbsolutePath());
        WavFileWriter wavFileWriter = new WavFileWriter("AudioRestore");
        // Output is fixed at 16000 Hz, mono, 16-bit, matching the PCM_16K target set on the
        // converter for both 8K and 16K inputs.
        wavFileWriter.openFile(path, 16000, 1, 16);
        G722FileEntity selected = target;
        String output = path;
        // The subscribeOn nearest the source takes effect, so the decode inside map runs on the io
        // scheduler and the later main-thread subscribeOn does not move it. observeOn delivers the
        // result and any error on the main thread.
        Disposable observable = Flowable.just(target)
                .subscribeOn(Schedulers.io()).onBackpressureBuffer()
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription value) throws Exception {
                        AppLogger.logVerbose("RecordAudioCheckUtil", "\u5f00\u59cb\u97f3\u9891\u6062\u590d " + output);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<G722FileEntity, String>() {
                    @Override
                    public String apply(G722FileEntity entity) throws Exception {
                        AppLogger.logVerbose("RecordAudioCheckUtil", " \u6b63\u5728\u6062\u590d\u97f3\u9891:" + dataType);
                        // A fresh pipeline is built on each run. The G722 decoder feeds an output
                        // stage whose callback appends each decoded PCM buffer to the WAV writer
                        // opened above.
                        PipeManager pipeManager = new PipeManager();
                        AudioConvertPipeImpl audioConvertPipeImpl = new G722ToPcmPipeImpl();
                        audioConvertPipeImpl.setFormat(dataType, AudioConvertPipeImpl.DataType.PCM_16K);
                        pipeManager.register(audioConvertPipeImpl);
                        pipeManager.register(new OutputAudioPipeImpl(new OutputAudioPipeImpl.OnAudioOutputListener() {
                            @Override
                            public void onAudioOutput(int channal, byte[] dataBuffer) {
                                wavFileWriter.writeData(dataBuffer);
                            }
                        }));
                        pipeManager.getFirstFilter().process(null);
                        //恢复通用部分
                        long fileLength = selected.getFile().length();
                        try (FileInputStream fileInputStream = new FileInputStream(selected.getFile())) {
                        byte[] buffer = new byte[40];
                        int len = 0;
                        int readTotal = 0;
                        int lastProgress = 0;
                        while (-1 != (len = fileInputStream.read(buffer))) {
                            // A full read passes the shared buffer itself, which the next read
                            // refills. A short final read is copied to exactly len bytes so that
                            // stale bytes from the previous read never enter the decoder.
                            pipeManager.getFirstFilter().onNext(AudioDataBean.builder().channel(source).data(len == buffer.length ? buffer : Arrays.copyOf(buffer, len)).build());
                            readTotal += len;
                            // Progress is logged only when the completed tenth changes. With a
                            // 1000-byte file, reads end at 40, 80, 120 and so on, and the first
                            // log comes at 120 (0.12 gives 1). A zero-length file never enters the
                            // loop, so this division is not reached.
                            float progressF = (float) readTotal / (float) fileLength;
                            int progress = (int) (progressF * 10);
                            if (progress != lastProgress) {
                                AppLogger.logVerbose("RecordAudioCheckUtil", "\u8fdb\u5ea6\uff1a" + progressF);
                                lastProgress = progress;
                            }
                        }
                        }
                        // The WAV path, not the MP3 target, is passed downstream; onNext converts
                        // it afterwards when needed.
                        return output;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        // The writer is closed before the existence check and before the MP3
                        // conversion reads the WAV.
                        wavFileWriter.requestClose();
                        File outFile = new File(path);
                        if (outFile.exists()) {
                            AppLogger.logVerbose("RecordAudioCheckUtil", "\u5b8c\u6210" + path + "  \u97f3\u9891\u4fee\u590d");
                            if (filepath.endsWith("mp3")) {//转变为mp3文件
                                AppLogger.logVerbose("RecordAudioCheckUtil", "\u8f6cmp3\uff1a" + AudioUtil.convertWavFileToMp3(output, filepath));
                            }
                            // Re-entering with force false makes the next pass skip files that now
                            // exist. It then either rebuilds the other file of a two-file record
                            // or ends with onRestoreComplete, instead of deleting and rebuilding
                            // the same file again.
                            if (dataType == AudioConvertPipeImpl.DataType.G722_8K) {
                                restoreG722_8K(info, listener, false);
                            } else {
                                restoreG722_16K(info, listener, false);
                            }
                        } else {
                            AppLogger.logVerbose("RecordAudioCheckUtil", path + "  \u97f3\u9891\u4fee\u590d\u5931\u8d25");
                            if (listener != null) {
                                listener.onRestoreFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Exceptions from building the pipeline or reading the capture arrive
                        // here. The writer is still closed and the listener is told of the
                        // failure.
                        wavFileWriter.requestClose();
                        AppLogger.logVerbose("RecordAudioCheckUtil", output + "  \u97f3\u9891\u4fee\u590d\u5931\u8d25");
                        if (listener != null) {
                            listener.onRestoreFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Completion reported after a re-entry and failures reported after decoding arrive on the main
     * thread. onRestoreStart and an early no-capture failure run on the caller's thread.
     */
    public interface RestoreListener {
        void onRestoreStart();

        void onRestoreComplete();

        void onRestoreFailed();
    }
}
