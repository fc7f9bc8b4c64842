/*
 * Runs an AI question-and-answer screen: it starts ask sessions through DorleLixManager, receives
 * their streamed answers in askListener, and publishes the results to the UI through LiveData
 * fields written by setValueSafely. Per-session state is kept in concurrent maps keyed by chat id:
 * the pending user message and latest answer, a placeholder history row, a retried message id, and
 * two playback flags. A new conversation gets a temporary id (the current time in milliseconds);
 * onEnd swaps it for the backend id and removeSession drops the temporary state. Engine choice is
 * read from cached JSON in SettingsCache, and record ids for an ask come from the local record
 * database. init must run before any method that uses dbHelper.
 */
package tws.iflytek.headset.detail.ai;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garritia.base.BaseViewModel;

import dorlelix.DorleLixCategory;
import dorlelix.DorleLixCategoryItemEntity;
import dorlelix.DorleLixCategoryTitleEntity;
import dorlelix.DorleLixHistoryListResponse;
import dorlelix.DorleLixRecentRemarkResponse;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.util.HandlerProxy;

import log.AppLogger;

import settings.SettingsCache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryItemEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryTitleItemEntity;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.detail.ai.manager.DorleLixManager;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.ui.selratia.entity.OptionEntity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.AIHistoryInfoEntity;
import tws.retrofit.bean.responsebody.AIHistoryResponse;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.NormalResponse;

public class DorleLixViewModel extends BaseViewModel {
    private static final String TAG = "DorleLixViewModel";
    /**
     * Passed to every startSession call in this class, so it receives the answer chunks, errors
     * and end events of both new and continued sessions.
     */
    public final DorleLixManager.Listener askListener = new DorleLixManager.Listener() {
        @Override
        public void onAnswerEntity(DorleLixEntity entity, String sessionId, boolean finish, String fullContent) {
            List<DorleLixEntity> dorleLixEntities  = historyMap.get(sessionId);
            if (dorleLixEntities != null) {
               // addUserMessage leaves one entry, the user message. The first answer chunk is
               // appended (size 1 to 2), and each later chunk replaces that last slot, so the list
               // holds the question plus the newest answer. If the session was already removed,
               // the chunk is not stored but can still be shown below.
               if (dorleLixEntities.size() <= 1){
                   dorleLixEntities.add(entity);
                   historyMap.put(sessionId, dorleLixEntities);
               }else {
                   dorleLixEntities.set(dorleLixEntities.size() - 1, entity);
               }
            }
            // Only the session on screen updates the current answer and drives speech; answers for
            // other sessions are only stored in historyMap.
            if (sessionId.equals(currentChatId)) {
                setCurrentAsking(entity);
                // 播放回答
                if (playEnabled) {
                    // addUserMessage sets both flags to true. On the first chunk, playText
                    // receives the entity content and then fullContent, and the per-session flag
                    // is cleared. Later chunks pass only fullContent. setCurrentChatId sets every
                    // pending flag to false, which stops speech for all sessions.
                    if (Boolean.TRUE.equals(pendingPlayMap.get(sessionId))) {
                        if  (Boolean.TRUE.equals(playStateMap.get(sessionId))) {
                            AssistantManager.getInstance().playText(entity.getContent());
                            playStateMap.put(sessionId, false);
                        }
                        AssistantManager.getInstance().playText(fullContent);
                    }
                }
                // Reached whenever the shown session finishes, whether or not playback was
                // enabled.
                if (finish) {
                    AssistantManager.getInstance().stopPlayer();
                }
            }
        }

        @Override
        public void onError(String errorDesc, String sessionId, String message, boolean isTemporaryId) {
            AppLogger.logDebug(TAG, "问答数据返回错误:" + errorDesc + ":" + message);
            setErrorCode(errorDesc);
            setCurrentAsking(null);
            removeSession(sessionId);
            if (isTemporaryId) {
                setCurrentChatId("");
            }
        }

        @Override
        public void onEnd(String id, String from, String lang, boolean isDeleteHistory) {
            AppLogger.logDebug(TAG, "onAskAckEnd: mPendingChatId=" + currentChatId + ", tempChatId="
                    + from + ", language=" + lang);
            if (isDeleteHistory) {
                AppLogger.logDebug(TAG, "诺瓦-删除这条历史记录");
                deleteHistory(id);
            }
            //当前回答结束
            if (isAsking()) {
                AppLogger.logDebug(TAG, "诺瓦-当前页面进行的问答结束掉");
                setAskEnd(true);
                setCurrentAsking(null);
            }
            // 首次创建会话：后端返回真实 chatId，更新为真实值
            if (!TextUtils.isEmpty(id) && from.equals(currentChatId)) {
                AppLogger.logDebug(TAG, "诺瓦-更新当前chatId：" + id);
                setCurrentChatId(id);
            }
            // 移除临时会话
            removeSession(from);
        }
    };

    /**
     * Null before the first session and empty after clearSession or a failed temporary session;
     * isAsking treats both as "no session".
     */
    public String currentChatId;
    /**
     * Created by init. getRecordIdsForAsk, loadRecordIdsOfCategory, updateRecordIdsForDetail and
     * syncRecordContext dereference it without a null check.
     */
    public RecordCardDbHelper dbHelper;
    /**
     * Checked by askListener on every chunk; setPlayEnabled(false) also stops any text being
     * spoken.
     */
    public boolean playEnabled = false;
    //问答错误
    public final MutableLiveData<String> errorCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> askEndLiveData = new MutableLiveData<>(false);
    public final MutableLiveData<String> chatIdLiveData = new MutableLiveData<>("");
    // tempChatId → entity（用于合并到历史列表）
    public final Map<String, DorleLixHistoryItemEntity> tempEntityMap = new ConcurrentHashMap<>();
    // chatId → List<DorleLixEntity>
    public final Map<String, List<DorleLixEntity>> historyMap = new ConcurrentHashMap<>();

    /**
     * chatId to the message id of an answer being regenerated. loadHistoryOfChat hides the
     * server's assistant message with that id, so only the new answer shows.
     */
    public final Map<String, String> messageIdMap = new ConcurrentHashMap<>();
    // 自动播放控制
    public final Map<String, Boolean> playStateMap = new ConcurrentHashMap<>();
    /**
     * Whether answers of a session should be spoken at all. resetPlayingStates rewrites the value
     * for every session at once.
     */
    public final Map<String, Boolean> pendingPlayMap = new ConcurrentHashMap<>();

    // 引擎的list
    public final MutableLiveData<List<AiEvaluateBadReasonEntity>> engineListLiveData = new MutableLiveData<>();
    public final MutableLiveData<AiEvaluateBadReasonEntity> selectedEngineLiveData = new MutableLiveData<>();
    //分组的list
    public final MutableLiveData<List<DorleLixCategory>> categoryListLiveData = new MutableLiveData<>();
    //被选中的分组
    public final MutableLiveData<DorleLixCategoryItemEntity> selectedCategoryLiveData = new MutableLiveData<>();
    //当前显示的聊天
    public final MutableLiveData<List<DorleLixEntity>> historyAskListLiveData = new MutableLiveData<>();
    //助手的历史记录列表
    public final MutableLiveData<List<DorleLixHistoryEntity>> historyListLiveData = new MutableLiveData<>();
    /**
     * Starts as an empty list, which is also what the "recent" category produces in
     * getRecordIdsForAsk.
     */
    public final MutableLiveData<List<String>> recordIdsLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Cloud id of the record opened in detail view, set by syncRecordContext and used when
     * selectCategory falls back to "current".
     */
    public final MutableLiveData<String> currentRecordIdLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> recentRemarkLiveData = new MutableLiveData<>();
    public final MutableLiveData<DorleLixEntity> currentAskingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> categoryClickableLiveData = new MutableLiveData<>();

    /**
     * loadEngineList publishes the selected engine as a side effect, and the list is published
     * after it. The database helper is created only once, so repeated calls keep the same
     * instance.
     */
    public void init() {
        List<AiEvaluateBadReasonEntity> aiEngineList = loadEngineList();
        setEngineList(aiEngineList);
        if (dbHelper == null) {
            dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
        }
    }

    /**
     * Runs on the work handler thread through loadRecordContextAsync. When the card is missing or
     * has no cloud id, the previous record ids stay in place.
     */
    private void syncCloudRecordId(String currentDetailRecordId) {
        RecordCardEntity entity = dbHelper.queryCardWithDetails(currentDetailRecordId);
        if (entity != null && !TextUtils.isEmpty(entity.getCloudRecordId())) {
            setRecordIds(Collections.singletonList(entity.getCloudRecordId()));
        }
    }

    /**
     * Returns the map itself, so any change a caller makes alters the session state that isAsking
     * and askListener depend on.
     */
    public Map<String, List<DorleLixEntity>> getHistoryMapLive() {
      return historyMap;
    }

    public LiveData<String> getRecentRemark() {
        return recentRemarkLiveData;
    }

    // 返回 LiveData 对象，外部可以直接 observe
    public LiveData<List<String>> getRecordIds() {
        return recordIdsLiveData;
    }

    public LiveData<List<DorleLixCategory>> getCategoryList() {
        return categoryListLiveData;
    }

    public LiveData<DorleLixCategoryItemEntity> getSelectedCategory() {
        return selectedCategoryLiveData;
    }

    public LiveData<List<AiEvaluateBadReasonEntity>> getEngineList() {
        return engineListLiveData;
    }

    public LiveData<AiEvaluateBadReasonEntity> getSelectedEngine() {
        return selectedEngineLiveData;
    }

    public LiveData<String> getChatIdLiveData() {
        return chatIdLiveData;
    }

    public LiveData<DorleLixEntity> getCurrentAsking() {
        return currentAskingLiveData;
    }

    public LiveData<List<DorleLixEntity>> getHistoryAskList() {
        return historyAskListLiveData;
    }

    public void loadRecordContextAsync(String currentDetailRecordId) {
        // Posts the database lookup to the work handler so it does not run on the calling thread;
        // the result reaches observers through setRecordIds.
        HandlerProxy.getInstance().getWorkHandler().post(() -> {
            syncCloudRecordId(currentDetailRecordId);
        });
    }
    /**
     * 获取问答错误的描述
     * **/
    public LiveData<String> getErrorCode() {
        return errorCodeLiveData;
    }

    public LiveData<List<DorleLixHistoryEntity>> getHistoryList() {
        return historyListLiveData;
    }

    public LiveData<Boolean> getCategoryClickable() {
        return categoryClickableLiveData;
    }

    public LiveData<Boolean> getAskEnd() {
        return askEndLiveData;
    }

    public void initRecordCache() {
            RequestUtils.syncEvaluateConfig(BaseApp.getAppContext());
    }


    /**
     * True when at least one card is not flagged isNotRec; a null collection or an empty one gives
     * false. Queries the helper passed in, not the field.
     */
    public final boolean hasRecords(RecordCardDbHelper dbHelper) {
        Collection<RecordCardEntity> records = dbHelper.queryCardList();
        return records != null && records.stream()
                .anyMatch(entity->!entity.isNotRec());
    }

    /**
     * 获取问答使用的云端记录Id，依据当前选中的分组
     */
    public List<String> getRecordIdsForAsk() {
        // With no selected category, or one without an id, this empty list is returned.
        List<String> recordIds = new ArrayList<>();
        if (selectedCategoryLiveData.getValue() != null && selectedCategoryLiveData.getValue().getCategoryId() != null) {
            String categoryId = selectedCategoryLiveData.getValue().getCategoryId();
            switch (categoryId) {
                case "current":// 记录详情
                    // Only the first stored id is checked against the database. If it still
                    // exists, the whole list stored in recordIdsLiveData is returned (the same
                    // list object); if it is gone, the result is empty. When no ids are stored,
                    // the result is also empty.
                    if (recordIdsLiveData.getValue() != null && !recordIdsLiveData.getValue().isEmpty()) {
                        //判断当前记录是否删除
                        if (dbHelper.queryCardByCloudId(recordIdsLiveData.getValue().get(0)) != null) {
                            AppLogger.logDebug(TAG, "之前的问答是基于当前记录问的，当前记录未删除" + recordIdsLiveData.getValue());
                            recordIds = recordIdsLiveData.getValue();
                        } else {
                            AppLogger.logDebug(TAG, "之前的问答是基于当前记录问的，但是当前记录被删除了，使用全部记录");
                            recordIds = new ArrayList<>();
                        }
                    }
                    break;
                case "recent":  //最近记录
                    AppLogger.logDebug(TAG, "之前的问答是基于最近记录问的");
                    recordIds = new ArrayList<>();
                    break;
                // A user category. Example: three cards in it, with cloud ids "a", "" and "c",
                // where "c" is flagged isNotRec; the result is ["a"]. A category unknown to
                // UserAccountManager, or one with no cards, gives an empty list.
                default:
                    // 基于分组问答
                    if (UserAccountManager.getInstance().getCategory(categoryId) != null) {
                        List<RecordCardEntity> cards= dbHelper.queryCardsByCategory(categoryId);
                        if (cards !=null && !cards.isEmpty()) {
                            AppLogger.logDebug(TAG, "当前分组有云端记录，使用云端记录");
                            for (RecordCardEntity entity : cards) {
                                if (!TextUtils.isEmpty(entity.getCloudRecordId())
                                        && !entity.isNotRec()) {
                                    recordIds.add(entity.getCloudRecordId());
                                }
                            }
                        } else {
                            //当前分组被删除了，或者分组内无记录，使用最近记录
                            AppLogger.logDebug(TAG,"当前分组被删除了，或者分组内无记录，使用最近记录");
                            recordIds=new ArrayList<>();
                        }
                    } else {
                        //当前分组被删除了，或者分组内无记录，使用最近记录
                        AppLogger.logDebug(TAG, "当前分组被删除了，或者分组内无记录，使用最近记录");
                        recordIds=new ArrayList<>();
                    }
                    break;
            }
        }
        return recordIds;
    }

    /**
     * 加载所有引擎列表并校验缓存
     */
    public List<AiEvaluateBadReasonEntity> loadEngineList() {
        SettingsCache settingsCache = SettingsCache.getInstance();
        String jsonEngines = settingsCache.getString("tws.iflytek.headset.IFLY_EVALUATE_AI_ENGINE", "");
        // Id 1 is read as the default whenever nothing is stored.
        int cachedEngineId = settingsCache.getInt("tws.iflytek.headset.IFLY_LOCAL_AI_ENGINE_ID", 1);// 默认1号引擎
        // 默认引擎配置
        AiEvaluateBadReasonEntity defaultWelverixEngine = new AiEvaluateBadReasonEntity();
        defaultWelverixEngine.setId(1);
        defaultWelverixEngine.setDesc("Nova AI");
        defaultWelverixEngine.setDescEn("Nova AI");
        defaultWelverixEngine.setRemark(AndroidUtil.getString(R.string.t_default_welverix_engine_remark));
        defaultWelverixEngine.setSelected(true);

        //缓存是空的， 则直接返回默认列表和默认选中状态（Id=1）。
        if (TextUtils.isEmpty(jsonEngines)) {
            AppLogger.logDebug(TAG, "Cache is empty, returning default Nova engine.");
            // 缓存中存储默认引擎ID
            settingsCache.putInt("tws.iflytek.headset.IFLY_LOCAL_AI_ENGINE_ID", 1);
            return Collections.singletonList(defaultWelverixEngine);
        }
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AiEvaluateBadReasonEntity>>() {
            }.getType();
            //解析成功的话
            List<AiEvaluateBadReasonEntity> entities = gson.fromJson(jsonEngines, listType);
            if (entities != null && !entities.isEmpty()) {
                boolean found = false;
                boolean existsWelverix = false;
                // Marks each entry whose id equals the cached id as selected and clears the flag
                // on all others. With duplicate ids, the last match is the one published.
                for (AiEvaluateBadReasonEntity item : entities) {
                    if (item.getId() == cachedEngineId) {
                        item.setSelected(true);
                        found = true;
                        setSelectedEngine(item);
                    } else {
                        item.setSelected(false);
                    }
                    if (item.getId() == 1) {
                        existsWelverix = true;
                    }
                }
                //如果本地引擎不在列表中，选中默认引擎
                if (!found) {
                    AppLogger.logDebug(TAG, "如果本地引擎不在列表中，选中Nova ai");
                    if (existsWelverix) {
                        for (AiEvaluateBadReasonEntity item : entities) {
                            if (item.getId() == 1) {
                                item.setSelected(true);
                                setSelectedEngine(item);
                                break;
                            }
                        }
                    } else {
                        // 添加默认引擎，默认选中
                        entities.add(0, defaultWelverixEngine);
                        setSelectedEngine(defaultWelverixEngine);
                    }
                    //更新成默认引擎
                    settingsCache.putInt("tws.iflytek.headset.IFLY_LOCAL_AI_ENGINE_ID", 1);
                }
                AppLogger.logDebug(TAG, "getAIEngineList: " + entities);
                return entities;
            } else {
                AppLogger.logDebug(TAG, "Parsed entities are null or empty, returning default Nova engine.");
                // 缓存中存储默认引擎ID
                settingsCache.putInt("tws.iflytek.headset.IFLY_LOCAL_AI_ENGINE_ID", 1);
                return Collections.singletonList(defaultWelverixEngine);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "解析失败ai引擎列表" + e);
            AppLogger.logDebug(TAG, "解析失败，使用默认列表");
            // 缓存中存储默认引擎ID
            settingsCache.putInt("tws.iflytek.headset.IFLY_LOCAL_AI_ENGINE_ID", 1);
            return Collections.singletonList(defaultWelverixEngine);
        }
    }


    /**
     * 开启新会话（临时 chatId）
     */
    public final void startTempAsk(String tmpChatId, String content, int engineId, List<String> recordIds, String messageId, String conversationId, int analyze) {
        // ask passes its categoryId as conversationId, so the placeholder row below stores it as
        // its category_id.
        DorleLixManager.getInstance().startSession(false, tmpChatId, content,
                engineId, recordIds, messageId, conversationId,askListener, true, analyze);
        // Must come before addUserMessage: setCurrentChatId sets every pending-play flag to false,
        // and the new session's flag is set to true only afterwards. In the other order, its
        // answer would never be spoken.
        setCurrentChatId(tmpChatId);

        // The placeholder row keeps only the first record id, or an empty string when the ask
        // covers no specific records.
        String recordId = recordIds.isEmpty() ? "" : recordIds.get(0);
        DorleLixHistoryItemEntity entity = buildHistoryItem(tmpChatId, content, conversationId, recordId);
        // 存入临时Map
        tempEntityMap.put(tmpChatId, entity);
        addUserMessage(tmpChatId, content);
    }

    /**
     * True from addUserMessage until removeSession deletes the current session's entry, which
     * happens in onEnd and onError.
     */
    public boolean isAsking() {
        if (TextUtils.isEmpty(currentChatId)) {
            return false;
        }
        // 回答结束后移除，即正在等待回答
        return historyMap.containsKey(currentChatId);
    }

    /**
     * 处理已有会话或重试会话
     */
    public final void sendRetryAsk(boolean isRetry, String content, int engineId, List<String> recordIds, String messageId, String conversationId, int token) {
        AppLogger.logDebug(TAG, "处理已有会话或重试会话: " + currentChatId);
        int waitTimeMs = 0;
        int maxWaitMs = 2000;
        // Blocks the calling thread, polling in 50 ms steps for up to 2000 ms while the previous
        // answer is still pending, and then sends anyway. Example: the previous answer ends after
        // 120 ms, so the loop sleeps three times (150 ms). An interrupt abandons the ask without
        // sending.
        while (isAsking() && waitTimeMs < maxWaitMs) {
            try {
                Thread.sleep(50);
                waitTimeMs += 50;
            } catch (InterruptedException e) {
                AppLogger.logWarnThrowable(TAG, "问答等待被中断", e);
                return;
            }
        }
        // Replaces the session's historyMap list with just this question, dropping any earlier
        // answer kept there, and sets both play flags to true.
        addUserMessage(currentChatId, content);
        DorleLixManager.getInstance().startSession(isRetry, currentChatId, content, engineId,
                recordIds, messageId, conversationId, askListener,false, token);
        if (isRetry) {
            AppLogger.logDebug(TAG, "诺瓦-当前是重新回答");
            // Recorded so that loadHistoryOfChat can hide the server's old copy of the answer
            // being regenerated.
            messageIdMap.put(currentChatId, messageId);
        }
    }

    /**
     * 构建历史列表，按时间分组
     */
    public final void buildHistoryList(List<DorleLixHistoryItemEntity> rawItems) {
        // An empty input publishes an empty list. rawItems must be mutable, because it is sorted
        // in place.
        if (rawItems.isEmpty()) {
            setHistoryList(new ArrayList<>());
            return;
        }
        //排序
        rawItems.sort(DorleLixViewModel::compareByUpdateDesc);
        List<DorleLixHistoryEntity> sectionEntities = new ArrayList<>();
        long now = System.currentTimeMillis();
        // todayStart：今日零点
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Local midnight of today; items at or after it, including future timestamps, go under
        // "today".
        long todayStart = calendar.getTimeInMillis();

        long yesterdayStart = todayStart - TimeUnit.DAYS.toMillis(1);
        // The seven-day bound counts back from the current moment, not from a midnight. Example:
        // at Wednesday 10:00, a Monday 09:00 item falls in the last-week bucket, and a previous
        // Wednesday 09:00 item falls under "earlier".
        long oneWeekAgo = now - TimeUnit.DAYS.toMillis(7);

        boolean addedToday = false, addedYesterday = false, addedLast7Days = false, addedOld = false;
        for (DorleLixHistoryItemEntity entity : rawItems) {
            long timestamp = entity.getUpdate();

            // 判断该条属于哪个分组
            if (timestamp >= todayStart) {
                if (!addedToday) {
                    sectionEntities.add(new DorleLixHistoryTitleItemEntity(AndroidUtil.getString(R.string.common_today)));
                    addedToday = true;
                }
            } else if (timestamp >= yesterdayStart) {
                if (!addedYesterday) {
                    sectionEntities.add(new DorleLixHistoryTitleItemEntity(AndroidUtil.getString(R.string.common_yesterday)));
                    addedYesterday = true;
                }
            } else if (timestamp >= oneWeekAgo) {
                if (!addedLast7Days) {
                    sectionEntities.add(new DorleLixHistoryTitleItemEntity(AndroidUtil.getString(R.string.t_last_week)));
                    addedLast7Days = true;
                }
            } else {
                if (!addedOld) {
                    sectionEntities.add(new DorleLixHistoryTitleItemEntity(AndroidUtil.getString(R.string.t_earlier)));
                    addedOld = true;
                }
            }
            sectionEntities.add(entity);
        }
        setHistoryList(sectionEntities);
    }

    private static int compareByUpdateDesc(DorleLixHistoryItemEntity item1, DorleLixHistoryItemEntity item2) {
        // Arguments are swapped to give descending order. Long.compare avoids the overflow that
        // subtracting two timestamps could cause.
        return Long.compare(item2.getUpdate(), item1.getUpdate());
    }

    public void removeSession(String sessionId) {
        // Null or empty ids are ignored, so removal is never forwarded to DorleLixManager for
        // them.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        AppLogger.logDebug(TAG, "removeTmpAiSession: " + sessionId);
        historyMap.remove(sessionId);
        tempEntityMap.remove(sessionId);
        messageIdMap.remove(sessionId);
        playStateMap.remove(sessionId);
        pendingPlayMap.remove(sessionId);
        DorleLixManager.getInstance().removeSession(sessionId);
    }

    /**
     * 重置所有会话的播放状态
     */
    public void resetPlayingStates(boolean isPlaying) {
        if (pendingPlayMap == null || pendingPlayMap.isEmpty()) {
            return;
        }
        AppLogger.logDebug(TAG, "诺瓦-重置所有正在回答的问答是否需要播报" + isPlaying);
        pendingPlayMap.replaceAll((k, v) -> isPlaying);
    }

    /**
     * 重置当前会话的播放状态
     */
    public void resetCurrentPlayState(boolean isPlaying) {
        // Changes only a session that already has an entry; it never adds one.
        if (playStateMap == null || playStateMap.isEmpty() || !playStateMap.containsKey(currentChatId)) {
            return;
        }
        AppLogger.logDebug(TAG, "诺瓦-重置当前chatId的播报状态");
        playStateMap.put(currentChatId, isPlaying);
    }

    public void setCurrentChatId(String newChatId) {
        currentChatId = newChatId;
        // Switching the shown chat silences answers still streaming for every session.
        resetPlayingStates(false);
        setValueSafely(chatIdLiveData,newChatId);
    }

    /**
     * 清除会话ID以及当前选择的范围
     */
    public void clearSession() {
        AppLogger.logDebug(TAG, "诺瓦-配置更新-清除会话ID以及当前选择的范围");
        setCurrentChatId("");
        setSelectedCategory(null);
        setHistoryAskList(new ArrayList<>());
        setCurrentAsking(null);
    }

    public void ask(boolean isRetry, String clientChatId, String content, int engineId, List<String> recordIds, String messageId,
                    String categoryId, int token) {
        // Clears the previous end signal and the shown answer before any new chunks arrive.
        setAskEnd(false);
        setCurrentAsking(null);
        // A temporary id is the current time in milliseconds as a string; onEnd later replaces it
        // with the backend id.
        String tmpChatId = String.valueOf(System.currentTimeMillis());
        // A new session starts only for a non-retry ask with no client chat id. Example:
        // isRetry=false and clientChatId "" take the temporary path; isRetry=true with the same
        // empty id continues currentChatId instead.
        boolean needTemp = !isRetry && TextUtils.isEmpty(clientChatId);
        if (needTemp) {
            // 首次创建会话
            AppLogger.logDebug(TAG, "chatId为空，创建临时chatId,一次问答后更新此chatId");
            startTempAsk(tmpChatId, content, engineId, recordIds, messageId, categoryId, token);
        } else { // 重新回答或者已有会话
            AppLogger.logDebug(TAG, "chatId不为空，不需要更新chatId");
            sendRetryAsk(isRetry, content, engineId, recordIds, messageId, categoryId, token);
        }
    }

    /**
     * The current and recent entries are built synchronously, and their selection is published at
     * once. The list itself is published only inside the account callback, which appends the
     * user's categories to the same captured list.
     */
    public void loadCategories(boolean hasCurrentRecord, boolean hasRecentRecord,
                               String recentRemark, boolean isFromRecordDetail, boolean isFromRecordList) {
        List<DorleLixCategory> categoryList = new ArrayList<>();
        if (hasCurrentRecord) {
            DorleLixCategoryItemEntity currentRecordEntity =
                    new DorleLixCategoryItemEntity("current", AndroidUtil.getString(R.string.t_ai_ask_category_current_record), 1, "", isFromRecordDetail);
            categoryList.add(currentRecordEntity);
            if (isFromRecordDetail) {
               setSelectedCategory(currentRecordEntity);
            }
        }
        if (hasRecentRecord) {
            DorleLixCategoryItemEntity recentRecordEntity =
                    new DorleLixCategoryItemEntity("recent", AndroidUtil.getString(R.string.t_ai_ask_category_recent_record), 1, recentRemark, isFromRecordList);
            categoryList.add(recentRecordEntity);
            if (isFromRecordList) {
                setSelectedCategory(recentRecordEntity);
            }
        }
        UserAccountManager.getInstance().loadCategories(new Runnable() {
            @Override
            public void run() {
                List<CategoryEntity> categories = UserAccountManager.getInstance().getCategories();
                AppLogger.logDebug(TAG, "记录分组列表" + categories);
                // With user categories, a title row is added, the ID_ALL category is left out, and
                // categories are made not clickable before the list is published.
                if (!categories.isEmpty()) {
                    AppLogger.logDebug(TAG, "当前分组有多个");
                    categoryList.add(new DorleLixCategoryTitleEntity(AndroidUtil.getString(R.string.t_ai_ask_my_category)));
                    setCategoryClickable(false);
                    categories.stream().filter(category -> !category.getCategory_id().equals(CategoryEntity.ID_ALL))
                            .forEach(category -> {
                                categoryList.add(new DorleLixCategoryItemEntity(
                                        category.getCategory_id(),
                                        category.getCategory_name(),
                                        category.getCategory_count(),
                                        "",
                                        false
                                ));
                            });
                    AppLogger.logDebug(TAG, "当前分组是否含有全部分组的记录" + categoryList);
                    setCategoryList(categoryList);
                } else {
                    AppLogger.logDebug(TAG, "当前分组只有一个且是全部,开始判断");
                    setCategoryList(categoryList);
                    AppLogger.logDebug(TAG, "查询数据库" + (dbHelper == null));
                    if (dbHelper != null) {
                        try {
                            boolean hasRecords = hasRecords(dbHelper);
                            AppLogger.logDebug(TAG, "当前分组是否含有转写记录" + hasRecords);
                            if (!hasRecords) {
                                setCategoryClickable(true);
                            } else {
                                setCategoryClickable(false);
                            }
                        } catch (Exception ex) {
                            AppLogger.logErrorThrowable(TAG, "查询数据库异常", ex);
                        }
                    }
                }
            }
        });
    }

    public List<OptionEntity> toOptionList(List<AiEvaluateBadReasonEntity> data) {
        // Returns null rather than an empty list for null or empty input. Numeric engine ids
        // become string option ids.
        if (data == null || data.isEmpty()) {
            return null;
        }
        List<OptionEntity> options = new ArrayList<>();
        for (AiEvaluateBadReasonEntity item : data) {
            OptionEntity optionItem = new OptionEntity();
            optionItem.setId(String.valueOf(item.getId()));
            optionItem.setValue(item.getDesc());
            optionItem.setRemark(item.getRemark());
            optionItem.setSelect(item.isSelected());
            options.add(optionItem);
        }
        return options;
    }

    /**
     * 保存用户主动发起的新会话
     */
    public final void addUserMessage(String chatId, String content) {
        // The message id and timestamp are created locally from the clock, not taken from the
        // server.
        DorleLixEntity tempEntity = new DorleLixEntity();
        tempEntity.setRole("user");
        tempEntity.setContent(content);
        tempEntity.setMessage_id(String.valueOf(System.currentTimeMillis()));
        tempEntity.setCreate_time(System.currentTimeMillis());
        List<DorleLixEntity> dorleLixEntityList = new ArrayList<>();
        dorleLixEntityList.add(tempEntity);
        historyMap.put(chatId, dorleLixEntityList);

        // Both play flags start as true, so the first answer chunk is spoken if playback is
        // enabled and setCurrentChatId does not reset it later.
        playStateMap.put(chatId, true);
        pendingPlayMap.put(chatId, true);
    }

    public final DorleLixHistoryItemEntity buildHistoryItem(String chatId, String content,
                                                    String askCategory, String recordCloudId) {
        // create and update come from separate clock reads. update being "now" puts the
        // placeholder at the top of the "today" group.
        return DorleLixHistoryItemEntity.builder()
                .chat_id(chatId)
                .chat_name(content)
                .create(System.currentTimeMillis())
                .update(System.currentTimeMillis())
                        .category_id(askCategory)
                        .record_id(recordCloudId)
                        .build();
    }

    public void setPlayEnabled(boolean enablePlay) {
        playEnabled = enablePlay;
        if (!enablePlay) {
            AssistantManager.getInstance().stopPlayText();
        }
    }

    /**
     * 刷新当前会话的回答
     */
    public void refreshCurrentSession() {
        // Asks the manager to prepare the current session's answer entity, then publishes whatever
        // answer entity it holds for currentChatId.
        DorleLixManager.getInstance().createAnswerEntity(currentChatId);
        setCurrentAsking(DorleLixManager.getInstance().getAskEntity(currentChatId));
    }

    public void deleteHistory(String id) {
        // Temporary sessions exist only locally, so their state is dropped here. The id is still
        // sent to the server afterwards.
        if (tempEntityMap.containsKey(id)) {
            AppLogger.logDebug(TAG, "诺瓦-删除临时存储的历史记录以及流式生成的回答");
            removeSession(id);
        }
        RequestUtils.getChatContent(BaseApp.getAppContext(), id,
                new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onSuccess(NormalResponse responseBody) {
                        AppLogger.logDebug(TAG, "删除历史记录成功");
                        // The history list is refreshed only after the server confirms; on failure
                        // the panel keeps its old rows.
                        loadAllHistory();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String code, String errorMsg) {
                        AppLogger.logDebug(TAG, "删除历史记录失败" + errorMsg);
                    }
                });
    }

    /**
     * 选择分组
     */
    public void selectCategory(String categoryId, boolean isFromCurrentRecordDetail) {
        // Nothing happens until a category list has been published.
        if (categoryListLiveData == null || categoryListLiveData.getValue() == null
                || categoryListLiveData.getValue().isEmpty()) {
            return;
        }
        boolean isCategoryNone = true;
        // 遍历并设置 selected
        for (DorleLixCategory category : categoryListLiveData.getValue()) {
            if (category instanceof DorleLixCategoryItemEntity) {
                DorleLixCategoryItemEntity entity = (DorleLixCategoryItemEntity) category;
                // The selection flag is set on the matching item even when it has no records, but
                // only an item with a positive count is published as the selected category.
                entity.setSelected(entity.getCategoryId().equals(categoryId));
                if (entity.getCategoryId().equals(categoryId) && entity.getCategoryCount() > 0) {
                    setSelectedCategory(entity);
                    isCategoryNone = false;
                }
            }
        }
        // 当前选中的分组不在列表中或无记录，则显示当前记录或最近记录
        if (isCategoryNone && !"current".equals(categoryId) && !"recent".equals(categoryId)) {
            if (isFromCurrentRecordDetail) {
                AppLogger.logDebug(TAG, "当前选中的分组被删除了或者无记录，显示当前记录");
                selectCategory("current", true);
                // Uses the detail record's cloud id set by syncRecordContext; if that was never
                // set, the list holds a single null.
                setRecordIds(Collections.singletonList(currentRecordIdLiveData.getValue()));
            } else {
                AppLogger.logDebug(TAG, "当前选中的分组被删除了或者无记录，显示最近记录");
                selectCategory("recent", false);
                setRecordIds(new ArrayList<>());
            }
        }
    }

    /**
     * 切换引擎
     */
    public void selectEngine(int engineId) {
        // Without a published engine list, nothing changes and nothing is persisted.
        if (selectedEngineLiveData == null || engineListLiveData.getValue() == null
                || engineListLiveData.getValue().isEmpty()) {
            return;
        }
        for (AiEvaluateBadReasonEntity engine : engineListLiveData.getValue()) {
            engine.setSelected(engine.getId() == engineId);
            if (engine.getId() == engineId) {
                setSelectedEngine(engine);
            }
        }
        // The id is stored even when no listed engine matches it; loadEngineList then falls back
        // to id 1 on the next load.
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_LOCAL_AI_ENGINE_ID", engineId);
    }

    /**
     * 获取当前分组的记录
     */
    public void loadRecordIdsOfCategory(String categoryId) {
        // Unlike getRecordIdsForAsk, cards are filtered only by isNotRec here.
        List<RecordCardEntity> recordCardEntities = dbHelper.queryCardsByCategory(categoryId);
        List<String> recordIds = new ArrayList<>();
        for (RecordCardEntity entity : recordCardEntities) {
            if (entity.isNotRec()){
                continue;
            }
            recordIds.add(entity.getCloudRecordId());
        }
        AppLogger.logDebug(TAG, "获取当前的recordIds" + recordIds);
        setRecordIds(recordIds);
    }

    /**
     * 当某条记录删除的时候，并且当前在该记录的分组记录问答
     */
    public void updateRecordIdsForDetail(boolean isFromRecordInfo, String currentDetailRecordId) {
        // Only the first stored record id is checked. If it still exists, nothing changes; when no
        // ids are stored, nothing happens.
        if (recordIdsLiveData.getValue() != null && !recordIdsLiveData.getValue().isEmpty()) {
            //判断当前记录是否删除
            if (dbHelper.queryCardByCloudId(recordIdsLiveData.getValue().get(0)) != null) {
                AppLogger.logDebug(TAG, "之前的问答是基于当前记录问的，当前记录未删除,不做任何的更新操作" + recordIdsLiveData.getValue());
            } else {
                // From a record detail page, the detail record's cloud id replaces the deleted
                // one; if that card has no cloud id, the stored ids stay as they were.
                if (isFromRecordInfo) {
                    //之前问答的记录被删除了，使用当前详情记录的cloudRecordId
                    RecordCardEntity currentCardRecord = dbHelper.queryCardWithDetails(currentDetailRecordId);
                    if (currentCardRecord != null && !TextUtils.isEmpty(currentCardRecord.getCloudRecordId())) {
                        AppLogger.logDebug(TAG, "之前的问答是基于当前记录问的，但是当前记录被删除了，使用当前记录");
                        setRecordIds(Collections.singletonList(currentCardRecord.getCloudRecordId()));
                    }
                } else { // 当前记录被删除了，回到最近记录的位置
                    AppLogger.logDebug(TAG, "之前的问答是基于当前记录问的，但是当前记录被删除了，使用全部记录");
                    // Elsewhere, the screen falls back to the recent category with no specific
                    // record ids.
                    selectCategory("recent", false);
                    setRecordIds(new ArrayList<>());
                }
            }
        }
    }

    public void syncRecordContext(String recordId) {
        // Synchronous counterpart of syncCloudRecordId. It sets the detail record's cloud id, not
        // the ids used for asking.
        RecordCardEntity detailRef = dbHelper.queryCardWithDetails(recordId);
        if (detailRef != null && !TextUtils.isEmpty(detailRef.getCloudRecordId())) {
            setCurrentRecordId(detailRef.getCloudRecordId());
        }
    }

    /**
     * Every setter below publishes through setValueSafely from BaseViewModel.
     */
    public void setCategoryList(List<DorleLixCategory> categories){
        setValueSafely(categoryListLiveData,categories);
    }

    public void setErrorCode(String newErrorCode){
        setValueSafely(errorCodeLiveData,newErrorCode);
    }
    public void setHistoryList(List<DorleLixHistoryEntity> newHistoryList){
        setValueSafely(historyListLiveData,newHistoryList);
    }
    public void setCategoryClickable(boolean categoryClickable){
        setValueSafely(categoryClickableLiveData,categoryClickable);
    }
    public void setAskEnd(boolean end){
        setValueSafely(askEndLiveData,end);
    }
    public void setRecentRemark(String newRecentRemark) {
        setValueSafely(recentRemarkLiveData, newRecentRemark);
    }
    public void setRecordIds(List<String> newRecordIds) {
        setValueSafely(recordIdsLiveData, newRecordIds);
    }
    public void setSelectedCategory(DorleLixCategoryItemEntity newCategory){
        setValueSafely(selectedCategoryLiveData,newCategory);
    }

    public void setEngineList(List<AiEvaluateBadReasonEntity> newEngineList) {
        setValueSafely(engineListLiveData, newEngineList);
    }

    public void setSelectedEngine(AiEvaluateBadReasonEntity newEngine) {
        setValueSafely(selectedEngineLiveData, newEngine);
    }
    public void setCurrentAsking(DorleLixEntity dorleLixEntity){
        setValueSafely(currentAskingLiveData,dorleLixEntity);
    }
    public void setHistoryAskList(List<DorleLixEntity> newHistoryAskList){
        setValueSafely(historyAskListLiveData,newHistoryAskList);
    }
    public void setCurrentRecordId(String newCurrentRecordId){
        setValueSafely(currentRecordIdLiveData,newCurrentRecordId);
    }

    // 加载所有历史记录
    public void loadAllHistory() {
        // Loads the user's chat list from the server and rebuilds the grouped history.
        RequestUtils.getPersonalInfo(BaseApp.getAppContext(), new ResponseCallback2<DorleLixHistoryListResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(DorleLixHistoryListResponse groupEntity) {
                // A null body clears the list; a failure leaves the previous list in place.
                if (groupEntity == null) {
                    setHistoryList(new ArrayList<>());
                    return;
                }
                List<DorleLixHistoryItemEntity> mergeList = new ArrayList<>();
                if (!tempEntityMap.isEmpty()) {
                    AppLogger.logDebug(TAG, "诺瓦-将当前正在进行问答，但是没有实际chatId的放入历史列表中");
                    // Temporary placeholders are merged before sorting, so a running conversation
                    // appears in the history before it has a backend id.
                    mergeList.addAll(tempEntityMap.values());
                }
                mergeList.addAll(groupEntity.getGroup());
                buildHistoryList(mergeList);
            }

            @Override
            public void onFailure(Throwable throwable, String code, String errorMsg) {
                AppLogger.logDebug(TAG, "getDorleLixHistoryList onFailure" + errorMsg);
            }
        });
    }
    public void loadHistoryOfChat(String chatId) {
        RequestUtils.getAiHistory(BaseApp.getAppContext(), chatId, new ResponseCallback2<AIHistoryResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(AIHistoryResponse aiHistoryResponse) {
                if (aiHistoryResponse == null) {
                    return;
                }
                List<AIHistoryInfoEntity> history = aiHistoryResponse.getHistory();
                if (history != null && !history.isEmpty()) {
                    // Keeps every message except an assistant message whose id equals the retried
                    // message id. Example: messageIdMap holds "m7" for this chat; user "m6" and
                    // assistant "m8" stay, assistant "m7" is dropped.
                    List<DorleLixEntity> askEntities = history.stream().filter(e -> !Objects.equals(messageIdMap.get(chatId), e.getId()) || !e.getRole().equals("assistant"))
                            .map(AIHistoryInfoEntity::toDorleLixEntity).collect(Collectors.toList());
                    AppLogger.logDebug(TAG, "获取某条历史记录成功" + askEntities);
                    // history面板打开瞬间，有一个正在问答的，需要拼接到会话后面
                    AppLogger.logDebug(TAG, "虽然有数据，但是有正在问答的，需要拼接到会话后面" + historyMap.get(chatId));
                    if (!historyMap.isEmpty()) {
                        if (historyMap.containsKey(chatId)) {
                            List<DorleLixEntity> pendingAsk = historyMap.get(chatId);
                            if (pendingAsk != null) {
                                // User entries with empty content are dropped, and all assistant
                                // entries are kept, before the pending question and answer are
                                // appended after the server history.
                                List<DorleLixEntity> filtered = pendingAsk.stream()
                                        .filter(entity -> !TextUtils.isEmpty(entity.getContent())
                                                || !entity.getRole().equals("user"))
                                        .collect(Collectors.toList());
                                AppLogger.logDebug(TAG, "虽然有数据，但是有正在问答的，需要剔除重新回答为空的问题" + filtered);
                                askEntities.addAll(filtered);
                            }
                        }
                    }
                    // 基于当前助手存在会话，需要把对话追加到列表后面
                    if (AssistantManager.getInstance().getChatId() != null
                            && AssistantManager.getInstance().getChatId().equals(chatId)) {
                        AppLogger.logDebug(TAG, "基于当前小诺存在会话，需要把对话加进来");
                        askEntities.addAll(AssistantManager.getInstance().getPendingMessages());
                    }
                    setHistoryAskList(askEntities);
                } else {
                    // 没数据，有正在问答的，使用临时缓存的会话
                    if (!historyMap.isEmpty() && historyMap.containsKey(chatId)) {
                        AppLogger.logDebug(TAG, "没有数据，获取某条临时缓存的历史记录成功" +
                                historyMap.get(chatId));
                        // 用 History格式 展示
                        setHistoryAskList(historyMap.get(chatId));
                    } else {
                        setHistoryAskList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, String code, String errorMsg) {
                AppLogger.logDebug(TAG, "获取某条历史记录失败 errorMsg" + errorMsg + " chatId:" + chatId);
            }
        });
    }
    public void loadCurrentRemark() {
        // Posts the remark request to the work handler; on success the response timestamp is
        // formatted by DateUtil.formatSmartDate and published as the recent-records remark.
        HandlerProxy.getInstance().getWorkHandler().post(new Runnable() {
            @Override
            public void run() {
                RequestUtils.getDorleLixHistory(BaseApp.getAppContext(), new ResponseCallback2<DorleLixRecentRemarkResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onSuccess(DorleLixRecentRemarkResponse remarkResponse) {
                        if (remarkResponse != null) {
                            String remark = DateUtil.formatSmartDate(remarkResponse.getTs());
                            AppLogger.logDebug(TAG, "获取当前记录的remark成功: " + remark);
                            setRecentRemark(remark);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug(TAG, "获取当前记录的remark失败: " + e.getMessage());
                    }
                });
            }
        });
    }

}
