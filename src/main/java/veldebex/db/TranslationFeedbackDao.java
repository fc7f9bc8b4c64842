package veldebex.db;

import java.util.List;

import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

public interface TranslationFeedbackDao {
    List<TranslationFeedbackEntity> getFeedbackByRecordId(String recordId);

    long insertFeedback(TranslationFeedbackEntity feedback);
}
