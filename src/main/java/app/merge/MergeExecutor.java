/*
 * Merges several recording cards into one new card on a single background thread, with at most one
 * task in runningTasks while later submissions wait in pendingQueue. A task first downloads any
 * cloud-only source audio, which takes the first 30% of progress when needed. It then re-reads
 * each source from the database, builds the merged entity, and concatenates the audio. Images,
 * transcript sentences and marks follow, each shifted by the summed durations of earlier sources,
 * before the card is inserted. Every outcome reaches the caller through MergeCallback.onComplete,
 * and runMerge's finally block always removes the task and posts the next queued one to the same
 * executor.
 */
package app.merge;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garritia.simple_player.offline.DownloadListenerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.recordshare.ParagraphUtil;
import cloud.zallario.RecordImageDownloadHelper;
import log.AppLogger;
import log.CacheManager;
import naming.TitleUtils;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.ImageEntity;
import tws.iflytek.headset.veldebex.MarkEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.VersionInfo;
import tws.iflytek.ui.recyclebin.RecycleBinRepository;
import tws.iflytek.util.AudioConcat;
import tws.iflytek.util.RecordDownloadHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UploadMergeInfoRequest;
import tws.retrofit.bean.responsebody.MergeSizeResponse;

/**
 * 语音速记合并模块 - 合并任务执行器
 * 仅保留一个正在合并任务，其余进行排队等待
 */
public class MergeExecutor {

    /**
     * Also used as the listener key for RecordDownloadHelper.addItemListener and
     * removeItemListener, so each record carries only one listener from this class at a time.
     */
    private static final String TAG = "MergeExecutor";

    // 数据仓库
    public final RecordCardDbHelper recordStore;

    /**
     * Holds the application context taken from the argument in the constructor, not the context
     * object passed in.
     */
    public final Context context;
    /**
     * A single worker thread runs every runMerge and tryStartNext, so two merges never execute at
     * once. A tryStartNext posted from runMerge's finally block only runs after that runMerge has
     * returned.
     */
    public final ExecutorService executor;
    /**
     * Keyed by taskId. submit uses its emptiness to choose between starting a task and queueing
     * it. Entries are removed in notifyFailure when a callback is present, and always in
     * runMerge's finally block.
     */
    public final ConcurrentHashMap<String, MergeTask> runningTasks = new ConcurrentHashMap<>();
    /**
     * FIFO of waiting tasks, each paired with its own callback, drained one entry per tryStartNext
     * call.
     */
    public final Queue<QueuedTask> pendingQueue = new ConcurrentLinkedQueue<>();

    /**
     * volatile is needed by the double-checked locking in getInstance so other threads never see a
     * partly constructed instance.
     */
    public volatile static MergeExecutor instance;

    /**
     * Lazy singleton: the outer null check skips the lock once created, and the inner check stops
     * two racing threads from both constructing. The constructor is public, so directly created
     * instances get their own executor and queue, separate from this one.
     */
    public static MergeExecutor getInstance() {
        if (instance == null) {
            synchronized (MergeExecutor.class) {
                if (instance == null) {
                    instance = new MergeExecutor(BaseApp.getAppContext());
                }
            }
        }
        return instance;
    }

    public MergeExecutor(Context context) {
        this.context = context.getApplicationContext();
        executor = Executors.newSingleThreadExecutor();
        recordStore = new RecordCardDbHelper(this.context);
    }

    /**
     * 提交单个合并任务
     */
    public void submit(MergeTask task, MergeCallback callback) {
        AppLogger.logDebug(TAG, "submit: taskId=" + task.getTaskId() + ", sourceCount=" + task.getSourceRecords().size() + ", isAutoMerge=" + task.isAutoMerge());
        // The task is registered before being posted, so getMergingRecordIds reports its record
        // ids immediately and later submits queue behind it.
        if (runningTasks.isEmpty()) {
            runningTasks.put(task.getTaskId(), task);
            executor.execute(() -> runMerge(task, callback));
        } else {
            pendingQueue.offer(new QueuedTask(task, callback));
            AppLogger.logDebug(TAG, "submit: 任务入队排队，当前队列长度=" + pendingQueue.size());
        }
    }

    /**
     * 尝试启动下一个排队任务
     * 仅在 executor 单线程内调用，不会存在多线程竞争
     */
    public final void tryStartNext() {
        // On an empty queue nothing is started, and the executor stays idle until the next submit.
        QueuedTask next = pendingQueue.poll();
        if (next == null) {
            return;
        }

        MergeTask task = next.task;
        MergeCallback nextCallback = next.callback;
        AppLogger.logDebug(TAG, "tryStartNext: 从队列取出任务 taskId=" + task.getTaskId());
        // Registering before posting makes any submit arriving meanwhile queue rather than start a
        // second merge.
        runningTasks.put(task.getTaskId(), task);
        // Posted as a separate executor job instead of being called directly, so it begins after
        // this tryStartNext returns.
        executor.execute(() -> runMerge(task, nextCallback));
    }

    /**
     * 执行合并
     */
    public final void runMerge(MergeTask task, MergeCallback callback) {
        MergeOptions options = task.getOptions();
        String taskId = task.getTaskId();
        List<RecordCardEntity> sourceRecords = task.getSourceRecords();
        String newRecordId = null;
        AppLogger.logDebug(TAG, "runMerge: 开始 taskId=" + taskId + ", count=" + sourceRecords.size());
        try {
            // Status 1 is set at start, 2 only after a successful insert, and 3 on every failure
            // path here and in downloadMissingRecords.
            task.setStatus(1);

            AppLogger.logDebug(TAG, "runMerge: 使用 " + sourceRecords.size() + " 条源记录");

            // 1. 找出需要下载的记录（云端且本地音频不存在且未在下载中）
            List<RecordCardEntity> recordsToDownload = new ArrayList<>();
            for (RecordCardEntity record : sourceRecords) {
                // A null record or record id aborts before any download starts; the finally block
                // still clears the task and starts the next one.
                if (record == null || record.getRecordId() == null) {
                    AppLogger.logError(TAG, "runMerge: 源记录为空");
                    task.setStatus(3);
                    task.setErrorMessage(AndroidUtil.getString(R.string.merge_fail));
                    notifyFailure(task, callback);
                    return;
                }

                // Only cloud records without local audio whose download state is 0 or 3 are
                // fetched. Records in other states are not downloaded here, and if their files are
                // absent, mergeAudioFiles leaves them out of the concatenation.
                boolean needDownload = record.isCloud() && !record.isAudioLoacl()
                        && (record.getDownLoadState() == 0
                        || record.getDownLoadState() == 3);

                if (needDownload) {
                    recordsToDownload.add(record);
                }
            }

            // 2. 如果存在需要下载的记录，先启动下载（进度总量的30%）
            int toDownloadCount = recordsToDownload.size();
            // Progress is reset to 0 only when a download phase will follow; otherwise the first
            // report comes from audio concatenation.
            if (toDownloadCount > 0) {
                // 初始进度设为 0，让用户知道正在准备
                notifyProgress(task, 0, callback);
            }

            // On false, downloadMissingRecords has already set status 3 and called notifyFailure,
            // so this just returns and lets finally run.
            if (!downloadMissingRecords(sourceRecords, recordsToDownload, task, callback)) {
                return;
            }

            // 3. 重新获取源记录（下载后本地信息已更新）
            List<RecordCardEntity> freshRecords = new ArrayList<>();
            for (RecordCardEntity record : sourceRecords) {
                // Each source is re-read with its details in the original order. That order
                // decides concatenation order and every time and paragraph offset below. A record
                // missing from the database fails the whole merge.
                RecordCardEntity refreshed = recordStore.queryCardWithDetails(record.getRecordId());
                if (refreshed != null) {
                    freshRecords.add(refreshed);
                } else {
                    AppLogger.logError(TAG, "runMerge: 下载记录后源记录为空");
                    task.setStatus(3);
                    task.setErrorMessage(AndroidUtil.getString(R.string.merge_fail));
                    notifyFailure(task, callback);
                    return;
                }
            }

            // 构建合并记录实体
            RecordCardEntity firstRecord = freshRecords.get(0);
            long now = System.currentTimeMillis();
            // The new record id is the current millisecond timestamp as a decimal string, and the
            // same value becomes the merged card's createTime.
            newRecordId = String.valueOf(now);
            AppLogger.logDebug(TAG, "runMerge: 新记录ID=" + newRecordId + ", mergedName=" + options.getMergedName());
            RecordCardEntity mergedEntity = buildMergedEntity(firstRecord, freshRecords, newRecordId, options, now);
            if (mergedEntity == null) {
                AppLogger.logError(TAG, "runMerge: 构建合并记录失败");
                task.setStatus(3);
                task.setErrorMessage(AndroidUtil.getString(R.string.merge_fail));
                notifyFailure(task, callback);
                return;
            }
            AppLogger.logDebug(TAG, "runMerge: 构建合并记录成功 录音类型: " + mergedEntity.getCallType());

            // 计算音频合并的进度区间
            int audioMergeProgressStart = toDownloadCount > 0 ? 30 : 0;
            int audioMergeProgressRange = toDownloadCount > 0 ? 70 : 100;
            String mergedAudioPath = mergeAudioFiles(freshRecords, newRecordId, firstRecord.getSaveFolderPath(),
                    task, callback, audioMergeProgressStart, audioMergeProgressRange);
            // On success progress is forced to 100, whatever the last percent reported by the
            // concatenation was.
            if (mergedAudioPath != null) {
                setAudioPathByCallType(mergedEntity, mergedAudioPath);
                notifyProgress(task, 100, callback);
                AppLogger.logDebug(TAG, "runMerge: 音频合并完成 path=" + mergedAudioPath);
            } else {
                // A null result covers no usable audio in any source, a concatenation error or
                // non-zero code, and a failed copy to the final path.
                AppLogger.logWarn(TAG, "runMerge: 音频合并结果为 null，合并记录可能无本地音频");
                task.setStatus(3);
                task.setErrorMessage(AndroidUtil.getString(R.string.merge_fail));
                notifyFailure(task, callback);
                return;
            }

            // 合并图片
            List<ImageEntity> mergedImages = buildMergedImages(freshRecords, newRecordId, now);
            if (!mergedImages.isEmpty()) {
                mergedEntity.setImages(mergedImages);
                // Copies the first record's imagesUrl, or "merged" when it is empty. The merged
                // card therefore has a non-empty imagesUrl whenever it has images, even if only
                // later sources had a URL.
                mergedEntity.setImagesUrl(TextUtils.isEmpty(firstRecord.getImagesUrl()) ? "merged" : firstRecord.getImagesUrl());
                AppLogger.logDebug(TAG, "runMerge: 合并图片数=" + mergedImages.size());
            }

            // 合并转写
            List<SentenceEntity> mergedSentences = buildMergedSentences(freshRecords, newRecordId);
            mergedEntity.setSentenceList(mergedSentences);
            AppLogger.logDebug(TAG, "runMerge: 合并转写句子数=" + mergedSentences.size());

            // 写入数据库
            int result = recordStore.insertCard(mergedEntity);
            // insertCard returning 0 counts as success; any other value fails the merge after the
            // audio and images have already been written.
            if (result != 0) {
                AppLogger.logError(TAG, "runMerge: 写入数据库失败 insertResult=" + result);
                task.setStatus(3);
                task.setErrorMessage(AndroidUtil.getString(R.string.merge_fail));
                notifyFailure(task, callback);
                return;
            }
            AppLogger.logDebug(TAG, "runMerge: 新记录已落库 insertResult=" + result);

            // Result id, status 2 and progress 100 are set before the asynchronous recycle-bin and
            // report steps, so failures in those steps do not change the task's outcome.
            task.setResultRecordId(newRecordId);
            task.setStatus(2);
            task.setProgress(100);

            // 移回收站
            if (!options.isKeepOriginalAudio()) {
                // The recycle-bin callback runs asynchronously. A failure there only logs and
                // shows a toast after 1500 ms; the merge still counts as successful.
                RecycleBinRepository repository = new RecycleBinRepository();
                repository.addToRecycleBin(freshRecords, new RecycleBinRepository.OperationCallback() {

                    @Override
                    public void onSuccess() {
                        AppLogger.logDebug(TAG, "runMerge: 原记录已移回收站 count=" + freshRecords.size());
                    }

                    @Override
                    public void onFailure(String message) {
                        AppLogger.logError(TAG, "runMerge: 原记录移回收站失败 " + message);
                        ToastUtils.showMessageDelayed(AndroidUtil.getString(R.string.merge_error_delete_network), 1500);
                    }
                });
            } else {
                AppLogger.logDebug(TAG, "runMerge: 保留原音频，未移回收站");
            }

            // 合并成功,上报服务器
            reportMergeRecord(newRecordId, freshRecords);

            AppLogger.logDebug(TAG, "runMerge: 合并成功 taskId=" + taskId + ", resultRecordId=" + newRecordId);
            ToastUtils.showMessageDelayed(AndroidUtil.getString(R.string.merge_success), 500);
            // Success is delivered through notifyFailure, which is the shared completion notifier
            // that calls onComplete. Callers tell the outcomes apart by status 2 and a non-null
            // resultRecordId.
            notifyFailure(task, callback);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "runMerge error taskId=" + taskId, e);
            task.setStatus(3);
            // Falls back to the merge_fail string when the exception has no message, e.g. a
            // NullPointerException thrown without one.
            task.setErrorMessage(e.getMessage() != null ? e.getMessage() : AndroidUtil.getString(R.string.merge_fail));
            notifyFailure(task, callback);
        } finally {
            // Runs on every path, including the early returns above. Posting tryStartNext, instead
            // of calling it, keeps the next task on the executor after this method has fully
            // returned.
            runningTasks.remove(taskId);
            AppLogger.logDebug(TAG, "runMerge: 任务结束 taskId=" + taskId + ", 当前运行中任务数=" + runningTasks.size());
            executor.execute(this::tryStartNext);
        }
    }

    /**
     * 上报合并记录到服务器
     */
    public final void reportMergeRecord(String desRecordId, List<RecordCardEntity> desRecord) {
        List<UploadMergeInfoRequest.NodeDTO> desList = new ArrayList<>();
        for (RecordCardEntity i : desRecord) {
            // One node per source, pairing its local record id with its cloud record id, in merge
            // order.
            desList.add(new UploadMergeInfoRequest.NodeDTO(i.getRecordId(),i.getCloudRecordId()));
        }
        // Fire-and-forget: the response is only logged, and neither success nor error affects the
        // already completed merge.
        RequestUtils.uploadMergeInfo(BaseApp.getAppContext(), desRecordId, desList, new ResponseCallback2<MergeSizeResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onError(Throwable e, String code, String msg) {
                super.onError(e, code, msg);
                AppLogger.logErrorThrowable(TAG, "合并记录上报失败：" + code + " -- " + msg, e);
            }

            @Override
            public void onSuccess(MergeSizeResponse result) {
                super.onSuccess(result);
                AppLogger.logVerbose(TAG, "合并记录上报成功");
            }
        });
    }

    /**
     * 需要为合并记录设置对应的音频类型路径
     */
    public final void setAudioPathByCallType(RecordCardEntity record, String callAudioPath) {
        // Call types 1, 2, 4, 5, 6, 10 and 11 store the path as the speaker audio; 7, 8 and 9
        // store it as the mic audio; each listed branch sets type "MP3". Any other call type
        // leaves both paths unset and keeps the audio type copied from the first record.
        if (record.getCallType() == 1 || record.getCallType() == 2) {// 通话
            record.setSpeakerAudioPath(callAudioPath);
            record.setAudioType("MP3");
            AppLogger.logVerbose(TAG, "录音类型： 通话");
        } else if (record.getCallType() == 5 || record.getCallType() == 6) { // 对话翻译
            record.setSpeakerAudioPath(callAudioPath);
            record.setAudioType("MP3");
            AppLogger.logVerbose(TAG, "录音类型： 对话翻译");
        } else if (record.getCallType() == 10 || record.getCallType() == 11) {// 通话翻译
            record.setSpeakerAudioPath(callAudioPath);
            record.setAudioType("MP3");
            AppLogger.logVerbose(TAG, "录音类型： 通话翻译");
        } else if (record.getCallType() == 7) {// mic录音
            record.setMicAudioPath(callAudioPath);
            record.setAudioType("MP3");
            AppLogger.logVerbose(TAG, "录音类型： mic录音");
        } else if (record.getCallType() == 8) {// 同传听译
            record.setMicAudioPath(callAudioPath);
            record.setAudioType("MP3");
            AppLogger.logVerbose(TAG, "录音类型： 同传听译");
        } else if (record.getCallType() == 9) {// 面对面翻译
            record.setMicAudioPath(callAudioPath);
            record.setAudioType("MP3");
            AppLogger.logVerbose(TAG, "录音类型： 面对面翻译录音");
        } else if (record.getCallType() == 4) {// 影音字幕
            record.setSpeakerAudioPath(callAudioPath);
            record.setAudioType("MP3");
            AppLogger.logVerbose(TAG, "录音类型： 影音字幕");
        }
    }

    /**
     * 构建新的合并记录实体
     */
    public final RecordCardEntity buildMergedEntity(RecordCardEntity firstRecord, List<RecordCardEntity> sourceRecords,
                                               String newRecordId, MergeOptions options, long createTime) {
        try {
            RecordCardEntity mergedEntity = new RecordCardEntity();
            mergedEntity.setRecordId(newRecordId);
            mergedEntity.setUserId(UserAccountManager.getInstance().getUserId());
            // Uses the caller's name when it is non-empty; otherwise derives one from the first
            // record's title through TitleUtils.nextMergedTitle.
            String mergedTitle = TextUtils.isEmpty(options.getMergedName()) ? TitleUtils.nextMergedTitle(firstRecord.getTitle()) : options.getMergedName();
            mergedEntity.setTitle(mergedTitle);

            mergedEntity.setCreateTime(createTime);
            // Call type, contact, audio format, sample rate, language, location and the other
            // copied metadata all come from the first source only.
            mergedEntity.setCallType(firstRecord.getCallType());
            mergedEntity.setPhoneNumber(firstRecord.getPhoneNumber());
            mergedEntity.setContactName(firstRecord.getContactName());
            mergedEntity.setAudioType(firstRecord.getAudioType());
            mergedEntity.setSampleRate(firstRecord.getSampleRate());
            mergedEntity.setHeadsetModel(firstRecord.getHeadsetModel());
            mergedEntity.setLanguage(firstRecord.getLanguage());
            mergedEntity.setMoreLanguage(firstRecord.getMoreLanguage());
            mergedEntity.setLocation(firstRecord.getLocation());
            mergedEntity.setDeleted(false);
            mergedEntity.setEndType(1);
            mergedEntity.setVersion(VersionInfo.getInstance().getVersionName());
            AppLogger.logDebug(TAG, "buildMergedEntity: 创建合并记录 isUseSmartTitle=" + options.isUseSmartTitle());

            mergedEntity.setMergeNeedSmartTitle(options.isUseSmartTitle());
            // mergeSourceInfo stores, as Gson JSON, each source's id, title and duration in merge
            // order plus the merge time.
            MergeRequest mergeRequest = buildMergeSourceInfo(sourceRecords, createTime);
            Gson gson = new Gson();
            String mergeInfo = gson.toJson(mergeRequest);
            mergedEntity.setMergeSourceInfo(mergeInfo);

            long durationOffset = 0L;
            List<MarkEntity> mergedMarks = new ArrayList<>();
            boolean allNotRec = true;
            for (RecordCardEntity record : sourceRecords) {
                // allNotRec stays true only if every source is marked notRec; a single recognised
                // source makes the merged card recognised.
                if (!record.isNotRec()) {
                    allNotRec = false;
                }
                List<MarkEntity> marks = record.getMarkEntityList();
                if (marks != null) {
                    for (MarkEntity mark : marks) {
                        if (mark == null) {
                            continue;
                        }
                        long start = mark.getStart_time();
                        long end = mark.getEnd_time();
                        // Mark times are clamped to the source's own span, then shifted by the
                        // durations of earlier sources. Example: with a first source of duration
                        // 60000, a mark at 1000–70000 becomes 1000–60000. A mark at 2000–3000 in
                        // the second source becomes 62000–63000. Only start and end times are
                        // carried into the new marks.
                        if (start < 0) {
                            start = 0;
                        }
                        if (end > record.getDuration()) {
                            end = record.getDuration();
                        }
                        mergedMarks.add(MarkEntity.builder()
                                .start_time(start + durationOffset)
                                .end_time(end + durationOffset)
                                .build());
                    }
                }
                // The offset grows by every source's duration, even one without marks, so later
                // marks stay aligned with the concatenated audio.
                durationOffset += record.getDuration();
            }

            // The mark list is left unset when no source contributes a mark.
            if (!mergedMarks.isEmpty()) {
                mergedEntity.setMarkEntityList(mergedMarks);
            }
            // 设置所有的记录的转写是否未识别，决定合并记录是否未识别
            mergedEntity.setNotRec(allNotRec);

            // The total duration is the sum of the source durations, and the end time is
            // createTime plus that sum.
            long totalDuration = durationOffset;
            mergedEntity.setDuration(totalDuration);
            mergedEntity.setEndTime(createTime + totalDuration);
            mergedEntity.setUploadState(0);
            mergedEntity.setDownLoadState(4);
            // The category is copied only when the first record has one.
            if (null != firstRecord.getCategory_id()) {
                mergedEntity.setCategory_id(firstRecord.getCategory_id());
            }
            AppLogger.logDebug(TAG, "buildMergedEntity: 新记录已构建: " + mergedEntity);
            return mergedEntity;
        } catch (Exception e) {
            // Any exception while building returns null, which runMerge treats as a merge failure.
            AppLogger.logErrorThrowable(TAG, "buildMergedEntity", e);
            return null;
        }
    }

    /**
     * 生成合并记录的 mergeSourceInfo 字段构建的实体
     */
    public static MergeRequest buildMergeSourceInfo(List<RecordCardEntity> sourceRecords, long mergeTime) {
        // Null ids and titles are replaced with empty strings before serialisation.
        List<MergeRequest.SourceRecord> tSource = new ArrayList<>();
        for (RecordCardEntity i : sourceRecords) {
            MergeRequest.SourceRecord item = new MergeRequest.SourceRecord(
                    i.getRecordId() != null ? i.getRecordId() : "",
                    i.getTitle() != null ? i.getTitle() : "",
                    i.getDuration()
            );
            tSource.add(item);
        }
        return new MergeRequest(tSource, mergeTime);
    }

    /**
     * 合并图片
     */
    public final List<ImageEntity> buildMergedImages(List<RecordCardEntity> sourceRecords, String newRecordId, long newCreateTime) {
        AppLogger.logDebug(TAG, "buildMergedImages: sources.size=" + sourceRecords.size());

        // Fetches missing image files first. The image lists themselves are read from the passed
        // record objects, not re-queried afterwards.
        ensureSourceImagesDownloaded(sourceRecords);

        List<ImageEntity> mergedImages = new ArrayList<>();
        long durationOffset = 0L;
        for (RecordCardEntity record : sourceRecords) {
            List<ImageEntity> images = record.getImages();
            if (images != null && !images.isEmpty()) {
                AppLogger.logDebug(TAG, "buildMergedImages: images.size=" + images.size());
                // Images are copied from each source's image folder into a folder under the images
                // directory named after the new record id. That folder is created on the first
                // source that has images.
                String oldFolder = record.getImageFolder() + File.separator;
                String newFolder = CacheManager.getInstance().getImagesDir() + newRecordId + File.separator;
                File newFile = new File(newFolder);
                if (!newFile.exists()) {
                    newFile.mkdirs();
                }
                for (ImageEntity image : images) {
                    // Keeps each image's distance from its source's start and adds the earlier
                    // sources' durations. Example: merge time T, an image 5000 after the second
                    // source's createTime, first source duration 60000: newTime is T + 65000. That
                    // value becomes the image's name, its ts and its file name.
                    long newTime = newCreateTime + (image.getTime() - record.getCreateTime()) + durationOffset;
                    ImageEntity newImage = new ImageEntity();
                    newImage.setRecordId(newRecordId);
                    newImage.setName(String.valueOf(newTime));
                    newImage.setTs(String.valueOf(newTime));
                    mergedImages.add(newImage);

                    String oldPath = oldFolder + image.getName() + ".jpeg";
                    String newPath = newFolder + newTime + ".jpeg";
                    // 拷贝图片
                    File oldFile = new File(oldPath);
                    AppLogger.logDebug(TAG, "buildMergedImages: 拷贝图片 srcPath=" + oldPath + " destPath=" + newPath);
                    // The new image entity is added even when its source file is missing; only
                    // files that exist are copied.
                    if (oldFile.exists() && oldFile.isFile()) {
                        FileUtils.copyFile(oldPath, newPath, true);
                    }
                }
                // The offset advances in both branches, so sources without images still push later
                // images along.
                durationOffset += record.getDuration();
            } else {
                AppLogger.logDebug(TAG, "buildMergedImages: 无图片");
                durationOffset += record.getDuration();
            }
        }
        return mergedImages;
    }

    /**
     * 合并转写句子
     */
    public final List<SentenceEntity> buildMergedSentences(List<RecordCardEntity> sourceRecords, String newRecordId) {
        long timeOffset = 0L;
        int paragraphOffset = 0;
        List<SentenceEntity> result = new ArrayList<>();
        // idx counts across all sources, so each copySentence call receives a distinct increment.
        int idx = 0;
        for (RecordCardEntity record : sourceRecords) {
            List<SentenceEntity> sentences = record.getSentenceList();
            if (sentences != null) {
                for (SentenceEntity sentence : sentences) {
                    SentenceEntity newSentence = copySentence(sentence, newRecordId, timeOffset, paragraphOffset, idx);
                    idx++;
                    result.add(newSentence);
                }
            }
            // The time offset advances for every source, even one without sentences. The paragraph
            // offset advances only for sources with sentences. Example: if the first source's
            // sentences form 3 paragraphs, the offset becomes 4, and the second source's paragraph
            // 0 becomes 4.
            timeOffset += record.getDuration();
            // 计算正确的段落偏移。
            // 合并记录的段落是连续编号的，但单条记录是从0开始编号的。
            // 需要将每条记录的段落数累加，而不是按句子数递增。
            if (sentences != null && !sentences.isEmpty()) {
                // 在该记录的段落数基础上再加1
                paragraphOffset += ParagraphUtil.groupIntoParagraphs(record).size() + 1;
            }
        }
        return result;
    }

    /**
     * 复制句子对象
     */
    public final SentenceEntity copySentence(SentenceEntity source, String newRecordId,
                                        long timeOffset, int paragraphOffset, int idx) {
        // The new sentence id is the current time in ms plus 3000000000000 plus idx. Adding idx
        // separates sentences copied within the same millisecond.
        SentenceEntity newSentence = new SentenceEntity();
        // 生成新的唯一 sentenceId（避免直接并行使用原 sentenceId）
        String newSentenceId = String.valueOf(System.currentTimeMillis() + 3000000000000L + idx);
        newSentence.setSentenceId(newSentenceId);
        newSentence.setRecordId(newRecordId);
        newSentence.setContent(source.getContent());
        newSentence.setSource(source.getSource());
        newSentence.setCreateTime(source.getCreateTime());
        newSentence.setLastEditTime(source.getLastEditTime());
        // 时间戳偏移
        newSentence.setAudioStartOffset(source.getAudioStartOffset() + timeOffset);
        // Both audio offsets shift by the earlier sources' total duration. Example: with an offset
        // of 60000, a sentence at 1500–3200 becomes 61500–63200.
        newSentence.setAudioEndOffset(source.getAudioEndOffset() + timeOffset);
        newSentence.setEngineType(source.getEngineType());
        newSentence.setSid(source.getSid());
        newSentence.setWp(source.getWp());
        // 段落索引偏移
        newSentence.setParagraphIndex(source.getParagraphIndex() + paragraphOffset);
        newSentence.setLanguage(source.getLanguage());
        newSentence.setTranslate(source.getTranslate());
        newSentence.setTranslang(source.getTranslang());
        newSentence.setFinal(source.isFinal());
        newSentence.setRoleId(source.getRoleId());
        newSentence.setRoleName(source.getRoleName());
        newSentence.setMarkList(source.getMarkList());
        return newSentence;
    }

    /**
     * 解析并返回当前记录的音频路径
     *
     * @return 当前记录的真实音频文件路径
     */
    public final String resolveAudioPath(String path) {
        // An empty or null path means no local audio for that channel.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // For an .mp3 path, an existing mp3 is used; otherwise the sibling produced by replacing
        // ".mp3" with ".wav" is tried. Null is returned when neither exists.
        if (path.endsWith(".mp3")) {
            if (file.exists()) {
                return path;
            } else {
                String wavPath = path.replace(".mp3", ".wav");
                File wavFile = new File(wavPath);
                if (wavFile.exists()) {
                    AppLogger.logDebug(TAG, "mergeAudioFiles: 无 mp3 使用 wav path=" + wavPath);
                    return wavPath;
                } else {
                    return null;// 都不存在已本地化的音频文件，需要下载
                }
            }
        } else if (path.endsWith(".wav")) {
            // For a .wav path the mp3 sibling wins when present. Example: for "/a/r.wav" with
            // "/a/r.mp3" on disk, "/a/r.mp3" is returned. The replace call changes every
            // occurrence of ".wav" in the path, not only the ending.
            String mp3Path = path.replace(".wav", ".mp3");
            File mp3File = new File(mp3Path);
            if (mp3File.exists()) {
                AppLogger.logDebug(TAG, "mergeAudioFiles: 优先 mp3 path=" + mp3Path);
                return mp3Path;
            } else if (file.exists()) {
                return path;
            } else {
                return null;// 都不存在已本地化的音频文件，需要下载
            }
        } else {
            // Any other extension is returned unchanged, but only if the file exists.
            if (!file.exists()) {
                return null;
            }
            return path;
        }
    }

    /**
     * 根据录音类型获取记录的音频路径
     *
     * @return 记录的音频路径集合
     */
    public final String[] getAudioPaths(RecordCardEntity record) {
        // Mic and speaker channels are resolved independently, each possibly falling back between
        // mp3 and wav.
        String micPath = resolveAudioPath(record.getMicAudioPath());
        String speakerPath = resolveAudioPath(record.getSpeakerAudioPath());

        List<String> inputAll = new ArrayList<>();
        if (!TextUtils.isEmpty(micPath)) {
            inputAll.add(micPath);
        }
        // The speaker path is skipped when it resolves to the same file as the mic path, so one
        // file is not listed twice in a group. Null is returned when neither channel has a file.
        if (!TextUtils.isEmpty(speakerPath) && !speakerPath.equals(micPath)) {
            inputAll.add(speakerPath);
        }
        return inputAll.isEmpty() ? null : inputAll.toArray(new String[0]);
    }

    /**
     * 处理音频合并进度
     *
     * @param mergeProgressStart 拼接任务在总进度中的起始百分比
     * @param mergeProgressRange 拼接任务占总进度的百分比范围
     * @param percent            拼接任务内部的进度百分比
     */
    private void onAudioMergeProgress(final int mergeProgressStart,
                                      final int mergeProgressRange,
                                      MergeTask task, MergeCallback callback,
                                      final int percent) {
        // 计算总进度：起始进度 + 拼接进度占比
        int totalProgress = mergeProgressStart + (mergeProgressRange * percent / 100);
        // 保底
        totalProgress = Math.min(totalProgress, 100);
        // The inner percent is scaled into the task's range, with multiplication before integer
        // division. Example: start 30, range 70, percent 40 gives 30 + 2800/100 = 58. Math.min
        // keeps the total at or below 100.
        AppLogger.logDebug(TAG, "mergeAudioFiles: 拼接进度 percent=" + percent + " -> 总进度 " + totalProgress);
        notifyProgress(task, totalProgress, callback);
    }

    /**
     * 合并音频文件
     *
     * @param sourceRecords      源记录列表
     * @param newRecordId        新记录ID
     * @param folderPath         输出文件夹
     * @param mergeProgressStart 拼接任务在总进度中的起始百分比
     * @param mergeProgressRange 拼接任务占总进度的百分比范围
     * @return 合并后的音频路径，失败返回null
     */
    public final String mergeAudioFiles(List<RecordCardEntity> sourceRecords, String newRecordId, String folderPath,
                                   MergeTask task, MergeCallback callback,
                                   int mergeProgressStart, int mergeProgressRange) {
        // Builds one group of paths per source that has audio. Sources without any resolved file
        // are skipped rather than failing the merge.
        List<String[]> inputs = new ArrayList<>();
        for (RecordCardEntity record : sourceRecords) {
            String[] audioPaths = getAudioPaths(record);
            if (audioPaths != null && audioPaths.length > 0) {
                AppLogger.logDebug(TAG, "mergeAudioFiles: 记录 group size=" + audioPaths.length);
                inputs.add(audioPaths);
            }
        }

        // 边界处理：无有效音频
        if (inputs.isEmpty()) {
            AppLogger.logWarn(TAG, "mergeAudioFiles: 无有效音频路径");
            return null;
        }

        // 边界处理：仅1个文件，直接返回路径
        if (inputs.size() == 1 && inputs.get(0).length == 1) {
            // When exactly one source contributes exactly one file, that source's own path is
            // returned without copying. The merged card then points at the source's file. A single
            // source with both mic and speaker files still goes through concatenation.
            AppLogger.logDebug(TAG, "mergeAudioFiles: 仅一条音频，直接使用 path=" + inputs.get(0)[0]);
            return inputs.get(0)[0];
        }

        // 构建输出路径
        File folder = new File(folderPath);
        // The final file goes into the first source's save folder, which is created if absent.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String outPath = folderPath + File.separator + newRecordId + ".mp3";

        // 使用缓存目录临时生成
        String tempDir = CacheManager.getInstance().getMergeTempDir();
        File tempDirFile = new File(tempDir);
        // 确保缓存目录存在
        if (!tempDirFile.exists()) {
            tempDirFile.mkdirs();
        }
        String tempOutPath = tempDir + newRecordId + ".mp3";

        // 合并音频
        String[][] inputAll = inputs.toArray(new String[0][]);
        // Groups keep per-record order and are passed to AudioConcat in source order.
        AppLogger.logDebug(TAG, "mergeAudioFiles: 参与合并的文件: " + Arrays.deepToString(inputAll));
        int result;
        try {
            // AudioConcat reports progress through the lambda into onAudioMergeProgress. A thrown
            // exception removes any partial temp file and returns null.
            result = AudioConcat.concatAudio(inputAll, tempOutPath, percent -> onAudioMergeProgress(
                    mergeProgressStart, mergeProgressRange, task, callback, percent
            ));
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "mergeAudioFiles: 执行异常", e);
            deleteTempFile(tempOutPath);
            return null;
        }

        // 校验执行结果
        if (result != 0) {
            // A non-zero return code is treated as failure, and the temp file is removed.
            AppLogger.logError(TAG, "mergeAudioFiles: FFmpeg 执行失败，返回码: " + result);
            deleteTempFile(tempOutPath);
            return null;
        }

        // 校验临时文件是否存在
        File tempOutFile = new File(tempOutPath);
        // A zero return code alone is not trusted; the temp output must also exist.
        if (!tempOutFile.exists()) {
            AppLogger.logError(TAG, "mergeAudioFiles: 执行成功但临时文件不存在");
            deleteTempFile(tempOutPath);
            return null;
        }

        // 将临时文件拷贝到最终路径
        boolean copyResult = FileUtils.copyFile(tempOutPath, outPath, true);
        if (!copyResult) {
            AppLogger.logError(TAG, "mergeAudioFiles: 临时文件拷贝到最终路径失败");
            deleteTempFile(tempOutPath);
            return null;
        }

        // 删除临时文件
        deleteTempFile(tempOutPath);

        // 校验最终文件是否存在
        File outFile = new File(outPath);
        // Confirms the copy actually produced the final file before its path is returned.
        if (!outFile.exists()) {
            AppLogger.logError(TAG, "mergeAudioFiles: 拷贝后最终文件不存在");
            return null;
        }

        AppLogger.logDebug(TAG, "mergeAudioFiles: 合并成功，输出路径: " + outPath);
        return outPath;
    }

    /**
     * 删除合并临时文件
     *
     * @param tempOutPath 临时文件路径
     */
    public final void deleteTempFile(String tempOutPath) {
        // Tolerates a null path, a missing file and exceptions; the result of delete() is not
        // checked.
        try {
            if (tempOutPath != null) {
                File temp = new File(tempOutPath);
                if (temp.exists()) {
                    temp.delete();
                }
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "deleteMergeTempFile", e);
        }
    }

    /**
     * 下载缺失的记录
     *
     * @param needDownload 需要下载的记录列表
     * @return true=成功或无需下载，false=有记录下载失败、超时或被中断
     */
    public final boolean downloadMissingRecords(List<RecordCardEntity> sourceRecords, List<RecordCardEntity> needDownload,
                                           MergeTask task, MergeCallback callback) {
        // With nothing to download, this returns true without touching sourceRecords.
        if (needDownload.isEmpty()) {
            AppLogger.logDebug(TAG, "downloadMissingRecords: 所有记录已下载，无需下载");
            return true;
        }

        int total = needDownload.size();
        AppLogger.logDebug(TAG, "downloadMissingRecords: 需要下载 " + total + " 条记录，进度占总量 30%");

        // 等待所有下载完成
        CountDownLatch latch = new CountDownLatch(total);
        // The latch holds one count per record. Each count is released by onResumed or onError,
        // never by progress updates.
        AtomicBoolean hasFailed = new AtomicBoolean(false);
        AtomicReference<String> failedError = new AtomicReference<>("");
        // Holds per-record progress as 0–100, written by the listener callbacks. maxProgress holds
        // the highest download progress already reported, so reported progress never goes
        // backwards.
        int[] progressArray = new int[total];
        AtomicInteger maxProgress = new AtomicInteger(0);

        for (int i = 0; i < total; i++) {
            RecordCardEntity record = needDownload.get(i);
            final int index = i;
            AppLogger.logDebug(TAG, "downloadMissingRecords: 准备下载记录 " + record.getRecordId() + " (" + (i + 1) + "/" + total + ")");

            // The listener is keyed by record id and TAG. It is removed in onResumed or onError,
            // or for all records on timeout or interruption.
            RecordDownloadHelper.addItemListener(record.getRecordId(), TAG, new DownloadListenerAdapter() {
                @Override
                public void onResumed(String taskId) {
                    // This code treats onResumed as the record's finished signal: it marks the
                    // record at 100 and releases one latch count.
                    AppLogger.logDebug(TAG, "downloadMissingRecords: 记录 " + record.getRecordId() + " 下载完成");
                    RecordDownloadHelper.removeItemListener(record.getRecordId(), TAG);
                    progressArray[index] = 100;
                    updateProgress(progressArray, total, maxProgress, task, callback);
                    latch.countDown();
                }

                @Override
                public void onError(String taskId, Exception e) {
                    AppLogger.logErrorThrowable(TAG, "downloadMissingRecords: 记录 " + record.getRecordId() + " 下载失败", e);
                    // Each failure overwrites failedError, so with several failures the message of
                    // the last one reported is kept. The latch is still released, so the wait ends
                    // once every record has reported.
                    hasFailed.set(true);
                    failedError.set(e != null ? e.getMessage() : AndroidUtil.getString(R.string.merge_fail));
                    RecordDownloadHelper.removeItemListener(record.getRecordId(), TAG);
                    latch.countDown();
                }

                @Override
                public void onProgressUpdated(String taskId, float progress) {
                    // The reported fraction is scaled by 100 and rounded; for example 0.456
                    // becomes 46.
                    progressArray[index] = Math.round(progress * 100);
                    updateProgress(progressArray, total, maxProgress, task, callback);
                }

                @Override
                public void onRemoved(String taskId) {
                    // onRemoved only logs and does not release the latch.
                    AppLogger.logDebug(TAG, "downloadMissingRecords: 记录 " + record.getRecordId() + " 开始下载");

                }
            });
            // The download starts only after its listener is registered, so early callbacks are
            // not missed.
            RecordDownloadHelper.download(record.getRecordId());
        }

        try {
            AppLogger.logDebug(TAG, "downloadMissingRecords: 等待下载完成...");
            // 最多等待每条记录30秒
            boolean completed = latch.await(30L * total, TimeUnit.SECONDS);
            // The overall wait is 30 seconds per record. Example: 3 records allow 90 seconds. On
            // timeout the listeners are removed and the task fails.
            if (!completed) {
                AppLogger.logError(TAG, "downloadMissingRecords: 下载超时");
                removeDownloadListeners(needDownload);
                task.setStatus(3);
                task.setErrorMessage(AndroidUtil.getString(R.string.merge_fail));
                notifyFailure(task, callback);
                return false;
            }
            AppLogger.logDebug(TAG, "downloadMissingRecords: 所有下载任务完成");
        } catch (InterruptedException e) {
            // Interruption is handled like a timeout.
            AppLogger.logErrorThrowable(TAG, "downloadMissingRecords: 等待下载被中断", e);
            removeDownloadListeners(needDownload);
            task.setStatus(3);
            task.setErrorMessage(AndroidUtil.getString(R.string.merge_fail));
            notifyFailure(task, callback);
            return false;
        }

        // Checked only after every record has reported. One failed download fails the merge even
        // if the rest finished.
        if (hasFailed.get()) {
            task.setStatus(3);
            task.setErrorMessage(failedError.get());
            notifyFailure(task, callback);
            return false;
        }

        // 用数据库中的最新记录替换源记录
        for (int i = 0; i < sourceRecords.size(); i++) {
            // Replaces entries of the caller's list in place, so that list must support set. A
            // record not found in the database keeps its old object.
            RecordCardEntity refreshed = recordStore.queryCardWithDetails(sourceRecords.get(i).getRecordId());
            if (refreshed != null) {
                sourceRecords.set(i, refreshed);
            }
        }

        return true;
    }

    /**
     * Unregisters this class's listener for each record after a timeout or interruption, so late
     * callbacks no longer reach this task.
     */
    private void removeDownloadListeners(List<RecordCardEntity> records) {
        for (RecordCardEntity record : records) {
            RecordDownloadHelper.removeItemListener(record.getRecordId(), TAG);
        }
    }

    /**
     * Waits one latch count per record needing images, with a single 30-second limit for all of
     * them. On timeout it only logs, and merging continues with whatever files exist. An
     * interruption restores the thread's interrupt flag.
     */
    public final void ensureSourceImagesDownloaded(List<RecordCardEntity> sourceRecords) {
        List<RecordCardEntity> need = new ArrayList<>();
        for (RecordCardEntity r : sourceRecords) {
            if (needsImageDownload(r)) {
                need.add(r);
            }
        }
        if (need.isEmpty()) {
            return;
        }
        CountDownLatch latch = new CountDownLatch(need.size());
        for (RecordCardEntity r : need) {
            RecordImageDownloadHelper.getInstance().download(r, latch::countDown);
        }
        try {
            if (!latch.await(30, TimeUnit.SECONDS)) {
                AppLogger.logWarn(TAG, "ensureSourceImagesDownloaded: 部分图片下载超时");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            AppLogger.logErrorThrowable(TAG, "ensureSourceImagesDownloaded: 等待图片下载被中断", e);
        }
    }

    /**
     * Returns false when the record has no images or no imagesUrl. Returns true when the image
     * folder is missing, or lists fewer files than there are images; for example 5 images with 3
     * files means a download is needed.
     */
    public final boolean needsImageDownload(RecordCardEntity record) {
        List<ImageEntity> images = record.getImages();
        if (images == null || images.isEmpty() || TextUtils.isEmpty(record.getImagesUrl())) {
            return false;
        }
        File folder = new File(record.getImageFolder());
        if (!folder.exists() || !folder.isDirectory()) {
            return true;
        }
        File[] exists = folder.listFiles();
        return exists == null || exists.length < images.size();
    }

    /**
     * 更新合并进度（加权平均，下载占总进度30%）
     */
    public final void updateProgress(int[] progressArray, int total, AtomicInteger maxProgress, MergeTask task, MergeCallback callback) {
        // Sums every record's progress and maps it to 0–30. Example: with 2 records at 100 and 50,
        // the sum is 150 and 150*30/200 = 22.
        int sum = 0;
        for (int p : progressArray) {
            sum += p;
        }
        // 下载进度 = sum / (total * 100) * 30
        int currentProgress = Math.min(sum * 30 / (total * 100), 30);
        // The CAS loop only ever raises maxProgress. If a concurrent callback has already reported
        // an equal or higher value, this call leaves it as is.
        int max;
        do {
            max = maxProgress.get();
            if (currentProgress <= max) {
                break;
            }
        } while (!maxProgress.compareAndSet(max, currentProgress));
        // Notifies only when this call raised the maximum, so callers see strictly increasing
        // download progress.
        if (currentProgress > max) {
            notifyProgress(task, currentProgress, callback);
        }
    }

    /**
     * 通知进度
     */
    public final void notifyProgress(MergeTask task, int progress, MergeCallback callback) {
        // With a null callback the progress is only stored on the task.
        task.setProgress(progress);
        if (callback != null) {
            callback.onProgress(task.getTaskId(), progress);
        }
    }

    /**
     * 通知任务结束（成功或失败）
     */
    public final void notifyFailure(MergeTask task, MergeCallback callback) {
        // Used for both success and failure. runningTasks is cleared here only when a callback
        // exists; runMerge's finally block removes the task in either case.
        if (callback != null) {
            runningTasks.remove(task.getTaskId());
            callback.onComplete(task);
        }
    }

    /**
     * 获取正在合并中的记录ID列表（含执行中 + 排队中）
     */
    public Set<String> getMergingRecordIds() {
        // Returns the union of record ids of the running task and all queued tasks, with
        // duplicates collapsed. Iterating the concurrent map and queue does not throw if they
        // change meanwhile.
        Set<String> result = new HashSet<>();

        // 正在执行
        for (MergeTask task : runningTasks.values()) {
            result.addAll(task.getRecordIds());
        }
        // 排队中
        for (QueuedTask queuedTask : pendingQueue) {
            result.addAll(queuedTask.task.getRecordIds());
        }
        AppLogger.logVerbose(TAG, "getMergingRecordIds: 执行中+排队 count=" + result.size() + ", ids=" + result);
        return result;
    }

    /**
     * 排队任务类
     */
    public static final class QueuedTask {
        /**
         * The task and its callback are kept together, so tryStartNext reports to the callback
         * given at submit time.
         */
        public final MergeTask task;
        public final MergeCallback callback;

        public QueuedTask(MergeTask task, MergeCallback callback) {
            this.task = task;
            this.callback = callback;
        }
    }

    /**
     * onProgress receives values capped at 100 by the computations here. onComplete receives the
     * task for every outcome, with status 2 on success and 3 on failure.
     */
    public interface MergeCallback {
        void onProgress(String taskId, int progress);

        void onComplete(MergeTask task
        );
    }

}
