/*
 * Collects streaming speech-recognition results in two channels, keyed by source (1 is logged as
 * Mic, any other value as Spk). It groups them into ordered sentence maps and paragraph lists,
 * moves punctuation and merges fragments between neighbouring sentences, stores them through
 * RecordCardDbHelper, and passes them to a translate listener and to ShareManager. onRecognized is
 * the entry point: it restarts the 3 s idle timer, may split the result, and runs processSentence
 * (cacheSentence, then updateParagraph, then the punctuation, period and merge steps). It then
 * dispatches, syncs and saves every sentence that changed. Translations come back through
 * onTranslated or itemObserver; one that arrives before its sentence is parked in
 * pendingTranslates. Subclasses decide segmentation and may override the hooks, and onDestroy
 * finalizes the record and deletes it when it is empty.
 */
package tws.iflytek.headset.recording.handler;

import com.google.common.base.MoreObjects;
import android.os.Message;
import android.text.TextUtils;

import com.garritia.asr.enums.WordType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import log.AppLogger;
import network.NetworkManager;
import app.recordcard.RecordCardDbHelper;
import record.FileRecordManager;
import recordstate.RecordStateNotifier;
import share.ShareManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.OfflineTranslateManager;
import tws.iflytek.headset.utils.PunctuationUtil;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.iflytek.headset.utils.VersionInfo;
import tws.retrofit.Utils.BaseXObserver;
import app.util.BytesUtil;
import app.util.HandlerProxy;
import app.util.LanguageUtil;

/**
 * Subclasses must implement checkSegmentation; because the default getDuration returns 0,
 * saveRecord never sets a duration and isEmptyRecord treats every recording as shorter than 10 s
 * unless getDuration is overridden.
 */
public abstract class BaseAsrResultHandler {

    public String tag = getClass().getSimpleName();
    /**
     * Current (newest) paragraph of each source; null until that source's first sentence, and
     * reset to null when transferPunctAndAddSpace empties it, so updateParagraph then creates a
     * fresh one.
     */
    public CopyOnWriteArrayList<SentenceEntity> micParagraph;
    public CopyOnWriteArrayList<SentenceEntity> spkParagraph;
    /**
     * Position of the current paragraph in paragraphs, set to paragraphs.size() - 1 only at the
     * moment a paragraph is created.
     */
    public int micParagraphIndex;
    public int spkParagraphIndex;
    /**
     * Non-final sentence that optimizeTranslation folded into its predecessor's tmpContent;
     * onRecognized uses it to recover text when an empty final result arrives for an id no longer
     * in the maps.
     */
    public SentenceEntity pendingEntity;
    public final RecordCardDbHelper storage;
    public final RecordCardEntity recordCard;
    /**
     * Paragraphs of both sources in creation order; updateSubtitle and updateSpeakerInfo read it
     * in that order.
     */
    public final CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> paragraphs = new CopyOnWriteArrayList<>();
    /**
     * Insertion order matters: transferPunctAndAddSpace, shouldProcessSentence and
     * addPeriodToPrevious find the "previous sentence" by position in these maps.
     */
    public final LinkedHashMap<String, SentenceEntity> micSentences = new LinkedHashMap<>();
    public final LinkedHashMap<String, SentenceEntity> spkSentences = new LinkedHashMap<>();
    /**
     * Final translations whose sentence id was not cached yet; cacheSentence removes and applies
     * them when that id first appears.
     */
    public final HashMap<String, String> pendingTranslates = new HashMap<>();

    public OfflineTranslateManager offlineTranslateManager;
    public OfflineTranslateManager secondOfflineTranslateManager;

    /**
     * Field initializers run before this body, so itemObserver is already built when it is
     * registered with TranslateLoopManager.
     */
    public BaseAsrResultHandler(RecordCardEntity recordCard) {
        this.recordCard = recordCard;
        this.recordCard.setVersion(VersionInfo.getInstance().getVersionName());
        storage = new RecordCardDbHelper(BaseApp.getAppContext());
        TranslateLoopManager.getSharedManager().init(itemObserver);
    }

    /**
     * Runs 3 s after the last recognition. For each source it takes the last sentence of the
     * current paragraph and, if that sentence is untranslated or not final, adds a period (only
     * when not final), stores it, and sends it for translation.
     */
    public final Runnable translateTask = new Runnable() {
        @Override
        public void run() {
            if (micParagraph != null && !micParagraph.isEmpty()) {
                SentenceEntity last = micParagraph.get(micParagraph.size() - 1);
                if (TextUtils.isEmpty(last.translate) || !last.isSentenceFinal()) {
                    if (!last.isSentenceFinal()) {
                        last.addPeriod();
                        storage.updateSentence(last);
                    }
                    // Wraps the single sentence in a one-element list because the listener only
                    // accepts batches; buildTranslateEntity may swap in a copy that includes
                    // tmpContent.
                    notifyListener(new LinkedList<SentenceEntity>() {{
                        add(buildTranslateEntity(last));
                    }});
                    AppLogger.logDebug(tag, "mTranslateTask: 引擎3s没有文字出现，去翻译: " + last.content);
                }
            }

            if (spkParagraph != null && !spkParagraph.isEmpty()) {
                SentenceEntity last = spkParagraph.get(spkParagraph.size() - 1);
                if (TextUtils.isEmpty(last.translate) || !last.isSentenceFinal()) {
                    if (!last.isSentenceFinal()) {
                        last.addPeriod();
                        storage.updateSentence(last);
                    }
                    notifyListener(new LinkedList<SentenceEntity>() {{
                        add(buildTranslateEntity(last));
                    }});
                    AppLogger.logDebug(tag, "mTranslateTask: 引擎3s没有文字出现，去翻译: " + last.content);
                }
            }
        }
    };

    /**
     * Removing before posting keeps at most one pending run, so each recognition pushes the
     * deadline 3000 ms further out.
     */
    public void rescheduleTranslateTask() {
        HandlerProxy.getInstance().getWorkHandler().removeCallbacks(translateTask);
        HandlerProxy.getInstance().getWorkHandler().postDelayed(translateTask, 3000);
    }

    /**
     * Hook called from updateParagraph; isSegmentation is true whenever checkSegmentation returned
     * anything other than NO_SEGMENTATION.
     */
    public void onParagraphChanged(boolean isSegmentation, SentenceEntity existResult, SentenceEntity entity) {
    }

    /**
     * Shares a fresh copy rather than the cached object, with tempContent appended to content. For
     * example, content "Hello" with tempContent " wor" is shared as "Hello wor" and marked
     * non-final.
     */
    public void syncSentence(SentenceEntity sentence) {
        SentenceEntity shareSentence = new SentenceEntity();
        shareSentence.setRecordId(sentence.getRecordId());
        shareSentence.setSentenceId(sentence.getSentenceId());
        shareSentence.setAudioStartOffset(sentence.getAudioStartOffset());
        shareSentence.setAudioEndOffset(sentence.getAudioEndOffset());
        String finalContent = sentence.getContent();
        if (!TextUtils.isEmpty(sentence.getTempContent())) {
            finalContent += sentence.getTempContent();
            shareSentence.setFinal(false);
        } else {
            // For sentences the engine finalizes, the engine's isFinal flag is used; otherwise the
            // custom final flag is used. In both cases isMouthRpl forces final.
            if (isFinalByEngine(sentence)) {
                shareSentence.setFinal(sentence.isFinal() || sentence.isMouthRpl);
            } else {
                shareSentence.setFinal(sentence.isCustomFinal() || sentence.isMouthRpl);
            }
        }
        shareSentence.setContent(finalContent);
        shareSentence.setLanguage(sentence.getLanguage());
        shareSentence.setSource(sentence.getSource());
        shareSentence.setWp(sentence.getWp());
        shareSentence.setRoleName(sentence.getRoleName());
        shareSentence.setRoleId(sentence.getRoleId());
        shareSentence.setTranslang(sentence.getTranslang());
        shareSentence.setTranslate(sentence.getTranslate());
        shareSentence.setEngineType(sentence.getEngineType());
        shareSentence.setDevice(recordCard.getHeadsetModel());
        ShareManager.getInstance().addSentence(shareSentence);
    }

    /**
     * Returns false only for English sentences from engine types other than 5 and 1; every other
     * case counts as engine-finalized.
     */
    public final boolean isFinalByEngine(SentenceEntity sentenceEntity) {
        if (5 == sentenceEntity.getEngineType()) {
            return true;
        }
        if (1 == sentenceEntity.getEngineType()) {
            return true;
        }
        if (LanguageUtil.isEnglish(sentenceEntity.getLanguage())) {
            return false;
        }
        return true;
    }

    /**
     * exist is null when newResult's sentence id has not been cached before.
     */
    public abstract Segmentation checkSegmentation(SentenceEntity exist, SentenceEntity newResult);

    /**
     * Overridable; updateParagraph calls it only on segmentation, while lazily created paragraphs
     * are added directly.
     */
    public void addParagraph(CopyOnWriteArrayList<SentenceEntity> newCurrentList) {
        paragraphs.add(newCurrentList);
    }

    public void setTranslateListener(TranslateListener translateListener) {
        this.translateListener = translateListener;
    }

    /**
     * Single optional listener; notifyListener and onTranslateResult skip it when null.
     */
    public TranslateListener translateListener;
    public interface TranslateListener {
        void onSentenceTranslated(SentenceEntity sentenceEntity);

        void onSentencesTranslated(LinkedList<SentenceEntity> sentencesList);
    }

    /**
     * Moves a leading punctuation mark of entity onto the end of the previous sentence in the same
     * source map, and re-adds a trailing space to that previous sentence for languages that use
     * spaces. For example, previous "Hello" and entity ", world" become "Hello, " and "world", and
     * the previous sentence is returned. If entity becomes empty, it is removed from the map, the
     * paragraph and storage.
     */
    public SentenceEntity transferPunctAndAddSpace(SentenceEntity entity) {
        AppLogger.logDebug(tag, "transPunctAndAddSpace: entity = [" + entity.getSentenceId() + "], [" + entity.content + "]");
        LinkedHashMap<String, SentenceEntity> sentenceMap = (entity.getSource() == 1) ?
                micSentences : spkSentences;
        List<SentenceEntity> sentenceList = new ArrayList<>(sentenceMap.values());
        int idx = sentenceList.indexOf(entity);
        // idx is -1 when entity is missing and 0 when it is the first sentence of its source; both
        // leave nothing to attach to.
        if (idx < 1) {
            AppLogger.logWarn(tag, "transPunctAndAddSpace: 当前路无上一句，不需要执行标点转移和补充空格");
            return null;
        }
        int type = 0;
        SentenceEntity pre = sentenceList.get(idx - 1);
        // Trimming removes the space this method added on an earlier call, so the single space
        // re-added below never piles up.
        pre.content = !TextUtils.isEmpty(pre.content) ? pre.content.trim() : "";
        entity.content = !TextUtils.isEmpty(entity.content) ? entity.content.trim() : "";
        if (!TextUtils.isEmpty(entity.content)) {
            String firstChar = String.valueOf(entity.content.charAt(0));
            if (PunctuationUtil.isPunctuation(firstChar)) {
                // The mark is moved only if the previous sentence is non-empty and doesn't already
                // end in punctuation. The substring below drops the mark from entity either way.
                if (!TextUtils.isEmpty(pre.content)
                        && !PunctuationUtil.isPunctuation(String.valueOf(pre.content.charAt(pre.content.length() - 1)))) {
                    pre.tmpContent = "";
                    pre.content += firstChar;
                    type = 1;
                }
                entity.content = entity.content.substring(1).trim();
                // A sentence that consisted only of punctuation is deleted everywhere, including
                // its stored card and pendingEntity, so later steps see it as gone.
                if (TextUtils.isEmpty(entity.content)) {
                    sentenceMap.remove(entity.getSentenceId());
                    if (entity.getSource() == 1) {
                        if (micParagraph != null) {
                            micParagraph.remove(entity);
                            storage.updateSentenceCard(entity.getSentenceId(), entity.getRecordId());
                            if (micParagraph.isEmpty()) {
                                paragraphs.remove(micParagraph);
                                // Nulling the emptied paragraph makes the next NO_SEGMENTATION
                                // result create a new paragraph instead of appending to a removed
                                // list.
                                micParagraph = null;
                            }
                        }
                    } else {
                        if (spkParagraph != null) {
                            spkParagraph.remove(entity);
                            storage.updateSentenceCard(entity.getSentenceId(), entity.getRecordId());
                            if (spkParagraph.isEmpty()) {
                                paragraphs.remove(spkParagraph);
                                spkParagraph = null;
                            }
                        }
                    }
                    if (pendingEntity != null && Objects.equals(pendingEntity.getSentenceId(), entity.getSentenceId())) {
                        pendingEntity = null;
                    }
                }
            }
        }
        // The space is saved even when no punctuation moved, but only a punctuation move makes the
        // previous sentence part of the returned changes.
        if (!LanguageUtil.isNoSpaceLanguage(pre.getLanguage()) && !TextUtils.isEmpty(pre.content)) {
            pre.content += " ";
            storage.updateSentence(pre);
        }
        if (type != 0) {
            AppLogger.logDebug(tag, "transPunctAndAddSpace: 上一句增加了标点 ：" + pre.content);
            return pre;
        }
        AppLogger.logError(tag, "######### end transPunctAndAddSpace 未更新上一句 #########");
        return null;
    }

    /**
     * The sentence id is parsed as a long, so a non-numeric or null id throws
     * NumberFormatException; onRecognized treats a null result as "no split".
     */
    public SentenceEntity splitSentence(SentenceEntity entity) {
        return entity.split(Long.parseLong(entity.getSentenceId()));
    }

    /**
     * Readable labels for logging; any value without a case falls back to the no-segmentation
     * label.
     */
    public String segmentationReason(Segmentation reason) {
        switch (reason) {
            case TRANSLATION_LANGUAGE_CHANGED:
                return "翻译语种变化";
            case SOURCE_CHANGED:
                return "Source变化";
            case ORIGINAL_LANGUAGE_CHANGED:
                return "原文语种变化";
            case SPEAKER_CHANGED:
                return "说话人变化";
            case NO_SEGMENTATION:
                return "不分段";
            case WITH_SEGMENTATION_MARK:
                return "携带分段标识";
        }
        return "不分段";
    }

    /**
     * A record is empty when neither source holds a sentence and the duration is under 10,000 ms;
     * with the default getDuration of 0 only the sentence check matters.
     */
    public boolean isEmptyRecord(long dur) {
        return micSentences.isEmpty() && spkSentences.isEmpty() && dur < 10 * 1000;
    }


    /**
     * For each changed sentence the stored card is first cleared by id and then rewritten only
     * when it has content, so a sentence emptied by merging is deleted. Sentences flagged for
     * translation go to the listener together in one batch.
     */
    public final void dispatchTranslations(LinkedHashMap<String, SentenceEntity> transList) {
        LinkedList<SentenceEntity> translates = new LinkedList<>();
        for (Map.Entry<String, SentenceEntity> entry : transList.entrySet()) {
            SentenceEntity entity = entry.getValue();
            //先删掉数据库中同sentenceId的句子卡片
            storage.updateSentenceCard(entity.getSentenceId(), entity.getRecordId());
            if (!TextUtils.isEmpty(entity.content)) {
                storage.updateSentenceEntity(entity);
            }
            if (entity.isTrans()) {
                translates.add(buildTranslateEntity(entity));
            }
        }
        if (!translates.isEmpty()) notifyListener(translates);
    }

    /**
     * Delivers a whole batch; translateTask and dispatchTranslations both send through here.
     */
    public void notifyListener(LinkedList<SentenceEntity> translates) {
        if (translateListener != null) translateListener.onSentencesTranslated(translates);
    }

    /**
     * When the sentence has preview text in tmpContent, a detached copy is sent whose content is
     * content and tmpContent joined directly and whose final flag is false, so the cached sentence
     * keeps its committed text. Otherwise the cached instance itself is returned.
     */
    public final SentenceEntity buildTranslateEntity(SentenceEntity entity) {
        if (!TextUtils.isEmpty(entity.tmpContent)) {
            SentenceEntity cloneEntity = new SentenceEntity();
            cloneEntity.setRecordId(entity.getRecordId());
            cloneEntity.setSentenceId(entity.getSentenceId());
            cloneEntity.isFinal = false;
            cloneEntity.content = entity.content + entity.tmpContent;
            cloneEntity.setLanguage(entity.getLanguage());
            cloneEntity.setSource(entity.getSource());
            cloneEntity.setWp(entity.getWp());
            cloneEntity.setTrans(entity.isTrans());
            cloneEntity.setRoleName(entity.getRoleName());
            cloneEntity.setTranslang(entity.getTranslang());
            cloneEntity.setTranslate(entity.getTranslate());
            cloneEntity.setEngineType(entity.getEngineType());
            cloneEntity.setParagraphIndex(entity.getParagraphIndex());
            AppLogger.logDebug(tag, "translate: 过渡句 entity = [" + cloneEntity.isSentenceFinal() + "], [" + cloneEntity.content + "]");
            return cloneEntity;
        } else {
            AppLogger.logDebug(tag, "translate: entity = [" + entity.isSentenceFinal() + "], [" + entity.content + "]");
        }
        return entity;
    }

    /**
     * 把本次识别结果放入缓存，进行分段、标点转移和补充空格
     *
     * @param entity 本次识别结果
     * @return 需要保存和翻译的句子
     */
    public LinkedHashMap<String, SentenceEntity> processSentence(SentenceEntity entity) {
        // The order is fixed: cache first, then regroup into paragraphs, then the text fixes,
        // which depend on the sentence already sitting in both the map and its paragraph.
        AppLogger.logVerbose(tag, "原文: " + entity.getContent() + " final: " + entity.isFinal() + " wp: " + entity.getWp() + " featureId: " + entity.getFeatureId() + " " +
                "sentenceId:" + entity.getSentenceId() + " source:" + (entity.getSource() == 1 ? "Mic" : "Spk"));
        // Returns the cached instance for a known id and null for a new one; updateParagraph
        // relies on that null to decide whether to append.
        SentenceEntity existResult = cacheSentence(entity);
        LinkedHashMap<String, SentenceEntity> translationList = new LinkedHashMap<>();
        updateParagraph(existResult, entity);
        // From here on, entity is the cached object, so every edit below changes the stored
        // sentence.
        if (existResult != null) entity = existResult;
        if (shouldProcessSentence(entity)) {
            SentenceEntity preSentence = transferPunctAndAddSpace(entity);
            if (preSentence != null) {
                translationList.put(preSentence.getSentenceId(), preSentence);
            }
            if (!TextUtils.isEmpty(entity.getContent())) {
                // A final sentence that opens its paragraph closes the previous one by giving the
                // second-to-last sentence in the source map a period.
                if (entity.isFinal()) {
                    boolean isFirst;
                    if (entity.getSource() == 1) {
                        isFirst = micParagraph.get(0) == entity;
                    } else {
                        isFirst = spkParagraph.get(0) == entity;
                    }
                    if (isFirst) {
                        SentenceEntity preParagraph = addPeriodToPrevious(entity);
                        if (preParagraph != null) {
                            translationList.put(preParagraph.getSentenceId(), preParagraph);
                        }
                    }
                }
                // Only English by default; optimizeTranslation may fold entity into the previous
                // sentence and remove it from the map.
                if (isTranslationNeeded(entity)) {
                    SentenceEntity translateOptimize = optimizeTranslation(entity);
                    if (translateOptimize != null) {
                        translationList.put(translateOptimize.getSentenceId(), translateOptimize);
                    }
                }
            }
            if (!TextUtils.isEmpty(entity.content)) {
                LinkedHashMap<String, SentenceEntity> sentencesMap = entity.getSource() == 1 ? micSentences : spkSentences;
                // This check drops entity from the results when an earlier step deleted or merged
                // it away, so it is not re-saved.
                if (sentencesMap.containsKey(entity.getSentenceId())) {
                    translationList.put(entity.getSentenceId(), entity);
                }
            }
        } else {
            // Sentences exempt from processing are returned unchanged so they are still stored and
            // shared.
            translationList.put(entity.getSentenceId(), entity);
        }
        return translationList;
    }

    /**
     * Processing is skipped for null, for engine types 5, 1, 7 and 10, for Chinese, and for a
     * sentence that is not at least the second one in its source map.
     */
    public final boolean shouldProcessSentence(SentenceEntity entity) {
        if (entity == null) return false;

        if (5 == entity.getEngineType() ||
                1 == entity.getEngineType() ||
                7 == entity.getEngineType() ||
                10 == entity.getEngineType()) {
            return false;
        }

        String language = entity.getLanguage();
        boolean isChineseLanguage = LanguageUtil.isChinese(language);
        if (isChineseLanguage) return false;

        LinkedHashMap<String, SentenceEntity> sentenceMap = (entity.getSource() == 1) ?
                micSentences : spkSentences;
        List<SentenceEntity> sentenceList = new ArrayList<>(sentenceMap.values());
        int idx = sentenceList.indexOf(entity);
        if (idx >= 1) return true;

        AppLogger.logWarn(tag, "当前路数据不够，不进行句子处理");
        return false;
    }

    /**
     * A new id is trimmed, timestamped, cached (only when the id is non-empty), given any parked
     * translation, and null is returned. A known id has the new result's fields copied into the
     * cached object, which is returned.
     */
    public final SentenceEntity cacheSentence(SentenceEntity newResult) {
        SentenceEntity existResult = (newResult.getSource() == 1) ? micSentences.get(newResult.getSentenceId()) : spkSentences.get(newResult.getSentenceId());
        if (existResult == null) {
            //去除句子前后空格
            newResult.setContent((!TextUtils.isEmpty(newResult.getContent())) ? newResult.getContent().trim() : newResult.getContent());

            newResult.setCreateTime(System.currentTimeMillis());

            if (!TextUtils.isEmpty(newResult.getSentenceId())) {
                if (newResult.getSource() == 1) {
                    micSentences.put(newResult.getSentenceId(), newResult);
                } else spkSentences.put(newResult.getSentenceId(), newResult);
            } else AppLogger.logWarn(tag, "句子ID为空，无法插入 :" + newResult.content);

            if (pendingTranslates.get(newResult.getSentenceId()) != null) {
                newResult.setTranslate(pendingTranslates.remove(newResult.getSentenceId()));
            }
        } else {
            //去除句子前后空格
            if (!TextUtils.isEmpty(newResult.getContent()))
                existResult.setContent(newResult.getContent().trim());
            existResult.setTrans(newResult.isTrans());
            existResult.setAudioStartOffset(newResult.getAudioStartOffset());
            existResult.setAudioEndOffset(newResult.getAudioEndOffset());
            existResult.setFinal(newResult.isFinal());
            existResult.setTjResult(newResult.getTjResult());
            // Once updateParagraph marks a sentence as a segmentation start, later results for
            // that id cannot overwrite the mark.
            if (!WordType.Segmentation.getValue().equals(existResult.getWp()))
                existResult.setWp(newResult.getWp());
            existResult.setFeatureId(newResult.getFeatureId());
            existResult.setRoleName(newResult.getRoleName());
            existResult.setImportant(newResult.isImportant());
            existResult.setRoleId(newResult.getRoleId());
            // An empty translation language in an update keeps the cached one.
            if (!TextUtils.isEmpty(newResult.getTranslang())) existResult.setTranslang(newResult.getTranslang());
        }
        return existResult;
    }

    /**
     * Takes a Message whose obj is a LinkedList and casts it unchecked to a sentence list;
     * failures are only logged.
     */
    public BaseXObserver<Message> itemObserver = new BaseXObserver<Message>() {
        @Override
        public void onSuccess(Message message) {
            if (message != null && message.obj != null && message.obj instanceof LinkedList) {
                LinkedList<SentenceEntity> sentencesList = (LinkedList<SentenceEntity>) message.obj;
                onTranslateResult(sentencesList);
            }
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            AppLogger.logDebug(tag, "item onFailure ");
        }
    };

    /**
     * Each sentence with a translation is announced to the listener and copied, trimmed and
     * followed by a space for spaced languages, into the cached sentence, which is then stored.
     * getLast throws NoSuchElementException on an empty list.
     */
    public void onTranslateResult(LinkedList<SentenceEntity> sentencesList) {
        for (int i = 0; i < sentencesList.size(); i++) {
            SentenceEntity entity = sentencesList.get(i);
            String translate = entity.translate;
            if (!TextUtils.isEmpty(translate)) {
                AppLogger.logDebug(tag, "item ori: " + entity.content + " trans:" + translate);
                if (translateListener != null) translateListener.onSentenceTranslated(entity);
                LinkedHashMap<String, SentenceEntity> sentenceMap = (entity.getSource() == 1) ?
                        micSentences : spkSentences;
                SentenceEntity cacheEntity = sentenceMap.get(entity.getSentenceId());
                if (null != cacheEntity) {
                    cacheEntity.translate = translate.trim();
                    if (!LanguageUtil.isNoSpaceLanguage(cacheEntity.getTranslang()))
                        cacheEntity.translate += " ";
                    storage.updateOriginal(cacheEntity);
                }
            }
        }
        onSentenceUpdated(sentencesList.getLast());
    }

    public void onSentenceUpdated(SentenceEntity entity) {
    }

    /**
     * Uses the second-to-last sentence of the source map, the last being the sentence just cached:
     * with [A, B, C], size 3 gives index 1, so B. It is marked final and its preview cleared even
     * when addPeriod returns false; those changes are only stored if the sentence is returned.
     */
    public SentenceEntity addPeriodToPrevious(SentenceEntity entity) {
        List<SentenceEntity> sentenceList;
        if (entity.getSource() == 1) {
            sentenceList = new ArrayList<>(micSentences.values());
        } else {
            sentenceList = new ArrayList<>(spkSentences.values());
        }
        int idx = sentenceList.size() - 2;
        if (idx >= 0) {
            SentenceEntity preEntity = sentenceList.get(idx);
            preEntity.tmpContent = "";
            preEntity.setFinal(true);
            if (preEntity.addPeriod()) {
                AppLogger.logWarn(tag, "给上一个段落的最后一句添加标点");
                return preEntity;
            }
        }
        return null;
    }

    /**
     * Returns true if any sentence of the current paragraph has a non-empty translation language
     * different from entity's non-empty one; an empty value on either side never counts.
     */
    public boolean isTranslangChanged(SentenceEntity entity) {
        CopyOnWriteArrayList<SentenceEntity> currentList = (entity.getSource() == 1) ? micParagraph : spkParagraph;
        if (currentList == null || currentList.isEmpty()) return false;

        for (int i = 0; i < currentList.size(); i++) {
            if (!TextUtils.isEmpty(entity.getTranslang())
                    && !TextUtils.isEmpty(currentList.get(i).getTranslang())
                    && !entity.getTranslang().equals(currentList.get(i).getTranslang())) {
                AppLogger.logDebug(tag, "翻译语种变化，需要新建段落");
                return true;
            }
        }
        return false;
    }

    /**
     * Overridable gate for optimizeTranslation; by default only English sentences qualify.
     */
    public boolean isTranslationNeeded(SentenceEntity entity) {
        return LanguageUtil.isEnglish(entity.getLanguage());
    }

    public final SentenceEntity optimizeTranslation(SentenceEntity entity) {
        AppLogger.logDebug(tag, "translateOptimize: 开始翻译优化");
        CopyOnWriteArrayList<SentenceEntity> currentList = (entity.getSource() == 1) ? micParagraph : spkParagraph;
        // Starting at 0 means a null or empty paragraph falls into the idx < 1 exit below, as does
        // indexOf returning -1.
        int idx = 0;
        if (currentList != null && !currentList.isEmpty()) {
            idx = currentList.indexOf(entity);
        }
        if (idx < 1) {
            AppLogger.logWarn(tag, "translateOptimize: 当前段落数据不够，不需要进行翻译优化");
            return null;
        }
        SentenceEntity preEntity = currentList.get(idx - 1);
        AppLogger.logDebug(tag, "translateOptimize: preEntity = [" + preEntity.content + "]" + ", [" + preEntity.tmpContent + "], entity = [" + entity.content + "]");
        if (!preEntity.content.isEmpty() && !entity.content.isEmpty()) {
            if (!preEntity.isCustomFinal()) {
                if (entity.isFinal) {
                    preEntity.content += entity.content;
                    preEntity.setAudioEndOffset(entity.getAudioEndOffset());
                    preEntity.tmpContent = "";
                    // Only the audio offsets are stored here; the merged content is written later
                    // by dispatchTranslations.
                    storage.updateSentenceAudioOffset(preEntity);
                    pendingEntity = null;
                } else {
                    preEntity.tmpContent = entity.content;
                    pendingEntity = entity;
                }
                AppLogger.logDebug(tag, "translateOptimize: remove entity = [" + entity.content + "]");
                ((entity.getSource() == 1) ? micSentences : spkSentences).remove(entity.getSentenceId());
                currentList.remove(entity);
                return preEntity;
            }
            // Once the previous sentence is custom-final, leftover preview text is cleared so it
            // is no longer shown or translated.
            if (!TextUtils.isEmpty(preEntity.tmpContent)) {
                preEntity.tmpContent = "";
                AppLogger.logDebug(tag, "translateOptimize: 上一句已有标点，重置tmpContent");
                return preEntity;
            }
        }
        return null;
    }

    /**
     * Empty results are dropped unless final. An empty final result reuses the cached text for its
     * id, or pendingEntity's text if that id was merged away; if neither exists it is dropped.
     */
    public void onRecognized(SentenceEntity entity) {
        rescheduleTranslateTask();
        if (TextUtils.isEmpty(entity.content) || TextUtils.isEmpty(entity.content.trim())) {
            if (!entity.isFinal()) return;
            SentenceEntity lastEntity = (entity.getSource() == 1) ?
                    micSentences.get(entity.getSentenceId()) : spkSentences.get(entity.getSentenceId());
            if (lastEntity == null) {
                if (pendingEntity != null && Objects.equals(pendingEntity.getSentenceId(), entity.getSentenceId())) {
                    entity.content = pendingEntity.content;
                } else return;
            } else {
                entity.content = lastEntity.content;
            }
        }
        // The split happens before processing so both halves pass through caching and paragraph
        // grouping; their change maps are merged, and a later entry replaces an earlier one with
        // the same id.
        SentenceEntity newSentence = splitSentence(entity);
        LinkedHashMap<String, SentenceEntity> translationList = processSentence(entity);
        if (newSentence != null) {
            translationList.putAll(processSentence(newSentence));
        }
        // Storage, translation and sharing run once on the merged set; saveRecord then refreshes
        // the card's duration and end time.
        dispatchTranslations(translationList);
        syncSentences(translationList);
        saveRecord();
        onSentenceUpdated(entity);
        if (newSentence != null) {
            onSentenceUpdated(newSentence);
        }
    }

    public void syncSentences(LinkedHashMap<String, SentenceEntity> shareList) {
        for (Map.Entry<String, SentenceEntity> entry : shareList.entrySet()) {
            SentenceEntity entity = entry.getValue();
            syncSentence(entity);
        }
    }

    /**
     * type selects the map as source does elsewhere (1 is mic). A cached sentence receives the
     * trimmed translation, followed by a space for spaced languages, and is stored. A final
     * translation for an unknown id is parked in pendingTranslates, and a non-final one is
     * dropped. onSentenceUpdated may receive null.
     */
    public void onTranslated(int type, String sid, String translate, boolean isFinal) {
        LinkedHashMap<String, SentenceEntity> sentenceMap = (type == 1) ? micSentences : spkSentences;
        SentenceEntity cacheEntity = sentenceMap.get(sid);
        if (null != cacheEntity) {
            cacheEntity.translate = translate.trim();
            if (!LanguageUtil.isNoSpaceLanguage(cacheEntity.getTranslang()))
                cacheEntity.translate += " ";
            storage.updateOriginal(cacheEntity);
        } else if (isFinal) {
            pendingTranslates.put(sid, translate);
        }
        onSentenceUpdated(cacheEntity);
    }

    /**
     * With no segmentation the current paragraph is created on demand and only first-seen
     * sentences are appended. With segmentation the sentence moves into a new paragraph: for
     * example, a speaker change on id 12 in [10, 11, 12] leaves [10, 11] and starts [12].
     */
    public final void updateParagraph(SentenceEntity existResult, SentenceEntity newResult) {
        Segmentation segmentation = checkSegmentation(existResult, newResult);
        onParagraphChanged(segmentation != Segmentation.NO_SEGMENTATION, existResult, newResult);

        CopyOnWriteArrayList<SentenceEntity> currentList = (newResult.getSource() == 1) ? micParagraph : spkParagraph;
        //无分段
        if (segmentation == Segmentation.NO_SEGMENTATION) {
            if (currentList == null) {
                AppLogger.logDebug(tag, "当前段落为空，需要创建新段落对象");
                currentList = new CopyOnWriteArrayList<>();
                paragraphs.add(currentList);
                if (newResult.getSource() == 1) {
                    micParagraph = currentList;
                } else {
                    spkParagraph = currentList;
                }
                if (newResult.getSource() == 1) {
                    micParagraphIndex = paragraphs.size() - 1;
                } else spkParagraphIndex = paragraphs.size() - 1;
            }
            if (existResult == null) {
                AppLogger.logDebug(tag, "不创建新段落，但是新句子是首次插入，需要把新句子插入到当前段落 : " + newResult.content);
                currentList.add(newResult);
            }
        } else {
            AppLogger.logDebug(tag, segmentationReason(segmentation) + " 创建新段落  id: " + newResult.getSentenceId());
            // A sentence seen for the first time is in no paragraph yet, so nothing is removed; an
            // old paragraph left empty is dropped from paragraphs.
            if (currentList != null && existResult != null) {
                currentList.remove(existResult);
                if (currentList.isEmpty()) {
                    paragraphs.remove(currentList);
                }
            }
            // firstNonNull picks the cached object when the id is known, so the segmentation mark
            // lands on the instance stored in the map.
            MoreObjects.firstNonNull(existResult, newResult).setWp(WordType.Segmentation.getValue());

            CopyOnWriteArrayList<SentenceEntity> newCurrentList = new CopyOnWriteArrayList<>();
            newCurrentList.add(MoreObjects.firstNonNull(existResult, newResult));
            addParagraph(newCurrentList);
            if (newResult.getSource() == 1) {
                micParagraph = newCurrentList;
            } else {
                spkParagraph = newCurrentList;
            }
            if (newResult.getSource() == 1) {
                micParagraphIndex = paragraphs.size() - 1;
            } else spkParagraphIndex = paragraphs.size() - 1;
        }
    }

    /**
     * Returns the live map itself, so callers' changes affect this handler's state.
     */
    public LinkedHashMap<String, SentenceEntity> getMicSentences() {
        return micSentences;
    }

    public LinkedHashMap<String, SentenceEntity> getSpkSentences() {
        return spkSentences;
    }

    /**
     * Returns the live list of paragraphs shared by both sources.
     */
    public CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> getParagraphs() {
        return paragraphs;
    }

    /**
     * destroyed is set first so the saveRecord below also records the connected headset names.
     * Marks are stored only when checkMarkEntityList passes. An empty record is deleted together
     * with its audio files, and event 9006 is posted with the notifier.
     */
    public void onDestroy() {
        destroyed = true;
        updateSubtitle();
        saveRecord();
        if (recordCard.checkMarkEntityList()) {
            storage.updateMarks(recordCard.getRecordId(), recordCard.getMarkList());
        }
        long dur = getDuration();
        AppLogger.logVerbose(tag, "onDestroy:" + micSentences.isEmpty() + "  dur:" + (dur < 10000));
        if (isEmptyRecord(dur)) {
            AppLogger.logVerbose(tag, "无句子信息，删除对应 转写记录和音频");
            HeadSetSpeechController.getInstance().setDetailOnStop(false);
            HeadSetSpeechController.getInstance().setAutoUpload(false);
            storage.deleteCard(recordCard.getRecordId());
            FileRecordManager.getInstance().deleteRecordFiles(recordCard);
            EventBus dispatcher = EventBus.getDefault();
            RecordStateNotifier.getInstance().setRecordId(recordCard.getRecordId());
            RecordStateNotifier notifier = RecordStateNotifier.getInstance();
            dispatcher.post(new EventMessage<>(9006, notifier));
        }
    }

    public boolean destroyed;

    /**
     * beforeSave runs first so subclasses can update state before the duration is read; a duration
     * of 0 keeps the stored value.
     */
    public void saveRecord() {
        beforeSave();
        long duration = getDuration();
        if (duration != 0) {
            recordCard.setDuration(duration);
        } else {
            AppLogger.logVerbose(tag, "获取时长为0 不更新时长");
        }
        if (!recordCard.isNewTranslationType()) {
            updateSubtitle();
        }
        recordCard.setLastEditTime(System.currentTimeMillis());
        recordCard.setIsNewItem(true);
        recordCard.setEndTime(System.currentTimeMillis());
        recordCard.setEndNetState(NetworkManager.getNetworkTypeName());
        recordCard.setHasLessError(hasLessError);
        if (destroyed) {
            // With no headset connected an empty string is stored.
            String names = HeadsetManager.getInstance().getHeadset() != null ? HeadsetManager.getInstance().getHeadset().getPhoneBeanNames() : "";
            recordCard.setDouble_connect(names);
        }
        storage.updateCardEntity(recordCard);
    }

    public boolean hasLessError;

    public void setHasLessError(final boolean hasLessError) {
        this.hasLessError = hasLessError;
    }

    public void beforeSave() {
    }

    public long getDuration() {
        return 0;
    }

    /**
     * Rebuilt only while the current subtitle passes BytesUtil.isShortText. Sentence texts are
     * concatenated in paragraph order until their UTF-8 size exceeds 40, then cut at findCutIndex;
     * if that returns -1, accumulation continues with the next sentence.
     */
    public void updateSubtitle() {
        if (paragraphs.isEmpty() || !BytesUtil.isShortText(recordCard.getSubtitle())) return;

        StringBuilder subtitle = new StringBuilder("");
        loop:
        for (int i = 0; i < paragraphs.size(); i++) {
            for (int j = 0; j < paragraphs.get(i).size(); j++) {
                SentenceEntity entity = paragraphs.get(i).get(j);
                if (entity == null) continue;
                if (!TextUtils.isEmpty(entity.getContent())) subtitle.append(entity.getContent());

                if (subtitle.length() > 0) {
                    if (BytesUtil.utf8Length(subtitle.toString()) > 40) {
                        int index = BytesUtil.findCutIndex(subtitle, 40);
                        if (index != -1) {
                            subtitle.delete(index, subtitle.length());
                            break loop;
                        }
                    }
                }
            }
        }
        // The byte count uses the platform default charset, which is UTF-8 on Android.
        AppLogger.logVerbose(tag, "更新副标题：" + subtitle.toString() + "  -  " + subtitle.toString().getBytes().length);
        recordCard.setSubtitle(subtitle.toString());
    }

    /**
     * Walks paragraphs newest first, matching paragraphs by the first sentence's roleId. A role id
     * of 0 never matches. The first matching paragraph that already carries the same role name
     * ends the whole scan without a database write. Matching paragraphs with a different name get
     * the entity's featureId, name and importance on every sentence.
     */
    public void updateSpeakerInfo(SentenceEntity entity) {
        if (entity == null || paragraphs.isEmpty()) return;

        int speakerId = entity.getRoleId();
        String roleName = entity.getRoleName();
        boolean needRefresh = false;
        for (int i = paragraphs.size() - 1; i >= 0; i--) {
            List<SentenceEntity> currentList = paragraphs.get(i);
            if (currentList == null || currentList.isEmpty()) continue;

            if (currentList.get(0).getRoleId() != 0 && currentList.get(0).getRoleId() == speakerId) {
                if (Objects.equals(currentList.get(0).getRoleName(), roleName)) {
                    AppLogger.logDebug(tag, "不需要更新");
                    return;
                }
                needRefresh = true;
                AppLogger.logDebug(tag, "引擎第一次返回有效的说话人信息，更新之前roleId相同的句子的信息");
                for (int j = 0; j < currentList.size(); j++) {
                    currentList.get(j).setFeatureId(entity.getFeatureId());
                    currentList.get(j).setRoleName(entity.getRoleName());
                    currentList.get(j).setImportant(entity.isImportant());
                }
            }
        }

        // One database update covers all sentences of that role in the record, including any not
        // held in memory.
        if (needRefresh) {
            storage.updateSpeakerInfo(entity.getRoleId(), entity.getRoleName(), entity.getFeatureId(), recordCard.getRecordId());
        }
    }

}
