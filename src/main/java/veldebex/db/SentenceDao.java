/*
 * Declares storage of transcript sentences tied to a record: batch and single insert, per-sentence
 * and per-role edits, text search, and deletes by record or by sentence.
 */
package veldebex.db;

import java.util.List;

import tws.iflytek.headset.veldebex.SentenceEntity;

public interface SentenceDao {
    List<Long> insertAll(List<SentenceEntity> sentences);

    /**
     * Content and end offset come before the two ids, recordId before sentenceId.
     */
    void updateContent(String content, long audioEndOffset, String recordId, String sentenceId);

    List<SentenceEntity> queryByRecordId(String recordId);

    long insert(SentenceEntity sentence);

    void updateRoleNameBySentenceId(String roleName, String sentenceId);

    void deleteAllByCardId(String recordId);

    void updateRoleName(String roleName, int roleId, String recordId);

    void deleteByRecordId(String recordId);

    void updateTranslate(String trans, String sentenceId);

    void updateTransAudioOffset(long audioStartOffset, long audioEndOffset, String recordId, String sentenceId);

    /**
     * Takes the same three values as updateRoleName in another order, with recordId before roleId.
     */
    void updateRoleNameByRoleId(String roleName, String recordId, int roleId);

    void updateSpeakerInfo(String roleName, String featureId, int roleId, String recordId);

    List<SentenceEntity> search(String key);

    void deleteSentence(String sentenceId, String recordId);

    List<SentenceEntity> query(String recordId);
}
