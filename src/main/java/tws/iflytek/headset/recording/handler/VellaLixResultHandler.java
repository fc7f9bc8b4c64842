/*
 * Handles results for a two-source conversation (source 1 mic, source 2 speaker). Paragraphs split
 * on pauses longer than 2500 ms, on sent-text flags, on language changes, on paragraph length and
 * on translation language. A running counter numbers paragraphs, and per-source timestamps record
 * when the last sentence arrived. Several base steps are turned off here: translation
 * rescheduling, sentence splitting, syncing, and the translation-needed check. Final translations
 * get closing punctuation before the base handles them. Before saving, four audio paths are
 * written to the record card.
 */
package tws.iflytek.headset.recording.handler;

import android.text.TextUtils;

import com.garritia.tts.entity.TTSEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.LanguageUtil;
import log.AppLogger;
import record.FileRecordManager;
import app.voice.SentenceUtil;
import translation.TranslationCacheManager;
import tws.iflytek.headset.vellalix.VellaLixRecognizerService;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.PunctuationUtil;

public class VellaLixResultHandler extends BaseAsrResultHandler {

    /**
     * Starts at -1, so the first new paragraph is numbered 0.
     */
    public int paragraphIndex;
    /**
     * Both timestamps are set at construction, so the first sentence's gap is measured from when
     * the handler was created.
     */
    public long lastMicTime = 0;
    public long lastSpeakTime = 0;
    public final VellaLixRecognizerService service;

    public VellaLixResultHandler(RecordCardEntity recordCard, VellaLixRecognizerService service) {
        super(recordCard);
        tag = "VellaLixResultHandler";
        this.service = service;
        paragraphIndex = -1;
        lastMicTime = System.currentTimeMillis();
        lastSpeakTime = System.currentTimeMillis();
    }

    @Override
    public void rescheduleTranslateTask() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TranslationCacheManager.clearPendingSession();
    }

    /**
     * Looks in the mic map first, then the speaker map; returns null when the id is in neither.
     */
    public SentenceEntity getSentence(String sentenceId) {
        if (micSentences.containsKey(sentenceId)) {
            return micSentences.get(sentenceId);
        }
        return spkSentences.get(sentenceId);
    }

    /**
     * Copies the chosen map's values in insertion order and walks back from the current sentence
     * to the nearest earlier one of the same source with a non-zero translation audio end offset.
     * Example: in [a,b,c] with cur=c, if b's offset is 0 and a's is 500, a is returned. Returns
     * null when the id is unknown, the sentence is first, or no match exists.
     */
    public SentenceEntity findPreviousSentence(TTSEntity tts, String sentenceId) {
        LinkedHashMap<String, SentenceEntity> sentences = tts.getSource() == 1 ? micSentences : spkSentences;
        SentenceEntity cur = sentences.get(sentenceId);
        if (cur == null) return null;
        List<SentenceEntity> list = new ArrayList<>(sentences.values());
        int index = list.indexOf(cur);
        if (index < 1) return null;
        SentenceEntity result = null;
        for (int i = index - 1; i >= 0; i--) {
            if (list.get(i).getSource() == cur.getSource() && list.get(i).getTransAudioEndOffset() != 0) {
                result = list.get(i);
                break;
            }
        }
        return result;
    }

    @Override
    public Segmentation checkSegmentation(SentenceEntity old, SentenceEntity newResult) {
        // Pause, sent-text, language and length checks run only for new results; updates reach
        // only the translation language check.
        if (old == null) {
            CopyOnWriteArrayList<SentenceEntity> paragraph;
            if (newResult.getSource() == 1) paragraph = micParagraph;
            else paragraph = spkParagraph;
            if (newResult.getSource() == 1) {
                AppLogger.logDebug(tag, "mic 句子时间间隔:" + (System.currentTimeMillis() - lastMicTime) + " isMouthRpl: " + newResult.isMouthRpl);
                // A mic result splits after a gap of more than 2500 ms or when it is a sent text.
                // A mic result that follows a sent text also splits.
                if (System.currentTimeMillis() - lastMicTime > 2500 || newResult.isMouthRpl) {
                    return Segmentation.WITH_SEGMENTATION_MARK;
                } else if (paragraph != null && !paragraph.isEmpty() && paragraph.get(paragraph.size() - 1).isMouthRpl) {
                    AppLogger.logDebug(tag, "上一句是发送的文本，当前句需要新建一个段落");
                    return Segmentation.WITH_SEGMENTATION_MARK;
                }
            } else {
                AppLogger.logDebug(tag, "speak 句子时间间隔:" + (System.currentTimeMillis() - lastSpeakTime));
                if (System.currentTimeMillis() - lastSpeakTime > 2500) {
                    return Segmentation.WITH_SEGMENTATION_MARK;
                }
            }

            if (paragraph != null && !paragraph.isEmpty()) {
                String lastLanguage = paragraph.get(paragraph.size() - 1).getLanguage();
                if (lastLanguage == null || !lastLanguage.equals(newResult.getLanguage())) {
                    return Segmentation.ORIGINAL_LANGUAGE_CHANGED;
                } else {
                    // The limit counts the whole current paragraph before the new sentence joins
                    // it: 40 characters for CJK scripts, 80 otherwise. Example: English sentences
                    // of 50 and 35 characters give 85 > 80, so a new paragraph starts.
                    boolean isCjk = LanguageUtil.isCjkScript(lastLanguage);
                    int limit = isCjk ? 40 : 80;

                    int lastLen = 0;
                    for (SentenceEntity sentence : paragraph) {
                        if (sentence != null && sentence.getContent() != null) {
                            lastLen += sentence.getContent().length();
                        }
                    }
                    if (lastLen > limit) {
                        AppLogger.logDebug(tag, "句子长度超过 " + limit + " 换段");
                        return Segmentation.WITH_SEGMENTATION_MARK;
                    }
                }
            }
        }
        if (isTranslangChanged(old == null ? newResult : old)) {
            return Segmentation.TRANSLATION_LANGUAGE_CHANGED;
        }
        return Segmentation.NO_SEGMENTATION;
    }

    @Override
    public SentenceEntity splitSentence(SentenceEntity oldSent) {
        return null;
    }

    @Override
    public long getDuration() {
        return service == null ? 0 : service.getDuration();
    }

    @Override
    public void onSentenceUpdated(SentenceEntity sentence) {
        // The offline flag is true only when a record card exists and is an offline record.
        // Whatever the source, the mic channel receives null.
        TranslationCacheManager.commitSessionLanguage(sentence, recordCard != null && recordCard.isOfflineRecord());
        RecorderManager.getInstance().pushMicSentence(null);
    }

    /**
     * Edits the list in place. Final entries that are not right-to-left or special-script and
     * whose trimmed translation does not end in punctuation get ". " added, or "。" for Chinese,
     * Japanese or "cn_cantonese". Example: "Hello" becomes "Hello. ". Skipped entries reach super
     * unchanged.
     */
    @Override
    public void onTranslateResult(LinkedList<SentenceEntity> sentenceList) {
        if (sentenceList == null || sentenceList.isEmpty()) {
            return;
        }
        for (int i = 0; i < sentenceList.size(); i++) {
            String language = sentenceList.get(i).getTranslang();
            String translation = sentenceList.get(i).getTranslate();
            if (!sentenceList.get(i).isFinal) {
                continue;
            }
            if (LanguageUtil.isRtlOrSpecialScript(language)) {
                continue;
            }

            String trimmedContent = translation == null ? "" : translation.trim();
            // A missing or blank translation gets no punctuation; later entries are still handled.
            if (TextUtils.isEmpty(trimmedContent)) continue;
            String lastChar = String.valueOf(trimmedContent.charAt(trimmedContent.length() - 1));
            if (!PunctuationUtil.isPunctuation(lastChar)) {
                boolean isZh = LanguageUtil.isChineseOrJapanese(language);
                boolean isYue = "cn_cantonese".equals(language);
                String newContent;
                if (!isZh && !isYue) {
                    newContent = trimmedContent + ". ";
                } else {
                    newContent = trimmedContent + "。";
                }
                sentenceList.get(i).setTranslate(newContent);
            }
        }
        super.onTranslateResult(sentenceList);
    }

    @Override
    public void onParagraphChanged(boolean isNewParagraph, SentenceEntity old,
                                   SentenceEntity sentence) {
        // The timestamp is reset here, after checkSegmentation has measured the gap from it.
        if (sentence.getSource() == 1) {
            lastMicTime = System.currentTimeMillis();
        } else {
            lastSpeakTime = System.currentTimeMillis();
        }
        CopyOnWriteArrayList<SentenceEntity> paragraph;
        if (sentence.getSource() == 1) {
            paragraph = micParagraph;
        } else {
            paragraph = spkParagraph;
        }

        // A new paragraph, or none yet for this source, advances the counter and stamps the new
        // number on the sentence, and on old when present.
        if (isNewParagraph || paragraph == null) {
            paragraphIndex++;
            AppLogger.logDebug(tag, "isNewParagraph" + " mParagraphIndex:" + paragraphIndex);
            if (old == null) {
                sentence.setParagraphIndex(paragraphIndex);
            } else {
                old.setParagraphIndex(paragraphIndex);
                sentence.setParagraphIndex(paragraphIndex);
            }
        } else if (!paragraph.isEmpty()) {
            // This local shadows the counter field, which stays unchanged on this path.
            int paragraphIndex = paragraph.get(0).getParagraphIndex();
            AppLogger.logDebug(tag, " not new" + " mParagraphIndex:" + this.paragraphIndex + "/currentParagraph:" + paragraphIndex);
            if (old == null) {
                sentence.setParagraphIndex(paragraphIndex);
            } else {
                old.setParagraphIndex(paragraphIndex);
                sentence.setParagraphIndex(paragraphIndex);
            }
        }
    }

    @Override
    public void beforeSave() {
        // Paths of type 1 go to the mic fields and type 2 to the speaker fields, both for the
        // recorded audio and for the translation audio.
        recordCard.setMicAudioPath(FileRecordManager.getInstance().getAudioFilePath(recordCard, 1));
        recordCard.setSpeakerAudioPath(FileRecordManager.getInstance().getAudioFilePath(recordCard, 2));
        recordCard.setMicTransAudioPath(FileRecordManager.getInstance().getTransAudioPath(recordCard, 1));
        recordCard.setSpkTransAudioPath(FileRecordManager.getInstance().getTransAudioPath(recordCard, 2));
    }

    @Override
    public void syncSentence(SentenceEntity sentence) {

    }

    @Override
    public SentenceEntity transferPunctAndAddSpace(SentenceEntity sentence) {
        // The base method still runs for its effects on the sentence, but callers receive null
        // instead of its result.
        super.transferPunctAndAddSpace(sentence);
        return null;
    }

    @Override
    public SentenceEntity addPeriodToPrevious(SentenceEntity lastSentence) {
        // Same as above: the base effect is kept and null is returned.
        super.addPeriodToPrevious(lastSentence);
        return null;
    }

    @Override
    public void updateSubtitle() {
        // Title and subtitle are rebuilt from every paragraph.
        SentenceUtil.updateTitleAndSubtitleFinal(recordCard, paragraphs);
    }

    public void saveFinalSentence(SentenceEntity sentence) {
        storage.updateSentenceEntity(sentence);
    }

    @Override
    public boolean isTranslationNeeded(SentenceEntity sentence) {
        // Always false, so base-driven translation is skipped.
        return false;
    }

    @Override
    public boolean isEmptyRecord(long dur) {
        // The duration is ignored; the record counts as empty only when neither source map holds a
        // sentence.
        return micSentences.isEmpty() && spkSentences.isEmpty();
    }
}
