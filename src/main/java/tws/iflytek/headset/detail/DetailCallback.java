/*
 * Receives DetailModel's results: the loaded card, paragraph groups of sentences, refreshed card,
 * a need for cloud offline processing, and request errors.
 */
package tws.iflytek.headset.detail;

import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

public interface DetailCallback {

    void onRecordLoaded(RecordCardEntity list);

    void onDetailStart();
    void onSentencesLoaded(List<List<SentenceEntity>> list);
    void onOfflineRequired();

    void onRecordUpdated(RecordCardEntity recordCardEntity);

    void onDetailError();

}
