/*
 * Declares the operations on record cards: inserting and updating whole entities, changing single
 * fields of a card picked by its record id, soft deletion with restore, and listing queries scoped
 * to a user. These are only signatures; the SQL each method runs lives in the implementing class.
 * Many update methods take the new value first and the record id last, while others take the
 * record id first. Because of this, two String arguments can be swapped without any compile error.
 */
package veldebex.db;

import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public interface RecordCardDao {
    void clearForUser(String userId, String empty);

    /**
     * Takes the record id first and the user id second, the same order countRecordsOfUser uses
     * with rid and uid; both return an int.
     */
    int countRecord(String recordId, String userid);

    int countRecordsOfUser(String rid, String uid);

    void delete(String recordId);

    long insert(RecordCardEntity entity);

    List<RecordCardEntity> queryAccountRecords(String userid);

    List<RecordCardEntity> queryCardList(String userId);

    RecordCardEntity queryLastCallRecord(String userId);

    RecordCardEntity queryLastRecord(String userId);

    List<RecordCardEntity> queryLocalOnlyRecycleBin(String userId);

    List<RecordCardEntity> queryPhoneRecords(String userId);

    RecordCardEntity queryRecord(String recordID);

    RecordCardEntity queryRecordByCardId(String uuid);

    RecordCardEntity queryRecordByCloudId(String cloudRecordId);

    List<RecordCardEntity> queryRecordList(String userId);

    RecordCardEntity queryRecordOfUser(String recordID, String userId);

    List<RecordCardEntity> queryRecordsByCategory(String userId, String categoryId);

    /**
     * Filters on a single boolean with no user id, unlike the other list queries here.
     */
    List<RecordCardEntity> queryRecordsByFlag(boolean hasUploadDuration);

    List<RecordCardEntity> queryRecordsByKey(String userId);

    List<RecordCardEntity> queryRecycleBin(String userId);

    List<RecordCardEntity> queryTimeRecords(String userid);

    List<RecordCardEntity> queryTranslateRecords(String userId);

    /**
     * Takes two int end-type values after the user id and returns an int, where the other update
     * methods return void.
     */
    int recoverAbnormalEndType(String userId, int unknownEndType, int targetEndType);

    void restore(String recordId);

    List<RecordCardEntity> searchRecords(String key, String userId);

    void setSummary(String summary, String recordId);

    /**
     * Two long values follow the record id; restore, its counterpart in this interface, takes the
     * record id alone.
     */
    void softDelete(String recordId, long deleteTime, long remainTime);

    void update(RecordCardEntity card);

    /**
     * Record id comes first, followed by the update time and five content strings; summary and
     * overview each carry their own language string.
     */
    void updateAiContent(String recordId, long lastUpdateTime, String summary, String summaryLang, String mind, String overview, String overviewLang);

    /**
     * Record id first, then the title strings and a boolean flag, the reverse of the value-first
     * setters.
     */
    void updateAiTitle(String recordId, String titles, String titleLang, boolean isFetchedSmartTitle);

    /**
     * Record id first, with type placed between the two audio paths, whereas
     * updateSpkTransAudioPath puts type last.
     */
    void updateAudioPaths(String recordId, String micAudioPath, String type, String speakerAudioPath);

    void updateCategoryId(String category, String recordId);

    void updateCloudRecordId(String cloudRecordId, String recordId);

    void updateCloudTransferState(int isNeedCloudOffline, String recordId);

    void updateContactName(String contactName, String recordId);

    void updateContactNameEdit(boolean isEdit, String recordId);

    void updateCurrentLanguage(String languageSet, String recordId);

    void updateDownLoadState(int downLoadState, String id);

    void updateDuration(long duration, String recordId);

    void updateEditRoleId(String editRoleId, String recordId);

    void updateEndType(int endType, String recordId);

    void updateEntryList(String entryListString, String recordId);

    /**
     * Eleven parameters, with cloudrecordId ninth and recordId last. Both are Strings, so the
     * compiler cannot catch them being passed in the wrong slot.
     */
    void updateFromCloud(long updateTime, String title, String subtitle, String overview, String overviewLang, int uploadState, String cloudrecordId, String url, long cloudFileSize, String cateId, String recordId);

    void updateHasUploadDuration(boolean hasUploadDuration, String recordId);

    void updateIndustry(String industry, String recordId);

    void updateLastEditTime(long stamp, String recordId);

    void updateLastUpdateTime(long lastUpdateTime, String recordId);

    /**
     * Both arguments are Strings with recordId first, so swapping them compiles but targets the
     * wrong card.
     */
    void updateLocalId(String recordId, String localId);

    void updateLocation(String location, String recordId);

    void updateMarkList(String marklist, String recordId);

    /**
     * Record id first, the opposite of setSummary and most single-field setters here.
     */
    void updateMind(String recordId, String mind);

    /**
     * Four location strings, in start/end pairs, come before the record id.
     */
    void updateMoreLocation(String startLat, String endLat, String startLang, String endLang, String recordId);

    void updateNewItem(boolean isSelect, String recordId);

    void updateNoneRecognize(boolean noneRecognize, String recordId);

    /**
     * Record id first, like updateUploadOpusPath but unlike updateUploadFilePath, which takes the
     * path first.
     */
    void updateOpusAudioPath(String recordId, String opusAudioPath);

    void updateOssIdForCard(String imgOssId, String recordId);

    void updateOssIdForRecord(String transOssid, String recordId);

    void updateOssIdForUpload(String ossid, String recordId);

    void updateOverview(String recordId, String overview, String overviewLang);

    void updatePhoneAndTitle(String phoneNumber, String title, String recordId);

    void updateReRecState(int hasBeenReRecState, String recordId);

    void updateRelay(boolean isRelay, String recordId);

    /**
     * Sets a boolean and a role count together for one record.
     */
    void updateRoleState(boolean hasRoleSeparation, int roleNum, String recordId);

    void updateSpkTransAudioPath(String recordId, String speakerAudioPath, String type);

    void updateSubtitle(String subtitle, String recordId);

    void updateSummary(String recordId, String summary, String summaryLang);

    /**
     * The boolean sits between the new value and the record id.
     */
    void updateTitle(String value, boolean editTitle, String recordId);

    void updateTitleAndSubtitle(String title, String subtitle, String recordId);

    void updateTransDownLoadState(int transDownLoadState, String recordId);

    void updateTransferCount(int transferCount, String recordId);

    void updateUploadFilePath(String uploadFilePath, String recordId);

    void updateUploadOpusPath(String recordId, String uploadOpusFilePath);

    void updateUploadState(int uploadState, String recordId);
}
