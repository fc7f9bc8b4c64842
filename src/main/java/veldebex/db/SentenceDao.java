package veldebex.db;

import java.util.List;

import tws.iflytek.headset.veldebex.SentenceEntity;

public interface SentenceDao {
    List<SentenceEntity> query(String recordCardId);

    List<Long> insertAll(List<SentenceEntity> sentences);

    void deleteSentencesByRecord(String recordCardId);

    void updateSentence(String text, long time, String sentenceId, String recordCardId);

    List<SentenceEntity> queryByRecordId(String recordId);

    long insert(SentenceEntity sentence);

    void updateText(String text, String sentenceId);

    /**
     * sentenceId comes first here and in updateStatus. It follows the new values in updateText,
     * updateSpeaker and updateRole.
     */
    void updateType(String sentenceId, int type, String recordCardId);

    void deleteSentence(String sentenceId);

    void updateSpeaker(String speaker, String sentenceId);

    void updateTimeRange(long startTime, long endTime, String sentenceId, String recordCardId);

    /**
     * status comes last, after both ids.
     */
    void updateStatus(String sentenceId, String recordCardId, int status);

    void updateTranslation(String translation, String sentenceId, int status, String recordCardId);

    List<SentenceEntity> queryUnfinished(String recordCardId);

    void updateRole(String role, String sentenceId);
}
