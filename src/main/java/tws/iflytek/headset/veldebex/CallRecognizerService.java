/*
 * Runs speech recognition during a call recording as a service built on BaseAsrRecognizerService.
 * handleIntent either creates a new record card or continues the last one, then picks the source
 * language (the target is always Chinese), builds resultHandler3, sets the WAV paths and fills in
 * caller details. Two listeners take realtime results: micListener from the mic engine (source 1)
 * and speakerListener from the speaker engine (source 2). Each posts its work to serviceHandler,
 * builds a SentenceEntity and passes it to resultHandler3. Their state callbacks feed micStateId
 * and speakerStateId, which computeEngineState merges for RecorderManager. Whichever engine closes
 * second calls checkServiceClose.
 */
package tws.iflytek.headset.veldebex;

import android.content.Intent;
import android.text.TextUtils;

import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.IRealtimeResultListener;
import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;

import recording.time.AudioTimeUtils;
import app.call.HeadsetCallManager;
import app.mic.CallRecordManager;
import app.util.HandlerProxy;
import contact.cache.ContactManager;
import event.EventMessage;
import org.greenrobot.eventbus.EventBus;
import record.FileRecordManager;
import app.location.LocationManager2;
import log.AppLogger;
import network.NetworkManager;
import headset.notification.HeadsetNotificationManager;
import app.recordshare.ParagraphUtil;
import app.util.CodeMessage;
import settings.SettingsCache;
import share.ShareManager;
import upload.UploadManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.IflybudsWidgetController;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.recording.handler.BaseAsrResultHandler;
import tws.iflytek.headset.recording.handler.CallRecordResultHandler;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.headset.utils.TranslateLoopManager;

/**
 * 通话录音服务
 */
public class CallRecognizerService extends BaseAsrRecognizerService {

    /**
     * When true, micListener drops each result before building a sentence; setMicMute also mutes
     * the engine itself.
     */
    public boolean micMuted;
    /**
     * Created in handleIntent and also stored in the inherited resultHandler, so both names point
     * to one handler; it is null before that, which is why callers check it.
     */
    public CallRecordResultHandler resultHandler3;
    /**
     * Set only by startRecognition after a non-null language; nothing in this class clears it.
     */
    public boolean recordStarted;
    /** When set, the next mic sentence starts a new paragraph. */
    public boolean forcedSegmentation;
    public CopyOnWriteArrayList<Short> micBuffer = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Short> speakerBuffer = new CopyOnWriteArrayList<>();


    /**
     * Last state id reported by each engine, starting at Idel. The listeners write these on
     * serviceHandler and refreshEngineState overwrites them; computeEngineState reads both.
     */
    public int micStateId = EngineState.Idel.getStateId();
    public int speakerStateId = EngineState.Idel.getStateId();

    @Override
    public void onCreate() {
        super.onCreate();
        HeadSetSpeechController.getInstance().loadSafeModeSetting();
        // Registered under tag; destroy removes it with the same tag, so the key must not change
        // between the two calls.
        HeadsetCallManager.getInstance().addCompleteListener(tag, this::onPhoneNumberChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.showResMessage(R.string.t_record_ended);
    }

    /**
     * 电话号码变化
     *
     * @param number
     */
    private void onPhoneNumberChanged(String number) {
        // Runs through the listener added in onCreate and follows the same rules as the number
        // taken from the start intent.
        AppLogger.info(tag, "更新电话号码: [" + number + "]");
        updatePhoneNumber(number);
    }

    /**
     * 当结果回调完成后，会进行通知
     *
     * @param callback
     */
    public void setResultCallback(PlaybackCallback callback) {
        if (resultHandler3 != null) {
            resultHandler3.setListener(callback);
        }
    }

    public final void updatePhoneNumber(String phoneNumber) {
        AppLogger.verbose(tag, "更新号码：" + phoneNumber);
        // With no call in progress the number is ignored: the name becomes the fixed
        // internet-record string and the title becomes the card's creation time formatted as
        // month, day and time. currentRecord must already be set, which handleIntent does before
        // calling this.
        if (CallStateManager.getInstance().isIdle()) {
            applyCallerInfo("", AndroidUtil.getString(R.string.nomal_name_internet_record), DateUtil.formatMonthDayTime(currentRecord.getCreateTime()));
        } else if (TextUtils.isEmpty(phoneNumber) || "None".equalsIgnoreCase(phoneNumber)) {
            // An empty or null number, or "None" in any letter case, stores a blank number and
            // name with a fixed unknown-number title.
            applyCallerInfo("", "", "未知号码");
        } else {
            // Only a real number during a call marks the smart title as fetched.
            currentRecord.setFetchedSmartTitle(true);
            // Fuzzy contact lookup. For example, a number with no contact gives an empty name, so
            // the number itself becomes the title while the name is stored as returned.
            String name = ContactManager.getInstance(ViaFlyApp.getInstance()).getDisplayNameByPhoneFuzzy(phoneNumber);
            if (TextUtils.isEmpty(name)) {
                applyCallerInfo(phoneNumber, name, phoneNumber);
            } else {
                applyCallerInfo(phoneNumber, name, name);
            }
        }
    }


    /**
     * 保存联系人信息
     *
     * @param phoneNumber 号码
     * @param name        姓名
     * @param title       标题
     */
    public final void applyCallerInfo(String phoneNumber, String name, String title) {
        // Overwrites all three fields, blanks included, so each call fully replaces earlier caller
        // info before syncRecord.
        currentRecord.setPhoneNumber(phoneNumber);
        currentRecord.setContactName(name);
        currentRecord.setTitle(title);
        syncRecord();
    }

    /**
     * 开启语音识别
     *
     * @param language 识别语种
     */
    public void startRecognition(LanguageEntity language) {
        AppLogger.verbose(tag, "startRec()   language:" + language);
        // A null language returns before any field changes, so recordStarted stays as it was.
        if (null == language) {
            return;
        }
        recordStarted = true;
        sourceLanguage = language;
        String source = language.getCode();
        // Translation is on only when LanguageUtil.shouldTranslate accepts the source and target
        // pair; a null transLanguage passes a null target code.
        setTransSwitch(LanguageUtil.shouldTranslate(sourceLanguage.getCode(), transLanguage == null ? null : transLanguage.getCode()));
        currentRecord.setLanguage(source);

        // Clearing notRec marks the card as recognized; the language and industry are stored for
        // the record id before prepareRecord.
        currentRecord.setNotRec(false);
        updateRecordLanguage(currentRecord.getRecordId(), source);
        updateRecordIndustry(currentRecord.getRecordId(), currentRecord.getBusiness());
        prepareRecord();
        // While paused, everything is stored but the engine is not started; onResumeRecord starts
        // it once the call audio comes back.
        if (paused) {
            AppLogger.debug(tag, "暂停中，不启动引擎");
            return;
        }

        startEngine();
    }

    @Override
    public void setRoleSwitch(boolean on) {
        super.setRoleSwitch(on);
        // Only the super call records the new value while paused; otherwise changingRole is set
        // before restartEngine so the restart is seen as a role change.
        if (paused) {
            //暂停中的设置角色切换，等到恢复录音后生效
            AppLogger.info(tag, "暂停中更新实时区分说话人配置，恢复录音后生效");
        } else {
            changingRole = true;
            AppLogger.info(tag, "切换实时区分说话人，重启引擎");
            restartEngine();
        }
    }

    @Override
    public void onPauseRecord() {
        // Listening stops before the call audio stops, and the listener is told whether the pause
        // was made by hand.
        stopListening();
        CallRecordManager.getInstance().stopCallAudio();
        if (listener != null) {
            listener.onPauseChanged(pausedByHand);
        }
    }

    @Override
    public void onStartRecord() {
        AppLogger.verbose(tag, "startRecord");
        // notRec stays true only when the auto-recognize setting is off and the card was already
        // notRec. With the setting on it becomes false, whatever the card held.
        this.currentRecord.setNotRec(!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC") && this.currentRecord.isNotRec());

        if (!this.currentRecord.isNotRec()) {
            // Falls back to the stored call-record language, default "cn", when none has been
            // chosen yet.
            if (null == this.sourceLanguage) {
                // 设置默认录音语种
                String lan = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
                this.sourceLanguage = LanguageEntity.convert(lan, true);
            }
            // If convert gives null, an empty language is stored and startRecognition returns at
            // once without starting anything.
            this.currentRecord.setLanguage(null != this.sourceLanguage ? this.sourceLanguage.getCode() : "");
            startRecognition(this.sourceLanguage);
        } else {
            // This branch only logs; the card stays not recognized and no engine starts.
            AppLogger.verbose(tag, "不自动开始，记录错误结果");
            AppLogger.info(tag, "current language: " + this.sourceLanguage);
        }
    }

    @Override
    public void startMicEngine(String languageCode) {
        // Without double recording the call is not forwarded, so no mic engine is started from
        // here.
        if (HeadsetManager.getInstance().hasDoubleRecord()) {
            super.startMicEngine(languageCode);
        }
    }

    @Override
    public void resetRecognizer() {
        // Rereads the stored language and replaces any language chosen earlier. Unlike
        // startRecognition, it neither starts the engine nor sets recordStarted.
        this.sourceLanguage = LanguageEntity.convert(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn"), true);
        AppLogger.info(tag, "updateLanguage:" + sourceLanguage);
        RecordCardEntity recordCard = this.currentRecord;
        if (recordCard != null && sourceLanguage != null) {
            // Takes the translation flag from isTransEnabled instead of working it out again from
            // the language pair.
            boolean transOn = isTransEnabled();
            recordCard.setTransSwitch(transOn);
            recordCard.setLanguage(sourceLanguage.getCode());
            recordCard.setNotRec(false);
            updateRecordLanguage(recordCard.getRecordId(), sourceLanguage.getCode());
            updateRecordIndustry(recordCard.getRecordId(), recordCard.getBusiness());
            prepareRecord();
            AppLogger.warn(tag, "updateLanguage 当前语种：" + (null != sourceLanguage ? sourceLanguage.getCode() : "null") + "  是否开启翻译：" + recordCard.isTransSwitch() + " 翻译语种：" + (null != transLanguage ? transLanguage.getCode() : "null"));
        }
    }

    public boolean isRecordStarted() {
        return recordStarted;
    }

    /**
     * 设置翻译开关
     *
     * @param transOn 是否开启翻译
     */
    @Override
    public void setTransSwitch(boolean transOn) {
        super.setTransSwitch(transOn);
    }

    @Override
    public void onResumeRecord() {
        // The engine restarts only when the call audio reports status 0. The start listener is
        // removed after the first callback whatever the status, so any other status leaves the
        // engine stopped.
        CallRecordManager.getInstance().startRecordOnResume(new EmptyCommunicationCtrlListener() {
            @Override
            public boolean onRecordCallStart(String address, int status, int type) {
                AppLogger.info(tag, "resumeRecord onRecordCallStart: status = [" + status + "], type = [" + type + "]");
                if (status == 0) {
                    startEngine();
                    if (listener != null) {
                        listener.onRestart2();
                    }
                }
                CallRecordManager.getInstance().removeStartListener();
                return true;
            }
        });
    }

    @Override
    public int getEngineMode() {
        // Returns 0 when there is no speaker engine.
        if (null != speakEngine) {
            return speakEngine.getEngineType();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        // Has side effects on every call: it posts the timer notification and, at or past 5 h
        // (5*60*60*1000 = 18,000,000 ms), sends message 8 again each time it is called.
        long duration = CallRecordManager.getInstance().getSavedDuration();
        HeadsetNotificationManager.getInstance().postRecordTimer(duration);
        if (duration >= 5 * 60 * 60 * 1000) {
            serviceHandler.sendEmptyMessage(8);
        }
        // A zero duration does not overwrite the duration already stored on the card.
        if (currentRecord != null && duration > 0) {
            currentRecord.setDuration(duration);
        }
        return duration;
    }

    @Override
    public void stopService() {
        AppLogger.verbose(tag, "结果全部回来， 关闭Service");
        // Posted to the main thread: a hang-up there reads the call-record status to stop the call audio.
        HandlerProxy.getInstance().getMainHandler().post(HeadSetSpeechController.getInstance()::destroyCallRecordService);
    }

    @Override
    public IRealtimeResultListener createMicListener() {
        return this.micListener;
    }

    @Override
    public IRealtimeResultListener createSpeakListener() {
        return this.speakerListener;
    }

    public String getCurrentLanguageCode() {
        return sourceLanguage != null ? sourceLanguage.getCode() : "";
    }

    @Override
    public boolean isLocalEngine(int source) {
        // Only the speaker source (2) with the role switch on counts as local; the mic source
        // never does.
        return source == 2 && roleSwitchOn;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent stops the service without any setup.
        if (null == intent) {
            stopSelf();
        } else {
            super.handleIntent(intent);
            String phoneNumber = intent.getStringExtra("phoneNumber");
            // The "continue" extra defaults to false, which means a new card.
            boolean carryOn = intent.getBooleanExtra("continue", false);

            AppLogger.info(tag, "service phoneNumber:" + phoneNumber + "   isContinue:" + carryOn);
            if (carryOn) {
                //续录
                currentRecord = recordController.queryLastCard();
                if (currentRecord != null) {
                    this.sourceLanguage = LanguageEntity.convert(currentRecord.getLanguage(), true);
                }
            }

            // The record id and the create time both come from the clock, read in two separate
            // calls.
            if (currentRecord == null) {
                AppLogger.verbose(tag, "创建新会话");
                currentRecord = new RecordCardEntity();
                currentRecord.setRecordId("" + System.currentTimeMillis());
                currentRecord.setCreateTime(System.currentTimeMillis());
                currentRecord.setAudioType("WAV");
                currentRecord.setSampleRate(16000);
                currentRecord.setSentenceList(new ArrayList<>());

                // A new card starts as not recognized when the auto-recognize setting is off.
                currentRecord.setNotRec(!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC"));
                currentRecord.setComeFrom(0);
                currentRecord.setStartNetState(NetworkManager.getNetworkTypeName());
                currentRecord.setUserId(UserAccountManager.getInstance().getUserId());
                // Call type is 2 when no call is active and 1 during a call; translated batches
                // are later posted with this type.
                currentRecord.setCallType(CallStateManager.getInstance().isIdle() ? 2 : 1);
                startNewItem();
                ShareManager.getInstance().clearSentences(); // 开启新的会话，需要同步清除分享
            } else {
                AppLogger.verbose(tag, "获取到上次的会话：" + currentRecord.getRecordId() + "   " + currentRecord.getTitle() + "   " + DateUtil.formatDateTime(new Date(currentRecord.getCreateTime())) + " 已有句子：" + (currentRecord.getSentenceList() != null ? currentRecord.getSentenceList().size() : 0));
                if (currentRecord.getSentenceList() == null) {
                    currentRecord.setSentenceList(new ArrayList<>());
                }
                // A continued card is flagged as relay and saved right away, before any new result
                // arrives.
                currentRecord.setRelay(true);
                saveRecord();
            }

            // With auto-recognize on, the stored setting overrides even a continued card's
            // language: a card in "en" with the setting at "cn" records in cn.
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC")) {
                // 设置默认录音语种
                String lan = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
                this.sourceLanguage = LanguageEntity.convert(lan, true);
            }
            // The target language is always Chinese, so shouldTranslate decides only from the
            // source.
            this.transLanguage = LanguageEntity.getCn();

            if (sourceLanguage == null) {
                currentRecord.setTransSwitch(false);
            } else {
                currentRecord.setTransSwitch(LanguageUtil.shouldTranslate(sourceLanguage.getCode(), this.transLanguage.getCode()));
            }

            AppLogger.info(tag, "filterIntent 当前语种：" + (null != sourceLanguage ? sourceLanguage.getCode() : "null") + "  是否开启翻译：" + currentRecord.isTransSwitch() + " 翻译语种：" + (null != this.transLanguage ? this.transLanguage.getCode() : "null"));

            // The handler must exist before updateLastIndexes below and before engines deliver
            // results, since the listeners drop sentences while it is null.
            this.resultHandler3 = new CallRecordResultHandler(this.currentRecord, this);
            this.resultHandler = this.resultHandler3;
            this.resultHandler3.setTranslateListener(new BaseAsrResultHandler.TranslateListener() {
                // Single-sentence translations are ignored; only batches go to
                // TranslateLoopManager.
                @Override
                public void onSentenceTranslated(SentenceEntity sentence) {
                }

                @Override
                public void onSentencesTranslated(LinkedList<SentenceEntity> sentences) {
                    TranslateLoopManager.getSharedManager().postSentences(currentRecord.getCallType(), sentences);
                }
            });

            if (carryOn) {
                // On a continued card the existing sentences are grouped into paragraphs so that
                // new results continue their indexes; the index change is announced 500 ms later
                // on serviceHandler.
                List<List<SentenceEntity>> paragraphs = ParagraphUtil.groupIntoParagraphs(currentRecord);
                if (!paragraphs.isEmpty()) {
                    resultHandler3.updateLastIndexes(paragraphs);
                    serviceHandler.postDelayed(this::notifyIndexChangedDelayed, 500);
                }
            }
            // Audio paths for channels 1 and 2; destroy clears them with removeSaveWav.
            CallRecordManager.getInstance().setSaveWavFile(FileRecordManager.getInstance().getAudioFilePath(currentRecord, 1), FileRecordManager.getInstance().getAudioFilePath(currentRecord, 2));
            AppLogger.verbose(tag, "trans:" + currentRecord.isTransSwitch());

            //录音定位
            LocationManager2.getInstance().startLocation();

            AppLogger.verbose(tag, "设备类型：" + HeadsetManager.getInstance().getDeviceModel());
            currentRecord.setHeadsetModel(HeadsetManager.getInstance().getDeviceModel());
            // Runs after the card exists, since updatePhoneNumber writes to currentRecord and
            // syncs it.
            updatePhoneNumber(phoneNumber);

            // Posts event code 9001 with no payload, then binds the finished card to
            // RecorderManager.
            EventBus.getDefault().post(new EventMessage<>(9001, null));
            RecorderManager.getInstance().bindRecord(currentRecord);
        }
    }

    private void notifyIndexChangedDelayed() {
        // Runs on serviceHandler after the 500 ms delay set in handleIntent, when resultHandler3
        // is already set.
        resultHandler3.notifyIndexChanged();
    }

    @Override
    public void destroy() {
        // super.destroy runs first; the getDuration call that follows still posts the timer and
        // may send message 8.
        super.destroy();
        // The record event is uploaded only when some duration was recorded.
        if (getDuration() > 0) {
            AppLogger.verbose(tag, "上报时长");
            UploadManager.getInstance().addRecordEvent(currentRecord.getRecordId());
        }

        CallRecordManager.getInstance().removeSaveWav();
        ShareManager.getInstance().stopSend(currentRecord.getRecordId());
        ShareManager.getInstance().disconnect(); // 销毁
        // The flag is raised to 1 only from 0; any other stored value is left alone.
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_NEED_OPEN_PERMISSION_PAGE", 0) == 0) {
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_NEED_OPEN_PERMISSION_PAGE", 1);
        }
        HeadsetCallManager.getInstance().removeCompleteListener(tag);
        HeadSetSpeechController.getInstance().autoUploadRecord(currentRecord);
    }

    public interface PlaybackCallback {
        void onEvent(int event, int code, int source);
    }

    /**
     * 麦克风监听：
     */
    public final IRealtimeResultListener micListener = new IRealtimeResultListener() {
        @Override
        public long onAsrOpen() {
            // Marks the role engine ready according to roleSwitchOn and reports the buffered time
            // for the mic side (true).
            AppLogger.verbose(tag, "Mic onAsrOpen");
            setRoleEngineReady(roleSwitchOn);
            return getBufferedMillis(true);

        }

        @Override
        public void onResult(AsrResultEntity resultText) {
            // Results, errors, state changes and closes from both engines are posted to
            // serviceHandler, so they run one at a time there and share fields without racing.
            serviceHandler.post(() -> handleResult(resultText));
        }

        private void handleResult(AsrResultEntity resultText) {
            AppLogger.verbose(tag, "麦克风 sid:" + resultText.getSid() +
                    "sentenceId:" + resultText.getSentenceId() + "  text:" + resultText.getResult() + "  final:" + resultText.isFinal() + " startTime:" + resultText.getStartTime() + "  stopTime:" + resultText.getStopTime() + "   orgResult:" + resultText.getOrgResult());

            // Muted results are dropped completely: they are neither passed to the handler nor
            // shown on the widget.
            if (micMuted) {
                AppLogger.warn(tag, "mic mute中， 不处理结果展示");
                return;
            }

            SentenceEntity sentenceEntity = new SentenceEntity();
            sentenceEntity.setRecordId(currentRecord.getRecordId());
            sentenceEntity.setContent(resultText.getResult());
            sentenceEntity.setSid(resultText.getSid());

            sentenceEntity.setAudioStartOffset(resultText.getStartTime());
            sentenceEntity.setAudioEndOffset(resultText.getStopTime());
            // The forced split is one-shot: the first mic result after it is set takes it, even a
            // partial one, and speaker results never read it.
            if (forcedSegmentation) {
                AppLogger.info(tag, "createMicSentence: 强制分段");
                sentenceEntity.setWp(WordType.Segmentation.getValue());
                forcedSegmentation = false;

            } else {

                sentenceEntity.setWp(resultText.getWp().getValue());
            }
            sentenceEntity.setSentenceId("" + resultText.getSentenceId());
            if (sourceLanguage != null) {

                sentenceEntity.setLanguage(sourceLanguage.getCode());
            }
            sentenceEntity.setTjResult(resultText.getOrgResult());
            sentenceEntity.setEngineType(resultText.getEngineType());
            sentenceEntity.isFinal = resultText.isFinal();
            // Source 1 marks a mic sentence; the device is the headset model, while speaker
            // sentences use source 2 and "phone".
            sentenceEntity.setSource(1);


            // The translation flag is read from the card for each sentence, so a change takes
            // effect from the next result; the target language is stored only when translation is
            // on and a target exists.
            sentenceEntity.isTrans = currentRecord.isTransSwitch();
            if (sentenceEntity.isTrans && transLanguage != null) {
                sentenceEntity.setTranslang(transLanguage.getCode());
            }
            sentenceEntity.setDevice(HeadsetManager.getInstance().getDeviceModel());
            if (resultHandler3 != null) {
                resultHandler3.onRecognized(sentenceEntity);
            }
            // The widget gets every result, partial ones included, with its final flag.
            IflybudsWidgetController.getInstance().updateText(resultText.getResult(), resultText.isFinal());

        }

        @Override
        public void onError(CodeMessage codeMessage) {
            serviceHandler.post(() -> handleError(codeMessage));
        }

        private void handleError(CodeMessage codeMessage) {
            AppLogger.verbose(tag, "onIatError:" + (codeMessage == null ? "" : codeMessage.getMessage()));
            AppLogger.info(tag, "onError mic:" + (codeMessage == null ? "" : "" + codeMessage.getCode()) + "  " + (codeMessage == null ? "" : codeMessage.getMessage()));
            // Reports the error as source 1; a null codeMessage becomes an empty code and message.
            RecorderManager.getInstance().onEngineError(1, codeMessage != null ? "" + codeMessage.getCode() : "", codeMessage != null ? codeMessage.getMessage() : "");
        }

        @Override
        public void onNoRecResult(long sentenceId, long start, long end) {
            AppLogger.verbose(tag, "mic onNoRecResult：sentenceId:" + sentenceId + " startTime:" + start + "  stopTime:" + end);
        }

        @Override
        public void onEngineStateChanged(int state) {
            serviceHandler.post(() -> handleEngineStateChanged(state));
        }

        private void handleEngineStateChanged(int state) {
            AppLogger.verbose(tag, "mic onEngineStateChanged：" + toEngineState(state));
            // Stores the mic state, then pushes the merged state of both engines, not the mic
            // state alone.
            micStateId = state;
            RecorderManager.getInstance().updateEngineState(computeEngineState());
        }

        @Override
        public void onAsrClose(int error, long byteLength, String language, String sid) {
            serviceHandler.post(() -> handleAsrClose(error, byteLength, language, sid));
        }

        private void handleAsrClose(int error, long byteLength, String language, String sid) {
            AppLogger.verbose(tag, "Mic onAsrClose：" + error + " isMicStop:" + micStopped + "  isSpeakerStop:" + speakStopped);

            // The duration log is written once per side, on the first close; bytesToMillis turns
            // the byte count into time.
            if (!micStopped) {
                UploadManager.getInstance().addDurationLog(currentRecord.getRecordId(), currentRecord.getCreateTime(), System.currentTimeMillis(), AudioTimeUtils.bytesToMillis(byteLength), language, sid);
            }
            micStopped = true;
            // Only the second side to close calls checkServiceClose. For example, if the mic
            // closes first, speakStopped is still false and nothing happens; when the speaker
            // closes, micStopped is already true, so the check runs.
            if (speakStopped) {
                AppLogger.verbose(tag, "回调结束----------mic");
                checkServiceClose();
            }
            if (micEngine != null) {
                // Detaches this listener after the close so the engine sends it nothing more.
                micEngine.setListener(null);
            }
        }

        @Override
        public void onContextIdUpdate(String contextId) {
            AppLogger.info(tag, "onContextIdUpdate: " + contextId);
            // Both listeners write the same engineExtra field, so the last context id from either
            // engine wins.
            CallRecognizerService.this.engineExtra = contextId;
        }
    };


    /**
     * 扬声器监听：
     */
    public final IRealtimeResultListener speakerListener = new IRealtimeResultListener() {
        @Override
        public long onAsrOpen() {
            // Same as the mic side, but reports buffered time for the speaker (false).
            setRoleEngineReady(roleSwitchOn);
            return getBufferedMillis(false);

        }

        @Override
        public void onResult(AsrResultEntity resultText) {
            serviceHandler.post(() -> handleResult(resultText));
        }

        private void handleResult(AsrResultEntity resultText) {
            AppLogger.verbose(tag, "扬声器：" + "sid:" + resultText.getSid() + "sentenceId:" + resultText.getSentenceId() + "  text:" + resultText.getResult() + "  final:" + resultText.isFinal() + " startTime:" + resultText.getStartTime() + "  stopTime:" + resultText.getStopTime() + "  rl:" + resultText.getSpeakerId());
            SentenceEntity sentenceEntity = new SentenceEntity();
            sentenceEntity.setRecordId(currentRecord.getRecordId());
            sentenceEntity.setSid(resultText.getSid());
            sentenceEntity.setContent(resultText.getResult());
            sentenceEntity.setSentenceId("" + resultText.getSentenceId());
            if (sourceLanguage != null) {

                sentenceEntity.setLanguage(sourceLanguage.getCode());
            }
            sentenceEntity.setEngineType(resultText.getEngineType());

            sentenceEntity.setAudioStartOffset(resultText.getStartTime());
            sentenceEntity.setAudioEndOffset(resultText.getStopTime());
            sentenceEntity.setWp(resultText.getWp().getValue());
            sentenceEntity.isFinal = resultText.isFinal();
            sentenceEntity.setSource(2);
            sentenceEntity.setTjResult(resultText.getOrgResult());
            sentenceEntity.isTrans = currentRecord.isTransSwitch();
            sentenceEntity.setDevice("phone");
            if (sentenceEntity.isTrans && transLanguage != null) {
                sentenceEntity.setTranslang(transLanguage.getCode());
            }
            // The sentence and the engine's speaker id go through handleSpeaker before the handler
            // sees the sentence.
            handleSpeaker(sentenceEntity, resultText.getSpeakerId());

            if (resultHandler3 != null) {
                resultHandler3.onRecognized(sentenceEntity);
            }
            IflybudsWidgetController.getInstance().updateText(resultText.getResult(), resultText.isFinal());
        }

        @Override
        public void onError(CodeMessage codeMessage) {
            serviceHandler.post(() -> handleError(codeMessage));
        }

        private void handleError(CodeMessage codeMessage) {
            AppLogger.info(tag, "onError spk:" + (codeMessage == null ? "" : "" + codeMessage.getCode()) + "  " + (codeMessage == null ? "" : codeMessage.getMessage()));
            // Reports the error as source 2, with empty strings for a null codeMessage.
            RecorderManager.getInstance().onEngineError(2, codeMessage != null ? "" + codeMessage.getCode() : "", codeMessage != null ? codeMessage.getMessage() : "");
        }

        @Override
        public void onNoRecResult(long sentenceId, long start, long end) {
            AppLogger.verbose(tag, "spk onNoRecResult：sentenceId:" + sentenceId + " startTime:" + start + "  stopTime:" + end);
        }

        @Override
        public void onEngineStateChanged(int state) {
            serviceHandler.post(() -> handleEngineStateChanged(state));
        }

        private void handleEngineStateChanged(int state) {
            AppLogger.verbose(tag, "spk onEngineStateChanged：" + toEngineState(state));
            speakerStateId = state;
            RecorderManager.getInstance().updateEngineState(computeEngineState());
        }

        @Override
        public void onAsrClose(int error, long byteLength, String language, String sid) {
            serviceHandler.post(() -> handleAsrClose(error, byteLength, language, sid));
        }

        private void handleAsrClose(int error, long byteLength, String language, String sid) {
            AppLogger.verbose(tag, "Spk onAsrClose：" + error + " isMicStop:" + micStopped + "  isSpeakerStop:" + speakStopped);

            // Mirrors the mic close: the log is written once, and the flag the mic side checks is
            // set before this side checks micStopped.
            if (!speakStopped) {
                UploadManager.getInstance().addDurationLog(currentRecord.getRecordId(), currentRecord.getCreateTime(), System.currentTimeMillis(), AudioTimeUtils.bytesToMillis(byteLength), language, sid);
            }
            speakStopped = true;
            if (micStopped) {
                AppLogger.verbose(tag, "回调结束----------spk");
                checkServiceClose();
            }
            if (speakEngine != null) {
                speakEngine.setListener(null);
            }
        }

        @Override
        public void onContextIdUpdate(String contextId) {
            AppLogger.info(tag, "onContextIdUpdate: " + contextId);
            CallRecognizerService.this.engineExtra = contextId;
        }
    };

    public final EngineState computeEngineState() {
        // A card that is not double-device uses the speaker engine's own state, or Idel without
        // one.
        if (currentRecord.isNotDoubleDevice()) {
            return speakEngine != null ? speakEngine.getEngineState() : EngineState.Idel;
        }
        // The checks run in order: both Starting gives Starting; then either Error gives Error;
        // then both Listenering gives Listenering; then both Idel gives Idel; then mic Starting
        // with speaker Listenering gives Starting; anything else gives Idel. For example, mic
        // Starting and speaker Error fails the first check and returns Error.
        if (micStateId == EngineState.Starting.getStateId() && speakerStateId == EngineState.Starting.getStateId()) {
            return EngineState.Starting;
        } else if (micStateId == EngineState.Error.getStateId() || speakerStateId == EngineState.Error.getStateId()) {
            return EngineState.Error;
        } else if (micStateId == EngineState.Listenering.getStateId() && speakerStateId == EngineState.Listenering.getStateId()) {
            return EngineState.Listenering;
        } else if (micStateId == EngineState.Idel.getStateId() && speakerStateId == EngineState.Idel.getStateId()) {
            return EngineState.Idel;
        } else if (micStateId == EngineState.Starting.getStateId() && speakerStateId == EngineState.Listenering.getStateId()) {
            return EngineState.Starting;
        }
        return EngineState.Idel;
    }

    /**
     * 获取当前引擎状态
     *
     * @return engineState
     */
    public EngineState refreshEngineState() {
        // Reads live states from both engines into the shared fields, replacing the callback
        // values. If either engine is missing it returns Idel and leaves the fields untouched.
        if (micEngine != null && speakEngine != null) {
            micStateId = micEngine.getEngineState().getStateId();
            speakerStateId = speakEngine.getEngineState().getStateId();
            AppLogger.verbose(tag, "mic  engineState:" + micStateId + "    speaker engineState:" + speakerStateId);
            return computeEngineState();
        }


        return EngineState.Idel;
    }

    /**
     * 获取当前麦克风引擎状态
     *
     * @return engineState
     */
    public EngineState getMicEngineState() {
        // Idel when no mic engine exists.
        if (micEngine == null) {
            return EngineState.Idel;
        }
        return micEngine.getEngineState();
    }

    public EngineState getSpeakerEngineState() {
        if (speakEngine == null) {
            return EngineState.Idel;
        }
        return speakEngine.getEngineState();
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public void setMicMute(boolean mute) {
        // The flag is set before the engine call, so the mic listener starts dropping results even
        // when there is no engine.
        AppLogger.verbose(tag, "设置mic静音开关：" + mute);
        micMuted = mute;
        if (micEngine != null) {
            micEngine.mute(mute);
        }
        // Unmuting restarts recognition only when the engine exists, is not listening, is not
        // Stoping and the service is not destroyed; muting never stops the engine.
        if (!micMuted) {
            if (micEngine != null && !micEngine.isListening() && micEngine.getEngineState() != EngineState.Stoping) {
                if (!destroyed) {
                    AppLogger.verbose(tag, "解除mute 引擎不再工作，重启引擎");
                    micEngine.startRecognize();
                }
            }
        }

    }

}
