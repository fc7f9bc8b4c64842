/*
 * Adds on-device translation to the two-source handler. One translate manager handles mic
 * sentences in the from-to direction, and a second handles speaker sentences in the reverse
 * direction; both report to the shared itemObserver. initOfflineTranslators must run before
 * onRecognized, which calls submit on both managers without a null check. onDestroy releases both
 * managers before the base cleanup.
 */
package tws.iflytek.headset.recording.handler;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import translation.TranslationTipsManager;
import tws.iflytek.headset.vellalix.VellaLixRecognizerService;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.OfflineTranslateManager;

public class OfflineVellaLixResultHandler extends VellaLixResultHandler {
    /**
     * Each manager is created only once. Later calls keep the existing managers and ignore the new
     * language arguments.
     */
    public void initOfflineTranslators(String fromLang, String toLang) {
        if (offlineTranslateManager == null) {
            offlineTranslateManager = new OfflineTranslateManager(1);
            offlineTranslateManager.init(fromLang, toLang, itemObserver);
        }
        if (secondOfflineTranslateManager == null) {
            secondOfflineTranslateManager = new OfflineTranslateManager(2);
            secondOfflineTranslateManager.init(toLang, fromLang, itemObserver);
        }
    }

    public OfflineVellaLixResultHandler(RecordCardEntity recordCard, VellaLixRecognizerService service) {
        super(recordCard, service);
    }

    /**
     * Each sentence is treated as new (old is null): segmentation is checked, a paragraph index is
     * assigned, the sentence is stored by id in its source map, and it is appended to its source
     * paragraph. It is then persisted, translated, and the record is saved.
     */
    @Override
    public void onRecognized(SentenceEntity sentence) {
        Segmentation type = checkSegmentation(null, sentence);
        // This must come after checkSegmentation, because it resets the per-source timestamp that
        // the pause check just read. It must also come before the paragraph is replaced, because
        // it copies the index from the current paragraph.
        onParagraphChanged(type != Segmentation.NO_SEGMENTATION, null, sentence);
        if (sentence.getSource() == 1) {
            micSentences.put(sentence.getSentenceId(), sentence);
            // Any segmentation result, or a missing paragraph, starts a fresh empty paragraph for
            // that source.
            if (type != Segmentation.NO_SEGMENTATION) {
                micParagraph = new CopyOnWriteArrayList<>();
                addParagraph(micParagraph);
            } else if (micParagraph == null) {
                micParagraph = new CopyOnWriteArrayList<>();
                addParagraph(micParagraph);
            }
            micParagraph.add(sentence);
        } else {
            spkSentences.put(sentence.getSentenceId(), sentence);
            if (type != Segmentation.NO_SEGMENTATION) {
                spkParagraph = new CopyOnWriteArrayList<>();
                addParagraph(spkParagraph);
            } else if (spkParagraph == null) {
                spkParagraph = new CopyOnWriteArrayList<>();
                addParagraph(spkParagraph);
            }
            spkParagraph.add(sentence);
        }

        // The sentence is linked to its card even when its content is empty; the sentence entity
        // itself is saved only with content.
        storage.updateSentenceCard(sentence.getSentenceId(), sentence.getRecordId());
        if (!TextUtils.isEmpty(sentence.content)) {
            storage.updateSentenceEntity(sentence);
        }

        if (sentence.getSource() == 1) {
            if (sentence.isExample) {
                // 示例句不走离线翻译，直接使用预置文本作为译文
                String mockTrans = TranslationTipsManager.getInstance().getTips(sentence.translang);
                sentence.setTranslate(mockTrans);
                // The listener is told and the sentence is saved again because the translation is
                // already set at this point.
                if (translateListener != null) {
                    translateListener.onSentenceTranslated(sentence);
                }
                storage.updateSentenceEntity(sentence);
            } else {
                offlineTranslateManager.submit(sentence);
            }
        } else {
            // Speaker sentences go to the reverse-direction manager whatever their isExample flag.
            secondOfflineTranslateManager.submit(sentence);
        }
        saveRecord();
        onSentenceUpdated(sentence);
    }

    @Override
    public void onDestroy() {
        if (offlineTranslateManager != null) {
            offlineTranslateManager.destroy();
        }
        if (secondOfflineTranslateManager != null) {
            secondOfflineTranslateManager.destroy();
        }
        super.onDestroy();
    }
}
