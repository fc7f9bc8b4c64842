/*
 * Uploads a finished translation record to cloud storage one record at a time, then tells the
 * backend it is done, and sends the user's translation experience feedback once the record's text
 * is on the server. Public entry points post work to a low-priority HandlerThread. UploadHandler
 * then steps the current record through four messages: take the next record and ask for upload
 * permission, upload text and audio, notify the cloud, and finish. Progress is kept as bit flags
 * in the record's upload state and saved to the database, so a record that is queued again resumes
 * past steps already done. The queue, current record, pending feedback map and in-flight set are
 * changed through the work thread's handler, and network callbacks post back to it.
 */
package cloud.zallario;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.ArraySet;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.google.gson.Gson;

import app.audio2.AudioUtil;
import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import log.AppLogger;
import settings.SettingsCache;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.facetoface.feedback.TranslationExperienceFeedbackStore;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.ui.feedback.OssUploader;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

/**
 * 翻译结束，上传音频和文本到阿里云，并在文件上传成功后调用接口通知云端
 */
public class TransCloudManager {
    private static final String TAG = "TransCloudManager";
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built manager; it is
     * cleared to null when the work thread dies from an uncaught exception.
     */
    public static volatile TransCloudManager instance;
    /**
     * Its Looper drives UploadHandler, so every message and posted runnable runs here in order,
     * one at a time.
     */
    public final HandlerThread workThread = new HandlerThread("TransCloudManager");
    /**
     * Records waiting for their turn, taken from index 0 in requestUploadPermission; the record
     * being processed lives in currentRecord, not here.
     */
    public final List<RecordCardEntity> pendingQueue;
    public final UploadHandler handler;
    public final RecordCardDbHelper recordDao;
    /**
     * Feedback collections keyed by record id, added in prepareUpload and read by uploadAudio to
     * decide whether the translation text is uploaded with them.
     */
    public final ArrayMap<String, Collection<TranslationFeedbackEntity>> pendingFeedbacks;
    /**
     * Record ids whose feedback submission is in flight, so resendFeedback does not send the same
     * record twice before a response arrives.
     */
    public final ArraySet<String> uploadingRecordIds;
    /**
     * Record moving through the message steps; null means idle, which lets enqueueRecord start the
     * chain again.
     */
    public RecordCardEntity currentRecord;
    /**
     * Credentials from the last permission request, used by the next uploadAudio call to build the
     * OSS client.
     */
    public UpLoadFilePermissionResponse uploadPermission;



    public TransCloudManager() {
        workThread.setPriority(Thread.MIN_PRIORITY); // 上传线程降低优先级
        // If an exception escapes a task, the thread is stopped and the singleton dropped, so the
        // next getInstance call builds a fresh manager with a new thread, queue and maps.
        workThread.setUncaughtExceptionHandler((t, e) -> {
            AppLogger.logErrorThrowable(TAG, "翻译文件上传-发生未捕获异常-重启线程: ", e);
            workThread.quitSafely();
            instance = null;
        });
        // The thread must be running before getLooper is called on the next lines, or there is no
        // Looper to hand to the handler.
        workThread.start();
        pendingQueue = new ArrayList<>();
        handler = new UploadHandler(this, workThread.getLooper());
        recordDao = new RecordCardDbHelper(BaseApp.getAppContext());
        pendingFeedbacks = new ArrayMap<>();
        uploadingRecordIds = new ArraySet<>();
    }

    public static TransCloudManager getInstance() {
        if (instance == null) {
            synchronized (TransCloudManager.class) {
                if (instance == null) {
                    instance = new TransCloudManager();
                }
            }
        }
        return instance;
    }

    /**
     * The feedback is stored locally first and sent only if the record's text is already uploaded;
     * otherwise a later upload or history scan picks it up.
     */
    public void submitFeedback(TranslationFeedbackEntity feedback) {
        AppLogger.logDebug(TAG, "提交-翻译体验反馈-检查记录状态: " + feedback.getRecordId());
        handler.post(() -> handleFeedbackSubmit(feedback));
    }

    public void enqueueUpload(RecordCardEntity recordCard, Collection<TranslationFeedbackEntity> feedbacks) {
        AppLogger.logDebug(TAG, "翻译文件上传-上传: " + recordCard.getRecordId() + ", feedbacks:" + feedbacks.size() + ", uploadState=0x" + Integer.toHexString(recordCard.getUploadState()));
        handler.post(() -> prepareUpload(recordCard, feedbacks));
    }

    private void handleFeedbackSubmit(TranslationFeedbackEntity feedback) {
        TranslationExperienceFeedbackStore.savePending(feedback);
        RecordCardEntity recordCard = recordDao.queryCardWithoutSentences(feedback.getRecordId());
        // Bit 0x1 is set by markUploaded after the translation text upload succeeds, so only
        // records the server already has get their feedback sent now.
        if (recordCard != null && isAudioUploaded(recordCard.getUploadState())) {
            AppLogger.logDebug(TAG, "提交-翻译体验反馈-记录数据已上云，直接上报: " + feedback.getRecordId());
            resendFeedback(feedback.getRecordId());
        } else {
            AppLogger.logDebug(TAG, "提交-翻译体验反馈-记录数据未上云，等待后续业务触发: " + feedback.getRecordId());
        }
    }

    public void scheduleHistoryScan() {
        handler.post(this::resendHistoryFeedback);
    }

    /**
     * Retries every stored feedback for the current account whose record has bit 0x1 set; entries
     * left after earlier failures are retried here.
     */
    private void resendHistoryFeedback() {
        List<TranslationFeedbackEntity> stream = TranslationExperienceFeedbackStore.findAllForCurrentAccount();
        AppLogger.logDebug(TAG, "补发-翻译结束评价-扫描已上云历史数据，count=" + stream.size());
        for (TranslationFeedbackEntity feedback : stream) {
            RecordCardEntity recordCard = recordDao.queryCardWithoutSentences(feedback.getRecordId());
            if (recordCard != null && isAudioUploaded(recordCard.getUploadState())) {
                resendFeedback(feedback.getRecordId());
            }
        }
    }

    /**
     * Runs on the work thread, so the DO_FIRST message that enqueueRecord may send is handled only
     * after this method returns and the feedback map entry is in place.
     */
    private void prepareUpload(RecordCardEntity recordCard, Collection<TranslationFeedbackEntity> feedbacks) {
        // A card passed without sentences is filled from the database; if the stored copy is also
        // empty the record is dropped and nothing is queued or stored.
        if (recordCard.getSentenceList() == null || recordCard.getSentenceList().isEmpty()) {
            RecordCardEntity detailedCard = recordDao.queryCardWithDetails(recordCard.getRecordId());
            if (detailedCard == null || detailedCard.getSentenceList() == null || detailedCard.getSentenceList().isEmpty()) {
                AppLogger.logDebug(TAG, "翻译文件上传-上传: 记录无内容无需上传!!!");
                return;
            }
            recordCard.setSentenceList(detailedCard.getSentenceList());
        }
        enqueueRecord(recordCard);
        // Stored even when auto upload is off and enqueueRecord returned early;
        // finishCurrentRecord or markUploaded removes it later.
        pendingFeedbacks.put(recordCard.getRecordId(), feedbacks);
        // When bit 0x1 is already set, each feedback is sent directly here, and the check below
        // also resends the stored pending feedback, since both test the same bit.
        if (hasFlag(1, recordCard.getUploadState())) {
            AppLogger.logDebug(TAG, "翻译文件上传-记录已上传，直接上报反馈!");
            for (TranslationFeedbackEntity feedback : feedbacks) {
                reportFeedback(feedback);
            }
        }
        if (isAudioUploaded(recordCard.getUploadState())) {
            resendFeedback(recordCard.getRecordId());
        }
    }

    /**
     * Looks up the stored feedback for the record; after a success the stored copy is removed,
     * after an error it is kept so a later scan or upload can retry it.
     */
    public final void resendFeedback(String recordId) {
        TranslationFeedbackEntity feedback = TranslationExperienceFeedbackStore.findByRecordId(recordId);
        if (feedback == null) {
            AppLogger.logDebug(TAG, "提交-翻译体验反馈-无匹配待上传数据: " + recordId);
            return;
        }
        // Example: two calls for the same id before the server answers; the first adds the id, the
        // second sees it and returns, and either callback removes it.
        if (uploadingRecordIds.contains(recordId)) {
            AppLogger.logDebug(TAG, "提交-翻译体验反馈-当前记录正在上传: " + recordId);
            return;
        }
        uploadingRecordIds.add(recordId);
        AppLogger.logDebug(TAG, "提交-翻译体验反馈-命中本地待上传数据: " + recordId);
        RequestUtils.submitTranslationFeedback(
                BaseApp.getAppContext(),
                feedback,
                new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onSuccess(NormalResponse result) {
                        super.onSuccess(result);
                        // Callbacks may arrive off the work thread, so the set and store changes
                        // are posted back to keep them in order with other tasks.
                        handler.post(() -> {
                            uploadingRecordIds.remove(recordId);
                            TranslationExperienceFeedbackStore.removePending(recordId);
                            reportFeedbackResult(feedback, true);
                            AppLogger.logDebug(TAG, "提交-翻译体验反馈-补发成功: " + recordId);
                        });
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        super.onError(e, code, msg);
                        handler.post(() -> {
                            uploadingRecordIds.remove(recordId);
                            reportFeedbackResult(feedback, false);
                            AppLogger.logError(TAG, "提交-翻译体验反馈-补发失败，保留本地数据，code=" + code);
                        });
                    }
                }
        );
    }

    /**
     * Sends a feedback directly through the default request, with no in-flight tracking and no
     * change to the stored pending copy.
     */
    public final void reportFeedback(TranslationFeedbackEntity feedback) {
        AppLogger.logDebug(TAG, "翻译文件上传-上报反馈: " + feedback.getRecordId());
        RequestUtils.submitTranslationFeedbackDefault(BaseApp.getAppContext(), feedback);
    }

    /**
     * The translation feedback event is reported only on success; the after-sales result is
     * reported either way, but only when the feedback carries a phone number.
     */
    public final void reportFeedbackResult(TranslationFeedbackEntity feedback, boolean success) {
        if (success) {
            TaskMonitor.reportTranslationFeedback(feedback.getRecordId(), "face_to_face", "submitted");
        }
        if (!TextUtils.isEmpty(feedback.getPhoneNumber())) {
            TaskMonitor.reportAfterSalesSubmitResult(success);
        }
        AppLogger.logDebug(TAG, "上报-翻译反馈提交结果，success=" + success + ", hasContact=" + !TextUtils.isEmpty(feedback.getPhoneNumber()));
    }


    /**
     * Stops the work thread when the manager is collected; quitSafely lets messages already due
     * finish first.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        workThread.quitSafely();
    }

    /**
     * 记录音频和文本上传队列，方便统一轮询上传
     *
     * @param recordCard 翻译结束后生成的记录信息和对话内容实体类
     */
    public final void enqueueRecord(RecordCardEntity recordCard) {
        AppLogger.logDebug(TAG, "翻译文件上传-添加翻译记录: " + recordCard.getRecordId());
        // A setting value of 0 means auto upload is off, so the record is never queued.
        if (isAutoUploadOff()) {
            AppLogger.logDebug(TAG, "翻译文件上传-上传关闭-跳过上传");
            return;
        }
        // Duplicates are found with RecordCardEntity.equals against both the queue and the record
        // now in progress.
        if (pendingQueue.contains(recordCard) || recordCard.equals(currentRecord)) AppLogger.logDebug(TAG, "翻译文件上传-该记录已在上传队列中，请勿重复添加");
        else {
            pendingQueue.add(recordCard);
            // The chain is started only when this is the first queued item and nothing is in
            // progress; otherwise finishCurrentRecord sends DO_FIRST when the current record ends.
            if (pendingQueue.size() == 1 && currentRecord == null)
                handler.sendEmptyMessage(UploadHandler.DO_FIRST);
        }
    }

    /**
     * 从队列中取出记录文件，并请求上传所需要的权限信息
     */
    public final void requestUploadPermission() {
        AppLogger.logDebug(TAG, "翻译文件上传-开始检查权限");
        if (pendingQueue.isEmpty()) {
            AppLogger.logDebug(TAG, "翻译文件上传-上传队列为空，直接跳过");
            return;
        }
        // The record is taken off the queue before the state check, so a skipped record does not
        // come back.
        this.currentRecord = pendingQueue.remove(0);
        // skipIfUploaded sends the next message itself, so returning here is enough to move on.
        if (skipIfUploaded(currentRecord.getUploadState())) {
            AppLogger.logDebug(TAG, "翻译文件上传-检查上传步骤成功，跳过当前步骤");
            return;
        }
        RequestUtils.applyTranslationUploadPermission(
                BaseApp.getAppContext(),
                currentRecord,
                currentRecord.getUploadFileNameForTranslation(),
                new ResponseCallback2<UpLoadFilePermissionResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        super.onError(e, code, msg);
                        AppLogger.logVerbose(TAG, "翻译文件上传-获取permission失败：" + code + " - " + msg + " - " + (e != null ? e.getMessage() : ""));
                        handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
                    }

                    @Override
                    public void onSuccess(UpLoadFilePermissionResponse result) {
                        super.onSuccess(result);
                        // 权限信息含上传凭证，不写入日志
                        AppLogger.logVerbose(TAG, "翻译文件上传-获取permission成功：");
                        // Kept in a field because uploadAudio runs later from a separate
                        // UPLOAD_RECORD message.
                        TransCloudManager.this.uploadPermission = result;
                        handler.sendEmptyMessage(UploadHandler.UPLOAD_RECORD);
                    }
                });
    }

    /**
     * 根据之前请求到的文件上传权限，进行上传
     */
    public final void uploadAudio() {
        AppLogger.logDebug(TAG, "翻译文件上传-开始上传");
        // The chain is closed with a finish message rather than dropped, so the queue keeps
        // moving.
        if (currentRecord == null) {
            handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
            return;
        }
        if (skipIfUploaded(currentRecord.getUploadState())) {
            AppLogger.logDebug(TAG, "翻译文件上传-检查上传步骤成功，跳过当前步骤");
            return;
        }
        // Null if the entry was never added or has already been removed; in that case the text
        // upload below is skipped.
        Collection<TranslationFeedbackEntity> feedbacks = pendingFeedbacks.get(currentRecord.getRecordId());

        // The text upload runs in the background while the audio upload below starts at once; its
        // result only changes bit 0x1 and the feedback map, not which message comes next.
        if (!hasFlag(1, currentRecord.getUploadState()) && feedbacks != null) { // 上传翻译内容
            // The record and id are copied into locals so the callbacks work on this record even
            // after currentRecord has moved on to another.
            RecordCardEntity record = currentRecord;
            String recordId = record.getRecordId();
            RequestUtils.uploadTranslationFile(
                    BaseApp.getAppContext(),
                    record,
                    feedbacks,
                    new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
                        @Override
                        public void onError(Throwable e, String code, String msg) {
                            super.onError(e, code, msg);
                            AppLogger.logError(TAG, "翻译文件上传-记录上传失败：" + code + "," + msg);
                            handler.post(() -> removePending(recordId));
                        }

                        @Override
                        public void onSuccess(NormalResponse result) {
                            super.onSuccess(result);
                            AppLogger.logVerbose(TAG, "翻译文件上传-记录上传成功：" + new Gson().toJson(result));
                            // Example: state 0x10 becomes 0x11 when the text upload succeeds; the
                            // new state is saved, and then the stored feedback for this id is
                            // sent.
                            handler.post(() -> markUploaded(recordId, record));
                        }

                        private void markUploaded(String recordId, RecordCardEntity currentRecord) {
                            TransCloudManager.this.pendingFeedbacks.remove(recordId);
                            currentRecord.setUploadState(currentRecord.getUploadState() | 1);
                            TransCloudManager.this.recordDao.updateUploadState(currentRecord.getUploadState(), recordId);
                            TransCloudManager.this.resendFeedback(recordId);
                        }

                        private void removePending(String recordId) {
                            TransCloudManager.this.pendingFeedbacks.remove(recordId);
                        }
                    }
            );
        }

        // Built from the uploadPermission saved by the latest successful permission request.
        OssUploader ossUploader = new OssUploader(BaseApp.getAppContext(), uploadPermission); // 初始化上传端
        ossUploader.initClient(); // 创建上传Client
        String audioFilePath = AudioUtil.exportAudioForTranslationFeedback(currentRecord); // 导出录制的音频文件
        File audioFile = new File(audioFilePath);
        boolean audioFileExist = audioFile.exists();
        AppLogger.logDebug(TAG, "翻译文件上传-开始上传：" + audioFilePath + ", " + (audioFileExist ? "存在" : "不存在"));
        // A missing audio export ends this record with a finish message, so the queue still moves
        // to the next one.
        if (audioFileExist) { //判断录制的音频文件是否存在
            ossUploader.uploadFile(BaseApp.getAppContext(),
                    currentRecord.getUploadFileNameForTranslation(),
                    audioFilePath, //音频文件路径
                    new OssUploader.UploadCallback() {
                        @Override
                        public void onSuccess2(OSSRequest oSSRequest, OSSResult oSSResult, String url) {
                            AppLogger.logDebug(TAG, "翻译文件上传-文件上传成功：" + url);
                            handler.post(() -> onUploadFinished(audioFile));
                        }

                        @Override
                        public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
                            AppLogger.logDebug(TAG, "翻译文件上传-文件上传失败：" + " - " + (clientException != null ? clientException.getMessage() : ""));
                            handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
                        }

                        @Override
                        public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
                            // Logs when the integer part of progress is even: 38.2 truncates to 38
                            // and logs, 37.5 truncates to 37 and does not.
                            if ((int) progress % 2 == 0) AppLogger.logDebug(TAG, "翻译文件上传-音频上传进度回调：" + progress);
                        }

                        private void onUploadFinished(File audioFile) {
                            // Sets bit 0x10 and saves it, so a record queued again after this
                            // point skips the permission and audio steps and goes straight to the
                            // cloud notice.
                            currentRecord.setUploadState(currentRecord.getUploadState() | 0x10);
                            recordDao.updateUploadState(currentRecord.getUploadState(), currentRecord.getRecordId());
                            handler.sendEmptyMessage(UploadHandler.UPLOAD_TEXT_SUCCESSFUL); // 通知云端文件已上传
                            // The exported audio copy is deleted only after the state is saved and
                            // the next message is sent.
                            FileUtils.delete(audioFile);
                        }
                    }
            );
        } else {
            AppLogger.logDebug(TAG, "翻译文件上传-文件不存在：" + audioFilePath);
            handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
        }
    }

    /**
     * 结束当前记录的翻译文件上传
     */
    public final void finishCurrentRecord() {
        // Drops the record's feedback entry, whatever the outcome, so the map does not hold
        // records that are no longer in progress.
        if (currentRecord != null) {
            pendingFeedbacks.remove(currentRecord.getRecordId());
        }
        // Cleared before the queue check, so an enqueueRecord call handled later sees the manager
        // idle and can start the chain.
        currentRecord = null;
        if (pendingQueue.isEmpty()) AppLogger.logDebug(TAG, "翻译文件上传-无等待上传的任务");
        else handler.sendEmptyMessage(UploadHandler.DO_FIRST);
    }

    /**
     * 调用接口通知云端翻译记录上传完成
     */
    public final void notifyCloudUploaded() {
        AppLogger.logDebug(TAG, "翻译文件上传-上传成功，开始回调云端");
        // Guards against a notice with no current record, ending the step with a finish message
        // instead.
        if (currentRecord == null) {
            handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
            return;
        }
        RequestUtils.translationUploadCallback(
                BaseApp.getAppContext(),
                currentRecord.getRecordId(),
                new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        super.onError(e, code, msg);
                        AppLogger.logDebug(TAG, "翻译文件上传-上传回调失败：" + code + " - " + msg + " - ");
                        handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
                    }

                    @Override
                    public void onSuccess(NormalResponse result) {
                        super.onSuccess(result);
                        AppLogger.logDebug(TAG, "翻译文件上传-上传回调成功");
                        handler.post(() -> markUploadedAndFinish());
                    }

                    private void markUploadedAndFinish() {
                        // ORs in bits 0x100 and 0x10; example 0x11 | 0x110 = 0x111, which
                        // skipIfUploaded then treats as fully done.
                        currentRecord.setUploadState(currentRecord.getUploadState() | 0x110);
                        recordDao.updateUploadState(currentRecord.getUploadState(), currentRecord.getRecordId());
                        handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
                    }
                });
    }

    /**
     * 检查是否跳过上传
     *
     * @param uploadState 上传状态
     *
     * @return 是否跳过
     */
    public final boolean skipIfUploaded(int uploadState) {
        // hasFlag needs both bits 0x100 and 0x10; example 0x11 & 0x110 = 0x10, so 0x11 fails here
        // and falls to the next check.
        if (hasFlag(0x110, uploadState)) {
            AppLogger.logDebug(TAG, "翻译文件上传-文件已上传成功，无需重新上传");
            handler.sendEmptyMessage(UploadHandler.UPLOAD_CURRENT_FINISHED);
            return true;
        } else if (hasFlag(0x10, uploadState)) {
            AppLogger.logDebug(TAG, "翻译文件上传-文件已上传成功，无需重新上传, 通知云端已上传");
            handler.sendEmptyMessage(UploadHandler.UPLOAD_TEXT_SUCCESSFUL);
            return true;
        }
        return false;
    }

    /**
     * True only when every bit in flags is set in state; for a multi-bit mask such as 0x110, one
     * bit alone is not enough.
     */
    public static boolean hasFlag(int flags, int state) {
        return (state & flags) == flags;
    }

    /**
     * Tests bit 0x1, which markUploaded sets after the translation text upload succeeds.
     */
    public final boolean isAudioUploaded(int state) {
        return hasFlag(1, state);
    }


    /**
     * 【翻译文件自动上传开关】
     * 0：关闭
     *
     * @return 是否关闭自动上传
     */
    public final boolean isAutoUploadOff() {
        // Only a value of exactly 0 counts as off; any other value leaves auto upload on.
        return (SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_TRANSLATE_AUTO_UPLOAD") == 0);
    }


    public static class UploadHandler extends Handler {
        static final int DO_FIRST = 1; //开始上传：取出队列中的下一条记录
        static final int UPLOAD_CURRENT_FINISHED = 2; //当前任务结束
        static final int UPLOAD_RECORD = 3; //当前任务上传
        static final int UPLOAD_TEXT_SUCCESSFUL = 4; //文件上传成功，通知云端
        //弱引用，避免内存泄漏
        public final WeakReference<TransCloudManager> manager;

        public UploadHandler(TransCloudManager manager, Looper looper) {
            super(looper);
            this.manager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each code runs one step of the current record; failed steps send
            // UPLOAD_CURRENT_FINISHED, whose handler sends DO_FIRST again while the queue still
            // has records.
            switch (msg.what) {
                case DO_FIRST:
                    manager.get().requestUploadPermission();
                    break;
                case UPLOAD_RECORD:
                    manager.get().uploadAudio();
                    break;
                case UPLOAD_TEXT_SUCCESSFUL:
                    manager.get().notifyCloudUploaded();
                    break;
                case UPLOAD_CURRENT_FINISHED:
                    manager.get().finishCurrentRecord();
                    break;
            }
        }
    }
}
