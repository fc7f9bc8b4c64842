/*
 * Handles recognition results for one side of a face-to-face session translated offline. Each
 * result becomes a final sentence that is added to the current or a new paragraph, stored, and
 * submitted to an OfflineTranslateManager whose direction depends on the side. Paragraph lists,
 * the sentence map, the record store and the card come from FaceToFaceResultHandler.
 */
package tws.iflytek.headset.facetoface;

import com.garritia.iat.entity.IatResultEntity;

import java.util.concurrent.CopyOnWriteArrayList;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.OfflineTranslateManager;

public class OfflineResultHandler extends FaceToFaceResultHandler {

    /**
     * Created in the constructor with id 1 for the mine side and 2 for the other side, and
     * destroyed in onRelease.
     */
    public OfflineTranslateManager offlineTranslator;

    public OfflineResultHandler(RecordCardEntity mCurrentCardEntity, FaceToFaceTransManager manager, boolean isMine) {
        super(mCurrentCardEntity, manager, isMine);
        if (offlineTranslator == null) {
            offlineTranslator = new OfflineTranslateManager(isMine ? 1 : 2);
            if (isMine) {
                // The mine side translates mine to other and the other side the reverse; with mine
                // "en" and other "zh", this handler works en to zh. Both sides report to the
                // manager's shared translate observer.
                offlineTranslator.init(manager.getMineLanguage().getCode(), manager.getOtherLanguage().getCode(), manager.getTranslateObserver());
            } else {
                offlineTranslator.init(manager.getOtherLanguage().getCode(), manager.getMineLanguage().getCode(), manager.getTranslateObserver());
            }
        }
    }

    @Override
    public void handleIatResult(IatResultEntity resultEntity, int source) {
        // needNewParagraph is evaluated before lastSid is replaced, so it still sees the previous
        // result's sid.
        boolean newPara = needNewParagraph(resultEntity, source);
        lastSid = resultEntity.getSid();

        if (newPara) {
            // The index is the size before the add, so it points at the list appended next; with 3
            // paragraphs the new one gets index 3.
            paragraphIndex = paragraphs.size();
            currentParagraphSentences = new CopyOnWriteArrayList<>();
            paragraphs.add(currentParagraphSentences);
        }

        SentenceEntity entity = new SentenceEntity();
        entity.setRecordId(currentCard.getRecordId());
        entity.setSentenceId(resultEntity.getSentenceId() + "");
        entity.setSid(lastSid);
        entity.setContent(resultEntity.getResult());
        entity.setLanguage(resultEntity.getLanguage());
        entity.setTranslang(resultEntity.getTransLanguage());
        // Offline results are stored as final and translated, with engine type 1.
        entity.setTrans(true);
        entity.setFinal(true);
        entity.setEngineType(1);
        entity.setSource(source);
        entity.setRoleId(roleId);
        entity.setDevice(deviceName);
        entity.setParagraphIndex(paragraphIndex);

        // 添加到段落
        currentParagraphSentences.add(entity);
        sentenceMap.put(entity.getSentenceId(), entity);
        recordStore.updateSentence(entity);
        // Translation is submitted after the store update and before the database and card are
        // saved.
        translateSentence(entity);
        updateDatabase();
        saveCard();
    }

    private void translateSentence(SentenceEntity sentence) {
        if (offlineTranslator != null) {
            offlineTranslator.submit(sentence);
        }
    }

    @Override
    public void onRelease() {
        if (offlineTranslator != null) {
            // The translator is destroyed but the field is not cleared.
            offlineTranslator.destroy();
        }
    }
}
