/*
 * Turns a record card's sentences into share text and export files, and passes finished files to
 * the system share sheet. buildExportText groups sentences with ParagraphUtil.groupIntoParagraphs
 * and writes each paragraph as a role heading, then its joined content, then its joined
 * translation, using either HTML breaks or newlines; buildPlainText is its newline form.
 * exportToFile runs on RxJava: it clears the export cache directory, produces a mixed audio file
 * or one of three text files, and reports the path through ShareCallback on the main thread.
 * shareFile sends a finished file through an ACTION_SEND chooser.
 */
package app.recordshare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;


import app.audio2.AudioUtil;
import app.share2.ShareVibrateHelper;
import app.voice.SentenceUtil;
import log.AppLogger;
import log.StoragePaths;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileUtils;

/**
 * <pre>
 *     desc   : 通话录音分享工具类
 * </pre>
 */
public class CallRecordShareUtil {
    /**
     * Callbacks for exportToFile: onStart when the export is subscribed, then onSuccess with a
     * non-empty path, or onFailure for an empty path or an error; onComplete follows a normal
     * finish but not onError.
     */
    public interface ShareCallback {
        void onStart();

        void onSuccess(String filePath);

        void onFailure();

        void onComplete();
    }

    /**
     * Keeps sentences with source 1 when isMic is true, and sentences with any other source when
     * it is false, each preceded by two newlines. For example, mic sentences "Hi" and "OK" give
     * "\n\nHi\n\nOK", so any non-empty result starts with a blank line; if no sentence matches,
     * the result is "".
     */
    public static String joinSentencesBySource(RecordCardEntity mCurrentCardEntity, boolean isMic) {
        StringBuffer buffer = new StringBuffer();
        for (SentenceEntity sentenceEntity : mCurrentCardEntity.getSentenceList()) {
            int source = sentenceEntity.getSource();
            if (source == 1) {
                if (isMic) {
                    buffer.append("\n\n");
                    buffer.append(sentenceEntity.getContent());
                }
            } else {
                if (!isMic) {
                    buffer.append("\n\n");
                    buffer.append(sentenceEntity.getContent());
                }
            }
        }
        return buffer.toString();
    }

    /**
     * With a null or empty password, returns the url unchanged; otherwise returns url, newline,
     * the localized access-password label and the password on one line.
     */
    public static String buildUrlWithPassword(String url, String password) {
        StringBuilder shareInfoBuilder = new StringBuilder();
        shareInfoBuilder.append(url);
        if (!TextUtils.isEmpty(password)) {
            shareInfoBuilder.append("\n");
            shareInfoBuilder.append(AndroidUtil.getString(R.string.t_access_password));
            shareInfoBuilder.append(password);
        }
        return shareInfoBuilder.toString();
    }

    /**
     * 编码 纯文本分享内容
     *
     * @param shareTitle    分享标题
     * @param shareLink     分享链接
     * @param sharePassword 分享密码
     * @return 分享文本
     */
    public static String buildShareText(String shareTitle, String shareLink, String sharePassword) {
        StringBuilder shareTextBuilder = new StringBuilder();
        // 填充分享标题
        if (!TextUtils.isEmpty(shareTitle)) {
            shareTextBuilder.append(shareTitle);
        } else {
            shareTextBuilder.append("文字直播");
        }
        // An empty title falls back to the fixed text above. The password line appears only when a
        // password is given, and the link comes last with no trailing newline: title "", password
        // "1234" and link L give "文字直播\n<label>1234\nL".
        shareTextBuilder.append("\n");
        // 填充分享密码
        if (!TextUtils.isEmpty(sharePassword)) {
            shareTextBuilder.append(AndroidUtil.getString(R.string.t_access_password)).append(sharePassword).append("\n");
        }
        // 填充分享链接
        shareTextBuilder.append(shareLink);
        return shareTextBuilder.toString();
    }

    /**
     * 编码 导出文本
     *
     * @param cardEntity        音频卡片实体
     * @param includeRecordName 是否包括对话标题
     * @param includeHtmlTag    是否包括html标签
     * @return 导出文本
     */
    public static String buildExportText(RecordCardEntity cardEntity, boolean includeRecordName, boolean includeHtmlTag) {
        StringBuffer contentBuffer = new StringBuffer();
        if (includeRecordName) {
            // 标题
            contentBuffer.append(cardEntity.getShareTitle());
        }
        // 分段落
        List<List<SentenceEntity>> paragraphList = ParagraphUtil.groupIntoParagraphs(cardEntity);
        // Records whether a <pre> was opened, so that the closing tag at the end is written only
        // to match it.
        boolean preOpened = false;
        // Call types 4, 7, 8, 9, 12 and 13 get two line breaks after the title and no <pre>. Every
        // other type opens <pre> in HTML mode, or adds a single newline in plain mode.
        if (cardEntity.getCallType() == 4
                || cardEntity.getCallType() == 7
                || cardEntity.getCallType() == 8
                || cardEntity.getCallType() == 9
                || cardEntity.getCallType() == 12
                || cardEntity.getCallType() == 13) {
            contentBuffer.append(includeHtmlTag ? "<br> <br>" : "  \n  \n");
        } else {
            if (includeHtmlTag) {
                contentBuffer.append("<pre>");
                preOpened = true;
            } else {
                contentBuffer.append("\n");
            }
        }
        // Both builders are reused for each paragraph and emptied before it is filled.
        StringBuilder tempBuffer = new StringBuilder();
        StringBuilder tempBuffer_translate = new StringBuilder();
        for (List<SentenceEntity> sentenceEntityList : paragraphList) {
            if (sentenceEntityList == null || sentenceEntityList.size() <= 0) {
                continue;
            }
            String roleName = "";
            // Walks the paragraph's sentences until one yields a role prefix. While prefixes are
            // empty, the fallback is the paragraph's first start offset, formatted as a duration.
            // At the first non-empty prefix, the last two characters are cut when it contains ": "
            // (so "Speaker 1: " becomes "Speaker 1"). Record-type cards then get the paragraph's
            // start time appended after a space, and the loop stops.
            for (SentenceEntity sentenceEntity : sentenceEntityList) {
                roleName = SentenceUtil.getRoleNamePrefix(cardEntity, sentenceEntity);
                sentenceEntity.getRoleId();
                sentenceEntity.getSource();
                if (TextUtils.isEmpty(roleName)) {
                    roleName = DateUtil.formatDurationMs((int) sentenceEntityList.get(0).getAudioStartOffset());
                } else {
                    if (roleName.contains(": ")) {
                        roleName = roleName.substring(0, roleName.length() - 2);
                    }
                    if (cardEntity.isRecordType()) {
                        roleName += " " + DateUtil.formatDurationMs((int) sentenceEntityList.get(0).getAudioStartOffset());
                    }
                    break;
                }
            }
            // Each paragraph writes a break, a heading, a break, then all sentence contents joined
            // with no separator, a break, and the joined translations.
            contentBuffer.append(includeHtmlTag ? "<br>" : "\n");
            contentBuffer.append(roleName).append(includeHtmlTag ? "<br>" : "\n");
            tempBuffer.delete(0, tempBuffer.length());
            tempBuffer_translate.delete(0, tempBuffer_translate.length());
            for (SentenceEntity sentenceEntity : sentenceEntityList) {
                tempBuffer.append(TextUtils.isEmpty(sentenceEntity.getContent()) ? "" : sentenceEntity.getContent());
                tempBuffer_translate.append(TextUtils.isEmpty(sentenceEntity.getTranslate()) ? "" : sentenceEntity.getTranslate());
            }
            contentBuffer.append(tempBuffer.toString());
            contentBuffer.append(includeHtmlTag ? "<br>" : "\n");
            contentBuffer.append(tempBuffer_translate.toString());
            // A break follows the translation only when there is one, so paragraphs without
            // translations do not get an extra blank line.
            if (!TextUtils.isEmpty(tempBuffer_translate)) {
                contentBuffer.append(includeHtmlTag ? "<br>" : "\n");
            }
        }
        // The <pre> is closed only when HTML output is on and it was opened above.
        if (includeHtmlTag && preOpened) {
            contentBuffer.append("</pre>");
        }
        return contentBuffer.toString();
    }

    /**
     * fileType 1 gives a mixed WAV from AudioUtil.mixWav, 2 the full plain text with its title, 3
     * the source-1 (mic) sentences, and 4 all other sentences. The later subscribeOn moves
     * subscription onto the main thread, so doOnSubscribe calls onStart there. The first
     * subscribeOn makes the item, and therefore the map work, run on the io scheduler. Results are
     * observed on the main thread, and the returned Disposable lets the caller cancel.
     */
    public static Disposable exportToFile(RecordCardEntity cardEntity, int fileType, ShareCallback callback) {
        return Flowable
                .just(cardEntity)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .doOnSubscribe(subscription -> {
                    if (callback != null) callback.onStart();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map((Function<RecordCardEntity, String>) entity -> {
                    if (fileType == 1
                            && entity != null &&
                            (entity.getUploadState() == 9
                                    || entity.getDownLoadState() == 4
                                    || !entity.isCallType()
                                    || entity.isSingleAudio())) {
                        FileUtils.deleteFile(new File(StoragePaths.getInstance().getExportCacheDir()));
                    }
                    // The export cache directory is deleted before every export of any type, so a
                    // path returned by an earlier export is gone once another export starts.
                    FileUtils.deleteFile(new File(StoragePaths.getInstance().getExportCacheDir()));

                    if (fileType == 1) {
                        // The path from mixWav is passed on as it is; an empty one ends in
                        // onFailure.
                        return AudioUtil.mixWav(cardEntity);
                    } else if (fileType == 2) {
                        String folderPath = StoragePaths.getInstance().getExportCacheDir();
                        // The name is the file share title, then the creation time in full-width
                        // parentheses with time fields separated by underscores, then ".txt".
                        String recordTxt = StoragePaths.getInstance().getExportCacheDir() + File.separator
                                + cardEntity.getFileShareTitle() + "（" + DateUtil.formatMillis(cardEntity.getCreateTime(), "yyyy-MM-dd HH_mm_ss") + "）"
                                + ".txt";
                        File desFolder = new File(folderPath);
                        File desFile = new File(recordTxt);
                        FileOutputStream outputStream = null;
                        try {
                            // mkdirs also returns false when the directory already exists, so
                            // isDirectory tells "already there" apart from a real failure.
                            if (!desFolder.mkdirs() && !desFolder.isDirectory()) {
                                AppLogger.logError("CallRecordShareUtil", "导出文件目标文件夹创建失败:" + folderPath);
                                return "";
                            } else {
                                if (!desFile.exists()) {
                                    desFile.createNewFile();
                                }
                                if (!desFile.exists()) {
                                    AppLogger.logError("CallRecordShareUtil", "导出目标文件创建失败：" + recordTxt);
                                    return "";
                                }
                                // append is false, so a file with the same name is truncated and
                                // overwritten. getBytes uses the platform default charset, which
                                // is UTF-8 on Android.
                                outputStream = new FileOutputStream(desFile, false);
                                outputStream.write(buildPlainText(cardEntity, true).getBytes());
                            }
                        } catch (FileNotFoundException e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } catch (IOException e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } finally {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        // Reached only after the text was written, so the path points to a
                        // complete file.
                        return recordTxt;
                    } else if (fileType == 3) {
                        String folderPath = StoragePaths.getInstance().getExportCacheDir();
                        // The mic file name is share title + "_Mic_" + MMddHHmm; a card created on
                        // 3 March at 14:05 gives "<title>_Mic_03031405.txt".
                        String recordTxt = StoragePaths.getInstance().getExportCacheDir() + File.separator
                                + cardEntity.getShareTitle() + "_Mic_" + DateUtil.formatMillis(cardEntity.getCreateTime(), "MMddHHmm")
                                + ".txt";
                        File desFolder = new File(folderPath);
                        File desFile = new File(recordTxt);
                        FileOutputStream outputStream = null;
                        try {
                            if (!desFolder.mkdirs() && !desFolder.isDirectory()) {
                                AppLogger.logError("CallRecordShareUtil", "导出文件目标文件夹创建失败:" + folderPath);
                                return "";
                            } else {
                                if (!desFile.exists()) {
                                    desFile.createNewFile();
                                }
                                if (!desFile.exists()) {
                                    AppLogger.logError("CallRecordShareUtil", "导出目标文件创建失败：" + recordTxt);
                                    return "";
                                }
                                outputStream = new FileOutputStream(desFile, false);
                                // true keeps only source-1 sentences.
                                outputStream.write(joinSentencesBySource(cardEntity, true).getBytes());
                            }
                        } catch (FileNotFoundException e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } catch (IOException e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } finally {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        return recordTxt;
                    } else if (fileType == 4) {
                        String folderPath = StoragePaths.getInstance().getExportCacheDir();
                        // Same steps as the mic file, with "_Speaker_" in the name.
                        String recordTxt = StoragePaths.getInstance().getExportCacheDir() + File.separator
                                + cardEntity.getShareTitle() + "_Speaker_" + DateUtil.formatMillis(cardEntity.getCreateTime(), "MMddHHmm")
                                + ".txt";
                        File desFolder = new File(folderPath);
                        File desFile = new File(recordTxt);
                        FileOutputStream outputStream = null;
                        try {
                            if (!desFolder.mkdirs() && !desFolder.isDirectory()) {
                                AppLogger.logError("CallRecordShareUtil", "导出文件目标文件夹创建失败:" + folderPath);
                                return "";
                            } else {
                                if (!desFile.exists()) {
                                    desFile.createNewFile();
                                }
                                if (!desFile.exists()) {
                                    AppLogger.logError("CallRecordShareUtil", "导出目标文件创建失败：" + recordTxt);
                                    return "";
                                }
                                outputStream = new FileOutputStream(desFile, false);
                                // false keeps every sentence whose source is not 1.
                                outputStream.write(joinSentencesBySource(cardEntity, false).getBytes());
                            }
                        } catch (FileNotFoundException e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } catch (IOException e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable("CallRecordShareUtil", "", e);
                            return "";
                        } finally {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        return recordTxt;
                    }
                    // RxJava 2 rejects a null from map with a NullPointerException, so an unknown
                    // fileType reaches onError, which calls onFailure and not onComplete.
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String filePath) {
                        if (callback != null) {
                            if (TextUtils.isEmpty(filePath)) {
                                callback.onFailure();
                            } else {
                                callback.onSuccess(filePath);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    public static boolean shareFile(Context activity, File aacRecordFile) {
        AppLogger.logDebug("CallRecordShareUtil", "shareFile: activity = [" + activity + "], file = [" + aacRecordFile + "]");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(aacRecordFile.getName().endsWith(".txt") ? "text/plain" : "audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, ShareVibrateHelper.getFileUri(BaseApp.getAppContext(), aacRecordFile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(intent, AndroidUtil.getString(R.string.sharing)));
        return true;
    }

    /**
     * 转化为纯文本
     *
     * @param cardEntity        音频卡片实体
     * @param includeRecordName 是否包括对话标题
     * @return 纯文本
     */
    public static String buildPlainText(RecordCardEntity cardEntity, boolean includeRecordName) {
        // Delegates with HTML tags off, so breaks are newlines and no <pre> is written.
        return buildExportText(cardEntity, includeRecordName, false);
    }
}
