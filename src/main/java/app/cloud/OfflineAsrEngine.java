/*
 * Runs one offline transcription job per record id through a single shared engine. startOfflineAsr
 * registers the job and then takes one of two paths: with no OSS id it prepares the audio and
 * uploads it (requestUploadPermission, prepareAudioFile, then ossUpload or uploadParallel); with
 * an OSS id it submits at once through applyAsr. After submission, pollAsrState asks the server
 * for the job state, rescheduling itself every 5 seconds on the scheduler thread until a final
 * state arrives. A finished result is written to the local database and, for records that already
 * have a cloud id, sent to CloudManager and then to RecordAiManager. Every event goes to the
 * UploadListener stored for the record id, paired with the JalleLinEntity in treatments, and work
 * hops between request callbacks, the IO handler, BackgroundExecutor and the scheduler.
 */
package app.cloud;

import app.audio2.AudioUtil;
import app.recordcard.RecordCardDbHelper;
import record.FileRecordManager;
import app.net.ResponseCallback2;
import jallelin.JalleLinEntity;
import app.todo.RecordAiManager;
import app.util.HandlerProxy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import cloud.zallario.CloudManager;

import log.AppLogger;
import log.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.engien.welverix.req.RecordOneKeyRequest;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.feedback.OssUploader;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.OfflineSepRoleRequest;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.OfflineAsrStateResponse;
import tws.retrofit.bean.responsebody.OfflineFilePermissionApplyResponse;
import tws.retrofit.bean.responsebody.TextSectionEntity;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

/**
 * <p>
 * 描述：离线转写引擎（统一处理上传/上传进度/录音状态/结果回调）
 * </p>
 */
public class OfflineAsrEngine {
    /**
     * Lazily created by getInstance; every caller shares its maps, scheduler and uploadProgress.
     */
    public static OfflineAsrEngine instance;

    /**
     * Last whole-percent MP3 upload progress. The ossUpload and uploadMp3 callbacks share it and
     * read it only to thin out log lines; Opus progress never touches it.
     */
    public int uploadProgress = 0; //上传进度
    /**
     * Filled in startOfflineAsr and emptied by onReRecognizeEnd or notifyError. An entry makes
     * hasAsrTask true and makes addAsrListener replay onTranscribing.
     */
    public final Map<String, JalleLinEntity> processingTreatments = Collections.synchronizedMap(new ArrayMap<>()); //正在处理的离线任务
    /**
     * Written only by setCloudProcessingType and never cleared in this class. Any non-null entry
     * makes hasAsrTask report a task, whatever its value.
     */
    public final Map<String, Integer> cloudProcessingTypes = Collections.synchronizedMap(new ArrayMap<>()); //云端非实时当前任务类型，1区分说话人，否则转文字
    /**
     * Every notify method looks the entity up here and skips the listener when it is missing. This
     * class adds entries but never removes them.
     */
    public Map<String, JalleLinEntity> treatments = Collections.synchronizedMap(new HashMap<>()); //离线转写处理实体
    /**
     * Holds one listener per record id; a second addAsrListener for the same id replaces the
     * first.
     */
    public Map<String, UploadListener> listeners = Collections.synchronizedMap(new HashMap<>()); //离线转写事件回调
    /**
     * Stores the finished results in pollAsrState and the OSS id in saveOssId.
     */
    public RecordCardDbHelper recordDao = new RecordCardDbHelper(BaseApp.getAppContext());
    /**
     * Single thread, so every delayed poll or retry runs one at a time. Each is scheduled 5000 ms
     * after the step that queued it.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            OfflineAsrEngine::newSchedulerThread
    );

    /**
     * synchronized so that two threads calling this for the first time still create only one
     * engine.
     */
    public static synchronized OfflineAsrEngine getInstance() {
        if (instance == null) {
            instance = new OfflineAsrEngine();
        }
        return instance;
    }

    /**
     * Thread factory for the scheduler. The daemon flag means pending polls do not keep the JVM
     * from exiting.
     */
    public static Thread newSchedulerThread(Runnable r) {
        Thread t = new Thread(r, "OfflineAsrEngine-Scheduler");
        t.setDaemon(true);
        return t;
    }

    // ======================== 对外 API ========================

    /**
     * 判断离线相关任务是否在执行
     *
     * @param musicId 音频id
     */
    public boolean hasAsrTask(String musicId) {
        boolean hasReRecTask = processingTreatments.containsKey(musicId);
        // The second check tests for a null entry, not for the value 1. For example, after
        // setCloudProcessingType(id, 0) with no running job, the method still returns true.
        boolean hasOfflineAsrProcessing = hasReRecTask || getCloudProcessingType(musicId) != null;
        AppLogger.logDebug("OfflineAsrEngine", "hasOfflineAsrProcessing 是否存在非实时任务: recordId=" + musicId + " - " + (hasOfflineAsrProcessing ? "存在" : "不存在"));
        return hasOfflineAsrProcessing;
    }

    /**
     * 向离线转写引擎添加回调
     *
     * @param recordId 音频id
     * @param listener 事件回调
     */
    public void addAsrListener(String recordId, UploadListener listener) {
        AppLogger.logVerbose("OfflineAsrEngine", "添加离线转写监听器: " + recordId);
        listeners.put(recordId, listener);
        // A listener attached while a job is running gets onStart at once. The replay also calls
        // JalleLinManager.addProcessingState again.
        if (processingTreatments.containsKey(recordId)) {
            onTranscribing(recordId); //离线转写中
        }
    }

    /**
     * 从离线转写引擎移除回调
     *
     * @param recordId 音频id
     */
    public void removeAsrListener(String recordId) {
        AppLogger.logVerbose("OfflineAsrEngine", "移除离线转写监听器: " + recordId);
        listeners.remove(recordId);
    }

    /**
     * 标记云端非实时当前任务类型，1区分说话人，否则转文字
     *
     * @param recordId 音频id
     * @param type     1区分说话人，否则转文字
     */
    public void setCloudProcessingType(String recordId, Integer type) {
        AppLogger.logDebug("OfflineAsrEngine", "setCloudProcessingType 云端非实时：recordId=" + recordId
                + ", type=" + (Objects.equals(type, 1) ? "区分说话人" : "转文字"));
        // If type is null, getCloudProcessingType later returns null, so hasAsrTask no longer
        // counts this record through this map.
        cloudProcessingTypes.put(recordId, type);
    }

    /**
     * 获取云端非实时当前任务类型，1区分说话人，否则转文字
     *
     * @param recordId 音频id
     * @return 1区分说话人，否则转文字
     */
    public Integer getCloudProcessingType(String recordId) {
        // A missing entry is logged as 转文字 as well, because null is not equal to 1.
        Integer type = cloudProcessingTypes.get(recordId);
        AppLogger.logDebug("OfflineAsrEngine", "getCloudProcessingType 云端非实时：recordId=" + recordId
                + ", type=" + (Objects.equals(type, 1) ? "区分说话人" : "转文字"));
        return type;
    }

    /**
     * 启动离线转写流程
     */
    public void startOfflineAsr(Context context, JalleLinEntity treatment) {
        // A null treatment returns without any listener event or map change.
        if (treatment == null) return;
        AppLogger.logDebug("OfflineAsrEngine", "开始离线转写: " + treatment.getRecordId());
        // Both maps are filled before notifyStart, because every notify method finds the entity
        // through treatments.
        treatments.put(treatment.getRecordId(), treatment);
        processingTreatments.put(treatment.getRecordId(), treatment);
        treatment.setState(2);
        // notifyStart hands the treatment to the listener's onCancel callback.
        notifyStart(treatment.getRecordId());
        // entity must be non-null here, and its sentence list too, because buildParams walks that
        // list.
        final RecordCardEntity entity = treatment.getRecordCardEntity();
        //开始转写时候的句子信息
        AppLogger.logDebug("OfflineAsrEngine", "开始离线转写前的句子信息: " + entity.getSentenceList());
        // Built once here and captured by the callbacks started from this call.
        final AsrParams asrParams = buildParams(entity, treatment);
        String ossId = entity.getOssid();
        String recordId = entity.getRecordId();
        // With no OSS id, the file preparation and upload request are posted to the IO handler,
        // since prepareAudioFile may convert, mix and copy files.
        if (TextUtils.isEmpty(ossId)) {
            HandlerProxy.getInstance().getIoHandler().post(() -> doRequestUpload(context, treatment));
        } else {
            //查询转写状态
            applyAsr(recordId, ossId, asrParams, true, () -> doPollState(context, treatment));
        }
    }

    // ======================== 内部流程 ========================

    private void doRequestUpload(Context context, JalleLinEntity treatment) {
        requestUploadPermission(context, treatment);
    }

    private void doPollState(Context context, JalleLinEntity treatment) {
        pollAsrState(context, treatment);
    }

    /**
     * retryPollState and doPollState each just call pollAsrState. scheduleRetryPoll delays that
     * call by 5000 ms on the scheduler.
     */
    private void retryPollState(Context context, JalleLinEntity treatment) {
        pollAsrState(context, treatment);
    }

    private void scheduleRetryPoll(Context context, JalleLinEntity treatment) {
        scheduler.schedule(() -> retryPollState(context, treatment), 5000, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the IO handler, posted by uploadOpus. It finds or creates the Opus file and uploads
     * it with the Opus credentials. Each failure path, including any exception, ends in
     * coordinator.markFailed, so the coordinator always gets an Opus outcome unless the upload
     * callback never fires.
     */
    private void uploadOpusAudio(String recordId,
                                 RecordCardEntity entity,
                                 ParallelUploadCoordinator coordinator,
                                 OfflineFilePermissionApplyResponse response) {
        try {
            //步骤 1：检查是否已有 Opus 文件（通过数据库查询）
            String opusPath;
            RecordCardDbHelper dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
            // A non-empty Opus path stored in the database wins over the entity's own path and is
            // copied into entity.
            RecordCardEntity dbEntity = dbHelper.queryCardWithDetails(recordId);

            if (dbEntity != null && !TextUtils.isEmpty(dbEntity.getOpusAudioPath())) {
                opusPath = dbEntity.getOpusAudioPath();
                // 更新 entity 中的路径
                entity.setOpusAudioPath(opusPath);
                AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 从数据库刷新 opusAudioPath: " + opusPath);
            } else {
                opusPath = entity.getOpusAudioPath();
            }

            // A path counts only if the file is on disk, so a stale stored path also leads to
            // conversion.
            boolean hasOpusFile = !TextUtils.isEmpty(opusPath) && new File(opusPath).exists();

            if (!hasOpusFile) {
                AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] Opus 文件不存在，开始转换...");

                // 直接转换
                AudioUtil.convertWavToOpus(entity);

                // 再次检查
                opusPath = entity.getOpusAudioPath();
                if (TextUtils.isEmpty(opusPath) || !new File(opusPath).exists()) {
                    // 二次确认：从数据库再查一次
                    RecordCardEntity finalEntity = dbHelper.queryCardWithDetails(recordId);
                    if (finalEntity != null && !TextUtils.isEmpty(finalEntity.getOpusAudioPath()) && new File(finalEntity.getOpusAudioPath()).exists()) {
                        opusPath = finalEntity.getOpusAudioPath();
                        entity.setOpusAudioPath(opusPath);
                    } else {
                        AppLogger.logError("OfflineAsrEngine", "[" + recordId + "] Opus 文件生成失败");
                        coordinator.markFailed("Opus转换");
                        return;
                    }
                    // Reads back the same path that was set on entity just above.
                    opusPath = entity.getOpusAudioPath();
                    AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 转换失败但从数据库发现 Opus 文件已存在: " + opusPath);
                }

                AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] Opus 文件生成成功: " + opusPath);
            } else {
                AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] Opus 文件已存在，直接上传: " + opusPath);
            }

            // 步骤 2：准备 Opus 文件信息
            UpLoadFilePermissionResponse opusResponse = new UpLoadFilePermissionResponse(
                    response.getOpus_access_key_secret(),
                    response.getOpus_access_key_id(),
                    response.getExpiration(),
                    response.getOss_bucket(),
                    response.getOss_endpoint(),
                    response.getOpus_oss_object_key(),
                    response.getOpus_security_token(),
                    response.getRegion()
            );

            // 步骤 3：上传 Opus 文件
            OssUploader opusUploader = new OssUploader(
                    BaseApp.getAppContext(),
                    opusResponse
            );
            // The client is set up before uploadFile, as ossUpload and uploadMp3 also do.
            opusUploader.initClient();

            File opusFile = new File(opusPath);
            String opusFileName = opusFile.getName();

            // The result comes back later through OpusUploadListener, which marks the Opus side
            // done or failed on the coordinator.
            opusUploader.uploadFile(BaseApp.getAppContext(), opusFileName, opusPath,
                    new OpusUploadListener(recordId, coordinator));

        } catch (Exception e) {
            AppLogger.logErrorThrowable("OfflineAsrEngine", "[" + recordId + "] Opus 转换或上传异常", e);
            coordinator.markFailed("Opus异常");
        }
    }

    /**
     * Makes one state query per call. States 1 and 2 reschedule it 5 seconds later, and the states
     * that end the job do not. Params are rebuilt from the current entity on every poll, and ossId
     * is read from the entity, so a newly saved OSS id is used.
     */
    public final void pollAsrState(Context context, JalleLinEntity treatment) {
        RecordCardEntity entity = treatment.getRecordCardEntity();
        AsrParams asrParams = buildParams(entity, treatment);
        String ossId = entity.getOssid();
        String recordId = entity.getRecordId();
        RequestUtils.getOfflineAsrState(context, ossId, asrParams.language, new ResponseCallback2<OfflineAsrStateResponse>(context, false) {
            @Override
            public void onSuccess(OfflineAsrStateResponse response) {
                // A null response ends the job with an error, and no further poll is scheduled.
                if (response == null) {
                    notifyError(recordId, 999999, "查询失败");
                    return;
                }
                int state = response.getState();
                // State -1 restarts the upload path on the IO handler. That path saves a new OSS
                // id, submits again, then resumes polling.
                if (-1 == state) {
                    HandlerProxy.getInstance().getIoHandler().post(() -> retryUploadPermission(context, treatment));
                } else if (1 == state) {
                    applyAsr(recordId, ossId, asrParams, false, () -> scheduleNextPoll(context, treatment));
                } else if (2 == state) {
                    // State 2 calls onTranscribing on every poll, so the listener's onStart fires
                    // about every 5 seconds for as long as the server stays in this state.
                    onTranscribing(recordId);
                    JalleLinManager.getInstance().setPreparing(recordId, false);
                    scheduleNextPoll(context, treatment);
                } else if (3 == state) {
                    // State 3 carries the final sentences. They replace the stored ones, and the
                    // job is finished.
                    List<SentenceEntity> sentenceEntities = new ArrayList<>();
                    String lan = asrParams.language;
                    if (response.getSentences() != null) {
                        for (TextSectionEntity sentence : response.getSentences()) {
                            // In speaker-separation mode, marks, source and translation are copied
                            // from the local sentence with the same id onto the server sentence
                            // before conversion. Example: local sentence id s1 with source 1 makes
                            // server s1 "mic", while any other source value gives "speaker".
                            if (asrParams.roleMode == 1) {
                                for (SentenceEntity sentenceEntity : entity.getSentenceList()) {
                                    if (sentence.getSentence_id().equals(sentenceEntity.getSentenceId())) {
                                        sentence.setMark_list(sentenceEntity.getSentenceMarkEntityList());
                                        sentence.setSource(sentenceEntity.getSource() == 1 ? "mic" : "speaker");
                                        sentence.setTranslation(sentenceEntity.getTranslate());
                                    }
                                }
                            }
                            SentenceEntity sentenceEntity = new SentenceEntity();
                            // getSentence fills this new entity from the server sentence and the
                            // record id.
                            sentenceEntity.getSentence(sentence, recordId);
                            // The call type can override the source that getSentence set: 7 forces
                            // 1; 4, 1, 2 and 8 force 2; any other call type keeps the converted
                            // value.
                            if (7 == entity.getCallType()) {
                                sentenceEntity.setSource(1);
                            } else if (4 == entity.getCallType() || 1 == entity.getCallType() || 2 == entity.getCallType() || 8 == entity.getCallType()) {
                                sentenceEntity.setSource(2);
                            }
                            AppLogger.logDebug("OfflineAsrEngine", "离线转写或者区分说话人结果: " + sentenceEntity.getRoleName());
                            // lan ends as the last non-empty source language seen. Example:
                            // request "auto", sentences report "cn", "cn", "en", and lan becomes
                            // "cn" and then "en". If all are empty, it stays the request language.
                            if (!TextUtils.isEmpty(sentence.getSource_language()) && !Objects.equals(sentence.getSource_language(), lan)) {
                                lan = sentence.getSource_language();
                            }
                            sentenceEntities.add(sentenceEntity);
                        }
                    }

                    // 处理角色数量和角色分离状态
                    int roleSize = response.getRole_size();
                    // A positive role count from the server marks the record as separated and
                    // stores that count.
                    if (roleSize > 0) {
                        entity.setHasRoleSeparation(true);
                        entity.setRoleNum(roleSize);
                        recordDao.updateRoleState(entity);
                    }
                    //将角色状态改为角色个数为零和未分离
                    if (asrParams.kind == 4) {
                        entity.setHasRoleSeparation(false);
                        entity.setRoleNum(0);
                        recordDao.updateRoleState(entity);
                    }
                    // The delete runs before the insert, so the new sentences are written after
                    // whatever deleteAllCardData removes.
                    recordDao.deleteAllCardData(recordId);
                    recordDao.insertSentences(sentenceEntities);

                    // "auto" is never stored; a concrete language, requested or detected, replaces
                    // the record's language.
                    if (!"auto".equals(lan)) {
                        entity.setLanguage(lan);
                        recordDao.updateLanguage(entity.getRecordId(), lan);
                    }
                    entity.setNotRec(false);
                    recordDao.updateNoneRecognize(entity);
                    // 区分说话人不清空标题和摘要
                    if (entity.titlesAndOverviewEnable() && asrParams.roleMode != 1) {
                        entity.setOverview("");
                        entity.setOverviewLang("");
                        recordDao.updateOverview(entity.getRecordId(), "", "");
                    }
                    // 区分说话人不累加转写次数
                    if (treatment.isSpecialType() && asrParams.roleMode != 1) {
                        entity.setTransferCount(entity.getTransferCount() + 1);
                        recordDao.updateTransferCount(entity.getRecordId(), entity.getTransferCount());
                    }

                    // Finish is reported and the processing entries are removed before the cloud
                    // sync, so hasAsrTask can be false while the upload below is still running.
                    onReRecognizeEnd(recordId);
                    // 同步到云端
                    RecordCardEntity finalRecordCardEntity = recordDao.queryCardWithDetails(recordId);
                    if (finalRecordCardEntity != null && !TextUtils.isEmpty(finalRecordCardEntity.getCloudRecordId())) {
                        CloudManager.getInstance().uploadRecordWithConsumer(finalRecordCardEntity, false, new ResponseCallback2<Object>(BaseApp.getAppContext(), false) {
                            @Override
                            public void onSuccess(Object o) {
                                // 上云成功后，调用 sync/AI 总结接口
                                if (finalRecordCardEntity.getSentenceList() == null || finalRecordCardEntity.getSentenceList().isEmpty()) {
                                    return;
                                }
                                RecordOneKeyRequest request = new RecordOneKeyRequest(finalRecordCardEntity.getRecordId(), finalRecordCardEntity.getCloudRecordId());
                                boolean setting;
                                // A merged record uses the title choice saved with the merge.
                                // Otherwise the current setting is read from SelraTiaViewModel
                                // through an application-scoped ViewModelProvider.
                                if (!TextUtils.isEmpty(finalRecordCardEntity.getMergeSourceInfo())) {
                                    // 合并记录：使用合并时保存的标题设置
                                    setting = finalRecordCardEntity.isMergeNeedSmartTitle();
                                } else {
                                    // 普通记录：使用当前用户设置
                                    setting = new ViewModelProvider(ViaFlyApp.getInstance()).get(SelraTiaViewModel.class).isTitlesEnabled();
                                }
                                request.initLogicIds(finalRecordCardEntity, setting);
                                RecordAiManager.getInstance().sendRequest(request);
                            }

                            // Upload errors are ignored; the result is already stored locally and
                            // the listener already got onFinish.
                            @Override
                            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                                // 上传失败不阻塞流程
                            }
                        });
                    } else {
                        // 记录未上云，由 CloudManager 在 upload/sync 时携带最新转写
                        AppLogger.logDebug("OfflineAsrEngine", "记录尚未上云，由CloudManager在upload/sync时携带最新转写结果：" + recordId);
                    }

                } else {
                    // Any state other than -1, 1, 2 or 3 ends the job with an error.
                    notifyError(recordId, 999999, "转写失败");
                }
            }

            private void pollStateNow(Context context, JalleLinEntity treatment) {
                pollAsrState(context, treatment);
            }

            private void scheduleNextPoll(Context context, JalleLinEntity treatment) {
                // Delayed re-query of the same treatment, 5000 ms later on the shared scheduler
                // thread.
                scheduler.schedule(() -> pollStateNow(context, treatment), 5000, TimeUnit.MILLISECONDS);
            }

            private void retryUploadPermission(Context context, JalleLinEntity treatment) {
                // Runs on the IO handler, posted from the state -1 branch.
                requestUploadPermission(context, treatment);
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                // A failed query is not retried; the job ends with an error and polling stops.
                notifyError(recordId, 999999, "查询失败");
            }
        });

    }

    /**
     * Needs a prepared upload file, then asks the server for OSS credentials for it, and uploads
     * on BackgroundExecutor. Each failure goes through notifyError, which ends the job.
     */
    public final void requestUploadPermission(Context context, JalleLinEntity treatment) {
        RecordCardEntity entity = treatment.getRecordCardEntity();

        // Must run before the request, because it sets cloudFileSize, which is sent next.
        if (!prepareAudioFile(entity)) {
            notifyError(entity.getRecordId(), 999999, "文件不存在");
            return;
        }
        AppLogger.logDebug("OfflineAsrEngine", "上传文件 callType: " + entity.getCallType() + " audioType: " + entity.getAudioType());

        // 判断是否需要上传 Opus 文件（是否支持 Opus）
        boolean needUploadOpus = entity.isNeedUploadOpus();

        AsrParams asrParams = buildParams(entity, treatment);
        String recordId = entity.getRecordId();
        RequestUtils.applyOfflineFilePermission(BaseApp.getAppContext(),
                recordId,
                entity.getUploadFileName(),
                entity.getCloudFileSize(),
                entity.getDuration(),
                needUploadOpus ? 1 : 0,
                new ResponseCallback2<OfflineFilePermissionApplyResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onSuccess(OfflineFilePermissionApplyResponse response) {
                        // A null response is treated like a failed request.
                        if (response == null) {
                            notifyError(entity.getRecordId(), 999999, "申请空间失败");
                            return;
                        }

                        // 在线程池中执行上传
                        final OfflineFilePermissionApplyResponse finalResponse = response;
                        // The final copies let the lambda below capture these values.
                        final boolean finalNeedUploadOpus = needUploadOpus;
                        // The upload runs on BackgroundExecutor, not on the request callback's thread.
                        BackgroundExecutor.EXECUTOR.execute(() -> dispatchUpload(finalNeedUploadOpus, recordId, entity, finalResponse, context, treatment, asrParams));
                    }

                    // Saves the OSS id on the entity and in the database before submitting,
                    // because later polls read the OSS id from the entity.
                    private void applyAfterUpload(RecordCardEntity entity, OfflineFilePermissionApplyResponse response,
                                                  String recordId, AsrParams asrParams,
                                                  Context context, JalleLinEntity treatment) {
                        saveOssId(entity, response.getOss_id());
                        // retryOnError false: submission errors end the job, and a success starts
                        // polling after 5000 ms.
                        applyAsr(recordId, response.getOss_id(), asrParams, false, () -> scheduleRetry(context, treatment));
                    }

                    private void dispatchUpload(boolean needUploadOpus, String recordId,
                                                RecordCardEntity entity, OfflineFilePermissionApplyResponse response,
                                                Context context, JalleLinEntity treatment,
                                                AsrParams asrParams) {
                        // With Opus, both files must upload before submission. Without it, only
                        // the prepared upload file is sent, then applyAfterUpload runs.
                        if (needUploadOpus) {
                            AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 需要并行上传 MP3 和 Opus");
                            uploadParallel(entity, response, context, treatment, asrParams);
                        } else {
                            AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 只上传 MP3");
                            ossUpload(entity, response, () ->
                                    applyAfterUpload(entity, response, recordId, asrParams, context, treatment)
                            );
                        }
                    }

                    private void scheduleRetry(Context context, JalleLinEntity treatment) {
                        // Same 5-second delay as the other poll paths, on the same single
                        // scheduler thread.
                        scheduler.schedule(() -> pollAsr(context, treatment), 5000, TimeUnit.MILLISECONDS);
                    }

                    private void pollAsr(Context context, JalleLinEntity treatment) {
                        pollAsrState(context, treatment);
                    }

                    @Override
                    public void onError(Throwable e, String code, String message) {
                        // Any request error ends the job with the same error as a null response.
                        notifyError(entity.getRecordId(), 999999, "申请空间失败");
                    }
                });
    }

    /**
     * Submits the job. roleMode 1 goes to submitRoleSeparation, any other mode to applyOfflineAsr.
     * onDone runs after a successful submission, and in plain mode also for the two codes below
     * when retryOnError is true. Every other error ends the job through notifyError.
     */
    public final void applyAsr(String recordId, String ossId, AsrParams params, boolean retryOnError, Runnable onDone) {

        // Logs the current call stack at debug level on every call.
        AppLogger.logDebugThrowable("TEST_TAG", "asrApply --- ", new Throwable());

        // When JalleLinManager reports this record as preparing, the listener's onRetry fires
        // first and then the flag is cleared, so this happens once per preparing phase.
        if (params.roleMode == 1 && JalleLinManager.getInstance().isPreparing(recordId)) {
            AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 自动区分说话人准备完成，即将调用asrApply");
            onRoleSeparationReady(recordId);
            JalleLinManager.getInstance().setPreparing(recordId, false);
        }

        // 离线转写或者区分说话人
        if (params.roleMode == 1) {
            AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 调用区分说话人转写");
            // 区分说话人转写
            submitRoleSeparation(recordId, ossId, params, onDone);
        } else {
            // params.type carries the treatment's role count, and roleMode is 0 on this branch.
            RequestUtils.applyOfflineAsr(BaseApp.getAppContext(), ossId, params.language, params.type, params.roleMode, new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                @Override
                public void onSuccess(NormalResponse normalResponse) {
                    if (onDone != null) onDone.run();
                }

                @Override
                public void onError(Throwable t, String code, String message) {
                    // Example: startOfflineAsr passes true, so code "010324" runs onDone and
                    // polling starts. The state-1 branch of pollAsrState passes false, so the same
                    // code reports 991007 with the server message.
                    if (("010325".equals(code) || "010324".equals(code)) && retryOnError) {
                        if (onDone != null) onDone.run();
                    } else if (("010327").equals(code)) {
                        // This code gets a localized "try later" message and error 991014 instead
                        // of the server message.
                        String errorMsg = AndroidUtil.getString(BaseApp.getAppContext(), R.string.t_transfer_failed_plz_try_later);
                        notifyError(recordId, 991014, errorMsg);
                    } else {
                        notifyError(recordId, 991007, message);
                    }
                }
            });
        }

    }

    // ======================== 工具方法 ========================

    /**
     * 准备音频文件（导出、转码或直接复制）
     */
    public final boolean prepareAudioFile(RecordCardEntity entity) {
        // Returns true only when a file exists at the upload path, either already there or built
        // here, and then sets cloudFileSize to its length. If it is missing, a source MP3 is
        // found, converted or mixed, then copied into place.
        String uploadPath = FileRecordManager.getInstance().getUploadPath(entity);
        File file = new File(uploadPath);
        if (!file.exists()) {
            // May return empty, in which case a path is derived below from the call type.
            String mp3Path = AudioUtil.findExistingMp3(entity);

            // 单路录音 callType: 7, 8, 4, 9, 12, 13
            boolean isSingleRecord = (entity.getCallType() == 7
                    || entity.getCallType() == 8
                    || entity.getCallType() == 4
                    || entity.getCallType() == 9
                    || entity.getCallType() == 12
                    || entity.getCallType() == 13);

            if (isSingleRecord) {
                AppLogger.logVerbose("OfflineAsrEngine", "单路录音 合并文件不存在");
                String audioPath = entity.getSingleAudioPath();

                // 生成目标文件路径
                if (TextUtils.isEmpty(mp3Path)) {
                    String audioDir = StoragePaths.getInstance().getAudioDir();
                    mp3Path = audioDir + File.separator
                            + entity.getWaveTitle()
                            + "（" + DateUtil.formatMillis(entity.getCreateTime(), "yyyy-MM-dd HH_mm_ss") + "）.mp3";
                }
                // 转码处理
                if (!TextUtils.isEmpty(audioPath)) {
                    // On a failed conversion, a file with the same name and an mp3 extension is
                    // used if it exists. Example: "/a/rec.wav" drops its last three characters and
                    // becomes "/a/rec.mp3".
                    if (audioPath.endsWith("wav")) {
                        mp3Path = AudioUtil.convertWavFileToMp3(audioPath, mp3Path);
                        AppLogger.logVerbose("OfflineAsrEngine", "转mp3：" + mp3Path);
                        if (TextUtils.isEmpty(mp3Path)) {
                            audioPath = audioPath.substring(0, audioPath.length() - 3) + "mp3";
                            if (new File(audioPath).exists()) {
                                AppLogger.logVerbose("OfflineAsrEngine", "已经转为 mp3：" + audioPath);
                                mp3Path = audioPath;
                            }
                        }
                    } else if (audioPath.endsWith("mp3")) {
                        AppLogger.logVerbose("OfflineAsrEngine", "原本为 mp3：" + audioPath);
                        mp3Path = audioPath;
                    }
                }
            } else {
                AppLogger.logVerbose("OfflineAsrEngine", "通话 合并文件不存在");
                // 通话录音，如果合并文件不存在，先尝试再次导出
                if (TextUtils.isEmpty(mp3Path)) {
                    AppLogger.logVerbose("OfflineAsrEngine", "导出文件也不存在，尝试再次导出");
                    mp3Path = AudioUtil.mixWav(entity);
                }
            }

            // 如果仍然没有文件路径，返回false
            if (TextUtils.isEmpty(mp3Path)) {
                AppLogger.logVerbose("OfflineAsrEngine", "重新导出依然失败，回调文件准备失败");
                return false;
            }

            AppLogger.logVerbose("OfflineAsrEngine", "导出文件成功，复制文件");
            // 复制文件到上传路径
            File srcFile = new File(mp3Path);
            File dstFile = new File(uploadPath);

            boolean copySuccess = false;
            // Files.copy needs API 26. Older devices skip straight to FileUtils.copyFile below.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Files.copy(srcFile.toPath(), dstFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    copySuccess = true;
                } catch (IOException e) {
                    AppLogger.logErrorThrowable("OfflineAsrEngine", "Files.copy", e);
                }
            }

            // The fallback copy also runs when Files.copy returned but the target is still
            // missing.
            if (!copySuccess || !new File(uploadPath).exists()) {
                FileUtils.copyFile(mp3Path, uploadPath, true);
            }
            // Only the final existence check decides the result, whichever copy produced the file.
            file = new File(uploadPath);
            if (!file.exists()) {
                AppLogger.logVerbose("OfflineAsrEngine", "上传文件准备失败！");
                return false;
            } else {
                AppLogger.logVerbose("OfflineAsrEngine", "上传文件准备成功");
            }

            // 设置文件大小
            entity.setCloudFileSize(file.length());
        } else {
            // 文件已存在，直接设置文件大小
            entity.setCloudFileSize(file.length());
        }
        return true;
    }

    /**
     * Single-file upload that uses the permission response directly as credentials. On success it
     * reports upload success and then runs runnable; on failure it ends the job.
     */
    public final void ossUpload(RecordCardEntity entity, OfflineFilePermissionApplyResponse response, Runnable runnable) {
        AppLogger.logDebug("OfflineAsrEngine", "ossUpload: entity id = [" + entity.getRecordId() + "]");
        OssUploader ossUpload = new OssUploader(BaseApp.getAppContext(), response);
        ossUpload.initClient();
        String fileName = entity.getUploadFileName();
        String filePath = FileRecordManager.getInstance().getUploadPath(entity);
        AppLogger.logDebug("OfflineAsrEngine", "ossUpload: fileName = [" + fileName + "]" + "ossFilePath: " + entity.getOpusAudioPath());
        ossUpload.uploadFile(BaseApp.getAppContext(), fileName, filePath, new OssUploader.UploadCallback() {
            @Override
            public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
                // Progress is cut down to a whole percent, and a log line appears only when that
                // percent changes to an even value. Example: 41.7 gives 41 and no log; 42.3 then
                // gives 42 and logs once.
                int currentProgress = (int) progress;
                if (uploadProgress != currentProgress && currentProgress % 2 == 0) {
                    AppLogger.logVerbose("OfflineAsrEngine", "音频上传进度回调：" + progress);
                }
                uploadProgress = currentProgress;
                // Byte counts, not the percentage, are passed on to the listener.
                onUploadProgress(entity.getRecordId(), currentSize, totalSize);
            }

            @Override
            public void onSuccess2(OSSRequest request, OSSResult result, String eTag) {
                try {
                    PutObjectResult putObjectResult = (PutObjectResult) result;
                    AppLogger.logVerbose("OfflineAsrEngine", "音频上传 success  getETag：" + putObjectResult.getETag());
                    AppLogger.logVerbose("OfflineAsrEngine", "音频上传 success  getServerCallbackReturnBody：" + putObjectResult.getServerCallbackReturnBody());
                    AppLogger.logVerbose("OfflineAsrEngine", "音频上传 success  getRequestId：" + result.getRequestId());
                    // The local upload copy is deleted after success. A failed cast, log or delete
                    // is only logged, so the success steps below still run.
                    FileUtils.deleteFile(new File(filePath));
                } catch (Exception e) {
                    AppLogger.logErrorThrowable("OfflineAsrEngine", "", e);
                }
                // The listener hears success before runnable starts the submission.
                onUploadSuccess(entity.getRecordId());
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                AppLogger.logVerbose("OfflineAsrEngine", "上传失败  clientExcepion:" + (clientException != null ? clientException.getLocalizedMessage() : "") + "  ServiceException:" + (serviceException != null ? serviceException.getLocalizedMessage() : ""));
                // Upload failures are not retried; the job ends with error 991007.
                notifyError(entity.getRecordId(), 991007, "上传失败");
            }
        });
    }

    public void saveOssId(RecordCardEntity entity, String oss_id) {
        entity.setOssid(oss_id);
        // Stored by OSS id and record id, so the next startOfflineAsr for this record skips the
        // upload and submits directly.
        recordDao.updateOssIdForUpload(entity.getOssid(), entity.getRecordId());
    }

    /**
     * Copies language, role count, call type and treatment type, and turns every local sentence
     * into an id, offsets and content entry. roleMode is 1 only when the treatment type is 1, and
     * 0 otherwise.
     */
    public final AsrParams buildParams(RecordCardEntity entity, JalleLinEntity treatment) {
        AsrParams asrParams = new AsrParams();
        asrParams.language = treatment.getLanguage();
        asrParams.type = treatment.getRoleCount();
        asrParams.callType = entity.getCallType();
        asrParams.kind = treatment.getType();
        List<OfflineSepRoleRequest.SentencesDTO> sentences = new ArrayList<>();
        int roleMode = 0;
        // getSentenceList must be non-null; an empty list gives an empty sentences list.
        for (int i = 0; i < entity.getSentenceList().size(); i++) {
            SentenceEntity sentence = entity.getSentenceList().get(i);
            sentences.add(new OfflineSepRoleRequest.SentencesDTO(sentence.getSentenceId(), sentence.getAudioStartOffset(), sentence.getAudioEndOffset(), sentence.getContent()));
        }
        if (treatment.getType() == 1) {
            roleMode = 1;
        }
        asrParams.roleMode = roleMode;
        asrParams.sentences = sentences;
        return asrParams;
    }

    /**
     * 提交区分说话人转写请求
     */
    public final void submitRoleSeparation(String recordId, String ossId, AsrParams params, Runnable onDone) {
        // Unlike the plain branch of applyAsr, there is no retry-on-error case here: any error
        // ends the job, and onDone runs only after success.
        RequestUtils.submitOfflineRoleSeparation(
                BaseApp.getAppContext(),
                ossId,
                params.language,
                params.type,
                params.callType,
                params.sentences,
                new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onSuccess(NormalResponse normalResponse) {
                        if (onDone != null) onDone.run();
                    }

                    @Override
                    public void onError(Throwable t, String code, String message) {
                        // Same localized message and error 991014 as the plain-mode path for this
                        // code.
                        if (("010327").equals(code)) {
                            String errorMsg = AndroidUtil.getString(BaseApp.getAppContext(), R.string.t_transfer_failed_plz_try_later);
                            notifyError(recordId, 991014, errorMsg);
                        } else {
                            notifyError(recordId, 991007, message);
                        }
                    }
                }
        );
    }

    /**
     * 通知：自动区分说话人准备完成
     */
    public final void onRoleSeparationReady(String recordId) {
        // onRetry reaches the listener only when both a listener and a type 1 treatment are
        // registered for the record.
        AppLogger.logDebug("OfflineAsrEngine", "自动区分说话人准备完成: recordId=" + recordId);
        UploadListener listener = listeners.get(recordId);
        if (listener != null) {
            JalleLinEntity treatment = treatments.get(recordId);
            if (treatment != null && treatment.getType() == 1) {
                listener.onRetry(treatment);
            }
        }
    }

    /**
     * 并行上传 MP3 和 Opus 文件
     * <p>
     * 两个文件都上传成功后才继续
     */
    public final void uploadParallel(RecordCardEntity entity, OfflineFilePermissionApplyResponse mp3Response,
                                     Context context, JalleLinEntity treatment, AsrParams asrParams) {

        // Called on a BackgroundExecutor thread. The MP3 upload starts from that thread, the Opus
        // work is posted to the IO handler, and a separate BackgroundExecutor task waits for both
        // results.
        String recordId = entity.getRecordId();
        AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 开始并行上传 MP3 和 Opus");

        // 创建协调器：2 个任务（MP3 + Opus）
        ParallelUploadCoordinator coordinator = new ParallelUploadCoordinator(recordId, 2);

        // 上传 MP3 文件
        uploadMp3(entity, mp3Response, coordinator);

        // 生成并上传 Opus 文件
        uploadOpus(entity, mp3Response, coordinator);

        // 等待两个文件都上传成功
        BackgroundExecutor.EXECUTOR.execute(() -> onParallelUploadDone(coordinator, recordId, entity, mp3Response, asrParams, context, treatment));
    }

    /**
     * 等待并行上传完成后处理结果
     */
    private void onParallelUploadDone(ParallelUploadCoordinator coordinator, String recordId,
                                      RecordCardEntity entity, OfflineFilePermissionApplyResponse mp3Response,
                                      AsrParams asrParams, Context context, JalleLinEntity treatment) {
        // Blocks this thread until the coordinator returns; true is read as both uploads
        // succeeded.
        boolean allSuccess = coordinator.awaitCompletion();

        AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 并行上传结果: " + (allSuccess ? "全部成功" : "失败"));
        AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 状态摘要: " + coordinator.describeStatus());

        // 任一失败都停止流程
        if (allSuccess) {
            // 全部成功 → 继续离线转写
            saveOssId(entity, mp3Response.getOss_id());
            // Submission uses the OSS id from the MP3 part of the response, and a success starts
            // polling 5000 ms later.
            applyAsr(recordId, mp3Response.getOss_id(), asrParams, false,
                    () -> scheduleRetryPoll(context, treatment));
        } else {
            // 任一失败 → 转写失败（调 onError 停止流程）
            notifyError(recordId, 991007, "文件上传失败");
        }
    }

    // ======================== MP3 上传方法 ========================

    /**
     * 上传 MP3 文件
     */
    public final void uploadMp3(RecordCardEntity entity, OfflineFilePermissionApplyResponse response,
                                ParallelUploadCoordinator coordinator) {

        String recordId = entity.getRecordId();
        AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 开始上传 MP3");

        // 准备 OSS 上传信息
        UpLoadFilePermissionResponse uploadResponse = new UpLoadFilePermissionResponse(
                response.getAccess_key_secret(),
                response.getAccess_key_id(),
                response.getExpiration(),
                response.getOss_bucket(),
                response.getOss_endpoint(),
                response.getOss_object_key(),
                response.getSecurity_token(),
                response.getRegion()
        );

        OssUploader ossUpload = new OssUploader(BaseApp.getAppContext(), uploadResponse);
        ossUpload.initClient();

        String fileName = entity.getUploadFileName();
        String filePath = FileRecordManager.getInstance().getUploadPath(entity);

        ossUpload.uploadFile(BaseApp.getAppContext(), fileName, filePath, new OssUploader.UploadCallback() {
            @Override
            public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
                int currentProgress = (int) progress;
                if (uploadProgress != currentProgress && currentProgress % 2 == 0) {
                    AppLogger.logVerbose("OfflineAsrEngine", "[" + recordId + "] MP3 上传进度: " + progress + "%");
                }
                uploadProgress = currentProgress;
                onUploadProgress(recordId, currentSize, totalSize);
            }

            @Override
            public void onSuccess2(OSSRequest request, OSSResult result, String eTag) {
                try {
                    PutObjectResult putObjectResult = (PutObjectResult) result;
                    AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] MP3 上传成功, ETag: "
                            + putObjectResult.getETag() + " url: " + eTag);
                    // Same cleanup as ossUpload: the local copy is removed, and any exception here
                    // is only logged.
                    FileUtils.deleteFile(new File(filePath));
                } catch (Exception e) {
                    AppLogger.logErrorThrowable("OfflineAsrEngine", "[" + recordId + "] MP3 上传后处理异常", e);
                }
                onUploadSuccess(recordId);
                // The listener's onSuccess fires before the coordinator records the MP3 result.
                coordinator.onMp3Uploaded();
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                AppLogger.logError("OfflineAsrEngine", "[" + recordId + "] MP3 上传失败: "
                        + (clientException != null ? clientException.getLocalizedMessage() : "")
                        + (serviceException != null ? serviceException.getLocalizedMessage() : ""));
                // A failure is only marked on the coordinator; onParallelUploadDone then reports
                // the error.
                coordinator.markFailed("MP3");
            }
        });
    }

    // ======================== Opus 上传器 ========================

    /**
     * Opus 上传回调
     */
    public class OpusUploadListener implements OssUploader.UploadCallback {
        private final String recordId;
        private final ParallelUploadCoordinator coordinator;

        public OpusUploadListener(String recordId, ParallelUploadCoordinator coordinator) {
            this.recordId = recordId;
            this.coordinator = coordinator;
        }

        @Override
        public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
            // 进度回调
            if ((int) progress % 2 == 0) {
                AppLogger.logVerbose("OfflineAsrEngine", "[" + recordId + "] Opus 上传进度: " + progress + "%");
            }
        }

        @Override
        public void onSuccess2(OSSRequest request, OSSResult result, String eTag) {
            try {
                PutObjectResult putObjectResult = (PutObjectResult) result;
                AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] Opus 上传成功, ETag: "
                        + putObjectResult.getETag() + " url: " + eTag);
            } catch (Exception e) {
                AppLogger.logErrorThrowable("OfflineAsrEngine", "[" + recordId + "] Opus 上传后处理异常", e);
            }
            // The Opus side counts as done only after the upload service reports success.
            coordinator.onOpusUploaded();
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            AppLogger.logError("OfflineAsrEngine", "[" + recordId + "] Opus 上传失败: "
                    + (clientException != null ? clientException.getLocalizedMessage() : "")
                    + (serviceException != null ? serviceException.getLocalizedMessage() : ""));
            coordinator.markFailed("Opus");
        }
    }

    // ======================== Opus 转换和上传方法 ========================

    /**
     * 转换 WAV 为 Opus 并上传
     */
    public final void uploadOpus(RecordCardEntity entity, OfflineFilePermissionApplyResponse response,
                                 ParallelUploadCoordinator coordinator) {
        String recordId = entity.getRecordId();
        AppLogger.logDebug("OfflineAsrEngine", "[" + recordId + "] 开始上传 Opus");
        HandlerProxy.getInstance().getIoHandler().post(() -> uploadOpusAudio(recordId, entity, coordinator, response));
    }

    // ======================== 内部数据结构 ========================

    /**
     * 离线转写参数封装（简化参数传递）
     */
    public static class AsrParams {
        public String language;
        public int type;           // 角色数
        public int roleMode;       // 0=普通转写, 1=区分说话人
        public int callType;
        public int kind;           // JalleLinEntity.getType()
        public List<OfflineSepRoleRequest.SentencesDTO> sentences;
    }

    /**
     * Forwards byte counts only when both a listener and a treatment are registered; otherwise the
     * update is dropped.
     */
    public final void onUploadProgress(String recordId, long current, long total) {
        UploadListener listener = listeners.get(recordId);
        if (listener != null) {
            JalleLinEntity treatment = treatments.get(recordId);
            if (treatment != null) {
                listener.onProgress(treatment, current, total);
            }
        }
    }

    /**
     * Called once per finished upload file, before any submission starts.
     */
    public final void onUploadSuccess(String recordId) {
        UploadListener listener = listeners.get(recordId);
        if (listener != null) {
            JalleLinEntity treatment = treatments.get(recordId);
            if (treatment != null) {
                listener.onSuccess(treatment);
            }
        }
    }

    /**
     * 通知：重新/正常转写开始（等待排队/中）
     */
    public final void onTranscribing(String recordId) {
        // onStart and addProcessingState both run only when a listener and a treatment are found,
        // so without a listener JalleLinManager is not told of the processing state.
        AppLogger.logDebug("OfflineAsrEngine", "转写中: recordId=" + recordId);
        UploadListener listener = listeners.get(recordId);
        if (listener != null) {
            JalleLinEntity treatment = treatments.get(recordId);
            if (treatment != null) {
                listener.onStart(treatment);
                JalleLinManager.getInstance().addProcessingState(recordId, treatment.getType());
            }
        }

    }

    /**
     * finally removes the processing entry and clears JalleLinManager's state even when the
     * listener throws, and the exception is only logged.
     */
    public final void onReRecognizeEnd(String musicId) {
        try {
            UploadListener listener = listeners.get(musicId);
            if (listener != null) {
                JalleLinEntity treatment = treatments.get(musicId);
                if (treatment != null) {
                    listener.onFinish(treatment);
                }
            }
        } catch (Exception e) {
            AppLogger.logDebugThrowable("OfflineAsrEngine", "onReRecEnd: ", e);
        } finally {
            processingTreatments.remove(musicId);
            JalleLinManager.getInstance().clearProcessingState(musicId);
        }
    }

    /**
     * Only onCancel is called here, with the registered treatment, when a listener exists.
     */
    public final void notifyStart(String musicId) {
        UploadListener listener = listeners.get(musicId);
        if (listener != null) {
            JalleLinEntity treatment = treatments.get(musicId);
            if (treatment != null) {
                listener.onCancel(treatment);
            }
        }
    }

    /**
     * The error reaches the listener only when both entries are present, but the processing entry
     * and JalleLinManager state are always cleared, so hasAsrTask then depends only on
     * cloudProcessingTypes.
     */
    public final void notifyError(String musicId, int errCode, String errMsg) {
        UploadListener listener = listeners.get(musicId);
        if (listener != null) {
            JalleLinEntity treatment = treatments.get(musicId);
            if (treatment != null) {
                listener.onError(treatment, errCode, errMsg);
            }
        }
        processingTreatments.remove(musicId);
        JalleLinManager.getInstance().clearProcessingState(musicId);
    }
}
