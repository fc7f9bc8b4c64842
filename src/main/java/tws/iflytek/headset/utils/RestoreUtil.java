/*
 * Rebuilds database records for recordings whose audio files exist in the documents directory but
 * have no record row. startRestore runs only while a headset is connected. It shows a start toast
 * on the main thread, runs restoreRecords on an io thread, and then toasts how many records were
 * added. restoreRecords scans the CaptionRecord folder and then the CallRecord folder and reduces
 * file names to base names. It skips any base name that hasCard reports and otherwise builds a
 * RecordCardEntity through createCaptionRecord or createCallRecord and inserts it. A base name
 * must parse as a long, because that number becomes the record's creation time, while the name
 * itself becomes the record id.
 */
package tws.iflytek.headset.utils;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import headset.control.ConnectionUtils;
import app.recordcard.RecordCardDbHelper;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import log.AppLogger;
import log.CacheManager;
import network.NetworkManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import org.reactivestreams.Subscription;

/**
 * 音视频记录数据、通话记录数据等关键数据恢复，用于处理只存在文件，没有数据库记录的情况
 */
public class RestoreUtil {
    /**
     * 开始数据恢复
     */
    public static void onRestoreStart(Subscription loadResult) throws Exception {
        // Passed to doOnSubscribe in startRestore, which is why it takes a Subscription and may
        // throw; the argument is not used. It runs on the main thread because of the
        // subscribeOn(mainThread) placed after doOnSubscribe.
        AppLogger.logVerbose("RestoreUtil", "开始恢复数据");
        ToastUtil.showResMessage(R.string.start_restore);
    }

    /**
     * 恢复记录
     */
    private List<RecordCardEntity> restoreRecords(String loadResult) throws Exception {
        // The String argument is the single empty item emitted in startRestore and is not read.
        // hasCard is given the same base name that the create methods set as the record id.
        RecordCardDbHelper recordCardDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
        List<RecordCardEntity> recordCardEntityList = new ArrayList<>();
        //1.先查询音视频+mic录音文件
        AppLogger.logVerbose("RestoreUtil", "开始音视频、mic录音数据恢复");
        // If this path is missing or is not a directory, the whole caption step is skipped without
        // error.
        File captionRecordFile = new File(CacheManager.getInstance().getDocumentsDir() + "CaptionRecord");
        if (captionRecordFile.isDirectory()) {
            File[] files = captionRecordFile.listFiles();
            List<String> captionRecordMp3List = new ArrayList<>();
            List<String> captionRecordWavList = new ArrayList<>();
            // Base names are collected without duplicates; for example, 123.mp3 yields 123. The
            // endsWith check tests the suffix without the dot, while replace removes every ".mp3"
            // occurrence in the name.
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith("mp3")) {
                    fileName = fileName.replace(".mp3", "");
                    if (!captionRecordMp3List.contains(fileName)) {
                        captionRecordMp3List.add(fileName);
                    }
                } else if (fileName.endsWith("wav")) {
                    fileName = fileName.replace(".wav", "");
                    if (!captionRecordMp3List.contains(fileName)) {
                        if (!captionRecordWavList.contains(fileName)) {
                            captionRecordWavList.add(fileName);
                        }
                    }
                }
            }
            AppLogger.logVerbose("RestoreUtil", "查询到mp3录音文件：" + new Gson().toJson(captionRecordMp3List));
            AppLogger.logVerbose("RestoreUtil", "查询到wav录音文件：" + new Gson().toJson(captionRecordWavList));
            // Each base name either already has a card and is skipped, gets a new card inserted,
            // or fails to parse and is logged as a creation failure.
            if (captionRecordMp3List.size() > 0) {
                for (String filePath : captionRecordMp3List) {
                    if (recordCardDbHelper.hasCard(filePath)) {
                        AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 记录数据库已存在");
                    } else {
                        RecordCardEntity recordCard = createCaptionRecord(filePath, "MP3");
                        if (recordCard != null) {
                            // A return of 0 from insertCard is treated as success. Only then does
                            // the record join the returned list, whose size the final toast
                            // reports.
                            if (recordCardDbHelper.insertCard(recordCard) == 0) {
                                AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 写入数据库成功");
                                recordCardEntityList.add(recordCard);
                            } else {
                                AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 写入数据库成功");
                            }
                        } else {
                            AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 记录创建失败");
                        }
                    }
                }
            }
            // Same steps as the mp3 pass, but the record is built with audio type WAV, so its path
            // ends in .wav.
            if (captionRecordWavList.size() > 0) {
                for (String filePath : captionRecordWavList) {
                    if (recordCardDbHelper.hasCard(filePath)) {
                        AppLogger.logVerbose("RestoreUtil", filePath + ".wav 记录数据库已存在");
                    } else {
                        RecordCardEntity recordCard = createCaptionRecord(filePath, "WAV");
                        if (recordCard != null) {
                            if (recordCardDbHelper.insertCard(recordCard) == 0) {
                                AppLogger.logVerbose("RestoreUtil", filePath + ".wav 写入数据库成功");
                                recordCardEntityList.add(recordCard);
                            } else {
                                AppLogger.logVerbose("RestoreUtil", filePath + ".wav 写入数据库成功");
                            }
                        } else {
                            AppLogger.logVerbose("RestoreUtil", filePath + ".wav 记录创建失败");
                        }
                    }
                }
            }

            AppLogger.logVerbose("RestoreUtil", "音视频、mic录音数据恢复：" + recordCardEntityList.size());
        }

            //2.查询通话录音数据
            AppLogger.logVerbose("RestoreUtil", "开始通话录音数据恢复");
            // Call recordings come in pairs, <name>_mic and <name>_speaker, each as mp3 or wav.
            // Stripping the extension and then the side suffix yields the shared base name; for
            // example, 123_mic.wav becomes 123.
            File callRecordFile = new File(CacheManager.getInstance().getDocumentsDir() + "CallRecord");
            if (callRecordFile.isDirectory()) {
                File[] callFiles = callRecordFile.listFiles();
                List<String> micCallRecordMp3List = new ArrayList<>();
                List<String> micCallRecordWavList = new ArrayList<>();
                List<String> speakerCallRecordMp3List = new ArrayList<>();
                List<String> speakerCallRecordWavList = new ArrayList<>();
                for (File file : callFiles) {
                    String fileName = file.getName();
                    if (fileName.endsWith("mp3")) {
                        fileName = fileName.replace(".mp3", "");
                        // A name ending in neither _mic nor _speaker is ignored.
                        if (fileName.endsWith("_mic")) {
                            fileName = fileName.replace("_mic", "");
                            if (!micCallRecordMp3List.contains(fileName)) {
                                micCallRecordMp3List.add(fileName);
                            }
                        } else if (fileName.endsWith("_speaker")) {
                            fileName = fileName.replace("_speaker", "");
                            if (!speakerCallRecordMp3List.contains(fileName)) {
                                speakerCallRecordMp3List.add(fileName);
                            }
                        }
                    } else if (fileName.endsWith("wav")) {
                        fileName = fileName.replace(".wav", "");
                        if (fileName.endsWith("_mic")) {
                            fileName = fileName.replace("_mic", "");
                            // As with captions, a wav name is dropped when the mp3 for the same
                            // side and base name was already listed.
                            if (!micCallRecordMp3List.contains(fileName)) {
                                if (!micCallRecordWavList.contains(fileName)) {
                                    micCallRecordWavList.add(fileName);
                                }
                            }
                        } else if (fileName.endsWith("_speaker")) {
                            fileName = fileName.replace("_speaker", "");
                            if (!speakerCallRecordMp3List.contains(fileName)) {
                                if (!speakerCallRecordWavList.contains(fileName)) {
                                    speakerCallRecordWavList.add(fileName);
                                }
                            }
                        }
                    }
                }
                AppLogger.logVerbose("RestoreUtil", "查询到mp3  mic文件：" + new Gson().toJson(micCallRecordMp3List));
                AppLogger.logVerbose("RestoreUtil", "查询到wav  mic文件：" + new Gson().toJson(micCallRecordWavList));
                AppLogger.logVerbose("RestoreUtil", "查询到mp3  speaker文件：" + new Gson().toJson(speakerCallRecordMp3List));
                AppLogger.logVerbose("RestoreUtil", "查询到wav  speaker文件：" + new Gson().toJson(speakerCallRecordWavList));
                // Only the speaker lists lead to records. createCallRecord derives the mic path
                // from the same base name, so the mic lists are used here only for the log output
                // above.
                if (speakerCallRecordMp3List.size() > 0) {
                    for (String filePath : speakerCallRecordMp3List) {
                        if (recordCardDbHelper.hasCard(filePath)) {
                            AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 记录数据库已存在");
                        } else {
                            RecordCardEntity recordCard = createCallRecord(filePath, "MP3");
                            if (recordCard != null) {
                                if (recordCardDbHelper.insertCard(recordCard) == 0) {
                                    AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 写入数据库成功");
                                    recordCardEntityList.add(recordCard);
                                } else {
                                    AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 写入数据库成功");
                                }
                            } else {
                                AppLogger.logVerbose("RestoreUtil", filePath + ".mp3 记录创建失败");
                            }
                        }
                    }
                }
                // If a call's speaker side exists only as wav, its record gets both audio paths
                // ending in .wav.
                if (speakerCallRecordWavList.size() > 0) {
                    for (String filePath : speakerCallRecordWavList) {
                        if (recordCardDbHelper.hasCard(filePath)) {
                            AppLogger.logVerbose("RestoreUtil", filePath + ".wav 记录数据库已存在");
                        } else {
                            RecordCardEntity recordCard = createCallRecord(filePath, "WAV");
                            if (recordCard != null) {
                                if (recordCardDbHelper.insertCard(recordCard) == 0) {
                                    AppLogger.logVerbose("RestoreUtil", filePath + ".wav 写入数据库成功");
                                    recordCardEntityList.add(recordCard);
                                } else {
                                    AppLogger.logVerbose("RestoreUtil", filePath + ".wav 写入数据库成功");
                                }
                            } else {
                                AppLogger.logVerbose("RestoreUtil", filePath + ".wav 记录创建失败");
                            }
                        }
                    }
                }

            }
        // Caption records come first, then call records, each in folder listing order; the list is
        // empty when nothing was inserted.
        return recordCardEntityList;
    }

    /**
     * Builds an unsaved call record with call type 2. The base name parsed as a long becomes the
     * creation time, and both audio paths are built from the name with the _speaker and _mic
     * suffixes. For example, "123" with MP3 gives create time 123 and paths ending
     * CallRecord/123_speaker.mp3 and CallRecord/123_mic.mp3. Any audio type other than "MP3"
     * selects .wav. A non-numeric name throws inside the try, is logged, and yields null.
     */
    public final RecordCardEntity createCallRecord(String filePath, String AudioType) {
        try {
            Long recordTime = Long.valueOf(filePath);
            RecordCardEntity recordCard = new RecordCardEntity();
            recordCard.setRecordId(filePath);
            recordCard.setCreateTime(recordTime);
            recordCard.setAudioType(AudioType);
            // The sample rate, empty sentence list and zero duration are fixed values; the audio
            // file is not read.
            recordCard.setSampleRate(16000);
            recordCard.setSentenceList(new ArrayList<>());
            recordCard.setNotRec(true);
            recordCard.setCallType(2);
            recordCard.setTitle(DateUtil.formatMonthDayTime(recordCard.getCreateTime()));
            recordCard.setSpeakerAudioPath(CacheManager.getInstance().getDocumentsDir() + "CallRecord" + File.separator + filePath + "_speaker" + (AudioType.equals("MP3") ? ".mp3" : ".wav"));
            recordCard.setMicAudioPath(CacheManager.getInstance().getDocumentsDir() + "CallRecord" + File.separator + filePath + "_mic" + (AudioType.equals("MP3") ? ".mp3" : ".wav"));
            recordCard.setComeFrom(0);
            // The headset model and network type are taken when the restore runs, not from when
            // the recording was made.
            recordCard.setHeadsetModel(HeadsetManager.getInstance().getHeadsetModel());
            recordCard.setStartNetState(NetworkManager.getNetworkTypeName());
            recordCard.setDuration(0L);
            recordCard.setIsNewItem(true);
            recordCard.setLastEditTime(System.currentTimeMillis());
            return recordCard;
        } catch (Exception e) {
            AppLogger.logErrorThrowable("RestoreUtil", "恢复记录", e);
            return null;
        }
    }

    /**
     * Same shape as createCallRecord, but with call type 4 and a single speaker path without a
     * side suffix. For example, "123" with WAV points at CaptionRecord/123.wav; no mic path is
     * set.
     */
    public final RecordCardEntity createCaptionRecord(String filePath, String AudioType) {
        try {
            // Long.valueOf throws for a non-numeric name, which jumps to the catch and returns
            // null.
            long l = Long.valueOf(filePath);
            RecordCardEntity recordCard = new RecordCardEntity();
            recordCard.setRecordId(filePath);
            recordCard.setCreateTime(l);
            recordCard.setAudioType(AudioType);
            recordCard.setSampleRate(16000);
            recordCard.setSentenceList(new ArrayList<>());
            recordCard.setNotRec(true);
            recordCard.setCallType(4);
            recordCard.setTitle(DateUtil.formatMonthDayTime(l));
            recordCard.setSpeakerAudioPath(CacheManager.getInstance().getDocumentsDir() + "CaptionRecord" + File.separator + filePath + (AudioType.equals("MP3") ? ".mp3" : ".wav"));
            recordCard.setComeFrom(0);
            AppLogger.logVerbose("RestoreUtil", "设置设备类型：" + HeadsetManager.getInstance().getHeadsetModel());
            recordCard.setHeadsetModel(HeadsetManager.getInstance().getHeadsetModel());
            recordCard.setStartNetState(NetworkManager.getNetworkTypeName());
            recordCard.setDuration(0L);
            recordCard.setIsNewItem(true);
            recordCard.setLastEditTime(System.currentTimeMillis());
            return recordCard;
        } catch (Exception e) {
            AppLogger.logErrorThrowable("RestoreUtil", "恢复记录", e);
            return null;
        }
    }

    /**
     * 开始数据恢复
     */
    public void startRestore() {
        // Without a connected headset nothing is scanned; only a prompt toast appears.
        if (ConnectionUtils.isHeadsetConnected()) {
            final RestoreUtil restoreUtil = this;
            // Flowable.just("") emits one empty string to start the chain. The subscribeOn(io)
            // nearest the source sets where that item is emitted, so map and restoreRecords run on
            // an io thread. The later subscribeOn(mainThread) sets where subscription happens, so
            // the doOnSubscribe callback runs on the main thread. observeOn(mainThread) brings the
            // result back there for the toast.
            Disposable disposable = Flowable.just("").subscribeOn(Schedulers.io()).onBackpressureBuffer().doOnSubscribe(loadResult -> onRestoreStart(loadResult))
                    .subscribeOn(AndroidSchedulers.mainThread()).map(readResult -> restoreUtil.restoreRecords(readResult))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSubscriber<List<RecordCardEntity>>() {
                        @Override
                        public void onNext(List<RecordCardEntity> list) {
                            // Receives the one list; its size is appended to the completion text,
                            // or 0 if the list is null.
                            ToastUtil.showMessage(BaseApp.getAppContext().getResources().getString(R.string.restore_completed) + "" + (list != null ? list.size() : 0));
                        }

                        @Override
                        public void onError(Throwable t) {
                            // An exception from onRestoreStart or restoreRecords ends the chain
                            // here. It is only logged, so no completion toast appears.
                            AppLogger.logErrorThrowable("RestoreUtil", "", t);
                        }

                        @Override
                        public void onComplete() {
                            // Called after the single onNext; it only logs.
                            AppLogger.logError("RestoreUtil", "onComplete");
                        }
                    });
        } else {
            ToastUtil.showResMessage(R.string.please_connect);
        }
    }

}
