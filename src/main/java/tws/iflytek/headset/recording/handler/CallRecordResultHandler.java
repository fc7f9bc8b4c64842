/*
 * Keeps the paragraph list for a call recording that has two sentence sources: source 1 is routed
 * to the mic channel and any other source to the speaker channel. It remembers the index of the
 * latest mic paragraph and the latest speaker paragraph, and decides when a recognition result
 * starts a new paragraph. A paragraph that starts earlier than the last one is placed before it by
 * audio start offset. Each sentence update goes to the optional playback listener with both
 * indexes and to the recorder manager. Before saving, both audio paths are written onto the record
 * card.
 */
package tws.iflytek.headset.recording.handler;

import com.garritia.asr.enums.WordType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;
import record.FileRecordManager;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.CallRecognizerService;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.FileUtils;

public class CallRecordResultHandler extends BaseAsrResultHandler {
    public final CallRecognizerService service;
    /**
     * Optional callback; it is set through setListener, and both notify paths skip it while it is
     * null.
     */
    public CallRecognizerService.PlaybackCallback listener;

    public CallRecordResultHandler(RecordCardEntity recordCard, CallRecognizerService service) {
        super(recordCard);
        tag = "CallRecordResultHandler";
        this.service = service;
    }

    /**
     * Appends a copy of each non-empty list as a paragraph, then walks backwards to find the last
     * paragraph of each source. Example: sources [1,2,1,2] give speaker index 3 at i=3, then mic
     * index 2 at i=2, and the scan stops there.
     */
    public void updateLastIndexes(List<List<SentenceEntity>> sentences) {
        for (List<SentenceEntity> list : sentences) {
            // Null or empty lists are never added, so the get(0) calls below never run on one of
            // these lists.
            if (list == null || list.isEmpty()) continue;
            paragraphs.add(new CopyOnWriteArrayList<>(list));
        }
        // Both indexes are reset first. Zero doubles as "not found yet". An index that is already
        // nonzero is kept, and the scan stops only once both indexes are nonzero.
        micParagraphIndex = 0;
        spkParagraphIndex = 0;
        for (int i = paragraphs.size() - 1; i >= 0; i--) {
            if (paragraphs.get(i).get(0).getSource() == 1) {
                if (micParagraphIndex == 0) {
                    micParagraphIndex = i;
                }
                if (spkParagraphIndex != 0) break;
            } else if (paragraphs.get(i).get(0).getSource() == 2) {
                if (spkParagraphIndex == 0) {
                    spkParagraphIndex = i;
                }
                if (micParagraphIndex != 0) break;
            }
        }
    }

    /**
     * Passes 0 in the slot where onSentenceUpdated passes the sentence source.
     */
    public void notifyIndexChanged() {
        if (listener != null) {
            listener.onEvent(micParagraphIndex, spkParagraphIndex, 0);
        }
    }

    /**
     * Translation rescheduling does nothing for call recordings.
     */
    @Override
    public void rescheduleTranslateTask() {

    }

    /**
     * A new paragraph whose first sentence starts no later than the last paragraph's first
     * sentence is inserted just before that last paragraph. Otherwise it is appended. The new
     * paragraph must be non-empty, because its get(0) is read whenever a last paragraph exists.
     */
    @Override
    public void addParagraph(CopyOnWriteArrayList<SentenceEntity> paragraph) {
        if (paragraphs.isEmpty()) {
            paragraphs.add(paragraph);
            return;
        }
        CopyOnWriteArrayList<SentenceEntity> lastParagraph
                = paragraphs.get(paragraphs.size() - 1);
        if (!lastParagraph.isEmpty() && paragraph.get(0).getAudioStartOffset() <=
                lastParagraph.get(0).getAudioStartOffset()) {
            // Inserting before the last paragraph moves that paragraph up by one. If it was the
            // tracked paragraph of the other source, that index follows it. Example: size 3 with
            // mic index 2 and a new speaker paragraph: mic becomes 3 and the new paragraph sits at
            // 2.
            if (paragraph.get(0).getSource() == 2 && micParagraphIndex == paragraphs.size() - 1) {
                micParagraphIndex = paragraphs.size();
                AppLogger.logDebug(tag, "插入到上一段, 需要更新索引: indexLastMic : " + micParagraphIndex + " indexLastSpeaker : " + spkParagraphIndex);
            } else if (paragraph.get(0).getSource() == 1 && spkParagraphIndex == paragraphs.size() - 1) {
                spkParagraphIndex = paragraphs.size();
                AppLogger.logDebug(tag, "插入到上一段, 需要更新索引: indexLastMic : " + micParagraphIndex + " indexLastSpeaker : " + spkParagraphIndex);
            }
            paragraphs.add(paragraphs.size() - 1, paragraph);
        } else {
            paragraphs.add(paragraph);
        }
    }

    /**
     * Checks run in a fixed order and the first match decides the result: explicit mark, speaker
     * role, original language, source, then translation language.
     */
    @Override
    public Segmentation checkSegmentation(SentenceEntity old, SentenceEntity newResult) {
        if (WordType.Segmentation.getValue().equalsIgnoreCase(newResult.getWp())) {
            return Segmentation.WITH_SEGMENTATION_MARK;
        }
        // Role changes count only for source-2 results. A new result is compared with the last
        // speaker sentence. An update is compared through the second-to-last sentence against old.
        if (newResult.getSource() == 2) {
            if (old == null) {
                if (spkParagraph != null && !spkParagraph.isEmpty() && spkParagraph.get(spkParagraph.size() - 1).getRoleId() != newResult.getRoleId()) {
                    return Segmentation.SPEAKER_CHANGED;
                }
            } else if (spkParagraph != null && spkParagraph.size() > 1 && spkParagraph.get(spkParagraph.size() - 2).getRoleId() != old.getRoleId()) {
                return Segmentation.SPEAKER_CHANGED;
            }
        }
        // Language and source checks apply only to brand-new results (old is null), not to updates
        // of an existing sentence.
        if (old == null) {
            CopyOnWriteArrayList<SentenceEntity> paragraph;
            if (newResult.getSource() == 1) paragraph = micParagraph;
            else paragraph = spkParagraph;
            if (paragraph != null && !paragraph.isEmpty()) {
                String lastLanguage = paragraph.get(paragraph.size() - 1).getLanguage();
                if (lastLanguage == null || !lastLanguage.equals(newResult.getLanguage())) {
                    return Segmentation.ORIGINAL_LANGUAGE_CHANGED;
                }
            }
            if (!paragraphs.isEmpty() && !paragraphs.get(paragraphs.size() - 1).isEmpty()) {
                // A switch of source splits only when the new result starts after the last
                // paragraph's first sentence. An earlier-starting result from the other source
                // does not split here.
                if (paragraphs.get(paragraphs.size() - 1).get(0).getSource() != newResult.getSource() && newResult.getAudioStartOffset() > paragraphs.get(paragraphs.size() - 1).get(0).getAudioStartOffset()) {
                    return Segmentation.SOURCE_CHANGED;
                }
            }
        }
        // When there is an old sentence, the translation language is checked on it; otherwise it
        // is checked on the new result.
        if (isTranslangChanged(old == null ? newResult : old)) {
            return Segmentation.TRANSLATION_LANGUAGE_CHANGED;
        }

        return Segmentation.NO_SEGMENTATION;
    }

    /**
     * Returns 0 when there is no service. If the service reports 0, the duration is read from the
     * source-2 audio file instead.
     */
    @Override
    public long getDuration() {
        if (service == null) return 0L;
        long duration = service.getDuration();
        return duration == 0 ? FileUtils.getAudioDuration(FileRecordManager.getInstance().getAudioFilePath(recordCard, 2)) : duration;
    }

    /**
     * The listener receives the sentence source as its third argument. The sentence is then routed
     * by source: 1 to the mic channel, anything else to the speaker channel.
     */
    @Override
    public void onSentenceUpdated(SentenceEntity sentence) {
        if (listener != null) {
            listener.onEvent(micParagraphIndex, spkParagraphIndex, sentence.getSource());
        }
        if (sentence.getSource() == 1) {
            RecorderManager.getInstance().pushMicSentence(sentence);
        } else {
            RecorderManager.getInstance().pushSpeakerSentence(sentence);
        }
    }

    /**
     * Audio path type 1 is stored as the mic path and type 2 as the speaker path.
     */
    @Override
    public void beforeSave() {
        recordCard.setMicAudioPath(FileRecordManager.getInstance().getAudioFilePath(recordCard, 1));
        recordCard.setSpeakerAudioPath(FileRecordManager.getInstance().getAudioFilePath(recordCard, 2));
    }

    public void setListener(CallRecognizerService.PlaybackCallback listener) {
        this.listener = listener;
    }
}
