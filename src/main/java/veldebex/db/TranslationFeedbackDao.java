package veldebex.db;

import java.util.List;

import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

/**
 * Declares lookup by record id and single insert of translation feedback entries.
 */
public interface TranslationFeedbackDao {
    List<TranslationFeedbackEntity> queryByRecordId(String recordId);

    long insert(TranslationFeedbackEntity feedback);
}
