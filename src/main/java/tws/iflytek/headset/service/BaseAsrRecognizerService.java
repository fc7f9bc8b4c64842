/*
 * Base service that recognizes a record's audio with two realtime engines, one for microphone
 * audio (source 1) and one for speaker audio (source 2). startEngine first queries engine configs
 * for the source language and then builds both engines, choosing an offline model or the online
 * factory by record mode. Audio that arrives before an engine is listening is kept in a per-source
 * queue capped at 200 chunks and drained once it listens. Stop, language change and role change
 * share the started and changingRole flags: stopListening leads to checkServiceClose, which posts
 * message 9 to restart the engines, saves segment lengths while the record is unfinished, or stops
 * the service. Subclasses supply the listeners, the reset and the stop logic.
 */
package tws.iflytek.headset.service;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.IRealtimeEngine;
import com.garritia.asr.realtime.IRealtimeResultListener;

import app.asr.RealtimeEngineFactoryProxy;
import app.asr.RealtimeEngineProxy;
import app.engine.EngineConfigManager;
import org.greenrobot.eventbus.EventBus;
import log.AppLogger;
import event.EventMessage;
import app.offline.OfflineManager;
import app.recordcard.RecordCardDbHelper;
import settings.SettingsCache;
import recordstate.RecordStateNotifier;
import upload.UploadManager;
import app.util.BytesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.recording.handler.BaseAsrResultHandler;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;

/**
 * ASR 引擎识别 Service 基类
 */
public abstract class BaseAsrRecognizerService extends BaseRecognizerService {
    public final AtomicInteger counter = new AtomicInteger(0);
    /**
     * Set by changeLanguage before stopping the engines; while true, checkServiceClose schedules a
     * restart instead of closing, and restartEngine resets the recognizer for the new language.
     */
    public boolean started = false;
    /**
     * Segment length saved by checkServiceClose while the record is paused or not ended; the next
     * mic engine starts from it, and it is then zeroed.
     */
    public int micSavedState;
    /**
     * True when stopListening found the mic engine absent or not listening; it is recomputed on
     * every stopListening call.
     */
    public boolean micStopped;
    public int speakSavedState;
    public boolean speakStopped;
    public CopyOnWriteArrayList<Short> samples = new CopyOnWriteArrayList<>();
    public RealtimeEngineProxy micEngine;
    public boolean changingRole;
    /**
     * Maps each speaker id to a role number, with numbers given from 1 in the order speakers first
     * appear.
     */
    public Map<String, Integer> speakerRoleIds = new HashMap<>();
    public boolean roleSwitchOn;
    public boolean roleEngineReady;
    public String lastSpeakerId;
    public int roleCount;
    public RecognizerListener listener;
    public RealtimeEngineProxy speakEngine;
    public LanguageEntity sourceLanguage; //原文语种
    public LanguageEntity transLanguage; //译文语种
    public BaseAsrResultHandler resultHandler;
    public String engineExtra;

    /**
     * Chunks buffered while the engine is not listening; concurrent queues because audio producers
     * and engine state changes may run on other threads.
     */
    public final Queue<byte[]> micAudioQueue = new ConcurrentLinkedQueue<>();
    public final Queue<byte[]> speakAudioQueue = new ConcurrentLinkedQueue<>();

    // ==================== 抽象方法（子类必须实现）====================

    /**
     * 停止服务
     */
    public abstract void stopService();

    /**
     * 启动引擎：先加载语种对应的引擎配置，再启动麦克风和扬声器引擎
     */
    public void startEngine() {
        AppLogger.logDebug(tag, "startEngine");
        if (sourceLanguage == null) {
            AppLogger.logWarn(tag, "startEngine 没有语种，无法初始化引擎");
            return;
        }
        // Only the source language's config is queried; startEngines runs as the query's callback,
        // so putUploadEngineType can read that config.
        final String code = sourceLanguage.getCode();
        List<String> languages = new ArrayList<>();
        languages.add(code);
        EngineConfigManager.queryEngineConfigs(languages, getEngineSource(), roleSwitchOn ? 1 : 0,
                () -> startEngines(code));
    }

    /**
     * 重置识别器（语种变化等情况）
     */
    public abstract void resetRecognizer();

    /**
     * 创建麦克风监听器
     */
    public abstract IRealtimeResultListener createMicListener();

    /**
     * 创建扬声器监听器
     */
    public abstract IRealtimeResultListener createSpeakListener();

    // ==================== 基础功能 ====================

    /**
     * Trigger user marking
     */
    public void setMark(boolean isMark) {
        // The mark is placed 10000 before the current record time. Only a mark calls startMark;
        // an unmark adds none and posts action 2 (1 mark, 2 unmark).
        long now = getDuration() - 10000L;
        if (isMark) {
            currentRecord.startMark(now);
        }
        AppLogger.logVerbose(tag, "setIsMark:" + isMark + " -- " + " " + currentRecord.getMarkList());

        // The mark list is saved on unmark as well, so a list changed elsewhere is still
        // persisted.
        recordController.updateMarks(currentRecord.getRecordId(), currentRecord.getMarkList());
        EventBus dispatcher = EventBus.getDefault();
        int action = isMark ? 1 : 2;
        RecordStateNotifier.getInstance().setMarkAction(action);
        // Event 9004 carries the notifier singleton, from which subscribers read the mark action
        // just set.
        dispatcher.post(new EventMessage<>(9004, RecordStateNotifier.getInstance()));
    }

    /**
     * Used for offline records, so the engines stay alive and only pause; online records are fully
     * stopped by onPauseRecord.
     */
    public void pauseListening() {
        // 暂停麦克风识别
        if (micEngine != null && micEngine.isListening()) {
            AppLogger.logVerbose(tag, "offline micEngine pauseListen");
            micEngine.pauseListen();
        }

        // 暂停扬声器识别
        if (speakEngine != null && speakEngine.isListening()) {
            AppLogger.logVerbose(tag, "offline speakEngine pauseListen");
            speakEngine.pauseListen();
        }
    }

    public void resumeListening() {
        // 恢复麦克风识别
        if (micEngine != null && !micEngine.isListening()) {
            // startRecognize is only called when the engine is not listening, so calling this
            // twice does not restart a running engine.
            micEngine.startRecognize();
            AppLogger.logVerbose(tag, "offline micEngine resumeListen");
        }

        // 恢复扬声器识别
        if (speakEngine != null && !speakEngine.isListening()) {
            speakEngine.startRecognize();
            AppLogger.logVerbose(tag, "offline speakEngine resumeListen");
        }
    }

    @Override
    public void onPauseRecord() {
        if (currentRecord.isOfflineRecord()) {
            pauseListening();
        } else {
            stopListening();
        }
    }

    @Override
    public void onResumeRecord() {
        // 根据离线模式选择不同的恢复方法
        if (currentRecord.isOfflineRecord()) {
            resumeListening();
        } else {
            // Online engines were stopped on pause, so resuming goes through the config query and
            // creates fresh engines.
            startEngine();
        }
    }

    @Override
    public void onStartRecord() {
        startEngine();
    }

    @Override
    public void onStopRecord() {
        stopListening();
    }

    public void markHasLessError() {
        if (resultHandler != null) {
            resultHandler.setHasLessError(true);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        AppLogger.logDebug(tag, "service filterIntent");
        recordController = new RecordCardDbHelper(BaseApp.getAppContext());
        boolean enabled = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", false);
        // Role separation is on only when both the enabled setting and the auto-on setting are
        // true.
        roleSwitchOn = enabled && SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON");
        AppLogger.logDebug(tag, "初始化实时区分说话人 enabled=" + enabled + " roleOn=" + roleSwitchOn);
    }

    /**
     * 设置实时区分说话人
     */
    public void setRoleSwitch(boolean on) {
        AppLogger.logDebug(tag, "实时区分说话人切换: " + this.roleSwitchOn + " -> " + on);
        this.roleSwitchOn = on;
        // Only the flag and the report change here; the new value reaches the engines when they
        // are next created, through ListenConfig.
        RequestUtils.reportRoleSwitch(BaseApp.getAppContext(), currentRecord.getRecordId(), roleSwitchOn);
    }


    public boolean isRoleSwitchOn() {
        return this.roleSwitchOn;
    }

    /**
     * 设置实时区分说话人引擎是否初始化成功
     */
    public void setRoleEngineReady(boolean result) {
        AppLogger.logDebug(tag, "实时区分说话人引擎就绪: " + result);
        this.roleEngineReady = result;
    }

    /**
     * 设置翻译
     *
     * @param on 是否开启翻译
     */
    public void setTransSwitch(boolean on) {
        AppLogger.logError(tag, "setTransSwitch:" + on);
        // Persisted both globally and on the current record, and isTransEnabled reads the record's
        // copy.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FOREIGN_LANGUAGE_TRANS_SWITCH", on);
        currentRecord.setTransSwitch(on);
    }

    public LanguageEntity getSourceLanguage() {
        return sourceLanguage == null ? null : sourceLanguage;
    }

    public LanguageEntity getTransLanguage() {
        return transLanguage;
    }

    public LinkedHashMap<String, SentenceEntity> getMicSentences() {
        // Assumes resultHandler has been set by the subclass; unlike markHasLessError there is no
        // null check.
        return resultHandler.getMicSentences();
    }

    public LinkedHashMap<String, SentenceEntity> getSpeakSentences() {
        return resultHandler.getSpkSentences();
    }

    @Override
    public CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> getSentenceLists() {
        return resultHandler.getParagraphs();
    }

    // ==================== 引擎管理 ====================
    public int getEngineMode() {
        // Defaults to 0; subclasses override this.
        return 0;
    }

    public int getEngineSource() {
        // Sent both to the config query and to each ListenConfig, so an override changes both.
        return 0;
    }

    /**
     * Both engines use the same language code; the mic engine is built first.
     */
    private void startEngines(String languageCode) {
        startMicEngine(languageCode);
        startSpeakEngine(languageCode);
    }

    public void startMicEngine(final String languageCode) {
        if (this.destroyed) {
            AppLogger.logWarn(tag, "Can not startMicEngine, service is destroyed");
            return;
        }
        // The old engine is destroyed first so that two mic engines never feed the same listener.
        if (this.micEngine != null) {
            this.micEngine.destroy();
        }

        IRealtimeEngine realtimeEngine;
        // Offline records use the local model path for the language and record engine type -2 for
        // upload; online records take the engine type from the config.
        if (currentRecord != null && currentRecord.isOfflineRecord()) {
            // 离线模式：调用带离线参数的工厂方法
            String language = OfflineManager.getInstance().getAsrModelPathByCode(languageCode);
            realtimeEngine = RealtimeEngineFactoryProxy.createEngineWithOptions(languageCode, 1,
                    isLocalEngine(1),
                    engineExtra,
                    true,
                    language);
            UploadManager.getInstance().putEngineType(currentRecord.getRecordId(), -2);
        } else {
            // 在线模式：调用普通方法
            realtimeEngine = RealtimeEngineFactoryProxy.createEngineForLanguage(languageCode,
                    1,
                    isLocalEngine(1),
                    engineExtra);
            putUploadEngineType(languageCode);
        }

        // Role flag is sent as 1 or 0 and source 1 marks the microphone.
        RealtimeEngineProxy.ListenConfig listenConfig = new RealtimeEngineProxy.ListenConfig(
                languageCode,
                getEngineSource(),
                roleSwitchOn ? 1 : 0, 1, isLocalEngine(1),
                engineExtra);

        this.micEngine = new RealtimeEngineProxy(realtimeEngine, listenConfig);
        // Restores the segment length saved while paused, then it is zeroed so a later fresh start
        // begins from 0.
        this.micEngine.setSegmentLength(this.micSavedState);
        this.micEngine.setListener(this.createMicListener());
        // An empty string is passed when there is no translation language.
        this.micEngine.startListening(languageCode,
                this.transLanguage != null ? this.transLanguage.getCode() : "");
        this.micSavedState = 0;


    }


    public void putUploadEngineType(String language) {
        EnginesConfigEntity engineConfig = EngineConfigManager.getConfig(language);
        if (engineConfig != null && engineConfig.getTransfer() != null) {
            final int type = engineConfig.getTransfer().getType();
            AppLogger.logDebug(tag,
                    "putUploadEngineType: " + type);
            UploadManager.getInstance().putEngineType(currentRecord.getRecordId(), type);
            // The recorder switch runs 1000 ms later on the service handler, not on the caller's
            // thread.
            serviceHandler.postDelayed(() -> switchRecorder(type), 1000);
        } else {
            // Without a config or transfer section, no engine type is recorded for upload and the
            // recorder is not switched.
            AppLogger.logWarn(tag,
                    "putUploadEngineType: config unavailable for " + language);
        }
    }

    public static void switchRecorder(int uploadType) {
        RecorderManager.getInstance().switchEngineType(uploadType);
    }


    /**
     * 是否使用本地引擎
     *
     * @param source 音频来源（1 麦克风，2 扬声器）
     */
    public boolean isLocalEngine(int source) {
        // Defaults to false for both sources; subclasses override this to choose a local engine
        // per source.
        return false;
    }

    public void startSpeakEngine(final String languageCode) {
        if (this.destroyed) {
            AppLogger.logWarn(tag, "Can not startSpkEngine, service is destroyed");
            return;
        }
        // Mirrors startMicEngine for source 2, using speakSavedState and the speak listener.
        if (this.speakEngine != null) {
            this.speakEngine.destroy();
        }

        IRealtimeEngine realtimeEngine;
        if (currentRecord != null && currentRecord.isOfflineRecord()) {
            // 离线模式
            String language = OfflineManager.getInstance().getAsrModelPathByCode(languageCode);
            realtimeEngine = RealtimeEngineFactoryProxy.createEngineWithOptions(languageCode, 2,
                    isLocalEngine(2),
                    engineExtra,
                    true,
                    language);
            UploadManager.getInstance().putEngineType(currentRecord.getRecordId(), -2);
        } else {
            realtimeEngine = RealtimeEngineFactoryProxy.createEngineForLanguage(languageCode,
                    2,
                    isLocalEngine(2),
                    engineExtra);
            putUploadEngineType(languageCode);
        }

        RealtimeEngineProxy.ListenConfig listenConfig = new RealtimeEngineProxy.ListenConfig(
                languageCode,
                getEngineSource(),
                roleSwitchOn ? 1 : 0,
                2, isLocalEngine(2),
                engineExtra);

        this.speakEngine = new RealtimeEngineProxy(realtimeEngine, listenConfig);
        this.speakEngine.setSegmentLength(this.speakSavedState);
        this.speakEngine.setListener(this.createSpeakListener());
        this.speakEngine.startListening(languageCode,
                this.transLanguage != null ? this.transLanguage.getCode() : "");
        this.speakSavedState = 0;

    }

    /**
     * A flag is true when that engine had nothing to stop.
     */
    public void stopListening() {
        if (this.micEngine != null && this.micEngine.isListening()) {
            AppLogger.logVerbose(tag, "mic stopListen");
            micStopped = false;
            this.micEngine.stopListen();
        } else {
            AppLogger.logVerbose(tag, "mic already stop");
            micStopped = true;
        }

        if (this.speakEngine != null && this.speakEngine.isListening()) {
            AppLogger.logVerbose(tag, "speak stopListen");
            speakStopped = false;
            this.speakEngine.stopListen();
        } else {
            AppLogger.logVerbose(tag, "speak already stop");
            speakStopped = true;
        }
        // If neither engine was listening, no stop callback is awaited, so closing is checked at
        // once.
        if (micStopped && speakStopped) {
            checkServiceClose();
        } else if (!started && !changingRole && !paused) {
            if (this.serviceHandler != null) {
                this.serviceHandler.sendEmptyMessageDelayed(16, 3 * 1000);
            }
        }
    }

    // ==================== 音频处理 ====================

    @Override
    public void processAudio(byte[] buffer) {
        if (this.micEngine == null) {
            return;
        }
        if (this.micEngine.getEngineState() == EngineState.Listenering) {
            // With no backlog the new chunk goes straight to the engine.
            if (micAudioQueue.isEmpty()) {
                this.micEngine.writeAudio(buffer, buffer.length);
            } else {
                // One queued chunk is joined with the new one so both are written in order in a
                // single call.
                if (micAudioQueue.size() == 1) {
                    final byte[] queueBuffer = this.micAudioQueue.poll();
                    final byte[] writeBuffer = BytesUtil.concatTwo(queueBuffer, buffer);
                    this.micEngine.writeAudio(writeBuffer, writeBuffer.length);
                } else {
                    final byte[] buffer1 = this.micAudioQueue.poll();
                    final byte[] buffer2 = this.micAudioQueue.poll();
                    final byte[] writeBuffer = BytesUtil.concatTwo(buffer1, buffer2);
                    this.micEngine.writeAudio(writeBuffer, writeBuffer.length);
                    this.micAudioQueue.offer(buffer);
                }
            }
        } else {
            // While not listening, the queue keeps at most 200 chunks by dropping the oldest.
            if (micAudioQueue.size() >= 200) {
                micAudioQueue.poll();
            }
            this.micAudioQueue.offer(buffer);
        }
    }

    /**
     * Same buffering as processAudio, applied to the speaker engine and its queue.
     */
    @Override
    public void processEncodedAudio(byte[] buffer) {
        if (this.speakEngine == null) {
            return;
        }
        if (this.speakEngine.getEngineState() == EngineState.Listenering) {
            if (speakAudioQueue.isEmpty()) {
                this.speakEngine.writeAudio(buffer, buffer.length);
            } else {
                if (speakAudioQueue.size() == 1) {
                    final byte[] queueBuffer = this.speakAudioQueue.poll();
                    final byte[] writeBuffer = BytesUtil.concatTwo(queueBuffer, buffer);
                    this.speakEngine.writeAudio(writeBuffer, writeBuffer.length);
                } else {
                    final byte[] buffer1 = this.speakAudioQueue.poll();
                    final byte[] buffer2 = this.speakAudioQueue.poll();
                    final byte[] writeBuffer = BytesUtil.concatTwo(buffer1, buffer2);
                    this.speakEngine.writeAudio(writeBuffer, writeBuffer.length);
                    this.speakAudioQueue.offer(buffer);
                }
            }
        } else {
            if (speakAudioQueue.size() >= 200) {
                speakAudioQueue.poll();
            }
            this.speakAudioQueue.offer(buffer);
        }
    }


    public void handleSpeaker(SentenceEntity sentence, String idOfTalker) {
        // Speaker info is applied only after setRoleEngineReady(true); otherwise the sentence is
        // left unchanged.
        if (this.roleEngineReady) {
            boolean isFirstSpeaker = false;
            String speakerId = idOfTalker;
            // An empty id inherits the last real speaker, or "1" before any has been seen.
            if (TextUtils.isEmpty(idOfTalker)) {
                if (TextUtils.isEmpty(this.lastSpeakerId)) {
                    speakerId = "1";
                } else {
                    speakerId = this.lastSpeakerId;
                }
            } else {
                // The first real id clears roles given to placeholder ids, so numbering starts
                // from 1 for real speakers.
                if (TextUtils.isEmpty(this.lastSpeakerId)) {
                    this.speakerRoleIds.clear();
                    this.roleCount = 0;
                    isFirstSpeaker = true;
                }
                this.lastSpeakerId = idOfTalker;
            }

            // 设置说话人标识
            sentence.setFeatureId(speakerId);

            // 分配或获取角色 ID
            if (!this.speakerRoleIds.containsKey(speakerId)) {
                // Ids seen in the order "a", "b", "a" get roles 1, 2, 1.
                final int roleId = ++this.roleCount;
                this.speakerRoleIds.put(speakerId, roleId);
            }
            final int roleId = this.speakerRoleIds.get(speakerId);
            sentence.setRoleId(roleId);

            // 加载角色配置
            final UserAccountManager accountMgr = UserAccountManager.getInstance();
            final String roleName = accountMgr.getSpeakerName(speakerId, roleId);
            sentence.setRoleName(roleName);

            // 检查是否为重要说话人
            final boolean isImportant = accountMgr.isVoicePrintImportant(speakerId);
            sentence.setImportant(isImportant);
            if (isFirstSpeaker) {
                // 创建新说话人后,更新之前待定的句子
                AppLogger.logDebug(tag, "引擎首次返回说话人信息，更新之前的句子");
                // Lets the handler give the new speaker's info to sentences that arrived before
                // any speaker id.
                this.resultHandler.updateSpeakerInfo(sentence);
            }
        }
    }

    // ==================== 语言处理 ====================

    public void changeLanguage() {
        AppLogger.logVerbose(tag, "changeLanguage");
        // Offline records restart only when the subclass asks for it, otherwise updating in place;
        // online records restart unless paused.
        if (currentRecord.isOfflineRecord()) {
            // 检查是否需要重启（具体逻辑由子类决定）
            if (needsEngineRestart()) {
                // started makes the coming checkServiceClose post message 9, which restarts the
                // engines with the new language.
                started = true;
                stopListening();
            }else{
                AppLogger.logDebug(tag, "离线模式，语种变化不需要重启引擎，直接更新语种信息");
                if(micEngine != null){
                    // Segment lengths are reset to 0 because the engines continue without a
                    // restart.
                    micEngine.setSegmentLength(0);
                }
                if(speakEngine != null) {
                    speakEngine.setSegmentLength(0);
                }
                resetRecognizer();
                RecorderManager.getInstance().onLanguageChanged();
            }
        } else {
            if (paused) {
                AppLogger.logDebug(tag, "当前是暂停状态，直接更新语种信息，不需要重启引擎");
                // The stopped online engines are rebuilt with the new language by startEngine on
                // resume.
                resetRecognizer();
                RecorderManager.getInstance().onLanguageChanged();
            } else {
                started = true;
                stopListening();
            }
        }

    }

    /**
     * 离线模式下语种变化时是否需要重启引擎，默认不需要
     */
    public boolean needsEngineRestart() {
        // Defaults to false; subclasses override this when an offline model change needs new
        // engines.
        return false;
    }

    public void setTransLanguage(LanguageEntity transLanguage) {
        AppLogger.logVerbose(tag, "changeTransLanguage " + transLanguage);
        // Only stored; the engines use it the next time they are started.
        this.transLanguage = transLanguage;
    }

    public EngineState toEngineState(int code) {
        // Maps an engine state id to the enum; an unknown id falls back to Idel.
        if (code == EngineState.Starting.getStateId())
            return EngineState.Starting;

        if (code == EngineState.Error.getStateId())
            return EngineState.Error;

        if (code == EngineState.Listenering.getStateId())
            return EngineState.Listenering;

        if (code == EngineState.Idel.getStateId())
            return EngineState.Idel;

        if (code == EngineState.Stoping.getStateId())
            return EngineState.Stoping;

        return EngineState.Idel;
    }

    // ==================== 音频缓冲信息 ====================

    public long getBufferedMillis(boolean isMicAudio) {
        // Estimates the queue's audio length from the first chunk's size, treating every chunk as
        // that size.
        final Queue<byte[]> buffer = isMicAudio ? this.micAudioQueue : this.speakAudioQueue;
        if (!buffer.isEmpty()) {
            int avgSize = buffer.peek().length;
            // Treats the bytes as 16000 samples per second at 16 bits each, so 10 chunks of 640
            // bytes give 6400 / 32000 * 1000 = 200 ms.
            return (long) (buffer.size() * 1.0f * avgSize / 16000 / 16 * 8 * 1000);
        } else {
            return 0;
        }
    }

    // ==================== 销毁和关闭 ====================

    @Override
    public void destroy() {
        // The parent is destroyed first, then both engines and the result handler.
        super.destroy();
        if (this.micEngine != null) {
            this.micEngine.destroy();
        }
        if (this.speakEngine != null) {
            this.speakEngine.destroy();
        }
        if (this.resultHandler != null) {
            this.resultHandler.onDestroy();
        }
    }

    public boolean isCallRecordDisabled() {
        RecordCardEntity record = this.currentRecord;
        // A current record decides by its own flag; without one, the inverse of the auto-record
        // setting is used.
        return record != null ? record.isNotRec()
                : !SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC");
    }

    // ==================== 关闭服务 ====================

    public void checkServiceClose() {
        // A pending language or role change restarts the engines 300 ms later through message 9.
        if (started || changingRole) {
            if (serviceHandler != null) {
                final Message message = serviceHandler.obtainMessage();
                message.what = 9;
                serviceHandler.sendMessageDelayed(message, 300);
            }
        } else if (paused || currentRecord.getEndType() == -1) {
            AppLogger.logDebug(tag, "录音未结束，不销毁Service isPaused:"
                    + paused + " endType:" + currentRecord.getEndType());
            if (this.micEngine != null) {
                this.micSavedState = this.micEngine.getSegmentLength();
            }
            if (this.speakEngine != null) {
                this.speakSavedState = this.speakEngine.getSegmentLength();
            }
        } else { // 结果全部回来，触发service关闭
            AppLogger.logVerbose(tag, "结果全部回来， 触发service关闭");
            // Reached only when no change is pending, the record is not paused and it has ended.
            this.stopService();
        }
    }

    // ==================== Message Handling ====================

    @Override
    public void handleSpecificMessage(Message msg) {
        // Other message codes are ignored here.
        switch (msg.what) {
            case 9:
                restartEngine();
                break;

            case 16:
                stopService();
                break;
        }
    }

    public void restartEngine() {
        AppLogger.logDebug(tag, "重启引擎 isChangingLanguage = " + started + " isChangingRole = " + changingRole);
        // A language change clears its flag, resets the recognizer and tells the recorder before
        // the engines restart.
        if (started) {
            started = false;
            resetRecognizer();
            RecorderManager.getInstance().onLanguageChanged();
        }

        if (changingRole) {
            changingRole = false;
            // A role change while paused skips the restart; the pause path relies on
            // onResumeRecord to start the engines again.
            if (paused) {
                AppLogger.logDebug(tag, "说话人切换重启已跳过：录音已暂停，等待恢复");
                return;
            }
        }

        startEngine();
    }

    public boolean isTransEnabled() {
        // Translation needs both languages set.
        if (sourceLanguage == null || transLanguage == null) {
            return false;
        }

        final String srcCode = sourceLanguage.getCode();
        final String transCode = transLanguage.getCode();

        // 原文和译文相同，不需要翻译（除非译文是中文）
        if (srcCode.equalsIgnoreCase(transCode) && !"cn".equalsIgnoreCase(transCode)) {
            return false;
        }

        // 检查是否为外语
        if (!LanguageUtil.isForeignLanguage(srcCode)) {
            // A non-foreign source also clears the persisted switch, so the setting does not stay
            // on for it.
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FOREIGN_LANGUAGE_TRANS_SWITCH", false);
            return false;
        }

        // Otherwise the record's own switch decides.
        return currentRecord.isTransSwitch();
    }

    public interface RecognizerListener {
        void onPauseChanged(boolean paused);

        void onRestart2();

        /**
         * Default is a no-op, so implementations need not handle offline ASR state.
         */
        default void onOfflineAsrState(int code) {
        }

    }

    public void setListener3(RecognizerListener recognizerListener) {
        this.listener = recognizerListener;
    }

}
