/*
 * Handles single-stream caption results, in which every segmentation check looks at the speaker
 * paragraph whatever the sentence source. The checks run in order: explicit mark, speaker role
 * change, original language change for new results only, and translation language change. Duration
 * comes from the service, or 0 without one.
 */
package tws.iflytek.headset.recording.handler;

import com.garritia.asr.enums.WordType;

import ui.AudioPathManager;

import tws.iflytek.headset.captions.CaptionRecognizerService;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class CaptionsResultHandler extends BaseAsrResultHandler {
    public final CaptionRecognizerService service;

    public CaptionsResultHandler(RecordCardEntity recordCard, CaptionRecognizerService service) {
        super(recordCard);
        tag = "CaptionsResultHandler";
        this.service = service;
    }

    @Override
    public Segmentation checkSegmentation(SentenceEntity old, SentenceEntity newResult) {
        if (WordType.Segmentation.getValue().equalsIgnoreCase(newResult.getWp())) {
            return Segmentation.WITH_SEGMENTATION_MARK;
        }
        // A new result is compared with the role of the last speaker sentence. An update compares
        // the second-to-last sentence with old.
        if (old == null) {
            if (spkParagraph != null && !spkParagraph.isEmpty() && spkParagraph.get(spkParagraph.size() - 1).getRoleId() != newResult.getRoleId()) {
                return Segmentation.SPEAKER_CHANGED;
            }
        } else if (spkParagraph != null && spkParagraph.size() > 1 && spkParagraph.get(spkParagraph.size() - 2).getRoleId() != old.getRoleId()) {
            return Segmentation.SPEAKER_CHANGED;
        }
        // A null language on the last sentence counts as a language change.
        if (old == null) {
            if (spkParagraph != null && !spkParagraph.isEmpty()) {
                String lastLanguage = spkParagraph.get(spkParagraph.size() - 1).getLanguage();
                if (lastLanguage == null || !lastLanguage.equals(newResult.getLanguage())) {
                    return Segmentation.ORIGINAL_LANGUAGE_CHANGED;
                }
            }
        }
        if (isTranslangChanged(old == null ? newResult : old)) {
            return Segmentation.TRANSLATION_LANGUAGE_CHANGED;
        }
        return Segmentation.NO_SEGMENTATION;
    }

    @Override
    public long getDuration() {
        return service == null ? 0 : service.getDuration();
    }

    @Override
    public void onSentenceUpdated(SentenceEntity sentence) {
        // The sentence itself is not passed on; the recorder manager receives null on its speaker
        // channel.
        RecorderManager.getInstance().pushSpeakerSentence(null);
    }

    @Override
    public void beforeSave() {
        // The path comes from AudioPathManager, not FileRecordManager.
        recordCard.setSpeakerAudioPath(AudioPathManager.getInstance().getAudioPath(recordCard));
    }

}
