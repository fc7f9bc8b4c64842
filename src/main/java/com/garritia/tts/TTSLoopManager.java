/*
 * Queues text-to-speech requests and synthesizes them one at a time on a dedicated handler thread,
 * writing each result to a PCM file. addTTS appends an entity to a shared list and posts a
 * message. The handler takes the head entity, reports it at once if its file already exists, and
 * otherwise starts an engine that writes to a ".tmp" file. The listener from createTTSListener
 * removes the head entity when synthesis ends, renames the temporary file to ".pcm" on success,
 * notifies the OnTTSListener and posts the next message, so the head of the list stands for the
 * request in progress. Offline mode keeps per-language offline engines in a map, while online mode
 * reuses or recreates a single engine depending on language, role, speed and earlier errors.
 */
package com.garritia.tts;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.enums.TTSEngineType;

import analytics.OpCodeManager;
import app.engine.EngineConfigManager;
import app.offline.OfflineManager;
import app.util.CodeMessage;
import app.voicespeed.VoiceSpeedManager;

import com.arthenica.mobileffmpeg.FFmpeg;

import log.AppLogger;

import tts.ProxyTTSEngine;
import tts.TTSEngineFactoryProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.retrofit.bean.responsebody.EngineTtsConfig;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;

public class TTSLoopManager {
    private static final String TAG = "TTSLoopManager";
    private static final int MSG_GET_TTS_AUDIO = 1;
    private static final int MSG_TTS_ERROR = 5;
    /**
     * Bound to the background looper, so every synthesis start and both message types run on that
     * one thread in FIFO order.
     */
    private final Handler mHandler;
    /**
     * The single online engine; it is set to null by stop() and by MSG_TTS_ERROR, which forces the
     * next request to create a new one.
     */
    private ProxyTTSEngine mTTSEngine;
    private OnTTSListener mTTSListener;
    /**
     * Busy flag: set when a synthesis starts and cleared by stop(), onError, onSuccess and
     * onLoadSuccess; while it is set, queued entities wait.
     */
    private boolean isGettingTtsAudio;
    /**
     * Only takes effect together with hasXFOrViError when picking the engine at creation time.
     */
    private boolean isNeedAliEngine = true;
    private boolean isOfflineTrans;
    /**
     * Role and language of the current online engine; -1 and null mean none, so the first request
     * after destroy() always creates an engine.
     */
    private int lastViRole = -1;
    /**
     * Set by any engine error and only reset in destroy(); once set, ttsType 0 engines may be
     * reused and the alternate engine flag can apply.
     */
    private boolean hasXFOrViError = false;
    private boolean isSpeedChange = false;
    private String lastLanguage;
    private final LinkedHashMap<String, ProxyTTSEngine> mOfflineTtsEngineMap = new LinkedHashMap<>();
    /**
     * Pending requests; every access synchronizes on the list itself because addTTS, clear and
     * contains run on caller threads.
     */
    private final List<TTSEntity> ttsEntityList = new ArrayList<>();

    public TTSLoopManager() {
        HandlerThread thread = new HandlerThread("TTSLoopManager");
        thread.start();
        mHandler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_GET_TTS_AUDIO:
                        TTSEntity ttsEntity = null;
                        // Only the queue inspection is done under the lock; engine creation and
                        // start happen after it is released.
                        synchronized (ttsEntityList) {
                            if (ttsEntityList.isEmpty()) {
                                return false;
                            }
                            // A message arriving mid-synthesis is dropped; the next entity is
                            // picked up when the result listener posts MSG_GET_TTS_AUDIO.
                            if (isGettingTtsAudio) {
                                return false;
                            }
                            ttsEntity = ttsEntityList.get(0);
                            if (ttsEntity == null) {
                                ttsEntityList.remove(0);
                                mHandler.sendEmptyMessage(MSG_GET_TTS_AUDIO);
                                return false;
                            }
                            // Cached audio: the final path is reported as the file name, the
                            // entity is removed and the loop moves on without touching any engine.
                            if (ttsEntity.isFileExist()) {
                                AppLogger.logDebug(TAG, "文件已存在，直接播放 " + ttsEntity.getTxt());
                                ttsEntity.setFileName(ttsEntity.getFilePath());
                                if (mTTSListener != null) {
                                    mTTSListener.onSuccess(ttsEntity);
                                }
                                ttsEntityList.remove(0);
                                mHandler.sendEmptyMessage(MSG_GET_TTS_AUDIO);
                                return false;
                            }
                        }
                        isGettingTtsAudio = true;
                        String language = ttsEntity.getLang();
                        String id = ttsEntity.getId();
                        // Example: ".../abc.pcm" becomes ".../abc.tmp"; every ".pcm" occurrence in
                        // the path is replaced.
                        String ttsTmpFileName = ttsEntity.getFilePath().replace(".pcm", ".tmp");
                        handleTemporaryFile(ttsEntity, ttsTmpFileName);
                        //根据合成需求不同，选择引擎
                        EngineTtsConfig config = ttsEntity.getConfig();
                        // 0 when there is no config; getTTSconfig maps 3 to the VI type, 1 to the
                        // MICROSOFT type and anything else to MSC.
                        int ttsType = config == null ? 0 : config.getType();
                        if (isOfflineTrans) {
                            // A speed change in offline mode reapplies params with the current
                            // VoiceSpeedManager speed to every cached offline engine instead of
                            // recreating them.
                            if (isSpeedChange) {
                                isSpeedChange = false;
                                AppLogger.logDebug(TAG, "更新语速");
                                mOfflineTtsEngineMap.forEach((lang, engine) -> {
                                    TTSConfig ttsConfig = new TTSConfig();
                                    ttsConfig.setSpeed(VoiceSpeedManager.getInstance().getSpeed());
                                    ttsConfig.setOfflineModelPath(OfflineManager.getInstance().getTtsModelDirByCode(lang));
                                    ttsConfig.setLanguage(lang);
                                    engine.setParams(ttsConfig);
                                });
                            }

                            ProxyTTSEngine engine = mOfflineTtsEngineMap.get(language);
                            if (engine == null) {//未找到对应的引擎，则根据语言来创建引擎
                                AppLogger.logDebug(TAG, "未找到对应语种的离线TTS引擎，需要创建");
                                // When exactly one offline engine is cached, it is destroyed and
                                // the map cleared before the new language is loaded.
                                if (mOfflineTtsEngineMap.size() == 1) {
                                    //只保留一个离线引擎，先释放已有的
                                    mOfflineTtsEngineMap.forEach((lang, engine1) -> {
                                        AppLogger.logDebug(TAG, "同传 - 释放TTS引擎");
                                        engine1.destroy();
                                    });
                                    mOfflineTtsEngineMap.clear();
                                }
                                engine = loadOfflineTTSByLanguage(language);
                            }
                            // The listener is replaced for each request so audio goes to this
                            // request's temp file; the listener set at load time carries a null
                            // file name.
                            engine.setListener(createTTSListener(ttsTmpFileName));
                            engine.start(ttsEntity.getTxt());
                        } else {
                            boolean isOwner;
                            // Example: ttsType 3 with role 3 gives isOwner true and viRole 3; any
                            // other ttsType gives -1, so isOwner is false and viRole becomes 0.
                            int viRole = config == null || ttsType != 3 ? -1 : config.getRole();
                            isOwner = viRole == 3;
                            viRole = viRole == -1 ? 0 : viRole;
                            //可以不断更换source，不需要重新创建引擎
                            if (!isSpeedChange && mTTSEngine != null && Objects.equals(lastLanguage, language) &&
                                    (ttsType != 0 || hasXFOrViError) && lastViRole == viRole) {
                                AppLogger.logDebug(TAG, "不需要重新创建引擎");
                                mTTSEngine.setListener(createTTSListener(ttsTmpFileName));
                                mTTSEngine.start(ttsEntity.getTxt());
                            } else {
                                //当语速改变时，只能释放后重新创建
                                if (isSpeedChange) {
                                    AppLogger.logDebug(TAG, "速度改变，重新创建引擎");
                                    isSpeedChange = false;
                                }

                                // Stored before creation so the next request compares against this
                                // configuration.
                                lastLanguage = language;
                                lastViRole = viRole;
                                //语言不同，或者角色引擎不同，需要重新创建引擎
                                if (mTTSEngine != null) {
                                    mTTSEngine.stop();
                                }

                                TTSConfig ttsConfig = getTTSconfig(language, id, isOwner, viRole, ttsType);
                                // The alternate engine is chosen only after an earlier error and
                                // while setNeedAliEngine has not turned it off.
                                boolean isAliEngine = hasXFOrViError && isNeedAliEngine;
                                // The text is handed to the factory at creation, whereas the reuse
                                // path calls start() on the existing engine.
                                mTTSEngine = TTSEngineFactoryProxy.create(ttsEntity.getTxt(), ttsConfig, createTTSListener(ttsTmpFileName), isAliEngine);
                            }
                        }
                        if (mTTSListener != null) {
                            mTTSListener.onStart(ttsEntity);
                        }
                        AppLogger.logVerbose(TAG, "合成：开始: " + ttsType + " " + language + ": " + ttsEntity.getTxt() + "   文件名：" + ttsTmpFileName);
                        break;
                    // Posted by onError ahead of the next MSG_GET_TTS_AUDIO, so the online engine
                    // reference is already null when the next request is handled.
                    case MSG_TTS_ERROR:
                        AppLogger.logDebug(TAG, "tts error, end");
                        mTTSEngine = null;
                        break;

                }
                return false;
            }
        });
    }

    /**
     * 获取TTs配置
     */
    private TTSConfig getTTSconfig(String language, String id, boolean isOwner, int viRole, int engineType) {

        // Credentials, speed and speaker are copied only when the language has a tts section;
        // otherwise an empty TTSConfig is returned with no language or engine type set.
        EnginesConfigEntity config = EngineConfigManager.getConfig(language);
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        TTSEngineType ttsEngineType = TTSEngineType.MSC;
        if (engineType == 3) {
            ttsEngineType = TTSEngineType.VI;
        } else if (engineType == 1) {
            ttsEngineType = TTSEngineType.MICROSOFT;
        }
        TTSConfig ttsConfig = new TTSConfig();
        if (config != null && config.getTts() != null) {
            // Requires getTts().getConfig() to be non-null whenever getTts() is non-null.
            ttsConfig.setApp_id(config.getTts().getConfig().getApp_id());
            ttsConfig.setUrl(config.getTts().getConfig().getUrl());
            ttsConfig.setKey(config.getTts().getConfig().getKey());
            ttsConfig.setSecret(config.getTts().getConfig().getSecret());
            ttsConfig.setLanguage(language);
            AppLogger.logDebug(TAG, "当前设置的速度: " + config.getTts().getSpeed());
            ttsConfig.setSpeed(config.getTts().getSpeed());
            ttsConfig.setSpeaker(config.getTts().getSpeaker());
            ttsConfig.setDevices_id(headsetEntity != null ? headsetEntity.getSn() : "");
            ttsConfig.setId(id);
            ttsConfig.setIsOwner(isOwner);
            // The role value is passed to the engine as its gender field.
            ttsConfig.setGender(viRole);
            ttsConfig.setTtsEngineType(ttsEngineType);
        }
        return ttsConfig;
    }

    /**
     * 文件处理，文件名设置等
     */
    private void handleTemporaryFile(TTSEntity ttsEntity, String ttsTmpFileName) {
        // Removes a leftover temp file before synthesis writes to this path, then points the
        // entity at the temp path, which onSuccess later renames.
        File tmpFile = new File(ttsTmpFileName);
        if (tmpFile.exists()) {
            AppLogger.logDebug(TAG, "删除的临时文件: " + ttsTmpFileName);
            tmpFile.delete();
        }
        AppLogger.logDebug(TAG, "设置临时文件: " + ttsTmpFileName);
        ttsEntity.setFileName(ttsTmpFileName);
    }

    /**
     * 加载离线TTS模型
     */
    private ProxyTTSEngine loadOfflineTTSByLanguage(String language) {
        // The engine is stored in the map before its params are set, so the cache lookup finds it
        // even for the request that created it.
        String modelDir = OfflineManager.getInstance().getTtsModelDirByCode(language);
        AppLogger.logDebug(TAG, "开始加载离线TTS模型 language = " + language + " modelPath = " + modelDir);
        TTSConfig ttsConfig = new TTSConfig();
        ttsConfig.setSpeed(VoiceSpeedManager.getInstance().getSpeed());
        ttsConfig.setOfflineModelPath(modelDir);
        ttsConfig.setLanguage(language);
        ProxyTTSEngine ttsEngine = TTSEngineFactoryProxy.createOffline(createTTSListener(null));
        mOfflineTtsEngineMap.put(language, ttsEngine);
        ttsEngine.setParams(ttsConfig);
        return ttsEngine;
    }

    public void addTTS(TTSEntity ttsEntity) {
        String txt = ttsEntity.getTxt();
        // Null, empty and whitespace-only text is dropped without queueing.
        if (txt == null || TextUtils.isEmpty(txt.trim())) {
            AppLogger.logVerbose(TAG, "text null return," + ttsEntity);
            return;
        }
        synchronized (ttsEntityList) {
            ttsEntityList.add(ttsEntity);
        }
        // A message is posted only when idle; otherwise the current synthesis's listener posts one
        // when it finishes.
        if (isGettingTtsAudio) {
            AppLogger.logDebug(TAG, "addTTS: 正在合成，排队");
        } else {
            mHandler.sendEmptyMessage(MSG_GET_TTS_AUDIO);
        }
    }

    /**
     * Offline mode only flags the change for the handler; online mode tells the current engine and
     * flags recreation, and does nothing if no engine exists.
     */
    public void changeTTSSpeed() {
        if (isOfflineTrans) {
            isSpeedChange = true;
        } else {
            if (mTTSEngine != null) {
                mTTSEngine.changeTTSSpeed();
                isSpeedChange = true;
            }
        }
    }

    public void clear(int source) {
        synchronized (ttsEntityList) {
            // The index steps back after each removal so the shifted element is checked. Example:
            // sources [2,2,5] with clear(2): remove at 0, i goes back to 0, remove again, leaving
            // [5].
            for (int i = 0; i < ttsEntityList.size(); i++) {
                if (ttsEntityList.get(i).getSource() == source) {
                    ttsEntityList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 判断字句是否存在TTS队列中
     */
    public boolean contains(String txt) {
        synchronized (ttsEntityList) {
            for (TTSEntity entity :
                    ttsEntityList) {
                // Matches the given text as a substring of each entity's id, not of its text.
                if (entity.getId().contains(txt)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void destroy() {
        // stop() already nulls the online engine outside offline mode, so the later destroy() call
        // only runs when offline mode kept it.
        stop();
        clear();
        if (mHandler != null) {
            // Drops pending messages so no queued request starts after teardown.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTTSEngine != null) {
            mTTSEngine.destroy();
            mTTSEngine = null;
        }
        //destroy离线引擎
        mOfflineTtsEngineMap.forEach((lang, engine) -> {
            if (engine != null) {
                engine.destroy();
            }
        });
        mOfflineTtsEngineMap.clear();
        lastViRole = -1;
        lastLanguage = null;
        isGettingTtsAudio = false;
        hasXFOrViError = false;
        isNeedAliEngine = true;
    }

    public void initOfflineTTS(String code) {
        isOfflineTrans = true;
        // Model loading runs on the handler thread. isOfflineTrans is set first so the handler
        // takes the offline branch.
        mHandler.post(() -> {
            // Skips loading when an engine for this code is already cached, so repeated calls do
            // not create a second one.
            if (!mOfflineTtsEngineMap.containsKey(code)) {
                loadOfflineTTSByLanguage(code);
            }
        });
    }

    public boolean isEmpty() {
        synchronized (ttsEntityList) {
            return ttsEntityList.isEmpty();
        }
    }

    public void setNeedAliEngine(boolean needAliEngine) {
        isNeedAliEngine = needAliEngine;
    }

    public void setOnTTSListener(OnTTSListener listener) {
        mTTSListener = listener;
    }

    public void stop(int source) {
        synchronized (ttsEntityList) {
            // Only stops when a synthesis is running and the head entity, the one in progress,
            // came from the given source; the entity itself stays queued.
            if (isGettingTtsAudio && !ttsEntityList.isEmpty()) {
                TTSEntity ttsEntity = ttsEntityList.get(0);
                if (ttsEntity != null && ttsEntity.getSource() == source) {
                    stop();
                }
            }
        }
    }

    public void clear() {
        synchronized (ttsEntityList) {
            ttsEntityList.clear();
        }
    }

    public boolean contains(int uuid) {
        synchronized (ttsEntityList) {
            for (TTSEntity entity :
                    ttsEntityList) {
                // Compares the paragraph id, unlike contains(String), which searches the id
                // string.
                if (entity.getParagraphId() == uuid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 停止合成
     */
    public void stop() {
        // Offline engines are not stopped here; only the busy flag is cleared for them.
        if (mTTSEngine != null && !isOfflineTrans) {
            mTTSEngine.stop();
            mTTSEngine = null;
        }
        isGettingTtsAudio = false;
    }

    private ITTSResultListener createTTSListener(String ttsTmpFileName) {
        return new ITTSResultListener() {
            // Each listener keeps the temp file name of the request it was created for.
            String tmpFileName = ttsTmpFileName;

            @Override
            public void onAudioData(byte[] data) {
                AppLogger.logDebug(TAG, "合成：进行中 " + ((data != null) ? data.length : 0));
                // Each audio chunk is passed to FileUtils.write with this listener's temp file
                // name.
                FileUtils.write(tmpFileName, data);
            }

            @Override
            public void onError(TTSEngineType engineType, CodeMessage error) {
                //上报合成结果埋点
                if (engineType != TTSEngineType.OFFLINE) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("result", "failure");
                    params.put("type", getEnginType(engineType));
                    OpCodeManager.getInstance().onEvent("A0394", params);
                }
                // The busy flag and error flag are set before MSG_TTS_ERROR is queued, so the
                // engine reference is cleared before the following request is handled.
                isGettingTtsAudio = false;
                hasXFOrViError = true;
                mHandler.sendEmptyMessage(MSG_TTS_ERROR);
                synchronized (ttsEntityList) {
                    if (ttsEntityList.isEmpty()) {
                        AppLogger.logVerbose(TAG, "合成：失败，但是列表为空");
                        return;
                    }
                    // The failed head entity is removed and reported with the engine's error code.
                    TTSEntity ttsEntity = ttsEntityList.remove(0);
                    AppLogger.logDebug(TAG, "合成：失败: " + engineType + " " + "[" + ttsEntity.getTxt() + "]");
                    if (mTTSListener != null) {
                        mTTSListener.onFailure(ttsEntity, error.getCode());
                    }
                }
                mHandler.sendEmptyMessage(MSG_GET_TTS_AUDIO);
                //上报tts合成失败埋点
                OpCodeManager.getInstance().onEvent("A0335");
            }

            @Override
            public void onLoadSuccess() {
                // Clears the busy flag so requests can proceed once an engine finishes loading.
                isGettingTtsAudio = false;
                if (mTTSListener != null) {
                    mTTSListener.onLoadSuccess();
                }
            }


            @Override
            public void onSuccess(TTSEngineType engineType) {
                //上报合成结果埋点
                if (engineType != TTSEngineType.OFFLINE) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("result", "success");
                    params.put("type", getEnginType(engineType));
                    OpCodeManager.getInstance().onEvent("A0394", params);
                }
                TTSEntity ttsEntity = null;
                synchronized (ttsEntityList) {
                    // The busy flag is cleared under the queue lock, before the result is
                    // processed.
                    isGettingTtsAudio = false;
                    if (ttsEntityList.isEmpty()) {
                        AppLogger.logVerbose(TAG, "合成：完成，但是列表为空");
                        return;
                    }
                    ttsEntity = ttsEntityList.get(0);
                    String fileName = ttsEntity.getFileName();
                    // The entity is not removed here, so the re-posted message handles the same
                    // head again.
                    if (fileName == null) {
                        AppLogger.logVerbose(TAG, "合成：完成，但是记录路径为空");
                        mHandler.sendEmptyMessage(MSG_GET_TTS_AUDIO);
                        return;
                    }
                    // Example: ".../abc.tmp" is renamed to ".../abc.pcm", and the entity now
                    // points at the final name.
                    if (fileName.endsWith("tmp")) {
                        String newFileName = fileName.replace(".tmp", ".pcm");
                        FileUtils.rename(fileName, newFileName);
                        ttsEntity.setFileName(newFileName);
                    }
                    ttsEntity.setEngineType(engineType);
                    // Offline output is converted from 22050 Hz to 16000 Hz; ".../abc.pcm" goes
                    // through ".../abcresample.pcm", which then replaces the original file.
                    if (isOfflineTrans) {
                        AppLogger.logDebug(TAG, "当前为离线模式，需要重采样");
                        resample(ttsEntity.getFilePath(),
                                ttsEntity.getFilePath().replace(".pcm", "resample.pcm"),
                                22050,
                                16000
                        );
                        File resampleFile = new File(ttsEntity.getFilePath().replace(".pcm", "resample.pcm"));
                        if (resampleFile.exists()) {
                            File file = new File(ttsEntity.getFilePath());
                            if (file.exists()) {
                                file.delete();
                                AppLogger.logDebug(TAG, "删除原PCM文件");
                            } else {
                                AppLogger.logDebug(TAG, "原PCM文件不存在");
                            }
                            resampleFile.renameTo(new File(ttsEntity.getFilePath()));
                            AppLogger.logDebug(TAG, "重采样文件更名");
                        } else {
                            AppLogger.logDebug(TAG, "重采样文件不存在");
                        }
                    }
                    AppLogger.logDebug(TAG, "合成：完成: " + engineType + " " + "[" + ttsEntity.getTxt() + "]");
                    // Removal happens only after the file work is finished, so contains() still
                    // sees the entity meanwhile.
                    if (!ttsEntityList.isEmpty()) {
                        ttsEntityList.remove(0);
                    }
                }
                // The listener is called outside the lock, then the next request is posted.
                if (mTTSListener != null) {
                    mTTSListener.onSuccess(ttsEntity);
                }
                mHandler.sendEmptyMessage(MSG_GET_TTS_AUDIO);

            }
        };
    }

    /**
     * Labels used in analytics; any engine type without a case, such as OFFLINE, yields "unknow".
     */
    private String getEnginType(TTSEngineType engineType) {
        switch (engineType) {
            case ALI:
                return "ali";
            case MSC:
                return "ifly";
            case MICROSOFT:
                return "microsoft";
            case VI:
                return "self";
        }
        return "unknow";
    }

    // 单声道16位PCM重采样
    private void resample(String from, String to, int inSR, int outSR) {
        // Reads raw signed 16-bit little-endian mono at inSR and writes the same format at outSR.
        String cmd = "-f s16le -ar " + inSR + " -ac 1 -i  " + from + " -ar " + outSR + " -f s16le -ac 1 " + to;
        FFmpeg.execute(cmd);
    }

    /**
     * onStart is called from the handler thread; onSuccess is called there for cached files and
     * otherwise from the engine's result callback, which also calls onFailure.
     */
    public interface OnTTSListener {
        default void onLoadSuccess() {
        }

        void onSuccess(TTSEntity entity);

        void onStart(TTSEntity entity);

        void onFailure(TTSEntity entity, int error);
    }
}
