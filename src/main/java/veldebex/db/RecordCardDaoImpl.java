package veldebex.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import sqlite.SqlStatement;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

// Room data access object for call records and their sentences. The constructor builds the
// insert and update adapters and the prepared statements used by the query methods.
public final class RecordCardDaoImpl implements RecordCardDao {
    /**
     * The database that every adapter and prepared statement below is built against. Each one
     * compiles its SQL against this instance, so they must not be shared with another
     * RoomDatabase.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole t_call_record rows. Because of the OR REPLACE clause in its query, an insert of
     * an existing recordId overwrites every column rather than failing.
     */
    public final EntityInsertionAdapter<RecordCardEntity> __insertionAdapterOfRecordCardEntity;

    /**
     * Writes whole t_call_sentence rows with the same replace-on-conflict rule as the record
     * adapter.
     */
    public final EntityInsertionAdapter<SentenceEntity> __insertionAdapterOfSentenceEntity;

    /**
     * Rewrites all 93 columns of one existing t_call_record row, found by recordId. Nothing is
     * inserted when no row matches.
     */
    public final EntityDeletionOrUpdateAdapter<RecordCardEntity> __updateAdapterOfRecordCardEntity;

    /**
     * Each SharedSQLiteStatement holds one fixed SQL text that Room compiles once and reuses. The
     * order of the ? placeholders in each query is the order in which the caller must bind values.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTitleById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateSubtitleById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateIsNewItemById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateHasRoleSeparationById;

    /**
     * Same column as the field above it, but this statement writes hasRoleSeparation alone. The
     * field without the _1 suffix also writes roleNum.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateHasRoleSeparationById_1;

    /**
     * Backs the statement that writes the noneRecognize column.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRecognStateById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateDurationById;

    /**
     * Backs the statement that writes the hasBeenReRecState column.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRecStateById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLocationById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateEditRoleId;

    public final SharedSQLiteStatement __preparedStmtOfUpdateNumberAndTitleById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateContactNameById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateAudioPathById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTransAudioPathById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateDeleteTimeById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateNoDelById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLanguageById;

    /**
     * Backs the statement that writes the business column.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateIndustryById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateHasUploadDurationById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateContactNameEditById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLastEditTimeById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLastUpdateTimeById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCloudRecordIdById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOssidById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateImgOssIdById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTransOssidById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateUploadFilePathById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateUploadStateById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCloudInfoById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateDownLoadStateById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTransDownLoadStateById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLocationXYById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateEndTypeById;

    /**
     * Matches rows by userId and endType, not by recordId, so one execution can change many rows.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateEndTypeByUserId;

    public final SharedSQLiteStatement __preparedStmtOfUpdateIsRelayById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCategoryById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateMarkListById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTransferCountById;

    /**
     * Backs the statement that writes the isNeedCloudOffline column.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateNoCloudById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateEntryListStringById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateSummaryById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateSummaryAndLangById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTitleAndSubTitleById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLocalIdById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOverviewById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateMindById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateIsFetchedSmartTitleById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateSmartTitleById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateSummaryAndMindAndOverviewById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOpusAudioPathById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOpusFilePathById;

    /**
     * Only builds adapters and statements here. No SQL runs until a caller binds and executes one
     * of them.
     */
    public RecordCardDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecordCardEntity = new EntityInsertionAdapter<RecordCardEntity>(__db) {
            @Override
            public String createQuery() {
                // 93 columns and 93 placeholders. If a row with the same key already exists,
                // SQLite deletes it and inserts the new one, so every column takes the entity's
                // current value, including fields the caller never set. The column order in this
                // list fixes every bind index in the method below.
                return "INSERT OR REPLACE INTO `t_call_record` (`recordId`,`title`,`subtitle`,`createTime`,`micAudioPath`,`speakerAudioPath`,`audioType`,`duration`,`micAudioUploadState`,`speakerAudioUploadState`,`sampleRate`,`location`,`phoneNumber`,`contactName`,`noneRecognize`,`callType`,`language`,`uploadState`,`downLoadState`,`roleNum`,`hasLayoutOptimize`,`hasRoleSeparation`,`isNewItem`,`transSwitch`,`lastEditTime`,`isTitleEdit`,`isContentEdit`,`isContactNameEdit`,`editRoleId`,`hasUploadDuration`,`hasBeenReRecState`,`backgroundRecState`,`backgroundRecErrorCode`,`hasSummary`,`hasLessError`,`hasShowLessError`,`deviceModel`,`userId`,`cloudRecordId`,`uploadFilePath`,`uploadOpusFilePath`,`ossid`,`imgOssId`,`lastUpdateTime`,`audioCloudPath`,`url_expire_time`,`cloudFileSize`,`startLang`,`startLat`,`endLang`,`endtLat`,`comeFrom`,`endTime`,`startNetState`,`endNetState`,`moreLanguage`,`endType`,`isRelay`,`category_id`,`business`,`markList`,`transferCount`,`isNeedCloudOffline`,`double_connect`,`entryListString`,`summary`,`headsetModel`,`micTransAudioPath`,`spkTransAudioPath`,`uploadTransFilePath`,`transOssid`,`transAudioCloudPath`,`trans_url_expire_time`,`cloudTransFileSize`,`transDownLoadState`,`imagesUrl`,`localId`,`overview`,`overviewLang`,`titleLang`,`mind`,`isOfflineRecord`,`isFetchedSmartTitle`,`version`,`mindLang`,`todoLang`,`summaryLang`,`opusAudioPath`,`isMergeNeedSmartTitle`,`mergeSourceInfo`,`isDeleted`,`deleteTime`,`remainTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Index n fills the n-th column named in createQuery. Adding, removing or reordering a
            // column means renumbering every later index here and in the update adapter, or values
            // land in the wrong columns without any error.
            @Override
            public void bind(final SqlStatement stmt, final RecordCardEntity value) {
                // Nullable strings are checked first so that a null reaches the table as SQL NULL
                // instead of being passed to bindString. Every string column below follows this
                // pattern.
                if (value.getRecordId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRecordId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubtitle());
                }
                // Primitive values such as createTime have no null path. A record that never set
                // them is stored with whatever value the entity field holds.
                stmt.bindLong(4, value.getCreateTime());
                // micAudioPath and speakerAudioPath are read as fields, not through getters. The
                // same applies to cloudFileSize, micTransAudioPath, spkTransAudioPath and
                // cloudTransFileSize further down.
                if (value.micAudioPath == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.micAudioPath);
                }
                if (value.speakerAudioPath == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.speakerAudioPath);
                }
                if (value.getAudioType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAudioType());
                }
                stmt.bindLong(8, value.getDuration());
                if (value.getMicAudioUploadState() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMicAudioUploadState());
                }
                if (value.getSpeakerAudioUploadState() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSpeakerAudioUploadState());
                }
                stmt.bindLong(11, value.getSampleRate());
                if (value.getLocation() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLocation());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPhoneNumber());
                }
                if (value.getContactName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContactName());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. Every boolean
                // flag bound below uses the same mapping. Statements that write one of these flags
                // directly should bind 1 or 0 to stay consistent.
                _tmp = value.isNoneRecognize() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                stmt.bindLong(16, value.getCallType());
                if (value.getLanguage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLanguage());
                }
                stmt.bindLong(18, value.getUploadState());
                stmt.bindLong(19, value.getDownLoadState());
                stmt.bindLong(20, value.getRoleNum());
                final int _tmp_1;
                _tmp_1 = value.isHasLayoutOptimize() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isHasRoleSeparation() ? 1 : 0;
                stmt.bindLong(22, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isIsNewItem() ? 1 : 0;
                stmt.bindLong(23, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isTransSwitch() ? 1 : 0;
                stmt.bindLong(24, _tmp_4);
                stmt.bindLong(25, value.getLastEditTime());
                final int _tmp_5;
                _tmp_5 = value.isIsTitleEdit() ? 1 : 0;
                stmt.bindLong(26, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isContentEdit() ? 1 : 0;
                stmt.bindLong(27, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isContactNameEdit() ? 1 : 0;
                stmt.bindLong(28, _tmp_7);
                if (value.getEditRoleId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getEditRoleId());
                }
                final int _tmp_8;
                _tmp_8 = value.isHasUploadDuration() ? 1 : 0;
                stmt.bindLong(30, _tmp_8);
                stmt.bindLong(31, value.getHasBeenReRecState());
                stmt.bindLong(32, value.getBackgroundRecState());
                stmt.bindLong(33, value.getBackgroundRecErrorCode());
                final int _tmp_9;
                _tmp_9 = value.isHasSummary() ? 1 : 0;
                stmt.bindLong(34, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isHasLessError() ? 1 : 0;
                stmt.bindLong(35, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isHasShowLessError() ? 1 : 0;
                stmt.bindLong(36, _tmp_11);
                stmt.bindLong(37, value.getDeviceModel());
                if (value.getUserId() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getUserId());
                }
                if (value.getCloudRecordId() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getCloudRecordId());
                }
                if (value.getUploadFilePath() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getUploadFilePath());
                }
                if (value.getUploadOpusFilePath() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getUploadOpusFilePath());
                }
                if (value.getOssid() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getOssid());
                }
                if (value.getImgOssId() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getImgOssId());
                }
                stmt.bindLong(44, value.getLastUpdateTime());
                if (value.getAudioCloudPath() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getAudioCloudPath());
                }
                // getUrlExpireTime feeds the url_expire_time column. Property and column names
                // also differ for category_id, double_connect and trans_url_expire_time, so
                // searching by one name can miss the other.
                stmt.bindLong(46, value.getUrlExpireTime());
                stmt.bindLong(47, value.cloudFileSize);
                if (value.getStartLang() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getStartLang());
                }
                // Order here is startLang (48), startLat (49), endLang (50), endtLat (51). The
                // location update statement in the constructor binds these four columns in a
                // different order.
                if (value.getStartLat() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getStartLat());
                }
                if (value.getEndLang() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getEndLang());
                }
                // endtLat is spelled the same way in the getter and the column. A corrected
                // spelling in one place would stop matching the other.
                if (value.getEndtLat() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getEndtLat());
                }
                stmt.bindLong(52, value.getComeFrom());
                stmt.bindLong(53, value.getEndTime());
                if (value.getStartNetState() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getStartNetState());
                }
                if (value.getEndNetState() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getEndNetState());
                }
                if (value.getMoreLanguage() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getMoreLanguage());
                }
                stmt.bindLong(57, value.getEndType());
                final int _tmp_12;
                _tmp_12 = value.isRelay() ? 1 : 0;
                stmt.bindLong(58, _tmp_12);
                if (value.getCategory_id() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getCategory_id());
                }
                if (value.getBusiness() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getBusiness());
                }
                if (value.getMarkList() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getMarkList());
                }
                stmt.bindLong(62, value.getTransferCount());
                // isNeedCloudOffline is bound as a plain number, not through the 1/0 flag mapping,
                // so any integer value the entity holds is stored unchanged.
                stmt.bindLong(63, value.getIsNeedCloudOffline());
                if (value.getDouble_connect() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getDouble_connect());
                }
                if (value.getEntryListString() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getEntryListString());
                }
                if (value.getSummary() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getSummary());
                }
                if (value.getHeadsetModel() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getHeadsetModel());
                }
                if (value.micTransAudioPath == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.micTransAudioPath);
                }
                if (value.spkTransAudioPath == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.spkTransAudioPath);
                }
                if (value.getUploadTransFilePath() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getUploadTransFilePath());
                }
                if (value.getTransOssid() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getTransOssid());
                }
                if (value.getTransAudioCloudPath() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getTransAudioCloudPath());
                }
                stmt.bindLong(73, value.getTransUrlExpireTime());
                stmt.bindLong(74, value.cloudTransFileSize);
                stmt.bindLong(75, value.getTransDownLoadState());
                if (value.getImagesUrl() == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.getImagesUrl());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindString(77, value.getLocalId());
                }
                if (value.getOverview() == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, value.getOverview());
                }
                if (value.getOverviewLang() == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, value.getOverviewLang());
                }
                if (value.getTitleLang() == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindString(80, value.getTitleLang());
                }
                if (value.getMind() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getMind());
                }
                final int _tmp_13;
                _tmp_13 = value.isOfflineRecord() ? 1 : 0;
                stmt.bindLong(82, _tmp_13);
                final int _tmp_14;
                _tmp_14 = value.isFetchedSmartTitle() ? 1 : 0;
                stmt.bindLong(83, _tmp_14);
                if (value.getVersion() == null) {
                    stmt.bindNull(84);
                } else {
                    stmt.bindString(84, value.getVersion());
                }
                if (value.getMindLang() == null) {
                    stmt.bindNull(85);
                } else {
                    stmt.bindString(85, value.getMindLang());
                }
                if (value.getTodoLang() == null) {
                    stmt.bindNull(86);
                } else {
                    stmt.bindString(86, value.getTodoLang());
                }
                if (value.getSummaryLang() == null) {
                    stmt.bindNull(87);
                } else {
                    stmt.bindString(87, value.getSummaryLang());
                }
                if (value.getOpusAudioPath() == null) {
                    stmt.bindNull(88);
                } else {
                    stmt.bindString(88, value.getOpusAudioPath());
                }
                final int _tmp_15;
                _tmp_15 = value.isMergeNeedSmartTitle() ? 1 : 0;
                stmt.bindLong(89, _tmp_15);
                if (value.getMergeSourceInfo() == null) {
                    stmt.bindNull(90);
                } else {
                    stmt.bindString(90, value.getMergeSourceInfo());
                }
                final int _tmp_16;
                _tmp_16 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(91, _tmp_16);
                stmt.bindLong(92, value.getDeleteTime());
                // remainTime is the 93rd and last placeholder. Any new column must be appended to
                // both the column list and the VALUES list.
                stmt.bindLong(93, value.getRemainTime());
            }
        };
        this.__insertionAdapterOfSentenceEntity = new EntityInsertionAdapter<SentenceEntity>(__db) {
            @Override
            public String createQuery() {
                // 31 columns and 31 placeholders. A sentence with an existing key is deleted and
                // rewritten as a whole, so a partial entity clears the columns it leaves empty.
                return "INSERT OR REPLACE INTO `t_call_sentence` (`sentenceId`,`recordId`,`content`,`source`,`createTime`,`lastEditTime`,`audioStartOffset`,`audioEndOffset`,`engineType`,`sid`,`isFinal`,`roleId`,`featureId`,`roleName`,`language`,`tjResult`,`state`,`paragraphIndex`,`wp`,`translate`,`translang`,`isTrans`,`isContentEdit`,`isSummary`,`isBody`,`markListString`,`transAudioStartOffset`,`transAudioEndOffset`,`device`,`networkStatus`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SqlStatement stmt, final SentenceEntity value) {
                if (value.getSentenceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSentenceId());
                }
                if (value.getRecordId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordId());
                }
                // content, tjResult, translate, translang and networkStatus are read as fields.
                // The other string values go through getters.
                if (value.content == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.content);
                }
                stmt.bindLong(4, value.getSource());
                stmt.bindLong(5, value.getCreateTime());
                stmt.bindLong(6, value.getLastEditTime());
                stmt.bindLong(7, value.getAudioStartOffset());
                stmt.bindLong(8, value.getAudioEndOffset());
                stmt.bindLong(9, value.getEngineType());
                if (value.getSid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSid());
                }
                final int _tmp;
                // isFinal and isTrans are read as fields and stored as 1 or 0, like the
                // getter-based flags that follow.
                _tmp = value.isFinal ? 1 : 0;
                stmt.bindLong(11, _tmp);
                stmt.bindLong(12, value.getRoleId());
                if (value.getFeatureId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFeatureId());
                }
                if (value.getRoleName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getRoleName());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLanguage());
                }
                if (value.tjResult == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.tjResult);
                }
                stmt.bindLong(17, value.getState());
                stmt.bindLong(18, value.getParagraphIndex());
                if (value.getWp() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getWp());
                }
                if (value.translate == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.translate);
                }
                if (value.translang == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.translang);
                }
                final int _tmp_1;
                _tmp_1 = value.isTrans ? 1 : 0;
                stmt.bindLong(22, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isIsContentEdit() ? 1 : 0;
                stmt.bindLong(23, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isSummary() ? 1 : 0;
                stmt.bindLong(24, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isBody() ? 1 : 0;
                stmt.bindLong(25, _tmp_4);
                if (value.getMarkListString() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getMarkListString());
                }
                stmt.bindLong(27, value.getTransAudioStartOffset());
                stmt.bindLong(28, value.getTransAudioEndOffset());
                if (value.getDevice() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getDevice());
                }
                if (value.networkStatus == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.networkStatus);
                }
                // errorType is read as a field and bound as a number with no null path. It fills
                // the last of the 31 placeholders.
                stmt.bindLong(31, value.errorType);
            }
        };
        this.__updateAdapterOfRecordCardEntity = new EntityDeletionOrUpdateAdapter<RecordCardEntity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT: if the write breaks a constraint, this statement is rolled back
                // and the row keeps its old values. recordId appears both in SET and in WHERE,
                // taking the same value from the entity each time, so this adapter can never move
                // a row to a new key. The final placeholder (94) belongs to the WHERE clause.
                return "UPDATE OR ABORT `t_call_record` SET `recordId` = ?,`title` = ?,`subtitle` = ?,`createTime` = ?,`micAudioPath` = ?,`speakerAudioPath` = ?,`audioType` = ?,`duration` = ?,`micAudioUploadState` = ?,`speakerAudioUploadState` = ?,`sampleRate` = ?,`location` = ?,`phoneNumber` = ?,`contactName` = ?,`noneRecognize` = ?,`callType` = ?,`language` = ?,`uploadState` = ?,`downLoadState` = ?,`roleNum` = ?,`hasLayoutOptimize` = ?,`hasRoleSeparation` = ?,`isNewItem` = ?,`transSwitch` = ?,`lastEditTime` = ?,`isTitleEdit` = ?,`isContentEdit` = ?,`isContactNameEdit` = ?,`editRoleId` = ?,`hasUploadDuration` = ?,`hasBeenReRecState` = ?,`backgroundRecState` = ?,`backgroundRecErrorCode` = ?,`hasSummary` = ?,`hasLessError` = ?,`hasShowLessError` = ?,`deviceModel` = ?,`userId` = ?,`cloudRecordId` = ?,`uploadFilePath` = ?,`uploadOpusFilePath` = ?,`ossid` = ?,`imgOssId` = ?,`lastUpdateTime` = ?,`audioCloudPath` = ?,`url_expire_time` = ?,`cloudFileSize` = ?,`startLang` = ?,`startLat` = ?,`endLang` = ?,`endtLat` = ?,`comeFrom` = ?,`endTime` = ?,`startNetState` = ?,`endNetState` = ?,`moreLanguage` = ?,`endType` = ?,`isRelay` = ?,`category_id` = ?,`business` = ?,`markList` = ?,`transferCount` = ?,`isNeedCloudOffline` = ?,`double_connect` = ?,`entryListString` = ?,`summary` = ?,`headsetModel` = ?,`micTransAudioPath` = ?,`spkTransAudioPath` = ?,`uploadTransFilePath` = ?,`transOssid` = ?,`transAudioCloudPath` = ?,`trans_url_expire_time` = ?,`cloudTransFileSize` = ?,`transDownLoadState` = ?,`imagesUrl` = ?,`localId` = ?,`overview` = ?,`overviewLang` = ?,`titleLang` = ?,`mind` = ?,`isOfflineRecord` = ?,`isFetchedSmartTitle` = ?,`version` = ?,`mindLang` = ?,`todoLang` = ?,`summaryLang` = ?,`opusAudioPath` = ?,`isMergeNeedSmartTitle` = ?,`mergeSourceInfo` = ?,`isDeleted` = ?,`deleteTime` = ?,`remainTime` = ? WHERE `recordId` = ?";
            }

            @Override
            public void bind(final SqlStatement stmt, final RecordCardEntity value) {
                // Indexes 1 to 93 mirror the insert adapter exactly. Only index 94 is extra.
                if (value.getRecordId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRecordId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubtitle());
                }
                stmt.bindLong(4, value.getCreateTime());
                if (value.micAudioPath == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.micAudioPath);
                }
                if (value.speakerAudioPath == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.speakerAudioPath);
                }
                if (value.getAudioType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAudioType());
                }
                stmt.bindLong(8, value.getDuration());
                if (value.getMicAudioUploadState() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMicAudioUploadState());
                }
                if (value.getSpeakerAudioUploadState() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSpeakerAudioUploadState());
                }
                stmt.bindLong(11, value.getSampleRate());
                if (value.getLocation() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLocation());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPhoneNumber());
                }
                if (value.getContactName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContactName());
                }
                final int _tmp;
                _tmp = value.isNoneRecognize() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                stmt.bindLong(16, value.getCallType());
                if (value.getLanguage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLanguage());
                }
                stmt.bindLong(18, value.getUploadState());
                stmt.bindLong(19, value.getDownLoadState());
                stmt.bindLong(20, value.getRoleNum());
                final int _tmp_1;
                _tmp_1 = value.isHasLayoutOptimize() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isHasRoleSeparation() ? 1 : 0;
                stmt.bindLong(22, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isIsNewItem() ? 1 : 0;
                stmt.bindLong(23, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isTransSwitch() ? 1 : 0;
                stmt.bindLong(24, _tmp_4);
                stmt.bindLong(25, value.getLastEditTime());
                final int _tmp_5;
                _tmp_5 = value.isIsTitleEdit() ? 1 : 0;
                stmt.bindLong(26, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isContentEdit() ? 1 : 0;
                stmt.bindLong(27, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isContactNameEdit() ? 1 : 0;
                stmt.bindLong(28, _tmp_7);
                if (value.getEditRoleId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getEditRoleId());
                }
                final int _tmp_8;
                _tmp_8 = value.isHasUploadDuration() ? 1 : 0;
                stmt.bindLong(30, _tmp_8);
                stmt.bindLong(31, value.getHasBeenReRecState());
                stmt.bindLong(32, value.getBackgroundRecState());
                stmt.bindLong(33, value.getBackgroundRecErrorCode());
                final int _tmp_9;
                _tmp_9 = value.isHasSummary() ? 1 : 0;
                stmt.bindLong(34, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isHasLessError() ? 1 : 0;
                stmt.bindLong(35, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isHasShowLessError() ? 1 : 0;
                stmt.bindLong(36, _tmp_11);
                stmt.bindLong(37, value.getDeviceModel());
                if (value.getUserId() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getUserId());
                }
                if (value.getCloudRecordId() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getCloudRecordId());
                }
                if (value.getUploadFilePath() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getUploadFilePath());
                }
                if (value.getUploadOpusFilePath() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getUploadOpusFilePath());
                }
                if (value.getOssid() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getOssid());
                }
                if (value.getImgOssId() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getImgOssId());
                }
                stmt.bindLong(44, value.getLastUpdateTime());
                if (value.getAudioCloudPath() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getAudioCloudPath());
                }
                stmt.bindLong(46, value.getUrlExpireTime());
                stmt.bindLong(47, value.cloudFileSize);
                if (value.getStartLang() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getStartLang());
                }
                if (value.getStartLat() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getStartLat());
                }
                if (value.getEndLang() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getEndLang());
                }
                if (value.getEndtLat() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getEndtLat());
                }
                stmt.bindLong(52, value.getComeFrom());
                stmt.bindLong(53, value.getEndTime());
                if (value.getStartNetState() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getStartNetState());
                }
                if (value.getEndNetState() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getEndNetState());
                }
                if (value.getMoreLanguage() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getMoreLanguage());
                }
                stmt.bindLong(57, value.getEndType());
                final int _tmp_12;
                _tmp_12 = value.isRelay() ? 1 : 0;
                stmt.bindLong(58, _tmp_12);
                if (value.getCategory_id() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getCategory_id());
                }
                if (value.getBusiness() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getBusiness());
                }
                if (value.getMarkList() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getMarkList());
                }
                stmt.bindLong(62, value.getTransferCount());
                stmt.bindLong(63, value.getIsNeedCloudOffline());
                if (value.getDouble_connect() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getDouble_connect());
                }
                if (value.getEntryListString() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getEntryListString());
                }
                if (value.getSummary() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getSummary());
                }
                if (value.getHeadsetModel() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getHeadsetModel());
                }
                if (value.micTransAudioPath == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.micTransAudioPath);
                }
                if (value.spkTransAudioPath == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.spkTransAudioPath);
                }
                if (value.getUploadTransFilePath() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getUploadTransFilePath());
                }
                if (value.getTransOssid() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getTransOssid());
                }
                if (value.getTransAudioCloudPath() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getTransAudioCloudPath());
                }
                stmt.bindLong(73, value.getTransUrlExpireTime());
                stmt.bindLong(74, value.cloudTransFileSize);
                stmt.bindLong(75, value.getTransDownLoadState());
                if (value.getImagesUrl() == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.getImagesUrl());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindString(77, value.getLocalId());
                }
                if (value.getOverview() == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, value.getOverview());
                }
                if (value.getOverviewLang() == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, value.getOverviewLang());
                }
                if (value.getTitleLang() == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindString(80, value.getTitleLang());
                }
                if (value.getMind() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getMind());
                }
                final int _tmp_13;
                _tmp_13 = value.isOfflineRecord() ? 1 : 0;
                stmt.bindLong(82, _tmp_13);
                final int _tmp_14;
                _tmp_14 = value.isFetchedSmartTitle() ? 1 : 0;
                stmt.bindLong(83, _tmp_14);
                if (value.getVersion() == null) {
                    stmt.bindNull(84);
                } else {
                    stmt.bindString(84, value.getVersion());
                }
                if (value.getMindLang() == null) {
                    stmt.bindNull(85);
                } else {
                    stmt.bindString(85, value.getMindLang());
                }
                if (value.getTodoLang() == null) {
                    stmt.bindNull(86);
                } else {
                    stmt.bindString(86, value.getTodoLang());
                }
                if (value.getSummaryLang() == null) {
                    stmt.bindNull(87);
                } else {
                    stmt.bindString(87, value.getSummaryLang());
                }
                if (value.getOpusAudioPath() == null) {
                    stmt.bindNull(88);
                } else {
                    stmt.bindString(88, value.getOpusAudioPath());
                }
                final int _tmp_15;
                _tmp_15 = value.isMergeNeedSmartTitle() ? 1 : 0;
                stmt.bindLong(89, _tmp_15);
                if (value.getMergeSourceInfo() == null) {
                    stmt.bindNull(90);
                } else {
                    stmt.bindString(90, value.getMergeSourceInfo());
                }
                final int _tmp_16;
                _tmp_16 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(91, _tmp_16);
                stmt.bindLong(92, value.getDeleteTime());
                stmt.bindLong(93, value.getRemainTime());
                // recordId is bound a second time, for the WHERE clause. When it is null,
                // "recordId = NULL" is never true in SQL, so no row is updated and no error is
                // raised.
                if (value.getRecordId() == null) {
                    stmt.bindNull(94);
                } else {
                    stmt.bindString(94, value.getRecordId());
                }
            }
        };
        this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Hard delete: the row leaves t_call_record for good. This statement does not
                // touch t_call_sentence rows that carry the same recordId. The soft-delete path is
                // the isDeleted statement below.
                final String _query = "DELETE FROM t_call_record WHERE recordId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: title, isTitleEdit, recordId. Writing a title always writes the
                // edit flag in the same statement, so the caller decides whether this counts as a
                // user edit.
                final String _query = "UPDATE  t_call_record SET title = ?,isTitleEdit = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSubtitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: subtitle, recordId. Title and its edit flag are left as they are.
                final String _query = "UPDATE  t_call_record SET subtitle = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIsNewItemById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET isNewItem = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateHasRoleSeparationById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: hasRoleSeparation, roleNum, recordId. The flag and the count
                // change together in a single statement.
                final String _query = "UPDATE  t_call_record SET hasRoleSeparation = ?,roleNum=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateHasRoleSeparationById_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: hasRoleSeparation, recordId. roleNum keeps its current value.
                final String _query = "UPDATE  t_call_record SET hasRoleSeparation = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRecognStateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: noneRecognize, recordId. The adapters store this flag as 1 or 0.
                final String _query = "UPDATE  t_call_record SET noneRecognize = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDurationById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET duration = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRecStateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: hasBeenReRecState, recordId. This column is a number, not a 1/0
                // flag.
                final String _query = "UPDATE  t_call_record SET hasBeenReRecState = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLocationById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET location = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEditRoleId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET editRoleId = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNumberAndTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: phoneNumber, title, recordId. isTitleEdit is not changed here,
                // unlike the title-only statement above.
                final String _query = "UPDATE  t_call_record SET phoneNumber = ?,title=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContactNameById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: contactName, recordId. isContactNameEdit is written by its own
                // statement, so the two can drift apart if only one is called.
                final String _query = "UPDATE  t_call_record SET contactName = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAudioPathById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: micAudioPath, speakerAudioPath, audioType, recordId. All three
                // columns change in one statement.
                final String _query = "UPDATE  t_call_record SET micAudioPath = ?, speakerAudioPath = ? ,audioType=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTransAudioPathById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: spkTransAudioPath, audioType, recordId. Only the speaker-side
                // trans path is written; micTransAudioPath keeps its value.
                final String _query = "UPDATE  t_call_record SET spkTransAudioPath = ? ,audioType=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDeleteTimeById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Soft delete: isDeleted is fixed to 1 in the SQL and the row stays in the table.
                // Placeholders: deleteTime, remainTime, recordId.
                final String _query = "UPDATE t_call_record SET isDeleted = 1, deleteTime = ?,remainTime=? WHERE recordId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNoDelById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Reverses the soft delete by setting isDeleted to 0 and deleteTime to 0, both
                // fixed in the SQL. remainTime is left unchanged. The only placeholder is
                // recordId.
                final String _query = "UPDATE t_call_record SET isDeleted = 0, deleteTime = 0 WHERE recordId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLanguageById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET language = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIndustryById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: business, recordId.
                final String _query = "UPDATE  t_call_record SET business = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateHasUploadDurationById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET hasUploadDuration = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContactNameEditById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: isContactNameEdit, recordId. Bind 1 or 0 to match the adapters.
                final String _query = "UPDATE  t_call_record SET isContactNameEdit = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastEditTimeById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // lastEditTime and lastUpdateTime are separate columns. This statement writes only
                // lastEditTime.
                final String _query = "UPDATE  t_call_record SET lastEditTime=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastUpdateTimeById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes only lastUpdateTime. The cloud-info and summary statements also set this
                // column.
                final String _query = "UPDATE  t_call_record SET lastUpdateTime=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by userId, not recordId. The first placeholder is the new userId and the
                // second is the userId being replaced. Rows with a NULL userId always match as
                // well, so every row with no owner is taken over by the new userId in the same
                // pass. If the second value is null, "userId = NULL" never matches, and only the
                // NULL rows change.
                final String _query = "UPDATE  t_call_record SET userId=? where userId is null OR userId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCloudRecordIdById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: cloudRecordId, recordId. recordId is the local key; cloudRecordId
                // is a separate column and never used for matching here.
                final String _query = "UPDATE  t_call_record SET cloudRecordId=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOssidById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET ossid=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateImgOssIdById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET imgOssId=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTransOssidById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET transOssid=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUploadFilePathById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET uploadFilePath=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUploadStateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: uploadState, recordId. The column is numeric, as in the insert
                // adapter.
                final String _query = "UPDATE  t_call_record SET uploadState=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCloudInfoById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // 11 placeholders in this order: lastUpdateTime, title, subtitle, overview,
                // overviewLang, uploadState, cloudRecordId, audioCloudPath, cloudFileSize,
                // category_id, recordId. title is replaced without touching isTitleEdit, so a
                // local edit flag stays set even when the title is overwritten here.
                final String _query = "UPDATE  t_call_record SET lastUpdateTime=? ,title=?,subtitle=?, overview=?, overviewLang=?, uploadState=?,cloudRecordId=? ,audioCloudPath=? ,cloudFileSize=?,category_id=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDownLoadStateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: downLoadState, recordId. transDownLoadState has its own statement
                // below.
                final String _query = "UPDATE  t_call_record SET downLoadState=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTransDownLoadStateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET transDownLoadState=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLocationXYById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders in this order: startLat, endtLat, startLang, endlang, recordId.
                // This differs from the insert adapter's order (startLang, startLat, endLang,
                // endtLat), so a caller copying that order would swap the values. endlang still
                // reaches the endLang column because SQLite column names are not case sensitive.
                final String _query = "UPDATE  t_call_record SET startLat=?,endtLat =?, startLang=? ,endlang =? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEndTypeById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET endType=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEndTypeByUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bulk update. Placeholders: new endType, userId, current endType. Only rows with
                // both duration and endTime above 0 are changed, and only if they are not
                // soft-deleted; a NULL isDeleted counts as not deleted. Rows with a zero duration
                // or endTime keep their old endType even when the other values match.
                final String _query = "UPDATE t_call_record SET endType=? WHERE userId=? AND endType=? AND duration > 0 AND endTime > 0 AND (isDeleted = 0 OR isDeleted IS NULL)";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIsRelayById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: isRelay, recordId. Bind 1 or 0 to match the adapters.
                final String _query = "UPDATE  t_call_record SET isRelay=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCategoryById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: category_id, recordId.
                final String _query = "UPDATE  t_call_record SET category_id=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMarkListById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: markList, recordId.
                final String _query = "UPDATE  t_call_record SET markList=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTransferCountById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: transferCount, recordId. The count is set to the bound value, not
                // incremented, so callers must pass the new total.
                final String _query = "UPDATE  t_call_record SET transferCount=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNoCloudById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: isNeedCloudOffline, recordId.
                final String _query = "UPDATE  t_call_record SET isNeedCloudOffline=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEntryListStringById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_record SET entryListString=? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSummaryById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes summary alone. summaryLang keeps its previous value; use the statement
                // below when the language changes too.
                final String _query = "UPDATE  t_call_record SET summary = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSummaryAndLangById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: summary, summaryLang, recordId.
                final String _query = "UPDATE  t_call_record SET summary = ?, summaryLang = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTitleAndSubTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: title, subtitle, recordId. isTitleEdit is not changed.
                final String _query = "UPDATE  t_call_record SET title = ?,subtitle = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLocalIdById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: localId, recordId. localId is an ordinary column here, separate
                // from the recordId key.
                final String _query = "UPDATE  t_call_record SET localId = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOverviewById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: overview, overviewLang, recordId.
                final String _query = "UPDATE  t_call_record SET overview = ?, overviewLang = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMindById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes mind alone. mindLang is not touched by this or any other statement here;
                // only the adapters write it.
                final String _query = "UPDATE  t_call_record SET mind = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIsFetchedSmartTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: isFetchedSmartTitle, recordId. The title itself is left unchanged.
                final String _query = "UPDATE  t_call_record SET isFetchedSmartTitle = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSmartTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: title, titleLang, isFetchedSmartTitle, isTitleEdit, recordId. All
                // four columns change together, so the title and its flags stay consistent.
                final String _query = "UPDATE  t_call_record SET title = ?, titleLang = ?, isFetchedSmartTitle = ?, isTitleEdit = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSummaryAndMindAndOverviewById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // 7 placeholders: lastUpdateTime, summary, summaryLang, mind, overview,
                // overviewLang, recordId. lastUpdateTime comes first here, not last.
                final String _query = "UPDATE  t_call_record SET lastUpdateTime = ?, summary = ?, summaryLang = ?, mind = ?, overview = ?, overviewLang = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOpusAudioPathById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes the opusAudioPath column. The next statement writes uploadOpusFilePath,
                // which is a different column.
                final String _query = "UPDATE  t_call_record SET opusAudioPath = ? WHERE recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOpusFilePathById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: uploadOpusFilePath, recordId. opusAudioPath is left unchanged.
                final String _query = "UPDATE  t_call_record SET uploadOpusFilePath = ? WHERE recordId=?";
                return _query;
            }
        };
    }

}
