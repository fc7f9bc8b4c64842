/*
 * Runs one voice-assistant session at a time as a lazily created singleton. A headset wakeup
 * reaches handleWakeup. When idle, startSession checks its gates, opens or notifies the UI,
 * connects the websocket with prior chat history and starts the record pipe, whose audio chunks
 * are forwarded to the websocket. Websocket callbacks drive the listener, collect user and
 * assistant turns in the shared messages list, and arm or cancel four main-looper timeouts. Every
 * exit path goes through exitAssistant, which uploads pending turns, disconnects, stops recording
 * and notifies the listener. Music resumes afterwards unless the exit came from a voice action.
 */
package tws.iflytek.headset.detail.ai.manager;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.garritia.audio.pipe.impl.OutputAudioPipeImpl;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyAssistantCtrlListener;
import com.garritia.bluetooth.listener.OnConnectListener;

import app.net.ResponseCallback;
import app.net.ResponseCallback2;

import analytics.OpCodeManager;
import dorlelix.DorleLixCategoryItemEntity;
import app.call.HeadsetCallManager;
import app.mic.AssistantRecordManager;
import app.sound.SoundPoolManager;
import app.util.HandlerProxy;
import log.AppLogger;
import log.StoragePaths;
import network.NetworkManager;
import settings.SettingsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.ai.DorleLixActivity;
import tws.iflytek.headset.detail.ai.DorleLixRecordRangeGuideActivity;
import tws.iflytek.headset.detail.ai.DorleLixViewModel;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.AIAssistantMessageUploadResponse;
import tws.retrofit.bean.responsebody.AIHistoryInfoEntity;
import tws.retrofit.bean.responsebody.AIHistoryResponse;

/**
 * AssistantManager
 *
 * <p>沟通与其他模块的大管家，同时控制录音、播放、UI状态、数据流。</p>
 *
 */
public class AssistantManager {
    /**
     * Created on first getInstance; the synchronized getter keeps concurrent first calls from
     * building two managers.
     */
    private static AssistantManager instance;
    /**
     * Cleared by pauseInteraction and set again by resumeInteraction or startSession. While false,
     * rings, the cue tone and startAudioPipe do nothing, and onTranscriptDone starts the backend
     * timer itself.
     */
    private boolean active = true;
    /**
     * Fetched from the view model when a new websocket connection is made. Only the first id is
     * sent with uploads, and the list goes to connect only when autoUpload is on.
     */
    private List<String> recordIds;
    /**
     * 本次聊天ID
     */
    private String chatId;
    /**
     * 历史记录，末尾是最新的消息
     */
    private List<AIHistoryInfoEntity> historyList = new ArrayList<>();
    /**
     * Raised by onAction when the task manager flag is set, and cleared on every startSession.
     */
    private boolean backHandlerControl;
    public static final String TAG = "AssistantManager";
    private boolean audioStarted = false;
    /**
     * Replaced wholesale by each onAction callback with the map the websocket supplied.
     */
    private HashMap<String, String> parameters = new HashMap<>();
    /**
     * Only one listener is held, and it may be null. When it is null, startSession launches the
     * assistant activity instead of calling onStartAssistant.
     */
    private AssistantListener listener;
    /**
     * Bound to the main looper so every timeout runs on the UI thread. Message codes: 1 no speech
     * after start (12 s), 2 idle after an answer (15 s), 3 short silence after speech (2 s), 4
     * long silence after speech (20 s).
     */
    private final Handler timeoutHandler;
    private final AssistantRecordManager audioPipe;
    /**
     * Holds the last intent seen in this turn. It is cleared at end of speech and reported as the
     * analytics type when the 20 s timeout fires, falling back to "no_intention" when empty.
     */
    private String intent;
    private String audioPath;
    /**
     * Sent along with every audio chunk to the websocket.
     */
    private boolean screenOn = false;
    /**
     * Refreshed by checkPermission. When true, startSession only re-arms wakeup listening and
     * returns.
     */
    private boolean wakeupForbidden = false;

    /**
     * Re-read from settings on each startSession. It decides whether record ids are sent on
     * connect and whether a "knowledge" intent reaches the listener unchanged.
     */
    private boolean autoUpload;

    /**
     * Holds the latest assistant text. Each onAssistantTranscript replaces it, and whatever it
     * holds at done, interrupt or exit becomes the stored assistant message; it is then set back
     * to null.
     */
    private String answer;

    public String getChatId() {
        return chatId;
    }

    private String requestId = "";

    /**
     * 当前语音控制的操作
     */
    private String action = "";
    /**
     * Turns not yet uploaded. User turns are added on final transcripts and assistant turns on
     * done, interrupt or exit. The list is cleared after an upload succeeds or fails.
     */
    private List<DorleLixEntity> messages = new ArrayList<>();
    private String category;

    /**
     * Returns the snapshot taken by checkMusicActive when the last session started, not the live
     * audio state.
     */
    public boolean isMusicActive2() {
        return musicActive;
    }

    private boolean musicActive;

    /**
     * Only logs focus changes. The same instance must be passed to abandonAudioFocus so the focus
     * taken in onBeginOfSpeech is released.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange ->
            AppLogger.logDebug(TAG, "onAudioFocusChange: focusChange = [" + focusChange + "]");

    public static synchronized AssistantManager getInstance() {
        if (instance == null) {
            instance = new AssistantManager();
        }
        return instance;
    }

    private SoundPoolManager ringPlayer;

    /**
     * Wires every collaborator once, since the class is a singleton. It sets the ring stream, the
     * timeout handler, the wakeup route, the websocket chat callbacks, audio forwarding,
     * record-interrupt handling and the headset disconnect handling.
     */
    private AssistantManager() {
        ringPlayer = SoundPoolManager.getInstance();
        ringPlayer.setStreamType(AudioManager.STREAM_MUSIC);
        Looper looper = Looper.getMainLooper();
        timeoutHandler = new Handler(looper) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // Frontend timeout: no speech within 12 s of startSession. It logs the
                    // analytics event, then exits and releases the pipe.
                    case 1:
                        AppLogger.logDebug(TAG, "小万被退出-触发小万前端点");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("reason", "vad_frontend");
                        OpCodeManager.getInstance().onEvent("A0384", map);

                        exitAndRelease();
                        break;
                    // Backend timeout: 15 s passed after answer audio ended, or after a transcript
                    // completed while paused, with no new speech.
                    case 2:
                        AppLogger.logDebug(TAG, "小万被退出-触发小万后端点");
                        exitAndRelease();
                        break;
                    // Fires 2 s after the user stops speaking with no text back. It starts the
                    // looping cue tone, which stays on until a transcript or new speech calls
                    // stopRingPlayer.
                    case 3:
                        AppLogger.logDebug(TAG, "说完话，2s了，还没文字回来");
                        playCueTone();
                        break;
                    // Fires 20 s after end of speech with no text back. It exits with music
                    // resumed, plays the timeout ring, and one second later logs the no-response
                    // event and releases the pipe.
                    case 4:
                        AppLogger.logDebug(TAG, "小万被退出-说完话，13s了，还没文字回来");
                        exit();
                        playTimeoutRing();
                        // The delay goes through post, not a numbered message, so the
                        // removeMessages calls in the cancel methods do not remove this pending
                        // runnable.
                        timeoutHandler.postDelayed(this::onNoResponse, 1000);

                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("type", TextUtils.isEmpty(intent) ? "no_intention" : intent);

                        OpCodeManager.getInstance().onEvent("A0383", map2);
                        break;
                }
            }

            private void onNoResponse() {
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("reason", "no_response");
                OpCodeManager.getInstance().onEvent("A0384", map2);

                releaseAudioPipe();
            }
        };
        // Sends the headset's wakeup event to handleWakeup, which toggles the session on or off.
        ControllerManager.getInstance().getAssistant().setWakeupListener(this::handleWakeup);

        AssistantWebsocketProxy.getInstance().setChatListener(new AssistantWebsocketProxy.ChatListener() {

            @Override
            public void onInterrupted() {
                AppLogger.logDebug(TAG, "onInterrupted");
                // Acts only when partial answer text exists. The partial answer is stored as an
                // assistant turn and uploaded before the listener hears of the interruption; with
                // no text, nothing happens.
                if (!TextUtils.isEmpty(answer)) {
                    appendAssistantMessage(answer, false);
                    uploadMessages();
                    answer = null;
                    if (listener != null) {
                        listener.onInterrupted();
                    }
                }
            }

            @Override
            public void onAction(String id, String action, HashMap<String, String> parameters) {
                // A voice command ends the chat, so its details are saved for the action handler.
                requestId = id;
                AssistantManager.this.action = action;
                AssistantManager.this.parameters = parameters;
                AppLogger.logDebug(TAG, "小万-语音控制-未播报-退出页面");
                // Drops the newest pending message, normally the user utterance added on its final
                // transcript, so the command is not uploaded as a chat question.
                if (messages != null && !messages.isEmpty()) {
                    messages.remove(messages.size() - 1);
                }

                // The log treats a set flag as the app being in the background; backHandlerControl
                // records this for later callers of isBackHandlerControl.
                if (ActivityTaskManager.getInstance().getFlag()) {
                    AppLogger.logDebug(TAG, "App在后台-执行操作指令");
                    backHandlerControl = true;
                }
                // Passing true keeps music paused so the action handler decides playback. The
                // session is torn down before the action runs, and the assistant activity is
                // finished last.
                exitAssistant(true);
                AssistantActionCtrlManager.getInstance().handleVoiceAction(requestId, action, parameters);
                ActivityTaskManager.getInstance().removeAndFinishActivity(DorleLixActivity.class.getName());

            }

            @Override
            public void onUserTranscript(String id, String content, boolean isFinal) {
                AppLogger.logDebug(TAG, "用户说话内容: id = [" + id + "], content = [" + content + "], isFinal = [" + isFinal + "]");

                if (listener != null) {
                    listener.onUserSpeech(id, content, isFinal);
                }
                // Partial transcripts only update the listener; a turn is stored once the final
                // text arrives.
                if (isFinal) {
                    addUserMessage(content);
                }
            }

            @Override
            public void onError(String description) {
                AppLogger.logError(TAG, "小万遇到错误: " + description);
                // Tears down the session and the pipe, then posts the toast to the main handler
                // because this callback may arrive off the UI thread.
                exitAndRelease();
                HandlerProxy.getInstance().getMainHandler().post(() -> ToastUtils.showMessage(AndroidUtil.getString(R.string.t_generate_error)));

            }

            @Override
            public void onSummaryTranscript(String id, String content) {
                AppLogger.logDebug(TAG, "小万回答引导语: id = [" + id + "], content = [" + content + "]");

                // The lead-in text counts as a response, so both silence timeouts and any looping
                // cue tone are stopped.
                cancelSilenceTimer();
                cancelLongSilenceTimer();
                stopRingPlayer();
            }

            @Override
            public void onAssistantTranscript(String id, String content) {
                AppLogger.logDebug(TAG, "小万回答正文: id = [" + id + "], content = [" + content + "]");
                if (listener != null) {
                    listener.onAnswerText(id, content);
                }

                AssistantManager.this.answer = content;

                cancelSilenceTimer();
                cancelLongSilenceTimer();
                stopRingPlayer();

            }

            @Override
            public void onTranscriptDone() {
                AppLogger.logDebug(TAG, "小万回答完毕: " + answer);
                if (listener != null) {
                    listener.onAnswerComplete();
                }
                // Stores whatever answer text is held, which may be null if no answer text
                // arrived, then uploads.
                appendAssistantMessage(answer, true);
                uploadMessages();
                // While paused, the backend timer is started here instead of waiting for
                // onAudioEnd.
                if (!active) {
                    startBackendTimer();
                }
                AssistantManager.this.answer = null;

            }

            @Override
            public void onPlayerReady() {
                AppLogger.logDebug(TAG, "onPlayStart");
                if (listener != null) {
                    listener.onPlayStart();
                }
            }

            @Override
            public void onAudioEnd(boolean isUnderstand) {
                AppLogger.logDebug(TAG, "onPlayEnd");
                // Audio end starts the 15 s idle countdown. The completion ring plays only when
                // the server marked the request as understood.
                startBackendTimer();
                if (isUnderstand) {
                    playCompleteRing();
                }
                if (listener != null) {
                    listener.onPlayEnd();
                }
            }

            @Override
            public void onSummaryDone(String content) {

            }

            @Override
            public void onIntent(String id, String intent) {
                // The knowledge and online-search hooks have empty bodies. "exit" only logs an
                // analytics event; it does not end the session.
                if ("original".equals(intent)) {
                    AssistantManager.this.intent = "orignal";
                } else if ("knowledge".equals(intent)) {
                    AssistantManager.this.intent = "knowledge";
                    onKnowledgeIntent();
                } else if ("online_search".equals(intent)) {
                    AssistantManager.this.intent = "online_search";
                    onOnlineSearchIntent();
                } else if ("exit".equals(intent)) {
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("reason", "voice_intent");
                    OpCodeManager.getInstance().onEvent("A0384", map2);
                }

                // Without a listener the method stops here, so the field keeps the value set by
                // the branches above.
                if (listener == null) {
                    return;
                }
                // 云空间关闭时，“在记录中查一下”按默认意图处理
                if (!autoUpload && "knowledge".equals(intent)) {
                    AppLogger.logDebug(TAG, "当前是云空间关闭状态，不处理在记录中查一下的回调");
                    listener.onIntent(id, "intent_default");
                    return;
                }

                listener.onIntent(id, intent);
                // Runs only when a listener exists and the knowledge shortcut did not return. It
                // replaces the field with the raw intent string.
                AssistantManager.this.intent = intent;
            }

            @Override
            public void onBeginOfSpeech() {
                AppLogger.logDebug(TAG, "用户开始说话");
                // Takes transient, duckable focus for the music stream while the user talks.
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                // New speech cancels all four timeouts and the cue tone, so no stale timeout ends
                // the new turn.
                cancelFrontendTimer();
                cancelBackendTimer();
                cancelSilenceTimer();
                cancelLongSilenceTimer();
                stopRingPlayer();
                if (listener != null) {
                    listener.onBeginOfSpeech();
                }
            }

            @Override
            public void onEndOfSpeech() {
                AppLogger.logDebug(TAG, "用户说话完毕");
                if (listener != null) {
                    listener.onEndOfSpeech();
                }
                // Arms the 2 s cue and the 20 s give-up timers. Clearing intent makes a timeout
                // report only an intent received for this utterance.
                startSilenceTimer();
                startLongSilenceTimer();
                intent = "";
            }

            @Override
            public void onStop() {
                AppLogger.logDebug(TAG, "小万被退出-用户喊的");
                uploadMessages();
                exitAndRelease();
            }

        });
        audioPipe = AssistantRecordManager.getInstance();
        audioPipe.setAudioOutputListener(new OutputAudioPipeImpl.OnAudioOutputListener() {
            @Override
            public void onAudioOutput(int streamId, byte[] data) {
                // Streams every recorded chunk to the websocket as it arrives from the pipe.
                AssistantWebsocketProxy.getInstance().sendAudio(data, screenOn);
            }
        });
        audioPipe.setListener(new EmptyAssistantCtrlListener() {
            @Override
            public boolean onRecordInterrupt(String deviceMac, int type) {
                // Both branches act only while the pipe records. Type 1 exits but keeps the pipe;
                // any other type also releases it. Returning true always reports the interrupt as
                // handled.
                if (type == 1) {
                    AppLogger.logDebug(TAG, "小万被退出-用户开启闪录");
                    if (isPipeRecording()) {
                        exit();
                    }
                } else {
                    AppLogger.logDebug(TAG, "小万被退出-用户接听电话或者下载闪录");
                    if (isPipeRecording()) {
                        exitAndRelease();
                    }
                }
                return true;
            }
        });


        HeadsetManager.getInstance().addConnectListener(TAG, new OnConnectListener() {
            @Override
            public void onDisconnected(String deviceMac) {
                AppLogger.logDebug(TAG, "小万被退出-耳机通信中断");
                // Losing the headset exits without releasing the pipe.
                exit();
            }

            @Override
            public void onConnected(String deviceMac) {

            }

            @Override
            public void onError(String deviceMac, String msg) {

            }
        });
    }

    public boolean isPipeRecording() {
        return audioPipe.isRecording();
    }

    /**
     * 处理唤醒事件：如果当前侧路通道已启动则直接关闭；否则启动助手会话。
     */
    private void handleWakeup() {
        // A wakeup while recording ends the session and re-arms wakeup listening; otherwise it
        // starts a session.
        if (isPipeRecording()) {
            AppLogger.logDebug(TAG, "小万处于唤醒状态，退出小万");
            exitAndRelease();
            resumeListening();
        } else {
            AppLogger.logDebug(TAG, "用户说“你好小万”，触发唤醒");
            startSession();
        }
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public void setWakeupForbidden(boolean wakeupForbidden) {
        this.wakeupForbidden = wakeupForbidden;
    }

    /**
     * The assistant records from the phone's microphone: without that permission its wakeups are
     * refused.
     */
    public void checkPermission() {
        setWakeupForbidden(ContextCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Starts the pipe only if it is idle, but notifies the listener either way.
     */
    private void startRecording() {
        if (!audioPipe.isRecording()) {
            audioPipe.startRecording();
        }
        if (listener != null) {
            listener.onStartRecording();
        }
    }

    /**
     * Cancels first so repeated end-of-speech events leave a single code-3 message pending.
     */
    private void startSilenceTimer() {
        cancelSilenceTimer();
        timeoutHandler.sendEmptyMessageDelayed(3, 2000);
    }

    /**
     * Same single-pending rule for the code-4 message, with a 20000 ms delay.
     */
    private void startLongSilenceTimer() {
        cancelLongSilenceTimer();
        timeoutHandler.sendEmptyMessageDelayed(4, 20000);
    }

    private void stopRingPlayer() {
        if (ringPlayer != null) {
            ringPlayer.stopSound();
        }
    }

    public void stopPlayText() {
        AppLogger.logDebug(TAG, "stopPlayTxt");
        AssistantPlayer.getInstance().stop();
    }

    /**
     * Stops answer playback and marks the session inactive. resumeInteraction reverses this and
     * may replay cached audio.
     */
    public void pauseInteraction() {
        active = false;
        AssistantWebsocketProxy.getInstance().stopPlay();
    }

    private void stopRecording() {
        audioPipe.stopRecording();

        if (listener != null) {
            listener.onStopRecording();
        }
    }

    private void cancelSilenceTimer() {
        timeoutHandler.removeMessages(3);
    }

    private void cancelLongSilenceTimer() {
        timeoutHandler.removeMessages(4);
    }

    /**
     * Re-arms wakeup detection on the pipe. It is called on every refused start as well as after a
     * successful one.
     */
    private void resumeListening() {
        audioPipe.notifyWakeup();
    }

    /**
     * isContinue true comes only from onAction and skips resuming music. Every exit path calls
     * this method, and it is the only one here that fires listener.onExit.
     */
    public void exitAssistant(boolean isContinue) {
        cancelSilenceTimer();
        cancelLongSilenceTimer();
        stopRingPlayer();
        // The throwable is created only so the log records the call stack that led to the exit.
        Throwable throwable = new Throwable();
        AppLogger.logErrorThrowable(TAG, "exit", throwable);
        if (messages != null && !messages.isEmpty()) {
            AppLogger.logDebug(TAG, "退出小万，但是当前有正在生成的问答，执行上传操作" + messages);
            // Pending turns are expected to alternate starting with a user turn. Even size means
            // every question has an answer; odd means the last question lacks one, so the held
            // answer is added. Example: [user, assistant, user] has size 3, gets the answer
            // appended to reach 4, then is uploaded.
            if (messages.size() % 2 == 0) {
                uploadMessages();
            } else {
                appendAssistantMessage(answer, false);
                uploadMessages();
            }
        }
        AssistantWebsocketProxy.getInstance().disconnect();
        stopRecording();
        audioManager.abandonAudioFocus(audioFocusListener);
        cancelFrontendTimer();
        cancelBackendTimer();
        if (listener != null) {
            listener.onExit();
        }
        // Music resumes only for exits that are not voice actions.
        if (!isContinue) {
            AppLogger.logDebug(TAG, "非执行操作指令退出小万-恢复音乐播放");
            AssistantActionCtrlManager.getInstance().resumeMusicIfPlaying();
        }
    }

    public void exit() {
        exitAssistant(false);
    }

    /**
     * Exits first, then plays the pipe tone through releaseAudioPipe.
     */
    public void exitAndRelease() {
        exit();
        releaseAudioPipe();
    }

    private void cancelFrontendTimer() {
        timeoutHandler.removeMessages(1);
    }

    private void cancelBackendTimer() {
        timeoutHandler.removeMessages(2);
    }

    private void uploadMessages() {
        // Only the first record id is sent, and an empty string is used when none were loaded.
        String currentRecordIds = recordIds != null && !recordIds.isEmpty() ? recordIds.get(0) : "";
        if (messages == null || messages.isEmpty()) {
            AppLogger.logDebug(TAG, "uploadMessage no chat, return");
            return;
        }

        // Pads unanswered user turns before upload so the server receives question-answer pairs.
        fillMissingReplies();

        DorleLixCategoryItemEntity category1 = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getSelectedCategory().getValue();
        // A null category, or one of the "recent" and "current" ids, uploads with an empty
        // category; any other id is sent as is.
        if (category1 == null || category1.getCategoryId().equals("recent") || category1.getCategoryId().equals("current")) {
            category = "";
        } else {
            category = category1.getCategoryId();
        }
        // The chat id comes from the view model's live data, not from the chatId field, so a chat
        // created by a previous upload is reused once the view model holds it.
        RequestUtils.uploadAiAssistantMessages(BaseApp.getAppContext(), new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getChatIdLiveData().getValue(), currentRecordIds, category, messages, new ResponseCallback<AIAssistantMessageUploadResponse>() {

            @Override
            public void onFailure(Throwable e, String status, String error) {
                AppLogger.logDebug(TAG, "uploadMessage onFailure" + error);
                // Failure discards the pending turns; they are not retried.
                messages.clear();
            }

            @Override
            public void onSuccess(AIAssistantMessageUploadResponse data) {
                // A null response leaves messages untouched, so those turns are uploaded again
                // with the next batch.
                if (data != null) {
                    chatId = data.getChat_id();
                    new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).setCurrentChatId(chatId);

                    // When nothing is selected, the view model falls back to the "recent" category
                    // after the first successful upload.
                    if (new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getSelectedCategory() == null || new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getSelectedCategory().getValue() == null) {
                        AppLogger.logDebug(TAG, "uploadMessage no category, set recent");
                        new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).selectCategory("recent", false);
                    }


                    AppLogger.logDebug(TAG, "uploadMessage onSuccess: lastMessageId = [" + data.getLast_message() + "]" + (listener == null));
                    if (listener != null) {
                        AppLogger.logDebug(TAG, "uploadMessage onSuccess: chatId = [" + chatId + "]");
                        listener.onUploaded(chatId, data.getLast_message());
                    }
                    // Marks each sent turn as uploaded, then empties the list for the next
                    // exchange.
                    for (DorleLixEntity message : messages) {
                        message.setUploaded(true);
                    }
                    messages.clear();

                }
            }
        });
    }

    /**
     * 取最近 20 条历史，连续两条用户消息之间补一条空的助手回复
     */
    private List<AIHistoryInfoEntity> buildHistory(List<AIHistoryInfoEntity> history) {
        // Walks from the newest entry backwards and prepends, so the result stays oldest first.
        // Only source entries count toward the 20; inserted blanks do not. Example: [u1, a1, u2,
        // u3] becomes [u3], then [u2, blank, u3], then [u1, a1, u2, blank, u3].
        List<AIHistoryInfoEntity> result = new ArrayList<>();
        int index = history.size() - 1;
        for (int count = 0; index >= 0 && count < 20; count++, index--) {
            AIHistoryInfoEntity entity = history.get(index);
            if (!result.isEmpty() && result.get(0).getRole().equals("user") && entity.getRole().equals("user")) {
                AIHistoryInfoEntity emptyReply = new AIHistoryInfoEntity();
                emptyReply.setRole("assistant");
                emptyReply.setContent("");
                result.add(0, emptyReply);
            }
            result.add(0, entity);
        }
        return result;
    }

    /**
     * 没有助手回复的用户消息后补一条空的助手回复
     */
    private void fillMissingReplies() {
        // Builds a new list and assigns it to messages, so a reference taken earlier from
        // getPendingMessages keeps the unpadded list. Example: [u1, u2, a2] becomes [u1, blank,
        // u2, a2], and a trailing [u1] becomes [u1, blank].
        List<DorleLixEntity> list = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            DorleLixEntity entity = messages.get(i);
            list.add(entity);
            if (entity.getRole().equals("user")) {
                int next = i + 1;
                if (next >= messages.size() || !messages.get(next).getRole().equals("assistant")) {
                    DorleLixEntity emptyReply = new DorleLixEntity();
                    emptyReply.setRole("assistant");
                    emptyReply.setContent("");
                    emptyReply.setCreate_time(System.currentTimeMillis());
                    list.add(emptyReply);
                }
            }
        }
        messages = list;
        AppLogger.logDebug(TAG, "小万-即将上传的消息列表" + messages);
    }

    /**
     * The content may be null when no answer text arrived. The timestamp is taken at append time,
     * not when the text arrived.
     */
    private void appendAssistantMessage(String answer, boolean isFinal) {
        DorleLixEntity entity = new DorleLixEntity();
        entity.setContent(answer);
        entity.setCreate_time(System.currentTimeMillis());
        entity.setRole("assistant");
        messages.add(entity);
    }

    private void addUserMessage(String content) {
        DorleLixEntity entity = new DorleLixEntity();
        entity.setContent(content);
        entity.setCreate_time(System.currentTimeMillis());
        entity.setRole("user");
        messages.add(entity);
    }

    /**
     * Passes the progress value unchanged to the player as its speech rate.
     */
    public void changeSpeed(int progress) {
        AppLogger.logDebug(TAG, "changeSpeed: speed = [" + progress + "]");
        AssistantPlayer.getInstance().setSpeechRate(progress);
    }

    public boolean isBackHandlerControl() {
        return backHandlerControl;
    }

    public void setBackHandlerControl(boolean backHandlerControl) {
        this.backHandlerControl = backHandlerControl;
    }

    public void setListener(AssistantListener listener) {
        this.listener = listener;
    }

    /**
     * Java runs field initializers before the constructor body, so the listeners wired there can
     * use this reference.
     */
    private final AudioManager audioManager = (AudioManager) BaseApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Returns the live list itself; changes made by the caller affect what gets uploaded.
     */
    public List<DorleLixEntity> getPendingMessages() {
        return messages;
    }

    /**
     * Samples the system music state once per session; isMusicActive2 reports this value until the
     * next sample.
     */
    private void checkMusicActive() {
        musicActive = ((AudioManager) ViaFlyApp.getInstance().getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
        if (musicActive) {
            AppLogger.logDebug(TAG, "检测到有音乐正在播放。");
        } else {
            AppLogger.logDebug(TAG, "没有检测到音乐播放。");
        }
    }

    /**
     * 开启与小万的交互
     */
    public void startSession() {
        // These resets and the new pcm path happen before the gates, so a refused wakeup still
        // clears backHandlerControl and reactivates playback.
        backHandlerControl = false;
        active = true;
        audioPath = StoragePaths.getInstance().getStorageDir() + "xiaowan/" + System.currentTimeMillis() + ".pcm";

        // Each gate refuses the wakeup and re-arms listening. They run in order: permission,
        // login, call, recording, offline recording, network. Only the network gate also logs an
        // event and plays a ring.
        if (wakeupForbidden) {
            AppLogger.logDebug(TAG, "notifyWakeup 禁止唤醒，你好小万不响应");
            resumeListening();
            return;
        }

        if (!UserAccountManager.getInstance().isLoggedIn()) {
            AppLogger.logDebug(TAG, "notifyWakeup 没有登录，你好小万不响应");
            resumeListening();
            return;
        }

        if (HeadsetCallManager.getInstance().isDialogActive()) {
            AppLogger.logDebug(TAG, "notifyWakeup 正在通话，你好小万不响应");
            resumeListening();
            return;
        }


        if (HeadSetSpeechController.getInstance().isRecordingStatus()) {
            AppLogger.logDebug(TAG, "notifyWakeup 正在录音，你好小万不响应");
            resumeListening();
            return;
        }

        if (HeadSetSpeechController.getInstance().isOfflineRecording()) {
            AppLogger.logDebug(TAG, "notifyWakeup 正在闪录，你好小万不响应");
            resumeListening();
            return;
        }

        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            AppLogger.logDebug(TAG, "notifyWakeup 没有网络，你好小万不响应");
            OpCodeManager.getInstance().onEvent("A0382");
            resumeListening();
            playNoNetworkRing();
            return;
        }

        OpCodeManager.getInstance().onEvent("A0381");
        // The cloud auto-upload setting is fixed at session start and used by connect, uploads and
        // intent handling.
        autoUpload = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);


        // A registered listener means the assistant screen is alive, so the guide screen is closed
        // and the listener is told. Otherwise the screen is launched with flags for AI-assistant
        // mode and the cloud setting.
        if (listener != null) {
            ActivityTaskManager.getInstance().removeAndFinishActivity(DorleLixRecordRangeGuideActivity.class.getName());

            listener.onStartAssistant();
        } else {
            Intent intent = new Intent(BaseApp.getAppContext(), DorleLixActivity.class);
            intent.putExtra("from", "recordList");
            intent.putExtra("isAiAssistant", true);
            intent.putExtra("isOpenCloud", autoUpload);
            AndroidUtil.startActivity(intent);
        }

        resumeListening();

        // An existing connection is reused as is; history and record ids load only for a new
        // connection.
        if (!AssistantWebsocketProxy.getInstance().isConnected()) {

            recordIds = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getRecordIdsForAsk();
            historyList = new ArrayList<>();


            chatId = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getChatIdLiveData().getValue();
            List<DorleLixEntity> tempList = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getHistoryMapLive().get(chatId);
            // With a known chat id, server history is fetched before connecting. Connect therefore
            // happens asynchronously, after recording has already started below.
            if (!TextUtils.isEmpty(chatId)) {
                RequestUtils.getAiHistory(BaseApp.getAppContext(), chatId, new ResponseCallback2<AIHistoryResponse>(BaseApp.getAppContext(), false) {

                    @Override
                    public void onFailure(Throwable e, String status, String error) {
                        super.onFailure(e, status, error);
                        // A failed history fetch still connects, with an empty chat id and no
                        // history.
                        AssistantWebsocketProxy.getInstance().connect("", autoUpload ? recordIds : new ArrayList<>(), new ArrayList<>(), autoUpload);
                    }

                    @Override
                    public void onSuccess(AIHistoryResponse data) {
                        super.onSuccess(data);
                        if (data == null || data.getHistory() == null || data.getHistory().isEmpty()) {
                            AppLogger.logDebug(TAG, "初始化web 服务,无历史列表，chatId是临时的mChatId：" + chatId + "mRecordIds：" + recordIds + "mHistoryList：" + historyList + "tempList: " + tempList);


                            // With no server history, locally cached turns for this chat id are
                            // sent instead, and the empty chat id marks the chat as not yet on the
                            // server.
                            if (tempList != null && !tempList.isEmpty()) {
                                for (int i = 0; i < tempList.size(); i++) {
                                    AIHistoryInfoEntity aiHistoryInfoEntity = new AIHistoryInfoEntity();
                                    aiHistoryInfoEntity.setRole(tempList.get(i).getRole());
                                    if (TextUtils.isEmpty(tempList.get(i).getProcess())) {
                                        aiHistoryInfoEntity.setContent(tempList.get(i).getContent());
                                    } else {
                                        // Turns that carry a process text send it prepended to the
                                        // content, so the model sees both.
                                        aiHistoryInfoEntity.setContent(tempList.get(i).getProcess() + tempList.get(i).getContent());
                                    }
                                    historyList.add(aiHistoryInfoEntity);
                                }
                            }


                            AssistantWebsocketProxy.getInstance().connect("", autoUpload ? recordIds : new ArrayList<>(), historyList, autoUpload);
                        } else {
                            // Server history is trimmed to 20 entries and padded between
                            // consecutive user turns, and the real chat id is used.
                            historyList = buildHistory(data.getHistory());
                            AppLogger.logDebug(TAG, "初始化web 服务，有历史列表，chatId非临时的mChatId：" + chatId + "mRecordIds：" + recordIds + "mHistoryList：" + historyList);
                            AssistantWebsocketProxy.getInstance().connect(chatId, autoUpload ? recordIds : new ArrayList<>(), historyList, autoUpload);
                        }
                    }
                });
            } else {
                AppLogger.logDebug(TAG, "初始化web 服务，当前的chatId是空的mChatId：" + chatId + "mRecordIds：" + recordIds);
                // With no chat id at all, the connection starts a fresh chat with no history.
                AssistantWebsocketProxy.getInstance().connect(chatId, autoUpload ? recordIds : new ArrayList<>(), new ArrayList<>(), autoUpload);
            }

        }

        // These run right after the connect request, without waiting for it. Recording and the 12
        // s no-speech timer start at once, and any leftover idle timer or tone is cleared.
        checkMusicActive();


        startRecording();
        startFrontendTimer();
        cancelBackendTimer();
        stopRingPlayer();
        startAudioPipe();

    }


    /**
     * Plays the pipe's start tone; nothing happens when the pipe is absent.
     */
    private void releaseAudioPipe() {
        if (audioPipe == null) {
            return;
        }
        audioPipe.playStartTone();
    }

    /**
     * Skipped while paused or without a pipe; otherwise plays the pipe's end tone.
     */
    private void startAudioPipe() {
        if (!active) {
            return;
        }

        if (audioPipe == null) {
            return;
        }

        audioPipe.playEndTone();
    }

    /**
     * Only a successful cache replay cancels the idle timer, since new audio output will restart
     * it.
     */
    public void resumeInteraction() {
        active = true;
        if (AssistantWebsocketProxy.getInstance().replayCache()) {
            cancelBackendTimer();
        }
    }

    /**
     * Cancel-then-send keeps a single code-1 message pending.
     */
    private void startFrontendTimer() {
        cancelFrontendTimer();
        timeoutHandler.sendEmptyMessageDelayed(1, 12 * 1000L);
    }

    /**
     * Cancel-then-send keeps a single code-2 message pending.
     */
    private void startBackendTimer() {
        cancelBackendTimer();
        timeoutHandler.sendEmptyMessageDelayed(2, 15 * 1000L);
    }

    private void playCompleteRing() {
        playRing(37);
    }

    private void playNoNetworkRing() {
        playRing(31);
    }

    /**
     * All one-shot rings are silent while the session is paused.
     */
    private void playRing(int value) {
        if (!active) {
            return;
        }
        if (ringPlayer != null) {
            ringPlayer.playSound(value);
        }
    }

    /**
     * Plays only while active and recording. A loop count of -1 repeats until stopRingPlayer is
     * called.
     */
    private void playCueTone() {
        if (!active) {
            return;
        }
        if (!isPipeRecording()) {
            return;
        }
        if (ringPlayer != null) {
            ringPlayer.playSoundLoop(36, -1);
        }
    }

    private void onOnlineSearchIntent() {
    }

    private void onKnowledgeIntent() {
    }

    /**
     * Empty or null text is ignored before reaching the player.
     */
    public void playText(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        AssistantPlayer.getInstance().speak(content);
    }

    private void playTimeoutRing() {
        playRing(35);
    }

    /**
     * Calls the player's finish, where stopPlayText only calls stop.
     */
    public void stopPlayer() {
        AssistantPlayer.getInstance().finish();
    }

    /**
     * Callbacks are called from the websocket, recording and exit paths above. onUploaded supplies
     * the chat id and the server's last message id after each successful upload.
     */
    public interface AssistantListener {
        void onStartAssistant();

        void onUserSpeech(String id, String content, boolean isFinal);

        void onAnswerText(String id, String content);

        void onPlayStart();

        void onPlayEnd();

        void onExit();

        void onStartRecording();

        void onBeginOfSpeech();

        void onEndOfSpeech();

        void onStopRecording();

        void onAnswerComplete();

        void onIntent(String id, String intent);

        void onInterrupted();

        void onUploaded(String chatId, String lastMessage);


    }
}
