/*
 * Turns on-site recognition results into stored paragraphs and, once started, offline
 * translations. onRecognized is the entry point. It normalizes each sentence's text and asks
 * checkSegmentation whether the sentence opens a new paragraph, by comparing it with the last
 * sentence of micParagraph. It then files the sentence in micSentences and the paragraph list,
 * persists it, hands it to the translator and refreshes the recorder. Sentences recognized before
 * startTranslation are not submitted for translation here.
 */
package tws.iflytek.headset.recording.handler;

import android.text.TextUtils;

import com.garritia.asr.enums.WordType;

import java.util.concurrent.CopyOnWriteArrayList;

import ui.AudioPathManager;

import app.util.LanguageUtil;
import app.voice.SentenceUtil;
import log.AppLogger;
import translation.TranslationCacheManager;

import tws.iflytek.headset.captions.OnSiteRecognizerService;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.OfflineTranslateManager;

public class OnsiteOfflineResultHandler extends BaseAsrResultHandler {
    public final OnSiteRecognizerService recognizerService;
    /**
     * Logging tag kept in this class's own field rather than the inherited one.
     */
    public String tag3 = OnsiteOfflineResultHandler.class.getSimpleName();

    public OnsiteOfflineResultHandler(RecordCardEntity recordEntity, OnSiteRecognizerService service) {
        super(recordEntity);
        recognizerService = service;
    }

    /**
     * The translator is created only once, so later calls with other languages are ignored until
     * onDestroy clears it.
     */
    public void startTranslation(String srclang, String tgtlang) {
        if (offlineTranslateManager == null) {
            offlineTranslateManager = new OfflineTranslateManager(1);
            offlineTranslateManager.init(srclang, tgtlang, itemObserver);
        }
    }

    /**
     * oldResult is not read; the decision rests on newResult and the current mic paragraph. A wp
     * segmentation mark wins first, then a source-language switch, then a translation-language
     * switch. Example: last paragraph sentence "en" and new result "zh" gives
     * ORIGINAL_LANGUAGE_CHANGED. A last sentence with a null language also forces a break.
     */
    @Override
    public Segmentation checkSegmentation(SentenceEntity oldResult, SentenceEntity newResult) {
        if (WordType.Segmentation.getValue().equalsIgnoreCase(newResult.getWp())) {
            return Segmentation.WITH_SEGMENTATION_MARK;
        }

        // Source 1 is checked against the current mic paragraph; any other source is also checked
        // against the mic paragraph, since this handler stores every sentence there.
        if (newResult.getSource() == 1) {
            if (micParagraph != null && !micParagraph.isEmpty()) {
                CopyOnWriteArrayList<SentenceEntity> paragraph = micParagraph;
                SentenceEntity lastEntity = paragraph.get(paragraph.size() - 1);
                String curlang = lastEntity.getLanguage();
                String newlang = newResult.getLanguage();
                if (curlang == null || !curlang.equals(newlang)) {
                    return Segmentation.ORIGINAL_LANGUAGE_CHANGED;
                }
            }
        } else {
            if (micParagraph != null && !micParagraph.isEmpty()) {
                CopyOnWriteArrayList<SentenceEntity> paragraph = micParagraph;
                SentenceEntity lastEntity = paragraph.get(paragraph.size() - 1);
                String lastLang = lastEntity.getLanguage();
                String curLang = newResult.getLanguage();
                if (lastLang == null || !lastLang.equals(curLang)) {
                    return Segmentation.ORIGINAL_LANGUAGE_CHANGED;
                }
            }
        }
        if (isTranslangChanged(newResult)) {
            return Segmentation.TRANSLATION_LANGUAGE_CHANGED;
        }
        return Segmentation.NO_SEGMENTATION;
    }

    @Override
    public long getDuration() {
        if (recognizerService == null)
            return 0;
        return recognizerService.getDuration();
    }

    @Override
    public void onRecognized(SentenceEntity result) {
        // Whitespace-only content is dropped before anything is stored, so no empty sentence
        // reaches a paragraph or the translator.
        if (TextUtils.isEmpty(result.content.trim())) {
            AppLogger.logDebug(tag3, "handleAsrResult: content is empty");
            return;
        }
        result.content = result.content.trim();
        // Non-CJK text gets a trailing space so that sentences placed one after another keep a
        // word gap; CJK text gets none.
        if (!LanguageUtil.isCjkScript(result.getLanguage())) {
            result.content = result.content + " ";
        }
        // Segmentation is evaluated before the result joins micParagraph, so the comparison is
        // against the previous sentence.
        Segmentation segmentation = checkSegmentation(result, result);
        AppLogger.logDebug(tag3, "分段信息 = " + segmentationReason(segmentation));
        micSentences.put(result.getSentenceId(), result);
        // A break starts a fresh paragraph holding just this sentence and makes it the current mic
        // paragraph for the next comparison.
        if (checkSegmentation(result, result) != Segmentation.NO_SEGMENTATION) {
            CopyOnWriteArrayList<SentenceEntity> list = new CopyOnWriteArrayList<>();
            list.add(result);
            addParagraph(list);
            micParagraph = list;
        } else {
            // With no current paragraph, a list is created and registered in paragraphs directly
            // rather than through addParagraph.
            if (micParagraph == null) {
                micParagraph = new CopyOnWriteArrayList<>();
                paragraphs.add(micParagraph);
            }
            micParagraph.add(result);
        }
        storage.updateSentenceCard(result.getSentenceId(), result.getRecordId());
        if (!TextUtils.isEmpty(result.content)) {
            storage.updateSentenceEntity(result);
        }

        // Only non-null after startTranslation; otherwise sentences are stored untranslated.
        if (offlineTranslateManager != null) {
            offlineTranslateManager.submit(result);
        }
        // The record is saved on every recognized sentence, before the refresh in
        // onSentenceUpdated.
        saveRecord();
        onSentenceUpdated(result);
    }

    @Override
    public void onSentenceUpdated(SentenceEntity entity) {
        // A missing record card counts as not offline.
        TranslationCacheManager.commitSessionLanguage(entity, recordCard != null && recordCard.isOfflineRecord());
        RecorderManager.getInstance().refresh(null);
    }

    @Override
    public void onDestroy() {
        // The translator is destroyed and nulled before base teardown, so a later startTranslation
        // would build a new one.
        if (offlineTranslateManager != null) {
            offlineTranslateManager.destroy();
            offlineTranslateManager = null;
        }
        super.onDestroy();
        TranslationCacheManager.clearPendingSession();
    }


    @Override
    public void updateSubtitle() {
        SentenceUtil.updateTitleAndSubtitleFinal(recordCard, paragraphs);
    }

    @Override
    public boolean isEmptyRecord(long currentTime) {
        // currentTime is not used; the record is empty only when neither mic nor speaker sentences
        // were stored.
        return micSentences.isEmpty() && spkSentences.isEmpty();
    }

    @Override
    public void beforeSave() {
        // Needs a non-null recordCard; the mic audio path is recomputed on each save.
        String audioPath = AudioPathManager.getInstance().getAudioPath(recordCard);
        recordCard.setMicAudioPath(audioPath);
    }
}
