/*
 * Segments and stores on-site recognition results without any translator. It overrides the handler
 * hooks for paragraph breaks, duration, sentence updates, teardown, subtitles, emptiness and the
 * mic audio path. Unlike the offline handler above, it compares source language only for new
 * sentences, and it uses the existing sentence when checking the translation language.
 */
package tws.iflytek.headset.recording.handler;

import com.garritia.asr.enums.WordType;

import java.util.concurrent.CopyOnWriteArrayList;

import ui.AudioPathManager;

import app.voice.SentenceUtil;
import translation.TranslationCacheManager;

import tws.iflytek.headset.captions.OnSiteRecognizerService;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class OnsiteResultHandler extends BaseAsrResultHandler {
    public final OnSiteRecognizerService recognizerService;

    public OnsiteResultHandler(RecordCardEntity recordEntity, OnSiteRecognizerService service) {
        super(recordEntity);
        // The inherited tag is set after super returns, so it names this subclass.
        tag = OnsiteResultHandler.class.getSimpleName();
        recognizerService = service;
    }

    @Override
    public Segmentation checkSegmentation(SentenceEntity oldResult, SentenceEntity newResult) {
        if (WordType.Segmentation.getValue().equalsIgnoreCase(newResult.getWp())) {
            return Segmentation.WITH_SEGMENTATION_MARK;
        }
        // 新分段时，前后原文语言不一致
        if (oldResult == null && micParagraph != null && !micParagraph.isEmpty()) {
            CopyOnWriteArrayList<SentenceEntity> paragraph = micParagraph;
            SentenceEntity lastEntity = paragraph.get(paragraph.size() - 1);
            String lastLang = lastEntity.getLanguage();
            String curLang = newResult.getLanguage();
            if (lastLang == null || !lastLang.equals(curLang)) {
                return Segmentation.ORIGINAL_LANGUAGE_CHANGED;
            }
        }

        if (isTranslangChanged(oldResult == null ? newResult : oldResult)) {
            return Segmentation.TRANSLATION_LANGUAGE_CHANGED;
        }
        return Segmentation.NO_SEGMENTATION;
    }

    @Override
    public long getDuration() {
        // Without a recognizer service the duration reads as zero.
        if (recognizerService == null)
            return 0;
        return recognizerService.getDuration();
    }

    @Override
    public void onSentenceUpdated(SentenceEntity entity) {
        // A missing record card counts as not offline.
        TranslationCacheManager.commitSessionLanguage(entity, recordCard != null && recordCard.isOfflineRecord());
        RecorderManager.getInstance().refresh(null);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the pending translation session is cleared.
        super.onDestroy();
        TranslationCacheManager.clearPendingSession();
    }

    @Override
    public void updateSubtitle() {
        SentenceUtil.updateTitleAndSubtitleFinal(recordCard, paragraphs);
    }

    @Override
    public boolean isEmptyRecord(long currentTime) {
        // currentTime is ignored; emptiness depends only on whether any mic or speaker sentence
        // was stored.
        return micSentences.isEmpty() && spkSentences.isEmpty();
    }

    @Override
    public void beforeSave() {
        // Needs a non-null recordCard; the mic audio path is recomputed on each save.
        String audioPath = AudioPathManager.getInstance().getAudioPath(recordCard);
        recordCard.setMicAudioPath(audioPath);
    }
}
