package veldebex.db;

import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Parameters are positional and many are String. A swapped argument still compiles and silently
 * writes the wrong column or targets the wrong row.
 */
public interface RecordCardDao {
    /**
     * Needs both the record id and the owner id. getRecordById takes a single cardId instead.
     */
    RecordCardEntity getRecordByIds( String recordId, String ownerId);

    /**
     * recordIds is one String, not a list, so callers pass every id in that single value.
     */
    List<RecordCardEntity> getRecordsByIds(String recordIds, String ownerId);

    int countRecordsByOwner(String ownerId, String status);

    void deleteRecordsByUser(String userId);

    List<RecordCardEntity> getRecordsByUser(String userId);

    List<RecordCardEntity> getRecordsByStatus(String status);

    int countRecords(String userId, String status);

    /**
     * status is an int here, while the status filters in the queries take a String.
     */
    void updateRecordStatus(int status, String recordId);

    RecordCardEntity getRecordById(String cardId);

    void deleteRecord(RecordCardEntity entity);

    List<RecordCardEntity> query(String status);

    RecordCardEntity getRecordByTitle(String status);

    // ============ INSERT OPERATIONS ============
    long insertRecordCard(RecordCardEntity card);

    /**
     * Takes eleven positional values. updateTime is first and createTime ninth; both are long, so
     * swapping them compiles without complaint.
     */
    void insertRecord(long updateTime, String recordId, String ownerName, String original, String summary, int status, String name, String icon,
                      long createTime, String ownerId, String extra);





    /**
     * cardId comes first here and in updateRecordTimes and updateRecordWithTime, but last in
     * updateRecordSummary, updateRecordOwnerInfo and updateRecordInfo. Check each signature before
     * calling.
     */
    void updateRecordAll(String cardId, String ownerName, String original, String summary, String name);


    void updateRecordSummary(String summary, String remark, String cardId);

    void updateRecordOwnerInfo(String ownerName, String ownerId, String cardId);

    /**
     * cardId is third here, before name, not the last argument.
     */
    void updateRecordDetails(String original, String remark, String cardId, String name);

    void updateRecordInfo(String extra, String original, String cardId);

    void updateRecordTimes(String cardId, long startTime, long endTime);

    void updateRecordWithTime(String cardId, long updateTime, String ownerName, String original, String summary, String name, String icon);


    void deleteRecordCard(String recordId);

    void updateName(String name, String recordId);

    void updateRemark(String remark, String recordId);

    void updateSummaryText(String summary, String recordId);

    void updateOriginalText(String original, String recordId);

    /**
     * The boolean comes after recordId here. In the single-value updates recordId is always last.
     */
    void updateShareInfo(String shareUrl, String shareCode, String recordId, boolean shared);

    void updateIcon(String icon, String recordId);

    void updateDuration(long duration, String recordId);

    void updateExtra(String extra, String recordId);

    void updateOwnerName(String ownerName, String recordId);

    void updateOwnerId(String ownerId, String recordId);

    void updateCardPath(String cardPath, String recordId);

    void updateType(int type, String recordId);

    void updateProgress(int progress, String recordId);

    List<RecordCardEntity> getRecordsBySyncState(boolean synced);

    void updateSource(String source, String recordId);

    void updateUploadStatus(int uploadStatus, String recordId);

    void updateTranscribeStatus(int transcribeStatus, String recordId);

    void updateSynced(boolean synced, String recordId);

    void updateTitle(String title, String recordId);

    void updateTranslationInfo(String translation, String language, String recordId);

    List<RecordCardEntity> getRecordsByType(String type);

    int countRecordsInRange(String userId, int start, int end);

    List<RecordCardEntity> getRecordsBySource(String source);

    void updateAudioPath(String audioPath, String recordId);

    void updateLanguage(String language, String recordId);

    List<RecordCardEntity> getRecordsByUserAndStatus(String userId, String status);

    void updateFileSize(long fileSize, String recordId);

    void updateDeleted(boolean deleted, String recordId);

    void updateTranslation(String translation, String recordId);

    void updateKeywords(String keywords, String recordId);

    void updateTags(String tags, String recordId);

    List<RecordCardEntity> getRecordsByDevice(String deviceName);

    /**
     * Two state values come before recordId: a boolean, then an int.
     */
    void updateSyncState(boolean synced, int state, String recordId);

    List<RecordCardEntity> getRecordsByParent(String parentId);

    void updateFavorite(boolean favorite, String recordId);

    void updateSummaryStatus(int summaryStatus, String recordId);

    void updateAudioInfo(String audioPath, String fileName, String recordId);

    void updateRead(boolean read, String recordId);

    RecordCardEntity getRecordByName(String name);

    List<RecordCardEntity> searchRecords(String keyword);

    RecordCardEntity getRecordByPath(String path);

    void updateFileName(String fileName, String recordId);

    void updateFilePath(String filePath, String recordId);

    List<RecordCardEntity> getDeletedRecords(String userId);

    void updateDeviceName(String deviceName, String recordId);

    RecordCardEntity getLatestRecord(String userId);

    void updateFlag(String key, boolean enabled, String recordId);

    void updateTranslateStatus(int translateStatus, String recordId);

    void updateScene(String scene, String recordId);

    void updateTop(boolean top, String recordId);

    void updateModifyTime(long time, String recordId);
}
