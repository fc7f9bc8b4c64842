/*
 * Manages offline speech recognition, translation and TTS model packs for language pairs. It
 * restores a cached config at construction, refreshes it from the server through queryModelConfig,
 * and runs group downloads through ModelDownloadHelper with the shared mCallback. Two collections
 * are shared: mCompleteLanguagePairList holds every pair with its state and progress, and
 * mCompleteLanguagePairMap holds copies of only the pairs that verified as ready (state 1); every
 * path lookup reads only the map. User actions and download callbacks both edit list entries in
 * place and then notify mUpdateListener. A newer server config waits in mTempOfflineModelConfig
 * and becomes active only after a group verifies while no pair is in state 2.
 */
package app.offline;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.OpCodeManager;
import log.AppLogger;
import log.StoragePaths;
import app.translate.model.LanguagePairEntity;
import app.translate.model.SingleModelEntity;
import app.net.ResponseCallback2;
import settings.SettingsCache;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.FileUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.OfflineModelConfigResponse;

/**
 * Used as a process-wide singleton through getInstance. The constructor creates directories and
 * reads SettingsCache, so the first getInstance call does disk I/O.
 */
public class OfflineManager {

    private static final String TAG = "OfflineManager";
    /**
     * SettingsCache key for the JSON of the active config. The constructor treats an empty value
     * as nothing cached, and deleteModel writes an empty value to clear it.
     */
    private static final String IFLY_OFFLINE_MODEL_CONFIG = "tws.iflytek.headset.IFLY_OFFLINE_MODEL_CONFIG";

    public final Gson gson = new Gson();
    public UpdateListener mUpdateListener;
    /**
     * Stays null until a cached config is restored or the first query succeeds, so every method
     * checks for null or empty before using it. Because it is a CopyOnWriteArrayList, callbacks
     * iterate over a snapshot of its entries while another thread may change the list.
     */
    public CopyOnWriteArrayList<LanguagePairEntity> mCompleteLanguagePairList;
    /**
     * The config the list was built from; once set, its getVersion() is compared with each server
     * response in queryModelConfig.
     */
    public OfflineModelConfigResponse mOfflineModelConfig;
    /**
     * A newer server config that is not yet active. onComplete promotes it once no pair is left in
     * state 2.
     */
    public OfflineModelConfigResponse mTempOfflineModelConfig;
    /**
     * key : languagePairId value : languagePair
     */
    public final ConcurrentHashMap<String, LanguagePairEntity> mCompleteLanguagePairMap = new ConcurrentHashMap<>();
    /**
     * Each model is stored in its type's directory under a name equal to its md5 (see
     * getModelFilePath), so models that share an md5 share one file.
     */
    public final String    mAsrModelDir   = BaseApp.getAppContext().getFilesDir().getAbsolutePath() + "/" + "offline/asr/sherpa-onnx/v1/";
    public final String    mTransModelDir = BaseApp.getAppContext().getFilesDir().getAbsolutePath() + "/" + "offline/trans/CTranslate2/v1/";
    public final String    mTtsModelDir   = BaseApp.getAppContext().getFilesDir().getAbsolutePath() + "/" + "offline/tts/sherpa-onnx/v1/";
    /**
     * 文件根路径
     */
    public final String    mRootDir       = StoragePaths.getInstance().getStorageDir() + "offline/";
    /**
     * One callback instance serves every group. Each event finds its pair by matching the list
     * entry's getEntityId() to the model's getModelId(), so a single model reports the id of the
     * group it belongs to.
     */
    public final ModelDownloadHelper.DownloadCallback mCallback          = new ModelDownloadHelper.DownloadCallback() {
        @Override
        public void onStart(SingleModelEntity singleModelEntity) {
            if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
                for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairList) {
                    if (Objects.equals(languagePairEntity.getEntityId(), singleModelEntity.getModelId())) {
                        // A pair in state 2, 7 or 6 moves to 6 and any other pair moves to 3. A
                        // pair that was in state 6 and then failed (7) therefore goes back to 6
                        // when it restarts.
                        if (languagePairEntity.getModelState() == 2
                                || languagePairEntity.getModelState() == 7
                                || languagePairEntity.getModelState() == 6) {
                            languagePairEntity.setModelState(6);
                        } else {
                            languagePairEntity.setModelState(3);
                        }
                        break;
                    }
                }
            }
            if (mUpdateListener != null) {
                mUpdateListener.onUpdate();
            }
        }

        @Override
        public void onProgress(SingleModelEntity singleModelEntity, int progress) {
            if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
                for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairList) {
                    if (Objects.equals(languagePairEntity.getEntityId(), singleModelEntity.getModelId())) {

                        // Recomputes group progress from disk. Example: models of 100, 200 and 300
                        // bytes; the first is already installed (counted at its declared 100), the
                        // second has 50 bytes in mRootDir, and the third is absent, so the total
                        // is 150.
                        long completeSize = 0;
                        for (SingleModelEntity model : languagePairEntity.getModelList()) {
                            String modelFilePath = getModelFilePath(model);
                            // Models are matched by md5 rather than by object, so any model in the
                            // group whose md5 equals the one being downloaded is measured from its
                            // partial file.
                            if (Objects.equals(model.getMd5(), singleModelEntity.getMd5())) {// 当前下载的模型，取根目录下文件的大小
                                // The partial download sits in mRootDir under the md5 name,
                                // separate from the final model directories.
                                File file = new File(mRootDir + model.getMd5());
                                if (file.exists()) {
                                    completeSize = completeSize + file.length();
                                }
                            } else {// 文件看看在不在，在的话就取单个文件的大小
                                if (!TextUtils.isEmpty(modelFilePath) && new File(modelFilePath).exists()) {
                                    completeSize = completeSize + model.getFileSize();
                                }
                            }
                        }

                        // Progress only increases, so a smaller value computed at some moment
                        // never moves the bar back.
                        if (completeSize > languagePairEntity.getCompleteSize()) {
                            languagePairEntity.setCompleteSize(completeSize);
                        }

                        // Capped at the declared total, so the reported size never exceeds 100
                        // percent even if the partial file grows larger than the declared size.
                        if (languagePairEntity.getCompleteSize() > languagePairEntity.getTotalSize()) {
                            languagePairEntity.setCompleteSize(languagePairEntity.getTotalSize());
                        }
                        break;
                    }
                }
            }
            if (mUpdateListener != null) {
                mUpdateListener.onUpdate();
            }
        }

        @Override
        public void onComplete(SingleModelEntity singleModelEntity) {
            if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
                for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairList) {
                    if (Objects.equals(languagePairEntity.getEntityId(), singleModelEntity.getModelId())) {

                        // 校验这个模型组
                        OfflineModelChecker offlineModelChecker = new OfflineModelChecker();
                        // The whole group must pass the checker before the pair counts as
                        // installed. A single finished model is not enough.
                        if (offlineModelChecker.checkLanguageModels(OfflineManager.this, languagePairEntity, false)) {
                            // 整个模型组在成功后才算完成
                            // 移除下载监听
                            ModelDownloadHelper.getInstance().removeCallback(languagePairEntity.getEntityId());
                            // Must run before the map put below: it compares the new md5s with the
                            // old copy still in the map. After the put, it would compare the pair
                            // with itself and delete nothing.
                            deleteOldModelFiles(languagePairEntity);
                            languagePairEntity.setModelState(1);
                            languagePairEntity.setCompleteSize(languagePairEntity.getTotalSize());
                            // The map stores what copy() returns rather than the live list entry,
                            // and the path getters then resolve this pair's files.
                            mCompleteLanguagePairMap.put(languagePairEntity.getEntityId(), languagePairEntity.copy());
                            // 缓存模型配置
                            if (mTempOfflineModelConfig != null) {
                                // 没有其他待更新的模型时，启用新配置
                                if (!hasDownloadedModel()) {
                                    // Promotion waits until no pair is in state 2, so pairs still
                                    // in that state keep resolving against the config they were
                                    // built from.
                                    mOfflineModelConfig = mTempOfflineModelConfig;
                                    SettingsCache.getInstance().putString(IFLY_OFFLINE_MODEL_CONFIG, gson.toJson(mOfflineModelConfig));
                                }
                            } else {
                                // 没有新配置时，缓存当前配置
                                SettingsCache.getInstance().putString(IFLY_OFFLINE_MODEL_CONFIG, gson.toJson(mOfflineModelConfig));
                            }
                            // Records an event code through OpCodeManager once a group installs.
                            OpCodeManager.getInstance().onEvent("A0368");
                        } else {
                            // The group failed verification, so the code only checks that each
                            // model file exists in its final directory. If every file exists, the
                            // pair moves to 8 when it was 6 and to 5 otherwise; if any is missing,
                            // its state is left as it was.
                            boolean isOldModelReady = true;
                            // 只校验本地文件是否都存在
                            List<SingleModelEntity> modelList = languagePairEntity.getModelList();
                            for (int i = 0; i < modelList.size(); i++) {
                                String modelFilePath = getModelFilePath(modelList.get(i));
                                // A model of unknown type has no path and counts as missing; the
                                // loop goes on, but the flag stays false.
                                if (TextUtils.isEmpty(modelFilePath)) {
                                    isOldModelReady = false;
                                } else {
                                    File file = new File(modelFilePath);
                                    if (!file.exists()) {
                                        isOldModelReady = false;
                                        break;
                                    }
                                }
                            }

                            // 文件都存在时，标记为下载完成/解压中
                            if (isOldModelReady) {
                                if (languagePairEntity.getModelState() == 6) {
                                    languagePairEntity.setModelState(8);
                                } else {
                                    languagePairEntity.setModelState(5);
                                }
                            }
                        }
                        break;
                    }
                }
            }

            if (mUpdateListener != null) {
                mUpdateListener.onUpdate();
            }
        }

        @Override
        public void onFailure(SingleModelEntity singleModelEntity) {
            // Logs the model id and its code. The callback is removed under the model id, which
            // equals the group's entity id.
            AppLogger.logError(TAG, "下载失败 = " + singleModelEntity.getModelId() + " "+singleModelEntity.getCode());
            // 移除下载监听
            ModelDownloadHelper.getInstance().removeCallback(singleModelEntity.getModelId());

            if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
                for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairList) {
                    if (Objects.equals(languagePairEntity.getEntityId(), singleModelEntity.getModelId())) {
                        // A pair in state 6 becomes 7 and any other pair becomes 4. The listener
                        // hears onDownloadFailed instead of onUpdate.
                        if (languagePairEntity.getModelState() == 6) {
                            languagePairEntity.setModelState(7);
                        } else {
                            languagePairEntity.setModelState(4);
                        }
                        break;
                    }
                }
            }
            if (mUpdateListener != null) {
                mUpdateListener.onDownloadFailed();
            }
        }
    };

    /**
     * Creates the four directories, then rebuilds state from the cached JSON. Only pairs that come
     * back in state 1 enter the map, so hasUsableModel and the path getters see exactly those
     * pairs after a restart.
     */
    public OfflineManager() {
        AppLogger.logDebug(TAG, "mAsrModelDir : " + mAsrModelDir + " mAsrTransDir : " + mTransModelDir + " mAsrTTSDir : " + mTtsModelDir);
        // 初始化模型文件夹
        ensureDirExists(mAsrModelDir);
        ensureDirExists(mTransModelDir);
        ensureDirExists(mTtsModelDir);
        ensureDirExists(mRootDir);

        // 初始化本地模型信息
        String saveConfig = SettingsCache.getInstance().getString(IFLY_OFFLINE_MODEL_CONFIG, "");
        if (!TextUtils.isEmpty(saveConfig)) {
            try {
                // An exception in parsing or in list generation is caught and logged below. Any
                // field assigned before the exception keeps its value, and the manager waits for
                // queryModelConfig.
                mOfflineModelConfig = gson.fromJson(saveConfig, OfflineModelConfigResponse.class);
                AppLogger.logDebug(TAG, "初始化本地模型信息 saveConfig = " + saveConfig);
                mCompleteLanguagePairList = mOfflineModelConfig.generateLanguagePairList(this,true,true);
                for (int i = 0; i < mCompleteLanguagePairList.size(); i++) {
                    if (mCompleteLanguagePairList.get(i).getModelState() == 1) {
                        mCompleteLanguagePairMap.put(mCompleteLanguagePairList.get(i).getEntityId(), mCompleteLanguagePairList.get(i).copy());
                    }
                }
            } catch (Exception e) {
                AppLogger.logWarn(TAG, "离线模型配置解析失败 :" + e.getMessage());
            }
        }
    }

    /**
     * Holder idiom: the JVM initialises InstanceHolder on first access, so INSTANCE is built
     * lazily and only once, even when several threads race.
     */
    public static class InstanceHolder {

        public static final OfflineManager INSTANCE = new OfflineManager();

        public static OfflineManager getInstance() {
            return INSTANCE;
        }
    }

    public static OfflineManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Fetches the server config and handles three cases: no active config yet, a strictly newer
     * version, and an equal or older version. In all three, modelQueryCallback receives the live
     * shared list on success. Versions are compared with Long.parseLong, so a non-numeric version
     * string throws NumberFormatException inside onSuccess.
     */
    public void queryModelConfig(ModelQueryCallback modelQueryCallback) {
        RequestUtils.getOfflineModelConfig(BaseApp.getAppContext(), new ResponseCallback2<OfflineModelConfigResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onFailure(Throwable e, String code, String msg) {
                AppLogger.logWarn(TAG, "离线模型查询失败 errorCode: " + code + " errorMsg: " + msg);
                modelQueryCallback.onError(e, code, msg);
            }

            @Override
            public void onSuccess(OfflineModelConfigResponse o) {
                super.onSuccess(o);
                AppLogger.logDebug(TAG, "离线模型查询成功 " + gson.toJson(o));
                // 可用时才存储
                if (OfflineManager.getInstance().hasUsableModel()
                        && (mOfflineModelConfig == null || Long.parseLong(mOfflineModelConfig.getVersion()) >= Long.parseLong(o.getVersion()))) {
                    SettingsCache.getInstance().putString(IFLY_OFFLINE_MODEL_CONFIG, gson.toJson(o));
                }
                // First query: the response becomes the active config and the list is built from
                // scratch.
                if (mOfflineModelConfig == null) {
                    // 首次查询
                    AppLogger.logDebug(TAG, "首次查询离线模型配置");
                    mOfflineModelConfig = o;
                    mCompleteLanguagePairList = mOfflineModelConfig.generateLanguagePairList(OfflineManager.this, true, true);
                } else if (Long.parseLong(mOfflineModelConfig.getVersion()) < Long.parseLong(o.getVersion())) {
                    AppLogger.logDebug(TAG, "查询到更新的离线模型配置");
                    // 后台下发版本大于本地版本，更新本地配置
                    CopyOnWriteArrayList<LanguagePairEntity> newLanguagePairList = o.generateLanguagePairList(OfflineManager.this, true, false);
                    // 将新配置与老配置进行合并
                    LanguagePairMerger.merge(mCompleteLanguagePairList, newLanguagePairList);
                    // 保存新配置，不生效
                    mTempOfflineModelConfig = o;
                } else {
                    // 非首次，版本无更新
                    AppLogger.logDebug(TAG, "非首次，版本无更新");
                    // 更新模型信息
                    mOfflineModelConfig = o;
                    // Same or older version: the response replaces the active config and refreshes
                    // the existing entries, passing different flags to generateLanguagePairList
                    // than the other two branches.
                    CopyOnWriteArrayList<LanguagePairEntity> newLanguagePairList = mOfflineModelConfig.generateLanguagePairList(OfflineManager.this, false, false);
                    // 用新配置刷新老配置
                    LanguagePairMerger.refresh(mCompleteLanguagePairList, newLanguagePairList);
                }

                // Passes the shared list itself, so the caller sees later state changes without
                // querying again.
                modelQueryCallback.onSuccess(mCompleteLanguagePairList);
            }

        });
    }


    /**
     * True exactly when the map holds at least one verified pair. Entries are added on install or
     * restore and removed only by deleteModel.
     */
    public boolean hasUsableModel() {
        if (mCompleteLanguagePairMap.isEmpty()) {
            AppLogger.logWarn(TAG, "hasUsableModel 离线模型配置为空");
            return false;
        }

        return true;
    }

    public String getAsrModelDir() {
        return mAsrModelDir;
    }

    /**
     * Matches the pair in either direction, and the direction picks which translation md5 to use.
     * Example: with a pair en→zh, asking ("zh","en") returns the target translation directory. If
     * several pairs match, ConcurrentHashMap's iteration order decides which one is returned.
     */
    public String getTransModelDirByCode(String lang1, String lang2) {
        if (mCompleteLanguagePairMap.isEmpty()) {
            AppLogger.logWarn(TAG, "getTransModelDirByCode 离线模型配置为空");
            return null;
        }

        for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairMap.values()) {
            if (Objects.equals(languagePairEntity.getSourceCode(), lang1) && Objects.equals(languagePairEntity.getTargetCode(), lang2)) {
                return mTransModelDir + languagePairEntity.getSourceTransMd5();
            } else if (Objects.equals(languagePairEntity.getSourceCode(), lang2) && Objects.equals(languagePairEntity.getTargetCode(), lang1)) {
                return mTransModelDir + languagePairEntity.getTargetTransMd5();
            }
        }

        return null;
    }

    /**
     * Returns the TTS model directory of the first installed pair that has lang on either side. A
     * language shared by several pairs resolves to whichever one the map iterates to first.
     */
    public String getTtsModelDirByCode(String lang) {
        if (mCompleteLanguagePairMap.isEmpty()) {
            AppLogger.logWarn(TAG, "getTtsModelDirByCode 离线模型配置为空");
            return null;
        }

        for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairMap.values()) {
            if (Objects.equals(languagePairEntity.getSourceCode(), lang)) {
                return mTtsModelDir + languagePairEntity.getSourceTtsMd5();
            } else if (Objects.equals(languagePairEntity.getTargetCode(), lang)) {
                return mTtsModelDir + languagePairEntity.getTargetTtsMd5();
            }
        }

        return null;
    }

    /**
     * Works like the TTS lookup but returns the ASR model of the matching side, appending the md5
     * to mAsrModelDir.
     */
    public String getAsrModelPathByCode(String langCode) {
        if (mCompleteLanguagePairMap.isEmpty()) {
            AppLogger.logWarn(TAG, "getAsrModelPathByCode 离线模型配置为空");
            return null;
        }

        for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairMap.values()) {
            if (Objects.equals(languagePairEntity.getSourceCode(), langCode)) {
                return mAsrModelDir + languagePairEntity.getSourceAsrMd5();
            } else if (Objects.equals(languagePairEntity.getTargetCode(), langCode)) {
                return mAsrModelDir + languagePairEntity.getTargetAsrMd5();
            }
        }

        return null;
    }


    /**
     * Model types 1, 2 and 3 map to the ASR, translation and TTS directories; any other type gives
     * null, which callers treat as a missing file.
     */
    public final String getModelFilePath(SingleModelEntity singleModelEntity) {
        switch (singleModelEntity.getModelType()) {
            case 1:
                return mAsrModelDir + singleModelEntity.getMd5();
            case 2:
                return mTransModelDir + singleModelEntity.getMd5();
            case 3:
                return mTtsModelDir + singleModelEntity.getMd5();
            default:
                return null;
        }
    }

    /**
     * Only one listener is kept, and setting one replaces the previous. Null is accepted because
     * every notification checks for it.
     */
    public void setUpdateListener(UpdateListener updateListener) {
        this.mUpdateListener = updateListener;
    }

    /**
     * Returns the live shared list, which may be null before any config is loaded.
     */
    public CopyOnWriteArrayList<LanguagePairEntity> getLanguagePairList() {
        return mCompleteLanguagePairList;
    }

    /**
     * True if any pair is in state 6 or 8, the two states that onStart and onComplete give to
     * pairs that were already in the 6 branch.
     */
    public boolean isUpdating() {
        if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
            for (int i = 0; i < mCompleteLanguagePairList.size(); i++) {
                if (mCompleteLanguagePairList.get(i).getModelState() == 6 || mCompleteLanguagePairList.get(i).getModelState() == 8) {
                    AppLogger.logDebug(TAG, "isUpdating: 有模型正在更新中 " + mCompleteLanguagePairList.get(i).getEntityId());
                    return true;
                }
            }
        }
        return false;
    }

    public String getRootDir() {
        return mRootDir;
    }

    /**
     * Marks the pair 6 and notifies the listener before downloading. The group is handed to
     * ModelDownloadHelper even when the list is empty or has no matching entry.
     */
    public void startDownload(LanguagePairEntity languagePairEntity) {
        if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
            for (LanguagePairEntity entity : mCompleteLanguagePairList) {
                if (Objects.equals(entity.getEntityId(), languagePairEntity.getEntityId())) {
                    entity.setModelState(6);
                    if (mUpdateListener != null) {
                        mUpdateListener.onUpdate();
                    }
                    break;
                }
            }

        } else {
            AppLogger.logWarn(TAG, "模型下载-模型列表为空");
        }

        ModelDownloadHelper.getInstance().downloadGroup(languagePairEntity, mCallback);
    }

    /**
     * Cancelling is refused in states 1, 5 and 8. Otherwise the download and its callback are
     * dropped and progress resets to zero; pairs in state 6, 7 or 2 move to 2, and all others to
     * 0. The listener is notified in every case.
     */
    public void cancelDownload(LanguagePairEntity languagePairEntity) {
        if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
            for (LanguagePairEntity entity : mCompleteLanguagePairList) {
                if (Objects.equals(entity.getEntityId(), languagePairEntity.getEntityId())) {
                    if (entity.getModelState() != 1
                            && entity.getModelState() != 5
                            && entity.getModelState() != 8) {
                        ModelDownloadHelper.getInstance().cancelDownload(languagePairEntity);
                        // 移除下载监听
                        ModelDownloadHelper.getInstance().removeCallback(languagePairEntity.getEntityId());
                        // 重置当前已经下载的大小
                        entity.setCompleteSize(0);
                        if (entity.getModelState() == 6
                                || entity.getModelState() == 7
                                || entity.getModelState() == 2) {
                            entity.setModelState(2);
                        } else {
                            entity.setModelState(0);
                        }
                    } else {
                        AppLogger.logWarn(TAG, "模型取消-模型下载完成/解压中，无法取消");
                    }
                    break;
                }
            }
        } else {
            AppLogger.logWarn(TAG, "取消模型下载-模型列表为空");
        }

        if (mUpdateListener != null) {
            mUpdateListener.onUpdate();
        }
    }

    /**
     * Sets state 3 rather than 6 before restarting. onStart then decides the final state from the
     * pair's current state.
     */
    public void resumeDownload(LanguagePairEntity languagePairEntity) {
        if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
            for (LanguagePairEntity entity : mCompleteLanguagePairList) {
                if (Objects.equals(entity.getEntityId(), languagePairEntity.getEntityId())) {
                    entity.setModelState(3);
                    if (mUpdateListener != null) {
                        mUpdateListener.onUpdate();
                    }
                    break;
                }
            }
        } else {
            AppLogger.logWarn(TAG, "模型下载-模型列表为空");
        }
        ModelDownloadHelper.getInstance().downloadGroup(languagePairEntity, mCallback);
    }

    /**
     * Removes the pair from the map first, so hasUsableModel below reflects the deletion. It then
     * resets the pair to state 0 and deletes each model file.
     */
    public void deleteModel(LanguagePairEntity languagePairEntity) {
        if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
            for (LanguagePairEntity entity : mCompleteLanguagePairList) {
                if (Objects.equals(entity.getEntityId(), languagePairEntity.getEntityId())) {
                    // 从完整列表中移除
                    mCompleteLanguagePairMap.remove(entity.getEntityId());
                    // 修改语言包状态为未开始，并清零
                    entity.setCompleteSize(0);
                    entity.setModelState(0);

                    // 执行删除
                    List<SingleModelEntity> modelList = entity.getModelList();
                    // With no models, the method returns here, so the cached config and the
                    // listener are left untouched.
                    if (modelList == null || modelList.isEmpty()) {
                        AppLogger.logDebug(TAG, "模型删除-模型列表为空-无法删除");
                        return;
                    }
                    for (int i = 0; i < modelList.size(); i++) {
                        String modelPath = getModelFilePath(modelList.get(i));
                        if (TextUtils.isEmpty(modelPath)) {
                            AppLogger.logDebug(TAG, "模型删除-模型路径为空");
                        } else {
                            if (FileUtils.delete(new File(modelPath))) {
                                AppLogger.logDebug(TAG, "模型删除-删除模型文件成功 modelPath = " + modelPath);
                            } else {
                                AppLogger.logWarn(TAG, "模型删除-删除模型文件失败 modelPath = " + modelPath);
                            }
                        }
                    }
                    break;
                }
            }
        }

        // 无可用模型时，清空缓存配置
        if (!hasUsableModel()) {
            // With nothing installed, the cached config is cleared, and the next constructor run
            // skips restoring entirely.
            SettingsCache.getInstance().putString(IFLY_OFFLINE_MODEL_CONFIG, "");
        }

        if (mUpdateListener != null) {
            mUpdateListener.onUpdate();
        }
    }

    /**
     * Compares the six md5s of the newly verified pair with the old copy in the map and deletes
     * only the files that changed, so files still in use are kept. Example: if only the target TTS
     * md5 differs, exactly one directory is deleted. With no old copy, as on a first install,
     * nothing is deleted and a warning is logged.
     */
    public final void deleteOldModelFiles(LanguagePairEntity languagePairEntity) {
        try {
            LanguagePairEntity oldLanguagePair = mCompleteLanguagePairMap.get(languagePairEntity.getEntityId());
            if (oldLanguagePair != null) {
                // 删除旧模型中与新模型不一致的文件
                if (!Objects.equals(languagePairEntity.getSourceAsrMd5(), oldLanguagePair.getSourceAsrMd5())) {
                    AppLogger.logDebug(TAG, "deleteOldModel: 删除旧的Source转写模型 " + oldLanguagePair.getEntityId() + " " + oldLanguagePair.getSourceAsrMd5());
                    FileUtils.delete(new File(mAsrModelDir + oldLanguagePair.getSourceAsrMd5()));
                }
                if (!Objects.equals(languagePairEntity.getSourceTransMd5(), oldLanguagePair.getSourceTransMd5())) {
                    AppLogger.logDebug(TAG, "deleteOldModel: 删除旧的Source翻译模型 " + oldLanguagePair.getEntityId() + " " + oldLanguagePair.getSourceTransMd5());
                    FileUtils.delete(new File(mTransModelDir + oldLanguagePair.getSourceTransMd5()));
                }
                if (!Objects.equals(languagePairEntity.getSourceTtsMd5(), oldLanguagePair.getSourceTtsMd5())) {
                    AppLogger.logDebug(TAG, "deleteOldModel: 删除旧的SourceTTS模型 " + oldLanguagePair.getEntityId() + " " + oldLanguagePair.getSourceTtsMd5());
                    FileUtils.delete(new File(mTtsModelDir + oldLanguagePair.getSourceTtsMd5()));
                }
                if (!Objects.equals(languagePairEntity.getTargetAsrMd5(), oldLanguagePair.getTargetAsrMd5())) {
                    AppLogger.logDebug(TAG, "deleteOldModel: 删除旧的Target转写模型 " + oldLanguagePair.getEntityId() + " " + oldLanguagePair.getTargetAsrMd5());
                    FileUtils.delete(new File(mAsrModelDir + oldLanguagePair.getTargetAsrMd5()));
                }
                if (!Objects.equals(languagePairEntity.getTargetTransMd5(), oldLanguagePair.getTargetTransMd5())) {
                    AppLogger.logDebug(TAG, "deleteOldModel: 删除旧的Target翻译模型 " + oldLanguagePair.getEntityId() + " " + oldLanguagePair.getTargetTransMd5());
                    FileUtils.delete(new File(mTransModelDir + oldLanguagePair.getTargetTransMd5()));
                }
                if (!Objects.equals(languagePairEntity.getTargetTtsMd5(), oldLanguagePair.getTargetTtsMd5())) {
                    AppLogger.logDebug(TAG, "deleteOldModel: 删除旧的TargetTTS模型 " + oldLanguagePair.getEntityId() + " " + oldLanguagePair.getTargetTtsMd5());
                    FileUtils.delete(new File(mTtsModelDir + oldLanguagePair.getTargetTtsMd5()));
                }
            } else {
                AppLogger.logWarn(TAG, "deleteOldModel: mCompleteLanguagePairList 中没有找到对应的语种对 " + languagePairEntity.getEntityId());
            }
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "deleteOldModel: 删除旧模型包异常 id = " + languagePairEntity.getEntityId() + " msg = " + e.getMessage());
        }

    }

    /**
     * True if any pair is in state 2. onComplete uses this to hold back the pending config.
     */
    public final boolean hasDownloadedModel() {
        if (mCompleteLanguagePairList != null && !mCompleteLanguagePairList.isEmpty()) {
            for (LanguagePairEntity languagePairEntity : mCompleteLanguagePairList) {
                if (languagePairEntity.getModelState() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * mkdirs also creates missing parent directories. Its result is only logged, so later file
     * operations run even if creation failed.
     */
    public final void ensureDirExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            AppLogger.logDebug(TAG, "模型文件夹存在 ：" + path);
        } else {
            boolean result = file.mkdirs();
            AppLogger.logDebug(TAG, "模型文件夹不存在，创建 result = " + result + " " + path);
        }
    }

    public String getTtsDir() {
        return mTtsModelDir;
    }

    public String getTransDir() {
        return mTransModelDir;
    }

    /**
     * Receives the result of queryModelConfig. onError gets the server's code and message
     * unchanged.
     */
    public interface ModelQueryCallback {
        void onError(Throwable e, String code, String msg);

        void onSuccess(CopyOnWriteArrayList<LanguagePairEntity> languagePairList);
    }

    /**
     * onUpdate follows state or progress changes. onDownloadFailed comes only from the download
     * callback's onFailure.
     */
    public interface UpdateListener {

        void onDownloadFailed();

        void onUpdate();
    }
}
