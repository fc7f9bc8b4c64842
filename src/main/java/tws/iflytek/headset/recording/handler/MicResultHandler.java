/*
 * Handles microphone-only results, in which every segmentation check looks at the mic paragraph.
 * The checks run in order: explicit mark, speaker role change, original language change for new
 * results only, and translation language change. Duration comes from the service, or 0 without
 * one. Updates push null to the mic channel, and saving stores the single audio path as the mic
 * path.
 */
package tws.iflytek.headset.recording.handler;

import com.garritia.asr.enums.WordType;

import ui.AudioPathManager;

import tws.iflytek.headset.captions.MicRecognizerService;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class MicResultHandler extends BaseAsrResultHandler {
    public final MicRecognizerService service;

    public MicResultHandler(RecordCardEntity recordCard, MicRecognizerService service) {
        super(recordCard);
        tag = "MicResultHandler";
        this.service = service;
    }

    @Override
    public Segmentation checkSegmentation(SentenceEntity old, SentenceEntity newResult) {
        if (WordType.Segmentation.getValue().equalsIgnoreCase(newResult.getWp())) {
            return Segmentation.WITH_SEGMENTATION_MARK;
        }
        // A new result is compared with the role of the last mic sentence. An update compares the
        // second-to-last sentence with old.
        if (old == null) {
            if (micParagraph != null && !micParagraph.isEmpty() && micParagraph.get(micParagraph.size() - 1).getRoleId() != newResult.getRoleId()) {
                return Segmentation.SPEAKER_CHANGED;
            }
        } else if (micParagraph != null && micParagraph.size() > 1 && micParagraph.get(micParagraph.size() - 2).getRoleId() != old.getRoleId()) {
            return Segmentation.SPEAKER_CHANGED;
        }

        // A null language on the last sentence also splits.
        if (old == null) {
            if (micParagraph != null && !micParagraph.isEmpty()) {
                String lastLanguage = micParagraph.get(micParagraph.size() - 1).getLanguage();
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
        // The sentence itself is not forwarded; the mic channel receives null.
        RecorderManager.getInstance().pushMicSentence(null);
    }

    @Override
    public void beforeSave() {
        recordCard.setMicAudioPath(AudioPathManager.getInstance().getAudioPath(recordCard));
    }

}
