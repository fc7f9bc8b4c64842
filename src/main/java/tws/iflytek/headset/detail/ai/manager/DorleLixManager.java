/*
 * Manages streaming question-and-answer sessions over WelverixWebSocket connections, plus a
 * separate one-shot connection for submitting answer evaluations. Sessions are kept in a map keyed
 * by a temporary chat id. startSession registers a Session, builds its timeout task and socket
 * callback, then connects; on connect the callback sends either a retry or a new ask request and
 * arms a 30-second timeout. Each incoming message rearms a 10-second timeout and is dispatched by
 * code: content chunks are appended to the Session's entity, a final message closes the entity and
 * reports onEnd, and anything else is reported as an error. createAnswerEntity must run before
 * messages arrive, since the content and final handlers drop messages while the entity is null.
 */
package tws.iflytek.headset.detail.ai.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;
import tws.iflytek.headset.detail.ai.decode.entity.AiContent;
import tws.iflytek.headset.detail.ai.decode.entity.AiEndContent;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.detail.ai.decode.entity.AskWelverixInterruptRequest;
import tws.iflytek.headset.engien.welverix.req.AskWelverixEvaluationRequest;
import tws.iflytek.headset.engien.welverix.req.AskWelverixRequest;
import tws.iflytek.headset.engien.welverix.req.AskWelverixRetryRequest;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;
import tws.iflytek.headset.utils.AndroidUtil;

import log.AppLogger;
import analytics.OpCodeManager;
import app.util.HandlerProxy;
import settings.SettingsCache;
import app.welverix.WelverixCallback;
import app.welverix.WelverixWebSocket;

/**
 * AI问答连接管理类
 */
public class DorleLixManager {
    private final static String TAG = "DorleLixManager";
    /**
     * Lazily created by getInstance with double-checked locking; volatile makes the fully
     * constructed instance visible to threads that skip the lock.
     */
    public volatile static DorleLixManager instance;
    public final Gson gson = new Gson();
    /**
     * Socket of the most recent evaluation; on disconnect it is cleared only if no newer
     * evaluation has replaced it.
     */
    public WelverixWebSocket evaluateRequest;
    /**
     * Allowed gap between messages once streaming has started; the wait for the first message
     * after connecting is 30000 ms instead.
     */
    public final int timeoutMillis = 10000;
    /**
     * Entries are added by startSession and removed on timeout, on socket disconnect or by
     * removeSession; isBusy reads its size.
     */
    public final Map<String, Session> sessions;
    /**
     * Shared by all sessions and reread from settings at each startSession; while false, content
     * chunks of type 13 leave the entity's type unchanged.
     */
    public boolean autoUpload = false;

    /**
     * Per-chat state. finished is set after the final message so later errors go unreported,
     * temporary sends an empty chat id to the server, and needDelete is set by an interrupt and
     * passed on to onEnd.
     */
    public static class Session {
        public WelverixWebSocket request;
        public Runnable timeoutTask;
        public Listener listener;
        public DorleLixEntity entity;
        public boolean finished;
        public boolean temporary;
        public boolean needDelete = false;
    }

    public static DorleLixManager getInstance() {
        if (instance == null) {
            synchronized (DorleLixManager.class) {
                if (instance == null) {
                    instance = new DorleLixManager();
                }
            }
        }
        return instance;
    }

    public interface Listener {
        /**
         * 错误
         */
        void onError(String code, String tempChatId, String error, boolean temporary);

        /**
         * 返回内容，包含推理内容和回答内容
         */
        void onAnswerEntity(DorleLixEntity entity, String tempChatId, boolean finish, String content);

        /**
         * 回答结束
         */
        void onEnd(String chatId, String tempChatId, String language, boolean needDel);
    }

    public interface EvaluateCallback {
        /**
         * 收到评价的最终消息
         */
        void onSucceeded();

        /**
         * 评价错误
         */
        void onFailed();

        /**
         * 已发起评价连接
         */
        void onSubmitted();
    }


    public DorleLixManager() {
        sessions = new ConcurrentHashMap<>();
    }

    /**
     * Runs on the work handler when no message arrived in time. Returns early if the session is
     * already gone; otherwise it disconnects, reports code 1023 and an analytics event only when a
     * listener exists, then drops the session.
     */
    private void onWaitTimeout(String chatId, boolean temporary) {
        AppLogger.logError("DorleLixManager", "万姆问答长连接等待数据返回超时, tempChatId=" + chatId);
        Session session = sessions.get(chatId);
        if (session == null) {
            return;
        }
        if (session.request != null) {
            session.request.disconnect();
        }
        if (session.listener != null) {
            session.listener.onError("1023", chatId, "请求超时，请重试", temporary);
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("reason", "wait message time out");
            OpCodeManager.getInstance().onEvent("A0387", extras);
        }
        removeSession(chatId);
    }

    public void removeSession(String tempChatId) {
        AppLogger.logDebug(TAG, "清理会话资源, tempChatId=" + tempChatId);
        sessions.remove(tempChatId);
    }

    /**
     * A Session already stored under the same chatId is replaced in the map by the new one.
     */
    public void startSession(boolean retry, String chatId, String content, int doaEngineType, List<String> ids, String messageId, String category, Listener listener, boolean temporary, int smartArchive) {
        reportStartEvent(category);
        Session session = new Session();
        session.listener = listener;
        session.finished = false;
        session.temporary = temporary;
        // Stored before connecting so that createAnswerEntity and interruptLongConnection can find
        // the session while the socket is still opening.
        sessions.put(chatId, session);
        // The timeout task must exist before connect, because onConnected posts it.
        session.timeoutTask = createTimeoutTask(chatId, temporary);
        session.request = new WelverixWebSocket(createRequestCallback(retry, chatId, content, doaEngineType, ids, messageId, category, session, temporary, smartArchive));
        session.request.connect();
        this.autoUpload = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
        AppLogger.logDebug(TAG, "万姆-新建一个会话: " + chatId);
    }


    public void submitEvaluation(String tempChatId, String messageId, List<Integer> badReason, int level, String reason, EvaluateCallback callback) {
        // 连接，提交评价；接收到回答结束的消息，回调，然后断开长连接。
        final WelverixWebSocket[] socket = new WelverixWebSocket[1];
        // The one-element array lets the anonymous callback refer to the socket that is being
        // built in the same statement.
        this.evaluateRequest = socket[0] = new WelverixWebSocket(new WelverixCallback() {
            @Override
            public void onConnected(boolean success) {
                // A failed connection sends nothing and does not call onFailed; onSubmitted has
                // already fired because it follows connect() directly, not a server reply.
                if (!success) {
                    return;
                }
                socket[0].sendText(new AskWelverixEvaluationRequest(tempChatId, messageId, badReason, level, reason).toString());
            }

            @Override
            public void onDisconnected() {
                // Identity check, so an older evaluation socket disconnecting does not clear a
                // newer one's reference.
                if (evaluateRequest == socket[0]) {
                    evaluateRequest = null;
                }
            }

            @Override
            public void onMessage(BaseWelverixResponse<Object> response) {
                // 成功响应
                if (!"132".equals(response.logic_id) || !"1024".equals(response.code)) {
                    return;
                }
                AppLogger.logDebug(TAG, "评价返回最终信息" + response.code);
                // Success means a message with logic_id 132 and code 1024; every other message is
                // ignored and the socket stays open.
                if (callback != null) {
                    callback.onSucceeded();
                }
                socket[0].disconnect();
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailed();
                }
                if (socket[0] != null) {
                    socket[0].disconnect();
                }
            }
        });
        socket[0].connect();
        if (callback != null) {
            callback.onSubmitted();
        }
    }


    /**
     * Starts an empty assistant entity with type 11 and generating true. Process and content start
     * as empty strings because the content handler concatenates onto them, and concatenating onto
     * null would produce a "null" prefix.
     */
    public void createAnswerEntity(String tempChatId) {
        Session session = sessions.get(tempChatId);
        if (session == null) return;
        DorleLixEntity entity = new DorleLixEntity();
        entity.setContent("");
        entity.setProcess("");
        entity.setType(11);
        entity.setCreate_time(System.currentTimeMillis());
        entity.setRole("assistant");
        entity.setGenerating(true);
        session.entity = entity;
    }

    /**
     * Fallback list of three reasons with ids 1 to 3; the descriptions are resolved from string
     * resources on each call.
     */
    public final List<AiEvaluateBadReasonEntity> defaultBadReasons() {
        List<AiEvaluateBadReasonEntity> reasons = new ArrayList<>();
        AiEvaluateBadReasonEntity reason4 = new AiEvaluateBadReasonEntity();
        reason4.setDesc(AndroidUtil.getString(R.string.t_sidestep_the_question));
        reason4.setId(1);
        reasons.add(reason4);
        AiEvaluateBadReasonEntity reason5 = new AiEvaluateBadReasonEntity();
        reason5.setDesc(AndroidUtil.getString(R.string.t_bias_in_the_information));
        reason5.setId(2);
        reasons.add(reason5);
        AiEvaluateBadReasonEntity reason6 = new AiEvaluateBadReasonEntity();
        reason6.setDesc(AndroidUtil.getString(R.string.setting_more));
        reason6.setId(3);
        reasons.add(reason6);

        return reasons;
    }

    /**
     * Uses the JSON list cached in settings when it parses to a non-empty list. An empty setting,
     * a null or empty parse result, or a parse exception all fall back to defaultBadReasons.
     */
    public List<AiEvaluateBadReasonEntity> getEvaluateBadReasons() {
        // 从缓存中获取
        String reasons = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_EVALUATE_CONF", "");
        if (TextUtils.isEmpty(reasons)) {
            // 默认的
            return defaultBadReasons();
        } else {
            try {
                List<AiEvaluateBadReasonEntity> reasonsList = new Gson().fromJson(reasons, new TypeToken<List<AiEvaluateBadReasonEntity>>() {
                }.getType());
                if (reasonsList == null || reasonsList.isEmpty()) {
                    return defaultBadReasons();
                } else {
                    // 使用配置中的
                    return reasonsList;
                }
            } catch (Exception e) {
                AppLogger.logDebug(TAG, "获取评价原因失败" + e);
            }
        }
        return defaultBadReasons();
    }

    /**
     * Returns null both when no session is stored for the id and when its entity has not been
     * created yet.
     */
    public DorleLixEntity getAskEntity(String tempChatId) {
        Session session = sessions.get(tempChatId);
        return session != null ? session.entity : null;
    }

    /**
     * Cancels the pending timeout and disconnects before checking the listener, so the socket is
     * closed even when nothing is reported. Errors arriving after the final message (finished
     * true) stay silent; otherwise they are reported with the fixed code 1023.
     */
    public final void onChatError(String error, String tempChatId, Session session, boolean temporary) {
        HandlerProxy.getInstance().getWorkHandler().removeCallbacks(session.timeoutTask);
        if (session.request != null) {
            session.request.disconnect();
        }
        if (session.listener == null || session.finished) {
            return;
        }
        AppLogger.logDebug(TAG, "万姆问答长连接错误, tempChatId=" + tempChatId + ", error=" + error);
        session.listener.onError("1023", tempChatId, error, temporary);
    }

    /**
     * Every message, whatever its logic_id, restarts the wait at timeoutMillis; removing first
     * keeps at most one post of the task pending. Only logic_id 130 and 131 are dispatched. For
     * any code other than 200 the timeout is cancelled again afterwards, because the stream has
     * ended or failed. For example, code 200 appends a chunk and leaves a 10 s timer running,
     * while code 1024 finishes the answer and removes the timer.
     */
    public final void handleResponse(BaseWelverixResponse<Object> response, String tempChatId, Session session, boolean temporary) {
        HandlerProxy.getInstance().getWorkHandler().removeCallbacks(session.timeoutTask);
        HandlerProxy.getInstance().getWorkHandler().postDelayed(session.timeoutTask, timeoutMillis);
        if (session.listener == null) {
            return;
        }
        String logicId = response.logic_id;
        if (!"130".equals(logicId) && !"131".equals(logicId)) {
            return;
        }
        switch (response.code) {
            case "200":
                handleContentResponse(response, tempChatId, session);
                break;
            case "1024":
                handleFinalResponse(response, tempChatId, session);
                break;
            default:
                handleErrorResponse(response, tempChatId, session, temporary);
                break;
        }
        if (!"200".equals(response.code)) {
            HandlerProxy.getInstance().getWorkHandler().removeCallbacks(session.timeoutTask);
        }
    }

    /**
     * Forwards the server's own code and message unchanged, unlike onChatError, which always uses
     * 1023, and then disconnects.
     */
    public final void handleErrorResponse(BaseWelverixResponse<Object> response, String tempChatId, Session session, boolean temporary) {
        session.listener.onError(response.code, tempChatId, response.message, temporary);
        if (session.request != null) {
            session.request.disconnect();
        }
    }

    /**
     * Does nothing when no session or socket exists. For temporary sessions the interrupt carries
     * an empty chat id, matching the ask request. needDelete is stored only after the send
     * succeeds and surfaces later in onEnd; a send that throws is logged and leaves it unchanged.
     */
    public void interruptLongConnection(String chatId, boolean needDelete) {
        AppLogger.logDebug(TAG, "万姆-打断长连接, chatId=" + chatId);
        Session session = sessions.get(chatId);
        if (session == null || session.request == null) {
            return;
        }
        try {
            AppLogger.logDebug(TAG, "万姆-打断长连接是否是临时的: " + session.temporary);
            AskWelverixInterruptRequest request = new AskWelverixInterruptRequest(session.temporary ? "" : chatId);
            session.request.sendText(request.toString());
            session.needDelete = needDelete;
        } catch (Exception e) {
            AppLogger.logError(TAG, "万姆-打断长连接失败: " + e.getMessage());
        }

    }

    /**
     * Two or more stored sessions count as busy: one session gives false, two give true.
     */
    public boolean isBusy() {
        AppLogger.logDebug(TAG, "当前正在问答数量: " + sessions.size());
        return sessions.size() >= 2;
    }

    /**
     * Converts the untyped data to AiEndContent by serializing it to JSON and parsing it again.
     * Marks the entity done (server message id, not generating, type 15), reports it with finish
     * true and an empty delta, then calls onEnd with the server's chat id and language before
     * disconnecting. finished is set last, so a later onChatError stays silent.
     */
    public final void handleFinalResponse(BaseWelverixResponse<Object> response, String tempChatId, Session session) {
        AiEndContent content = gson.fromJson(gson.toJson(response.data), AiEndContent.class);
        DorleLixEntity entity = session.entity;
        AppLogger.logDebug(TAG, "当前问答返回最终数据, entity=" + entity + "tempChatId= " + tempChatId);
        if (entity == null) {
            return;
        }
        entity.setMessage_id(content.getMessage_id());
        entity.setGenerating(false);
        entity.setType(15);
        AppLogger.logDebug(TAG, "万姆-问答返回最终实体, entity=" + entity);
        session.listener.onAnswerEntity(entity, tempChatId, true, "");
        session.listener.onEnd(content.getChat_id(), tempChatId, content.getLang(), session.needDelete);
        if (session.request != null) {
            session.request.disconnect();
        }
        session.finished = true;
    }

    /**
     * Uses the same JSON round trip to get an AiContent. Type 0 chunks extend the reasoning text
     * (process) with generating left true, type 1 chunks extend the answer and set generating
     * false, and other types only update the entity type. Example: process "a" plus a type 0 chunk
     * "bc" gives "abc" and a delta of "", because the delta carries chunk text only for type 1.
     */
    public final void handleContentResponse(BaseWelverixResponse<Object> response, String tempChatId, Session session) {
        AiContent content = gson.fromJson(gson.toJson(response.data), AiContent.class);
        DorleLixEntity entity = session.entity;
        AppLogger.logDebug(TAG, "当前问答中实体: entity: " + entity);
        if (entity == null) {
            return;
        }
        entity.setGenerating(true);
        // 类型13只在开启自动上传时更新到实体
        if (content.getType() != 13 || autoUpload) {//获取到回答类型
            entity.setType(content.getType());
        }
        if (content.getType() == 0) {
            entity.setProcess(entity.getProcess() + content.getContent());
        } else if (content.getType() == 1) {
            entity.setContent(entity.getContent() + content.getContent());
            entity.setGenerating(false);
        }
        session.listener.onAnswerEntity(entity, tempChatId, false, content.getType() == 1 ? content.getContent() : "");
    }

    /**
     * Tags the start event as "recent" when category is null or empty, otherwise as "groups".
     */
    public final void reportStartEvent(String category) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("result", TextUtils.isEmpty(category) ? "recent" : "groups");
        OpCodeManager.getInstance().onEvent("A0373", extras);
    }

    /**
     * Returns one Runnable per session, so the same instance can be posted and later removed by
     * reference.
     */
    public final Runnable createTimeoutTask(String tempChatId, boolean temporary) {
        return () -> onWaitTimeout(tempChatId, temporary);
    }

    /**
     * The callback holds the Session object directly, so it keeps working on that session even
     * after its map entry has been replaced or removed.
     */
    public final WelverixCallback createRequestCallback(boolean retry, String chatId, String content, int doa, List<String> ids, String messageId, String category, Session session, boolean temporary, int smartArchive) {
        return new WelverixCallback() {
            @Override
            public void onConnected(boolean success) {
                if (!success || session.request == null) {
                    return;
                }
                // The first message gets 30000 ms; after that, handleResponse shortens each wait
                // to timeoutMillis.
                HandlerProxy.getInstance().getWorkHandler().postDelayed(session.timeoutTask, 30000);
                // A retry sends chatId unchanged even for temporary sessions, while a new ask
                // sends an empty chat id for temporary ones.
                if (retry) {
                    AppLogger.logDebug(TAG, "万姆-重试回答");
                    session.request.sendText(new AskWelverixRetryRequest(chatId, messageId, doa, ids, category, smartArchive).toString());
                } else {
                    AppLogger.logDebug(TAG, "万姆-开始回答");
                    session.request.sendText(new AskWelverixRequest(temporary ? "" : chatId, content, doa, ids, category, smartArchive).toString());
                }
            }

            @Override
            public void onDisconnected() {
                AppLogger.logDebug(TAG, "万姆问答长连接断开, chatId=" + chatId);
                // Cancelling here stops a late onWaitTimeout from firing for a connection that has
                // already closed.
                HandlerProxy.getInstance().getWorkHandler().removeCallbacks(session.timeoutTask);
                removeSession(chatId);
            }

            @Override
            public void onMessage(BaseWelverixResponse<Object> response) {
                handleResponse(response, chatId, session, temporary);
            }

            @Override
            public void onError(String error) {
                // The analytics event is logged even when onChatError reported nothing to the
                // listener.
                onChatError(error, chatId, session, temporary);
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("reason", error);
                OpCodeManager.getInstance().onEvent("A0387", extras);
            }
        };
    }
}
