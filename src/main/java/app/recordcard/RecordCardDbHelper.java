package app.recordcard;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import log.AppLogger;
import veldebex.db.ImageDao;
import veldebex.db.RecordCardDao;
import veldebex.db.SentenceDao;
import veldebex.db.TodoDao;
import veldebex.db.TranslationFeedbackDao;
import settings.SettingsCache;
import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.db.wcdb.IflybudsRoomDatabase;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.retrofit.bean.responsebody.RecordChangeData;

/**
 * 记录卡片 数据库帮助类
 */
public class RecordCardDbHelper {
    public RecordCardListener listener;

    public final String TAG = "RecordCardDbHelper";

    /**
     * Monitor that serialises this helper's multi-step writes, so that a delete followed by an
     * insert of child rows is not interleaved with another locked write. Java monitors are
     * reentrant, so locked methods that call other locked methods (updateSentences into
     * insertCard, updateAiContent into updateTodos, updateSentence into updateSentenceEntity) do
     * not deadlock. Methods that call a DAO without taking it, such as updateUploadState or
     * updateFromCloudChange, are not ordered against the locked ones.
     */
    public final Object lock = new Object();

    /**
     * DAOs are final and assigned once in the constructor, so every method of one helper instance
     * works through the same DAO objects.
     */
    public final RecordCardDao recordDao;
    public final SentenceDao sentenceDao;
    public final TodoDao todoDao;
    public final TranslationFeedbackDao feedbackDao;
    public final ImageDao imageDao;

    /**
     * Each DAO comes from the database instance returned for the application context, not from the
     * context passed in. The database is looked up once per DAO, five lookups in all.
     */
    public RecordCardDbHelper(Context context) {
        recordDao = IflybudsRoomDatabase.getDatabase(BaseApp.getAppContext()).getRecordCardDao();
        sentenceDao = IflybudsRoomDatabase.getDatabase(BaseApp.getAppContext()).getSentenceDao();
        todoDao = IflybudsRoomDatabase.getDatabase(BaseApp.getAppContext()).getTodoDao();
        feedbackDao = IflybudsRoomDatabase.getDatabase(BaseApp.getAppContext()).getTranslationFeedbackDao();
        imageDao = IflybudsRoomDatabase.getDatabase(BaseApp.getAppContext()).getImageDao();
    }

    public void setListener(RecordCardListener listener) {
        this.listener = listener;
    }

    /**
     * @return 异常结束类型 个数
     */
    public int recoverAbnormalEndType() {
        synchronized (lock) {
            // Passes the current user id and two fixed numbers to the DAO and returns the DAO's
            // count as is; the lock keeps this bulk update from overlapping other locked writes.
            int count = recordDao.recoverAbnormalEndType(UserAccountManager.getInstance().getUserId(), -1, 3);
            AppLogger.logDebug(TAG, "recoverAbnormalEndType count=" + count);
            return count;
        }
    }

    /**
     * 更新 卡片重命名标识
     *
     * @param cardData 记录卡数据
     */
    public void updateContactEdit(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateHasContentEdit");
            recordDao.updateContactNameEdit(cardData.isContactNameEdit(), cardData.getRecordId());
        }
    }

    public int countCards(String recordId) {
        // The count is limited to the current user, so the same recordId owned by another account
        // counts as zero here.
        return recordDao.countRecordsOfUser(recordId, UserAccountManager.getInstance().getUserId());
    }

    /**
     * 更新 跟随状态
     *
     * @param cardData 记录卡数据
     */
    public void updateRelay(RecordCardEntity cardData) {
        synchronized (lock) {
            // Logs the caller's stack trace with the new relay flag, so the code path that changed
            // it can be found in the log.
            AppLogger.logDebug(TAG, "updateIsRelay:" + cardData.isRelay() + " - " + Log.getStackTraceString(new Throwable()));
            recordDao.updateRelay(cardData.isRelay(), cardData.getRecordId());
        }
    }

    /**
     * 用云端变更数据 更新卡片
     *
     * @param recordChangeData 云端变更数据
     */
    public void updateFromCloudChange(RecordChangeData recordChangeData) {
        // Copies each cloud field into the DAO's update in a fixed order and passes the constant 9
        // in the sixth position. This call runs without the lock.
        recordDao.updateFromCloud(recordChangeData.getUpdate_time(), recordChangeData.getTitle(), recordChangeData.getSubtitle()
                , recordChangeData.getOverview(), recordChangeData.getOverview_lang(), 9
                , recordChangeData.getRecord_id(), recordChangeData.getUrl(), recordChangeData.getFile_size()
                , recordChangeData.getCategory_id(), recordChangeData.getApp_record_id());
    }

    /**
     * 更新 新卡片标识
     *
     * @param cardData 记录卡数据
     */
    public void updateShowDetail(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateHasShowDetail");
            // Writes only the new-item flag for this record id; other fields on cardData are
            // ignored.
            recordDao.updateNewItem(cardData.isIsNewItem(), cardData.getRecordId());
        }
    }

    /**
     * 更新单条待办
     */
    public void updateTodo(TodoEntity entity) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新todo :" + entity.getText() + "  ischeck:" + entity.isChecked() + "  parentId:" + entity.getParentId() + "  selfId:" + entity.getSelfId() + "   sort:" + entity.getSort() + "  记录ID：" + entity.getRecordId());
            todoDao.updateTodo(entity.getText(), entity.isChecked(), entity.getParentId(), entity.getSelfId(), entity.getSort(), entity.getRecordId());
        }
    }

    /**
     * 查询 所有在最近删除的 卡片 LocalOnly
     *
     * @return 卡片entity 集合
     */
    public List<RecordCardEntity> queryLocalOnlyRecycleBin() {
        AppLogger.logVerbose(TAG, "queryLocalOnlyRecycleBinList");
        // Only cards of the current user are returned.
        return recordDao.queryLocalOnlyRecycleBin(UserAccountManager.getInstance().getUserId());
    }

    public void updateReRecState(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateHasBeenReRecState:" + cardData.getHasBeenReRecState());
            recordDao.updateReRecState(cardData.getHasBeenReRecState(), cardData.getRecordId());
        }
    }

    public void updateRoleState(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateRoleState");
            recordDao.updateRoleState(cardData.isHasRoleSeparation(), cardData.getRoleNum(), cardData.getRecordId());
        }
    }

    public void updateLocalId(String recordId, String localId) {
        AppLogger.logDebug(TAG, "更新本地ID:" + recordId + ", localId: " + localId);
        synchronized (lock) {
            // The log line runs before the lock is taken, so it can appear before a write that is
            // still waiting for the lock.
            recordDao.updateLocalId(recordId, localId);
        }
    }

    /**
     * 更新 摘要
     */
    public void updateSummaryFromEntity(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新摘要 :" + cardData.getSummary() + "  记录ID：" + cardData.getRecordId());
            recordDao.setSummary(cardData.getSummary(), cardData.getRecordId());
        }
    }

    /**
     * 更新 摘要
     */
    public void updateSummary(String id, String summary, String lang) {
        AppLogger.logDebug(TAG, "更新摘要:" + id + ", summary: " + summary + ", lang: " + lang);
        synchronized (lock) {
            recordDao.updateSummary(id, summary, lang);
        }
    }

    /**
     * 更新 概要
     */
    public void updateOverview(String recordId, String overview, String lang) {
        AppLogger.logDebug(TAG, "更新概要:" + recordId + ", overview: " + overview + ", lang: " + lang);
        synchronized (lock) {
            recordDao.updateOverview(recordId, overview, lang);
        }
    }

    /**
     * 更新 思维导图
     */
    public void updateMindMap(String id, String mind) {
        AppLogger.logDebug(TAG, "更新思维导图:" + id + ", mindMap: " + mind);
        synchronized (lock) {
            recordDao.updateMind(id, mind);
        }
    }

    /**
     * 更新 云端Id
     */
    public void updateCloudRecordId(String cloudRecordId, String recordId) {
        // Not locked; the cloud id is written for the given local record id.
        recordDao.updateCloudRecordId(cloudRecordId, recordId);
    }

    public List<RecordCardEntity> queryCallRecordCardsPhone() {
        String userid = UserAccountManager.getInstance().getUserId();
        // Both call-record queries take the current user id at call time; an empty or different
        // account yields a different list.
        return recordDao.queryPhoneRecords(userid);
    }

    public List<RecordCardEntity> queryCallRecordCardsTime() {
        String userid = UserAccountManager.getInstance().getUserId();
        return recordDao.queryTimeRecords(userid);
    }

    /**
     * 更新 上传状态
     */
    public void updateUploadState(int uploadstate, String recordId) {
        // The three state setters below write a single int column without taking the lock.
        recordDao.updateUploadState(uploadstate, recordId);
    }

    /**
     * 更新 下载状态
     */
    public void updateDownloadState(int downloadstate, String recordId) {
        recordDao.updateDownLoadState(downloadstate, recordId);
    }

    /**
     * 更新 转写下载状态
     */
    public void updateTransDownloadState(int transDownLoadState, String recordId) {
        recordDao.updateTransDownLoadState(transDownLoadState, recordId);
    }

    /**
     * 更新 云端非实时转写状态
     */
    public void updateTransferState(String recordId, int state) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新云端非实时转写状态 :" + state + "  记录ID：" + recordId);
            // Logs first and then writes, both while holding the lock.
            recordDao.updateCloudTransferState(state, recordId);
        }
    }

    // 只写入卡片自身的位置，location 参数未使用
    public void updateLocation(RecordCardEntity cardData, String location) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateLocation");
            recordDao.updateLocation(cardData.getLocation(), cardData.getRecordId());
        }
    }

    /**
     * 是否 存在卡片
     *
     * @param recordId 记录Id
     * @return 是否存在
     */
    public boolean hasCard(String recordId) {
        // A card counts as present only when it belongs to the current user; any non-null row from
        // the DAO gives true.
        return recordDao.queryRecordOfUser(recordId, UserAccountManager.getInstance().getUserId()) != null;
    }

    /**
     * 查询卡片 不包含句子
     *
     * @param recordId 卡片Id
     * @return 卡片，不存在时为 null
     */
    public RecordCardEntity queryCardWithoutSentences(String recordId) {
        AppLogger.logVerbose(TAG, "queryRecordCardDataWithId_WithoutSentence:" + recordId);
        return queryCardForViewById(recordId);
    }

    /**
     * 查询卡片 包含句子、待办和图片
     *
     * @param recordId 卡片Id
     * @return 卡片，不存在时为 null
     */
    public RecordCardEntity queryCardWithDetails(String recordId) {
        AppLogger.logVerbose(TAG, "queryRecordCardDataWithId:" + recordId);
        // Child lists are attached only when the card exists; for a missing id this returns null
        // without running the three child queries.
        RecordCardEntity cardData = queryCardForViewById(recordId);
        if (cardData != null) {
            cardData.setSentenceList(sentenceDao.query(cardData.getRecordId()));
            cardData.setTodo_list(todoDao.query(cardData.getRecordId()));
            cardData.setImages(imageDao.queryByRecordId(cardData.getRecordId()));
        }
        return cardData;
    }

    // 按云Id 获取卡片 包含句子、待办和图片
    public RecordCardEntity queryCardWithDetailsByCloudId(String cloudId) {
        AppLogger.logVerbose(TAG, "queryRecordCardDataWithCloudId:" + cloudId);
        // The cloud id only finds the row; the children are then loaded by that row's local record
        // id, because child tables are keyed by it.
        RecordCardEntity cardData = queryCardByCloudId(cloudId);
        if (cardData != null) {
            cardData.setSentenceList(sentenceDao.query(cardData.getRecordId()));
            cardData.setTodo_list(todoDao.query(cardData.getRecordId()));
            cardData.setImages(imageDao.queryByRecordId(cardData.getRecordId()));
        }
        return cardData;
    }

    /**
     * 查询最后一张卡片
     */
    public RecordCardEntity queryLastCard() {
        AppLogger.logVerbose(TAG, "queryRecordCardLastData");
        RecordCardEntity cardData = recordDao.queryLastRecord(UserAccountManager.getInstance().getUserId());
        if (cardData != null) {
            cardData.setSentenceList(sentenceDao.query(cardData.getRecordId()));
            cardData.setTodo_list(todoDao.query(cardData.getRecordId()));
        }
        return cardData;
    }

    /**
     * 查询卡片 by 本地 Id
     */
    public RecordCardEntity queryCardByIdForView(String uuid) {
        AppLogger.logVerbose(TAG, "queryCardListViewDate");
        // Uses queryRecordByCardId, a different DAO query from queryCardForViewById below, and
        // applies no user filter; searchCards checks ownership itself after this call.
        RecordCardEntity cardData = recordDao.queryRecordByCardId(uuid);
        return cardData;
    }

    /**
     * 查询卡片 by 本地 Id
     */
    public RecordCardEntity queryCardForViewById(String uuid) {
        AppLogger.logVerbose(TAG, "queryCardListViewDate");
        // Not limited to the current user; the DAO returns null when no row matches.
        RecordCardEntity cardData = recordDao.queryRecord(uuid);
        return cardData;
    }

    /**
     * 查询卡片 by 云Id
     */
    public RecordCardEntity queryCardByCloudId(String cloudId) {
        AppLogger.logVerbose(TAG, "queryCardListViewDateFromCloudId");
        RecordCardEntity cardData = recordDao.queryRecordByCloudId(cloudId);
        return cardData;
    }

    public List<RecordCardEntity> queryCardListForView() {
        AppLogger.logVerbose(TAG, "queryCardListViewDate");
        // Returns card rows only; child lists are not filled here (see queryCardsWithDetails).
        List<RecordCardEntity> cardList = recordDao.queryCardList(UserAccountManager.getInstance().getUserId());
        return cardList;
    }

    public List<RecordCardEntity> queryCardsByCategory(String id) {
        AppLogger.logVerbose(TAG, "获取指定分类下的全部录音记录, 分组:" + id);
        // The category id is passed as given together with the current user id.
        return recordDao.queryRecordsByCategory(UserAccountManager.getInstance().getUserId(), id);
    }

    public List<RecordCardEntity> queryRecycleBin() {
        AppLogger.logVerbose(TAG, "queryRecycleBinList");
        return recordDao.queryRecycleBin(UserAccountManager.getInstance().getUserId());
    }

    public List<TranslationFeedbackEntity> queryFeedbacks(String id) {
        AppLogger.logDebug(TAG, "查询翻译反馈:" + id);
        synchronized (lock) {
            // Read under the lock so it does not overlap insertFeedback.
            return feedbackDao.queryByRecordId(id);
        }
    }

    /**
     * 按关键字搜索卡片，同时匹配句子原文和译文
     *
     * @param consumer 接收句子命中的记录Id 列表，可为 null
     */
    public List<RecordCardEntity> searchCards(String text, Consumer<List<String>> consumer) {
        // Card-level hits come first, and each has its overview replaced in memory by its subtitle
        // so the list shows the subtitle text. Nothing is written back to the database.
        List<RecordCardEntity> results = recordDao.searchRecords(text, UserAccountManager.getInstance().getUserId());
        List<String> idList = new ArrayList<>();
        for (RecordCardEntity result : results) {
            idList.add(result.getRecordId());
            result.setOverview(result.getSubtitle());
        }
        // The sentence search gets only the text, not the user id; ownership is checked per card
        // further down.
        List<SentenceEntity> entities = sentenceDao.search(text);
        List<String> recordIdList = new ArrayList<>();
        for (SentenceEntity entity : entities) {
            // recordIdList collects each distinct record id that has at least one matching
            // sentence, whether or not that card ends up in the results. Example: sentences from
            // A, A and B give [A, B].
            if (!recordIdList.contains(entity.getRecordId())) {
                recordIdList.add(entity.getRecordId());
            }
            // The id goes into idList before the card is checked, so only the first matching
            // sentence of each record is considered. A card rejected by the checks below is not
            // looked at again for its later sentences.
            if (!idList.contains(entity.getRecordId())) {
                idList.add(entity.getRecordId());
                String content = entity.getContent();
                String translate = entity.getTranslate();
                RecordCardEntity card = queryCardByIdForView(entity.getRecordId());
                // Keeps the card only when it exists, belongs to the current user and its callType
                // is none of 12, 13 or 14, 15.
                if (card != null && UserAccountManager.getInstance().getUserId().equals(card.getUserId())
                        && card.getCallType() != 12
                        && card.getCallType() != 13
                        && card.getCallType() != 14
                        && card.getCallType() != 15) {
                    // Shows the original sentence when it contains the search text
                    // case-insensitively, otherwise the translation. Example: text "Hi" with
                    // content "say hi" keeps content; content "你好" with translate "hello hi" shows
                    // the translation.
                    if (TextUtils.isEmpty(content) || !content.toLowerCase().contains(text.toLowerCase())) {
                        content = translate;
                    }
                    card.setOverview(content);
                    results.add(card);
                }
            }
        }
        // The consumer is optional and gets the sentence-hit ids before the upload filter runs, so
        // it can list records that are later removed from results.
        if(consumer != null){
            consumer.accept(recordIdList);
        }
        if (!results.isEmpty()) {
            // The setting is read once per search and applied to every result.
            boolean uploadAllState = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
            // Removes card-level hits and sentence-level hits alike.
            results.removeIf(card -> shouldHideCard(uploadAllState, card));
        }
        return results;
    }

    public static boolean shouldHideCard(boolean uploadAllState, RecordCardEntity card) {
        // A card is hidden only when auto upload is off and its audio is not local. Example:
        // setting false with local audio false gives hidden; setting true keeps the card whatever
        // its audio flag.
        return !uploadAllState && !card.isAudioLoacl();
    }

    public void deleteTodo(String todoId, String recordId) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "删除todo :" + todoId + "  记录ID：" + recordId);
            todoDao.deleteTodo(todoId, recordId);
        }
    }

    /**
     * 更新 标题，标题为空时不更新
     */
    public void updateTitle(RecordCardEntity cardData) {
        synchronized (lock) {
            // Only ASCII spaces are stripped before the emptiness check, so a title of "   " is
            // skipped while a title holding a tab is written. A null title throws here.
            if (TextUtils.isEmpty(cardData.getTitle().replace(" ", ""))) {
                AppLogger.logVerbose(TAG, "updateTitle  failed:  title is empty");
                return;
            }
            AppLogger.logDebug(TAG, "updateTitle :" + cardData.getTitle() + "   subtitle:" + cardData.getSubtitle());
            // Writes the title with a fixed true flag; the subtitle is logged but not written.
            recordDao.updateTitle(cardData.getTitle(), true, cardData.getRecordId());
        }
    }

    /**
     * 更新 联系人名字
     */
    public void updateContactName(String name, String uuid) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateContactName");
            recordDao.updateContactName(name, uuid);
        }
    }

    /**
     * 更新 标题和副标题
     */
    public void updateTitleAndSubtitle(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新标题和副标题 :" + cardData.getTitle() + "  副标题：" + cardData.getSubtitle() + "  记录ID：" + cardData.getRecordId());
            recordDao.updateTitleAndSubtitle(cardData.getTitle(), cardData.getSubtitle(), cardData.getRecordId());
        }
    }

    /**
     * 更新副标题，取句子内容的开头部分
     */
    public void updateSubtitle(RecordCardEntity cardData) {
        AppLogger.logVerbose(TAG, "updateSubtitle");
        if (cardData != null) {
            // Not locked. The subtitle is built from sentences read fresh from the database, not
            // from cardData's own sentence list.
            List<SentenceEntity> entityList = sentenceDao.queryByRecordId(cardData.getRecordId());
            // With no sentences the empty subtitle is always written, even if it was already
            // empty.
            if (entityList == null || entityList.isEmpty()) {
                AppLogger.logVerbose(TAG, "updateSubtitle  entity null");
                cardData.setSubtitle("");
                recordDao.updateSubtitle(cardData.getSubtitle(), cardData.getRecordId());
            } else {
                // Sentence contents are joined in list order until the joined text passes 40 bytes
                // in the default charset (UTF-8 on Android); null entries are skipped.
                String content = "";
                for (int i = 0; i < entityList.size(); i++) {
                    SentenceEntity smplEntity = entityList.get(i);
                    if (smplEntity != null) {
                        content = content + smplEntity.getContent();
                        AppLogger.logVerbose(TAG, "更新副标题1111：" + content + "  -  " + content.getBytes().length);
                        // Truncation starts only after the joined text exceeds 40 bytes; shorter
                        // text is used whole.
                        if (content.getBytes().length > 40) {
                            for (int j = 0; j < content.length(); j++) {
                                // Cuts at the first j where the prefix has at least 40 bytes and
                                // at least 20 characters. Example: 50 ASCII letters are cut to 40;
                                // 25 three-byte CJK characters (75 bytes) need j=20, giving 20
                                // characters. Fifteen CJK characters (45 bytes) never reach 20
                                // characters, so they stay whole.
                                if (content.substring(0, j).getBytes().length >= 40 && content.substring(0, j).length() >= 20) {
                                    content = content.substring(0, j);
                                    break;
                                }
                            }
                            // Leaves the sentence loop once truncation has been tried, so later
                            // sentences are not appended.
                            break;
                        }
                    }
                }
                // Writes only when the computed subtitle differs from the one on cardData, and
                // updates cardData in memory as well.
                if (!content.equals(cardData.getSubtitle())) {
                    cardData.setSubtitle(content);
                    AppLogger.logVerbose(TAG, "更新副标题1：" + cardData.getSubtitle());
                    recordDao.updateSubtitle(cardData.getSubtitle(), cardData.getRecordId());
                }
            }
        }
    }

    public void updateEditRoleId(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateEditRoleId");
            recordDao.updateEditRoleId(cardData.getEditRoleId(), cardData.getRecordId());
        }
    }

    public void updateTransferCount(String recordId, int tranferCount) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新撰写次数 :" + tranferCount + "  记录ID：" + recordId);
            recordDao.updateTransferCount(tranferCount, recordId);
        }
    }

    /**
     * 更新句子；卡片不存在时插入整张卡片
     */
    public void updateSentences(RecordCardEntity cardData) {
        // cardData must be non-null: the log line and the lookup below both dereference it.
        AppLogger.logError(TAG, "updateSentences RecordCardEntity：" + (cardData != null ? cardData.getRecordId() + "  subtitle!!!!:" + cardData.getSubtitle() + "----" : "") + "  moreLanguage:" + cardData.getMoreLanguage() + "  endtime:" + cardData.getEndTime() + "  endType:" + cardData.getEndType() + "  transSwitch:" + cardData.isTransSwitch() + " - " + cardData.getSpeakerAudioPath() + " - " + cardData.getMicAudioPath());
        synchronized (lock) {
            // The card row itself is not updated when it already exists; only its sentences are
            // replaced.
            RecordCardEntity variable = recordDao.queryRecord(cardData.getRecordId());
            if (variable == null) {
                insertCard(cardData);
            } else {
                // Delete then insert: a null or empty sentence list leaves the card with no
                // sentences.
                sentenceDao.deleteByRecordId(cardData.getRecordId());
                if (cardData.getSentenceList() != null && !cardData.getSentenceList().isEmpty()) {
                    sentenceDao.insertAll(cardData.getSentenceList());
                }
            }
        }
    }

    /**
     * 更新卡片
     */
    public void updateCardEntity(RecordCardEntity cardData) {
        synchronized (lock) {
            if (cardData != null) {
                // A null card is ignored; otherwise the whole row is written from the entity.
                recordDao.update(cardData);
            }
        }
    }

    /**
     * 更新句子译文
     */
    public void updateOriginal(SentenceEntity entity) {
        synchronized (lock) {
            if (entity == null) {
                return;
            }
            AppLogger.logDebug(TAG, "updateOrg sentenceID:" + entity.getSentenceId() + "  caidid:" + entity.getRecordId() + "  content:" + entity.content);
            // Writes only the translation column of one sentence, keyed by sentence id, then
            // reports it; the content field is only logged.
            sentenceDao.updateTranslate(entity.translate, entity.getSentenceId());
            reportTranslation(entity);

        }
    }

    /**
     * 更新句子转写音频区间
     */
    public void updateSentenceTimes(SentenceEntity entity) {
        synchronized (lock) {
            // Writes the two transcription audio offsets for one sentence, matched by record id
            // and sentence id.
            sentenceDao.updateTransAudioOffset(entity.getTransAudioStartOffset(), entity.getTransAudioEndOffset(), entity.getRecordId(), entity.getSentenceId());
        }
    }

    /**
     * 更新句子内容和音频结束位置
     */
    public void updateSentenceAudioOffset(SentenceEntity entity) {
        synchronized (lock) {
            // Writes the content together with the audio end offset in one DAO call.
            sentenceDao.updateContent(entity.getContent(), entity.getAudioEndOffset(), entity.getRecordId(), entity.getSentenceId());
        }
    }

    public void updateSentenceCard(String sentenceId, String cardId) {
        synchronized (lock) {
            // Deletes the sentence matching this sentence id and card id.
            sentenceDao.deleteSentence(sentenceId, cardId);
        }
    }

    /**
     * 更新说话人名字
     */
    public void updateRoleName(int roleid, String roleName, String recordId) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新说话人名称:" + roleid + "  -  " + roleName + "  记录ID：" + recordId);
            // Renames every sentence of the record with this role id in one DAO call.
            sentenceDao.updateRoleName(roleName, roleid, recordId);
            // Reads the sentences back only to log the stored role name of each matching sentence;
            // the result is not returned.
            List<SentenceEntity> sentenceEntities = sentenceDao.query(recordId);
            for (SentenceEntity sentence : sentenceEntities) {
                if (sentence.getRoleId() == roleid) {
                    AppLogger.logError(TAG, "更新后的说话人名称：" + sentence.getRoleName());
                }
            }
        }
    }

    public void updateRoleNameForSentences(String name, List<SentenceEntity> entityList) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateRoleName roleName:" + name);
            // Null or empty lists do nothing; otherwise one DAO update runs per sentence, matched
            // by sentence id only.
            if (entityList != null && entityList.size() > 0) {
                AppLogger.logDebug(TAG, "updateRoleName sentencelist:" + entityList.toString());
                for (int i = 0; i < entityList.size(); i++) {
                    sentenceDao.updateRoleNameBySentenceId(name, entityList.get(i).getSentenceId());
                }
            }

        }
    }

    public void updateRoleNameAndId(String roleName, String recordId, int roleid) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateRoleName roleName:" + roleName + "  recordId:" + recordId + " roleId：" + roleid);
            // Unlike updateRoleName, this neither reads back nor logs the result after the update.
            sentenceDao.updateRoleNameByRoleId(roleName, recordId, roleid);

        }
    }

    /**
     * 更新 说话人信息
     */
    public void updateSpeakerInfo(int roleid, String roleName, String featureId, String recordId) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新说话人信息 roleId:" + roleid + "  roleName：" + roleName + "  featureId：" + featureId + "  记录ID：" + recordId);
            sentenceDao.updateSpeakerInfo(roleName, featureId, roleid, recordId);

        }
    }

    /**
     * 更新 录音路径
     */
    public void updatePaths(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updatePath:" + cardData.getRecordId() + " - " + cardData.getTitle() + "  - " + cardData.getSpeakerAudioPath() + "  -  " + cardData.getMicAudioPath());
            // Writes the mic path, audio type and speaker path together for the record.
            recordDao.updateAudioPaths(cardData.getRecordId(), cardData.getMicAudioPath(), cardData.getAudioType(), cardData.getSpeakerAudioPath());

        }
    }

    public void updateFilePath(String path, String recordId) {
        AppLogger.logVerbose(TAG, "updateFilePath");
        recordDao.updateUploadFilePath(path, recordId);
    }

    /**
     * 更新转写音频路径
     *
     * @param cardData record
     */
    public void updateSpkTransPath(RecordCardEntity cardData) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updatePath:" + cardData.getRecordId() + " - " + cardData.getTitle() +
                    "  - " + cardData.getSpkTransAudioPath());
            // Writes the transcription audio path with the card's audio type.
            recordDao.updateSpkTransAudioPath(cardData.getRecordId(), cardData.getSpkTransAudioPath(), cardData.getAudioType());

        }
    }

    public void updateUploadOpusPath(String path, String recordId) {

        AppLogger.logDebug(TAG, "更新 upload opus path: " + recordId + " - " + path);
        synchronized (lock) {
            recordDao.updateUploadOpusPath(recordId, path);
        }
    }

    /**
     * 更新 opus 路径
     */
    public void updateOpusPath(RecordCardEntity cardData) {

        AppLogger.logDebug(TAG, "更新opus path:" + cardData.getRecordId() + "  -  " + cardData.getOpusAudioPath());
        synchronized (lock) {

            recordDao.updateOpusAudioPath(cardData.getRecordId(), cardData.getOpusAudioPath());
        }
    }

    /**
     * 更新 时长
     */
    public void updateCardDuration(RecordCardEntity cardData) {
        synchronized (lock) {
            // Logs the caller's stack trace before writing the duration.
            AppLogger.logDebug(TAG, "updateCardDuration " + Log.getStackTraceString(new Throwable()));
            recordDao.updateDuration(cardData.getDuration(), cardData.getRecordId());
        }
    }

    public void updateCardTime(long time, String recordId) {
        AppLogger.logVerbose("CallListPhoneLayout", "lastUpdateTime:" + time);
        // Logs under a separate tag, not TAG, and runs without the lock.
        recordDao.updateLastUpdateTime(time, recordId);
    }

    public void updatePhoneAndTitle(RecordCardEntity entity) {
        synchronized (lock) {

            recordDao.updatePhoneAndTitle(entity.getPhoneNumber(), entity.getTitle(), entity.getRecordId());
        }
    }

    public void updateEndType(RecordCardEntity entity) {
        synchronized (lock) {
            // Logs the title, new end type and caller stack trace, then writes only the end type.
            AppLogger.logDebug(TAG, entity.getTitle() + "  --  updateEndType:" + entity.getEndType() + " - " + Log.getStackTraceString(new Throwable()));
            recordDao.updateEndType(entity.getEndType(), entity.getRecordId());
        }
    }

    public void updateNoneRecognize(RecordCardEntity entity) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateHasRec:" + entity.isNoneRecognize() + "  -  " + Log.getStackTraceString(new Throwable()));
            recordDao.updateNoneRecognize(entity.isNoneRecognize(), entity.getRecordId());
        }
    }

    public void updateUploadDuration(RecordCardEntity entity) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateHasUploadDuration");
            recordDao.updateHasUploadDuration(entity.isHasUploadDuration(), entity.getRecordId());
        }
    }

    /**
     * 更新卡片及其句子、待办和图片；卡片不存在时插入
     */
    public void updateAllFields(RecordCardEntity cardData) {
        AppLogger.logError(TAG, "updateAll RecordCardEntity：" + (cardData != null ? cardData.getRecordId() + "  subtitle!!!!:" + cardData.getSubtitle() + "----" : "") + "  moreLanguage:" + cardData.getMoreLanguage() + "  endtime:" + cardData.getEndTime() + "  endType:" + cardData.getEndType() + "  transSwitch:" + cardData.isTransSwitch() + " - " + cardData.getSpeakerAudioPath() + " - " + cardData.getMicAudioPath());
        synchronized (lock) {
            // cardData must be non-null. The existence check and the following writes all run
            // under one lock, so no other locked write sees a half-replaced card.
            RecordCardEntity variable = recordDao.queryRecord(cardData.getRecordId());
            if (variable == null) {
                insertCard(cardData);
            } else {
                recordDao.update(cardData);
                // Each child list is cleared and then refilled; a null or empty list on cardData
                // leaves that child table empty for this record.
                sentenceDao.deleteByRecordId(cardData.getRecordId());
                if (cardData.getSentenceList() != null && !cardData.getSentenceList().isEmpty()) {
                    sentenceDao.insertAll(cardData.getSentenceList());
                }
                todoDao.deleteByRecordId(cardData.getRecordId());
                if (cardData.getTodo_list() != null && !cardData.getTodo_list().isEmpty()) {
                    todoDao.insertAll(cardData.getTodo_list());
                }
                imageDao.deleteByRecordId(cardData.getRecordId());
                if (cardData.getImages() != null && !cardData.getImages().isEmpty()) {
                    imageDao.insertAll(cardData.getImages());
                }
            }
        }
    }

    /**
     * 更新 开始和结束位置
     */
    public void updateMoreLocation(RecordCardEntity cardData) {

        synchronized (lock) {
            AppLogger.logDebug(TAG, "updateMoreLocation startLat:" + cardData.getStartLat() + "  startLang:" + cardData.getStartLang() + "  endLat:" + cardData.getEndtLat() + " endLang:" + cardData.getEndLang() + " - " + Log.getStackTraceString(new Throwable()));

            // Writes start latitude, end latitude, start longitude and end longitude in that
            // order.
            recordDao.updateMoreLocation(cardData.getStartLat(), cardData.getEndtLat(), cardData.getStartLang(), cardData.getEndLang(), cardData.getRecordId());

        }
    }

    /**
     * 更新 编辑时间
     */
    public void updateEditTime(long lastEditTime, String recordId) {
        recordDao.updateLastEditTime(lastEditTime, recordId);
    }

    /**
     * 更新语言
     */
    public void updateLanguage(String recordId, String lang) {
        recordDao.updateCurrentLanguage(lang, recordId);
    }

    /**
     * 更新所在行业
     */
    public void updateIndustry(String recordId, String industry) {
        recordDao.updateIndustry(industry, recordId);
    }

    public void updateOssIdForRecord(String ossKey, String recordId) {
        recordDao.updateOssIdForRecord(ossKey, recordId);
    }

    public void updateOssIdForCard(String ossId, String recordId) {
        recordDao.updateOssIdForCard(ossId, recordId);
    }

    public void updateOssIdForUpload(String ossKey, String recordId) {
        recordDao.updateOssIdForUpload(ossKey, recordId);
    }

    public void updateMarks(String recordId, String mark) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新标记  :" + mark + "  记录ID：" + recordId);
            recordDao.updateMarkList(mark, recordId);
        }
    }

    public void insertFeedback(TranslationFeedbackEntity feedbackEntity) {
        AppLogger.logDebug(TAG, "插入翻译反馈:" + feedbackEntity.getRecordId() + "  -  " + feedbackEntity.getParagraphIndex() + "  -  " + feedbackEntity.getType()
                + "  -  " + feedbackEntity.getUnlikeIds() + "  -  " + feedbackEntity.getContentDescription());
        synchronized (lock) {
            // The log line runs before the lock is taken; the insert runs under it so it does not
            // overlap queryFeedbacks.
            feedbackDao.insert(feedbackEntity);
        }
    }

    /**
     * 插入 卡片 及其句子、待办和图片
     *
     * @return 成功 0，失败 -1
     */
    public int insertCard(RecordCardEntity item) {
        AppLogger.logError(TAG, "insertCard RecordCardEntity：" + (item != null ? item.getRecordId() + "  subtitle!!!!:" + item.getSubtitle() + "----" : "") + "  endtime:" + item.getEndTime() + "  endType:" + item.getEndType() + " - " + item.getSpeakerAudioPath() + " - " + item.getMicAudioPath());
        synchronized (lock) {
            // Writes the card row first and its children after it. Any exception ends the method
            // with -1, and rows already written before the failure stay in place.
            try {
                AppLogger.logVerbose(TAG, "插入记录：" + item.getRecordId() + "  -  " + item.getUserId() + " -  " + item.getTitle());
                // item must be non-null; the log line above already dereferences it.
                recordDao.insert(item);
                if (item.getSentenceList() != null && item.getSentenceList().size() > 0) {
                    sentenceDao.insertAll(item.getSentenceList());
                }
                if (item.getTodo_list() != null && item.getTodo_list().size() > 0) {
                    List rowIds = todoDao.insertAll(item.getTodo_list());
                    AppLogger.logVerbose(TAG, "insertCard  todo" + new Gson().toJson(rowIds));
                }
                if (item.getImages() != null && !item.getImages().isEmpty()) {
                    imageDao.insertAll(item.getImages());
                    AppLogger.logDebug(TAG, "插入图片列表:" + item.getImages().size());
                }
            } catch (Exception e) {
                // Only the exception message is logged, not the stack trace.
                AppLogger.logError(TAG, e.getMessage());
                return -1;
            }
        }
        return 0;
    }

    public void restoreCard(String id) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "restore:" + id);
            // Restores the card row for this id through the DAO.
            recordDao.restore(id);
        }
    }

    /**
     * 更新 AI标题
     */
    public void updateAiTitle(String recordId, String result, String lang) {
        AppLogger.logDebug(TAG, "更新ai标题:" + recordId + ", title: " + result + ", lang: " + lang);
        synchronized (lock) {
            // Always passes true with the AI title and its language.
            recordDao.updateAiTitle(recordId, result, lang, true);
        }
    }

    /**
     * 更新待办，先清除再加入
     */
    public void updateTodos(String id, List<TodoEntity> todoList) {
        AppLogger.logDebug(TAG, "更新待办:" + id + ", list: " + todoList);
        synchronized (lock) {
            todoDao.deleteByRecordId(id);
            if (!todoList.isEmpty()) {
                List rowIds = todoDao.insertAll(todoList);
                AppLogger.logVerbose(TAG, "insertCard  todo" + new Gson().toJson(rowIds));
            }
        }
    }

    /**
     * 更新待办、摘要、思维导图和概要
     */
    public void updateAiContent(RecordCardEntity cardData) {
        synchronized (lock) {
            updateTodos(cardData.getRecordId(), cardData.getTodo_list());
            recordDao.updateAiContent(cardData.getRecordId(), cardData.getLastUpdateTime(), cardData.getSummary(), cardData.getSummaryLang(),
                    cardData.getMind(), cardData.getOverview(), cardData.getOverviewLang());
        }
    }

    /**
     * 更新 分类标签
     */
    public void updateCategory(String recordId, String category) {

        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新标签  id:" + category + "  记录ID：" + recordId);
            // Writes the category id for the record, logging it first.
            recordDao.updateCategoryId(category, recordId);
        }

    }

    /**
     * 删除卡片 及其句子和待办
     */
    public void deleteCard(String id) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "delete:" + id);
            recordDao.delete(id);
            sentenceDao.deleteByRecordId(id);
            todoDao.deleteByRecordId(id);
        }
    }

    public void deleteAllCardData(String delId) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "delete All  cardId:" + delId);
            // Deletes sentences by card id; the card row itself stays.
            sentenceDao.deleteAllByCardId(delId);
        }
    }

    /**
     * 软删除卡片，删除时间为当前时间
     */
    public void softDeleteCardNow(String uuid) {
        // The current time becomes the delete time.
        softDeleteCardAt(uuid, System.currentTimeMillis());
    }

    /**
     * 软删除卡片，保留 30 天
     */
    public void softDeleteCardAt(String uuid, long nowTime) {
        // 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
        long remainTime = 2592000000L;// 30 天
        softDeleteCard(uuid, nowTime, remainTime);
    }

    /**
     * 软删除卡片
     */
    public void softDeleteCard(String recordId, long deleteTime, long toRecycleTime) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "soft delete:" + recordId + ", deleteTime:" + deleteTime);
            // The DAO receives both the delete time and the retention span.
            recordDao.softDelete(recordId, deleteTime, toRecycleTime);
        }
    }

    public void updateEntryList(String result, String recordId) {
        synchronized (lock) {
            AppLogger.logDebug(TAG, "更新词条列表 :" + result + "  记录ID：" + recordId);
            recordDao.updateEntryList(result, recordId);
        }
    }

    public void updateSentence(SentenceEntity olditem) {
        synchronized (lock) {
            AppLogger.logError(TAG, "update updateSentenceSingle：" + (olditem != null ? olditem.getRecordId() : ""));
            if (olditem != null) {
                // Replaces a single sentence: its old row is deleted by sentence and record id,
                // then the entity is inserted again, under one lock.
                sentenceDao.deleteSentence(olditem.getSentenceId(), olditem.getRecordId());
                // The nested call takes the same lock again, which is allowed because monitors are
                // reentrant; its return value is ignored.
                updateSentenceEntity(olditem);
            }
        }
    }

    public int updateSentenceEntity(SentenceEntity olditem) {

        synchronized (lock) {
            if (olditem != null) {
                try {
                    // A failed insert is logged and swallowed, and the method still returns 0; a
                    // translation is reported only when the insert succeeds.
                    sentenceDao.insert(olditem);
                    reportTranslation(olditem);
                } catch (Exception e) {
                    AppLogger.logError(TAG, e.getMessage());
                }
            } else {
                // -1 means only that the entity was null.
                return -1;
            }
        }

        return 0;
    }

    /**
     * 上报有效翻译埋点
     */
    public final void reportTranslation(SentenceEntity olditem) {
        // Example guide sentences are never reported.
        if (olditem.isExample) {
            AppLogger.logDebug(TAG, "跳过-有效翻译埋点-示例引导句");
        } else if (!TextUtils.isEmpty(olditem.getRecordId()) && !TextUtils.isEmpty(olditem.content) && !TextUtils.isEmpty(olditem.translate)) {
            // Reads the card row to pass along with the texts; this runs inside its callers' lock
            // but takes no lock itself.
            TaskMonitor.reportTranslationEffective(recordDao.queryRecord(olditem.getRecordId()), olditem.content, olditem.translate);
        }
    }

    /**
     * 多条插入
     *
     * @param entitylist 句子列表
     * @return 列表为空时 -1，否则 0
     */
    public int insertSentences(List<SentenceEntity> entitylist) {
        synchronized (lock) {
            // A null or empty list returns -1 without logging.
            if (entitylist == null || entitylist.size() == 0) {
                return -1;
            }
            AppLogger.logDebug(TAG, "句子数量" + entitylist.size());
            try {
                sentenceDao.insertAll(entitylist);
            } catch (Exception e) {
                // An insert failure is only logged, so callers still get 0.
                AppLogger.logError(TAG, e.getMessage());
            }
        }
        return 0;
    }

    /**
     * 查询卡片 包含句子和待办
     *
     * @return 卡片Entity 集合
     */
    public List<RecordCardEntity> queryCardsWithDetails() {
        List<RecordCardEntity> cardList = recordDao.queryCardList(UserAccountManager.getInstance().getUserId());
        if (cardList != null && cardList.size() > 0) {
            for (RecordCardEntity card : cardList) {
                card.setSentenceList(sentenceDao.query(card.getRecordId()));
                card.setTodo_list(todoDao.query(card.getRecordId()));
            }
        }
        return cardList;
    }

    public RecordCardEntity queryLastCallCard() {
        AppLogger.logVerbose(TAG, "queryCallRecordCardLastData");
        // Same loading as queryLastCard, but through the call-record query.
        RecordCardEntity cardData = recordDao.queryLastCallRecord(UserAccountManager.getInstance().getUserId());
        if (cardData != null) {
            cardData.setSentenceList(sentenceDao.query(cardData.getRecordId()));
            cardData.setTodo_list(todoDao.query(cardData.getRecordId()));
        }
        return cardData;
    }

    public int countCardStatus(String recordId) {

        // Uses countRecord, a different DAO query from countCards, with the current user id.
        return recordDao.countRecord(recordId, UserAccountManager.getInstance().getUserId());
    }

    public List<RecordCardEntity> queryTranslateCards() {
        AppLogger.logVerbose(TAG, "queryTranslateCardList");
        return recordDao.queryTranslateRecords(UserAccountManager.getInstance().getUserId());
    }

    public List<RecordCardEntity> queryCardList() {
        AppLogger.logVerbose(TAG, "queryRecordCardList");
        return recordDao.queryRecordList(UserAccountManager.getInstance().getUserId());
    }

    public List<RecordCardEntity> queryNonDeletedCards() {
        // Passes false to the flag query without a user id, so rows of every account that match
        // are returned.
        return recordDao.queryRecordsByFlag(false);
    }

    public List<RecordCardEntity> queryCardsWithEmptyCategory() {

        // Runs the key query without a user id.
        return recordDao.queryRecordsByKey("");
    }

    public List<RecordCardEntity> queryCardsForAccount() {
        String userid = UserAccountManager.getInstance().getUserId();
        List<RecordCardEntity> cardList = recordDao.queryAccountRecords(userid);
        return cardList;
    }

    public void clearCardsForAccount() {
        // Clears through the DAO using the current user id at call time.
        recordDao.clearForUser(UserAccountManager.getInstance().getUserId(), "");
    }

    /**
     * Declares no methods; setListener only stores the instance in the listener field.
     */
    public interface RecordCardListener {
    }


}
