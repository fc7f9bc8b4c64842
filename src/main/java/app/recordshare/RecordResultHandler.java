/*
 * Collects streaming speech-recognition sentences for one audio source of a record card, tidies
 * them, and persists them into the card and its database. Results enter sentenceMap through
 * onRecognitionResult, partials included; flushSentences walks the entries from lastFinalIndex,
 * folds leading punctuation and spacing into the previous sentence via mergeWithPrevious, copies
 * changed sentences into the card's list through upsertCardSentence and writes the card with
 * finishCard. sentenceIndexMap holds card-list positions and lastSavedIndex marks how far
 * sentences were written, so removals and edits must shift both. completeRecord ends the session
 * and also persists trailing partial results.
 */
package app.recordshare;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.LanguageUtil;
import app.recordcard.RecordCardDbHelper;
import record.FileRecordManager;
import log.AppLogger;
import network.NetworkManager;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PunctuationUtil;

public class RecordResultHandler {

    /**
     * Static, so every instance logs under the source type of the most recently constructed
     * handler.
     */
    public static String sourceTag;
    public final RecordCardEntity cardEntity;
    /**
     * Sentence id to position in the card's sentence list; that list can also hold other sources'
     * sentences, so these are not positions in sentenceMap.
     */
    public final Map<String, Integer> sentenceIndexMap = new HashMap<>();
    /**
     * Index in the card list of the last sentence finishCard wrote to the database; -1 means none
     * yet, and updateSentence and removeSentence lower it.
     */
    public int lastSavedIndex = -1;
    public final RecordCardDbHelper dbHelper;
    public final TransManager transManager;
    public final int sourceType;
    /**
     * While true, flushes also persist non-final sentences and finishCard records the headset's
     * connected phone names.
     */
    public boolean complete;

    public boolean hasLessError;
    /**
     * Keyed by the sentence id as a string; insertion order is the order ids first arrived, which
     * flushSentences uses to find each sentence's predecessor.
     */
    public LinkedHashMap<String, SentenceEntity> sentenceMap = new LinkedHashMap<>();
    /**
     * Position in sentenceMap's value order of the last final a flush settled on; the next flush
     * restarts its walk here.
     */
    public int lastFinalIndex = -1;

    public RecordResultHandler(RecordCardDbHelper dbHelper, RecordCardEntity recordCardEntity, TransManager transManager, int sourceType) {
        this.dbHelper = dbHelper;
        this.cardEntity = recordCardEntity;
        this.transManager = transManager;
        this.sourceType = sourceType;
        sourceTag = sourceType + "";

        // Preloads only this source's final sentences, indexed by position in the full list;
        // lastFinalIndex stays -1, so the first flush re-walks them and upsertCardSentence skips
        // those whose content and end offset are unchanged.
        if (recordCardEntity.getSentenceList() != null) {
            for (SentenceEntity sentence : recordCardEntity.getSentenceList()) {
                if (sentence.getSource() == sourceType && sentence.isFinal()) {
                    sentence.saveState = 2;
                    sentenceMap.put(sentence.getSentenceId() + "", sentence);
                    sentenceIndexMap.put(sentence.getSentenceId(), recordCardEntity.getSentenceList().indexOf(sentence));
                }
            }
        }
    }

    public void removeEmptyRecord() {
        completeRecord();
        AppLogger.logError("RecordResultHandler", "mResultList：" + ((sentenceMap != null) ? sentenceMap.size() : "0") + "  -   " + cardEntity.getSentenceList().size());

        boolean isRemove = false;
        if ((sentenceMap == null || sentenceMap.isEmpty())
                && (cardEntity.getSentenceList() == null || cardEntity.getSentenceList().size() == 0)) {
            // Deletes only when there are no sentences at all and the stored duration is under 10
            // * 1000 = 10000: an empty record of 8000 is removed with its audio files, one of
            // 12000 is kept.
            if (cardEntity.getDuration() < 10 * 1000) {
                isRemove = true;
            }
        }
        if (isRemove) {
            AppLogger.logVerbose(sourceTag, "无句子信息，删除对应 转写记录和音频");
            HeadSetSpeechController.getInstance().setDetailOnStop(false);
            dbHelper.deleteCard(cardEntity.getRecordId());
            FileRecordManager.getInstance().deleteRecordFiles(cardEntity);
        }
    }

    /**
     * Returns true when the result is kept; one with neither content nor translation, or content
     * exactly ".", is dropped and also removes any earlier partial stored under the same id.
     */
    public boolean onRecognitionResult(IStateCardEntity state) {
        SentenceEntity sentence = (SentenceEntity) state;
        if (sentence == null) {
            return false;
        }
        AppLogger.logDebug(sourceTag, "" + state.toString());
        if ((TextUtils.isEmpty(sentence.getContent()) && TextUtils.isEmpty(sentence.getTranslate()))
                || ".".equals(sentence.getContent())) {
            //空的句子结果不需要显示
            if (sentenceMap != null) {
                AppLogger.logError(sourceTag, "onRecognitionResult  移除");
                sentenceMap.remove(sentence.getSentenceId() + "");
            }
            return false;
        } else {
            upsertSentence(sentence);
            flushSentences(complete);
            return true;
        }
    }

    /**
     * Copies only the error type onto the stored sentence with the same id; unknown ids are
     * ignored and nothing is flushed or written.
     */
    public void updateErrorType(IStateCardEntity state) {
        SentenceEntity sentence = (SentenceEntity) state;
        if (sentence == null) {
            return;
        }
        AppLogger.logDebug(sourceTag, "" + state.toString());
        SentenceEntity tempSentence = sentenceMap.get(sentence.getSentenceId() + "");
        if (tempSentence != null) {
            tempSentence.setErrorType(sentence.errorType);
        }
    }

    public void completeRecord() {
        // The flag is set before flushing so finishCard also stores the headset phone names.
        setComplete(true);
        flushSentences(true);
    }


    /**
     * Returns true only when the sentence at finalIndex ends up empty and is removed from both the
     * list and sentenceMap, telling the caller to revisit that index; the first entry is never
     * merged. Example in a non-CJK language with '!' counted as punctuation: previous "Hello" and
     * current "! world" become "Hello! " and "world", returning false.
     */
    public final boolean mergeWithPrevious(List<SentenceEntity> list, int finalIndex) {
        if (list.size() > 1 && finalIndex > 0) {
            SentenceEntity currentSentence = list.get(finalIndex);
            SentenceEntity lastSentence = list.get(finalIndex - 1);
            // Trimming drops any trailing space added by an earlier call, so the space is re-added
            // below only when the current sentence calls for it.
            lastSentence.content = !TextUtils.isEmpty(lastSentence.content) ? lastSentence.content.trim() : "";
            currentSentence.content = !TextUtils.isEmpty(currentSentence.content) ? currentSentence.content.trim() : "";
            //        标点符号
            if (!TextUtils.isEmpty(lastSentence.content) && !TextUtils.isEmpty(currentSentence.content) &&
                    PunctuationUtil.isPunctuation(String.valueOf(currentSentence.content.charAt(0)))) {
                //是标点符号 若前字符不是
                if (!PunctuationUtil.isPunctuation(String.valueOf(lastSentence.content.charAt(lastSentence.content.length() - 1)))) {
                    lastSentence.content = lastSentence.content + currentSentence.content.charAt(0);
                    // This changes the card's copy only if the previous sentence is already
                    // indexed there, and rewinds lastSavedIndex so it is written again.
                    updateSentence(lastSentence);
                }
                // 去掉第一个标点符号
                if (currentSentence.content.length() > 1) {
                    currentSentence.content = currentSentence.content.substring(1).trim();
                } else {
                    // 取出后全是标点符号
                    currentSentence.content = "";
                }
            }
            //非中文语言或语言类型为空时，在前一句末尾补一个空格
            if (!TextUtils.isEmpty(lastSentence.content) && (!LanguageUtil.isCjkScript(currentSentence.getLanguage()) || "".equals(currentSentence.getLanguage()))) {
                if (!" ".equals(String.valueOf(lastSentence.content.charAt(lastSentence.content.length() - 1)))) {
                    lastSentence.content += " ";
                    updateSentence(lastSentence);
                }
            }
            if (TextUtils.isEmpty(currentSentence.getContent().trim())) {
                // Removing from the list copy keeps the caller's loop indices matching
                // sentenceMap's order.
                list.remove(finalIndex);
                sentenceMap.remove(currentSentence.getSentenceId() + "");
                return true;
            }
        }
        return false;
    }

    /**
     * A new id stores the given object itself, trimmed and stamped with the current time; that
     * same object may later be appended to the card's list.
     */
    public final void upsertSentence(SentenceEntity sentence) {
        if (sentenceMap == null) {
            sentenceMap = new LinkedHashMap<>();
        }
        AppLogger.logVerbose(sourceTag, "" + sentence.getContent());
        SentenceEntity curSentence = sentenceMap.get(sentence.getSentenceId() + "");
        if (curSentence != null) {
            // An empty update keeps the earlier text, while the translation and the fields below
            // are overwritten even when empty.
            if (!TextUtils.isEmpty(sentence.getContent())) {
                curSentence.setContent(sentence.getContent().trim());
            }
            curSentence.setTranslate(sentence.getTranslate());
            curSentence.isTrans = sentence.isTrans;
            if (sentence.isFinal) {
                //最终结果需要存储 录音偏移时间
                curSentence.setAudioStartOffset(sentence.getAudioStartOffset());
                curSentence.setAudioEndOffset(sentence.getAudioEndOffset());
            }
            curSentence.setFinal(sentence.isFinal);
            curSentence.setTjResult(sentence.getTjResult());
            // Sticky: once any result for this id is marked, later results cannot clear it.
            curSentence.setMark(curSentence.isMark || sentence.isMark);
            curSentence.setFeatureId(sentence.getFeatureId());
            curSentence.setRoleName(sentence.getRoleName());
            curSentence.setImportant(sentence.isImportant());
            curSentence.setRoleId(sentence.getRoleId());
        } else {
            sentence.setContent(!TextUtils.isEmpty(sentence.getContent()) ? sentence.getContent().trim() : sentence.getContent());
            sentence.setCreateTime(System.currentTimeMillis());
            if (!TextUtils.isEmpty(sentence.getSentenceId() + "")) {
                sentenceMap.put(sentence.getSentenceId() + "", sentence);
            }
        }
    }

    /**
     * Returns true only when the card's list changed. A sentence indexed at a slot still holding
     * its id is updated in place unless content (equal, or both empty) and end offset both match;
     * otherwise, including a stale slot holding another id, the given object is appended, which
     * needs the non-null list flushSentences ensures.
     */
    public final boolean upsertCardSentence(SentenceEntity remoteSentence) {
        SentenceEntity sentence = null;
        int sentenceIndex = -1;
        if (cardEntity.getSentenceList() != null && sentenceIndexMap != null && sentenceIndexMap.containsKey(remoteSentence.getSentenceId())) {
            Integer index = sentenceIndexMap.get(remoteSentence.getSentenceId());
            if (index == null) {
                return false;
            }
            if (cardEntity.getSentenceList().size() > index) {
                SentenceEntity localSentence = cardEntity.getSentenceList().get(index);
                if (localSentence.getSentenceId().equals(remoteSentence.getSentenceId())) {
                    //存在该句子 检查新的数据是否需要更新
                    if ((!TextUtils.isEmpty(localSentence.getContent()) && localSentence.getContent().equals(remoteSentence.getContent())) ||
                            (TextUtils.isEmpty(localSentence.getContent()) && TextUtils.isEmpty(remoteSentence.getContent()))) {
                        if (localSentence.getAudioEndOffset() == remoteSentence.getAudioEndOffset()) {
                            return false;
                        }
                    }
                    sentence = localSentence;
                    sentence.saveState = 3;
                    sentenceIndex = index;
                }

            }
        }
        //不存在该句子，需要 保存该句子
        if (sentence == null && remoteSentence != null) {
            sentence = remoteSentence;
        }

        if (sentence == null) {
            return false;
        }
        sentence.setRecordId(cardEntity.getRecordId());
        sentence.setLastEditTime(System.currentTimeMillis());
        sentence.setCreateTime(remoteSentence.getCreateTime());
        sentence.setSid(remoteSentence.getSid());
        sentence.setContent(remoteSentence.getContent());
        sentence.setSentenceId(remoteSentence.getSentenceId());
        sentence.setEngineType(remoteSentence.getEngineType());
        sentence.setAudioEndOffset(remoteSentence.getAudioEndOffset());
        sentence.setAudioStartOffset(remoteSentence.getAudioStartOffset());

        if (sentenceIndex == -1) {
            cardEntity.getSentenceList().add(sentence);
        }
        AppLogger.logVerbose(sourceTag, "" + sentence.toString());
        sentenceIndexMap.put(sentence.getSentenceId(), cardEntity.getSentenceList().indexOf(sentence));
        return true;
    }

    /**
     * A duration of 0 from TransManager is taken as unknown, and the length of this source's audio
     * file is used instead.
     */
    public final long getDuration() {
        long source1Duration = transManager.getSourceDuration(sourceType);
        if (source1Duration == 0) {
            source1Duration = FileUtils.getAudioDuration(FileRecordManager.getInstance().getAudioFilePath(cardEntity, sourceType));
        }
        return source1Duration;
    }

    /**
     * Works on a snapshot list; finals are merged or copied into the card, each change writing the
     * card at once, while non-finals are merged or, only when complete, copied. lastFinalIndex
     * moves to a final at i only when i is lastFinalIndex + 1 or more than lastFinalIndex + 3:
     * from 4, finals at 5 then 6 give 5 then 6, a lone final at 6 or 7 leaves 4, one at 8 gives 8.
     */
    public final void flushSentences(boolean complete) {
        if (cardEntity.getSentenceList() == null) {
            cardEntity.setSentenceList(new ArrayList<>());
        }
        List<SentenceEntity> list = new ArrayList<>(sentenceMap.values());
        if (list.size() - 1 > lastFinalIndex) {
            //如果有新的句子
            // 1.先组合历史到最终结果
            // 2.获取当前最新结果是否为 最终结果
            //      3.是最终结果则更新最后final,以及转写结果并保存到数据库
            //      4.不是最终结果  检测是否和历史能组合，不能且已完成则保存
            for (int i = lastFinalIndex; i < list.size(); i++) {
                if (i < 0) {
                    continue;
                }
                if (list.get(i).isFinal) {
                    if (mergeWithPrevious(list, i)) {
                        // Entries after the removed one shifted down, so i steps back to visit the
                        // new occupant of the same slot.
                        i--;
                    } else {
                        if (upsertCardSentence(list.get(i))) {
                            finishCard();
                        }
                    }
                    if (i == lastFinalIndex + 1) {
                        lastFinalIndex = i;
                    } else if (i > lastFinalIndex + 3) {
                        lastFinalIndex = i;
                    }
                } else {
                    if (mergeWithPrevious(list, i)) {
                        i--;
                    } else if (complete) {
                        upsertCardSentence(list.get(i));
                    }
                }
            }
        }
        // With complete set, finishCard runs even when no new entries were seen, so metadata and
        // unsaved sentences are still written.
        if (complete) {
            finishCard();
        }
    }

    /**
     * Writes the card's audio paths, timing, subtitle and flags, then each card sentence after
     * lastSavedIndex, renamed from UserAccountManager.speakerNames by role id when a name exists,
     * advancing lastSavedIndex as it goes.
     */
    public final void finishCard() {
        AppLogger.logVerbose(sourceTag, "");
        AppLogger.logVerbose(sourceTag, FileRecordManager.getInstance().getAudioFilePath(cardEntity, 1) + "");
        AppLogger.logVerbose(sourceTag, FileRecordManager.getInstance().getAudioFilePath(cardEntity, 2) + "");
        cardEntity.setMicAudioPath(FileRecordManager.getInstance().getAudioFilePath(cardEntity, 1));
        cardEntity.setSpeakerAudioPath(FileRecordManager.getInstance().getAudioFilePath(cardEntity, 2));

        long duration = getDuration();
        AppLogger.logVerbose(sourceTag, "" + transManager.getSourceDuration(sourceType));
        // A zero duration keeps whatever duration the card already had.
        if (duration != 0) {
            cardEntity.setDuration(duration);
        } else {
            AppLogger.logVerbose(sourceTag, "获取时长为0 不更新时长");
        }
        cardEntity.setLastEditTime(System.currentTimeMillis());
        cardEntity.setIsNewItem(true);
        //保存字幕结果 ，第一个先
        List<SentenceEntity> sentences = cardEntity.getSentenceList();
        // Set only once, from the first sentence with content, falling back to the first sentence
        // even if its content is empty.
        if (TextUtils.isEmpty(cardEntity.getSubtitle()) && sentences != null && sentences.size() > 0) {
            int index = -1;
            for (int i = 0; i < sentences.size(); i++) {
                SentenceEntity entity = sentences.get(i);
                if (entity != null && !TextUtils.isEmpty(entity.getContent())) {//过滤空
                    index = i;
                    break;
                }
            }
            SentenceEntity pre = (-1 != index) ? sentences.get(index) : sentences.get(0);
            if (pre != null) {
                cardEntity.setSubtitle(pre.getContent());
            }
        }
        AppLogger.logVerbose(sourceTag, cardEntity.getSentenceList().size() + "");
        cardEntity.setHasLessError(hasLessError);
        cardEntity.setEndTime(System.currentTimeMillis());
        cardEntity.setEndNetState(NetworkManager.getNetworkTypeName());
        if (complete) {
            String double_connect = "";
            if (HeadsetManager.getInstance().getHeadset() != null) {
                double_connect = HeadsetManager.getInstance().getHeadset().getPhoneBeanNames();
            }
            cardEntity.setDouble_connect(double_connect);
        }
        dbHelper.updateCardEntity(cardEntity);
        AppLogger.logVerbose(sourceTag, cardEntity.isHasLessError() + "   " + cardEntity.hashCode());
        for (int i = lastSavedIndex + 1; i < cardEntity.getSentenceList().size(); i++) {
            AppLogger.logError(sourceTag, i + "");
            if (UserAccountManager.getInstance().speakerNames != null) {
                if (UserAccountManager.getInstance().speakerNames.containsKey(cardEntity.getSentenceList().get(i).getRoleId())) {
                    AppLogger.logVerbose("RecordResultHandler", "修改说话人名字：" + UserAccountManager.getInstance().speakerNames.get(cardEntity.getSentenceList().get(i).getRoleId()));
                    cardEntity.getSentenceList().get(i).setRoleName(UserAccountManager.getInstance().speakerNames.get(cardEntity.getSentenceList().get(i).getRoleId()));
                }
            }
            dbHelper.updateSentence(cardEntity.getSentenceList().get(i));
            lastSavedIndex = i;
        }
    }


    /**
     * lastFinalIndex drops by one when the removed entry sat at or before it, later
     * sentenceIndexMap positions shift down by one, and lastSavedIndex drops when it was at or
     * past the removed slot; removing card position 2 turns positions 3 and 4 into 2 and 3.
     */
    public void removeSentence(SentenceEntity sentence) {
        if (sentenceMap != null) {
            int position = new ArrayList<>(sentenceMap.keySet()).indexOf(sentence.getSentenceId());
            if (position >= 0 && position <= lastFinalIndex) {
                lastFinalIndex--;
            }
            sentenceMap.remove(sentence.getSentenceId());
        }
        for (int i = 0; i < cardEntity.getSentenceList().size(); i++) {
            // Ids are compared ignoring case and only the first match is removed.
            if (cardEntity.getSentenceList().get(i).getSentenceId().equalsIgnoreCase(sentence.getSentenceId())) {
                cardEntity.getSentenceList().remove(i);
                sentenceIndexMap.remove(sentence.getSentenceId());
                for (Map.Entry<String, Integer> entry : sentenceIndexMap.entrySet()) {
                    if (entry.getValue() > i) {
                        entry.setValue(entry.getValue() - 1);
                    }
                }
                if (lastSavedIndex >= i) {
                    lastSavedIndex--;
                }
                break;
            }
        }
        dbHelper.updateSentenceCard(sentence.getSentenceId(), sentence.getCardId());
    }

    /**
     * Copies text, ids, times and engine type, not audio offsets, onto the card's copy of an
     * already indexed sentence; for position 5 lastSavedIndex becomes 4, so the next finishCard
     * rewrites sentence 5 and every one after it.
     */
    public final void updateSentence(SentenceEntity sentence) {
        if (sentence == null || !sentenceIndexMap.containsKey(sentence.getSentenceId()) || cardEntity.getSentenceList().size() <= sentenceIndexMap.get(sentence.getSentenceId())) {
            return;
        }
        int sentenceIndex = sentenceIndexMap.get(sentence.getSentenceId());

        SentenceEntity sent = cardEntity.getSentenceList().get(sentenceIndex);
        sent.setRecordId(cardEntity.getRecordId());
        sent.setLastEditTime(System.currentTimeMillis());
        sent.setCreateTime(sentence.getCreateTime());
        sent.setSid(sentence.getSid());
        sent.setContent(sentence.content);
        sent.setSentenceId(sentence.getSentenceId());
        sent.setEngineType(sentence.getEngineType());
        sent.saveState = 3;
        lastSavedIndex = sentenceIndex - 1;
    }

    /**
     * Afterwards flushes keep non-final results out of the card and finishCard skips the
     * phone-name field.
     */
    public void markIncomplete() {
        setComplete(false);
    }

    public void setHasLessError(boolean hasLessError) {
        this.hasLessError = hasLessError;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
