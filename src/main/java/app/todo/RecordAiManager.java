package app.todo;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import task.BackgroundTasks;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.engien.entity.WebViMindMapBean;
import tws.iflytek.headset.engien.entity.WebViOverviewBean;
import tws.iflytek.headset.engien.entity.WebViSummaryBean;
import tws.iflytek.headset.engien.entity.WebViTitlesBean;
import tws.iflytek.headset.engien.entity.WebViTodoBean;
import tws.iflytek.headset.engien.welverix.req.BaseRecordAiRequest;
import tws.iflytek.headset.engien.welverix.req.RecordOneKeyRequest;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.AiDetailResponse;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.util.HandlerProxy;
import app.welverix.EmptyWelverixCallback;
import app.welverix.WelverixCallback;
import app.welverix.WelverixWebSocket;
import log.AppLogger;

/**
 * Process-wide singleton; all shared state lives in the fields below, which are plain HashMaps
 * keyed by strings.
 */
public class RecordAiManager {
    private static final String TAG = "RecordAiManager";
    /**
     * Used both to log requests and responses and to turn each response's untyped data object into
     * a bean, by serializing it back to JSON and parsing it as the target class.
     */
    private final Gson gson = new Gson();
    /**
     * Live tasks keyed by recordId#logicId, e.g. "abc#121". A one-key task is stored under
     * recordId#125 and can also serve the logic ids it lists.
     */
    private final Map<String, RecordAiTask> tasks = new HashMap<>();
    /**
     * Holds one listener per record id. A later registration for the same record replaces the
     * earlier one, so every task of that record reports to the latest listener.
     */
    private final Map<String, RecordAiListener> listeners = new HashMap<>();
    /**
     * Receives the final texts on code 1024, and is cleared on failures or sensitive-text replies.
     */
    private final RecordCardDbHelper database = new RecordCardDbHelper(BaseApp.getAppContext());

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile RecordAiManager instance;

    public static RecordAiManager getInstance() {
        if (instance == null) {
            synchronized (RecordAiManager.class) {
                if (instance == null) {
                    instance = new RecordAiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Link from a task to the manager: the task's connection events are forwarded here so the
     * manager can route messages and drop the task from its map.
     */
    public interface RecordAiTaskCallback {
        void onFailure(RecordAiTask task);

        void onDisconnected();

        void onMessage(RecordAiTask task, BaseWelverixResponse<Object> object);
    }

    /**
     * UI-side receiver. Each call carries the full text accumulated so far, not just the latest
     * chunk, plus the task state. onSummary and onMindMap default to no-ops, so a listener that
     * only needs the other results can leave them out.
     */
    public interface RecordAiListener {
        void onOverview(WebViOverviewBean overview, int state);

        default void onSummary(WebViSummaryBean summary) {
        }

        default void onMindMap(WebViMindMapBean mindMap) {
        }

        void onTitles(WebViTitlesBean titles, int state);

        void onTodos(List<TodoEntity> todos, int state, String lang);
    }

    /**
     * One websocket session for one request. The class is non-static, so it shares the manager's
     * Gson and TAG. Creating it starts network work at once, because the constructor creates the
     * socket and sends the request.
     */
    public class RecordAiTask {
        private final BaseRecordAiRequest request;
        private WelverixWebSocket connection;
        private boolean connected;
        /**
         * connecting stays true from connect() until onConnected or onError. While it is true,
         * further sends only queue and do not open a second connection.
         */
        private boolean connecting;
        /**
         * Other values set in this file: 0 before any send, 1 once text is sent or a chunk arrives
         * with code 200, and 4 and 5 for specific reply codes in the handlers.
         */
        private int state = 0; // 当前状态 2:获取数据失败 7:文本敏感
        private final Map<Integer, WebViTodoBean> todoItems = new LinkedHashMap<>();
        /**
         * Each builder accumulates the streamed chunks of one result for the task's lifetime; no
         * code here clears them.
         */
        private final StringBuilder titleText = new StringBuilder();
        private final StringBuilder overviewText = new StringBuilder();
        private final StringBuilder mindMapText = new StringBuilder();
        private final StringBuilder summaryText = new StringBuilder();

        /**
         * Sends requested before the connection is up. They run in FIFO order in onConnected and
         * are removed there.
         */
        private final List<Runnable> pendingActions;
        /**
         * Posted 10 seconds after each send and removed by every incoming message and by
         * disconnect, so it fires only if no reply arrives within 10 s of the last send.
         */
        private final Runnable timeoutTask;
        private WelverixCallback connectionListener;

        public RecordAiTask(BaseRecordAiRequest request, RecordAiTaskCallback callback) {
            this.request = request;
            this.pendingActions = new ArrayList<>();
            // The listener must exist before createConnection, which hands it to the socket.
            this.connectionListener = new EmptyWelverixCallback() {
                @Override
                public void onDisconnected() {
                    super.onDisconnected();
                    // Both onDisconnected and onClosing report to the callback, and the manager's
                    // handler then removes the task from its map.
                    connected = false;
                    callback.onDisconnected();
                }

                @Override
                public void onConnected(boolean isSuccess) {
                    super.onConnected(isSuccess);
                    connected = true;
                    connecting = false;
                    // Drains in order: each queued send runs (setting state to 1 and writing to
                    // the socket) and is then removed, so it is not sent again on a later connect.
                    Iterator<Runnable> iterator = pendingActions.iterator();
                    while (iterator.hasNext()) {
                        Runnable action = iterator.next();
                        action.run();
                        iterator.remove();
                    }
                }

                @Override
                public void onClosing() {
                    // The socket is torn down only if it was still marked connected; in either
                    // case the manager is told, so it drops the task.
                    if (connected) {
                        disconnect();
                    }
                    connected = false;
                    callback.onDisconnected();
                }

                @Override
                public void onMessage(BaseWelverixResponse<Object> intent) {
                    super.onMessage(intent);
                    // Any reply cancels the pending timeout, which is not re-armed until the next
                    // send.
                    HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
                    AppLogger.logInfo(TAG, "onMessage: " + gson.toJson(intent));
                    callback.onMessage(RecordAiTask.this, intent);
                }

                @Override
                public void onError(String e) {
                    super.onError(e);
                    AppLogger.logDebug(TAG, "onError: request: " + request + ", e: " + e);
                    // Clearing connecting lets the next send call connect() again instead of only
                    // queuing.
                    connected = false;
                    connecting = false;
                    callback.onFailure(RecordAiTask.this);
                }
            };

            // Assigned before the send below, because send posts this runnable to the work
            // handler.
            timeoutTask = () -> onConnectTimeout(request, callback);

            // Order matters: the socket must exist before send, which either writes to it or calls
            // connect on it. The request goes out as its toString() text.
            createConnection();
            send(request.toString());
        }

        public int getCurrentState() {
            return state;
        }

        /**
         * Run by queued actions. Unlike send, it does not touch the timeout.
         */
        private void sendText(String text) {
            state = 1;
            connection.sendText(text);
        }

        /**
         * Chunks with the same id are appended to the first bean's text; e.g. id 3 "Buy " then id
         * 3 "milk" gives "Buy milk". A new id is stored as it is.
         */
        public final void mergeTodoItem(WebViTodoBean webViTodoBean) {
            WebViTodoBean existedTodo = todoItems.get(webViTodoBean.id);
            if (existedTodo != null) {
                existedTodo.text = existedTodo.text + webViTodoBean.text;
            } else {
                todoItems.put(webViTodoBean.id, webViTodoBean);
            }
        }

        /**
         * Cancels the timeout so it cannot fire after teardown, then closes the socket.
         */
        public final void disconnect() {
            connected = false;
            HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
            connection.disconnect();
        }

        /**
         * Re-arms the 10 s timeout on every call. When not connected, the text is queued and only
         * the first caller triggers connect(); later callers just add to the queue until
         * onConnected drains it.
         */
        public final void send(String text) {
            HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
            HandlerProxy.getInstance().getWorkHandler().postDelayed(timeoutTask, 10 * 1000);
            if (connected) {
                state = 1;
                connection.sendText(text);
            } else {
                pendingActions.add(() -> sendText(text));
                if (connecting) return;
                connecting = true;
                connection.connect();
            }
        }

        /**
         * Builds new entities on each call from all merged items: the record id comes from the
         * request, selfId is the numeric id as a string, and the text is trimmed.
         */
        public final List<TodoEntity> buildTodoEntities() {
            List<TodoEntity> todoEntities = new ArrayList<>();
            for (WebViTodoBean todoItem : todoItems.values()) {
                TodoEntity todo = new TodoEntity();
                todo.setRecordId(request.getRecordId());
                todo.setSelfId("" + todoItem.id);
                todo.setText(todoItem.text.trim());
                todoEntities.add(todo);
            }
            return todoEntities;
        }

        /**
         * Sets state 2 first. If the socket is still connecting, the manager's onFailure notifies
         * the listener, disconnects and removes the task; if it is connected but silent, it is
         * only disconnected.
         */
        private void onConnectTimeout(BaseRecordAiRequest request, RecordAiTaskCallback callback) {
            AppLogger.logWarn(TAG, "连接超时: mIsConnecting: " + connecting + ", request: " + request);
            state = 2;
            if (connecting) {
                callback.onFailure(this);
            } else {
                disconnect();
            }
        }

        private void createConnection() {
            connection = new WelverixWebSocket(connectionListener);
        }
    }

    /**
     * Removes the task before disconnecting, so it is gone from the map whether or not a
     * disconnect event follows.
     */
    public void cancel(BaseRecordAiRequest request) {
        RecordAiTask task = tasks.remove(buildTaskKey(request));
        if (task != null) {
            task.disconnect();
        }
    }

    /**
     * Same as obtainTask without registering a listener; replies go to whatever listener is
     * already stored for the record id.
     */
    public RecordAiTask sendRequest(BaseRecordAiRequest baseRecordAiRequest) {
        return obtainTask(baseRecordAiRequest, null);
    }

    /**
     * Reuses a task that findTask matches; in that case nothing new is sent and only the listener
     * is updated. Otherwise the new task connects and sends at once and is stored under
     * recordId#logicId.
     */
    public RecordAiTask obtainTask(BaseRecordAiRequest request, RecordAiListener callback) {
        AppLogger.logDebug(TAG, "发送文本：" + gson.toJson(request));
        RecordAiTask task = findTask(request);
        if (task == null) {
            task = new RecordAiTask(request, new RecordAiTaskCallback() {
                @Override
                public void onDisconnected() {
                    AppLogger.logDebug(TAG, "连接断开: 移除任务");
                    tasks.remove(buildTaskKey(request));
                }

                @Override
                public void onMessage(RecordAiTask task, BaseWelverixResponse<Object> intent) {
                    // Routing on the message's own logic_id lets one one-key task deliver several
                    // kinds of results through this callback. A 125 reply only removes the task.
                    if (Objects.equals(intent.logic_id, "121")) {
                        handleTodoMessage(task, intent);
                    } else if (Objects.equals(intent.logic_id, "122")) {
                        handleTitlesMessage(task, intent);
                    } else if (Objects.equals(intent.logic_id, "124")) {
                        handleOverviewMessage(task, intent);
                    } else if (Objects.equals(intent.logic_id, "123")) {
                        handleMindMapMessage(task, intent);
                    } else if (Objects.equals(intent.logic_id, "120")) {
                        handleSummaryMessage(task, intent);
                    } else if (Objects.equals(intent.logic_id, "125")) {
                        tasks.remove(buildTaskKey(request));
                    }
                    // Checked after routing, for any logic id, so a 1024 or 1053 reply also
                    // queries the server for the record's AI status.
                    if (Objects.equals(intent.code, "1024")
                            || Objects.equals(intent.code, "1053")) {
                        updateRecordAi(task);
                    }
                }

                @Override
                public void onFailure(RecordAiTask task) {
                    AppLogger.logDebug(TAG, "发生异常!!!, 连接断开-移除任务!!!");
                    // A task already in state 5 has gone through the 1024 handling, so the
                    // listener is not told of a failure. In every case the socket is closed and
                    // the task removed.
                    if (task.state != 5) {
                        task.state = 2;
                        notifyRequestFailure(task.request);
                    }
                    task.disconnect();
                    tasks.remove(buildTaskKey(request));
                }
            });
            // Stored only for new tasks; a task found through the one-key path stays under its
            // recordId#125 key.
            tasks.put(buildTaskKey(request), task);
        }
        if (callback != null) {
            listeners.put(request.getRecordId(), callback);
        }
        return task;
    }

    public void addListener(String recordId, RecordAiListener listener) {
        listeners.put(recordId, listener);
    }

    public void removeListener(String recordId) {
        listeners.remove(recordId);
    }

    /**
     * A one-key task for the record wins when its logic id list includes the requested logic id;
     * e.g. a one-key task for "abc" listing 122 and 124 serves a 122 request for "abc". Otherwise
     * the lookup falls back to the exact recordId#logicId entry, or null.
     */
    private RecordAiTask findTask(BaseRecordAiRequest request) {
        RecordAiTask oneKeyTask = tasks.get(oneKeyTaskKey(request.getRecordId()));
        if (oneKeyTask != null && oneKeyTask.request instanceof RecordOneKeyRequest
            && ((RecordOneKeyRequest) oneKeyTask.request).getLogicIds().contains(request.getLogicId())) {
            return oneKeyTask;
        } else {
            return tasks.get(buildTaskKey(request));
        }
    }

    /**
     * The key format is shared with oneKeyTaskKey and getTask; changing it here means changing
     * both.
     */
    private String buildTaskKey(BaseRecordAiRequest request) {
        return request.getRecordId() + "#" + request.getLogicId();
    }

    private String oneKeyTaskKey(String recordId) {
        return recordId + "#125";
    }

    /**
     * taskType is the logic id part of the key; e.g. getTask("abc", "121") looks up "abc#121".
     */
    public RecordAiTask getTask(String recordId, String taskType) {
        String taskKey = recordId + "#" + taskType;
        return tasks.get(taskKey);
    }

    /**
     * Sends an empty result with state 2 that matches the request's logic id. For a one-key
     * request, only the 122 and 124 entries of its list get failure calls; other listed ids get
     * none. Nothing happens if no listener is registered for the record.
     */
    private void notifyRequestFailure(BaseRecordAiRequest request) {
        RecordAiListener listener = listeners.get(request.getRecordId());
        if (Objects.equals(request.getLogicId(), "121")) {
            if (listener != null) {
                listener.onTodos(Collections.emptyList(), 2, "");
            }
        } else if (Objects.equals(request.getLogicId(), "122")) {
            if (listener != null) {
                listener.onTitles(WebViTitlesBean.builder()
                    .title(null)
                    .lang(null)
                    .isFail(true)
                    .build(), 2);
            }
        } else if (Objects.equals(request.getLogicId(), "124")) {
            if (listener != null) {
                listener.onOverview(WebViOverviewBean.builder().overview("").lang("").build(), 2);
            }
        } else if (Objects.equals(request.getLogicId(), "123")) {
            if (listener != null) {
                listener.onMindMap(WebViMindMapBean.builder().txt("").state(2).build());
            }
        } else if (Objects.equals(request.getLogicId(), "120")) {
            if (listener != null) {
                listener.onSummary(WebViSummaryBean.builder().text("").state(2).build());
            }
        } else if (Objects.equals(request.getLogicId(), "125")) {
            if (listener != null && request instanceof RecordOneKeyRequest) {
                RecordOneKeyRequest oneKeyRequest = (RecordOneKeyRequest) request;
                List<String> logicIds = oneKeyRequest.getLogicIds();
                for (String logicId : logicIds) {
                    if (Objects.equals(logicId, "122")) {
                        listener.onTitles(WebViTitlesBean.builder()
                            .title(null)
                            .lang(null)
                            .isFail(true)
                            .build(), 2);
                    } else if (Objects.equals(logicId, "124")) {
                        listener.onOverview(WebViOverviewBean.builder().overview("").lang("").build(), 2);
                    }
                }
            }
        }
    }

    /**
     * Only code 200 parses a chunk: it is merged by id, and the listener gets the full merged list
     * with that chunk's language. Nothing is written to the database until the 1024 path.
     */
    private void handleTodoMessage(RecordAiTask task, BaseWelverixResponse<Object> response) {
        RecordAiListener listener = listeners.get(task.request.getRecordId());
        if (Objects.equals(response.code, "200")) {
            task.state = 1;
            WebViTodoBean webViTodoBean = BackgroundTasks.tryGet(() -> parseTodoBean(response));
            // A null parse result ends this message with an empty list and a non-success state,
            // and nothing is merged.
            if (webViTodoBean == null) {
                if (Objects.equals(response.code, "1012") || Objects.equals(response.code, "1049")) {
                    AppLogger.logDebug(TAG, "handleTodoMessage: 触发了敏感词");
                    task.state = 7;
                    if (listener != null) listener.onTodos(Collections.emptyList(), task.state, "");

                    // 清除数据库
                    database.updateTodos(task.request.getRecordId(), Collections.emptyList());
                } else {
                    task.state = 2;
                    if (listener != null) listener.onTodos(Collections.emptyList(), task.state, "");
                }
                return;
            }
            task.mergeTodoItem(webViTodoBean);
            if (listener != null) listener.onTodos(task.buildTodoEntities(), task.state, webViTodoBean.lang);
        } else if (Objects.equals(response.code, "1024")) {
            expiredTimeHandler(task, response);
        } else if (Objects.equals(response.code, "1052") || Objects.equals(response.code, "1053")) {
            nullTimeHandler(task);
        } else if (Objects.equals(response.code, "1012") || Objects.equals(response.code, "1049")) {
            AppLogger.logDebug(TAG, "handleTodoMessage: 触发了敏感词");
            task.state = 7;
            if (listener != null) listener.onTodos(Collections.emptyList(), task.state, "");

            // 清除数据库
            database.updateTodos(task.request.getRecordId(), Collections.emptyList());
        } else {
            task.state = 2;
            if (listener != null) listener.onTodos(Collections.emptyList(), task.state, "");
        }
    }

    private void expiredTimeHandler(RecordAiTask task, BaseWelverixResponse<Object> response) {
        RecordAiListener listener = listeners.get(task.request.getRecordId());
        task.state = 5;
        WebViTodoBean webViTodoBean = BackgroundTasks.tryGet(() -> parseTodoUpdateBean(response));
        if (webViTodoBean == null) {
            task.state = 2;
            if (listener != null) listener.onTodos(Collections.emptyList(), task.state, "");
            return;
        }
        List<TodoEntity> todoEntities = task.buildTodoEntities();
        database.updateTodos(task.request.getRecordId(), todoEntities);
        if (listener != null) listener.onTodos(todoEntities, task.state, webViTodoBean.lang);
    }

    private void nullTimeHandler(RecordAiTask task) {
        RecordAiListener listener = listeners.get(task.request.getRecordId());
        task.state = 4;
        if (listener != null) listener.onTodos(Collections.emptyList(), task.state, "");
    }

    private void handleTitlesMessage(RecordAiTask task, BaseWelverixResponse<Object> intent) {
        RecordAiListener listener = listeners.get(task.request.getRecordId());
        WebViTitlesBean titlesBean = BackgroundTasks.tryGet(() -> parseTitlesBean(intent));
        if (titlesBean == null) {
            task.state = 2;
            if (listener != null) listener.onTitles(WebViTitlesBean.builder()
                .title(null)
                .lang(null)
                .isFail(true)
                .build(), task.state);
            return;
        }

        // Code 200 appends the chunk and reports the full title so far. Code 1024 reports it with
        // state 5 and stores it with the lang of that last reply.
        if (Objects.equals(intent.code, "200")) {
            task.state = 1;
            task.titleText.append(titlesBean.title);
            if (listener != null) listener.onTitles(WebViTitlesBean.builder()
                .title(task.titleText.toString())
                .lang(titlesBean.lang)
                .build(), task.state);
        } else if (Objects.equals(intent.code, "1024")) {
            task.state = 5;
            if (listener != null) listener.onTitles(WebViTitlesBean.builder()
                .title(task.titleText.toString())
                .lang(titlesBean.lang)
                .build(), task.state);
            database.updateAiTitle(task.request.getRecordId(), task.titleText.toString(), titlesBean.lang);
        } else {
            task.state = 2;
            if (listener != null) listener.onTitles(WebViTitlesBean.builder()
                .title(null)
                .lang(null)
                .isFail(true)
                .build(), task.state);
        }
    }

    /**
     * Follows the same pattern as titles, but every failure path here also clears the stored
     * overview and lang.
     */
    private void handleOverviewMessage(RecordAiTask task, BaseWelverixResponse<Object> response) {
        RecordAiListener listener = listeners.get(task.request.getRecordId());
        WebViOverviewBean webViOverviewBean = BackgroundTasks.tryGet(() -> parseOverviewBean(response));
        if (webViOverviewBean == null) {
            task.state = 2;
            if (listener != null) listener.onOverview(WebViOverviewBean.builder().overview("").lang("").build(), task.state);
            database.updateOverview(task.request.getRecordId(), "", "");
            return;
        }
        if (Objects.equals(response.code, "200")) {
            task.state = 1;
            task.overviewText.append(webViOverviewBean.overview);
            if (listener != null) listener.onOverview(WebViOverviewBean.builder()
                .overview(task.overviewText.toString())
                .lang(webViOverviewBean.lang)
                .build(), task.state);
        } else if (Objects.equals(response.code, "1024")) {
            task.state = 5;
            if (listener != null) listener.onOverview(WebViOverviewBean.builder()
                .overview(task.overviewText.toString())
                .lang(webViOverviewBean.lang)
                .build(), task.state);
            database.updateOverview(task.request.getRecordId(), task.overviewText.toString(), webViOverviewBean.lang);
        } else {
            task.state = 2;
            if (listener != null) listener.onOverview(WebViOverviewBean.builder().overview("").lang("").build(), task.state);
            database.updateOverview(task.request.getRecordId(), "", "");
        }
    }

    /**
     * Sensitive codes 1012 and 1049 are checked both when the data fails to parse and when it
     * parses, so they always give state 7 and an empty stored mind map. Other failures give state
     * 2 and also clear it.
     */
    private void handleMindMapMessage(RecordAiTask task, BaseWelverixResponse<Object> response) {
        RecordAiListener listener = listeners.get(task.request.getRecordId());
        WebViMindMapBean webViMindMapBean = BackgroundTasks.tryGet(() -> parseMindMapBean(response));
        if (webViMindMapBean == null) {
            if (Objects.equals(response.code, "1012") || Objects.equals(response.code, "1049")) {
                AppLogger.logDebug(TAG, "handleMindMapMessage: 触发了敏感词");
                task.state = 7;
                if (listener != null) listener.onMindMap(WebViMindMapBean.builder()
                    .txt("")
                    .state(task.state)
                    .build());

                // 清除数据库
                database.updateMindMap(task.request.getRecordId(), "");
            } else {
                task.state = 2;
                if (listener != null) listener.onMindMap(WebViMindMapBean.builder().txt("").state(task.state).build());
                database.updateMindMap(task.request.getRecordId(), "");
            }
            return;
        }

        if (Objects.equals(response.code, "200")) {
            task.state = 1;
            task.mindMapText.append(webViMindMapBean.txt);
            if (listener != null) listener.onMindMap(WebViMindMapBean.builder()
                .txt(task.mindMapText.toString())
                .state(task.state)
                .build());
        } else if (Objects.equals(response.code, "1024")) {
            // Task state becomes 5, but the listener sees 4 when nothing was accumulated, e.g. a
            // 1024 reply with no earlier 200 chunks. The empty text is still written to the
            // database.
            task.state = 5;
            if (listener != null) listener.onMindMap(WebViMindMapBean.builder()
                .txt(task.mindMapText.toString())
                .state(TextUtils.isEmpty(task.mindMapText.toString()) ? 4 : task.state)
                .build());
            database.updateMindMap(task.request.getRecordId(), task.mindMapText.toString());
        } else if (Objects.equals(response.code, "1012") || Objects.equals(response.code, "1049")) {
            AppLogger.logDebug(TAG, "handleMindMapMessage: 触发了敏感词");
            task.state = 7;
            if (listener != null) listener.onMindMap(WebViMindMapBean.builder()
                .txt("")
                .state(task.state)
                .build());

            // 清除数据库
            database.updateMindMap(task.request.getRecordId(), "");
        } else {
            task.state = 2;
            if (listener != null) listener.onMindMap(WebViMindMapBean.builder().txt("").state(task.state).build());
            database.updateMindMap(task.request.getRecordId(), "");
        }
    }

    /**
     * Summary handling follows the mind map handler with two additions: code 1011 gives state 4
     * and clears the stored summary, and a sensitive reply whose data cannot be parsed also clears
     * the stored mind map.
     */
    private void handleSummaryMessage(RecordAiTask task, BaseWelverixResponse<Object> response) {
        RecordAiListener listener = listeners.get(task.request.getRecordId());
        WebViSummaryBean summaryBean = BackgroundTasks.tryGet(() -> parseSummaryBean(response));
        if (summaryBean == null) {
            if (Objects.equals(response.code, "1012") || Objects.equals(response.code, "1049")) {
                AppLogger.logDebug(TAG, "handleSummaryMessage: 触发了敏感词");
                task.state = 7;
                if (listener != null) listener.onSummary(WebViSummaryBean.builder()
                    .text("")
                    .state(task.state)
                    .build());

                // 清除数据库
                database.updateSummary(task.request.getRecordId(), "", "");
                database.updateMindMap(task.request.getRecordId(), "");
            } else {
                AppLogger.logError(TAG, "handleSummaryMessage: summaryBean is null");
                task.state = 2;
                if (listener != null) listener.onSummary(WebViSummaryBean.builder().text("").state(task.state).build());
                database.updateSummary(task.request.getRecordId(), "", "");
            }
            return;
        }
        // Each 200 chunk carries its own lang; the 1024 save uses the lang of that final reply.
        if (Objects.equals(response.code, "200")) {
            task.state = 1;
            task.summaryText.append(summaryBean.text);
            if (listener != null) listener.onSummary(WebViSummaryBean.builder()
                .text(task.summaryText.toString())
                .lang(summaryBean.lang)
                .state(task.state)
                .build());
        } else if (Objects.equals(response.code, "1024")) {
            task.state = 5;
            if (listener != null) listener.onSummary(WebViSummaryBean.builder()
                .text(task.summaryText.toString())
                .lang(summaryBean.lang)
                .state(task.state)
                .build());
            database.updateSummary(task.request.getRecordId(), task.summaryText.toString(), summaryBean.lang);
        } else if (Objects.equals(response.code, "1011")) {
            task.state = 4;
            if (listener != null) listener.onSummary(WebViSummaryBean.builder()
                .text(task.summaryText.toString())
                .lang(summaryBean.lang)
                .state(task.state)
                .build());
            database.updateSummary(task.request.getRecordId(), "", "");
        } else if (Objects.equals(response.code, "1012") || Objects.equals(response.code, "1049")) {
            AppLogger.logDebug(TAG, "handleSummaryMessage: 触发了敏感词");
            task.state = 7;
            if (listener != null) listener.onSummary(WebViSummaryBean.builder()
                .text(task.summaryText.toString())
                .lang(summaryBean.lang)
                .state(task.state)
                .build());

            // 清除数据库
            database.updateSummary(task.request.getRecordId(), "", "");
        } else {
            task.state = 2;
            if (listener != null) listener.onSummary(WebViSummaryBean.builder().text("").state(task.state).build());
            database.updateSummary(task.request.getRecordId(), "", "");
        }
    }

    /**
     * Each parser round-trips response.data through JSON because it arrives as an untyped Object.
     * Null data serializes to "null", which Gson parses back to null, and the handlers treat that
     * as failure.
     */
    private WebViMindMapBean parseMindMapBean(BaseWelverixResponse<Object> response) {
        return gson.fromJson(gson.toJson(response.data), WebViMindMapBean.class);
    }

    private WebViOverviewBean parseOverviewBean(BaseWelverixResponse<Object> response) {
        return gson.fromJson(gson.toJson(response.data), WebViOverviewBean.class);
    }

    private WebViSummaryBean parseSummaryBean(BaseWelverixResponse<Object> response) {
        return gson.fromJson(gson.toJson(response.data), WebViSummaryBean.class);
    }

    private WebViTitlesBean parseTitlesBean(BaseWelverixResponse<Object> response) {
        return gson.fromJson(gson.toJson(response.data), WebViTitlesBean.class);
    }

    private WebViTodoBean parseTodoBean(BaseWelverixResponse<Object> response) {
        return gson.fromJson(gson.toJson(response.data), WebViTodoBean.class);
    }

    private WebViTodoBean parseTodoUpdateBean(BaseWelverixResponse<Object> response) {
        return gson.fromJson(gson.toJson(response.data), WebViTodoBean.class);
    }

    /**
     * Queries the server's AI status for the record without waiting for the result. On success it
     * stores the returned update_time on the local card; failures are only logged.
     */
    private void updateRecordAi(RecordAiTask task) {
        AppLogger.logDebug(TAG, "处理 [" + gson.toJson(task.request) + "] 完成, 请求更新AI信息");
        // Request record ids starting with LOC_ are skipped, as the log marks them as non-cloud
        // records. The query uses getRequestRecordId, while the database update below keys on
        // getRecordId.
        if (task.request.getRequestRecordId().startsWith("LOC_")) {
            AppLogger.logDebug(TAG, "非云端记录, 不更新");
            return;
        }

        RequestUtils.getAiStatus(BaseApp.getAppContext(), task.request.getRequestRecordId(), new ResponseCallback2<AiDetailResponse>(
            BaseApp.getAppContext(), false) {
            @Override
            public void onFailure(Throwable throwable, String code, String message) {
                super.onFailure(throwable, code, message);
                AppLogger.logDebug(TAG, "查询记录AI详情-失败: " + message);
            }

            @Override
            public void onSuccess(AiDetailResponse result) {
                super.onSuccess(result);
                AppLogger.logDebug(TAG, "查询记录AI详情-成功: " + result);
                database.updateCardTime(result.getUpdate_time(), task.request.getRecordId());
            }
        });
    }
}
