/*
 * Turns a record card's raw WAV tracks into shareable audio: MP3 conversion, mic and speaker
 * mixing through the AudioConverter singleton or FFmpeg, Opus encoding, and a ZIP bundle for
 * translation feedback. Mixing and Opus setup run on the HandlerProxy IO thread; a caller on any
 * other thread blocks on a CountDownLatch until that work returns. The Opus encode itself is
 * handed on to BackgroundTasks. The Opus and MP3 paths share RecordAudioManager states keyed by
 * record id, and state 4 makes MP3 conversion keep a WAV that a pending Opus encode still reads.
 * Converted paths, durations and Opus paths are written both to the entity and through
 * RecordCardDbHelper.
 */
package app.audio2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.recordcard.RecordCardDbHelper;
import app.util.HandlerProxy;
import app.wav.WavFileReader;
import org.greenrobot.eventbus.EventBus;
import com.arthenica.mobileffmpeg.FFmpeg;
import event.EventMessage;
import log.AppLogger;
import log.StoragePaths;
import recordstate.RecordStateNotifier;
import task.BackgroundTasks;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.support.ktx.FileUtilsKt;

public class AudioUtil {

    /**
     * 混合wav
     */
    public static String mixWav(RecordCardEntity entity) {
        // 如果当前已经在IO线程中，直接执行
        if (HandlerProxy.getInstance().isOnIoThread()) {
            // On the IO thread the work runs inline, so this thread never waits on a task queued
            // behind itself.
            AppLogger.logDebug("AudioUtil", "mixWav IO线程中, 直接执行");
            return mixRecordToMp3(entity);
        }

        // 不在IO线程中，使用CountDownLatch等待IO线程执行完成
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<String> resultRef = new AtomicReference<>();
        // The posted task stores the result and counts down in finally, so the waiting caller is
        // released even if mixRecordToMp3 throws; the result then stays null.
        HandlerProxy.getInstance().getIoHandler().post(() -> {
            try {
                String result = mixRecordToMp3(entity);
                resultRef.set(result);
            } finally {
                latch.countDown();
            }
        });

        // 等待IO线程执行完成
        try {
            // Waits with no timeout, so the caller is blocked for the whole mix.
            latch.await();
            AppLogger.logDebug("AudioUtil", "mixWav 非IO线程中 执行完成!");
            return resultRef.get();
        } catch (InterruptedException e) {
            AppLogger.logErrorThrowable("AudioUtil", "mixWav interrupted", e);
            // 恢复中断状态
            Thread.currentThread().interrupt();
            // An interrupt returns null at once, but the posted task still runs and its result is
            // dropped.
            return null;
        }
    }

    /**
     * Produces the record's audio at mixPath, either by copying the single track or by mixing
     * speaker and mic, and returns mixPath whether or not the mix succeeded.
     */
    public static String mixAudioToFile(RecordCardEntity recordEntity, String mixPath) {
        // A null entity returns the path untouched, without deleting or creating anything.
        if (recordEntity == null) return mixPath;

        // 先删除旧文件
        FileUtilsKt.deleteFileByPath(mixPath);

        // 创建目标目录
        FileUtilsKt.createDirectories(mixPath);

        // 强制转MP3确保文件存在
        convertWavToMp3(recordEntity, true);

        // convertWavToMp3 ran just above and may have replaced the entity's paths with MP3 ones. A
        // track whose file is missing is passed to the mixer as null.
        String speakerAudioPath = recordEntity.getSpeakerAudioPath();
        if (!FileUtilsKt.fileExists(speakerAudioPath)) {
            speakerAudioPath = null;
        }

        String micAudioPath = recordEntity.getMicAudioPath();
        if (!FileUtilsKt.fileExists(micAudioPath)) {
            micAudioPath = null;
        }

        if (recordEntity.isSingleAudio()) {
            FileUtils.copyFile(recordEntity.getSingleAudioPath(), mixPath, true);
        } else {
            // Speaker goes first here and mic second. The return code is only logged, never
            // returned.
            int result = AudioConverter.getInstance().mixMp3(speakerAudioPath, micAudioPath, mixPath, true);
            if (result == com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS) {
                AppLogger.logVerbose("AudioUtil", "mixAudioInternal Command execution completed successfully.");
            } else if (result == com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL) {
                AppLogger.logVerbose("AudioUtil", "mixAudioInternal Command execution cancelled by user.");
            } else {
                AppLogger.logVerbose("AudioUtil", String.format(Locale.ENGLISH, "mixAudioInternal Command execution failed with rc=%d and the output below.", result));
                com.arthenica.mobileffmpeg.Config.printLastCommandOutput(Log.INFO);
            }
        }
        return mixPath;
    }


    /**
     * 核心实现：混音 WAV 并转换为 MP3
     *
     * @param entity        音频实体
     * @param isOrigin      true表示保存原音，false表示保存译音
     * @param targetMp3Path 输出文件路径
     * @return 成功返回路径，失败或取消返回 null
     */
    public static String mixWavAndConvertToMp3(RecordCardEntity entity, boolean isOrigin, String targetMp3Path) {
        // 路径预处理：去除空格防止 FFmpeg 参数解析错误
        String targetPath = targetMp3Path.replace(" ", "");

        // 获取输入源路径
        String micPath = isOrigin ? entity.getMicAudioPath() : entity.getMicTransAudioPath();
        // isOrigin picks the original tracks or the translated ones, and mic is the first input to
        // mixMp3.
        String speakerPath = isOrigin ? entity.getSpeakerAudioPath() : entity.getSpkTransAudioPath();

        // 执行混音+转码
        int rc = AudioConverter.getInstance().mixMp3(micPath, speakerPath, targetPath, true);

        // 处理执行结果
        if (rc == 0) {
            AppLogger.logVerbose("AudioUtil", "mixWavAndConvert2Mp3Internal Command execution successfully.");
            // Returns the space-free path, which differs from targetMp3Path when that path held
            // spaces.
            return targetPath;
        } else if (rc == com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL) {
            AppLogger.logVerbose("AudioUtil", "mixWavAndConvert2Mp3Internal Command execution cancelled by user.");
            return null;
        } else {
            AppLogger.logVerbose("AudioUtil", String.format("mixWavAndConvert2Mp3Internal Command execution failed with rc=%d and the output below.", rc));
            com.arthenica.mobileffmpeg.Config.printLastCommandOutput(Log.INFO);
            return null;
        }
    }


    /**
     * Returns the export-cache MP3 for the record. It reuses an existing non-empty file, otherwise
     * mixes two MP3 tracks, copies or converts a single track, or mixes two WAV tracks. Returns ""
     * for a null entity and null on failure.
     */
    public static String mixRecordToMp3(RecordCardEntity recordEntity) {
        if (recordEntity == null) {
            return "";
        }
        String audioDir = StoragePaths.getInstance().getAudioCacheDir();
        File audioDirFile = new File(audioDir);
        String exportDir = StoragePaths.getInstance().getExportCacheDir();
        File exportDirFile = new File(exportDir);
        if (audioDirFile.exists()) {
            // An existing audio cache directory is renamed to the export directory, so its files
            // are found by the lookup below.
            audioDirFile.renameTo(exportDirFile);
        }
        if (!exportDirFile.exists()) {
            exportDirFile.mkdirs();
        }
        // Names look like title + "（" + creation time as yyyy-MM-dd HH_mm_ss + "）.mp3". The
        // full-width brackets and time part form the suffix used for matching.
        String suffix = "（" + DateUtil.formatMillis(recordEntity.getCreateTime(), "yyyy-MM-dd HH_mm_ss") + "）.mp3";
        String mixPath = exportDir + File.separator + recordEntity.getWaveTitle() + suffix;
        File mixFile = new File(mixPath);
        // If the exact name is missing, the first file whose path ends with the same time suffix
        // is renamed to the expected name, so an older export with a different title part is
        // reused.
        if (!mixFile.exists()) {
            File[] files = exportDirFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String p = file.getAbsolutePath();
                    if (p.endsWith(suffix)) {
                        file.renameTo(mixFile);
                        break;
                    }
                }
            }
        }
        // An empty file is not reused and falls through to rebuilding.
        if (mixFile.exists() && mixFile.length() > 0) {
            return mixPath;
        }

        String speakerAudioPath = recordEntity.getSpeakerAudioPath();
        String micAudioPath = recordEntity.getMicAudioPath();
        // Only when both tracks already end in "mp3" are they mixed directly by FFmpeg. The output
        // goes to a space-free temporary path.
        if (!recordEntity.isSingleAudio() && !TextUtils.isEmpty(speakerAudioPath) && !TextUtils.isEmpty(micAudioPath)
                && speakerAudioPath.endsWith("mp3") && micAudioPath.endsWith("mp3")) {
            AppLogger.logVerbose("AudioUtil", "mic和speaker 都是mp3，调用ffmpeg 混音:" + mixPath);
            String tempMixPath = mixPath.replace(" ", "");
            int rc = AudioConverter.getInstance().mixMp3(micAudioPath, speakerAudioPath, tempMixPath, true);
            if (rc == 0) {
                AppLogger.logVerbose("AudioUtil", "Command execution completed successfully.");
                // The mix is moved back to the name with spaces. If that move fails, the temporary
                // path is returned instead.
                if (FileUtils.moveFile(tempMixPath, mixPath)) {
                    return mixPath;
                }
                return tempMixPath;
            } else if (rc == com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL) {
                AppLogger.logVerbose("AudioUtil", "Command execution cancelled by user.");
            } else {
                AppLogger.logVerbose("AudioUtil", String.format("Command execution failed with rc=%d and the output below.", rc));
                com.arthenica.mobileffmpeg.Config.printLastCommandOutput(Log.INFO);
            }
            // A cancelled or failed mix returns null.
            return null;
        }
        // Same name as mixPath with a .wav extension, so converting it later yields mixPath
        // itself.
        String wavPath = exportDir + File.separator + recordEntity.getWaveTitle() + "（" + DateUtil.formatMillis(recordEntity.getCreateTime(), "yyyy-MM-dd HH_mm_ss") + "）.wav";
        try {
            // Single-device or single-track records take one source; two-track WAV records go to
            // mixWavAndConvertToMp3 below.
            if (recordEntity.isNotDoubleDevice() || recordEntity.isSingleAudio()) {
                if (TextUtils.isEmpty(recordEntity.getSingleAudioPath())) {
                    return null;
                }
                WavFileReader wavFileReader = new WavFileReader();
                // An MP3 source is copied as is; a WAV source must open with WavFileReader,
                // otherwise the method returns null.
                if (recordEntity.getSingleAudioPath().endsWith("mp3")) {
                    // 黑耳mp3或者纯云端下载记录，直接拷贝speaker音频
                    AppLogger.logVerbose("AudioUtil", "黑色mp3或者纯云端下载记录，直接拷贝speaker音频:" + mixPath);
                    FileUtils.copyFile(recordEntity.getSingleAudioPath(), mixPath, true);
                } else if (wavFileReader.open(recordEntity.getSingleAudioPath())) {//只提供单个方案
                    AppLogger.logVerbose("AudioUtil", "黑色 wav  mixWav while is start");
                    AppLogger.logVerbose("AudioUtil", "check file length\nsingle audio path:" + recordEntity.getSingleAudioPath() + "   length:" + wavFileReader.getFileLength());
                    // The source WAV is copied into the export directory first, so the conversion
                    // below works on the copy.
                    FileUtils.copyFile(recordEntity.getSingleAudioPath(), wavPath, true);
                    AppLogger.logVerbose("AudioUtil", "mixWav while is end");
                    // If the copy's size differs from the length the reader reports, the original
                    // source is converted instead and the result copied to mixPath. fromMix=true
                    // keeps the source WAV from being deleted.
                    if (new File(wavPath).exists() && new File(wavPath).length() != wavFileReader.getFileLength()) {
                        AppLogger.logVerbose("AudioUtil", "wav转存大小异常，直接转mp3在复制文件到制定位置");
                        FileUtils.copyFile(convertWavToMp3Internal(recordEntity.getSingleAudioPath(), recordEntity, true, true), mixPath, true);
                        AppLogger.logVerbose("AudioUtil", "转mp3：" + mixPath + " -- " + new File(mixPath).length());
                    } else {//转mp3
                        // convertWavToMp3Internal swaps ".wav" for ".mp3", so for a title without
                        // ".wav" the result lands at mixPath.
                        String mp3Path = convertWavToMp3Internal(wavPath, recordEntity, true, true);
                        // An empty result or an unchanged WAV path means encoding produced no
                        // usable MP3.
                        if (TextUtils.isEmpty(mp3Path) || mp3Path.equals(wavPath)) {
                            AppLogger.logVerbose("AudioUtil", " wav --mp3  error");
                            return null;
                        } else {
                            AppLogger.logVerbose("AudioUtil", "转mp3 成功：" + mp3Path);
                        }
                        AppLogger.logVerbose("AudioUtil", "mixWav convertWav2Mp3 is end");
                    }

                } else {
                    return null;
                }
            } else {
                // mixPath becomes the space-free result on success, or null on cancel or failure.
                mixPath = mixWavAndConvertToMp3(recordEntity, true, mixPath);
            }
        } catch (Exception e) {
            // Any exception in the branches above becomes a null return after its stack trace is
            // logged.
            AppLogger.logDebug("AudioUtil", "mixWav: " + Log.getStackTraceString(e));
            return null;
        }
        return mixPath;
    }

    /**
     * Overwrites the entity's mic path, speaker path and audio type with the stored card's values.
     * Does nothing if no card exists for the record id.
     */
    public static void restoreAudioPaths(RecordCardDbHelper mCardDbHelper, RecordCardEntity recordEntity) {
        RecordCardEntity card = mCardDbHelper.queryCardForViewById(recordEntity.getRecordId());
        if (card == null) {
            return;
        }

        recordEntity.setMicAudioPath(card.getMicAudioPath());
        recordEntity.setSpeakerAudioPath(card.getSpeakerAudioPath());
        recordEntity.setAudioType(card.getAudioType());
    }

    // 辅助方法：将单个文件添加到ZIP
    public static void addToZip(File file, ZipOutputStream zos) {
        // try-with-resources closes only the input file; the ZIP stream stays open for the next
        // entry.
        try (FileInputStream fis = new FileInputStream(file)) {
            // The entry holds the file name only, without directories, so two files with the same
            // name give the same entry name.
            ZipEntry zipEntry = new ZipEntry(file.getName());
            zos.putNextEntry(zipEntry);

            byte[] buffer = new byte[4096];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, length);
            }
            zos.closeEntry();
        } catch (IOException e) {
            // A failed file is only logged, so the caller goes on with the remaining entries.
            AppLogger.logErrorThrowable("AudioUtil", "addToZip: ", e);
        }
    }


    /**
     * 清理遗留的 .tmp.opus 临时文件
     * 这些文件在编码失败或应用崩溃时可能残留
     *
     * @param dir 要清理的目录
     */
    public static void cleanTempOpusFiles(File dir) {
        // Null dir returns at once. listFiles returns null for a path that is not a readable
        // directory, which is handled next.
        if (dir == null) {
            return;
        }
        // Only regular files whose names end with ".tmp.opus" are selected (see isTempOpusFile).
        File[] files = dir.listFiles(file -> isTempOpusFile(file));
        if (files == null || files.length == 0) {
            return;
        }
        int deleted = 0;
        for (File file : files) {
            if (file.delete()) {
                deleted++;
            }
        }
        // failed is the count of matched files whose delete() returned false.
        AppLogger.logDebug("AudioUtil", "Opus转换: 清理遗留临时文件 [found=" + files.length
                + ", deleted=" + deleted + ", failed=" + (files.length - deleted) + "]");
    }

    public static boolean isTempOpusFile(File file) {
        // Directories are excluded even if their names carry the suffix.
        return file.isFile() && file.getName().endsWith(".tmp.opus");
    }


    /**
     * Returns the FFmpeg return code.
     */
    public static int convertMp3ToWav(String mp3Path, String wavPath) {
        File file = new File(wavPath);
        // An existing target is deleted first; otherwise missing parent directories are created.
        if (file.exists()) {
            AppLogger.logDebug("AudioUtil", "convertMp32Wav: delete=" + file.delete());
        } else if (file.getParentFile() != null && !file.getParentFile().exists()) {
            AppLogger.logDebug("AudioUtil", "convertMp32Wav: mkdirs=" + file.getParentFile().mkdirs());
        }

        AppLogger.logDebug("AudioUtil", "convertMp32Wav: mp3Path=" + mp3Path + ", wavPath=" + wavPath);
        // The command is one string, so FFmpeg parses it as space-separated arguments.
        return FFmpeg.execute(" -i " + mp3Path + " -f wav " + wavPath);
    }

    /**
     * 转换mp3，只转换需要的文件
     *
     * @param recordEntity
     */
    public static void convertWavToMp3(RecordCardEntity recordEntity, boolean convertOpus) {
        // The caller's stack trace is logged to show which code started a conversion.
        AppLogger.logVerbose("AudioUtil", "开始  convertWav2Mp3 ：isSingleAudio=" + recordEntity.isSingleAudio() + "  " + Log.getStackTraceString(new Throwable()));
        if (convertOpus) {
            // Opus runs before the mp3 step on purpose: its encode reads the wav that the mp3
            // step deletes. While any encode runs, convertOpusInternal's state 4 makes
            // convertWavToMp3Internal keep the wav instead of deleting it.
            convertWavToOpus(recordEntity);
        }
        // The entity's paths are updated only for non-empty results. A path returned unchanged,
        // such as one already ending in mp3, counts as success.
        boolean allSuccess = true;
        if (recordEntity.isSingleAudio()) {
            // Single-track records pass isLast=true, which decides the deferred-deletion state in
            // convertWavToMp3Internal.
            String targetPath = convertWavToMp3Internal(recordEntity.getSingleAudioPath(), recordEntity, false, true);
            allSuccess = !TextUtils.isEmpty(targetPath);
            if (allSuccess) {
                recordEntity.setSingleAudioPath(targetPath);
            }
        } else {
            // Mic passes isLast=false and speaker isLast=true. Mic failure still lets the speaker
            // convert but makes allSuccess false.
            String micTargetPath = convertWavToMp3Internal(recordEntity.getMicAudioPath(), recordEntity, false, false);
            boolean micSuccess = !TextUtils.isEmpty(micTargetPath);
            if (micSuccess) {
                recordEntity.setMicAudioPath(micTargetPath);
            }

            String spkTargetPath = convertWavToMp3Internal(recordEntity.getSpeakerAudioPath(), recordEntity, false, true);
            allSuccess = micSuccess && !TextUtils.isEmpty(spkTargetPath);
            if (!TextUtils.isEmpty(spkTargetPath)) {
                recordEntity.setSpeakerAudioPath(spkTargetPath);
            }
        }
        Context appContext = BaseApp.getAppContext();
        RecordCardDbHelper cardDbHelper = new RecordCardDbHelper(appContext);
        // The audio type and paths are saved even when a conversion failed.
        recordEntity.setAudioType("MP3");
        cardDbHelper.updatePaths(recordEntity);

        // Only a fully successful conversion posts the event.
        if (!allSuccess) {
            AppLogger.logInfo("AudioUtil", "convertWav2Mp3: targetPath is empty, 转换失败!");
            return;
        }
        EventBus eventBus = EventBus.getDefault();
        // The notifier carries the record id and is sent as the payload of event code 9005.
        RecordStateNotifier.getInstance().setRecordId(recordEntity.getRecordId());
        RecordStateNotifier notifier = RecordStateNotifier.getInstance();
        EventMessage eventMessage = new EventMessage(9005, notifier);
        eventBus.post(eventMessage);
    }

    /**
     * Converts one WAV to an MP3 beside it. Returns null if skipped or the WAV is unusable, the
     * input unchanged if it is not a .wav path or encoding gave no valid MP3, and the MP3 path on
     * success.
     */
    public static String convertWavToMp3Internal(String wavPath, RecordCardEntity recordEntity, boolean fromMix, boolean isLast) {
        AppLogger.logVerbose("AudioUtil", "convertWav2Mp3Internal: fromMix=" + fromMix + ", isLast=" + isLast);
        // While waiting to continue a recording, only mixing calls (fromMix) convert.
        if (RecordingManager.getInstance().isWaitContinue() && !fromMix) {
            AppLogger.logVerbose("AudioUtil", "convertWav2Mp3Internal: 等待接力中, 暂不进行转换");
            return null;
        }

        if (TextUtils.isEmpty(wavPath) || !wavPath.endsWith(".wav")) {
            AppLogger.logDebug("AudioUtil", "convertWav2Mp3Internal: wavPath = [" + wavPath + "] is error");
            // Non-WAV input, for example an existing MP3 path, is returned as is so callers treat
            // it as already converted.
            return wavPath;
        }

        File wavFile = new File(wavPath);
        // A missing file or one of exactly 44 bytes is rejected with null.
        if (!wavFile.exists() || wavFile.length() == 44L) {
            AppLogger.logDebug("AudioUtil", "convertWav2Mp3Internal: wavPath = [" + wavPath + "] file error:" + (wavFile.exists() ? wavFile.length() : " null "));
            return null;
        }
        AppLogger.logDebug("AudioUtil", "convertWav2Mp3Internal: wavPath = [" + wavPath + "], length = [" + wavFile.length() + "]");
        // Every ".wav" in the path is replaced, e.g. a/rec_mic.wav becomes a/rec_mic.mp3.
        String mp3Path = wavPath.replace(".wav", ".mp3");

        encodeWavToMp3(wavPath, mp3Path);
        File mp3File = new File(mp3Path);
        // An MP3 of 360 bytes or fewer counts as failed, and the WAV path is returned.
        if (mp3File.exists() && mp3File.length() > 360L) {
            AppLogger.logDebug("AudioUtil", "convertWav2Mp3Internal: mp3Path = [" + mp3Path + "], length = [" + mp3File.length() + "]");
            // Duration in ms from WAV size: 320000 bytes gives 320000/16000/16*8*1000 = 10000 ms.
            long time = (long) (wavFile.length() / 16000.0 / 16.0 * 8.0 * 1000.0);
            // A stored duration more than 2000 ms away from that estimate is replaced and saved.
            if (Math.abs(time - recordEntity.getDuration()) > 2 * 1000) {
                AppLogger.logInfo("AudioUtil", "时长异常  getDuration：" + recordEntity.getDuration() + "  time：" + time);
                recordEntity.setDuration(time);
                RecordCardDbHelper cardDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
                cardDbHelper.updateCardDuration(recordEntity);
            }

            // States 3 and 4 for this record, and any mixing call, keep the WAV instead of
            // deleting it.
            boolean isMicRecording = RecordAudioManager.getInstance().matchesEntityState(recordEntity, 3);
            boolean isOpusConverting = RecordAudioManager.getInstance().matchesEntityState(recordEntity, 4);
            if (fromMix || isMicRecording || isOpusConverting) {
                if (isOpusConverting) {
                    AppLogger.logVerbose("AudioUtil", "文件转码中 (Opus), 延迟删除!");
                } else {
                    AppLogger.logVerbose("AudioUtil", "文件占用中, 延迟删除!");
                }
                // 延迟删除: 更新录音状态
                RecordAudioManager.getInstance().removeState(recordEntity.getRecordId(), 4);
                // State 4 is replaced by 8 for the last track and by 4 otherwise, so after a
                // mic-only step state 4 stays set.
                RecordAudioManager.getInstance().addState(recordEntity.getRecordId(), isLast ? 8 : 4);
            } else {
                // The WAV is deleted only when no state or mix holds it.
                boolean delete = wavFile.delete();
                AppLogger.logVerbose("AudioUtil", "delete wav :" + delete);
            }
            return mp3Path;
        }
        // Encoding left no usable MP3, so the WAV path is returned and the caller keeps the WAV.
        return wavPath;
    }


    /**
     * 将指定的wav转成mp3
     *
     * @param wavPath
     * @param mp3Path
     * @return 返回wav or mp3
     */
    //结果分mp3 和error提示，在外面自行判断（mp3路径不一样）
    public static String convertWavFileToMp3(String wavPath, String mp3Path) {
        AppLogger.logVerbose("AudioUtil", "wav --- mp3   source:" + wavPath + "  --  mp3path:" + mp3Path);
        // The return value comes straight from AudioConverter.convertWav2Mp3.
        return encodeWavToMp3(wavPath, mp3Path);
    }

    /**
     * wav → Opus 转换
     *
     * @param recordEntity
     */
    public static void convertWavToOpus(RecordCardEntity recordEntity) {
        // Same inline-or-wait pattern as mixWav.
        if (HandlerProxy.getInstance().isOnIoThread()) {
            convertOpusInternal(recordEntity);
            return;
        }
        // 不在 IO 线程时, 阻塞等待完成
        CountDownLatch latch = new CountDownLatch(1);
        // The latch waits only for convertOpusInternal, which queues the encode on
        // BackgroundTasks, so on return the Opus file may not exist yet.
        HandlerProxy.getInstance().getIoHandler().post(() -> {
            try {
                convertOpusInternal(recordEntity);
            } finally {
                latch.countDown();
            }
        });
        try {
            // An interrupt ends the wait early; the posted task still runs.
            latch.await();
        } catch (InterruptedException e) {
            AppLogger.logErrorThrowable("AudioUtil", "convertWav2Opus interrupted", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Static synchronized, so concurrent callers pass through one at a time on the AudioUtil class
     * lock. The paths come from the database first.
     */
    public static synchronized void convertOpusInternal(RecordCardEntity recordEntity) {
        Context appContext = BaseApp.getAppContext();
        RecordCardDbHelper cardDbHelper = new RecordCardDbHelper(appContext);
        restoreAudioPaths(cardDbHelper, recordEntity);
        // Records not marked for Opus return before any state is set.
        if (!recordEntity.isNeedConvert2Opus()) {
            AppLogger.logDebug("AudioUtil", "Opus转换: 不需要转换");
            return;
        }
        // 标记为正在转码中，防止 convertWav2Mp3Internal 删除 WAV
        RecordAudioManager.getInstance().addState(recordEntity.getRecordId(), 4);
        // From here every path that does not start an encode clears state 4 itself; an encode
        // clears it when it finishes.
        AppLogger.logDebug("AudioUtil", "Opus转换: 设置 STATE_CONVERTING 状态，保护 WAV 文件");

        String micAudioPath = recordEntity.getMicAudioPath();
        String speakerAudioPath = recordEntity.getSpeakerAudioPath();
        // The mic WAV is preferred, and a speaker WAV, if present, is mixed in as the second
        // input.
        if (micAudioPath.endsWith(".wav") && FileUtils.fileExists(micAudioPath)) {
            // Example: dir/rec_mic.wav maps to dir/rec.opus. Every "_mic" in the path is removed.
            String opusPath = micAudioPath.replace("_mic", "").replace(".wav", ".opus");
            // An existing Opus file is recorded and the encode is skipped.
            if (new File(opusPath).exists()) {
                AppLogger.logDebug("AudioUtil", "Opus转换: opus 文件已存在，跳过转换: " + opusPath);
                recordEntity.setOpusAudioPath(opusPath);
                cardDbHelper.updateOpusPath(recordEntity);
                RecordAudioManager.getInstance().removeState(recordEntity.getRecordId(), 4);
                return;
            }
            String speakerWavPath = null;
            if (speakerAudioPath.endsWith(".wav") && FileUtils.fileExists(speakerAudioPath)) {
                speakerWavPath = speakerAudioPath;
            }

            // Returns without waiting; applyOpusPathForMic runs only after a successful encode and
            // rename.
            runOpusEncodeAsync(micAudioPath, speakerWavPath, opusPath, () -> applyOpusPathForMic(recordEntity, opusPath, cardDbHelper), recordEntity);
            return;
        }
        if (speakerAudioPath.endsWith(".wav") && FileUtils.fileExists(speakerAudioPath)) {
            // Speaker-only fallback: dir/rec_speaker.wav maps to dir/rec.opus, encoded from this
            // one input.
            String speakerOpusPath = speakerAudioPath.replace("_speaker", "").replace(".wav", ".opus");
            if (new File(speakerOpusPath).exists()) {
                AppLogger.logDebug("AudioUtil", "Opus转换: opus 文件已存在，跳过转换: " + speakerOpusPath);
                recordEntity.setOpusAudioPath(speakerOpusPath);
                cardDbHelper.updateOpusPath(recordEntity);
                RecordAudioManager.getInstance().removeState(recordEntity.getRecordId(), 4);
                return;
            }

            runOpusEncodeAsync(speakerAudioPath, null, speakerOpusPath, () -> applyOpusPathForSpeaker(recordEntity, speakerOpusPath, cardDbHelper), recordEntity);
            return;
        }
        // 没有需要转换的音频，移除状态
        RecordAudioManager.getInstance().removeState(recordEntity.getRecordId(), 4);
        // Reached when neither track is an existing WAV, for example after both became MP3.
        AppLogger.logDebug("AudioUtil", "Opus转换: 未找到需要转换的音频，移除 STATE_CONVERTING 状态");
    }


    /**
     * Builds a ZIP named by the entity's translation upload file name in AppLogger.transZipDir. It
     * holds the mic track, the speaker track and the translated mix, and the path is returned even
     * if writing failed.
     */
    public static String exportAudioForTranslationFeedback(RecordCardEntity recordEntity) {
        AppLogger.logDebug("AudioUtil", "音频导出-翻译反馈上报: " + recordEntity.getRecordId());
        String uploadFileNameForTranslation = recordEntity.getUploadFileNameForTranslation();
        String transZipDir = AppLogger.transZipDir;
        String targetPath = transZipDir + File.separator + uploadFileNameForTranslation;
        File targetFile = new File(targetPath);
        if (targetFile.exists()) {
            boolean deleted = targetFile.delete();
            AppLogger.logDebug("AudioUtil", "音频导出-翻译反馈上报: 删除旧文件: " + deleted);
        }
        File exportDir = new File(transZipDir);
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }

        // After this call the entity's mic and speaker paths point at the converted MP3s where
        // conversion worked.
        convertWavToMp3(recordEntity, true);
        String micAudioPath = recordEntity.getMicAudioPath();
        AppLogger.logDebug("AudioUtil", "micAudioPath=" + micAudioPath);
        File micAudioFile = new File(micAudioPath);
        FileOutputStream dest = null;
        ZipOutputStream zos = null;

        try {
            // The result is only logged; FileOutputStream below creates or truncates the file
            // either way.
            boolean newFile = targetFile.createNewFile();
            AppLogger.logDebug("AudioUtil", "targetFile=" + targetFile + ", " + (newFile ? "创建成功" : "创建失败"));
            dest = new FileOutputStream(targetPath);
            zos = new ZipOutputStream(dest);
            // Each track is added only if its file exists.
            if (micAudioFile.exists()) {
                addToZip(micAudioFile, zos);
            }
            String speakerAudioPath = recordEntity.getSpeakerAudioPath();
            AppLogger.logDebug("AudioUtil", "speakerAudioPath=" + speakerAudioPath);
            File speakerAudioFile = new File(speakerAudioPath);
            if (speakerAudioFile.exists()) {
                addToZip(speakerAudioFile, zos);
            }

            // Mixes the translated tracks, with isOrigin=false, into the export cache.
            String mixed = findOrCreateMixedPath(recordEntity);
            AppLogger.logDebug("AudioUtil", "mixed=" + mixed);
            if (!TextUtils.isEmpty(mixed)) {
                File mixedFile = new File(mixed);
                if (mixedFile.exists()) {
                    addToZip(mixedFile, zos);
                    // The mixed file is deleted once zipped, so the next export mixes again.
                    FileUtils.deleteFile(mixedFile);
                }
            }
        } catch (IOException e) {
            AppLogger.logErrorThrowable("AudioUtil", "exportAudioForTransFeedback: ", e);
        } finally {
            try {
                // Closing the ZIP stream writes the central directory and closes dest. Closing
                // dest again afterwards has no further effect.
                if (zos != null) {
                    zos.close();
                }
            } catch (IOException e) {
                AppLogger.logErrorThrowable("AudioUtil", "exportAudioForTransFeedback: ", e);
            }
            try {
                if (dest != null) {
                    dest.close();
                }
            } catch (IOException e) {
                AppLogger.logErrorThrowable("AudioUtil", "exportAudioForTransFeedback: ", e);
            }
        }
        // Callers must check the ZIP content themselves; a failed export still returns this path.
        return targetPath;
    }

    /**
     * Returns the translated mix path, built from the title and translation upload name with
     * spaces removed. It reuses a non-empty file, otherwise mixes, and returns null if mixing
     * fails.
     */
    public static String findOrCreateMixedPath(RecordCardEntity recordEntity) {
        String exportDir = StoragePaths.getInstance().getExportCacheDir();
        File exportDirFile = new File(exportDir);
        if (!exportDirFile.exists()) {
            exportDirFile.mkdirs();
        }
        String transUploadFileName = recordEntity.getTransUploadFileName();
        String mixPath = exportDir + File.separator + recordEntity.getWaveTitle() + transUploadFileName;
        // 临时路径去空格
        mixPath = mixPath.replace(" ", "");
        File mixFile = new File(mixPath);
        // A missing or zero-length file triggers a fresh mix.
        if (!mixFile.exists() || mixFile.length() <= 0) {
            String mixedPath = mixWavAndConvertToMp3(recordEntity, false, mixPath);

            if (TextUtils.isEmpty(mixedPath)) {
                mixPath = null;
            }
        }
        // Spaces were removed already, so a successful mix writes to exactly this path.
        return mixPath;
    }

    /**
     * Every MP3 encode in this class goes through this call, always with true as the third
     * argument.
     */
    public static String encodeWavToMp3(String wavPath, String mp3Path) {
        return AudioConverter.getInstance().convertWav2Mp3(wavPath, mp3Path, true);
    }


    /**
     * Encodes one input, or two inputs mixed, to Opus through a temporary file. successTask runs
     * only after the temporary file has become opusPath. The return is always null; the outcome
     * shows in the callback and in state 4.
     */
    public static Object encodeToOpus(String opusPath, String inputPath, String secondInputPath, Runnable successTask, RecordCardEntity recordEntity) {

        // Example: dir/rec.opus is written first as dir/rec.opus.tmp.opus, a name isTempOpusFile
        // matches.
        String tmpOpusPath = opusPath + ".tmp.opus";

        File tmpFile = new File(tmpOpusPath);
        // Deletes every ".tmp.opus" file left in the output directory before encoding.
        cleanTempOpusFiles(tmpFile.getParentFile());

        // With a second input, FFmpeg's amix blends both, and the output lasts as long as the
        // longer one.
        String cmdSource = !TextUtils.isEmpty(secondInputPath) ? " -i " + secondInputPath + " -filter_complex amix=inputs=2:duration=longest " : "";
        // FFmpeg's -t limits output to 18000 seconds.
        String timeOutNum = " -t " + 18000;
        // Mono libopus at 16 kbit/s and a 16000 Hz sample rate.
        String cmd = " -i " + inputPath + cmdSource  + timeOutNum + " -c:a libopus -b:a 16k -ar 16000 -ac 1 " + tmpOpusPath;
        AppLogger.logDebug("AudioUtil", "开始转换");
        int result = FFmpeg.execute(cmd);
        AppLogger.logVerbose("AudioUtil", "Opus转换: cmd: " + cmd);
        AppLogger.logDebug("AudioUtil", "Opus转换: inputPath: " + inputPath + ", inputPath2: " + secondInputPath +
                ", outputPath: " + opusPath + ", executed: " + result);
        // Success needs return code success and a non-empty regular temporary file.
        boolean isOpusFileValid = result == com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS &&
                tmpFile.isFile() && tmpFile.length() > 0;
        // The rename is the last step; if it fails, the encode counts as failed.
        boolean convertSuccess = isOpusFileValid && tmpFile.renameTo(new File(opusPath));
        if (convertSuccess) {
            AppLogger.logDebug("AudioUtil", "Opus转换: 转换成功");
            // Runs after the rename.
            successTask.run();
        } else {
            // On failure the temporary file is removed and state 4 is cleared, so the WAV is no
            // longer held.
            if (tmpFile.exists()) {
                boolean deleted = tmpFile.delete();
                AppLogger.logDebug("AudioUtil", "Opus转换: 清理失败临时文件 [recordId="
                        + recordEntity.getRecordId() + ", deleted=" + deleted + "]");
            }
            // 移除状态，统一兜底
            RecordAudioManager.getInstance().removeState(recordEntity.getRecordId(), 4);
            // Cancel and failure differ only in the log message.
            if (result == com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL) {
                AppLogger.logDebug("AudioUtil", "Opus转换: 转换取消，已移除 STATE_CONVERTING 状态 [recordId=" + recordEntity.getRecordId() + "]");
            } else {
                AppLogger.logDebug("AudioUtil", "Opus转换: 转换或提交失败，已移除 STATE_CONVERTING 状态 [recordId=" + recordEntity.getRecordId() + "]");
            }
        }
        return null;
    }

    public static void runOpusEncodeAsync(String inputPath, String secondInputPath, String opusPath, Runnable onSuccess, RecordCardEntity recordEntity) {
        // Returns at once; encodeToOpus takes opusPath first, hence the reordered arguments.
        BackgroundTasks.execute("AudioUtil", "Opus转换:", () -> encodeToOpus(opusPath, inputPath, secondInputPath, onSuccess, recordEntity));
    }

    /**
     * Success callback: stores the Opus path on the entity and in the database, then clears state
     * 4.
     */
    public static void applyOpusPathForMic(RecordCardEntity recordEntity, String opusPath, RecordCardDbHelper cardDbHelper) {
        recordEntity.setOpusAudioPath(opusPath);
        cardDbHelper.updateOpusPath(recordEntity);
        RecordAudioManager.getInstance().removeState(recordEntity.getRecordId(), 4);
        AppLogger.logDebug("AudioUtil", "Opus转换: 转换完成，移除 STATE_CONVERTING 状态");
    }

    /**
     * Same steps as applyOpusPathForMic, for the speaker-only case.
     */
    public static void applyOpusPathForSpeaker(RecordCardEntity recordEntity, String opusPath, RecordCardDbHelper cardDbHelper) {
        recordEntity.setOpusAudioPath(opusPath);
        cardDbHelper.updateOpusPath(recordEntity);
        RecordAudioManager.getInstance().removeState(recordEntity.getRecordId(), 4);
        AppLogger.logDebug("AudioUtil", "Opus转换: 转换完成，移除 STATE_CONVERTING 状态");
    }

    /**
     * Latch helper like the lambda in mixWav: counts down in finally, so a waiter is released even
     * if the mix throws.
     */
    public static void runMixWavInto(AtomicReference<String> resultRef, RecordCardEntity entity, CountDownLatch latch) {
        try {
            resultRef.set(mixRecordToMp3(entity));
        } finally {
            latch.countDown();
        }
    }

    /**
     * Runs convertOpusInternal and releases the latch in finally, as in convertWavToOpus.
     */
    public static void convertOpusAndCountDown(RecordCardEntity entity, CountDownLatch latch) {
        try {
            convertOpusInternal(entity);
        } finally {
            latch.countDown();
        }
    }

    /**
     * Same lookup as the first half of mixRecordToMp3, but targeting getAudioDir(). It never mixes
     * or converts and returns "" when nothing usable exists.
     */
    public static String findExistingMp3(RecordCardEntity recordEntity) {
        if (recordEntity == null) {
            return "";
        }
        String audioDir = StoragePaths.getInstance().getAudioCacheDir();
        File audioDirFile = new File(audioDir);
        // The audio cache directory is renamed into this directory when it exists.
        String exportDir = StoragePaths.getInstance().getAudioDir();
        File exportDirFile = new File(exportDir);
        if (audioDirFile.exists()) {
            audioDirFile.renameTo(exportDirFile);
        }
        if (!exportDirFile.exists()) {
            exportDirFile.mkdirs();
        }
        String suffix = "（" + DateUtil.formatMillis(recordEntity.getCreateTime(), "yyyy-MM-dd HH_mm_ss") + "）.mp3";
        String mixPath = exportDir + File.separator + recordEntity.getWaveTitle() + suffix;
        File mixFile = new File(mixPath);
        if (!mixFile.exists()) {
            File[] files = exportDirFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String p = file.getAbsolutePath();
                    if (p.endsWith(suffix)) {
                        file.renameTo(mixFile);
                        break;
                    }
                }
            }
        }
        if (mixFile.exists() && mixFile.length() > 0) {
            return mixPath;
        }
        // "" rather than null, both for a missing file and for an empty one.
        return "";
    }
}
