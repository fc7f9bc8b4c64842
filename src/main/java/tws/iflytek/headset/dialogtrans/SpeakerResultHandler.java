/*
 * Collects streaming speech-transcription results for one record card, merges repeated results for
 * the same sentence id, and stores finished sentences in the card's sentence list and the
 * database. Results enter through onResult, which stores or updates them in sentenceMap through
 * saveSentence and then calls refreshView. refreshView walks the unsettled tail of sentenceMap,
 * moves leading punctuation back onto the previous sentence, copies sentences into the card list
 * with saveCompleteSentence and calls updateDatabase. indexMap ties a sentence id to its card-list
 * position, while endIndex and lastWrittenIndex record how far refresh processing and database
 * writes have got. finish sets complete before its last refresh, so non-final sentences are stored
 * too and the database write restarts at the first sentence.
 */
package tws.iflytek.headset.dialogtrans;

import android.text.TextUtils;

import com.garritia.asr.enums.WordType;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import record.FileRecordManager;
import app.util.LanguageUtil;
import log.AppLogger;
import app.recordcard.RecordCardDbHelper;
import app.recordshare.TransManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PunctuationUtil;

public class SpeakerResultHandler {

    public final RecordCardEntity cardEntity;  // 卡片信息
    public final TransManager audioService;   // 音频服务
    /**
     * Set by finish and cleared by resetComplete; onResult passes it to refreshView, and while it
     * is true updateDatabase rewrites every sentence from index 0.
     */
    public boolean complete;     //  Speaker数据完成
    public boolean hasLessError;  //   lesserror是否开启
    // 句子列表（句子id -> 句子）
    public LinkedHashMap<String, SentenceEntity> sentenceMap = new LinkedHashMap<>();
    /**
     * Index, in the sentenceMap snapshot, of the last final sentence refreshView handled; the next
     * refresh resumes at this index, and -1 means start from the beginning.
     */
    public int endIndex = -1;    //上一次赋值所指向最新的句子表结束位置
    /**
     * Groups of sentences created between segmentation markers; each group is the pendingSentences
     * list that was open when its sentences first arrived.
     */
    public final List<ArrayList<SentenceEntity>> sentenceGroups = new ArrayList<>();
    /**
     * Subtracted from each result's segment id, and used only for logging.
     */
    public long baseSegId;
    /**
     * Each value is the sentence's own segment id list, re-put whenever the sentence receives
     * another result.
     */
    public final Map<String, List<Long>> segIdMap = new HashMap<>();  // 句子id 与 对应分段标识的对应关系
    /**
     * Sentence id to position in cardEntity's sentence list, filled from restored final sentences
     * and by saveCompleteSentence; readers use a position only when it lies inside the list.
     */
    public final Map<String, Integer> indexMap = new HashMap<>();
    public DialogTransListener listener;
    /**
     * Highest card-list position already written with updateSentenceEntity; updateDatabase
     * continues from the next position, and updateSavedSentence moves it back so an edited
     * sentence is written again.
     */
    public int lastWrittenIndex = -1;
    public final RecordCardDbHelper database;
    // 原文译文暂存区 用于将多个结果组合为同一句子
    public ArrayList<SentenceEntity> pendingSentences;
    /**
     * When set, updateDatabase stores the connected device's phone names on the card.
     */
    public boolean doubleConnectEnabled; // 是否开启双连接

    /**
     * Only final sentences from the card's existing list are restored: marked with saveState 2,
     * keyed by id in sentenceMap and mapped to their list position in indexMap. Non-final ones
     * stay out of both maps.
     */
    public SpeakerResultHandler(RecordCardEntity mCurrentCardEntity, TransManager service, DialogTransListener listener) {
        database = new RecordCardDbHelper(BaseApp.getAppContext());
        cardEntity = mCurrentCardEntity;
        audioService = service;
        this.listener = listener;
        //恢复数据
        if (mCurrentCardEntity.getSentenceList() != null) {
            for (SentenceEntity sentence : mCurrentCardEntity.getSentenceList()) {
                if (sentence.isFinal()) {
                    sentence.saveState = 2;
                    sentenceMap.put(sentence.getSentenceId() + "", sentence);
                    // indexOf returns the first entry equal to this sentence, so the stored
                    // position holds only if each restored sentence appears once in the list.
                    indexMap.put(sentence.getSentenceId(), mCurrentCardEntity.getSentenceList().indexOf(sentence));
                }
            }
        }
    }

    /**
     * 更新已存入句子表的句子
     */
    public final void updateSavedSentence(SentenceEntity sentence) {
        // Copies the given sentence's fields onto the card-list entry at its recorded position;
        // nothing happens for null, an unknown id or a position past the list end.
        if (sentence != null && indexMap.containsKey(sentence.getSentenceId())
                && cardEntity.getSentenceList().size() > indexMap.get(sentence.getSentenceId())) {
            AppLogger.logVerbose("DialogSpeakerResultHandler", "更新句子");
            int position = indexMap.get(sentence.getSentenceId());
            SentenceEntity saved = cardEntity.getSentenceList().get(position);
            saved.setRecordId(cardEntity.getRecordId());
            saved.setLastEditTime(System.currentTimeMillis());
            saved.setCreateTime(sentence.getCreateTime());
            saved.setSid(sentence.getSid());
            saved.setContent(sentence.content);
            saved.setSentenceId(sentence.getSentenceId());
            saved.setEngineType(sentence.getEngineType());
            // 3 is the same state saveCompleteSentence gives a stored sentence whose content or
            // end offset changed.
            saved.saveState = 3;
            // 回退写入位置，使该句子重新写入数据库
            if (lastWrittenIndex > position - 1) {
                lastWrittenIndex = position - 1;
            }
        }
    }

    /**
     * 标记双连接，并执行录音完成处理
     */
    public void completeWithDoubleConnect() {
        // The flag must be set before finish, because finish reaches updateDatabase, which reads
        // it to store the device names.
        doubleConnectEnabled = true;
        finish();
    }

    /**
     * 接收语音转写结果
     */
    public void onResult(IStateCardEntity result) {
        // The cast throws for any other IStateCardEntity type; a null result returns here.
        SentenceEntity sentenceEntity = (SentenceEntity) result;
        if (sentenceEntity == null) {
            return;
        }
        AppLogger.logVerbose("DialogSpeakerResultHandler_TEST", " 返回转写结果   sigid:" + (sentenceEntity.getCurrentSegId() - baseSegId)
                + "   分段标识" + sentenceEntity.getWp());
        AppLogger.logDebug("DialogSpeakerResultHandler", "正常数据更新：" + result.toString());
        // An empty or lone-period result drops any earlier version of that sentence from
        // sentenceMap and skips the refresh.
        if (TextUtils.isEmpty(sentenceEntity.getContent()) || sentenceEntity.getContent().equals(".")) {
            if (sentenceMap != null) {
                sentenceMap.remove(sentenceEntity.getSentenceId() + "");
            }
            return;
        }
        saveSentence(sentenceEntity);
        // Passing complete means results arriving after finish still trigger the end-of-recording
        // save.
        refreshView(complete);
    }

    /**
     * 录音完成处理: 刷新界面、 更新数据库
     */
    public void finish() {
        // complete must be true before the refresh so updateDatabase rewrites the card list from
        // its first sentence.
        setComplete(true);
        refreshView(true);
    }

    /**
     * @description: 检查标点，句子相关处理
     */
    public final boolean checkPunctuation(List<SentenceEntity> value,
                      int p) {
        // Only position p is checked against p-1, so the first entry or a one-entry list is left
        // unchanged and false is returned. The texts are trimmed in place, which changes the same
        // sentence objects held in sentenceMap.
        if (value.size() > 1 && p > 0) {
            SentenceEntity sentenceEntity = value.get(p);
            SentenceEntity lastEntity = value.get(p - 1);
            if (TextUtils.isEmpty(lastEntity.content)) {
                lastEntity.content = "";
            } else {
                lastEntity.content = lastEntity.content.trim();
            }
            if (TextUtils.isEmpty(sentenceEntity.content)) {
                sentenceEntity.content = "";
            } else {
                sentenceEntity.content = sentenceEntity.content.trim();
            }
            // 当前句首出现标点，补到上个句子尾
            if (!TextUtils.isEmpty(lastEntity.content) && !TextUtils.isEmpty(sentenceEntity.content)) {
                // Example: previous "Hello" and current ", world" become "Hello," and "world"; if
                // the previous text already ended in punctuation, the comma is dropped instead of
                // moved.
                String startChar = String.valueOf(sentenceEntity.content.charAt(0));
                if (PunctuationUtil.isPunctuation(startChar)) {
                    String endChar = String.valueOf(lastEntity.content.charAt(lastEntity.content.length() - 1));
                    if (!PunctuationUtil.isPunctuation(endChar)) {
                        AppLogger.logVerbose("DialogSpeakerResultHandler", "上一句无标点：" + lastEntity.content + "当前句：" + sentenceEntity.content);
                        lastEntity.content += sentenceEntity.content.charAt(0);
                        updateSavedSentence(lastEntity);
                    }
                    if (sentenceEntity.content.length() > 1) {
                        sentenceEntity.content = sentenceEntity.content.substring(1).trim();
                    } else {
                        sentenceEntity.content = "";
                    }
                    AppLogger.logVerbose("DialogSpeakerResultHandler", "删除当前句标点：" + sentenceEntity.content);
                }
            }
            // 非中日韩语言或越南语时，上一句末尾不是空格则补充空格
            if (!TextUtils.isEmpty(lastEntity.content) && (!LanguageUtil.isCjkScript(sentenceEntity.getLanguage()) || "vi".equals(sentenceEntity.getLanguage()))) {
                String lastEndChar = String.valueOf(lastEntity.content.charAt(lastEntity.content.length() - 1));
                if (!" ".equals(lastEndChar)) {
                    lastEntity.content += " ";
                    updateSavedSentence(lastEntity);
                }
            }
            //译文标点处理
            if (TextUtils.isEmpty(lastEntity.translate)) {
                lastEntity.translate = "";
            } else {
                lastEntity.translate = lastEntity.translate.trim();
            }
            if (TextUtils.isEmpty(sentenceEntity.translate)) {
                sentenceEntity.translate = "";
            } else {
                sentenceEntity.translate = sentenceEntity.translate.trim();
            }
            if (!TextUtils.isEmpty(lastEntity.translate) && !TextUtils.isEmpty(sentenceEntity.translate)) {
                String tranStartChar = String.valueOf(sentenceEntity.translate.charAt(0));
                if (PunctuationUtil.isPunctuation(tranStartChar)) {
                    String tranEndChar = String.valueOf(lastEntity.translate.charAt(lastEntity.translate.length() - 1));
                    if (!PunctuationUtil.isPunctuation(tranEndChar)) {
                        AppLogger.logVerbose("DialogSpeakerResultHandler", "上一句译文无标点：" + lastEntity.translate + "当前译文：" + sentenceEntity.translate);
                        lastEntity.translate += sentenceEntity.translate.charAt(0);
                        updateSavedSentence(lastEntity);
                    }
                    if (sentenceEntity.translate.length() > 1) {
                        sentenceEntity.translate = sentenceEntity.translate.substring(1).trim();
                    } else {
                        sentenceEntity.translate = "";
                    }
                    AppLogger.logVerbose("DialogSpeakerResultHandler", "删除当前译文标点：" + sentenceEntity.translate);
                }
            }
            //处理删去标点后为空的句子
            if (TextUtils.isEmpty(sentenceEntity.getContent().trim())) {
                AppLogger.logVerbose("DialogSpeakerResultHandler", "当前句删除标点后位空，剔除");
                value.remove(p);
                sentenceMap.remove(sentenceEntity.getSentenceId() + "");

                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    // 将接收到的句子存储在暂存区
    public final void saveSentence(SentenceEntity sentence) {
        if (sentenceMap == null) {
            sentenceMap = new LinkedHashMap<>();
        }
        AppLogger.logVerbose("DialogSpeakerResultHandler", "原文：" + sentence.getContent());
        SentenceEntity current = sentenceMap.get(sentence.getSentenceId() + "");
        // An existing id is updated in place, so the map keeps the sentence at its original
        // insertion position.
        if (current != null) {
            //若已存在则进行更新
            if (!TextUtils.isEmpty(sentence.getContent())) {
                current.setContent(sentence.getContent().trim());
            }
            current.isTrans = sentence.isTrans;   //若有翻译内容，将是否有译文更新一下
            // Audio offsets are taken only from final results, so partial results do not move the
            // sentence's time range.
            if (sentence.isFinal) {
                current.setAudioStartOffset(sentence.getAudioStartOffset());
                current.setAudioEndOffset(sentence.getAudioEndOffset());
            }
            current.setTjResult(sentence.getTjResult());
            // Each result's segment id is appended, so a sentence updated three times carries
            // three ids; the same list object is then re-put into segIdMap.
            current.getSegIdList().add(sentence.getCurrentSegId());
            current.setTranslate(sentence.getTranslate());
            current.setWp(sentence.getWp());
            segIdMap.remove(current.getSentenceId());
            segIdMap.put(current.getSentenceId(), current.getSegIdList());
            if (listener != null) {
                listener.onStateCardUpdated(current);
            }
            // A segmentation marker closes the current group; the updated sentence stays in the
            // group it was created in.
            if (WordType.Segmentation.getValue().equalsIgnoreCase(current.getWp())) {
                AppLogger.logVerbose("jdoe-Result","分段2");
                pendingSentences = null;
            }

        } else {
            //若不存在 新建
            sentence.setContent(!TextUtils.isEmpty(sentence.getContent()) ?
                    sentence.getContent().trim() : sentence.getContent());
            // Create time is set only here, on first arrival, and is later copied into the stored
            // sentence.
            sentence.setCreateTime(System.currentTimeMillis());
            sentence.getSegIdList().add(sentence.getCurrentSegId());
            segIdMap.put(sentence.getSentenceId(), sentence.getSegIdList());
            if (!TextUtils.isEmpty(sentence.getSentenceId() + "")) {
                sentenceMap.put(sentence.getSentenceId() + "", sentence);
            }
            // The first sentence after a segmentation marker, or the first one ever, opens a new
            // group and registers it in sentenceGroups.
            if (pendingSentences==null){
                pendingSentences = new ArrayList<>();
                sentenceGroups.add(pendingSentences);
            }
            pendingSentences.add(sentence);
            if (listener != null) {
                listener.onStateCardUpdated(sentence);
            }
        }
    }

    // 将完整的句子存入库
    public final boolean saveCompleteSentence(SentenceEntity entity) {

        // index stays -1 unless a matching stored entry changed, and -1 later means the sentence
        // is appended to the card list.
        int index = -1;
        SentenceEntity returnSentence = null;
        //如果存在句子表，且缓存索引中存在此句子
        if (cardEntity.getSentenceList() != null && indexMap != null && indexMap.containsKey(entity.getSentenceId())) {
            Integer position = indexMap.get(entity.getSentenceId());
            //如果索引数据有误，return
            if (position == null) {
                return false;
            }
            if (cardEntity.getSentenceList().size() > position) {
                returnSentence = cardEntity.getSentenceList().get(position);
                //索引位置的句子ID需一致
                if (returnSentence.getSentenceId().equals(entity.getSentenceId())) {
                    // Same content means both non-empty and equal, or both empty. Example: stored
                    // "hi" at end offset 900 and incoming "hi" at 900 returns false, while "hi."
                    // or an end offset of 950 marks the entry with saveState 3 and updates it.
                    if (!(!TextUtils.isEmpty(returnSentence.getContent()) && returnSentence.getContent().equals(entity.getContent()) ||
                            (TextUtils.isEmpty(returnSentence.getContent()) && TextUtils.isEmpty(entity.getContent())))
                            || (returnSentence.getAudioEndOffset() != entity.getAudioEndOffset())) {
                        returnSentence.saveState = 3;
                        index = position;
                    } else {
                        return false;
                    }
                } else {
                    returnSentence = null;
                }
            }
        }
        //对于上面没有查找到的，直接取本次返回结果
        if (returnSentence == null) {
            if (entity != null) {
                returnSentence = entity;
            }
        }
        if (returnSentence == null) {
            return false;
        }
        returnSentence.setRecordId(cardEntity.getRecordId()); //更新卡片ID与编辑时间
        returnSentence.setLastEditTime(System.currentTimeMillis());
        returnSentence.setCreateTime(entity.getCreateTime());
        returnSentence.setSid(entity.getSid());
        returnSentence.setContent(entity.getContent());
        returnSentence.setSentenceId(entity.getSentenceId());
        returnSentence.setEngineType(entity.getEngineType());
        returnSentence.setAudioEndOffset(entity.getAudioEndOffset());
        returnSentence.setAudioStartOffset(entity.getAudioStartOffset());
        returnSentence.setSource(2);

        if (index == -1) //用以标记list列表未存在此条数据
        {
            cardEntity.getSentenceList().add(returnSentence);
        }
        AppLogger.logVerbose("DialogSpeakerResultHandler", " 保存完整数据：" + returnSentence.toString());
        // The position is looked up again with indexOf, so an appended sentence gets its new
        // index.
        indexMap.put(returnSentence.getSentenceId(), cardEntity.getSentenceList().indexOf(returnSentence));
        return true;
    }


    /**
     * 处理最新对话结果
     *
     * @param isTheEnd 结束标识
     */
    public final void refreshView(boolean isTheEnd) {
        // Creates the card's sentence list on first use so the later add, get and indexOf calls
        // have a list.
        if (cardEntity.getSentenceList() == null) {
            cardEntity.setSentenceList(new ArrayList<>());
        }
        //识别结果显示处理 根据 最后一个结果的完整性 确定是否更新 翻译和结果
        AppLogger.logVerbose("DialogSpeakerResultHandler", "刷新界面");
        List<SentenceEntity> mDataLists = null;
        // The snapshot copies sentenceMap values in insertion order; a
        // ConcurrentModificationException during the copy is logged and the refresh is skipped.
        try {
            mDataLists = new ArrayList<>(sentenceMap.values());
        } catch(ConcurrentModificationException e){
            AppLogger.logErrorThrowable("DialogSpeakerResultHandler","",e);
        }
        if (mDataLists == null){
            return;
        }
        // Nothing beyond endIndex is new, so only the end-of-recording pass below can run.
        if (mDataLists.size() - 1 <= endIndex) {
            AppLogger.logVerbose("DialogSpeakerResultHandler", "结果未增加，直接展示缓存原文译文");
        } else {
            AppLogger.logVerbose("DialogSpeakerResultHandler", "有新结果   总数：" + sentenceMap.values().size() + "   mTheEndIndex:" + endIndex);
            // The loop starts at endIndex itself, re-examining the last settled entry, and the i
            // >= 0 test skips the starting value -1. Only final entries advance endIndex, so
            // non-final entries after it are checked again on later calls.
            for (int i = endIndex; i < mDataLists.size(); i++) {
                if (i >= 0) {
                    //未增加区域，直接刷新展示内容，分析区域内是否有确定结果，有的话进行存储
                    AppLogger.logVerbose("DialogSpeakerResultHandler", "未确定结果:" + mDataLists.get(i).getSentenceId() + " index：" + i + "   mTheEndIndex:" + endIndex);

                    if (mDataLists.get(i).isFinal) {
                        AppLogger.logVerbose("DialogSpeakerResultHandler", "未确定结果 index：" + i + "  是最终结果，更新原文译文StrungBudler，更新数据库");
                        //存库前检测标点，有问题进行修正
                        if (checkPunctuation(mDataLists, i)) {
                            i--;
                        } else {
                            // updateDatabase runs only when saveCompleteSentence reports a new or
                            // changed sentence.
                            boolean result = saveCompleteSentence(mDataLists.get(i));
                            if (result) {
                                AppLogger.logVerbose("DialogSpeakerResultHandler", "完整句子有更新");
                                updateDatabase();
                            }
                        }
                        endIndex = i;
                    } else {
                        AppLogger.logVerbose("DialogSpeakerResultHandler", "未确定结果 index：" + i + "  非最终结果，只更新展示文案");
                        if (checkPunctuation(mDataLists, i)) {
                            i--;
                            continue;
                        }
                        // Non-final text is stored only once recording has ended; before that it
                        // is only shown.
                        if (isTheEnd) {
                            AppLogger.logInfo("DialogSpeakerResultHandler", " 结束转写，未确定结果依然存储");
                            saveCompleteSentence(mDataLists.get(i));
                        }
                    }
                }

            }
        }
        // The closing pass stores every non-final entry in the snapshot and writes the card even
        // when no new result arrived.
        if (isTheEnd) {
            for (int i = 0; i < mDataLists.size(); i++) {
                if (!mDataLists.get(i).isFinal()) {
                    saveCompleteSentence(mDataLists.get(i));
                }
            }
            updateDatabase();
        }
    }

    /**
     * 更新数据库
     */
    public final void updateDatabase() {
        AppLogger.logVerbose("DialogSpeakerResultHandler", "更新数据库");
        AppLogger.logVerbose("DialogSpeakerResultHandler", "Speaker文件地址：" + FileRecordManager.getInstance().getAudioPath(cardEntity, 2));
        // Source 2 selects the speaker audio for both path and duration; a duration of 0 or less
        // keeps the card's existing value.
        cardEntity.setSpeakerAudioPath(FileRecordManager.getInstance().getAudioPath(cardEntity, 2));
        long fileDuration = audioService.getSourceDuration(2);
        AppLogger.logError("DialogSpeakerResultHandler", "fileDuration :" + fileDuration + "  原时间：" + cardEntity.getDuration());
        if (fileDuration > 0) {
            cardEntity.setDuration(fileDuration);
        }
        cardEntity.setLastEditTime(System.currentTimeMillis());
        cardEntity.setIsNewItem(true);
        /*
          以第一个有内容的句子作为卡片标题
         */
        List<SentenceEntity> mSentenceList = cardEntity.getSentenceList();
        // The subtitle is set once: the first sentence with content, or the first sentence when
        // none has content; an existing subtitle is not replaced.
        if (TextUtils.isEmpty(cardEntity.getSubtitle()) && mSentenceList != null && mSentenceList.size() > 0) {
            SentenceEntity bestSentence = null;
            int index = -1;
            for (int i = 0; i < mSentenceList.size(); i++) {
                if ((bestSentence = mSentenceList.get(i)) != null && !TextUtils.isEmpty(bestSentence.getContent())) {
                    index = i;
                    break;
                }
            }
            bestSentence = index != -1 ? mSentenceList.get(index) : mSentenceList.get(0);
            if (bestSentence != null) {
                cardEntity.setSubtitle(bestSentence.getContent());
            }
        }
        AppLogger.logVerbose("DialogSpeakerResultHandler", "句子數量：" + cardEntity.getSentenceList().size());
        //若有到lesserror标识，填写mCurrentCardEntity
        cardEntity.setHasLessError(hasLessError);

        // 双连接相关
        if (doubleConnectEnabled) {
            // With no connected device an empty string is stored.
            String phoneBeanNames = HeadsetManager.getInstance().getConnectedDevice() != null ? HeadsetManager.getInstance().getConnectedDevice().getPhoneBeanNames() : "";
            cardEntity.setDouble_connect(phoneBeanNames);
        }
        database.updateCardEntity(cardEntity);
        //补充保存数据库中未保存的句子
        for (int j = complete ? 0 : lastWrittenIndex + 1; j < cardEntity.getSentenceList().size(); j++) {
            AppLogger.logError("DialogSpeakerResultHandler", "写入句子 index：" + j);
            //说话人姓名处理
            if (UserAccountManager.getInstance().speakerNames != null && UserAccountManager.getInstance().speakerNames.containsKey(cardEntity.getSentenceList().get(j).getRoleId())) {
                AppLogger.logVerbose("DialogSpeakerResultHandler", "修改说话人名字：" + UserAccountManager.getInstance().speakerNames.get(cardEntity.getSentenceList().get(j).getRoleId()));
                cardEntity.getSentenceList().get(j).setRoleName(UserAccountManager.getInstance().speakerNames.get(cardEntity.getSentenceList().get(j).getRoleId()));
            }
            database.updateSentenceEntity(cardEntity.getSentenceList().get(j));
            lastWrittenIndex = j;
        }
    }

    // 重置完成状态
    public void resetComplete() {
        // Afterwards updateDatabase again writes only sentences past lastWrittenIndex.
        setComplete(false);
    }

    public void setListener(DialogTransListener listener) {
        this.listener = listener;
    }

    public void setHasLessError(boolean hasLessError) {
        this.hasLessError = hasLessError;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

}
