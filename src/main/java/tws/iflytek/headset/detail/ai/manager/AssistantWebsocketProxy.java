/*
 * Bridges a voice assistant session over a websocket. Microphone audio goes out as base64 JSON
 * frames, and server events come back as JSON that is parsed into ResultBean and dispatched on its
 * type field to a ChatListener. connect opens the socket, the open callback sends a
 * connection_init frame, and only the connection_established reply sets the connected flag that
 * sendAudio checks. Each speech_started event replaces the PcmPlayer, and streamed audio chunks
 * are both played and kept in audioCache so replayCache can play the current reply again. The
 * stopped, exiting and responseDone flags are shared by socket callbacks, the player callback and
 * public calls; they decide whether audio is played, when onStop fires and whether a replay is
 * allowed.
 */
package tws.iflytek.headset.detail.ai.manager;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.voice.LanguageUtil;
import log.AppLogger;
import okhttp3.Response;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.Base64Utils;
import tws.iflytek.headset.utils.PcmPlayer;
import tws.iflytek.headset.utils.VersionInfo;
import tws.retrofit.bean.responsebody.AIHistoryInfoEntity;
import tws.retrofit.UrlConfig;
import websocket.WebSocketListener;

public class AssistantWebsocketProxy {
    private static AssistantWebsocketProxy instance;
    /**
     * Lazily creates the single shared proxy and is synchronized, so two threads calling it at
     * once cannot each build an instance. All session state below lives on this one object, so a
     * second connect replaces the socket used by every caller.
     */
    public static synchronized AssistantWebsocketProxy getInstance() {
        if (instance == null) {
            instance = new AssistantWebsocketProxy();
        }
        return instance;
    }
    /**
     * One Gson instance parses every incoming frame into ResultBean.
     */
    private final Gson gson = new Gson();

    /**
     * Callbacks come from the socket listener or from the player's completion listener, on
     * whichever thread those run. Every call site checks chatListener for null first, so with no
     * listener set, events are dropped silently.
     */
    public interface ChatListener {
        void onPlayerReady();
        /**
         * Receives false when stopPlay ends playback, and !exiting when the player finishes by
         * itself.
         */
        void onAudioEnd(boolean isNeedRequestWrite);
        /**
         * isFinal is the negation of the event's is_interim flag.
         */
        void onUserTranscript(String uniqueId, String transcript, boolean isFinal);
        /**
         * transcript is the full text accumulated so far in the current reply, not just the last
         * delta.
         */
        void onAssistantTranscript(String uniqueId, String transcript);
        void onTranscriptDone();
        void onSummaryDone(String summary);
        void onSummaryTranscript(String uniqueId, String transcript);//{"type": "model_output_summary_transcript", "delta": "Let me"}
        void onBeginOfSpeech();
        void onEndOfSpeech();
        void onInterrupted();
        void onAction(String uniqueId, String action, HashMap<String, String> parameters);
        void onIntent(String uniqueId, String intent);
        void onError(String message);
        void onStop();
    }

    /**
     * Replaced by each connect call and null until the first one.
     */
    private WebsocketClientEndpoint socket;
    /**
     * Set when the server sends exit while playback is not stopped, so onStop waits for the
     * player's completion callback, which then clears the flag.
     */
    private boolean exiting = false;
    /**
     * Non-null only from startPlayer until a stop, interruption, speech start or playback
     * completion, each of which nulls it through onPlayComplete.
     */
    private PcmPlayer audioPlayer;
    private ChatListener chatListener;
    /**
     * Holds the assistant transcript of the current reply; deltas are appended and the whole text
     * is reported, e.g. deltas "Hel" then "lo" report "Hel" and then "Hello".
     */
    private StringBuilder transcriptBuffer = new StringBuilder();
    private StringBuilder summaryBuffer = new StringBuilder();
    /**
     * True once model_output_transcript_end arrives and false again on speech_started; while it is
     * true, replayCache discards the cache instead of replaying it.
     */
    private boolean responseDone = false;
    /**
     * Holds the decoded audio chunks of the current reply and doubles as the lock that orders
     * appends against replay and clearing.
     */
    private final List<byte[]> audioCache = new ArrayList<>();
    /**
     * Set only by connection_established and cleared by disconnect, socket closure, errors, auth
     * failure and each new connect; it gates sendAudio.
     */
    private boolean connected = false;
    /**
     * Set by stopPlay so that later audio chunks are cached but not played, and so that an exit
     * event calls onStop at once; cleared by connection_established and replayCache.
     */
    private boolean stopped = false;

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Audio is dropped, not queued, until the server confirms the session; status goes out as the
     * in_screen flag, e.g. {"type":"audio_append","audio":"<base64>","in_screen":true}.
     */
    public void sendAudio(byte[] data, boolean status) {
        if (!connected) return; // 确保 session 已经建立
        JsonObject message = new JsonObject();
        message.addProperty("type", "audio_append");
        message.addProperty("audio", Base64Utils.encode(data));
        message.addProperty("in_screen", status);
        if (socket != null) {
            socket.trySend(message.toString());
        }
    }

    /**
     * Stops playback from the app side. The listener gets onAudioEnd(false) only when a player
     * existed, but stopped is set in every case, so chunks still arriving are only cached.
     */
    public void stopPlay() {
        AppLogger.i("AssistantWebsocketProxy", "stopPlay");
        if (audioPlayer != null) {
            audioPlayer.stop();
            // Nulls the player so the next speech_started or replayCache builds a fresh one.
            onPlayComplete();
            if(chatListener != null){
                chatListener.onAudioEnd(false);
            }
        }
        stopped = true;
    }

    /**
     * Reports the transport's own state, which can be true before connection_established has set
     * connected.
     */
    public boolean isConnected() {
        return socket != null && socket.isActive();
    }

    /**
     * Opens a new socket and overwrites the socket field. The arguments are captured by the
     * listener and sent in connection_init once the socket reports open; nothing is sent here.
     */
    public void connect(String chatId, List<String> recordIds, List<AIHistoryInfoEntity> history, boolean enableOnlineSearch) {
        // The endpoint is the vision socket base URL with "volcengine_realtime" appended.
        String socketUrl = UrlConfig.visionSocketUrl() + "volcengine_realtime";

        AppLogger.i("AssistantWebsocketProxy", "connect: " + socketUrl);
        socket = new WebsocketClientEndpoint(socketUrl, "welverix");
        socket.setListener(new WebSocketListener() {
            @Override
            public void handleMessage(String rawMessage) {
                // A frame that Gson turns into null, such as the literal null, is ignored; types
                // that match no case pass through the switch with no effect.
                ResultBean result = gson.fromJson(rawMessage, ResultBean.class);
                if (result == null) return;
                String type = result.type;
                switch (type) {
                    case ResultBean.EVENT_TYPE_EXIT:
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // If the app already stopped playback there is nothing to wait for, so
                        // onStop fires right away; otherwise the exit is remembered and onStop is
                        // sent when the current player finishes.
                        if (stopped) {
                            if (chatListener != null) {
                                chatListener.onStop();
                            }
                            return;
                        }
                        exiting = true;
                        break;
                    case ResultBean.EVENT_TYPE_AUTHENTICATION_FAILED: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        if (chatListener != null) {
                            chatListener.onError("auth failed");
                        }
                        connected = false;
                        break;
                    }
                    case ResultBean.EVENT_TYPE_TRANSCRIPT_DELTA: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // A user transcript starts a new turn, so both reply buffers are reset
                        // before the next assistant text arrives.
                        transcriptBuffer = new StringBuilder();
                        summaryBuffer = new StringBuilder();
                        if (chatListener != null) {
                            String text = result.delta; // 转写字符串
                            chatListener.onUserTranscript(result.event_id, text, !result.is_interim);
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_TEXT_TRANSCRIPT_DELTA: {
                        // The delta is appended before reporting, so the listener always sees the
                        // full reply text so far.
                        transcriptBuffer.append(result.delta);
                        if (chatListener != null) {
                            String text = transcriptBuffer.toString();
                            chatListener.onAssistantTranscript(result.event_id, text);
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_TEXT_TRANSCRIPT_SUMMARY: {//{"type": "model_output_summary_transcript", "delta": "Let me"}
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // Uses the same accumulation as the reply transcript, but in a separate
                        // buffer.
                        summaryBuffer.append(result.delta);
                        if (chatListener != null) {
                            chatListener.onSummaryTranscript(result.event_id, summaryBuffer.toString()
                            );
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_TEXT_TRANSCRIPT_DONE: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");

                        // Clears both buffers. A summary end that arrives after this reports an
                        // empty summary, so it must come before the transcript end to carry any
                        // text.
                        transcriptBuffer = new StringBuilder();
                        summaryBuffer = new StringBuilder();
                        if (chatListener != null) chatListener.onTranscriptDone();
                        // Marks the reply text as complete, which makes replayCache discard the
                        // cached audio.
                        responseDone = true;
                        break;
                    }
                    case ResultBean.EVENT_TYPE_TEXT_TRANSCRIPT_SUMMARY_END://{"type": "model_output_summary_transcript_end"}
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        if (chatListener != null) {
                            chatListener.onSummaryDone(summaryBuffer.toString());
                        }
                        break;
                    case ResultBean.EVENT_TYPE_ACTION_CONTROL: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        String uniqueID = result.action;
                        if (chatListener != null) {
                            // An empty action returns from handleMessage without notifying anyone;
                            // the check runs only when a listener is set.
                            if (TextUtils.isEmpty(uniqueID)) return;
                            chatListener.onAction(result.event_id, uniqueID, result.parameters);
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_INTENT_RECOGNITION: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // The intent name arrives in the data field, not in delta.
                        String intent = result.data;
                        if (chatListener != null) {
                            if (TextUtils.isEmpty(intent)) return;
                            chatListener.onIntent(result.event_id, intent);
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_AUDIO_DELTA: {
                        // Here delta carries base64 audio. The decoded bytes are always cached,
                        // but are played only when a player exists and stopPlay has not been
                        // called since the last established event or replay.
                        byte[] aduio = Base64Utils.decode(result.delta.getBytes());
                        // Locked so that a chunk is not appended while replayCache iterates the
                        // cache or speech_started clears it.
                        synchronized (audioCache) {
                            PcmPlayer player = audioPlayer;
                            if (!stopped && player != null) {
                                // 播放器准备好时将音频队列中的事件写入队列
                                player.enqueue(aduio);
                            }
                            audioCache.add(aduio);
                        }

                        break;
                    }
                    case ResultBean.EVENT_TYPE_AUDIO_END: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // Tells the current player that no more data follows; if there is no
                        // player, the marker is lost.
                        PcmPlayer lastPlayer = audioPlayer;
                        if (lastPlayer != null) {
                            lastPlayer.setLastChunk(true);
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_SPEAK_STARTED: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // Stops and drops any player still playing so the new reply starts on a
                        // fresh one. onPlayComplete must null the field first, because startPlayer
                        // builds a player only when the field is null.
                        PcmPlayer oldPlayer = audioPlayer;
                        if (oldPlayer != null) {
                            oldPlayer.stop();
                            onPlayComplete();
                        }
                        startPlayer();
                        if (chatListener != null) {
                            chatListener.onBeginOfSpeech();
                        }
                        // The cache is cleared after the new player exists, so it holds only
                        // chunks of the new reply.
                        synchronized (audioCache) {
                            audioCache.clear();
                        }
                        // A new reply is in progress, so replay is allowed again.
                        responseDone = false;
                        break;
                    }
                    case ResultBean.EVENT_TYPE_SPEAK_STOPPED: { // 服务端检测到语音暂停
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        if (chatListener != null) {
                            chatListener.onEndOfSpeech();
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_INTERRUPTED: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // Stops playback without creating a new player, so chunks arriving before
                        // the next speech_started are only cached.
                        PcmPlayer playing = audioPlayer;
                        if (playing != null) {
                            playing.stop();
                            onPlayComplete();
                        }
                        if (chatListener != null) {
                            chatListener.onInterrupted();
                        }
                        break;
                    }
                    case ResultBean.EVENT_TYPE_ESTABLISHED: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        // The session is confirmed: audio may be sent and incoming chunks are
                        // played again.
                        stopped = false;
                        connected = true;
                        break;
                    }
                    case ResultBean.EVENT_TYPE_NO_AVAILABLE_SERVER: {
                        AppLogger.i("AssistantWebsocketProxy", "handleMessage: message = [" + rawMessage + "]");
                        if (chatListener != null) {
                            chatListener.onError("no available server");
                        }
                        break;
                    }
                }
            }

            @Override
            public void handleState(boolean isOpen) {
                AppLogger.i("AssistantWebsocketProxy", "handleState: isOpen = [" + isOpen + "]");

                // connection_init must be the first frame after open; the server answers it with
                // connection_established.
                if (isOpen) {
                    sendConfig(chatId, recordIds, history, enableOnlineSearch);
                } else {
                    connected = false;
                }
            }

            @Override
            public void handleError(Throwable ex, Response response) {
                AppLogger.i("AssistantWebsocketProxy",
                        "WebSocket  handleError :" + (ex != null ? ex.getMessage() : "") + "  response:" + (response != null ? response.toString() : ""));
                if (chatListener != null) {
                    // The message falls back to "Unknown" when no throwable is given.
                    chatListener.onError(ex != null ? ex.getMessage() : "Unknown");
                }
                connected = false;

            }
        });

        // Cleared so that sendAudio drops data while the new socket waits for
        // connection_established.
        connected = false; // 建立中，尚未获得 session
    }

    /**
     * Sends the end message, then stops local playback, which also sets stopped so that a later
     * exit event fires onStop at once.
     */
    public void disconnect() {
        if (socket != null) socket.sendEndMessage();
        connected = false;
        stopPlay();
    }

    /**
     * Builds {"type":"connection_init","data":{...}} holding the history, a knowledge object (user
     * id, passage ids, chat id), the online search flag as cloud, the token, the language and the
     * app version. Null recordIds become an empty passage_ids array and a null chatId becomes "".
     */
    private void sendConfig(String chatId, List<String> recordIds, List<AIHistoryInfoEntity> history, boolean enableOnlineSearch) {
        AppLogger.i("AssistantWebsocketProxy", "initConfig: chatId = [" + chatId + "]recordIds = [" + recordIds + "]");
        JsonObject root = new JsonObject();
        try {
            root.addProperty("type", "connection_init");
            JsonObject data = new JsonObject();
            JsonObject knowledge = new JsonObject();
            knowledge.addProperty("user_id", UserAccountManager.getInstance().getUserId());
            JsonArray passageIds = new JsonArray();
            if (recordIds != null) {
                for (String recordId : recordIds) {
                    passageIds.add(recordId);
                }
            }
            knowledge.add("passage_ids", passageIds);
            knowledge.addProperty("chat_id", chatId == null ? "" : chatId);
            data.add("history_messages", buildHistoryJson(history));
            data.add("knowledge", knowledge);
            data.addProperty("cloud", enableOnlineSearch);
            data.addProperty("token", UserAccountManager.getInstance().getToken());
            data.addProperty("language", LanguageUtil.getLanguage5());
            data.addProperty("app_version", VersionInfo.getInstance().getVersionName());
            root.add("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (socket != null) {
            // The token is masked as *** in the log only, while the sent frame keeps it. An empty
            // token is skipped, because replacing an empty string would insert asterisks between
            // every character.
            String token = UserAccountManager.getInstance().getToken();
            String config = root.toString();
            AppLogger.i("AssistantWebsocketProxy", "config.toString()" + (TextUtils.isEmpty(token) ? config : config.replace(token, "***")) );

            socket.trySend(config);
        }
    }

    /**
     * Turns stored chat history into [{"role":...,"content":...}] entries in list order; a null or
     * empty list gives an empty array.
     */
    private JsonArray buildHistoryJson(List<AIHistoryInfoEntity> history) {
        JsonArray historyArray = new JsonArray();
        if (history != null && !history.isEmpty()) {
            for (int i = 0; i < history.size(); i++) {
                AIHistoryInfoEntity entity = history.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("role", entity.getRole());
                // When there is process text, it is prefixed to the content with no separator,
                // e.g. process "A" and content "B" give "AB".
                if (TextUtils.isEmpty(entity.getProcess())) {
                    item.addProperty("content", entity.getContent());
                } else {
                    item.addProperty("content", entity.getProcess() + entity.getContent());
                }
                historyArray.add(item);
            }
        }
        return historyArray;
    }

    /**
     * Builds and starts a player only when none exists, so a call while one is playing reuses it
     * and does not repeat onPlayerReady.
     */
    private void startPlayer() {
        // Passing a new Throwable makes the log include the calling stack.
        AppLogger.i("AssistantWebsocketProxy", "initPlayer", new Throwable());
        if (audioPlayer == null) {
            audioPlayer = new PcmPlayer(24000);
            // Runs when playback finishes. It drops the player and reports onAudioEnd(true)
            // normally, or onAudioEnd(false) when an exit is pending; in that case it then sends
            // onStop and clears the exit flag.
            audioPlayer.setListener(() -> {
                onPlayComplete();
                if (chatListener != null) {
                    chatListener.onAudioEnd(!exiting);
                }
                // 退出中时，播放结束后通知停止
                if (exiting) {
                    if (chatListener != null) {
                        chatListener.onStop();
                    }
                    exiting = false;
                }
            });
            audioPlayer.start();
            if (chatListener != null) {
                chatListener.onPlayerReady();
            }
        }
    }

    /**
     * Only drops the reference and does not stop the player, so callers stop it first when it may
     * still be playing.
     */
    private void onPlayComplete() {
        AppLogger.i("AssistantWebsocketProxy", "onPlayComplete");
        audioPlayer = null;
    }

    /**
     * Plays the cached chunks of the current reply again. It returns false when the reply text is
     * complete (the cache is then discarded) or nothing is cached, and true once chunks are
     * queued. The cache is kept, so later calls can replay again while new chunks keep being
     * appended.
     */
    public boolean replayCache() {
        // Cleared first so that chunks arriving after the replay are played as well as cached.
        stopped = false;
        AppLogger.i("AssistantWebsocketProxy", "replay cache size: " + audioCache.size());
        if (responseDone) {
            audioCache.clear();
            return false;
        }
        if (audioCache.isEmpty()) {
            return false;
        }
        synchronized (audioCache) {
            // A player that still exists is reused, so the cached chunks queue behind whatever it
            // already holds.
            startPlayer();
            for (byte[] data : audioCache) {
                if (audioPlayer != null) {
                    audioPlayer.enqueue(data);
                }
            }
        }
        return true;
    }


    @Keep
    public static class ResultBean {
        /**
         * Values of the type field that handleMessage switches on.
         */
        public static final String EVENT_TYPE_ESTABLISHED = "connection_established";//	WebSocket 连接建立成功
        public static final String EVENT_TYPE_NO_AVAILABLE_SERVER = "no_available_server";//	服务器不可用
        public static final String EVENT_TYPE_AUTHENTICATION_FAILED = "authentication_failed";//	认证失败
        public static final String EVENT_TYPE_TRANSCRIPT_DELTA = "user_input_transcript";//	用户语音识别增量结果
        public static final String EVENT_TYPE_SPEAK_STARTED = "speech_started";//	检测到用户开始说话
        public static final String EVENT_TYPE_SPEAK_STOPPED = "speech_stopped";//	检测到用户停止说话
        public static final String EVENT_TYPE_INTERRUPTED = "interrupted";//	助手回复被用户打断
        public static final String EVENT_TYPE_AUDIO_END = "model_output_audio_end";//	助手音频输出结束
        public static final String EVENT_TYPE_TEXT_TRANSCRIPT_DELTA = "model_output_transcript";//	助手语音识别增量结果
        public static final String EVENT_TYPE_TEXT_TRANSCRIPT_SUMMARY = "model_output_summary_transcript";//	助手语音识别增量结果(反馈)
        public static final String EVENT_TYPE_TEXT_TRANSCRIPT_SUMMARY_END = "model_output_summary_transcript_end";//	助手语音识别(反馈)结束
        public static final String EVENT_TYPE_TEXT_TRANSCRIPT_DONE = "model_output_transcript_end";//	助手语音识别完整结果
        public static final String EVENT_TYPE_AUDIO_DELTA = "model_output_audio";//	助手音频增量数据
        public static final String EVENT_TYPE_INTENT_RECOGNITION = "intent_recognition";//	返回意图识别结果
        public static final String EVENT_TYPE_INTENT_DEFAULT = "intent_default";
        public static final String EVENT_TYPE_EXIT = "exit";//	系统退出
        public static final String EVENT_TYPE_ACTION_CONTROL = "action_control";//	硬件控制指令

        /**
         * Action names. handleMessage does not check an action against this list and forwards any
         * non-empty value unchanged through onAction.
         */
        public static final String EVENT_TYPE_ACTION_START_RECORDING = "start_recording";//	开始录音
        public static final String EVENT_TYPE_ACTION_START_FLASH_RECORDING = "start_flash_recording";//	闪记录音
        public static final String EVENT_TYPE_ACTION_START_LIVE_RECORDING = "start_live_recording";//	开始同传录音
        public static final String EVENT_TYPE_ACTION_START_VIDEO_AUDIO_RECORDING = "start_video_audio_recording";//	开始视频录音
        public static final String EVENT_TYPE_ACTION_FIND_LEFT_EARPHONE = "find_left_earphone";//	查找左耳机
        public static final String EVENT_TYPE_ACTION_FIND_RIGHT_EARPHONE = "find_right_earphone";//	查找右耳机
        public static final String EVENT_TYPE_ACTION_OPEN_FIND_EARPHONE = "open_find_earphone";//	开启耳机寻找模式
        public static final String EVENT_TYPE_ACTION_STOP_FIND_EARPHONE = "stop_find_earphone";//	停止耳机寻找模式
        public static final String EVENT_TYPE_ACTION_FLASH_RECORD_EARPHONE_MODE = "flash_record_earphone_mode";//	闪录耳机录音
        public static final String EVENT_TYPE_ACTION_FLASH_RECORD_AUTO_MODE = "flash_record_auto_mode";//	手机&耳机辅助闪录
        public static final String EVENT_TYPE_ACTION_MUSIC_VOLUME_UP = "volume_up";//	提高音量
        public static final String EVENT_TYPE_ACTION_MUSIC_VOLUME_DOWN = "volume_down";//	降低音量
        public static final String EVENT_TYPE_ACTION_MUSIC_PLAY = "music_play";//	音乐播放
        public static final String EVENT_TYPE_ACTION_MUSIC_PAUSE = "music_pause";//	音乐暂停
        public static final String EVENT_TYPE_ACTION_MUSIC_NEXT = "music_next";//	播放下一首
        public static final String EVENT_TYPE_ACTION_MUSIC_PREV = "music_prev";//	播放上一首
        public static final String EVENT_TYPE_ACTION_VOICE_COMMAND_LANGUAGE_EN = "voice_command_language_en";//	语音指令语言设置为英文
        public static final String EVENT_TYPE_ACTION_VOICE_COMMAND_LANGUAGE_CN = "voice_command_language_cn";//	语音指令语言设置为中文
        public static final String EVENT_TYPE_ACTION_EARPHONE_FIT_TEST = "eartip_fit_test";//	贴合度检测
        public static final String EVENT_TYPE_ACTION_CANCEL_EARTIP_FIT_TEST = "cancel_eartip_fit_test";//	关闭贴合测试
        public static final String EVENT_TYPE_ACTION_CONTACT_CUSTOMER_SERVICE = "contact_customer_service";//	联系人工客服
        public static final String EVENT_TYPE_ACTION_TRANSLATE_FACE_TO_FACE = "translate_face_to_face";//	打开面对面翻译
        public static final String EVENT_TYPE_ACTION_TRANSLATE_SIMULTANEOUS_INTERPRETATION = "translate_simultaneous_interpretation";//	打开同声传译

        public static final String EVENT_TYPE_ACTION_GAME_MODE_ON = "game_mode_on";//	打开游戏模式
        public static final String EVENT_TYPE_ACTION_GAME_MODE_OFF = "game_mode_off";//	关闭游戏模式
        public static final String EVENT_TYPE_ACTION_NOISE_CANCEL_OFF = "noise_cancel_off";//	关闭降噪
        public static final String EVENT_TYPE_ACTION_NOISE_CANCEL_ON = "noise_cancel_on";//	打开降噪
        public static final String EVENT_TYPE_ACTION_TRANSPARENT_MODE_ON = "transparent_mode_on";//	打开通透模式
        public static final String EVENT_TYPE_ACTION_AUTO_ANSWER_CALL_ON = "auto_answer_call_on";//	打开自动接听
        public static final String EVENT_TYPE_ACTION_AUTO_ANSWER_CALL_OFF = "auto_answer_call_off";//	关闭自动接听
        public static final String EVENT_TYPE_ACTION_AUTO_CALL_NOISE_CANCEL_ON = "auto_call_noise_cancel_on";//	打开通话降噪
        public static final String EVENT_TYPE_ACTION_AUTO_CALL_NOISE_CANCEL_OFF = "auto_call_noise_cancel_off";//	关闭通话降噪
        public static final String EVENT_TYPE_ACTION_VOICE_COMMAND_LANGUAGE = "voice_command_language";//	设置语音指令语言
        public static final String EVENT_TYPE_ACTION_AUTO_PLAY_PAUSE_ON = "auto_play_pause_on";//	打开音乐播放暂停
        public static final String EVENT_TYPE_ACTION_AUTO_PLAY_PAUSE_OFF = "auto_play_pause_off";//	关闭音乐播放暂停
        public static final String EVENT_TYPE_ACTION_RECORDING_LANGUAGE_SETTING = "recording_language_setting";//	设置录音语言
        public static final String EVENT_TYPE_ACTION_AUDIO_EFFECT_SETTING = "audio_effect_setting";//	设置音效类型
        /**
         * Key and values for the effect setting; an event's parameters map reaches onAction
         * unchanged.
         */
        public static final String PARAM_EFFECT = "effect";
        public static final String EFFECT_BALANCED = "balanced";
        public static final String EFFECT_BASS_BOOST = "bass_boost";
        public static final String EFFECT_TREBLE_BOOST = "treble_boost";
        public static final String EFFECT_CLASSICAL = "classical";
        public static final String EFFECT_BRIGHT_FEMALE = "bright_female";
        public static final String EFFECT_DEEP_MALE = "deep_male";
        public static final String EFFECT_VOCAL_MODE = "vocal_mode";
        public static final String EFFECT_AI_YUE_MASTER_CLASSICAL = "aiyue_master_classical";
        public static final String EFFECT_AI_YUE_MASTER_BALANCED = "aiyue_master_balanced";
        // 服务端识别意图
        public static final String EVENT_TYPE_INTENT_RECOGNITION_ONLINE_SEARCH = "online_search";
        /**
         * Intent names. onIntent receives any non-empty data string, and "exit" here is the same
         * string as the exit event type.
         */
        public static final String EVENT_TYPE_INTENT_RECOGNITION_KNOWLEDGE = "knowledge";
        public static final String EVENT_TYPE_INTENT_RECOGNITION_EXIT = "exit";
        public static final String EVENT_TYPE_INTENT_RECOGNITION_ORIGINAL = "original";

        /**
         * websocket事件参数
         */
        public boolean is_interim;// true 为中间结果，false 为最终结果
        /**
         * Passed to listeners as the uniqueId argument.
         */
        public String event_id;
        public String type;
        public String message;
        public double timestamp;
        public String action;
        public String data;
        /**
         * Holds text for transcript events and base64 audio for model_output events.
         */
        public String delta;
        /**
         * Gson fills it from a JSON object; it is null when absent and is passed to onAction as it
         * is.
         */
        public HashMap<String, String> parameters;
    }
}
