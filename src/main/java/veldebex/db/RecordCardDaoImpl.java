package veldebex.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
            public void bind(final SupportSQLiteStatement stmt, final RecordCardEntity value) {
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
            public void bind(final SupportSQLiteStatement stmt, final SentenceEntity value) {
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
            public void bind(final SupportSQLiteStatement stmt, final RecordCardEntity value) {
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

  /**
   * Binds contactName to parameter 1 and recordId to parameter 2 of __preparedStmtOfUpdateContactNameById, then
   * runs it once in its own transaction. The count returned by executeUpdateDelete is discarded,
   * so the caller cannot tell whether any row changed.
   */
  @Override
  public void updateContactName(final String contactName, final String recordId) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is. It runs before the statement is acquired, so a failed check leaves nothing
    // to release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContactNameById.acquire();
    int _argIndex = 1;
    if (contactName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactName);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The transaction opens only after both arguments are bound. setTransactionSuccessful is
    // reached only when the update returns normally, so if the update throws, the transaction ends
    // without being marked and the change is rolled back.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // The inner finally ends the transaction before the outer finally releases the statement.
        // The statement is therefore never handed back while its transaction is still open, and
        // the same holds in every write method below.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContactNameById.release(_stmt);
    }
  }

  /**
   * Binds transOssid to parameter 1 and recordId to parameter 2 of __preparedStmtOfUpdateTransOssidById and
   * runs it in one transaction. It uses the same bind, commit and release steps as setRecordName,
   * and the count of changed rows is likewise discarded.
   */
  @Override
  public void updateOssIdForRecord(final String transOssid, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransOssidById.acquire();
    int _argIndex = 1;
    if (transOssid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transOssid);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTransOssidById.release(_stmt);
    }
  }

  /**
   * Looks up a row of t_call_record by cloudRecordId and copies every column into a new
   * RecordCardEntity. Returns null when no row matches, including when cloudRecordId itself is
   * null.
   */
  @Override
  public RecordCardEntity queryRecordByCloudId(final String cloudRecordId) {
    final String _sql = "SELECT * FROM t_call_record WHERE cloudRecordId=?";
    // The second argument is the number of bound parameters, which is 1 here for the single
    // placeholder in _sql. It must change if placeholders are added to the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cloudRecordId is bound as SQL NULL. That makes the condition cloudRecordId = NULL,
    // which SQL never treats as true, so a null id matches no row and the method returns null
    // instead of finding rows whose cloudRecordId is NULL.
    if (cloudRecordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cloudRecordId);
    }
    // Same transaction-state check as in the write methods. Here it runs after binding, and the
    // query object is only released in the finally below, so a failure at this point is not
    // followed by that release.
    __db.assertNotSuspendingTransaction();
    // The returned cursor belongs to this method. Everything that reads from it sits inside the
    // try, so the cursor is closed whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so the column order of t_call_record does not
      // matter to this mapping. Every name listed here must still appear in the result of SELECT
      // *, and renaming a column means changing the matching string.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // Some column names differ from the property they feed. For example, url_expire_time goes to
      // setUrlExpireTime, isNewItem to setIsNewItem and category_id to setCategory_id. Renaming
      // either side means updating the string and the setter call together.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // _result is final and is assigned on exactly one branch of the if below. A new exit path
      // must assign it as well, or the code will not compile.
      final RecordCardEntity _result;
      // Only the first row is mapped. If several rows share the same cloudRecordId, the rest are
      // ignored, and which one comes first is not fixed because the query has no ORDER BY. With no
      // rows at all the result is null rather than an exception.
      if (_cursor.moveToFirst()) {
        // Fields are set in the same order as the index lookups above. A new column needs both a
        // lookup above and an assignment here, and leaving out the assignment leaves that property
        // at whatever RecordCardEntity starts with.
        _result = new RecordCardEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _result.setSubtitle(_tmpSubtitle);
        // Numeric columns are read with getLong or getInt without an isNull check, unlike the text
        // columns. The entity therefore always receives a primitive here and never null, so a NULL
        // stored in such a column cannot be told apart from an ordinary number.
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        // This value, like speakerAudioPath, cloudFileSize, micTransAudioPath, spkTransAudioPath
        // and cloudTransFileSize, is written straight to a field of the entity rather than passed
        // through a setter.
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _result.micAudioPath = null;
        } else {
          _result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _result.speakerAudioPath = null;
        } else {
          _result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _result.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _result.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _result.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _result.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _result.setContactName(_tmpContactName);
        // Boolean columns are stored as integers, and any non-zero value reads as true. For
        // example, 0 gives false while 1 and 2 both give true. Every boolean column below follows
        // this same pattern, and updateRecordFlags writes booleans back as 1 or 0 to match.
        final boolean _tmpNoneRecognize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoneRecognize);
        _tmpNoneRecognize = _tmp_1 != 0;
        _result.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _result.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _result.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _result.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _result.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_2 != 0;
        _result.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_3 != 0;
        _result.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpNewItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNewItem);
        _tmpNewItem = _tmp_4 != 0;
        _result.setIsNewItem(_tmpNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_5 != 0;
        _result.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _result.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpTitleEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTitleEdit);
        _tmpTitleEdit = _tmp_6 != 0;
        _result.setIsTitleEdit(_tmpTitleEdit);
        final boolean _tmpContentEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContentEdit);
        _tmpContentEdit = _tmp_7 != 0;
        _result.setContentEdit(_tmpContentEdit);
        final boolean _tmpContactNameEdit;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContactNameEdit);
        _tmpContactNameEdit = _tmp_8 != 0;
        _result.setContactNameEdit(_tmpContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _result.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_9 != 0;
        _result.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _result.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _result.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _result.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_10 != 0;
        _result.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_11 != 0;
        _result.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_12 != 0;
        _result.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _result.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _result.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _result.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _result.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _result.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _result.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _result.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _result.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _result.setUrlExpireTime(_tmpUrlExpireTime);
        // cloudFileSize is read as a long without a null check, and the same is true of
        // cloudTransFileSize further down.
        _result.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _result.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _result.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _result.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _result.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _result.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _result.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _result.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _result.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _result.setEndType(_tmpEndType);
        final boolean _tmpRelay;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfRelay);
        _tmpRelay = _tmp_13 != 0;
        _result.setRelay(_tmpRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _result.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _result.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _result.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _result.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _result.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _result.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _result.setHeadsetModel(_tmpHeadsetModel);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _result.micTransAudioPath = null;
        } else {
          _result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _result.spkTransAudioPath = null;
        } else {
          _result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _result.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _result.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _result.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _result.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        _result.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _result.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _result.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _result.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _result.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _result.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _result.setMind(_tmpMind);
        final boolean _tmpOfflineRecord;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfOfflineRecord);
        _tmpOfflineRecord = _tmp_14 != 0;
        _result.setOfflineRecord(_tmpOfflineRecord);
        final boolean _tmpFetchedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfFetchedSmartTitle);
        _tmpFetchedSmartTitle = _tmp_15 != 0;
        _result.setFetchedSmartTitle(_tmpFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _result.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _result.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _result.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _result.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpMergeNeedSmartTitle;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfMergeNeedSmartTitle);
        _tmpMergeNeedSmartTitle = _tmp_16 != 0;
        _result.setMergeNeedSmartTitle(_tmpMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _result.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpDeleted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_17 != 0;
        _result.setDeleted(_tmpDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _result.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _result.setRemainTime(_tmpRemainTime);
      } else {
        // No row matched, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query object released second. After release, _statement
      // must not be touched again, because release hands it back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds marklist to parameter 1 and recordId to parameter 2 of __preparedStmtOfUpdateMarkListById and runs
   * it once in its own transaction. The count of changed rows is discarded.
   */
  @Override
  public void updateMarkList(final String marklist, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMarkListById.acquire();
    int _argIndex = 1;
    if (marklist == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, marklist);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMarkListById.release(_stmt);
    }
  }

  /**
   * Binds industry to parameter 1 and recordId to parameter 2 of __preparedStmtOfUpdateIndustryById and runs it
   * once in its own transaction. The count of changed rows is discarded.
   */
  @Override
  public void updateIndustry(final String industry, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIndustryById.acquire();
    int _argIndex = 1;
    if (industry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, industry);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIndustryById.release(_stmt);
    }
  }

  /**
   * Binds titles, titleLang, the flag twice and then recordId, in that order, to __preparedStmtOfUpdateSmartTitleById,
   * and runs the statement in one transaction. The bind order must match the statement's
   * placeholders, and the count of changed rows is discarded.
   */
  @Override
  public void updateAiTitle(final String recordId, final String titles,
      final String titleLang, final boolean isFetchedSmartTitle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSmartTitleById.acquire();
    int _argIndex = 1;
    if (titles == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, titles);
    }
    _argIndex = 2;
    if (titleLang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, titleLang);
    }
    // The single isFetchedSmartTitle flag is bound twice, to the third and to the fourth
    // parameter, each time as 1 or 0. The statement therefore takes five parameters, with recordId
    // last at index 5. Dropping either binding or renumbering the indexes shifts every later
    // argument onto the wrong placeholder.
    _argIndex = 3;
    final int _tmp;
    // true binds as 1 and false as 0, which getRecordById reads back as true for any non-zero
    // value.
    _tmp = isFetchedSmartTitle ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1;
    _tmp_1 = isFetchedSmartTitle ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // As in the other writes, the update is committed only when executeUpdateDelete returns
    // normally. __preparedStmtOfUpdateSmartTitleById is released even if the transaction fails.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSmartTitleById.release(_stmt);
    }
  }

  /**
   * This is a blocking read that builds a new entity for every matching row. It must not run on a
   * thread that forbids database access.
   */
  @Override
  public List<RecordCardEntity> queryPhoneRecords(String userId) {
    // The list holds only rows whose uploadState is 1, 3 or 7. Rows in any other upload state are
    // never returned, whatever their userId. Changing this set changes which records every caller
    // of this method sees.
    final String _sql = "SELECT * FROM t_call_record WHERE  uploadState in (1,3,7) and userId=?";
    // This takes a pooled query that expects exactly one argument. It must go back to the pool
    // through release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. Since "userId = NULL" is never true in SQL, a null
    // argument always yields an empty list, not every record. It also does not match rows whose
    // userId column is NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // This check fails fast if a blocking call is made inside a Room suspending transaction. It
    // runs before any statement is acquired, so nothing has to be released if it throws.
    __db.assertNotSuspendingTransaction();
    // With false here, the cursor is not copied into memory first, so rows are read from the live
    // cursor. The null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop. A column missing from t_call_record
      // makes this throw before any row is read, instead of failing part-way through the list. A
      // table change therefore has to be matched by every string in this block.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // The column name here is url_expire_time, not the property name. Renaming the column means
      // editing this literal as well as the entity.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      // The column really is spelled endtLat. The lookup must match that spelling exactly, or it
      // throws.
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      // The column is isRelay, but the value is stored through setRelay, and the index name drops
      // the "is".
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      // category_id and double_connect (below) keep their underscore column names, and their
      // setters use the same underscore spelling.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      // trans_url_expire_time follows the same underscore naming as url_expire_time.
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // The list is sized from the row count. When no row matches, the method returns an empty
      // list, never null.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // Rows are added in cursor order. The query has no ORDER BY, so the order is whatever SQLite
      // returns.
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Numeric columns such as createTime, duration and the state codes are read with no isNull
        // check. They are expected always to hold a value. Only the String columns map SQL NULL to
        // a Java null.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpMicAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _tmpMicAudioPath = null;
        } else {
          _tmpMicAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        // This value is written straight to the field instead of through a setter, as are
        // speakerAudioPath, cloudFileSize, micTransAudioPath, spkTransAudioPath and
        // cloudTransFileSize. So any setter for these fields is not run while loading.
        _item.micAudioPath = _tmpMicAudioPath;
        final String _tmpSpeakerAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _tmpSpeakerAudioPath = null;
        } else {
          _tmpSpeakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        _item.speakerAudioPath = _tmpSpeakerAudioPath;
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        // Booleans are stored as integers. Any nonzero value reads as true, so a stored 2 or -1
        // gives true and only 0 gives false. All the _tmp_N blocks below follow the same rule.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        _tmpNoneRecognize = _tmp != 0;
        _item.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        // hasBeenReRecState is kept as an int even though its name reads like a flag. It is not
        // reduced to a boolean, so values above 1 survive. deviceModel and isNeedCloudOffline are
        // kept as ints in the same way.
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _item.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _item.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item.setHeadsetModel(_tmpHeadsetModel);
        final String _tmpMicTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _tmpMicTransAudioPath = null;
        } else {
          _tmpMicTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        _item.micTransAudioPath = _tmpMicTransAudioPath;
        final String _tmpSpkTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _tmpSpkTransAudioPath = null;
        } else {
          _tmpSpkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        _item.spkTransAudioPath = _tmpSpkTransAudioPath;
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _item.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        // isDeleted is decoded like the other flags. Rows marked deleted are still returned,
        // because the query filters only on uploadState and userId.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item.setDeleteTime(_tmpDeleteTime);
        // remainTime and deleteTime are read as longs. A zero in the column comes back as 0 here,
        // not as null.
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // After release, the query object may be handed to another caller, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  /**
   * The first placeholder takes transferCount and the second takes recordId. The method name does
   * not say which columns change; the prepared statement's SQL decides that.
   */
  @Override
  public void updateTransferCount(int transferCount, String recordId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. A null String argument is bound as SQL NULL
    // here rather than throwing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransferCountById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, transferCount);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // If beginTransaction or the update throws, the outer finally still returns the statement to
    // the shared holder.
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is discarded. A recordId that matches no row does nothing,
        // and the caller is not told.
        _stmt.executeUpdateDelete();
        // This is reached only if the update did not throw. Without it, endTransaction rolls the
        // change back.
        __db.setTransactionSuccessful();
      } finally {
        // This always ends the transaction. It commits only when the line above it ran, so a
        // failed update leaves the table unchanged.
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outermost finally, so it runs on success and on failure alike.
      __preparedStmtOfUpdateTransferCountById.release(_stmt);
    }
  }

  /**
   * editRoleId goes to the first placeholder and recordId to the second. The prepared statement's
   * SQL decides which column each one writes.
   */
  @Override
  public void updateEditRoleId(String editRoleId, String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEditRoleId.acquire();
    // Each index is set explicitly before binding, to keep the mapping to placeholders visible.
    int _argIndex = 1;
    if (editRoleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editRoleId);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEditRoleId.release(_stmt);
    }
  }

  /**
   * deleteTime and remainTime are bound before recordId. This order follows the placeholder order
   * in the prepared statement, not the method's parameter order. If the statement's SQL changes,
   * these indices must change with it.
   */
  @Override
  public void softDelete(String recordId, long deleteTime, long remainTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteTimeById.acquire();
    // deleteTime and remainTime are bound as raw longs, with no range check. Zero or negative
    // values are stored as given.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleteTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, remainTime);
    _argIndex = 3;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDeleteTimeById.release(_stmt);
    }
  }

  /**
   * The bind order below is micAudioPath, speakerAudioPath, type, recordId. That differs from this
   * method's parameter order of recordId, micAudioPath, type, speakerAudioPath. Each index must
   * match the position of its placeholder in the prepared statement's SQL. Swapping two indices
   * would silently write one path into the other column.
   */
  @Override
  public void updateAudioPaths(String recordId, String micAudioPath, String type,
      String speakerAudioPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAudioPathById.acquire();
    // Null paths and a null type are bound as SQL NULL. Calling with null clears the stored value
    // rather than keeping the old one.
    int _argIndex = 1;
    if (micAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, micAudioPath);
    }
    _argIndex = 2;
    if (speakerAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, speakerAudioPath);
    }
    _argIndex = 3;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // recordId is bound last, at index 4, which matches the last placeholder in the statement.
    _argIndex = 4;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAudioPathById.release(_stmt);
    }
  }

  /**
   * Binds duration to placeholder 1 and recordId to placeholder 2 of
   * __preparedStmtOfUpdateDurationById, then runs it once. A null recordId is bound as SQL NULL and
   * does not throw.
   */
  @Override
  public void updateDuration(final long duration, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDurationById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, duration);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The outer finally passes _stmt to h on every exit from the update, including a thrown
    // exception. Binding happens before this try, outside that guarantee.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded. A recordId that matches no row changes nothing, and
        // the caller gets no signal either way.
        _stmt.executeUpdateDelete();
        // C() is reached only if executeUpdateDelete returns without throwing. An exception skips
        // it and goes straight to the inner finally.
        __db.setTransactionSuccessful();
      } finally {
        // i() runs on both the success and the failure path, and always before the outer finally
        // below.
        __db.endTransaction();
      }
    } finally {
      // The same field that supplied _stmt above must receive it here. Mixing the fields across
      // methods would hand a statement to the wrong holder.
      __preparedStmtOfUpdateDurationById.release(_stmt);
    }
  }

  /**
   * Parameters arrive as (recordId, overview, overviewLang) but bind as overview at 1,
   * overviewLang at 2 and recordId at 3. Index order follows the placeholders of the shared
   * statement, not the signature, so reordering either side alone pairs values with the wrong
   * columns.
   */
  @Override
  public void updateOverview(final String recordId, final String overview,
      final String overviewLang) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOverviewById.acquire();
    int _argIndex = 1;
    if (overview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overview);
    }
    _argIndex = 2;
    if (overviewLang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overviewLang);
    }
    _argIndex = 3;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOverviewById.release(_stmt);
    }
  }

  /**
   * Binds localId to placeholder 1 and recordId to placeholder 2 of __preparedStmtOfUpdateLocalIdById,
   * then runs it once. recordId comes first in the signature yet is bound last.
   */
  @Override
  public void updateLocalId(final String recordId, final String localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalIdById.acquire();
    int _argIndex = 1;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLocalIdById.release(_stmt);
    }
  }

  /**
   * Returns the cards of one user whose lastUpdateTime is nonzero and whose isDeleted is 0 or
   * NULL, mapped column by column into RecordCardEntity. userid is the only filter argument.
   */
  @Override
  public List<RecordCardEntity> queryAccountRecords(final String userid) {
    // Binding a null userid makes "userId=?" compare against NULL, which SQLite never treats as
    // true, so a null argument returns an empty list and not every user's rows. The
    // "lastUpdateTime != 0" test also drops rows whose lastUpdateTime is NULL, because NULL != 0
    // evaluates to NULL. isDeleted lists NULL explicitly, so a row with no isDeleted value counts
    // as not deleted.
    final String _sql = "SELECT * FROM t_call_record WHERE  lastUpdateTime != 0 and userId=? AND (isDeleted = 0 OR isDeleted IS NULL)";
    // The 1 passed here is the number of '?' placeholders in _sql. A new placeholder in the query
    // needs this count raised and a bind for the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is resolved once, before the loop, so each row below is read by
      // stored index only. The strings must match the table's column names exactly, and SELECT *
      // must still return each of them.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // Several stored names differ from the Java property they fill: url_expire_time,
      // category_id, double_connect, trans_url_expire_time, and endtLat with its extra letter.
      // Renaming a property leaves these strings as they are; renaming a column means changing
      // them too.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // The list is sized from the row count, so adding rows never regrows it. An empty result
      // gives an empty list, never null.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // Rows are added in cursor order. The query has no ORDER BY, so callers should not rely on
      // any particular sequence.
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item_1;
        _item_1 = new RecordCardEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item_1.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item_1.setSubtitle(_tmpSubtitle);
        // Numeric columns are read with getInt or getLong and no isNull check, unlike the String
        // columns. The target is a primitive, so a NULL here can never reach the entity as a Java
        // null.
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        final String _tmpMicAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _tmpMicAudioPath = null;
        } else {
          _tmpMicAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        _item_1.micAudioPath = _tmpMicAudioPath;
        final String _tmpSpeakerAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _tmpSpeakerAudioPath = null;
        } else {
          _tmpSpeakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        _item_1.speakerAudioPath = _tmpSpeakerAudioPath;
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item_1.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item_1.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item_1.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item_1.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item_1.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item_1.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item_1.setContactName(_tmpContactName);
        // Booleans are stored as integers. Only 0 becomes false; any other value, for example 2 or
        // -1, becomes true. The same rule applies to every "!= 0" conversion below.
        final boolean _tmpNoneRecognize;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        _tmpNoneRecognize = _tmp != 0;
        _item_1.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item_1.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item_1.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item_1.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item_1.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item_1.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item_1.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item_1.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item_1.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item_1.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item_1.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item_1.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _item_1.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item_1.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item_1.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item_1.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item_1.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item_1.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item_1.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item_1.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item_1.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item_1.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item_1.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item_1.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item_1.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item_1.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item_1.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item_1.setImgOssId(_tmpImgOssId);
        // The WHERE clause excludes a stored 0, so a row that reaches this read and has a non-NULL
        // value has a nonzero lastUpdateTime.
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item_1.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item_1.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item_1.setUrlExpireTime(_tmpUrlExpireTime);
        // cloudFileSize is assigned to the field directly, as micAudioPath and speakerAudioPath
        // are above. Only this line writes it, so a change of its type needs a matching Cursor
        // getter here.
        _item_1.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item_1.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item_1.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item_1.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item_1.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _item_1.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item_1.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item_1.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item_1.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item_1.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item_1.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item_1.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item_1.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item_1.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item_1.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item_1.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item_1.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _item_1.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item_1.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item_1.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item_1.setHeadsetModel(_tmpHeadsetModel);
        final String _tmpMicTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _tmpMicTransAudioPath = null;
        } else {
          _tmpMicTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        _item_1.micTransAudioPath = _tmpMicTransAudioPath;
        final String _tmpSpkTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _tmpSpkTransAudioPath = null;
        } else {
          _tmpSpkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        _item_1.spkTransAudioPath = _tmpSpkTransAudioPath;
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item_1.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item_1.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item_1.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _item_1.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        // cloudTransFileSize is assigned directly, the same way as cloudFileSize. It is read as a
        // long, so a value beyond the int range survives intact.
        _item_1.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item_1.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item_1.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item_1.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item_1.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item_1.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item_1.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item_1.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _item_1.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _item_1.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item_1.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item_1.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item_1.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item_1.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item_1.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item_1.setMergeSourceInfo(_tmpMergeSourceInfo);
        // The WHERE clause admits only isDeleted 0 or NULL, so no row read here carries a stored
        // nonzero flag. For every stored 0, setDeleted receives false.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item_1.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item_1.setRemainTime(_tmpRemainTime);
        // Each row yields a fresh RecordCardEntity, so entries in _result never share state with
        // one another.
        _result.add(_item_1);
      }
      // The list is built inside the try, so the finally below still runs after the return value
      // has been fixed.
      return _result;
    } finally {
      // The cursor is closed on every exit, including an exception thrown partway through mapping
      // a row. In that case the partly filled list is dropped and never returned.
      _cursor.close();
      // p() runs after the cursor is closed, on the same paths. The statement and its bound userid
      // are not used again after this line.
      _statement.release();
    }
  }

  /**
   * Binds imgOssId to placeholder 1 and recordId to placeholder 2 of
   * __preparedStmtOfUpdateImgOssIdById, then runs it once. The signature order and the bind order
   * match here, unlike the other two-string setter.
   */
  @Override
  public void updateOssIdForCard(final String imgOssId, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImgOssIdById.acquire();
    int _argIndex = 1;
    if (imgOssId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imgOssId);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateImgOssIdById.release(_stmt);
    }
  }

  /**
   * Writes opusAudioPath onto the record with this recordId. The path binds to placeholder 1 and
   * the id to placeholder 2, the reverse of the Java argument order. The statement's placeholders
   * must stay in that order.
   */
  @Override
  public void updateOpusAudioPath(final String recordId, final String opusAudioPath) {
    // Room throws here if a suspending transaction is open, because this blocking call would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpusAudioPathById.acquire();
    int _argIndex = 1;
    // A null path is bound as SQL NULL, so it clears the column instead of skipping the write.
    if (opusAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, opusAudioPath);
    }
    _argIndex = 2;
    // A null id is bound as NULL rather than rejected; nothing in Java checks it.
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // All values are bound before the transaction starts. The outer finally returns the statement
    // even when the update or the commit throws.
    try {
      // If the caller already holds a transaction, this one nests inside it and takes effect only
      // when the outer one commits.
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so an id that matches no record passes silently.
        _stmt.executeUpdateDelete();
        // This must follow a successful update. If executeUpdateDelete throws, this line is
        // skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next call reuse the compiled form.
      __preparedStmtOfUpdateOpusAudioPathById.release(_stmt);
    }
  }

  /**
   * Binds speakerAudioPath to placeholder 1, type to 2 and recordId to 3, which differs from the
   * parameter order. Any of the three may be null and is then written or matched as SQL NULL.
   */
  @Override
  public void updateSpkTransAudioPath(final String recordId, final String speakerAudioPath,
      final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransAudioPathById.acquire();
    int _argIndex = 1;
    // As in setRecordPath, a null path clears the column rather than leaving it unchanged.
    if (speakerAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, speakerAudioPath);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // Uses the same sequence as setRecordPath: bind, then begin, execute, mark successful, end,
    // and finally release.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTransAudioPathById.release(_stmt);
    }
  }

  /**
   * Binds entryListString to placeholder 1 and recordId to 2. A null entryListString is written as
   * NULL.
   */
  @Override
  public void updateEntryList(final String entryListString, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEntryListStringById.acquire();
    int _argIndex = 1;
    if (entryListString == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entryListString);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEntryListStringById.release(_stmt);
    }
  }

  /**
   * Stores isNeedCloudOffline on the record with this recordId. Placeholder 1 takes the flag and
   * placeholder 2 the id.
   */
  @Override
  public void updateCloudTransferState(final int isNeedCloudOffline, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoCloudById.acquire();
    int _argIndex = 1;
    // The int is widened to a long for binding, so every int value, including negatives, is stored
    // unchanged. This argument can never be NULL.
    _stmt.bindLong(_argIndex, isNeedCloudOffline);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNoCloudById.release(_stmt);
    }
  }

  /**
   * Returns this user's records that are not soft-deleted, newest createTime first, leaving out
   * callType 12, 13, 14 and 15. The result is never null. When no row matches, an empty list comes
   * back.
   */
  @Override
  public List<RecordCardEntity> queryCardList(final String userId) {
    // The isDeleted IS NULL clause keeps rows whose flag was never written. Without it those rows
    // would drop out, because NULL = 0 is not true in SQL. A null userId makes userId=? never
    // true, so every row is excluded.
    final String _sql = "SELECT * FROM t_call_record WHERE callType NOT IN (12,13,14,15) AND userId=? AND (isDeleted = 0 OR isDeleted IS NULL) ORDER BY createTime DESC";
    // The 1 is the number of placeholders. The query object comes from Room's pool and must be
    // released, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check runs after binding and before the read. A blocking read while a suspending
    // transaction is open would not see that transaction's data.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read in place, not copied into memory first. null means no
    // cancellation signal is passed, so the read cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once, before the loop. getColumnIndexOrThrow fails on the
      // first missing column, so a schema mismatch throws before any entity is built. Several
      // column names differ from the entity's accessor names, for example noneRecognize,
      // url_expire_time, comeFrom, category_id, double_connect, isOfflineRecord and
      // isFetchedSmartTitle. These strings must match the table exactly.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfIsNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // The list is presized to the row count. With no rows the loop never runs and the empty list
      // is returned.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        // Text columns are tested with isNull first, so an SQL NULL becomes a Java null and is not
        // read as a string.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Numeric columns are read without a null test, so a NULL createTime, duration, size or
        // state reads as 0.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpMicAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _tmpMicAudioPath = null;
        } else {
          _tmpMicAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        // This value is assigned to the field directly, not through a setter, so no setter logic
        // runs. speakerAudioPath, cloudFileSize, micTransAudioPath, spkTransAudioPath and
        // cloudTransFileSize are handled the same way.
        _item.micAudioPath = _tmpMicAudioPath;
        final String _tmpSpeakerAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _tmpSpeakerAudioPath = null;
        } else {
          _tmpSpeakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        _item.speakerAudioPath = _tmpSpeakerAudioPath;
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final boolean _tmpIsNoneRecognize;
        final int _tmp;
        // Flags are stored as integers. Any non-zero value becomes true, and 0 or NULL becomes
        // false. For example, 2 reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsNoneRecognize);
        _tmpIsNoneRecognize = _tmp != 0;
        _item.setNoneRecognize(_tmpIsNoneRecognize);
        final int _tmpCallType;
        // callType is always outside 12 to 15 here, because the WHERE clause filters those values
        // out.
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _item.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item.setEndtLat(_tmpEndtLat);
        final int _tmpComeForm;
        _tmpComeForm = _cursor.getInt(_cursorIndexOfComeForm);
        // The comeFrom column fills setComeFrom. Only the local variable uses the spelling
        // ComeForm.
        _item.setComeFrom(_tmpComeForm);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _item.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item.setHeadsetModel(_tmpHeadsetModel);
        final String _tmpMicTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _tmpMicTransAudioPath = null;
        } else {
          _tmpMicTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        _item.micTransAudioPath = _tmpMicTransAudioPath;
        final String _tmpSpkTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _tmpSpkTransAudioPath = null;
        } else {
          _tmpSpkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        _item.spkTransAudioPath = _tmpSpkTransAudioPath;
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item.setMind(_tmpMind);
        final boolean _tmpOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfOfflineRecord);
        _tmpOfflineRecord = _tmp_13 != 0;
        _item.setOfflineRecord(_tmpOfflineRecord);
        final boolean _tmpFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfFetchedSmartTitle);
        _tmpFetchedSmartTitle = _tmp_14 != 0;
        _item.setFetchedSmartTitle(_tmpFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        // A NULL isDeleted passes the WHERE clause and maps to false here, so every returned
        // entity reports not deleted.
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, whether the read succeeded or
      // threw. Neither object may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(RecordCardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The write at 43 and the call at 44 share this try, so 44 is reached only when the write
    // returns without throwing. The finally at 46 runs on every exit.
    try {
      __updateAdapterOfRecordCardEntity.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * downLoadState goes to the first placeholder and id to the second of the shared prepared
   * statement. These positions must match that statement's SQL, so reordering the parameters needs
   * a matching change there.
   */
  @Override
  public void updateDownLoadState(int downLoadState, String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownLoadStateById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downLoadState);
    _argIndex = 2;
    // A null id is bound as SQL NULL instead of causing an error while binding.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding is finished before this try. From here on, the outer finally passes the statement
    // back to its holder at 71 even when the update or the surrounding calls throw.
    try {
      __db.beginTransaction();
      // 66 comes after executeUpdateDelete in the same try, so it is skipped when the update
      // throws, while 68 runs either way.
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownLoadStateById.release(_stmt);
    }
  }

  @Override
  public List<RecordCardEntity> queryRecordsByFlag(boolean hasUploadDuration) {
    // Only rows with callType 1, 2, 4, 7, 8, 9, 10 or 11 are returned. Rows of any other call type
    // are left out even when their hasUploadDuration matches, so editing this list changes the
    // result for every caller.
    final String _sql = "SELECT * FROM t_call_record WHERE hasUploadDuration = ? and callType in (1,2,4,7,8,9,10,11)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // SQLite has no boolean type, so the flag is bound as an integer. true is bound as 1 and false
    // as 0, and the query compares the stored column against that number.
    _tmp = hasUploadDuration ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. The row mapping therefore
      // does not depend on the order of columns in t_call_record.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // The table column is url_expire_time while the setter is setUrlExpireTime. The string here
      // has to follow the column name, not the Java name.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      // The column name category_id is snake_case and must match the table, not the setter name.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDouble_connect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      // trans_url_expire_time is the table's column name; renaming the entity property does not
      // change this string.
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // The list is presized to the cursor's row count. It is returned empty, not null, when no
      // row matches.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        // Text columns are checked with isNull before getString, so a SQL NULL arrives in the
        // entity as a Java null.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        // Numeric columns such as createTime are read with getLong or getInt and no isNull check.
        // A NULL in one of them is not passed on as null; the entity gets whatever number the
        // cursor returns.
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          // These path and size fields are assigned directly instead of through setters, so
          // nothing in a setter applies to them.
          _item.micAudioPath = null;
        } else {
          _item.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _item.speakerAudioPath = null;
        } else {
          _item.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item.setAudioType(_tmpAudioType);
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        _item.setSampleRate(_cursor.getInt(_cursorIndexOfSampleRate));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Boolean columns come back as integers, and any non-zero value counts as true. A stored 2
        // or -1 reads as true, and only 0 reads as false.
        _tmpNoneRecognize = _tmp_1 != 0;
        _item.setNoneRecognize(_tmpNoneRecognize);
        _item.setCallType(_cursor.getInt(_cursorIndexOfCallType));
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        _item.setUploadState(_cursor.getInt(_cursorIndexOfUploadState));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setRoleNum(_cursor.getInt(_cursorIndexOfRoleNum));
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_2 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_3 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_4 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_5 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        _item.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
        final boolean _tmpIsTitleEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_6 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_7 != 0;
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_8 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_9 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        // hasBeenReRecState, backgroundRecState and backgroundRecErrorCode are ints copied as
        // stored, with no mapping to booleans or named values.
        _item.setHasBeenReRecState(_cursor.getInt(_cursorIndexOfHasBeenReRecState));
        _item.setBackgroundRecState(_cursor.getInt(_cursorIndexOfBackgroundRecState));
        _item.setBackgroundRecErrorCode(_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode));
        final boolean _tmpHasSummary;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_10 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_11 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_12 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        _item.setDeviceModel(_cursor.getInt(_cursorIndexOfDeviceModel));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item.setImgOssId(_tmpImgOssId);
        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        _item.setUrlExpireTime(_cursor.getLong(_cursorIndexOfUrlExpireTime));
        _item.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item.setEndtLat(_tmpEndtLat);
        _item.setComeFrom(_cursor.getInt(_cursorIndexOfComeFrom));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item.setMoreLanguage(_tmpMoreLanguage);
        _item.setEndType(_cursor.getInt(_cursorIndexOfEndType));
        final boolean _tmpIsRelay;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_13 != 0;
        _item.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item.setMarkList(_tmpMarkList);
        _item.setTransferCount(_cursor.getInt(_cursorIndexOfTransferCount));
        // isNeedCloudOffline is read as a plain int and not turned into a boolean, unlike the
        // other is-prefixed columns. A stored 2 reaches the entity as 2.
        _item.setIsNeedCloudOffline(_cursor.getInt(_cursorIndexOfIsNeedCloudOffline));
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDouble_connect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDouble_connect);
        }
        _item.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item.setHeadsetModel(_tmpHeadsetModel);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _item.micTransAudioPath = null;
        } else {
          _item.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _item.spkTransAudioPath = null;
        } else {
          _item.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        _item.setTransUrlExpireTime(_cursor.getLong(_cursorIndexOfTransUrlExpireTime));
        _item.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.setTransDownLoadState(_cursor.getInt(_cursorIndexOfTransDownLoadState));
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_14 != 0;
        _item.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_15 != 0;
        _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_16 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpIsDeleted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_17 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _item.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
        _item.setRemainTime(_cursor.getLong(_cursorIndexOfRemainTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Eleven values are bound by position, 1 to 11, in parameter order: url goes to slot 8 and
   * recordId last to slot 11. The placeholders in the prepared SQL must keep this same order, or
   * values land in the wrong columns without any error.
   */
  @Override
  public void updateFromCloud(long updateTime, String title, String subtitle,
      String overview, String overviewLang, int uploadState, String cloudrecordId,
      String url, long cloudFileSize, String cateId, String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudInfoById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // Every String argument may be null and is then bound as SQL NULL. The int and long arguments
    // are always bound as numbers, so a 0 is stored as 0 and never as NULL.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (subtitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subtitle);
    }
    _argIndex = 4;
    if (overview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overview);
    }
    _argIndex = 5;
    if (overviewLang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overviewLang);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, uploadState);
    _argIndex = 7;
    if (cloudrecordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudrecordId);
    }
    _argIndex = 8;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 9;
    // cloudFileSize is bound as a 64-bit integer. A size such as 3,000,000,000 bytes, which is
    // past the int range, is kept intact.
    _stmt.bindLong(_argIndex, cloudFileSize);
    _argIndex = 10;
    if (cateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cateId);
    }
    _argIndex = 11;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The steps are ordered as in setRecordPriority. 715 runs only after executeUpdateDelete
    // returns, 717 runs on every exit of the inner try, and 720 passes the shared statement back
    // even when any of those throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCloudInfoById.release(_stmt);
    }
  }

    /**
     * The path goes to placeholder 1 and the record id to placeholder 2, the reverse of the Java
     * argument order. If the placeholders of the shared statement change, this binding order has
     * to change with them.
     */
    @Override
    public void updateUploadOpusPath(final String recordId, final String uploadOpusFilePath) {
        // d() is the first call in every write method here, before the statement is obtained or
        // bound. New methods in this class follow the same order.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpusFilePathById.acquire();
        if(uploadOpusFilePath == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uploadOpusFilePath);
        }
        if(recordId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is not passed back, so a record id that matches no row
                // finishes the same way as one that updates a row.
                _stmt.executeUpdateDelete();
                // C() is reached only if executeUpdateDelete returns normally. On an exception it
                // is skipped while i() in the inner finally still runs, so keep C() as the last
                // statement inside this try.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // This outer finally always passes _stmt to h(), even when binding succeeded but
            // execution threw. Every b() in this class is paired with exactly one h() on every
            // exit path.
            __preparedStmtOfUpdateOpusFilePathById.release(_stmt);
        }
    }

    @Override
    public RecordCardEntity queryLastRecord(final String userId) {
        // Only records whose callType is in the listed set are considered, so 3, 5, 6 and anything
        // outside 1 to 15 are skipped. ORDER BY createTime DESC with LIMIT 1 picks the newest
        // match. If two rows share the top createTime, SQL leaves open which one comes back.
        final String _sql = "SELECT * FROM t_call_record WHERE callType in (1,2,4,7,8,9,10,11,12,13,14,15) and userId=? ORDER BY createTime DESC LIMIT 1";
        // The 1 passed here equals the number of ? placeholders in _sql. Change both together if
        // the query gains or loses parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId is bound as SQL NULL. userId=NULL is never true in SQL, so a null argument
        // always matches no row and the method returns null.
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Here d() comes after binding but before the query runs. The write methods call it before
        // obtaining their statement.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These strings must match the t_call_record column names exactly. Several differ from
            // their Java names: url_expire_time, category_id, double_connect and
            // trans_url_expire_time, and endtLat keeps its spelling. Renaming a column or one of
            // these strings without the other puts the two out of step.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
            final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
            final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
            final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
            final int _cursorIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
            final int _cursorEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
            final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
            final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
            final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
            final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
            final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
            final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
            final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
            final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
            final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
            final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
            final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
            final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDouble_connect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
            final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
            final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
            final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
            final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
            final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
            final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
            final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
            final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
            final int _cursorIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
            final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
            final RecordCardEntity _result;
            // With LIMIT 1 there is at most one row. When moveToFirst finds none, _result stays
            // null and that null is what the caller receives.
            if(_cursor.moveToFirst()) {
                _result = new RecordCardEntity();
                final String _tmpRecordId;
                if(_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _result.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if(_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final long _tmpCreateTime;
                // Primitive fields cannot hold null, so numeric columns such as createTime are
                // read without an isNull check, unlike the String columns around them.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                // micAudioPath and speakerAudioPath are assigned to the fields directly, not
                // through setters. The same holds below for cloudFileSize, micTransAudioPath,
                // spkTransAudioPath and cloudTransFileSize.
                if(_cursor.isNull(_cursorIndexOfMicAudioPath)) {
                    _result.micAudioPath = null;
                } else {
                    _result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
                }
                if(_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
                    _result.speakerAudioPath = null;
                } else {
                    _result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
                }
                final String _tmpAudioType;
                if(_cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType = null;
                } else {
                    _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
                }
                _result.setAudioType(_tmpAudioType);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpMicAudioUploadState;
                if(_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState = null;
                } else {
                    _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _result.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if(_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState = null;
                } else {
                    _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _result.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _result.setSampleRate(_tmpSampleRate);
                final String _tmpLocation;
                if(_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if(_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _result.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if(_cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                }
                _result.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                // Booleans are stored as integers and any nonzero value reads as true, so 1 and 2
                // both give true and only 0 gives false. Every boolean column below is converted
                // the same way.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNoneRecognize);
                _tmpNoneRecognize = _tmp_1 != 0;
                _result.setNoneRecognize(_tmpNoneRecognize);
                final int _tmpCallType;
                _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                _result.setCallType(_tmpCallType);
                final String _tmpLanguage;
                if(_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _result.setLanguage(_tmpLanguage);
                final int _tmpUploadState;
                _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
                _result.setUploadState(_tmpUploadState);
                final int _tmpDownLoadState;
                _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
                _result.setDownLoadState(_tmpDownLoadState);
                final int _tmpRoleNum;
                _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
                _result.setRoleNum(_tmpRoleNum);
                final boolean _tmpHasLayoutOptimize;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
                _tmpHasLayoutOptimize = _tmp_2 != 0;
                _result.setHasLayoutOptimize(_tmpHasLayoutOptimize);
                final boolean _tmpHasRoleSeparation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
                _tmpHasRoleSeparation = _tmp_3 != 0;
                _result.setHasRoleSeparation(_tmpHasRoleSeparation);
                final boolean _tmpIsNewItem;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIsNewItem);
                _tmpIsNewItem = _tmp_4 != 0;
                _result.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch = _tmp_5 != 0;
                _result.setTransSwitch(_tmpTransSwitch);
                final long _tmpLastEditTime;
                _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
                _result.setLastEditTime(_tmpLastEditTime);
                final boolean _tmpIsTitleEdit;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit = _tmp_6 != 0;
                _result.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit = _tmp_7 != 0;
                _result.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit = _tmp_8 != 0;
                _result.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if(_cursor.isNull(_cursorEditRoleId)) {
                    _tmpEditRoleId = null;
                } else {
                    _tmpEditRoleId = _cursor.getString(_cursorEditRoleId);
                }
                _result.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration = _tmp_9 != 0;
                _result.setHasUploadDuration(_tmpHasUploadDuration);
                // hasBeenReRecState is kept as an int, not turned into a boolean, so any stored
                // value reaches the entity unchanged.
                final int _tmpHasBeenReRecState;
                _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
                _result.setHasBeenReRecState(_tmpHasBeenReRecState);
                final int _tmpBackgroundRecState;
                _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
                _result.setBackgroundRecState(_tmpBackgroundRecState);
                final int _tmpBackgroundRecErrorCode;
                _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
                _result.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
                final boolean _tmpHasSummary;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfHasSummary);
                _tmpHasSummary = _tmp_10 != 0;
                _result.setHasSummary(_tmpHasSummary);
                final boolean _tmpHasLessError;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfHasLessError);
                _tmpHasLessError = _tmp_11 != 0;
                _result.setHasLessError(_tmpHasLessError);
                final boolean _tmpHasShowLessError;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfHasShowLessError);
                _tmpHasShowLessError = _tmp_12 != 0;
                _result.setHasShowLessError(_tmpHasShowLessError);
                final int _tmpDeviceModel;
                _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
                _result.setDeviceModel(_tmpDeviceModel);
                final String _tmpUserId;
                if(_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if(_cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId = null;
                } else {
                    _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _result.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if(_cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath = null;
                } else {
                    _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _result.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if(_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath = null;
                } else {
                    _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _result.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if(_cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid = null;
                } else {
                    _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
                }
                _result.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if(_cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId = null;
                } else {
                    _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
                }
                _result.setImgOssId(_tmpImgOssId);
                final long _tmpLastUpdtaeTime;
                _tmpLastUpdtaeTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                _result.setLastUpdateTime(_tmpLastUpdtaeTime);
                final String _tmpAudioCloudPath;
                if(_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
                    _tmpAudioCloudPath = null;
                } else {
                    _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
                }
                _result.setAudioCloudPath(_tmpAudioCloudPath);
                final long _tmpUrlExpireTime;
                _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
                _result.setUrlExpireTime(_tmpUrlExpireTime);
                final long _tmpCloudFileSize;
                _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
                _result.cloudFileSize = _tmpCloudFileSize;
                final String _tmpStartLang;
                if(_cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang = null;
                } else {
                    _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
                }
                _result.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if(_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
                }
                _result.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if(_cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang = null;
                } else {
                    _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
                }
                _result.setEndLang(_tmpEndLang);
                final String _tmpEndtLat;
                if(_cursor.isNull(_cursorIndexOfEndtLat)) {
                    _tmpEndtLat = null;
                } else {
                    _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
                }
                _result.setEndtLat(_tmpEndtLat);
                final int _tmpComeFrom;
                _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
                _result.setComeFrom(_tmpComeFrom);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _result.setEndTime(_tmpEndTime);
                final String _tmpStartNetState;
                if(_cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState = null;
                } else {
                    _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
                }
                _result.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if(_cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState = null;
                } else {
                    _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
                }
                _result.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if(_cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage = null;
                } else {
                    _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _result.setMoreLanguage(_tmpMoreLanguage);
                final int _tmpEndType;
                _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
                _result.setEndType(_tmpEndType);
                final boolean _tmpIsRelay;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay = _tmp_13 != 0;
                _result.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if(_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if(_cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness = null;
                } else {
                    _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
                }
                _result.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if(_cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList = null;
                } else {
                    _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
                }
                _result.setMarkList(_tmpMarkList);
                final int _tmpTransferCount;
                _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
                _result.setTransferCount(_tmpTransferCount);
                // isNeedCloudOffline stays an int despite its is-prefix, unlike the boolean
                // columns. Values other than 0 and 1 are passed through as they are.
                final int _tmpIsNeedCloudOffline;
                _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
                _result.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
                final String _tmpDouble_connect;
                if(_cursor.isNull(_cursorIndexOfDouble_connect)) {
                    _tmpDouble_connect = null;
                } else {
                    _tmpDouble_connect = _cursor.getString(_cursorIndexOfDouble_connect);
                }
                _result.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if(_cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString = null;
                } else {
                    _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
                }
                _result.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if(_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _result.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if(_cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel = null;
                } else {
                    _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _result.setHeadsetModel(_tmpHeadsetModel);
                if(_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
                    _result.micTransAudioPath = null;
                } else {
                    _result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
                }
                if(_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
                    _result.spkTransAudioPath = null;
                } else {
                    _result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
                }
                final String _tmpUploadTransFilePath;
                if(_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath = null;
                } else {
                    _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _result.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if(_cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid = null;
                } else {
                    _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
                }
                _result.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if(_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
                    _tmpTransAudioCloudPath = null;
                } else {
                    _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
                }
                _result.setTransAudioCloudPath(_tmpTransAudioCloudPath);
                final long _tmpTransUrlExpireTime;
                _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
                _result.setTransUrlExpireTime(_tmpTransUrlExpireTime);
                final long _tmpCloudTransFileSize;
                _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
                _result.cloudTransFileSize = _tmpCloudTransFileSize;
                final int _tmpTransDownLoadState;
                _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
                _result.setTransDownLoadState(_tmpTransDownLoadState);
                final String _tmpImagesUrl;
                if(_cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl = null;
                } else {
                    _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
                }
                _result.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if(_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _result.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if(_cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                }
                _result.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if(_cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang = null;
                } else {
                    _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
                }
                _result.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if(_cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang = null;
                } else {
                    _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
                }
                _result.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if(_cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind = null;
                } else {
                    _tmpMind = _cursor.getString(_cursorIndexOfMind);
                }
                _result.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
                _tmpIsOfflineRecord = _tmp_14 != 0;
                _result.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchedSmartTitle;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
                _tmpIsFetchedSmartTitle = _tmp_15 != 0;
                _result.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
                final String _tmpVersion;
                if(_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                _result.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if(_cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang = null;
                } else {
                    _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
                }
                _result.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if(_cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang = null;
                } else {
                    _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
                }
                _result.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if(_cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang = null;
                } else {
                    _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
                }
                _result.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if(_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath = null;
                } else {
                    _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _result.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedSmartTitle;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIsMergeNeedSmartTitle);
                _tmpIsMergeNeedSmartTitle = _tmp_16 != 0;
                _result.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
                final String _tmpMergeSourceInfo;
                if(_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo = null;
                } else {
                    _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _result.setMergeSourceInfo(_tmpMergeSourceInfo);
                final boolean _tmpIsDeleted;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_17 != 0;
                _result.setDeleted(_tmpIsDeleted);
                final long _tmpDeleteTime;
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
                _result.setDeleteTime(_tmpDeleteTime);
                final long _tmpRemainTime;
                _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
                _result.setRemainTime(_tmpRemainTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // p() runs only after the cursor has been closed.
            _statement.release();
        }
    }

    @Override
    public void updateTransDownLoadState(final int transDownLoadState, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransDownLoadStateById.acquire();
        // Placeholder 1 takes the state and placeholder 2 the record id, matching this method's
        // argument order.
        int _argIndex = 1;
        // The int is widened to long for binding, so every int value, negative ones included, is
        // stored unchanged.
        _stmt.bindLong(_argIndex, transDownLoadState);
        _argIndex = 2;
        // A null record id is bound as NULL rather than rejected. The call still runs the
        // statement and completes normally.
        if(recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateTransDownLoadStateById.release(_stmt);
        }
    }

    /**
     * Deletes through the shared statement with the record id as its only parameter. A null id is
     * bound as NULL and the call completes without error.
     */
    @Override
    public void delete(final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
        // Binding happens before e(), so nothing inside the try/finally pair depends on the
        // argument values.
        if(recordId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteRecordById.release(_stmt);
        }
    }

    /**
     * Same shape as updateTransDownLoadState: endType on placeholder 1, record id on placeholder
     * 2, with the int widened to long.
     */
    @Override
    public void updateEndType(final int endType, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndTypeById.acquire();
        int _argIndex = 1;
        // Any int endType is stored as given, since no range check is made before binding.
        _stmt.bindLong(_argIndex, endType);
        _argIndex = 2;
        if(recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateEndTypeById.release(_stmt);
        }
    }

    /**
     * Stores the flag as 0 or 1 on placeholder 1 and the record id on placeholder 2.
     */
    @Override
    public void updateNoneRecognize(final boolean noneRecognize, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecognStateById.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true is written as 1 and false as 0, consistent with the nonzero test used when this
        // column is read back.
        _tmp = noneRecognize ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if(recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateRecognStateById.release(_stmt);
        }
    }

    /**
     * Returns this user's records whose title, subtitle or location contains key, ignoring case.
     * Rows with callType 12 to 15 are skipped, as are rows marked deleted. The list is never null
     * and is empty when nothing matches.
     */
    @Override
    public List<RecordCardEntity> searchRecords(final String key, final String userId) {
        // INSTR gives the 1-based position of the needle, 0 when it is absent, and NULL when
        // either side is NULL. For example, INSTR(LOWER('Team Call'), LOWER('CALL')) is 6, so the
        // row matches. A NULL title alone does not exclude a row, because a match in subtitle or
        // location still makes the OR true. A row only drops out when none of the three columns
        // gives a positive position. An isDeleted that was never set (NULL) counts as not deleted,
        // the same as 0.
        final String _sql = "SELECT * FROM t_call_record WHERE callType NOT IN (12,13,14,15) and (INSTR(LOWER(title), LOWER(?)) > 0 OR INSTR(LOWER(subtitle), LOWER(?)) > 0 OR INSTR(LOWER(location), LOWER(?)) > 0) AND (isDeleted = 0 OR isDeleted IS NULL) and userId=? ";
        // The 4 must equal the number of ? placeholders in _sql. Adding a search column means
        // raising this count and binding one more argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Placeholders 1 to 3 all take the same key, one each for title, subtitle and location. A
        // null key is bound as NULL, which makes every INSTR return NULL, so no row can match.
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 3;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // A null userId is bound as NULL. "userId = NULL" is never true in SQL, so the query
        // returns an empty list rather than every user's rows.
        _argIndex = 4;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Room throws here if the call comes from inside a suspending transaction. Blocking
        // queries are not allowed to run inside one.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. null means the query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally closes the cursor and returns the pooled query even when a column lookup or
        // a setter throws partway through a row.
        try {
            // Column positions are resolved once, before the loop, and not once per row.
            // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
            // result. Renaming a table column without updating its name here fails on the first
            // call, even when no rows match.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
            final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
            final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
            final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
            final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
            final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
            final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
            final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
            // Lookups use the stored column name, not the entity property name. url_expire_time,
            // category_id, double_connect and trans_url_expire_time are snake_case in the table
            // while their setters are camelCase.
            final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
            final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
            final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
            final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
            final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
            final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
            final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
            final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
            final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
            final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
            final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
            final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
            final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
            final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
            final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
            final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
            final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
            final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
            final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
            final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
            // getCount() only pre-sizes the list. Rows are still added one at a time by the loop
            // below.
            final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext() both advances and tests for
            // a row. With an empty cursor the loop never runs and the empty list is returned.
            while(_cursor.moveToNext()) {
                final RecordCardEntity _item;
                _item = new RecordCardEntity();
                final String _tmpRecordId;
                // Text columns are checked with isNull first, so a SQL NULL reaches the entity as
                // Java null and not as a string.
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                final long _tmpCreateTime;
                // Numeric columns are read without an isNull check. Android's SQLite cursor
                // returns 0 for NULL from getInt/getLong, so an unset createTime, duration or
                // count arrives as 0.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpMicAudioPath;
                if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
                    _tmpMicAudioPath = null;
                } else {
                    _tmpMicAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
                }
                _item.micAudioPath = _tmpMicAudioPath;
                final String _tmpSpeakerAudioPath;
                if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
                    _tmpSpeakerAudioPath = null;
                } else {
                    _tmpSpeakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
                }
                _item.speakerAudioPath = _tmpSpeakerAudioPath;
                final String _tmpAudioType;
                if (_cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType = null;
                } else {
                    _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
                }
                _item.setAudioType(_tmpAudioType);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpMicAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState = null;
                } else {
                    _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _item.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState = null;
                } else {
                    _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _item.setSampleRate(_tmpSampleRate);
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                _item.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _item.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if (_cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                }
                _item.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
                // Booleans are stored as integers and any nonzero value reads as true. For
                // example, 2 gives true, while 0 or NULL gives false.
                _tmpNoneRecognize = _tmp != 0;
                _item.setNoneRecognize(_tmpNoneRecognize);
                final int _tmpCallType;
                _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                _item.setCallType(_tmpCallType);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                final int _tmpUploadState;
                _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
                _item.setUploadState(_tmpUploadState);
                final int _tmpDownLoadState;
                _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
                _item.setDownLoadState(_tmpDownLoadState);
                final int _tmpRoleNum;
                _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
                _item.setRoleNum(_tmpRoleNum);
                final boolean _tmpHasLayoutOptimize;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
                _tmpHasLayoutOptimize = _tmp_1 != 0;
                _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
                final boolean _tmpHasRoleSeparation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
                _tmpHasRoleSeparation = _tmp_2 != 0;
                _item.setHasRoleSeparation(_tmpHasRoleSeparation);
                final boolean _tmpIsNewItem;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
                _tmpIsNewItem = _tmp_3 != 0;
                _item.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch = _tmp_4 != 0;
                _item.setTransSwitch(_tmpTransSwitch);
                final long _tmpLastEditTime;
                _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
                _item.setLastEditTime(_tmpLastEditTime);
                final boolean _tmpIsTitleEdit;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit = _tmp_5 != 0;
                _item.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit = _tmp_6 != 0;
                _item.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit = _tmp_7 != 0;
                _item.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
                    _tmpEditRoleId = null;
                } else {
                    _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
                }
                _item.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration = _tmp_8 != 0;
                _item.setHasUploadDuration(_tmpHasUploadDuration);
                final int _tmpHasBeenReRecState;
                _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
                _item.setHasBeenReRecState(_tmpHasBeenReRecState);
                final int _tmpBackgroundRecState;
                _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
                _item.setBackgroundRecState(_tmpBackgroundRecState);
                final int _tmpBackgroundRecErrorCode;
                _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
                _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
                final boolean _tmpHasSummary;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
                _tmpHasSummary = _tmp_9 != 0;
                _item.setHasSummary(_tmpHasSummary);
                final boolean _tmpHasLessError;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
                _tmpHasLessError = _tmp_10 != 0;
                _item.setHasLessError(_tmpHasLessError);
                final boolean _tmpHasShowLessError;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
                _tmpHasShowLessError = _tmp_11 != 0;
                _item.setHasShowLessError(_tmpHasShowLessError);
                final int _tmpDeviceModel;
                _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
                _item.setDeviceModel(_tmpDeviceModel);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId = null;
                } else {
                    _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _item.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath = null;
                } else {
                    _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _item.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath = null;
                } else {
                    _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if (_cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid = null;
                } else {
                    _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
                }
                _item.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if (_cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId = null;
                } else {
                    _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
                }
                _item.setImgOssId(_tmpImgOssId);
                final long _tmpLastUpdateTime;
                _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                _item.setLastUpdateTime(_tmpLastUpdateTime);
                final String _tmpAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
                    _tmpAudioCloudPath = null;
                } else {
                    _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
                }
                _item.setAudioCloudPath(_tmpAudioCloudPath);
                final long _tmpUrlExpireTime;
                _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
                _item.setUrlExpireTime(_tmpUrlExpireTime);
                final long _tmpCloudFileSize;
                _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
                _item.cloudFileSize = _tmpCloudFileSize;
                final String _tmpStartLang;
                if (_cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang = null;
                } else {
                    _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
                }
                _item.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if (_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
                }
                _item.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if (_cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang = null;
                } else {
                    _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
                }
                _item.setEndLang(_tmpEndLang);
                final String _tmpEndtLat;
                if (_cursor.isNull(_cursorIndexOfEndtLat)) {
                    _tmpEndtLat = null;
                } else {
                    _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
                }
                _item.setEndtLat(_tmpEndtLat);
                final int _tmpComeFrom;
                _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
                _item.setComeFrom(_tmpComeFrom);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final String _tmpStartNetState;
                if (_cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState = null;
                } else {
                    _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
                }
                _item.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if (_cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState = null;
                } else {
                    _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
                }
                _item.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage = null;
                } else {
                    _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _item.setMoreLanguage(_tmpMoreLanguage);
                final int _tmpEndType;
                _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
                _item.setEndType(_tmpEndType);
                final boolean _tmpIsRelay;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay = _tmp_12 != 0;
                _item.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if (_cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness = null;
                } else {
                    _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
                }
                _item.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if (_cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList = null;
                } else {
                    _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
                }
                _item.setMarkList(_tmpMarkList);
                final int _tmpTransferCount;
                _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
                _item.setTransferCount(_tmpTransferCount);
                final int _tmpIsNeedCloudOffline;
                _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
                _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
                final String _tmpDouble_connect;
                if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
                    _tmpDouble_connect = null;
                } else {
                    _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
                }
                _item.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if (_cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString = null;
                } else {
                    _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
                }
                _item.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel = null;
                } else {
                    _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _item.setHeadsetModel(_tmpHeadsetModel);
                final String _tmpMicTransAudioPath;
                if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
                    _tmpMicTransAudioPath = null;
                } else {
                    _tmpMicTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
                }
                _item.micTransAudioPath = _tmpMicTransAudioPath;
                final String _tmpSpkTransAudioPath;
                if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
                    _tmpSpkTransAudioPath = null;
                } else {
                    _tmpSpkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
                }
                _item.spkTransAudioPath = _tmpSpkTransAudioPath;
                final String _tmpUploadTransFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath = null;
                } else {
                    _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _item.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if (_cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid = null;
                } else {
                    _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
                }
                _item.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
                    _tmpTransAudioCloudPath = null;
                } else {
                    _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
                }
                _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
                final long _tmpTransUrlExpireTime;
                _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
                _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
                final long _tmpCloudTransFileSize;
                _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
                _item.cloudTransFileSize = _tmpCloudTransFileSize;
                final int _tmpTransDownLoadState;
                _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
                _item.setTransDownLoadState(_tmpTransDownLoadState);
                final String _tmpImagesUrl;
                if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl = null;
                } else {
                    _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
                }
                _item.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if (_cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                }
                _item.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang = null;
                } else {
                    _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
                }
                _item.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if (_cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang = null;
                } else {
                    _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
                }
                _item.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if (_cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind = null;
                } else {
                    _tmpMind = _cursor.getString(_cursorIndexOfMind);
                }
                _item.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
                _tmpIsOfflineRecord = _tmp_13 != 0;
                _item.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchedSmartTitle;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
                _tmpIsFetchedSmartTitle = _tmp_14 != 0;
                _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                _item.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if (_cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang = null;
                } else {
                    _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
                }
                _item.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if (_cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang = null;
                } else {
                    _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
                }
                _item.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang = null;
                } else {
                    _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
                }
                _item.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath = null;
                } else {
                    _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _item.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedSmartTitle;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
                _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
                _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
                final String _tmpMergeSourceInfo;
                if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo = null;
                } else {
                    _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _item.setMergeSourceInfo(_tmpMergeSourceInfo);
                final boolean _tmpIsDeleted;
                final int _tmp_16;
                // The WHERE clause admits only isDeleted = 0 or NULL, and both read as 0 here. So
                // every entity this query returns has deleted set to false.
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_16 != 0;
                _item.setDeleted(_tmpIsDeleted);
                final long _tmpDeleteTime;
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
                _item.setDeleteTime(_tmpDeleteTime);
                final long _tmpRemainTime;
                _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
                _item.setRemainTime(_tmpRemainTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, so the pooled
            // object is never reused while a cursor still reads from it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the shared UPDATE with cloudRecordId and recordId in its own transaction. The number of
     * rows changed is not reported, so a call that matches no row returns normally.
     */
    @Override
    public void updateCloudRecordId(final String cloudRecordId, final String recordId) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction starts. The statement holder, not this
        // method, owns the compiled statement, so it is returned in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudRecordIdById.acquire();
        // Placeholder 1 takes cloudRecordId and placeholder 2 takes recordId. This order must
        // follow the ? order in the statement's SQL, not the parameter names. A null argument is
        // bound as SQL NULL rather than rejected.
        int _argIndex = 1;
        if (cloudRecordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cloudRecordId);
        }
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        // The outer finally releases the statement even if beginTransaction or endTransaction
        // throws. Without it, later calls could not get the statement back.
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
            // endTransaction rolls the change back instead of committing it.
            __db.beginTransaction();
            try {
                // The affected-row count returned here is discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release must come after endTransaction so that the statement is not handed to
            // another caller while still inside this transaction.
            __preparedStmtOfUpdateCloudRecordIdById.release(_stmt);
        }
    }

    /**
     * Writes summary and summaryLang for the record with the given recordId, in its own
     * transaction. The update result is not returned to the caller.
     */
    @Override
    public void updateSummary(final String recordId, final String summary, final String summaryLang) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSummaryAndLangById.acquire();
        // The binding order differs from the parameter order. summary goes to placeholder 1 and
        // summaryLang to placeholder 2, while recordId, the first parameter, goes to placeholder
        // 3. Reordering the method's parameters must not change these indices unless the SQL
        // changes with them.
        int _argIndex = 1;
        if (summary == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, summary);
        }
        _argIndex = 2;
        // A null summaryLang is written as SQL NULL. It does not leave the column unchanged.
        if (summaryLang == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, summaryLang);
        }
        _argIndex = 3;
        // A null recordId is bound as NULL like the other arguments. The method itself does no
        // check before running the update.
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        // Same structure as setRecordParent: the inner finally ends the transaction and rolls back
        // if the update threw, and the outer finally returns the shared statement.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Skipping this release would keep the shared statement checked out after the call
            // returns.
            __preparedStmtOfUpdateSummaryAndLangById.release(_stmt);
        }
    }

    @Override
    public int countRecord(String recordId, String userid) {
        final String _sql = "SELECT downLoadState FROM t_call_record WHERE  recordId=? and userId=?";
        // acquire takes a query from Room's shared pool, sized here for 2 arguments. The release
        // in finally returns it, so _statement must not outlive this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (recordId == null) {
            // A null recordId is bound as SQL NULL. Because NULL = NULL is never true in SQL, the
            // query then finds no row and the method returns 0. The same holds for a null userid
            // below.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordId);
        }
        _argIndex = 2;
        if (userid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userid);
        }
        // This is Room's check against blocking calls made from a coroutine context that inherited
        // a suspending transaction. It throws instead of running the query.
        __db.assertNotSuspendingTransaction();
        // Passing false returns the cursor as is, without copying its rows into memory first.
        // Passing null supplies no cancellation signal, so the query cannot be cancelled once it
        // starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Only the first row's downLoadState is read. The query has no ORDER BY, so when
                // several rows share recordId and userId, which one is read is not fixed. A stored
                // downLoadState of 0 and a missing row both yield 0, so the result alone cannot
                // tell them apart.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the user's records whose callType is 12, 13, 14 or 15, newest createTime first. A
     * null userId is bound as NULL and matches no row, so the result is then an empty list. The
     * method never returns null.
     */
    @Override
    public List<RecordCardEntity> queryTranslateRecords(String userId) {
        // The callType set and the descending createTime order are fixed in the SQL, and only
        // userId is a parameter. SELECT * makes the row shape follow the table. A column added to
        // the table without a matching lookup below is silently ignored, while a column removed
        // from it makes the lookup throw.
        final String _sql = "SELECT * FROM t_call_record WHERE callType IN (12,13,14,15) AND userId=? ORDER BY createTime DESC";
        // Only userId is a parameter, and it is bound at index 1, matching the single placeholder
        // in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is missing from the result, so each
            // string here must match its column in t_call_record exactly. Some column names differ
            // from their Java names: url_expire_time, category_id, double_connect and
            // trans_url_expire_time. A rename that only follows the Java side will miss these
            // strings.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
            final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
            final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
            final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
            final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
            final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
            final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
            final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
            final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
            final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
            final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
            final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
            final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
            final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
            final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
            final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
            final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
            final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
            final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
            final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
            final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
            final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
            final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
            final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
            final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
            final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
            final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
            final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
            // getCount sizes the list up front. For an empty result the loop never runs, and an
            // empty list is returned.
            final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0.
            // The loop ends when it returns false after the last row.
            while (_cursor.moveToNext()) {
                final RecordCardEntity _item;
                _item = new RecordCardEntity();
                final String _tmpRecordId;
                // Text columns check isNull first so that SQL NULL maps to Java null explicitly.
                // Each nullable String column follows this same pattern.
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                // Numeric columns are read without an isNull check, so a NULL value reads as 0.
                // For example, a row with no createTime gets 0 and sorts last in this descending
                // list.
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                // micAudioPath and speakerAudioPath are assigned straight to the entity's fields,
                // so no setter runs for them. The same holds for cloudFileSize, micTransAudioPath,
                // spkTransAudioPath and cloudTransFileSize further down. Any logic added to
                // setters for these names would not apply to rows read here.
                if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
                    _item.micAudioPath = null;
                } else {
                    _item.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
                }
                if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
                    _item.speakerAudioPath = null;
                } else {
                    _item.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
                }
                final String _tmpAudioType;
                if (_cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType = null;
                } else {
                    _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
                }
                _item.setAudioType(_tmpAudioType);
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                final String _tmpMicAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState = null;
                } else {
                    _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _item.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState = null;
                } else {
                    _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                _item.setSampleRate(_cursor.getInt(_cursorIndexOfSampleRate));
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                _item.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _item.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if (_cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                }
                _item.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                final int _tmp;
                // Booleans are stored as integers. Any nonzero value reads as true, for example 1
                // or -1, while 0, or a NULL that reads as 0, gives false. The same rule applies to
                // every _tmp_N flag below.
                _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
                _tmpNoneRecognize = _tmp != 0;
                _item.setNoneRecognize(_tmpNoneRecognize);
                _item.setCallType(_cursor.getInt(_cursorIndexOfCallType));
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                _item.setUploadState(_cursor.getInt(_cursorIndexOfUploadState));
                _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
                _item.setRoleNum(_cursor.getInt(_cursorIndexOfRoleNum));
                final boolean _tmpHasLayoutOptimize;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
                _tmpHasLayoutOptimize = _tmp_1 != 0;
                _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
                final boolean _tmpHasRoleSeparation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
                _tmpHasRoleSeparation = _tmp_2 != 0;
                _item.setHasRoleSeparation(_tmpHasRoleSeparation);
                final boolean _tmpIsNewItem;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
                _tmpIsNewItem = _tmp_3 != 0;
                _item.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch = _tmp_4 != 0;
                _item.setTransSwitch(_tmpTransSwitch);
                _item.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
                final boolean _tmpIsTitleEdit;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit = _tmp_5 != 0;
                _item.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit = _tmp_6 != 0;
                // The setter for isContentEdit is setContentEdit, and the one for
                // isContactNameEdit is setContactNameEdit. They differ in form from setIsTitleEdit
                // just above, so matching by pattern does not find them.
                _item.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit = _tmp_7 != 0;
                _item.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
                    _tmpEditRoleId = null;
                } else {
                    _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
                }
                _item.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration = _tmp_8 != 0;
                _item.setHasUploadDuration(_tmpHasUploadDuration);
                // hasBeenReRecState, backgroundRecState and backgroundRecErrorCode are read as
                // ints, not booleans, so any stored value passes through unchanged. For example, 2
                // stays 2.
                _item.setHasBeenReRecState(_cursor.getInt(_cursorIndexOfHasBeenReRecState));
                _item.setBackgroundRecState(_cursor.getInt(_cursorIndexOfBackgroundRecState));
                _item.setBackgroundRecErrorCode(_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode));
                final boolean _tmpHasSummary;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
                _tmpHasSummary = _tmp_9 != 0;
                _item.setHasSummary(_tmpHasSummary);
                final boolean _tmpHasLessError;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
                _tmpHasLessError = _tmp_10 != 0;
                _item.setHasLessError(_tmpHasLessError);
                final boolean _tmpHasShowLessError;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
                _tmpHasShowLessError = _tmp_11 != 0;
                _item.setHasShowLessError(_tmpHasShowLessError);
                _item.setDeviceModel(_cursor.getInt(_cursorIndexOfDeviceModel));
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId = null;
                } else {
                    _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _item.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath = null;
                } else {
                    _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _item.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath = null;
                } else {
                    _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if (_cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid = null;
                } else {
                    _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
                }
                _item.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if (_cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId = null;
                } else {
                    _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
                }
                _item.setImgOssId(_tmpImgOssId);
                _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                final String _tmpAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
                    _tmpAudioCloudPath = null;
                } else {
                    _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
                }
                _item.setAudioCloudPath(_tmpAudioCloudPath);
                // The url_expire_time column feeds setUrlExpireTime. Unlike its neighbours, its
                // column name is in snake_case.
                _item.setUrlExpireTime(_cursor.getLong(_cursorIndexOfUrlExpireTime));
                _item.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
                final String _tmpStartLang;
                if (_cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang = null;
                } else {
                    _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
                }
                _item.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if (_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
                }
                _item.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if (_cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang = null;
                } else {
                    _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
                }
                _item.setEndLang(_tmpEndLang);
                // The column and the setter are both spelled endtLat, and the two must stay
                // identical to each other.
                final String _tmpEndtLat;
                if (_cursor.isNull(_cursorIndexOfEndtLat)) {
                    _tmpEndtLat = null;
                } else {
                    _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
                }
                _item.setEndtLat(_tmpEndtLat);
                _item.setComeFrom(_cursor.getInt(_cursorIndexOfComeFrom));
                _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
                final String _tmpStartNetState;
                if (_cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState = null;
                } else {
                    _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
                }
                _item.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if (_cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState = null;
                } else {
                    _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
                }
                _item.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage = null;
                } else {
                    _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _item.setMoreLanguage(_tmpMoreLanguage);
                _item.setEndType(_cursor.getInt(_cursorIndexOfEndType));
                final boolean _tmpIsRelay;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay = _tmp_12 != 0;
                _item.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if (_cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness = null;
                } else {
                    _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
                }
                _item.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if (_cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList = null;
                } else {
                    _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
                }
                _item.setMarkList(_tmpMarkList);
                _item.setTransferCount(_cursor.getInt(_cursorIndexOfTransferCount));
                // isNeedCloudOffline is read as a plain int, not turned into a boolean like the
                // other is-prefixed columns. Any stored value reaches the entity as is.
                _item.setIsNeedCloudOffline(_cursor.getInt(_cursorIndexOfIsNeedCloudOffline));
                final String _tmpDouble_connect;
                if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
                    _tmpDouble_connect = null;
                } else {
                    _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
                }
                _item.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if (_cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString = null;
                } else {
                    _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
                }
                _item.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel = null;
                } else {
                    _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _item.setHeadsetModel(_tmpHeadsetModel);
                if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
                    _item.micTransAudioPath = null;
                } else {
                    _item.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
                }
                if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
                    _item.spkTransAudioPath = null;
                } else {
                    _item.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
                }
                final String _tmpUploadTransFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath = null;
                } else {
                    _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _item.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if (_cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid = null;
                } else {
                    _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
                }
                _item.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
                    _tmpTransAudioCloudPath = null;
                } else {
                    _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
                }
                _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
                _item.setTransUrlExpireTime(_cursor.getLong(_cursorIndexOfTransUrlExpireTime));
                _item.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
                _item.setTransDownLoadState(_cursor.getInt(_cursorIndexOfTransDownLoadState));
                final String _tmpImagesUrl;
                if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl = null;
                } else {
                    _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
                }
                _item.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if (_cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                }
                _item.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang = null;
                } else {
                    _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
                }
                _item.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if (_cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang = null;
                } else {
                    _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
                }
                _item.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if (_cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind = null;
                } else {
                    _tmpMind = _cursor.getString(_cursorIndexOfMind);
                }
                _item.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
                _tmpIsOfflineRecord = _tmp_13 != 0;
                _item.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchedSmartTitle;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
                _tmpIsFetchedSmartTitle = _tmp_14 != 0;
                _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                _item.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if (_cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang = null;
                } else {
                    _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
                }
                _item.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if (_cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang = null;
                } else {
                    _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
                }
                _item.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang = null;
                } else {
                    _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
                }
                _item.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath = null;
                } else {
                    _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _item.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedSmartTitle;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
                _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
                _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
                final String _tmpMergeSourceInfo;
                if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo = null;
                } else {
                    _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _item.setMergeSourceInfo(_tmpMergeSourceInfo);
                final boolean _tmpIsDeleted;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_16 != 0;
                _item.setDeleted(_tmpIsDeleted);
                _item.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
                _item.setRemainTime(_cursor.getLong(_cursorIndexOfRemainTime));
                _result.add(_item);
            }
            // The list keeps query order, newest createTime first. Rows with equal createTime have
            // no fixed order among themselves.
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released. Both steps run even if
            // reading a column throws, and neither object may be used after this point.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int recoverAbnormalEndType(String userId, int unknownEndType, int targetEndType) {
        __db.assertNotSuspendingTransaction();
        // This method writes through the shared statement held in __preparedStmtOfUpdateEndTypeByUserId,
        // despite that field's name. The statement is compiled once and reused across calls. It
        // has to go back through the release in the outer finally so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndTypeByUserId.acquire();
        int _argIndex = 1;
        // The bind order is the target end type first, then the user, then the end type being
        // replaced. It must follow the order of the placeholders in the shared statement's SQL. If
        // either side changes alone, the wrong rows are updated, or none. The int arguments widen
        // to long without loss.
        _stmt.bindLong(_argIndex, targetEndType);
        _argIndex = 2;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, unknownEndType);
        try {
            // The update runs inside its own transaction. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls the change back. If
            // the caller already holds a transaction, this one nests inside it, and a failure here
            // makes the outer one roll back as well.
            __db.beginTransaction();
            try {
                // This is the number of rows SQLite reports as changed. Zero means no row matched,
                // and the transaction still commits.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally so the statement is returned even when
            // beginTransaction or the update throws.
            __preparedStmtOfUpdateEndTypeByUserId.release(_stmt);
        }
    }

	@Override
	public List<RecordCardEntity> queryLocalOnlyRecycleBin(final String userId) {
		// A cloud id counts as missing when it is either NULL or the empty string, so both forms
		// must be checked. A null userId is bound as SQL NULL, and "userId = NULL" is never true
		// in SQL, so a null userId always yields an empty list.
		final String _sql = "SELECT * FROM t_call_record WHERE isDeleted = 1 AND userId=? AND (cloudRecordId is null OR cloudRecordId = '') ORDER BY deleteTime DESC";
		// The argument count 1 must equal the number of '?' placeholders in _sql. The query object
		// comes from a pool and is handed back in the finally block below.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		// Room fails here when the caller is inside a suspending (coroutine) transaction, because
		// this blocking query would not run as part of that transaction.
		__db.assertNotSuspendingTransaction();
		final Cursor cursor = DBUtil.query(__db, _statement, false, null);
		// Everything that reads the cursor stays inside this try, so an exception from any getter
		// or setter still closes the cursor and releases the query.
		try {
			// SELECT * returns the table's columns in schema order. Each index is therefore looked
			// up by name, so adding or reordering table columns does not shift any of the reads
			// below.
			final int cursor_idx_0 = CursorUtil.getColumnIndex(cursor, "recordId");
			final int cursor_idx_1 = CursorUtil.getColumnIndex(cursor, "title");
			final int cursor_idx_2 = CursorUtil.getColumnIndex(cursor, "subtitle");
			final int cursor_idx_3 = CursorUtil.getColumnIndex(cursor, "createTime");
			final int cursor_idx_4 = CursorUtil.getColumnIndex(cursor, "micAudioPath");
			final int cursor_idx_5 = CursorUtil.getColumnIndex(cursor, "speakerAudioPath");
			final int cursor_idx_6 = CursorUtil.getColumnIndex(cursor, "audioType");
			final int cursor_idx_7 = CursorUtil.getColumnIndex(cursor, "duration");
			final int cursor_idx_8 = CursorUtil.getColumnIndex(cursor, "micAudioUploadState");
			final int cursor_idx_9 = CursorUtil.getColumnIndex(cursor, "speakerAudioUploadState");
			final int cursor_idx_10 = CursorUtil.getColumnIndex(cursor, "sampleRate");
			final int cursor_idx_11 = CursorUtil.getColumnIndex(cursor, "location");
			final int cursor_idx_12 = CursorUtil.getColumnIndex(cursor, "phoneNumber");
			final int cursor_idx_13 = CursorUtil.getColumnIndex(cursor, "contactName");
			final int cursor_idx_14 = CursorUtil.getColumnIndex(cursor, "noneRecognize");
			final int cursor_idx_15 = CursorUtil.getColumnIndex(cursor, "callType");
			final int cursor_idx_16 = CursorUtil.getColumnIndex(cursor, "language");
			final int cursor_idx_17 = CursorUtil.getColumnIndex(cursor, "uploadState");
			final int cursor_idx_18 = CursorUtil.getColumnIndex(cursor, "downLoadState");
			final int cursor_idx_19 = CursorUtil.getColumnIndex(cursor, "roleNum");
			final int cursor_idx_20 = CursorUtil.getColumnIndex(cursor, "hasLayoutOptimize");
			final int cursor_idx_21 = CursorUtil.getColumnIndex(cursor, "hasRoleSeparation");
			final int cursor_idx_22 = CursorUtil.getColumnIndex(cursor, "isNewItem");
			final int cursor_idx_23 = CursorUtil.getColumnIndex(cursor, "transSwitch");
			final int cursor_idx_24 = CursorUtil.getColumnIndex(cursor, "lastEditTime");
			final int cursor_idx_25 = CursorUtil.getColumnIndex(cursor, "isTitleEdit");
			final int cursor_idx_26 = CursorUtil.getColumnIndex(cursor, "isContentEdit");
			final int cursor_idx_27 = CursorUtil.getColumnIndex(cursor, "isContactNameEdit");
			final int cursor_idx_28 = CursorUtil.getColumnIndex(cursor, "editRoleId");
			final int cursor_idx_29 = CursorUtil.getColumnIndex(cursor, "hasUploadDuration");
			final int cursor_idx_30 = CursorUtil.getColumnIndex(cursor, "hasBeenReRecState");
			final int cursor_idx_31 = CursorUtil.getColumnIndex(cursor, "backgroundRecState");
			final int cursor_idx_32 = CursorUtil.getColumnIndex(cursor, "backgroundRecErrorCode");
			final int cursor_idx_33 = CursorUtil.getColumnIndex(cursor, "hasSummary");
			final int cursor_idx_34 = CursorUtil.getColumnIndex(cursor, "hasLessError");
			final int cursor_idx_35 = CursorUtil.getColumnIndex(cursor, "hasShowLessError");
			final int cursor_idx_36 = CursorUtil.getColumnIndex(cursor, "deviceModel");
			final int cursor_idx_37 = CursorUtil.getColumnIndex(cursor, "userId");
			final int cursor_idx_38 = CursorUtil.getColumnIndex(cursor, "cloudRecordId");
			final int cursor_idx_39 = CursorUtil.getColumnIndex(cursor, "uploadFilePath");
			final int cursor_idx_40 = CursorUtil.getColumnIndex(cursor, "uploadOpusFilePath");
			final int cursor_idx_41 = CursorUtil.getColumnIndex(cursor, "ossid");
			final int cursor_idx_42 = CursorUtil.getColumnIndex(cursor, "imgOssId");
			final int cursor_idx_43 = CursorUtil.getColumnIndex(cursor, "lastUpdateTime");
			final int cursor_idx_44 = CursorUtil.getColumnIndex(cursor, "audioCloudPath");
			final int cursor_idx_45 = CursorUtil.getColumnIndex(cursor, "url_expire_time");
			final int cursor_idx_46 = CursorUtil.getColumnIndex(cursor, "cloudFileSize");
			final int cursor_idx_47 = CursorUtil.getColumnIndex(cursor, "startLang");
			final int cursor_idx_48 = CursorUtil.getColumnIndex(cursor, "startLat");
			final int cursor_idx_49 = CursorUtil.getColumnIndex(cursor, "endLang");
			final int cursor_idx_50 = CursorUtil.getColumnIndex(cursor, "endtLat");
			final int cursor_idx_51 = CursorUtil.getColumnIndex(cursor, "comeFrom");
			final int cursor_idx_52 = CursorUtil.getColumnIndex(cursor, "endTime");
			final int cursor_idx_53 = CursorUtil.getColumnIndex(cursor, "startNetState");
			final int cursor_idx_54 = CursorUtil.getColumnIndex(cursor, "endNetState");
			final int cursor_idx_55 = CursorUtil.getColumnIndex(cursor, "moreLanguage");
			final int cursor_idx_56 = CursorUtil.getColumnIndex(cursor, "endType");
			final int cursor_idx_57 = CursorUtil.getColumnIndex(cursor, "isRelay");
			final int cursor_idx_58 = CursorUtil.getColumnIndex(cursor, "category_id");
			final int cursor_idx_59 = CursorUtil.getColumnIndex(cursor, "business");
			final int cursor_idx_60 = CursorUtil.getColumnIndex(cursor, "markList");
			final int cursor_idx_61 = CursorUtil.getColumnIndex(cursor, "transferCount");
			final int cursor_idx_62 = CursorUtil.getColumnIndex(cursor, "isNeedCloudOffline");
			final int cursor_idx_63 = CursorUtil.getColumnIndex(cursor, "double_connect");
			final int cursor_idx_64 = CursorUtil.getColumnIndex(cursor, "entryListString");
			final int cursor_idx_65 = CursorUtil.getColumnIndex(cursor, "summary");
			final int cursor_idx_66 = CursorUtil.getColumnIndex(cursor, "headsetModel");
			final int cursor_idx_67 = CursorUtil.getColumnIndex(cursor, "micTransAudioPath");
			final int cursor_idx_68 = CursorUtil.getColumnIndex(cursor, "spkTransAudioPath");
			final int cursor_idx_69 = CursorUtil.getColumnIndex(cursor, "uploadTransFilePath");
			final int cursor_idx_70 = CursorUtil.getColumnIndex(cursor, "transOssid");
			final int cursor_idx_71 = CursorUtil.getColumnIndex(cursor, "transAudioCloudPath");
			final int cursor_idx_72 = CursorUtil.getColumnIndex(cursor, "trans_url_expire_time");
			final int cursor_idx_73 = CursorUtil.getColumnIndex(cursor, "cloudTransFileSize");
			final int cursor_idx_74 = CursorUtil.getColumnIndex(cursor, "transDownLoadState");
			final int cursor_idx_75 = CursorUtil.getColumnIndex(cursor, "imagesUrl");
			final int cursor_idx_76 = CursorUtil.getColumnIndex(cursor, "localId");
			final int cursor_idx_77 = CursorUtil.getColumnIndex(cursor, "overview");
			final int cursor_idx_78 = CursorUtil.getColumnIndex(cursor, "overviewLang");
			final int cursor_idx_79 = CursorUtil.getColumnIndex(cursor, "titleLang");
			final int cursor_idx_80 = CursorUtil.getColumnIndex(cursor, "mind");
			final int cursor_idx_81 = CursorUtil.getColumnIndex(cursor, "isOfflineRecord");
			final int cursor_idx_82 = CursorUtil.getColumnIndex(cursor, "isFetchedSmartTitle");
			final int cursor_idx_83 = CursorUtil.getColumnIndex(cursor, "version");
			final int cursor_idx_84 = CursorUtil.getColumnIndex(cursor, "mindLang");
			final int cursor_idx_85 = CursorUtil.getColumnIndex(cursor, "todoLang");
			final int cursor_idx_86 = CursorUtil.getColumnIndex(cursor, "summaryLang");
			final int cursor_idx_87 = CursorUtil.getColumnIndex(cursor, "opusAudioPath");
			final int cursor_idx_88 = CursorUtil.getColumnIndex(cursor, "isMergeNeedSmartTitle");
			final int cursor_idx_89 = CursorUtil.getColumnIndex(cursor, "mergeSourceInfo");
			final int cursor_idx_90 = CursorUtil.getColumnIndex(cursor, "isDeleted");
			final int cursor_idx_91 = CursorUtil.getColumnIndex(cursor, "deleteTime");
			final int cursor_idx_92 = CursorUtil.getColumnIndex(cursor, "remainTime");
			// The cursor's row count is known at this point, so the list is sized once. A result
			// with zero rows gives an empty list, never null.
			final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(cursor.getCount());
			while (cursor.moveToNext()) {
				final RecordCardEntity _item;
				_item = new RecordCardEntity();
				final String _tmp;
				// For text columns, a NULL cell is mapped explicitly to a null String, so the
				// entity tells "no value" apart from an empty string.
				if (cursor.isNull(cursor_idx_0)) {
					_tmp = null;
				} else {
					_tmp = cursor.getString(cursor_idx_0);
				}
				_item.setRecordId(_tmp);
				final String _tmp_1;
				if (cursor.isNull(cursor_idx_1)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = cursor.getString(cursor_idx_1);
				}
				_item.setTitle(_tmp_1);
				final String _tmp_2;
				if (cursor.isNull(cursor_idx_2)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = cursor.getString(cursor_idx_2);
				}
				_item.setSubtitle(_tmp_2);
				// Numeric columns are read without an isNull check. Android's SQLite cursor
				// returns 0 for a NULL cell, so a missing createTime, duration or state reads as
				// 0.
				_item.setCreateTime(cursor.getLong(cursor_idx_3));
				if (cursor.isNull(cursor_idx_4)) {
					// Unlike most columns, this value is written to the public field directly and
					// not through a setter. The same applies to speakerAudioPath, cloudFileSize,
					// micTransAudioPath, spkTransAudioPath and cloudTransFileSize.
					_item.micAudioPath = null;
				} else {
					_item.micAudioPath = cursor.getString(cursor_idx_4);
				}
				if (cursor.isNull(cursor_idx_5)) {
					_item.speakerAudioPath = null;
				} else {
					_item.speakerAudioPath = cursor.getString(cursor_idx_5);
				}
				final String _tmp_5;
				if (cursor.isNull(cursor_idx_6)) {
					_tmp_5 = null;
				} else {
					_tmp_5 = cursor.getString(cursor_idx_6);
				}
				_item.setAudioType(_tmp_5);
				_item.setDuration(cursor.getLong(cursor_idx_7));
				final String _tmp_6;
				if (cursor.isNull(cursor_idx_8)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = cursor.getString(cursor_idx_8);
				}
				_item.setMicAudioUploadState(_tmp_6);
				final String _tmp_7;
				if (cursor.isNull(cursor_idx_9)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = cursor.getString(cursor_idx_9);
				}
				_item.setSpeakerAudioUploadState(_tmp_7);
				_item.setSampleRate(cursor.getInt(cursor_idx_10));
				final String _tmp_8;
				if (cursor.isNull(cursor_idx_11)) {
					_tmp_8 = null;
				} else {
					_tmp_8 = cursor.getString(cursor_idx_11);
				}
				_item.setLocation(_tmp_8);
				final String _tmp_9;
				if (cursor.isNull(cursor_idx_12)) {
					_tmp_9 = null;
				} else {
					_tmp_9 = cursor.getString(cursor_idx_12);
				}
				_item.setPhoneNumber(_tmp_9);
				final String _tmp_10;
				if (cursor.isNull(cursor_idx_13)) {
					_tmp_10 = null;
				} else {
					_tmp_10 = cursor.getString(cursor_idx_13);
				}
				_item.setContactName(_tmp_10);
				final boolean _tmp_11;
				// Booleans are stored as integers: any nonzero value reads as true, while 0 or
				// NULL reads as false. For example, a stored 2 becomes true.
				_tmp_11 = cursor.getInt(cursor_idx_14) != 0;
				_item.setNoneRecognize(_tmp_11);
				final int _tmp_12;
				_tmp_12 = cursor.getInt(cursor_idx_15);
				_item.setCallType(_tmp_12);
				final String _tmp_13;
				if (cursor.isNull(cursor_idx_16)) {
					_tmp_13 = null;
				} else {
					_tmp_13 = cursor.getString(cursor_idx_16);
				}
				_item.setLanguage(_tmp_13);
				final int _tmp_14;
				_tmp_14 = cursor.getInt(cursor_idx_17);
				_item.setUploadState(_tmp_14);
				final int _tmp_15;
				_tmp_15 = cursor.getInt(cursor_idx_18);
				_item.setDownLoadState(_tmp_15);
				final int _tmp_16;
				_tmp_16 = cursor.getInt(cursor_idx_19);
				_item.setRoleNum(_tmp_16);
				final boolean _tmp_17;
				_tmp_17 = cursor.getInt(cursor_idx_20) != 0;
				_item.setHasLayoutOptimize(_tmp_17);
				final boolean _tmp_18;
				_tmp_18 = cursor.getInt(cursor_idx_21) != 0;
				_item.setHasRoleSeparation(_tmp_18);
				final boolean _tmp_19;
				_tmp_19 = cursor.getInt(cursor_idx_22) != 0;
				_item.setIsNewItem(_tmp_19);
				final boolean _tmp_20;
				_tmp_20 = cursor.getInt(cursor_idx_23) != 0;
				_item.setTransSwitch(_tmp_20);
				final long _tmp_21;
				_tmp_21 = cursor.getLong(cursor_idx_24);
				_item.setLastEditTime(_tmp_21);
				final boolean _tmp_22;
				_tmp_22 = cursor.getInt(cursor_idx_25) != 0;
				_item.setIsTitleEdit(_tmp_22);
				final boolean _tmp_23;
				_tmp_23 = cursor.getInt(cursor_idx_26) != 0;
				_item.setContentEdit(_tmp_23);
				final boolean _tmp_24;
				_tmp_24 = cursor.getInt(cursor_idx_27) != 0;
				_item.setContactNameEdit(_tmp_24);
				final String _tmp_25;
				if (cursor.isNull(cursor_idx_28)) {
					_tmp_25 = null;
				} else {
					_tmp_25 = cursor.getString(cursor_idx_28);
				}
				_item.setEditRoleId(_tmp_25);
				final boolean _tmp_26;
				_tmp_26 = cursor.getInt(cursor_idx_29) != 0;
				_item.setHasUploadDuration(_tmp_26);
				final int _tmp_27;
				_tmp_27 = cursor.getInt(cursor_idx_30);
				_item.setHasBeenReRecState(_tmp_27);
				final int _tmp_28;
				_tmp_28 = cursor.getInt(cursor_idx_31);
				_item.setBackgroundRecState(_tmp_28);
				final int _tmp_29;
				_tmp_29 = cursor.getInt(cursor_idx_32);
				_item.setBackgroundRecErrorCode(_tmp_29);
				final boolean _tmp_30;
				_tmp_30 = cursor.getInt(cursor_idx_33) != 0;
				_item.setHasSummary(_tmp_30);
				final boolean _tmp_31;
				_tmp_31 = cursor.getInt(cursor_idx_34) != 0;
				_item.setHasLessError(_tmp_31);
				final boolean _tmp_32;
				_tmp_32 = cursor.getInt(cursor_idx_35) != 0;
				_item.setHasShowLessError(_tmp_32);
				final int _tmp_33;
				_tmp_33 = cursor.getInt(cursor_idx_36);
				_item.setDeviceModel(_tmp_33);
				final String _tmp_34;
				if (cursor.isNull(cursor_idx_37)) {
					_tmp_34 = null;
				} else {
					_tmp_34 = cursor.getString(cursor_idx_37);
				}
				_item.setUserId(_tmp_34);
				final String _tmp_35;
				if (cursor.isNull(cursor_idx_38)) {
					_tmp_35 = null;
				} else {
					_tmp_35 = cursor.getString(cursor_idx_38);
				}
				_item.setCloudRecordId(_tmp_35);
				final String _tmp_36;
				if (cursor.isNull(cursor_idx_39)) {
					_tmp_36 = null;
				} else {
					_tmp_36 = cursor.getString(cursor_idx_39);
				}
				_item.setUploadFilePath(_tmp_36);
				final String _tmp_37;
				if (cursor.isNull(cursor_idx_40)) {
					_tmp_37 = null;
				} else {
					_tmp_37 = cursor.getString(cursor_idx_40);
				}
				_item.setUploadOpusFilePath(_tmp_37);
				final String _tmp_38;
				if (cursor.isNull(cursor_idx_41)) {
					_tmp_38 = null;
				} else {
					_tmp_38 = cursor.getString(cursor_idx_41);
				}
				_item.setOssid(_tmp_38);
				final String _tmp_39;
				if (cursor.isNull(cursor_idx_42)) {
					_tmp_39 = null;
				} else {
					_tmp_39 = cursor.getString(cursor_idx_42);
				}
				_item.setImgOssId(_tmp_39);
				final long _tmp_40;
				_tmp_40 = cursor.getLong(cursor_idx_43);
				_item.setLastUpdateTime(_tmp_40);
				final String _tmp_41;
				if (cursor.isNull(cursor_idx_44)) {
					_tmp_41 = null;
				} else {
					_tmp_41 = cursor.getString(cursor_idx_44);
				}
				_item.setAudioCloudPath(_tmp_41);
				final long _tmp_42;
				_tmp_42 = cursor.getLong(cursor_idx_45);
				_item.setUrlExpireTime(_tmp_42);
				// cloudFileSize is read as a long, so sizes larger than the int range (about 2.1
				// GB) are kept intact.
				_item.cloudFileSize = cursor.getLong(cursor_idx_46);
				final String _tmp_44;
				if (cursor.isNull(cursor_idx_47)) {
					_tmp_44 = null;
				} else {
					_tmp_44 = cursor.getString(cursor_idx_47);
				}
				_item.setStartLang(_tmp_44);
				final String _tmp_45;
				if (cursor.isNull(cursor_idx_48)) {
					_tmp_45 = null;
				} else {
					_tmp_45 = cursor.getString(cursor_idx_48);
				}
				_item.setStartLat(_tmp_45);
				final String _tmp_46;
				if (cursor.isNull(cursor_idx_49)) {
					_tmp_46 = null;
				} else {
					_tmp_46 = cursor.getString(cursor_idx_49);
				}
				_item.setEndLang(_tmp_46);
				final String _tmp_47;
				if (cursor.isNull(cursor_idx_50)) {
					_tmp_47 = null;
				} else {
					_tmp_47 = cursor.getString(cursor_idx_50);
				}
				_item.setEndtLat(_tmp_47);
				final int _tmp_48;
				_tmp_48 = cursor.getInt(cursor_idx_51);
				_item.setComeFrom(_tmp_48);
				final long _tmp_49;
				_tmp_49 = cursor.getLong(cursor_idx_52);
				_item.setEndTime(_tmp_49);
				final String _tmp_50;
				if (cursor.isNull(cursor_idx_53)) {
					_tmp_50 = null;
				} else {
					_tmp_50 = cursor.getString(cursor_idx_53);
				}
				_item.setStartNetState(_tmp_50);
				final String _tmp_51;
				if (cursor.isNull(cursor_idx_54)) {
					_tmp_51 = null;
				} else {
					_tmp_51 = cursor.getString(cursor_idx_54);
				}
				_item.setEndNetState(_tmp_51);
				final String _tmp_52;
				if (cursor.isNull(cursor_idx_55)) {
					_tmp_52 = null;
				} else {
					_tmp_52 = cursor.getString(cursor_idx_55);
				}
				_item.setMoreLanguage(_tmp_52);
				final int _tmp_53;
				_tmp_53 = cursor.getInt(cursor_idx_56);
				_item.setEndType(_tmp_53);
				final boolean _tmp_54;
				_tmp_54 = cursor.getInt(cursor_idx_57) != 0;
				_item.setRelay(_tmp_54);
				final String _tmp_55;
				if (cursor.isNull(cursor_idx_58)) {
					_tmp_55 = null;
				} else {
					_tmp_55 = cursor.getString(cursor_idx_58);
				}
				_item.setCategory_id(_tmp_55);
				final String _tmp_56;
				if (cursor.isNull(cursor_idx_59)) {
					_tmp_56 = null;
				} else {
					_tmp_56 = cursor.getString(cursor_idx_59);
				}
				_item.setBusiness(_tmp_56);
				final String _tmp_57;
				if (cursor.isNull(cursor_idx_60)) {
					_tmp_57 = null;
				} else {
					_tmp_57 = cursor.getString(cursor_idx_60);
				}
				_item.setMarkList(_tmp_57);
				final int _tmp_58;
				_tmp_58 = cursor.getInt(cursor_idx_61);
				_item.setTransferCount(_tmp_58);
				final int _tmp_59;
				_tmp_59 = cursor.getInt(cursor_idx_62);
				_item.setIsNeedCloudOffline(_tmp_59);
				final String _tmp_60;
				if (cursor.isNull(cursor_idx_63)) {
					_tmp_60 = null;
				} else {
					_tmp_60 = cursor.getString(cursor_idx_63);
				}
				_item.setDouble_connect(_tmp_60);
				final String _tmp_61;
				if (cursor.isNull(cursor_idx_64)) {
					_tmp_61 = null;
				} else {
					_tmp_61 = cursor.getString(cursor_idx_64);
				}
				_item.setEntryListString(_tmp_61);
				final String _tmp_62;
				if (cursor.isNull(cursor_idx_65)) {
					_tmp_62 = null;
				} else {
					_tmp_62 = cursor.getString(cursor_idx_65);
				}
				_item.setSummary(_tmp_62);
				final String _tmp_63;
				if (cursor.isNull(cursor_idx_66)) {
					_tmp_63 = null;
				} else {
					_tmp_63 = cursor.getString(cursor_idx_66);
				}
				_item.setHeadsetModel(_tmp_63);
				if (cursor.isNull(cursor_idx_67)) {
					_item.micTransAudioPath = null;
				} else {
					_item.micTransAudioPath = cursor.getString(cursor_idx_67);
				}
				if (cursor.isNull(cursor_idx_68)) {
					_item.spkTransAudioPath = null;
				} else {
					_item.spkTransAudioPath = cursor.getString(cursor_idx_68);
				}
				final String _tmp_66;
				if (cursor.isNull(cursor_idx_69)) {
					_tmp_66 = null;
				} else {
					_tmp_66 = cursor.getString(cursor_idx_69);
				}
				_item.setUploadTransFilePath(_tmp_66);
				final String _tmp_67;
				if (cursor.isNull(cursor_idx_70)) {
					_tmp_67 = null;
				} else {
					_tmp_67 = cursor.getString(cursor_idx_70);
				}
				_item.setTransOssid(_tmp_67);
				final String _tmp_68;
				if (cursor.isNull(cursor_idx_71)) {
					_tmp_68 = null;
				} else {
					_tmp_68 = cursor.getString(cursor_idx_71);
				}
				_item.setTransAudioCloudPath(_tmp_68);
				final long _tmp_69;
				_tmp_69 = cursor.getLong(cursor_idx_72);
				_item.setTransUrlExpireTime(_tmp_69);
				_item.cloudTransFileSize = cursor.getLong(cursor_idx_73);
				final int _tmp_71;
				_tmp_71 = cursor.getInt(cursor_idx_74);
				_item.setTransDownLoadState(_tmp_71);
				final String _tmp_72;
				if (cursor.isNull(cursor_idx_75)) {
					_tmp_72 = null;
				} else {
					_tmp_72 = cursor.getString(cursor_idx_75);
				}
				_item.setImagesUrl(_tmp_72);
				final String _tmp_73;
				if (cursor.isNull(cursor_idx_76)) {
					_tmp_73 = null;
				} else {
					_tmp_73 = cursor.getString(cursor_idx_76);
				}
				_item.setLocalId(_tmp_73);
				final String _tmp_74;
				if (cursor.isNull(cursor_idx_77)) {
					_tmp_74 = null;
				} else {
					_tmp_74 = cursor.getString(cursor_idx_77);
				}
				_item.setOverview(_tmp_74);
				final String _tmp_75;
				if (cursor.isNull(cursor_idx_78)) {
					_tmp_75 = null;
				} else {
					_tmp_75 = cursor.getString(cursor_idx_78);
				}
				_item.setOverviewLang(_tmp_75);
				final String _tmp_76;
				if (cursor.isNull(cursor_idx_79)) {
					_tmp_76 = null;
				} else {
					_tmp_76 = cursor.getString(cursor_idx_79);
				}
				_item.setTitleLang(_tmp_76);
				final String _tmp_77;
				if (cursor.isNull(cursor_idx_80)) {
					_tmp_77 = null;
				} else {
					_tmp_77 = cursor.getString(cursor_idx_80);
				}
				_item.setMind(_tmp_77);
				final boolean _tmp_78;
				_tmp_78 = cursor.getInt(cursor_idx_81) != 0;
				_item.setOfflineRecord(_tmp_78);
				final boolean _tmp_79;
				_tmp_79 = cursor.getInt(cursor_idx_82) != 0;
				_item.setFetchedSmartTitle(_tmp_79);
				final String _tmp_80;
				if (cursor.isNull(cursor_idx_83)) {
					_tmp_80 = null;
				} else {
					_tmp_80 = cursor.getString(cursor_idx_83);
				}
				_item.setVersion(_tmp_80);
				final String _tmp_81;
				if (cursor.isNull(cursor_idx_84)) {
					_tmp_81 = null;
				} else {
					_tmp_81 = cursor.getString(cursor_idx_84);
				}
				_item.setMindLang(_tmp_81);
				final String _tmp_82;
				if (cursor.isNull(cursor_idx_85)) {
					_tmp_82 = null;
				} else {
					_tmp_82 = cursor.getString(cursor_idx_85);
				}
				_item.setTodoLang(_tmp_82);
				final String _tmp_83;
				if (cursor.isNull(cursor_idx_86)) {
					_tmp_83 = null;
				} else {
					_tmp_83 = cursor.getString(cursor_idx_86);
				}
				_item.setSummaryLang(_tmp_83);
				final String _tmp_84;
				if (cursor.isNull(cursor_idx_87)) {
					_tmp_84 = null;
				} else {
					_tmp_84 = cursor.getString(cursor_idx_87);
				}
				_item.setOpusAudioPath(_tmp_84);
				final boolean _tmp_85;
				_tmp_85 = cursor.getInt(cursor_idx_88) != 0;
				_item.setMergeNeedSmartTitle(_tmp_85);
				final String _tmp_86;
				if (cursor.isNull(cursor_idx_89)) {
					_tmp_86 = null;
				} else {
					_tmp_86 = cursor.getString(cursor_idx_89);
				}
				_item.setMergeSourceInfo(_tmp_86);
				final boolean _tmp_87;
				// Because of the WHERE clause, every row returned here has isDeleted = 1, so this
				// always sets true.
				_tmp_87 = cursor.getInt(cursor_idx_90) != 0;
				_item.setDeleted(_tmp_87);
				final long _tmp_88;
				_tmp_88 = cursor.getLong(cursor_idx_91);
				_item.setDeleteTime(_tmp_88);
				final long _tmp_89;
				_tmp_89 = cursor.getLong(cursor_idx_92);
				_item.setRemainTime(_tmp_89);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed before the query is released back to the pool, so that the
			// pooled query is not reused while a cursor over it is still open.
			cursor.close();
			_statement.release();
		}
	}

	@Override
	public void updateUploadFilePath(final String uploadFilePath, final String recordId) {
		// This has the same guard as the query above: a blocking write must not run inside a
		// suspending transaction.
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before binding so that the arguments go onto the instance that
		// will be executed. It is released in the outer finally block.
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFilePathById.acquire();
		int _argIndex = 1;
		// A null value is bound as SQL NULL, not as an empty string.
		if (uploadFilePath == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, uploadFilePath);
		}
		// Binding positions are 1-based and must match the order of the '?' placeholders in the
		// shared statement's SQL. Swapping the two would write the id into the value slot.
		_argIndex = 2;
		if (recordId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, recordId);
		}
		try {
			// The single update is wrapped in a transaction so that it commits on its own. When it
			// runs inside an outer transaction, it joins that transaction instead.
			__db.beginTransaction();
			try {
				// The number of affected rows is discarded, so a recordId that matches no row
				// passes silently.
				_stmt.executeUpdateDelete();
				// If executeUpdateDelete throws, this line is skipped, and endTransaction then
				// rolls the change back.
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			// This sits in the outer finally block so the statement is returned even when
			// beginTransaction itself fails.
			__preparedStmtOfUpdateUploadFilePathById.release(_stmt);
		}
	}

	@Override
	public void updateSubtitle(final String subtitle, final String recordId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubtitleById.acquire();
		int _argIndex = 1;
		if (subtitle == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, subtitle);
		}
		// The second placeholder takes recordId, and the order must match the statement's SQL.
		_argIndex = 2;
		if (recordId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, recordId);
		}
		try {
			__db.beginTransaction();
			try {
				// The affected-row count is ignored here as well, so the caller cannot tell
				// whether any row changed.
				_stmt.executeUpdateDelete();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			__preparedStmtOfUpdateSubtitleById.release(_stmt);
		}
	}

  @Override
  public RecordCardEntity queryRecordOfUser(final String recordID, final String userId) {
    final String _sql = "SELECT * FROM t_call_record WHERE recordId=? and userId=?";
    // The 2 passed to acquire must equal the number of "?" placeholders in _sql. Adding a
    // condition to the WHERE clause means raising this count and binding one more index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indices start at 1, in the order the placeholders appear: 1 is recordId and 2 is
    // userId.
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than skipped, but "recordId=?" compares with "=", and
    // NULL = NULL is never true in SQL. A null recordID therefore matches no row and the method
    // returns null. It does not find rows whose recordId is null.
    if (recordID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordID);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room's check runs before the blocking query starts. Calling this method from inside a
    // suspending Room transaction fails here rather than running the query outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table order, so every index is looked up by name rather than
      // assumed by position. This keeps the mapping correct if columns are added or reordered. All
      // lookups run once per call, before any row is examined, whether or not a row matches.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // The lookup string is the stored column name, not the Java property name: "url_expire_time"
      // feeds setUrlExpireTime. Renaming the property leaves this string alone. Renaming the
      // column requires changing this string too.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      // The column is looked up as "endtLat" exactly, and the entity setter is setEndtLat. The
      // string has to match the table's column name character for character, or the lookup fails.
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      // The column "category_id" maps to setCategory_id. The SQL name and the Java name are kept
      // separately here.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      // The column "double_connect" maps to setDouble_connect.
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      // The column "trans_url_expire_time" maps to setTransUrlExpireTime. It pairs with
      // url_expire_time above, but for the trans audio.
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      final RecordCardEntity _result;
      // Only the first row is read. If several rows share the same recordId and userId, the others
      // are ignored, and which one comes first is not fixed because the query has no ORDER BY. An
      // empty result leaves _result null.
      if (_cursor.moveToFirst()) {
        _result = new RecordCardEntity();
        // For string columns, a SQL NULL stays null on the entity rather than becoming an empty
        // string. Callers must therefore expect null for any text field that was never written.
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _result.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Long and int columns are read without an isNull check, unlike the string columns. The
        // mapping therefore treats these columns as always holding a number, and a stored NULL is
        // not kept as null on the entity.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          // micAudioPath is written straight to the entity's field rather than through a setter.
          // Renaming or hiding that field breaks this line. speakerAudioPath, micTransAudioPath,
          // spkTransAudioPath, cloudFileSize and cloudTransFileSize are assigned the same way.
          _result.micAudioPath = null;
        } else {
          _result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _result.speakerAudioPath = null;
        } else {
          _result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _result.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _result.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _result.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        // sampleRate, callType, deviceModel and the other int columns are read with getInt. A
        // stored value outside the int range (greater than 2147483647) would not come back
        // unchanged.
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _result.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _result.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        // Each boolean column gets its own temporary (_tmp, _tmp_1, …, _tmp_16) because they all
        // share one scope. A new boolean column needs a fresh name.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Booleans are stored as integers, and any nonzero value counts as true: 0 gives false,
        // while 1 or 2 both give true. A writer that stores something other than 0 or 1 still
        // reads back as true.
        _tmpNoneRecognize = _tmp != 0;
        _result.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _result.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _result.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _result.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _result.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _result.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _result.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _result.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _result.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        // Time-like columns such as lastEditTime, endTime, deleteTime and remainTime use getLong.
        // A value like 1700000000000 fits a long but is far above the int limit of 2147483647, so
        // switching any of these to getInt would corrupt them.
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _result.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _result.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _result.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _result.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _result.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _result.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _result.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _result.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _result.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _result.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _result.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _result.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _result.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _result.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _result.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _result.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _result.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _result.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _result.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _result.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _result.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _result.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _result.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _result.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _result.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _result.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _result.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _result.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _result.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _result.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _result.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _result.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _result.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _result.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _result.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        // isNeedCloudOffline is mapped as an int, not through the "!= 0" boolean conversion. Any
        // distinct stored values survive as they are, so it must not be switched to a boolean
        // without checking every writer. The same applies to hasBeenReRecState.
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _result.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _result.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _result.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _result.setHeadsetModel(_tmpHeadsetModel);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _result.micTransAudioPath = null;
        } else {
          _result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _result.spkTransAudioPath = null;
        } else {
          _result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _result.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _result.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _result.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _result.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _result.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _result.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _result.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _result.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _result.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _result.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _result.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _result.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _result.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _result.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _result.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _result.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _result.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _result.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _result.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _result.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _result.setRemainTime(_tmpRemainTime);
      } else {
        // No matching row gives null, not an empty entity, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both happen even when a
      // column lookup or a read throws. Release hands the RoomSQLiteQuery back to Room's shared
      // pool, so _statement must not be touched after this point.
      _cursor.close();
      // Release comes after close so the pooled query object is returned only once the cursor
      // built from it is finished.
      _statement.release();
    }
  }

  /**
   * Returns one user's cards in one category as a fully built list, never null and empty when
   * nothing matches. The cursor does not outlive the call.
   */
  @Override
  public List<RecordCardEntity> queryRecordsByCategory(final String userId, final String categoryId) {
    // Rows whose isDeleted is 0 or NULL are returned; any other value, such as 1, is left out.
    // Results come newest createTime first.
    final String _sql = "SELECT * FROM t_call_record where category_id=? and userId=? AND (isDeleted = 0 OR isDeleted IS NULL) ORDER BY createTime DESC";
    // The 2 is the number of "?" placeholders in _sql and must change together with the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The first placeholder in the SQL is category_id, so categoryId is bound at index 1 even
    // though it is the second parameter, and userId goes to index 2. Reordering the parameters or
    // the WHERE clause without reordering these indices would compare each value against the wrong
    // column.
    int _argIndex = 1;
    // A null here is bound as NULL, and "category_id=?" never matches NULL in SQL. A null
    // categoryId therefore returns an empty list rather than the rows whose category_id is NULL,
    // and the same holds for a null userId.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and every row is then read
      // by index. The names must match the table's columns exactly, including "category_id",
      // "url_expire_time", "trans_url_expire_time", "endtLat" and "headsetModel".
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath") ;
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDouble_connect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // The initial capacity comes from the row count. Zero rows give an empty list.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // Each row becomes one new RecordCardEntity. No row is skipped, so the list keeps the order
      // given by ORDER BY.
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Numeric columns such as createTime, duration, sampleRate and the state codes are read
        // without an isNull check, unlike the text columns. They land in primitives, so a NULL
        // there never reaches the entity as a Java null.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        // micAudioPath and speakerAudioPath are assigned to the fields directly instead of through
        // a setter. micTransAudioPath, spkTransAudioPath, cloudFileSize and cloudTransFileSize
        // below are handled the same way.
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _item.micAudioPath = null;
        } else {
          _item.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _item.speakerAudioPath = null;
        } else {
          _item.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Flags are stored as integers and any nonzero value reads as true. Both 2 and -1 give
        // true, and only 0 gives false. Every flag column below follows the same rule.
        _tmpNoneRecognize = _tmp != 0;
        _item.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _item.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDouble_connect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDouble_connect);
        }
        _item.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpHeadSetName;
        if (_cursor.isNull(_cursorIndexOfHeadSetName)) {
          _tmpHeadSetName = null;
        } else {
          _tmpHeadSetName = _cursor.getString(_cursorIndexOfHeadSetName);
        }
        // The column read is "headsetModel". The local names say HeadSetName, but the value goes
        // to setHeadsetModel.
        _item.setHeadsetModel(_tmpHeadSetName);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _item.micTransAudioPath = null;
        } else {
          _item.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _item.spkTransAudioPath = null;
        } else {
          _item.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        // The index variable carries a trailing 1, but it still holds the position of the
        // "overviewLang" column.
        if (_cursor.isNull(_cursorIndexOfOverviewLang1)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang1);
        }
        _item.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _item.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        // The WHERE clause has already excluded nonzero isDeleted values, so true cannot come from
        // a stored nonzero value in this result.
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLastUpdateTime(final long lastUpdateTime, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUpdateTimeById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastUpdateTime);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The same nesting is used by all four update methods. e() runs before the update, and C() is
    // reached only when executeUpdateDelete returns without throwing. i() runs in the inner
    // finally either way, so a failing update skips C() but still reaches i().
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastUpdateTimeById.release(_stmt);
    }
  }

  @Override
  public void updateHasUploadDuration(final boolean hasUploadDuration, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasUploadDurationById.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is written as 1 or 0, which the query reads back with "!= 0".
    _tmp = hasUploadDuration ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHasUploadDurationById.release(_stmt);
    }
  }

  @Override
  public void clearForUser(final String userId, final String empty) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (empty == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empty);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserId.release(_stmt);
    }
  }

  @Override
  public void updateLocation(final String location, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationById.acquire();
    int _argIndex = 1;
    if (location == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, location);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLocationById.release(_stmt);
    }
  }

    /**
     * Binds phoneNumber to position 1, title to 2 and recordId to 3 of __preparedStmtOfUpdateNumberAndTitleById. These
     * positions must follow the placeholder order in that statement's SQL. A null argument is
     * bound as SQL NULL rather than skipped, so all three positions are always filled before
     * execution.
     */
    @Override
    public void updatePhoneAndTitle(String phoneNumber, String title, String recordId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfUpdateNumberAndTitleById.acquire();
        if (phoneNumber == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, phoneNumber);
        }

        if (title == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, title);
        }

        if (recordId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, recordId);
        }

        // This outer finally returns stmt to __preparedStmtOfUpdateNumberAndTitleById through h() on every path. That
        // covers a throw from e(), from executeUpdateDelete, from C() or from i().
        try {
            // e() is called outside the inner try. If it throws, i() is not reached, but the outer
            // finally still runs h().
            __db.beginTransaction();
            try {
                // C() runs only when executeUpdateDelete returns normally. A throw skips it and
                // goes straight to i(). The affected-row count is discarded, so a recordId that
                // matches no row is not reported to the caller.
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateNumberAndTitleById.release(stmt);
        }
    }

    /**
     * Binds category to position 1 and recordId to position 2 of __preparedStmtOfUpdateCategoryById. Null
     * arguments become SQL NULL, as in the other write methods.
     */
    @Override
    public void updateCategoryId(String category, String recordId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfUpdateCategoryById.acquire();
        if (category == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, category);
        }

        if (recordId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, recordId);
        }

        // Same nesting as the other write methods: i() runs whenever e() returned, and h() runs on
        // every path.
        try {
            __db.beginTransaction();
            try {
                // C() is skipped if this throws. The row count is dropped, so the caller cannot
                // tell whether any row matched recordId.
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCategoryById.release(stmt);
        }
    }

    /**
     * Returns every row whose userId column is NULL, plus the rows whose userId equals the
     * argument. For example, with rows holding userId NULL, "u1" and "u2", the call with "u1"
     * returns the NULL row and the "u1" row.
     */
    @Override
    public List<RecordCardEntity> queryRecordsByKey(String userId) {

        // Passing a null userId binds NULL. In SQL "userId = NULL" is never true, so that call
        // returns only rows whose userId is NULL. The SQL has no ORDER BY, so the order of the
        // list is whatever SQLite yields.
        final String _sql = "SELECT * FROM t_call_record WHERE  userId is null Or userId =? ";
        // The argument count 1 matches the single placeholder in _sql. Adding or removing a
        // placeholder means changing this count and the bind calls below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, 
                false, null);

        try {
            // Column indexes are looked up once by name, before the row loop. That makes the
            // column order produced by SELECT * irrelevant, but each name here must match the
            // table's column name exactly.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(cursor, "audioType");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(cursor, "sampleRate");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contactName");
            final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(cursor, "noneRecognize");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(cursor, "callType");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(cursor, "uploadState");
            final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(cursor, "downLoadState");
            final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(cursor, "hasRoleSeparation");
            final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(cursor, "isContactNameEdit");
            final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(cursor, "hasSummary");
            final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(cursor, "deviceModel");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(cursor, "ossid");
            final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(cursor, "audioCloudPath");
            // The column is named url_expire_time, while the entity setter is setUrlExpireTime.
            // Renaming the property does not rename this lookup.
            final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(cursor, "startLang");
            final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(cursor, "startLat");
            final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(cursor, "endLang");
            final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(cursor, "endtLat");
            final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(cursor, "comeFrom");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(cursor, "startNetState");
            final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "moreLanguage");
            final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(cursor, "endType");
            final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(cursor, "isRelay");
            // The column is category_id, not categoryId. The same split between column and
            // property names applies to double_connect, trans_url_expire_time, isOfflineRecord,
            // isFetchedSmartTitle, isMergeNeedSmartTitle and isDeleted below.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(cursor, "business");
            final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(cursor, "markList");
            final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(cursor, "double_connect");
            final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(cursor, "entryListString");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrl");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
            final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(cursor, "overviewLang");
            final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(cursor, "titleLang");
            final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(cursor, "mind");
            final int _cursorIndexOfOfflineRecord = CursorUtil.getColumnIndexOrThrow(cursor, "isOfflineRecord");
            final int _cursorIndexOfFetchTitle = CursorUtil.getColumnIndexOrThrow(cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(cursor, "mindLang");
            final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(cursor, "todoLang");
            final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(cursor, "opusAudioPath");
            final int _cursorIndexOfNeedGetTitle = CursorUtil.getColumnIndexOrThrow(cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(cursor, "mergeSourceInfo");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "deleteTime");
            final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(cursor, "remainTime");

            // Presized to the row count. An empty result gives an empty list, never null.
            final List<RecordCardEntity> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final RecordCardEntity _item = new RecordCardEntity();
                final String _tmpRecordId;
                // String columns are checked with isNull first, so a SQL NULL reaches the entity
                // as a Java null rather than as text.
                if (cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                // Numeric columns are read with no isNull check. The entity therefore cannot tell
                // a NULL in the table from a stored number.
                final long _tmpCreateTime;
                _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                // Assigned straight to the field, so no setter runs for micAudioPath. The same
                // holds for speakerAudioPath, cloudFileSize, micTransAudioPath, spkTransAudioPath
                // and cloudTransFileSize.
                if (cursor.isNull(_cursorIndexOfMicAudioPath)) {
                    _item.micAudioPath = null;
                } else {
                    _item.micAudioPath = cursor.getString(_cursorIndexOfMicAudioPath);
                }
                if (cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
                    _item.speakerAudioPath = null;
                } else {
                    _item.speakerAudioPath = cursor.getString(_cursorIndexOfSpeakerAudioPath);
                }
                final String _tmpAudioType;
                if (cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType = null;
                } else {
                    _tmpAudioType = cursor.getString(_cursorIndexOfAudioType);
                }
                _item.setAudioType(_tmpAudioType);
                final long _tmpDuration;
                _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpMicAudioUploadState;
                if (cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState = null;
                } else {
                    _tmpMicAudioUploadState = cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _item.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if (cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState = null;
                } else {
                    _tmpSpeakerAudioUploadState = cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                final int _tmpSampleRate;
                _tmpSampleRate = cursor.getInt(_cursorIndexOfSampleRate);
                _item.setSampleRate(_tmpSampleRate);
                final String _tmpLocation;
                if (cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = cursor.getString(_cursorIndexOfLocation);
                }
                _item.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _item.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if (cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = cursor.getString(_cursorIndexOfContactName);
                }
                _item.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfNoneRecognize);
                // Flags are stored as integers, and any non-zero value reads as true. For example,
                // 0 gives false, while 1, 2 and -1 all give true. Every boolean column below
                // follows this rule.
                _tmpNoneRecognize = _tmp != 0;
                _item.setNoneRecognize(_tmpNoneRecognize);
                final int _tmpCallType;
                _tmpCallType = cursor.getInt(_cursorIndexOfCallType);
                _item.setCallType(_tmpCallType);
                final String _tmpLanguage;
                if (cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                final int _tmpUploadState;
                _tmpUploadState = cursor.getInt(_cursorIndexOfUploadState);
                _item.setUploadState(_tmpUploadState);
                final int _tmpDownLoadState;
                _tmpDownLoadState = cursor.getInt(_cursorIndexOfDownLoadState);
                _item.setDownLoadState(_tmpDownLoadState);
                final int _tmpRoleNum;
                _tmpRoleNum = cursor.getInt(_cursorIndexOfRoleNum);
                _item.setRoleNum(_tmpRoleNum);
                final boolean _tmpHasLayoutOptimize;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfHasLayoutOptimize);
                _tmpHasLayoutOptimize = _tmp_1 != 0;
                _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
                final boolean _tmpHasRoleSeparation;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfHasRoleSeparation);
                _tmpHasRoleSeparation = _tmp_2 != 0;
                _item.setHasRoleSeparation(_tmpHasRoleSeparation);
                final boolean _tmpIsNewItem;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsNewItem);
                _tmpIsNewItem = _tmp_3 != 0;
                _item.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch = _tmp_4 != 0;
                _item.setTransSwitch(_tmpTransSwitch);
                final long _tmpLastEditTime;
                _tmpLastEditTime = cursor.getLong(_cursorIndexOfLastEditTime);
                _item.setLastEditTime(_tmpLastEditTime);
                final boolean _tmpIsTitleEdit;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit = _tmp_5 != 0;
                _item.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit = _tmp_6 != 0;
                _item.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit = _tmp_7 != 0;
                _item.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if (cursor.isNull(_cursorIndexOfEditRoleId)) {
                    _tmpEditRoleId = null;
                } else {
                    _tmpEditRoleId = cursor.getString(_cursorIndexOfEditRoleId);
                }
                _item.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration = _tmp_8 != 0;
                _item.setHasUploadDuration(_tmpHasUploadDuration);
                // hasBeenReRecState is read as an int and passed through unchanged, unlike the
                // has* flags around it, which are collapsed to booleans.
                final int _tmpHasBeenReRecState;
                _tmpHasBeenReRecState = cursor.getInt(_cursorIndexOfHasBeenReRecState);
                _item.setHasBeenReRecState(_tmpHasBeenReRecState);
                final int _tmpBackgroundRecState;
                _tmpBackgroundRecState = cursor.getInt(_cursorIndexOfBackgroundRecState);
                _item.setBackgroundRecState(_tmpBackgroundRecState);
                final int _tmpBackgroundRecErrorCode;
                _tmpBackgroundRecErrorCode = cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
                _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
                final boolean _tmpHasSummary;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfHasSummary);
                _tmpHasSummary = _tmp_9 != 0;
                _item.setHasSummary(_tmpHasSummary);
                final boolean _tmpHasLessError;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfHasLessError);
                _tmpHasLessError = _tmp_10 != 0;
                _item.setHasLessError(_tmpHasLessError);
                final boolean _tmpHasShowLessError;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfHasShowLessError);
                _tmpHasShowLessError = _tmp_11 != 0;
                _item.setHasShowLessError(_tmpHasShowLessError);
                final int _tmpDeviceModel;
                _tmpDeviceModel = cursor.getInt(_cursorIndexOfDeviceModel);
                _item.setDeviceModel(_tmpDeviceModel);
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if (cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId = null;
                } else {
                    _tmpCloudRecordId = cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _item.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if (cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath = null;
                } else {
                    _tmpUploadFilePath = cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _item.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if (cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath = null;
                } else {
                    _tmpUploadOpusFilePath = cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if (cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid = null;
                } else {
                    _tmpOssid = cursor.getString(_cursorIndexOfOssid);
                }
                _item.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if (cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId = null;
                } else {
                    _tmpImgOssId = cursor.getString(_cursorIndexOfImgOssId);
                }
                _item.setImgOssId(_tmpImgOssId);
                final long _tmpLastUpdateTime;
                _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                _item.setLastUpdateTime(_tmpLastUpdateTime);
                final String _tmpAudioCloudPath;
                if (cursor.isNull(_cursorIndexOfAudioCloudPath)) {
                    _tmpAudioCloudPath = null;
                } else {
                    _tmpAudioCloudPath = cursor.getString(_cursorIndexOfAudioCloudPath);
                }
                _item.setAudioCloudPath(_tmpAudioCloudPath);
                final long _tmpUrlExpireTime;
                _tmpUrlExpireTime = cursor.getLong(_cursorIndexOfUrlExpireTime);
                _item.setUrlExpireTime(_tmpUrlExpireTime);
                final long _tmpCloudFileSize;
                _tmpCloudFileSize = cursor.getLong(_cursorIndexOfCloudFileSize);
                // Direct field write. No setter is involved, matching micAudioPath above.
                _item.cloudFileSize = _tmpCloudFileSize;
                final String _tmpStartLang;
                if (cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang = null;
                } else {
                    _tmpStartLang = cursor.getString(_cursorIndexOfStartLang);
                }
                _item.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if (cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = cursor.getString(_cursorIndexOfStartLat);
                }
                _item.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if (cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang = null;
                } else {
                    _tmpEndLang = cursor.getString(_cursorIndexOfEndLang);
                }
                _item.setEndLang(_tmpEndLang);
                final String _tmpEndtLat;
                if (cursor.isNull(_cursorIndexOfEndtLat)) {
                    _tmpEndtLat = null;
                } else {
                    _tmpEndtLat = cursor.getString(_cursorIndexOfEndtLat);
                }
                _item.setEndtLat(_tmpEndtLat);
                final int _tmpComeFrom;
                _tmpComeFrom = cursor.getInt(_cursorIndexOfComeFrom);
                _item.setComeFrom(_tmpComeFrom);
                final long _tmpEndTime;
                _tmpEndTime = cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final String _tmpStartNetState;
                if (cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState = null;
                } else {
                    _tmpStartNetState = cursor.getString(_cursorIndexOfStartNetState);
                }
                _item.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if (cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState = null;
                } else {
                    _tmpEndNetState = cursor.getString(_cursorIndexOfEndNetState);
                }
                _item.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if (cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage = null;
                } else {
                    _tmpMoreLanguage = cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _item.setMoreLanguage(_tmpMoreLanguage);
                final int _tmpEndType;
                _tmpEndType = cursor.getInt(_cursorIndexOfEndType);
                _item.setEndType(_tmpEndType);
                final boolean _tmpIsRelay;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay = _tmp_12 != 0;
                // The column isRelay feeds setRelay. The property and column names differ, so both
                // must be kept in step when either is renamed.
                _item.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if (cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness = null;
                } else {
                    _tmpBusiness = cursor.getString(_cursorIndexOfBusiness);
                }
                _item.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if (cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList = null;
                } else {
                    _tmpMarkList = cursor.getString(_cursorIndexOfMarkList);
                }
                _item.setMarkList(_tmpMarkList);
                final int _tmpTransferCount;
                _tmpTransferCount = cursor.getInt(_cursorIndexOfTransferCount);
                _item.setTransferCount(_tmpTransferCount);
                // isNeedCloudOffline stays an int rather than being collapsed to a boolean. Values
                // other than 0 and 1 therefore reach the entity as stored.
                final int _tmpIsNeedCloudOffline;
                _tmpIsNeedCloudOffline = cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
                _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
                final String _tmpDouble_connect;
                if (cursor.isNull(_cursorIndexOfDoubleConnect)) {
                    _tmpDouble_connect = null;
                } else {
                    _tmpDouble_connect = cursor.getString(_cursorIndexOfDoubleConnect);
                }
                _item.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if (cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString = null;
                } else {
                    _tmpEntryListString = cursor.getString(_cursorIndexOfEntryListString);
                }
                _item.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if (cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if (cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel = null;
                } else {
                    _tmpHeadsetModel = cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _item.setHeadsetModel(_tmpHeadsetModel);
                if (cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
                    _item.micTransAudioPath = null;
                } else {
                    _item.micTransAudioPath = cursor.getString(_cursorIndexOfMicTransAudioPath);
                }
                if (cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
                    _item.spkTransAudioPath = null;
                } else {
                    _item.spkTransAudioPath = cursor.getString(_cursorIndexOfSpkTransAudioPath);
                }
                final String _tmpUploadTransFilePath;
                if (cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath = null;
                } else {
                    _tmpUploadTransFilePath = cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _item.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if (cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid = null;
                } else {
                    _tmpTransOssid = cursor.getString(_cursorIndexOfTransOssid);
                }
                _item.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if (cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
                    _tmpTransAudioCloudPath = null;
                } else {
                    _tmpTransAudioCloudPath = cursor.getString(_cursorIndexOfTransAudioCloudPath);
                }
                _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
                final long _tmpTransUrlExpireTime;
                _tmpTransUrlExpireTime = cursor.getLong(_cursorIndexOfTransUrlExpireTime);
                _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
                final long _tmpCloudTransFileSize;
                _tmpCloudTransFileSize = cursor.getLong(_cursorIndexOfCloudTransFileSize);
                _item.cloudTransFileSize = _tmpCloudTransFileSize;
                final int _tmpTransDownLoadState;
                _tmpTransDownLoadState = cursor.getInt(_cursorIndexOfTransDownLoadState);
                _item.setTransDownLoadState(_tmpTransDownLoadState);
                final String _tmpImagesUrl;
                if (cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl = null;
                } else {
                    _tmpImagesUrl = cursor.getString(_cursorIndexOfImagesUrl);
                }
                _item.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if (cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if (cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = cursor.getString(_cursorIndexOfOverview);
                }
                _item.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if (cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang = null;
                } else {
                    _tmpOverviewLang = cursor.getString(_cursorIndexOfOverviewLang);
                }
                _item.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if (cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang = null;
                } else {
                    _tmpTitleLang = cursor.getString(_cursorIndexOfTitleLang);
                }
                _item.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if (cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind = null;
                } else {
                    _tmpMind = cursor.getString(_cursorIndexOfMind);
                }
                _item.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_13;
                _tmp_13 = cursor.getInt(_cursorIndexOfOfflineRecord);
                _tmpIsOfflineRecord = _tmp_13 != 0;
                // The column isOfflineRecord feeds setOfflineRecord.
                _item.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchTitle;
                final int _tmp_14;
                _tmp_14 = cursor.getInt(_cursorIndexOfFetchTitle);
                _tmpIsFetchTitle = _tmp_14 != 0;
                // The column isFetchedSmartTitle feeds setFetchedSmartTitle, although the index
                // variable is named for FetchTitle.
                _item.setFetchedSmartTitle(_tmpIsFetchTitle);
                final String _tmpVersion;
                if (cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                }
                _item.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if (cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang = null;
                } else {
                    _tmpMindLang = cursor.getString(_cursorIndexOfMindLang);
                }
                _item.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if (cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang = null;
                } else {
                    _tmpTodoLang = cursor.getString(_cursorIndexOfTodoLang);
                }
                _item.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if (cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang = null;
                } else {
                    _tmpSummaryLang = cursor.getString(_cursorIndexOfSummaryLang);
                }
                _item.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if (cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath = null;
                } else {
                    _tmpOpusAudioPath = cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _item.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedGetTitle;
                final int _tmp_15;
                _tmp_15 = cursor.getInt(_cursorIndexOfNeedGetTitle);
                _tmpIsMergeNeedGetTitle = _tmp_15 != 0;
                // The column isMergeNeedSmartTitle feeds setMergeNeedSmartTitle.
                _item.setMergeNeedSmartTitle(_tmpIsMergeNeedGetTitle);
                final String _tmpMergeSourceInfo;
                if (cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo = null;
                } else {
                    _tmpMergeSourceInfo = cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _item.setMergeSourceInfo(_tmpMergeSourceInfo);
                final boolean _tmpIsDeleted;
                final int _tmp_16;
                _tmp_16 = cursor.getInt(_cursorIndexOfDeleted);
                _tmpIsDeleted = _tmp_16 != 0;
                // The column isDeleted is only read here. The WHERE clause does not filter on it,
                // so rows with a non-zero isDeleted are still returned.
                _item.setDeleted(_tmpIsDeleted);
                final long _tmpDeleteTime;
                _tmpDeleteTime = cursor.getLong(_cursorIndexOfDeleteTime);
                _item.setDeleteTime(_tmpDeleteTime);
                final long _tmpRemainTime;
                _tmpRemainTime = cursor.getLong(_cursorIndexOfRemainTime);
                _item.setRemainTime(_tmpRemainTime);
                // One entity per cursor row, added in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds lastUpdateTime to position 1, summary to 2, summaryLang to 3, mind to 4, overview to
     * 5, overviewLang to 6 and recordId to 7. recordId is the first Java parameter but the last
     * bound position. Reordering the Java parameters changes nothing here, but changing the
     * placeholder order in __preparedStmtOfUpdateSummaryAndMindAndOverviewById's SQL requires changing these indexes.
     */
    @Override
    public void updateAiContent(String recordId, long lastUpdateTime, String summary, String summaryLang,
                                 String mind, String overview, String overviewLang) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfUpdateSummaryAndMindAndOverviewById.acquire();
        // lastUpdateTime is a primitive long and cannot be null, so it has no null branch and is
        // always bound as a number.
        stmt.bindLong(1, lastUpdateTime);

        if (summary == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, summary);
        }

        if (summaryLang == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, summaryLang);
        }

        if (mind == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, mind);
        }

        if (overview == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, overview);
        }

        if (overviewLang == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, overviewLang);
        }

        // recordId goes last, at position 7, after the six value positions. A null recordId binds
        // NULL.
        if (recordId == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, recordId);
        }
        // Same nesting as the other write methods: h() returns stmt to __preparedStmtOfUpdateSummaryAndMindAndOverviewById on every
        // path, and C() is reached only if executeUpdateDelete returns normally.
        try {
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSummaryAndMindAndOverviewById.release(stmt);
        }
    }

    /**
     * Runs __preparedStmtOfUpdateHasRoleSeparationById with hasRoleSeparation, roleNum and recordId bound as parameters
     * 1, 2 and 3. The statement's placeholders must expect them in that order and with those
     * types.
     */
    @Override
    public void updateRoleState(final boolean hasRoleSeparation, final int roleNum, final String recordId) {
        // Room throws here if this blocking call is made while a suspending Room transaction is
        // open, so this method must be called outside one.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = __preparedStmtOfUpdateHasRoleSeparationById.acquire();
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers in this
        // class treat any nonzero value as true.
        acquire.bindLong(1, hasRoleSeparation ? 1 : 0);
        acquire.bindLong(2, roleNum);
        // A null recordId is bound as SQL NULL rather than converted to a string.
        if (recordId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, recordId);
        }
        // The outer finally returns the statement even if beginTransaction itself throws. The
        // inner finally ends every transaction that was begun.
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so an id that matches no row completes
                // without any signal to the caller.
                acquire.executeUpdateDelete();
                // The transaction is marked successful only after the update returns, so a throw
                // makes endTransaction roll the change back. If the caller already holds a
                // transaction, this one nests inside it, and a failure here also rolls back the
                // outer one.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateHasRoleSeparationById.release(acquire);
        }
    }

    @Override
    public List<RecordCardEntity> queryRecycleBin(final String userId) {
        // The query has a single placeholder, which is why it is acquired with an argument count
        // of 1. Rows with equal deleteTime have no defined order relative to each other.
        final RoomSQLiteQuery sqlRoomQuery = RoomSQLiteQuery.acquire("SELECT * FROM t_call_record WHERE isDeleted = 1 AND userId=? ORDER BY deleteTime DESC", 1);
        // A null userId binds SQL NULL, and userId = NULL is never true in SQLite. A null user
        // therefore always yields an empty list, never every user's deleted rows.
        if (userId == null) {
            sqlRoomQuery.bindNull(1);
        } else {
            sqlRoomQuery.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        // The pooled RoomSQLiteQuery is valid only until release() in the finally below. It must
        // not be kept or reused after this method returns.
        final Cursor cursorC = DBUtil.query(__db, sqlRoomQuery, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so a table missing any
            // of these columns throws here before a single row is read. The numbered indices
            // follow this list in order. Adding a column needs a new lookup here and a matching
            // read inside the loop.
            final int curColumnIndex = CursorUtil.getColumnIndexOrThrow(cursorC, "recordId");
            final int curColumnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorC, "title");
            final int curColumnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorC, "subtitle");
            final int curColumnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorC, "createTime");
            final int curColumnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorC, "micAudioPath");
            final int curColumnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorC, "speakerAudioPath");
            final int curColumnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorC, "audioType");
            final int curColumnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorC, "duration");
            final int curColumnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorC, "micAudioUploadState");
            final int curColumnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorC, "speakerAudioUploadState");
            final int curColumnIndex11 = CursorUtil.getColumnIndexOrThrow(cursorC, "sampleRate");
            final int curColumnIndex12 = CursorUtil.getColumnIndexOrThrow(cursorC, "location");
            final int curColumnIndex13 = CursorUtil.getColumnIndexOrThrow(cursorC, "phoneNumber");
            final int curColumnIndex14 = CursorUtil.getColumnIndexOrThrow(cursorC, "contactName");
            final int curColumnIndex15 = CursorUtil.getColumnIndexOrThrow(cursorC, "noneRecognize");
            final int curColumnIndex16 = CursorUtil.getColumnIndexOrThrow(cursorC, "callType");
            final int curColumnIndex17 = CursorUtil.getColumnIndexOrThrow(cursorC, "language");
            final int curColumnIndex18 = CursorUtil.getColumnIndexOrThrow(cursorC, "uploadState");
            final int curColumnIndex19 = CursorUtil.getColumnIndexOrThrow(cursorC, "downLoadState");
            final int curColumnIndex20 = CursorUtil.getColumnIndexOrThrow(cursorC, "roleNum");
            final int curColumnIndex21 = CursorUtil.getColumnIndexOrThrow(cursorC, "hasLayoutOptimize");
            final int curColumnIndex22 = CursorUtil.getColumnIndexOrThrow(cursorC, "hasRoleSeparation");
            final int curColumnIndex23 = CursorUtil.getColumnIndexOrThrow(cursorC, "isNewItem");
            final int curColumnIndex24 = CursorUtil.getColumnIndexOrThrow(cursorC, "transSwitch");
            final int curColumnIndex25 = CursorUtil.getColumnIndexOrThrow(cursorC, "lastEditTime");
            final int curColumnIndex26 = CursorUtil.getColumnIndexOrThrow(cursorC, "isTitleEdit");
            final int curColumnIndex27 = CursorUtil.getColumnIndexOrThrow(cursorC, "isContentEdit");
            final int curColumnIndex28 = CursorUtil.getColumnIndexOrThrow(cursorC, "isContactNameEdit");
            final int curColumnIndex29 = CursorUtil.getColumnIndexOrThrow(cursorC, "editRoleId");
            final int curColumnIndex30 = CursorUtil.getColumnIndexOrThrow(cursorC, "hasUploadDuration");
            final int curColumnIndex31 = CursorUtil.getColumnIndexOrThrow(cursorC, "hasBeenReRecState");
            final int curColumnIndex32 = CursorUtil.getColumnIndexOrThrow(cursorC, "backgroundRecState");
            final int curColumnIndex33 = CursorUtil.getColumnIndexOrThrow(cursorC, "backgroundRecErrorCode");
            final int curColumnIndex34 = CursorUtil.getColumnIndexOrThrow(cursorC, "hasSummary");
            final int curColumnIndex35 = CursorUtil.getColumnIndexOrThrow(cursorC, "hasLessError");
            final int curColumnIndex36 = CursorUtil.getColumnIndexOrThrow(cursorC, "hasShowLessError");
            final int curColumnIndex37 = CursorUtil.getColumnIndexOrThrow(cursorC, "deviceModel");
            final int curColumnIndex38 = CursorUtil.getColumnIndexOrThrow(cursorC, "userId");
            final int curColumnIndex39 = CursorUtil.getColumnIndexOrThrow(cursorC, "cloudRecordId");
            final int curColumnIndex40 = CursorUtil.getColumnIndexOrThrow(cursorC, "uploadFilePath");
            final int curColumnIndex41 = CursorUtil.getColumnIndexOrThrow(cursorC, "uploadOpusFilePath");
            final int curColumnIndex42 = CursorUtil.getColumnIndexOrThrow(cursorC, "ossid");
            final int curColumnIndex43 = CursorUtil.getColumnIndexOrThrow(cursorC, "imgOssId");
            final int curColumnIndex44 = CursorUtil.getColumnIndexOrThrow(cursorC, "lastUpdateTime");
            final int curColumnIndex45 = CursorUtil.getColumnIndexOrThrow(cursorC, "audioCloudPath");
            final int curColumnIndex46 = CursorUtil.getColumnIndexOrThrow(cursorC, "url_expire_time");
            final int curColumnIndex47 = CursorUtil.getColumnIndexOrThrow(cursorC, "cloudFileSize");
            final int curColumnIndex48 = CursorUtil.getColumnIndexOrThrow(cursorC, "startLang");
            final int curColumnIndex49 = CursorUtil.getColumnIndexOrThrow(cursorC, "startLat");
            final int curColumnIndex50 = CursorUtil.getColumnIndexOrThrow(cursorC, "endLang");
            final int curColumnIndex51 = CursorUtil.getColumnIndexOrThrow(cursorC, "endtLat");
            final int curColumnIndex52 = CursorUtil.getColumnIndexOrThrow(cursorC, "comeFrom");
            final int curColumnIndex53 = CursorUtil.getColumnIndexOrThrow(cursorC, "endTime");
            final int curColumnIndex54 = CursorUtil.getColumnIndexOrThrow(cursorC, "startNetState");
            final int curColumnIndex55 = CursorUtil.getColumnIndexOrThrow(cursorC, "endNetState");
            final int curColumnIndex56 = CursorUtil.getColumnIndexOrThrow(cursorC, "moreLanguage");
            final int curColumnIndex57 = CursorUtil.getColumnIndexOrThrow(cursorC, "endType");
            final int curColumnIndex58 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRelay");
            final int curColumnIndex59 = CursorUtil.getColumnIndexOrThrow(cursorC, "category_id");
            final int curColumnIndex60 = CursorUtil.getColumnIndexOrThrow(cursorC, "business");
            final int curColumnIndex61 = CursorUtil.getColumnIndexOrThrow(cursorC, "markList");
            final int curColumnIndex62 = CursorUtil.getColumnIndexOrThrow(cursorC, "transferCount");
            final int curColumnIndex63 = CursorUtil.getColumnIndexOrThrow(cursorC, "isNeedCloudOffline");
            final int curColumnIndex64 = CursorUtil.getColumnIndexOrThrow(cursorC, "double_connect");
            final int curColumnIndex65 = CursorUtil.getColumnIndexOrThrow(cursorC, "entryListString");
            final int curColumnIndex66 = CursorUtil.getColumnIndexOrThrow(cursorC, "summary");
            final int curColumnIndex67 = CursorUtil.getColumnIndexOrThrow(cursorC, "headsetModel");
            final int curColumnIndex68 = CursorUtil.getColumnIndexOrThrow(cursorC, "micTransAudioPath");
            final int curColumnIndex69 = CursorUtil.getColumnIndexOrThrow(cursorC, "spkTransAudioPath");
            final int curColumnIndex70 = CursorUtil.getColumnIndexOrThrow(cursorC, "uploadTransFilePath");
            final int curColumnIndex71 = CursorUtil.getColumnIndexOrThrow(cursorC, "transOssid");
            final int curColumnIndex72 = CursorUtil.getColumnIndexOrThrow(cursorC, "transAudioCloudPath");
            final int curColumnIndex73 = CursorUtil.getColumnIndexOrThrow(cursorC, "trans_url_expire_time");
            final int curColumnIndex74 = CursorUtil.getColumnIndexOrThrow(cursorC, "cloudTransFileSize");
            final int curColumnIndex75 = CursorUtil.getColumnIndexOrThrow(cursorC, "transDownLoadState");
            final int curColumnIndex76 = CursorUtil.getColumnIndexOrThrow(cursorC, "imagesUrl");
            final int curColumnIndex77 = CursorUtil.getColumnIndexOrThrow(cursorC, "localId");
            final int curColumnIndex78 = CursorUtil.getColumnIndexOrThrow(cursorC, "overview");
            final int curColumnIndex79 = CursorUtil.getColumnIndexOrThrow(cursorC, "overviewLang");
            final int curColumnIndex80 = CursorUtil.getColumnIndexOrThrow(cursorC, "titleLang");
            final int curColumnIndex81 = CursorUtil.getColumnIndexOrThrow(cursorC, "mind");
            final int curColumnIndex82 = CursorUtil.getColumnIndexOrThrow(cursorC, "isOfflineRecord");
            final int curColumnIndex83 = CursorUtil.getColumnIndexOrThrow(cursorC, "isFetchedSmartTitle");
            final int curColumnIndex84 = CursorUtil.getColumnIndexOrThrow(cursorC, "version");
            final int curColumnIndex85 = CursorUtil.getColumnIndexOrThrow(cursorC, "mindLang");
            final int curColumnIndex86 = CursorUtil.getColumnIndexOrThrow(cursorC, "todoLang");
            final int curColumnIndex87 = CursorUtil.getColumnIndexOrThrow(cursorC, "summaryLang");
            final int curColumnIndex88 = CursorUtil.getColumnIndexOrThrow(cursorC, "opusAudioPath");
            final int curColumnIndex89 = CursorUtil.getColumnIndexOrThrow(cursorC, "isMergeNeedSmartTitle");
            final int curColumnIndex90 = CursorUtil.getColumnIndexOrThrow(cursorC, "mergeSourceInfo");
            final int curColumnIndex91 = CursorUtil.getColumnIndexOrThrow(cursorC, "isDeleted");
            final int curColumnIndex92 = CursorUtil.getColumnIndexOrThrow(cursorC, "deleteTime");
            final int curColumnIndex93 = CursorUtil.getColumnIndexOrThrow(cursorC, "remainTime");
            // The list is sized to the row count up front. No matching rows gives an empty list,
            // never null.
            final ArrayList<RecordCardEntity> arrayList = new ArrayList<RecordCardEntity>(cursorC.getCount());
            while (cursorC.moveToNext()) {
                final RecordCardEntity entity = new RecordCardEntity();
                String recordId;
                // Text columns are checked with isNull first, so a SQL NULL reaches the entity as
                // null instead of being read as text.
                if (cursorC.isNull(curColumnIndex)) {
                    recordId = null;
                } else {
                    recordId = cursorC.getString(curColumnIndex);
                }
                entity.setRecordId(recordId);
                String title;
                if (cursorC.isNull(curColumnIndex2)) {
                    title = null;
                } else {
                    title = cursorC.getString(curColumnIndex2);
                }
                entity.setTitle(title);
                String subtitle;
                if (cursorC.isNull(curColumnIndex3)) {
                    subtitle = null;
                } else {
                    subtitle = cursorC.getString(curColumnIndex3);
                }
                entity.setSubtitle(subtitle);
                // Numeric and flag columns skip the isNull check, because the setters take
                // primitives. The entity never sees null for these fields.
                entity.setCreateTime(cursorC.getLong(curColumnIndex4));
                if (cursorC.isNull(curColumnIndex5)) {
                    entity.micAudioPath = null;
                } else {
                    entity.micAudioPath = cursorC.getString(curColumnIndex5);
                }
                if (cursorC.isNull(curColumnIndex6)) {
                    entity.speakerAudioPath = null;
                } else {
                    entity.speakerAudioPath = cursorC.getString(curColumnIndex6);
                }
                String audioType;
                if (cursorC.isNull(curColumnIndex7)) {
                    audioType = null;
                } else {
                    audioType = cursorC.getString(curColumnIndex7);
                }
                entity.setAudioType(audioType);
                entity.setDuration(cursorC.getLong(curColumnIndex8));
                String micAudioUploadState;
                if (cursorC.isNull(curColumnIndex9)) {
                    micAudioUploadState = null;
                } else {
                    micAudioUploadState = cursorC.getString(curColumnIndex9);
                }
                entity.setMicAudioUploadState(micAudioUploadState);
                String speakerAudioUploadState;
                if (cursorC.isNull(curColumnIndex10)) {
                    speakerAudioUploadState = null;
                } else {
                    speakerAudioUploadState = cursorC.getString(curColumnIndex10);
                }
                entity.setSpeakerAudioUploadState(speakerAudioUploadState);
                entity.setSampleRate(cursorC.getInt(curColumnIndex11));
                String location;
                if (cursorC.isNull(curColumnIndex12)) {
                    location = null;
                } else {
                    location = cursorC.getString(curColumnIndex12);
                }
                entity.setLocation(location);
                String phoneNumber;
                if (cursorC.isNull(curColumnIndex13)) {
                    phoneNumber = null;
                } else {
                    phoneNumber = cursorC.getString(curColumnIndex13);
                }
                entity.setPhoneNumber(phoneNumber);
                String contactName;
                if (cursorC.isNull(curColumnIndex14)) {
                    contactName = null;
                } else {
                    contactName = cursorC.getString(curColumnIndex14);
                }
                entity.setContactName(contactName);
                // Flags are stored as integers, and any nonzero value reads as true, not only 1.
                entity.setNoneRecognize(cursorC.getInt(curColumnIndex15) != 0);
                entity.setCallType(cursorC.getInt(curColumnIndex16));
                String language;
                if (cursorC.isNull(curColumnIndex17)) {
                    language = null;
                } else {
                    language = cursorC.getString(curColumnIndex17);
                }
                entity.setLanguage(language);
                entity.setUploadState(cursorC.getInt(curColumnIndex18));
                entity.setDownLoadState(cursorC.getInt(curColumnIndex19));
                entity.setRoleNum(cursorC.getInt(curColumnIndex20));
                entity.setHasLayoutOptimize(cursorC.getInt(curColumnIndex21) != 0);
                entity.setHasRoleSeparation(cursorC.getInt(curColumnIndex22) != 0);
                entity.setIsNewItem(cursorC.getInt(curColumnIndex23) != 0);
                entity.setTransSwitch(cursorC.getInt(curColumnIndex24) != 0);
                entity.setLastEditTime(cursorC.getLong(curColumnIndex25));
                entity.setIsTitleEdit(cursorC.getInt(curColumnIndex26) != 0);
                entity.setContentEdit(cursorC.getInt(curColumnIndex27) != 0);
                entity.setContactNameEdit(cursorC.getInt(curColumnIndex28) != 0);
                String editRoleId;
                if (cursorC.isNull(curColumnIndex29)) {
                    editRoleId = null;
                } else {
                    editRoleId = cursorC.getString(curColumnIndex29);
                }
                entity.setEditRoleId(editRoleId);
                entity.setHasUploadDuration(cursorC.getInt(curColumnIndex30) != 0);
                entity.setHasBeenReRecState(cursorC.getInt(curColumnIndex31));
                entity.setBackgroundRecState(cursorC.getInt(curColumnIndex32));
                entity.setBackgroundRecErrorCode(cursorC.getInt(curColumnIndex33));
                entity.setHasSummary(cursorC.getInt(curColumnIndex34) != 0);
                entity.setHasLessError(cursorC.getInt(curColumnIndex35) != 0);
                entity.setHasShowLessError(cursorC.getInt(curColumnIndex36) != 0);
                entity.setDeviceModel(cursorC.getInt(curColumnIndex37));
                String recordUserId;
                if (cursorC.isNull(curColumnIndex38)) {
                    recordUserId = null;
                } else {
                    recordUserId = cursorC.getString(curColumnIndex38);
                }
                entity.setUserId(recordUserId);
                String cloudRecordId;
                if (cursorC.isNull(curColumnIndex39)) {
                    cloudRecordId = null;
                } else {
                    cloudRecordId = cursorC.getString(curColumnIndex39);
                }
                entity.setCloudRecordId(cloudRecordId);
                String uploadFilePath;
                if (cursorC.isNull(curColumnIndex40)) {
                    uploadFilePath = null;
                } else {
                    uploadFilePath = cursorC.getString(curColumnIndex40);
                }
                entity.setUploadFilePath(uploadFilePath);
                String uploadOpusFilePath;
                if (cursorC.isNull(curColumnIndex41)) {
                    uploadOpusFilePath = null;
                } else {
                    uploadOpusFilePath = cursorC.getString(curColumnIndex41);
                }
                entity.setUploadOpusFilePath(uploadOpusFilePath);
                String ossid;
                if (cursorC.isNull(curColumnIndex42)) {
                    ossid = null;
                } else {
                    ossid = cursorC.getString(curColumnIndex42);
                }
                entity.setOssid(ossid);
                String imgOssId;
                if (cursorC.isNull(curColumnIndex43)) {
                    imgOssId = null;
                } else {
                    imgOssId = cursorC.getString(curColumnIndex43);
                }
                entity.setImgOssId(imgOssId);
                entity.setLastUpdateTime(cursorC.getLong(curColumnIndex44));
                String audioCloudPath;
                if (cursorC.isNull(curColumnIndex45)) {
                    audioCloudPath = null;
                } else {
                    audioCloudPath = cursorC.getString(curColumnIndex45);
                }
                entity.setAudioCloudPath(audioCloudPath);
                entity.setUrlExpireTime(cursorC.getLong(curColumnIndex46));
                entity.cloudFileSize = cursorC.getLong(curColumnIndex47);
                String startLang;
                if (cursorC.isNull(curColumnIndex48)) {
                    startLang = null;
                } else {
                    startLang = cursorC.getString(curColumnIndex48);
                }
                entity.setStartLang(startLang);
                String startLat;
                if (cursorC.isNull(curColumnIndex49)) {
                    startLat = null;
                } else {
                    startLat = cursorC.getString(curColumnIndex49);
                }
                entity.setStartLat(startLat);
                String endLang;
                if (cursorC.isNull(curColumnIndex50)) {
                    endLang = null;
                } else {
                    endLang = cursorC.getString(curColumnIndex50);
                }
                entity.setEndLang(endLang);
                String endtLat;
                if (cursorC.isNull(curColumnIndex51)) {
                    endtLat = null;
                } else {
                    endtLat = cursorC.getString(curColumnIndex51);
                }
                entity.setEndtLat(endtLat);
                entity.setComeFrom(cursorC.getInt(curColumnIndex52));
                entity.setEndTime(cursorC.getLong(curColumnIndex53));
                String startNetState;
                if (cursorC.isNull(curColumnIndex54)) {
                    startNetState = null;
                } else {
                    startNetState = cursorC.getString(curColumnIndex54);
                }
                entity.setStartNetState(startNetState);
                String endNetState;
                if (cursorC.isNull(curColumnIndex55)) {
                    endNetState = null;
                } else {
                    endNetState = cursorC.getString(curColumnIndex55);
                }
                entity.setEndNetState(endNetState);
                String moreLanguage;
                if (cursorC.isNull(curColumnIndex56)) {
                    moreLanguage = null;
                } else {
                    moreLanguage = cursorC.getString(curColumnIndex56);
                }
                entity.setMoreLanguage(moreLanguage);
                entity.setEndType(cursorC.getInt(curColumnIndex57));
                // This follows the same nonzero-means-true rule as the other flags, written as an
                // explicit branch.
                if (cursorC.getInt(curColumnIndex58) != 0) {
                    entity.setRelay(true);
                } else {
                    entity.setRelay(false);
                }
                String categoryId;
                if (cursorC.isNull(curColumnIndex59)) {
                    categoryId = null;
                } else {
                    categoryId = cursorC.getString(curColumnIndex59);
                }
                entity.setCategory_id(categoryId);
                String business;
                if (cursorC.isNull(curColumnIndex60)) {
                    business = null;
                } else {
                    business = cursorC.getString(curColumnIndex60);
                }
                entity.setBusiness(business);
                String markList;
                if (cursorC.isNull(curColumnIndex61)) {
                    markList = null;
                } else {
                    markList = cursorC.getString(curColumnIndex61);
                }
                entity.setMarkList(markList);
                entity.setTransferCount(cursorC.getInt(curColumnIndex62));
                entity.setIsNeedCloudOffline(cursorC.getInt(curColumnIndex63));
                String doubleConnect;
                if (cursorC.isNull(curColumnIndex64)) {
                    doubleConnect = null;
                } else {
                    doubleConnect = cursorC.getString(curColumnIndex64);
                }
                entity.setDouble_connect(doubleConnect);
                String entryListString;
                if (cursorC.isNull(curColumnIndex65)) {
                    entryListString = null;
                } else {
                    entryListString = cursorC.getString(curColumnIndex65);
                }
                entity.setEntryListString(entryListString);
                String summary;
                if (cursorC.isNull(curColumnIndex66)) {
                    summary = null;
                } else {
                    summary = cursorC.getString(curColumnIndex66);
                }
                entity.setSummary(summary);
                String headsetModel;
                if (cursorC.isNull(curColumnIndex67)) {
                    headsetModel = null;
                } else {
                    headsetModel = cursorC.getString(curColumnIndex67);
                }
                entity.setHeadsetModel(headsetModel);
                if (cursorC.isNull(curColumnIndex68)) {
                    entity.micTransAudioPath = null;
                } else {
                    entity.micTransAudioPath = cursorC.getString(curColumnIndex68);
                }
                if (cursorC.isNull(curColumnIndex69)) {
                    entity.spkTransAudioPath = null;
                } else {
                    entity.spkTransAudioPath = cursorC.getString(curColumnIndex69);
                }
                String uploadTransFilePath;
                if (cursorC.isNull(curColumnIndex70)) {
                    uploadTransFilePath = null;
                } else {
                    uploadTransFilePath = cursorC.getString(curColumnIndex70);
                }
                entity.setUploadTransFilePath(uploadTransFilePath);
                String transOssid;
                if (cursorC.isNull(curColumnIndex71)) {
                    transOssid = null;
                } else {
                    transOssid = cursorC.getString(curColumnIndex71);
                }
                entity.setTransOssid(transOssid);
                String transAudioCloudPath;
                if (cursorC.isNull(curColumnIndex72)) {
                    transAudioCloudPath = null;
                } else {
                    transAudioCloudPath = cursorC.getString(curColumnIndex72);
                }
                entity.setTransAudioCloudPath(transAudioCloudPath);
                entity.setTransUrlExpireTime(cursorC.getLong(curColumnIndex73));
                entity.cloudTransFileSize = cursorC.getLong(curColumnIndex74);
                entity.setTransDownLoadState(cursorC.getInt(curColumnIndex75));
                String imagesUrl;
                if (cursorC.isNull(curColumnIndex76)) {
                    imagesUrl = null;
                } else {
                    imagesUrl = cursorC.getString(curColumnIndex76);
                }
                entity.setImagesUrl(imagesUrl);
                String localId;
                if (cursorC.isNull(curColumnIndex77)) {
                    localId = null;
                } else {
                    localId = cursorC.getString(curColumnIndex77);
                }
                entity.setLocalId(localId);
                String overview;
                if (cursorC.isNull(curColumnIndex78)) {
                    overview = null;
                } else {
                    overview = cursorC.getString(curColumnIndex78);
                }
                entity.setOverview(overview);
                String overviewLang;
                if (cursorC.isNull(curColumnIndex79)) {
                    overviewLang = null;
                } else {
                    overviewLang = cursorC.getString(curColumnIndex79);
                }
                entity.setOverviewLang(overviewLang);
                String titleLang;
                if (cursorC.isNull(curColumnIndex80)) {
                    titleLang = null;
                } else {
                    titleLang = cursorC.getString(curColumnIndex80);
                }
                entity.setTitleLang(titleLang);
                String mind;
                if (cursorC.isNull(curColumnIndex81)) {
                    mind = null;
                } else {
                    mind = cursorC.getString(curColumnIndex81);
                }
                entity.setMind(mind);
                entity.setOfflineRecord(cursorC.getInt(curColumnIndex82) != 0);
                entity.setFetchedSmartTitle(cursorC.getInt(curColumnIndex83) != 0);
                String version;
                if (cursorC.isNull(curColumnIndex84)) {
                    version = null;
                } else {
                    version = cursorC.getString(curColumnIndex84);
                }
                entity.setVersion(version);
                String mindLang;
                if (cursorC.isNull(curColumnIndex85)) {
                    mindLang = null;
                } else {
                    mindLang = cursorC.getString(curColumnIndex85);
                }
                entity.setMindLang(mindLang);
                String todoLang;
                if (cursorC.isNull(curColumnIndex86)) {
                    todoLang = null;
                } else {
                    todoLang = cursorC.getString(curColumnIndex86);
                }
                entity.setTodoLang(todoLang);
                String summaryLang;
                if (cursorC.isNull(curColumnIndex87)) {
                    summaryLang = null;
                } else {
                    summaryLang = cursorC.getString(curColumnIndex87);
                }
                entity.setSummaryLang(summaryLang);
                String opusAudioPath;
                if (cursorC.isNull(curColumnIndex88)) {
                    opusAudioPath = null;
                } else {
                    opusAudioPath = cursorC.getString(curColumnIndex88);
                }
                entity.setOpusAudioPath(opusAudioPath);
                entity.setMergeNeedSmartTitle(cursorC.getInt(curColumnIndex89) != 0);
                String mergeSourceInfo;
                if (cursorC.isNull(curColumnIndex90)) {
                    mergeSourceInfo = null;
                } else {
                    mergeSourceInfo = cursorC.getString(curColumnIndex90);
                }
                entity.setMergeSourceInfo(mergeSourceInfo);
                // Every row has isDeleted = 1 because of the WHERE clause, so this is always true
                // here. It is still read so the entity mirrors the stored row.
                entity.setDeleted(cursorC.getInt(curColumnIndex91) != 0);
                entity.setDeleteTime(cursorC.getLong(curColumnIndex92));
                entity.setRemainTime(cursorC.getLong(curColumnIndex93));
                arrayList.add(entity);
            }
            return arrayList;
        } finally {
            // Both calls run on normal return and on any exception from a lookup or read, so
            // neither the cursor nor the pooled query leaks. The cursor is closed before the query
            // that produced it is released.
            cursorC.close();
            sqlRoomQuery.release();
        }
    }

    /**
     * Runs __preparedStmtOfUpdateIsRelayById with isRelay as 1 or 0 in position 1 and recordId in position 2. It uses
     * the same transaction and release pattern as the other writes, and a null recordId binds SQL
     * NULL.
     */
    @Override
    public void updateRelay(final boolean isRelay, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = __preparedStmtOfUpdateIsRelayById.acquire();
        acquire.bindLong(1, isRelay ? 1 : 0);
        if (recordId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                // The row count is ignored, so an unknown recordId changes nothing and reports
                // nothing.
                acquire.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateIsRelayById.release(acquire);
        }
    }

    /**
     * Runs __preparedStmtOfUpdateRecStateById with hasBeenReRecState in position 1 and recordId in position 2.
     * The int is widened to a long for binding, so every int value, negatives included, is bound
     * unchanged.
     */
    @Override
    public void updateReRecState(final int hasBeenReRecState, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = __preparedStmtOfUpdateRecStateById.acquire();
        acquire.bindLong(1, hasBeenReRecState);
        if (recordId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                // As in the other writes, a failure here leaves the transaction unmarked, so
                // endTransaction discards the change.
                acquire.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateRecStateById.release(acquire);
        }
    }

    /**
     * Runs __preparedStmtOfUpdateTitleAndSubTitleById with title, subtitle and recordId in positions 1 to 3. Each argument is
     * bound independently, and a null title or subtitle is bound as SQL NULL rather than skipped.
     */
    @Override
    public void updateTitleAndSubtitle(final String title, final String subtitle, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = __preparedStmtOfUpdateTitleAndSubTitleById.acquire();
        if (title == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, title);
        }
        if (subtitle == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, subtitle);
        }
        if (recordId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is dropped here as well. Callers cannot tell whether any
                // row matched recordId.
                acquire.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateTitleAndSubTitleById.release(acquire);
        }
    }

	@Override
	public long insert(final RecordCardEntity entity) {
		// d() is called before the insert, and the insert runs between e() and i().
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		// The result is kept in a local so that C() runs before it is returned. If k() throws, C()
		// is skipped and i() still runs.
		try {
			final long _result = __insertionAdapterOfRecordCardEntity.insertAndReturnId(entity);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void restore(final String recordId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoDelById.acquire();
		// A null argument is bound as SQL NULL rather than skipped, so the placeholder always
		// holds a value when the statement runs.
		if (recordId == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindString(1, recordId);
		}
		try {
			__db.beginTransaction();
			// C() is reached only when executeUpdateDelete returned without throwing. i() runs on
			// every path, so an exception skips C() but never skips i().
			try {
				_stmt.executeUpdateDelete();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			// The statement goes back to its holder on every path out of the try, including when
			// e(), the update or i() throws.
			__preparedStmtOfUpdateNoDelById.release(_stmt);
		}
	}

	@Override
	public void updateContactNameEdit(final boolean isEdit, final String recordId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContactNameEditById.acquire();
		int _argIndex = 1;
		// The boolean is stored as an integer, so true binds 1 and false binds 0.
		_stmt.bindLong(_argIndex, isEdit ? 1L : 0L);
		_argIndex = 2;
		if (recordId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			// recordId takes position 2, after the flag at position 1.
			_stmt.bindString(_argIndex, recordId);
		}
		try {
			__db.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			__preparedStmtOfUpdateContactNameEditById.release(_stmt);
		}
	}

	@Override
	public void updateMoreLocation(final String startLat, final String endLat,
			final String startLang, final String endLang, final String recordId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationXYById.acquire();
		// Positions 1 to 5 must follow the order of the placeholders in the statement held by
		// __preparedStmtOfUpdateLocationXYById. Reordering the parameters or the binds would put
		// values into other columns without any error.
		int _argIndex = 1;
		if (startLat == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, startLat);
		}
		_argIndex = 2;
		if (endLat == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, endLat);
		}
		_argIndex = 3;
		if (startLang == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, startLang);
		}
		_argIndex = 4;
		if (endLang == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, endLang);
		}
		_argIndex = 5;
		// recordId is bound last, at position 5, after the four location strings.
		if (recordId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, recordId);
		}
		try {
			__db.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			__preparedStmtOfUpdateLocationXYById.release(_stmt);
		}
	}

	@Override
	public RecordCardEntity queryLastCallRecord(final String userId) {
		// At most one row comes back: only callType 1 or 2, only rows whose isDeleted is 0 or
		// NULL, newest createTime first. When several rows share the top createTime, SQLite fixes
		// no order among them, so any one of them may be returned.
		final String _sql = "SELECT * FROM t_call_record WHERE callType in (1,2) and userId=? AND (isDeleted = 0 OR isDeleted IS NULL) ORDER BY createTime DESC LIMIT 1";
		// The second argument is the placeholder count. It must equal the number of "?" in _sql,
		// which is 1.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// Binding NULL makes "userId=?" compare against NULL, which is never true in SQL. A null
		// userId therefore matches no row, and the method returns null.
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		// In this method d() is called after binding and right before the query runs.
		__db.assertNotSuspendingTransaction();
		// The cursor is opened outside the try, so the finally below covers only the reading of
		// columns and rows.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Indices are looked up by name once, before the row is read, so the order of columns
			// in SELECT * does not matter. Each string must match the stored column name exactly,
			// including forms such as "endtLat", "url_expire_time" and "isContactNameEdit", which
			// differ from the Java names beside them.
			final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "recordId");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
			final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndex(_cursor, "micAudioPath");
			final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndex(_cursor, "speakerAudioPath");
			final int _cursorIndexOfAudioType = CursorUtil.getColumnIndex(_cursor, "audioType");
			final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
			final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndex(_cursor, "micAudioUploadState");
			final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndex(_cursor, "speakerAudioUploadState");
			final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndex(_cursor, "sampleRate");
			final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
			final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
			final int _cursorIndexOfContactName = CursorUtil.getColumnIndex(_cursor, "contactName");
			final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndex(_cursor, "noneRecognize");
			final int _cursorIndexOfCallType = CursorUtil.getColumnIndex(_cursor, "callType");
			final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
			final int _cursorIndexOfUploadState = CursorUtil.getColumnIndex(_cursor, "uploadState");
			final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndex(_cursor, "downLoadState");
			final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndex(_cursor, "roleNum");
			final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndex(_cursor, "hasLayoutOptimize");
			final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndex(_cursor, "hasRoleSeparation");
			final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndex(_cursor, "isNewItem");
			final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndex(_cursor, "transSwitch");
			final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndex(_cursor, "lastEditTime");
			final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndex(_cursor, "isTitleEdit");
			final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndex(_cursor, "isContentEdit");
			final int _cursorIndexOfIsPhoneNameEdit = CursorUtil.getColumnIndex(_cursor, "isContactNameEdit");
			final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndex(_cursor, "editRoleId");
			final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndex(_cursor, "hasUploadDuration");
			final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndex(_cursor, "hasBeenReRecState");
			final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndex(_cursor, "backgroundRecState");
			final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndex(_cursor, "backgroundRecErrorCode");
			final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndex(_cursor, "hasSummary");
			final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndex(_cursor, "hasLessError");
			final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndex(_cursor, "hasShowLessError");
			final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndex(_cursor, "deviceModel");
			final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
			final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndex(_cursor, "cloudRecordId");
			final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndex(_cursor, "uploadFilePath");
			final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndex(_cursor, "uploadOpusFilePath");
			final int _cursorIndexOfOssid = CursorUtil.getColumnIndex(_cursor, "ossid");
			final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndex(_cursor, "imgOssId");
			final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(_cursor, "lastUpdateTime");
			final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndex(_cursor, "audioCloudPath");
			final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndex(_cursor, "url_expire_time");
			final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndex(_cursor, "cloudFileSize");
			final int _cursorIndexOfStartLang = CursorUtil.getColumnIndex(_cursor, "startLang");
			final int _cursorIndexOfStartLat = CursorUtil.getColumnIndex(_cursor, "startLat");
			final int _cursorIndexOfEndLang = CursorUtil.getColumnIndex(_cursor, "endLang");
			final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndex(_cursor, "endtLat");
			final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndex(_cursor, "comeFrom");
			final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
			final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndex(_cursor, "startNetState");
			final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndex(_cursor, "endNetState");
			final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndex(_cursor, "moreLanguage");
			final int _cursorIndexOfEndType = CursorUtil.getColumnIndex(_cursor, "endType");
			final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndex(_cursor, "isRelay");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
			final int _cursorIndexOfBusiness = CursorUtil.getColumnIndex(_cursor, "business");
			final int _cursorIndexOfMarkList = CursorUtil.getColumnIndex(_cursor, "markList");
			final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndex(_cursor, "transferCount");
			final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndex(_cursor, "isNeedCloudOffline");
			final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndex(_cursor, "double_connect");
			final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndex(_cursor, "entryListString");
			final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
			final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndex(_cursor, "headsetModel");
			final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndex(_cursor, "micTransAudioPath");
			final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndex(_cursor, "spkTransAudioPath");
			final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndex(_cursor, "uploadTransFilePath");
			final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndex(_cursor, "transOssid");
			final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndex(_cursor, "transAudioCloudPath");
			final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndex(_cursor, "trans_url_expire_time");
			final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndex(_cursor, "cloudTransFileSize");
			final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndex(_cursor, "transDownLoadState");
			final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndex(_cursor, "imagesUrl");
			final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "localId");
			final int _cursorIndexOfOverview = CursorUtil.getColumnIndex(_cursor, "overview");
			final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndex(_cursor, "overviewLang");
			final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndex(_cursor, "titleLang");
			final int _cursorIndexOfMind = CursorUtil.getColumnIndex(_cursor, "mind");
			final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndex(_cursor, "isOfflineRecord");
			final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndex(_cursor, "isFetchedSmartTitle");
			final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
			final int _cursorIndexOfMindLang = CursorUtil.getColumnIndex(_cursor, "mindLang");
			final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndex(_cursor, "todoLang");
			final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndex(_cursor, "summaryLang");
			final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndex(_cursor, "opusAudioPath");
			final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndex(_cursor, "isMergeNeedSmartTitle");
			final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndex(_cursor, "mergeSourceInfo");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(_cursor, "deleteTime");
			final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndex(_cursor, "remainTime");
			final RecordCardEntity _result;
			// An empty result leaves moveToFirst false, and the method returns null rather than an
			// empty entity, so callers must handle null.
			if (_cursor.moveToFirst()) {
				_result = new RecordCardEntity();
				_result.setRecordId(_cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId));
				_result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
				_result.setSubtitle(_cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle));
				// Numeric and boolean columns are read without an isNull check. An Android cursor
				// hands back 0 for a NULL integer, so a NULL createTime reads as 0 and a NULL flag
				// reads as false. Only the text columns keep NULL apart from a value.
				_result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
				// These paths are assigned to the fields directly rather than through setters. A
				// NULL column still yields null, not an empty string.
				if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
					_result.micAudioPath = null;
				} else {
					_result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
				}
				if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
					_result.speakerAudioPath = null;
				} else {
					_result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
				}
				_result.setAudioType(_cursor.isNull(_cursorIndexOfAudioType) ? null : _cursor.getString(_cursorIndexOfAudioType));
				_result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
				_result.setMicAudioUploadState(_cursor.isNull(_cursorIndexOfMicAudioUploadState) ? null : _cursor.getString(_cursorIndexOfMicAudioUploadState));
				_result.setSpeakerAudioUploadState(_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState) ? null : _cursor.getString(_cursorIndexOfSpeakerAudioUploadState));
				// sampleRate is read as an int, so a NULL column gives 0 here rather than a
				// missing value.
				_result.setSampleRate(_cursor.getInt(_cursorIndexOfSampleRate));
				_result.setLocation(_cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation));
				_result.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
				_result.setContactName(_cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName));
				// Flags are stored as integers, and any non-zero value reads as true, not only 1.
				// For example, 2 becomes true, while 0 and NULL both become false.
				_result.setNoneRecognize(_cursor.getInt(_cursorIndexOfNoneRecognize) != 0);
				_result.setCallType(_cursor.getInt(_cursorIndexOfCallType));
				_result.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
				_result.setUploadState(_cursor.getInt(_cursorIndexOfUploadState));
				_result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
				_result.setRoleNum(_cursor.getInt(_cursorIndexOfRoleNum));
				_result.setHasLayoutOptimize(_cursor.getInt(_cursorIndexOfHasLayoutOptimize) != 0);
				_result.setHasRoleSeparation(_cursor.getInt(_cursorIndexOfHasRoleSeparation) != 0);
				_result.setIsNewItem(_cursor.getInt(_cursorIndexOfIsNewItem) != 0);
				_result.setTransSwitch(_cursor.getInt(_cursorIndexOfTransSwitch) != 0);
				_result.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
				_result.setIsTitleEdit(_cursor.getInt(_cursorIndexOfIsTitleEdit) != 0);
				_result.setContentEdit(_cursor.getInt(_cursorIndexOfIsContentEdit) != 0);
				_result.setContactNameEdit(_cursor.getInt(_cursorIndexOfIsPhoneNameEdit) != 0);
				_result.setEditRoleId(_cursor.isNull(_cursorIndexOfEditRoleId) ? null : _cursor.getString(_cursorIndexOfEditRoleId));
				_result.setHasUploadDuration(_cursor.getInt(_cursorIndexOfHasUploadDuration) != 0);
				_result.setHasBeenReRecState(_cursor.getInt(_cursorIndexOfHasBeenReRecState));
				_result.setBackgroundRecState(_cursor.getInt(_cursorIndexOfBackgroundRecState));
				_result.setBackgroundRecErrorCode(_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode));
				_result.setHasSummary(_cursor.getInt(_cursorIndexOfHasSummary) != 0);
				_result.setHasLessError(_cursor.getInt(_cursorIndexOfHasLessError) != 0);
				_result.setHasShowLessError(_cursor.getInt(_cursorIndexOfHasShowLessError) != 0);
				_result.setDeviceModel(_cursor.getInt(_cursorIndexOfDeviceModel));
				_result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
				_result.setCloudRecordId(_cursor.isNull(_cursorIndexOfCloudRecordId) ? null : _cursor.getString(_cursorIndexOfCloudRecordId));
				_result.setUploadFilePath(_cursor.isNull(_cursorIndexOfUploadFilePath) ? null : _cursor.getString(_cursorIndexOfUploadFilePath));
				_result.setUploadOpusFilePath(_cursor.isNull(_cursorIndexOfUploadOpusFilePath) ? null : _cursor.getString(_cursorIndexOfUploadOpusFilePath));
				_result.setOssid(_cursor.isNull(_cursorIndexOfOssid) ? null : _cursor.getString(_cursorIndexOfOssid));
				_result.setImgOssId(_cursor.isNull(_cursorIndexOfImgOssId) ? null : _cursor.getString(_cursorIndexOfImgOssId));
				_result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
				_result.setAudioCloudPath(_cursor.isNull(_cursorIndexOfAudioCloudPath) ? null : _cursor.getString(_cursorIndexOfAudioCloudPath));
				_result.setUrlExpireTime(_cursor.getLong(_cursorIndexOfUrlExpireTime));
				// The size is a plain long, so a NULL cloudFileSize arrives as 0 and cannot be
				// told apart from a real size of 0.
				_result.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
				_result.setStartLang(_cursor.isNull(_cursorIndexOfStartLang) ? null : _cursor.getString(_cursorIndexOfStartLang));
				_result.setStartLat(_cursor.isNull(_cursorIndexOfStartLat) ? null : _cursor.getString(_cursorIndexOfStartLat));
				_result.setEndLang(_cursor.isNull(_cursorIndexOfEndLang) ? null : _cursor.getString(_cursorIndexOfEndLang));
				_result.setEndtLat(_cursor.isNull(_cursorIndexOfEndtLat) ? null : _cursor.getString(_cursorIndexOfEndtLat));
				_result.setComeFrom(_cursor.getInt(_cursorIndexOfComeFrom));
				_result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
				_result.setStartNetState(_cursor.isNull(_cursorIndexOfStartNetState) ? null : _cursor.getString(_cursorIndexOfStartNetState));
				_result.setEndNetState(_cursor.isNull(_cursorIndexOfEndNetState) ? null : _cursor.getString(_cursorIndexOfEndNetState));
				_result.setMoreLanguage(_cursor.isNull(_cursorIndexOfMoreLanguage) ? null : _cursor.getString(_cursorIndexOfMoreLanguage));
				_result.setEndType(_cursor.getInt(_cursorIndexOfEndType));
				_result.setRelay(_cursor.getInt(_cursorIndexOfIsRelay) != 0);
				_result.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
				_result.setBusiness(_cursor.isNull(_cursorIndexOfBusiness) ? null : _cursor.getString(_cursorIndexOfBusiness));
				_result.setMarkList(_cursor.isNull(_cursorIndexOfMarkList) ? null : _cursor.getString(_cursorIndexOfMarkList));
				_result.setTransferCount(_cursor.getInt(_cursorIndexOfTransferCount));
				_result.setIsNeedCloudOffline(_cursor.getInt(_cursorIndexOfIsNeedCloudOffline));
				_result.setDouble_connect(_cursor.isNull(_cursorIndexOfDoubleConnect) ? null : _cursor.getString(_cursorIndexOfDoubleConnect));
				_result.setEntryListString(_cursor.isNull(_cursorIndexOfEntryListString) ? null : _cursor.getString(_cursorIndexOfEntryListString));
				_result.setSummary(_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary));
				_result.setHeadsetModel(_cursor.isNull(_cursorIndexOfHeadsetModel) ? null : _cursor.getString(_cursorIndexOfHeadsetModel));
				if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
					_result.micTransAudioPath = null;
				} else {
					_result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
				}
				if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
					_result.spkTransAudioPath = null;
				} else {
					_result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
				}
				_result.setUploadTransFilePath(_cursor.isNull(_cursorIndexOfUploadTransFilePath) ? null : _cursor.getString(_cursorIndexOfUploadTransFilePath));
				_result.setTransOssid(_cursor.isNull(_cursorIndexOfTransOssid) ? null : _cursor.getString(_cursorIndexOfTransOssid));
				_result.setTransAudioCloudPath(_cursor.isNull(_cursorIndexOfTransAudioCloudPath) ? null : _cursor.getString(_cursorIndexOfTransAudioCloudPath));
				_result.setTransUrlExpireTime(_cursor.getLong(_cursorIndexOfTransUrlExpireTime));
				_result.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
				_result.setTransDownLoadState(_cursor.getInt(_cursorIndexOfTransDownLoadState));
				_result.setImagesUrl(_cursor.isNull(_cursorIndexOfImagesUrl) ? null : _cursor.getString(_cursorIndexOfImagesUrl));
				_result.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
				_result.setOverview(_cursor.isNull(_cursorIndexOfOverview) ? null : _cursor.getString(_cursorIndexOfOverview));
				_result.setOverviewLang(_cursor.isNull(_cursorIndexOfOverviewLang) ? null : _cursor.getString(_cursorIndexOfOverviewLang));
				_result.setTitleLang(_cursor.isNull(_cursorIndexOfTitleLang) ? null : _cursor.getString(_cursorIndexOfTitleLang));
				_result.setMind(_cursor.isNull(_cursorIndexOfMind) ? null : _cursor.getString(_cursorIndexOfMind));
				_result.setOfflineRecord(_cursor.getInt(_cursorIndexOfIsOfflineRecord) != 0);
				_result.setFetchedSmartTitle(_cursor.getInt(_cursorIndexOfIsFetchedSmartTitle) != 0);
				_result.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
				_result.setMindLang(_cursor.isNull(_cursorIndexOfMindLang) ? null : _cursor.getString(_cursorIndexOfMindLang));
				_result.setTodoLang(_cursor.isNull(_cursorIndexOfTodoLang) ? null : _cursor.getString(_cursorIndexOfTodoLang));
				_result.setSummaryLang(_cursor.isNull(_cursorIndexOfSummaryLang) ? null : _cursor.getString(_cursorIndexOfSummaryLang));
				_result.setOpusAudioPath(_cursor.isNull(_cursorIndexOfOpusAudioPath) ? null : _cursor.getString(_cursorIndexOfOpusAudioPath));
				_result.setMergeNeedSmartTitle(_cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle) != 0);
				_result.setMergeSourceInfo(_cursor.isNull(_cursorIndexOfMergeSourceInfo) ? null : _cursor.getString(_cursorIndexOfMergeSourceInfo));
				// A row let through by "isDeleted IS NULL" also lands here as false, so the entity
				// cannot tell a NULL isDeleted from 0.
				_result.setDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
				_result.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
				_result.setRemainTime(_cursor.getLong(_cursorIndexOfRemainTime));
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

  @Override
  public List<RecordCardEntity> queryTimeRecords(final String userid) {
    final String _sql = "SELECT * FROM t_call_record WHERE  downLoadState in (1,2) and userId=?";
    // The 1 passed to acquire is the number of "?" placeholders in _sql. It must change if a
    // placeholder is added or removed, or binding will not line up with the query. The statement
    // comes from Room's shared pool and is handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions are 1-based, so the first and only "?" is index 1.
    int _argIndex = 1;
    // A null userid is bound as SQL NULL. Under SQL rules, "userId = NULL" is never true, so a
    // null argument always yields an empty list, even when rows with a NULL userId exist.
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything from the index lookups to the return runs inside this try, so the cursor is
    // closed on every exit path.
    try {
      // Every index is resolved once by column name, before the row loop, so each row only does
      // integer lookups. Going by name means the mapping does not depend on the column order that
      // SELECT * returns. The names must match the table exactly, including the underscored ones
      // such as url_expire_time, category_id, double_connect and trans_url_expire_time.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndex(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndex(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndex(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndex(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndex(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndex(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndex(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndex(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndex(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndex(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndex(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndex(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndex(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndex(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndex(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndex(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndex(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndex(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndex(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndex(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndex(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndex(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndex(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndex(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndex(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndex(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndex(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndex(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndex(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndex(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndex(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndex(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndex(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndex(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndex(_cursor, "audioCloudPath");
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndex(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndex(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndex(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndex(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndex(_cursor, "endLang");
      // The column is spelled "endtLat", and the setter below uses the same spelling. Correcting
      // one without the other breaks the lookup.
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndex(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndex(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndex(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndex(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndex(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndex(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndex(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndex(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndex(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndex(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndex(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndex(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndex(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndex(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndex(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndex(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndex(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndex(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndex(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndex(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndex(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndex(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndex(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndex(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndex(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndex(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndex(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndex(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndex(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndex(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndex(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndex(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndex(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndex(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndex(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndex(_cursor, "remainTime");
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row. moveToNext() both advances and reports whether a
      // row exists, so an empty result skips the loop entirely.
      while (_cursor.moveToNext()) {
        // A new entity is created for each row, so the returned items never share state.
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        // Text columns check isNull first, so an SQL NULL becomes a Java null on the entity and
        // never a placeholder string. Each text column below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        // Text values set here and below can be null whenever the column holds NULL. Readers of
        // the entity must allow for that.
        _item.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Primitive columns are read without an isNull check. Android's SQLite cursor returns 0
        // for a NULL field, so a NULL createTime arrives as 0 rather than failing. The same holds
        // for every long and int column below.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        // This path is written straight to the field instead of through a setter. Anything a
        // setter might do is not applied here. The same goes for speakerAudioPath, cloudFileSize,
        // micTransAudioPath, spkTransAudioPath and cloudTransFileSize.
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _item.micAudioPath = null;
        } else {
          _item.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _item.speakerAudioPath = null;
        } else {
          _item.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        // duration, like the other long columns, becomes 0 when NULL, so 0 cannot be told apart
        // from a missing value.
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        // sampleRate is read as an int, so a stored value above Integer.MAX_VALUE would not fit.
        // The same holds for the other int columns.
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Booleans are stored as INTEGER. Any nonzero value reads as true, so 2 or -1 become true,
        // and a NULL (read as 0) becomes false.
        _tmpNoneRecognize = _tmp != 0;
        _item.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        // Because of the WHERE clause, every item built here has downLoadState 1 or 2. Callers can
        // rely on that for this method only.
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        // The setter name drops the "Is" prefix that the column keeps. The link between column and
        // property is the name passed to getColumnIndex, not the setter's name. The same applies
        // to setContactNameEdit, setRelay, setOfflineRecord, setFetchedSmartTitle,
        // setMergeNeedSmartTitle and setDeleted.
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        // deviceModel is read as an int, while headsetModel further down is read as text. Each
        // getter has to match the entity's field type.
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          // Given the filter, this always equals the userid argument for every returned item. It
          // is still read from the row rather than copied from the argument.
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        // Stored as a long and copied as is. Any unit or clock comparison for this value happens
        // outside this method.
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _item.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        // Coordinates are stored and read as text, not numbers, so no numeric conversion or
        // rounding happens here.
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        // transferCount is copied as stored, with no bounds check.
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        // Although the name reads like a flag, this column is read as an int, not turned into a
        // boolean. Values other than 0 and 1 are kept as they are.
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _item.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item.setHeadsetModel(_tmpHeadsetModel);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _item.micTransAudioPath = null;
        } else {
          _item.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _item.spkTransAudioPath = null;
        } else {
          _item.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        // Read the same way as url_expire_time: a NULL arrives as 0.
        _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _item.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        // Rows flagged as deleted are not excluded by this query. Any row with downLoadState 1 or
        // 2 for the user is returned, whatever isDeleted holds.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        // deleteTime and remainTime are copied as stored, and NULL reads as 0. No check ties
        // either one to isDeleted.
        _item.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        // Items are added in cursor order. The query has no ORDER BY, so that order is not fixed
        // by the SQL.
        _result.add(_item);
      }
      // The list is returned after the loop has consumed every row. The finally block then closes
      // the cursor, so nothing returned depends on it staying open.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run in finally, so
      // an exception thrown while mapping any column still frees them. The statement must not be
      // used after release().
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateOssIdForUpload(final String ossid, final String recordId) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOssidById.acquire();
    int _argIndex = 1;
    // A null value is bound as SQL NULL instead of being passed to bindString.
    if (ossid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ossid);
    }
    _argIndex = 2;
    // A null record id is likewise bound as SQL NULL.
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The statement is released in the outer finally, so it goes back to be reused even when the
    // update or the transaction calls throw.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is ignored, so an id that matches no row ends quietly with no
        // error.
        _stmt.executeUpdateDelete();
        // This runs only after the update returns. If the update throws, endTransaction runs
        // without it and the change is rolled back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOssidById.release(_stmt);
    }
  }

  @Override
  public void setSummary(final String summary, final String recordId) {
    // This is the same suspending-transaction check as in setRecordSubtitle.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSummaryById.acquire();
    int _argIndex = 1;
    // Binding follows setRecordSubtitle: the value goes at index 1 and the record id at index 2,
    // with nulls bound as SQL NULL.
    if (summary == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, summary);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The transaction and release order are the same as in setRecordSubtitle, and the affected-row
    // count is ignored here too.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSummaryById.release(_stmt);
    }
  }

  @Override
  public RecordCardEntity queryRecord(final String recordID) {
    final String _sql = "SELECT * FROM t_call_record WHERE recordId=? ";
    // This query object is pooled and sized for one argument. It must be released in the finally
    // below to return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds as SQL NULL, and recordId=NULL is never true in SQL, so a null argument
    // always makes this method return null.
    if (recordID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordID);
    }
    // The same suspending-transaction check as the update methods, made before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before any row is read, so the mapping below does not
      // depend on the column order of SELECT *.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndex(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndex(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndex(_cursor, "audioType");
      // The column is named "duration" while the value goes through setDuration. The names looked
      // up here must match the table's column names, not the Java names.
      final int _cursorIndexOfRecordDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndex(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndex(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndex(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndex(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndex(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndex(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndex(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndex(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndex(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndex(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndex(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndex(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndex(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndex(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndex(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndex(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndex(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndex(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndex(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndex(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndex(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndex(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndex(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndex(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndex(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndex(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndex(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndex(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndex(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndex(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndex(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndex(_cursor, "audioCloudPath");
      // Several columns use underscores, such as url_expire_time, category_id, double_connect and
      // trans_url_expire_time. Renaming the matching Java members does not change these strings.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndex(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndex(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndex(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndex(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndex(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndex(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndex(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndex(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndex(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndex(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndex(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndex(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndex(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndex(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndex(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndex(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndex(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndex(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndex(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndex(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndex(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndex(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndex(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndex(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndex(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndex(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndex(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndex(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndex(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndex(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndex(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndex(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndex(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndex(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndex(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndex(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndex(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndex(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndex(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndex(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndex(_cursor, "remainTime");
      final RecordCardEntity _result;
      // Only the first row is mapped, so any further rows with the same id are ignored. An empty
      // result makes the method return null.
      if (_cursor.moveToFirst()) {
        _result = new RecordCardEntity();
        // Text columns are checked for NULL first, so a NULL value reaches the entity as Java null
        // and never goes through getString.
        _result.setRecordId(_cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setSubtitle(_cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle));
        // Integer and long columns are read with no null check, so their setters always receive a
        // primitive value.
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _result.micAudioPath = null;
        } else {
          _result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _result.speakerAudioPath = null;
        } else {
          _result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        _result.setAudioType(_cursor.isNull(_cursorIndexOfAudioType) ? null : _cursor.getString(_cursorIndexOfAudioType));
        _result.setDuration(_cursor.getLong(_cursorIndexOfRecordDuration));
        _result.setMicAudioUploadState(_cursor.isNull(_cursorIndexOfMicAudioUploadState) ? null : _cursor.getString(_cursorIndexOfMicAudioUploadState));
        _result.setSpeakerAudioUploadState(_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState) ? null : _cursor.getString(_cursorIndexOfSpeakerAudioUploadState));
        _result.setSampleRate(_cursor.getInt(_cursorIndexOfSampleRate));
        _result.setLocation(_cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation));
        _result.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setContactName(_cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName));
        // Booleans are stored as integers: 0 maps to false, and any other value, such as 1 or 2,
        // maps to true.
        _result.setNoneRecognize(_cursor.getInt(_cursorIndexOfNoneRecognize) != 0);
        _result.setCallType(_cursor.getInt(_cursorIndexOfCallType));
        _result.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
        _result.setUploadState(_cursor.getInt(_cursorIndexOfUploadState));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setRoleNum(_cursor.getInt(_cursorIndexOfRoleNum));
        _result.setHasLayoutOptimize(_cursor.getInt(_cursorIndexOfHasLayoutOptimize) != 0);
        _result.setHasRoleSeparation(_cursor.getInt(_cursorIndexOfHasRoleSeparation) != 0);
        _result.setIsNewItem(_cursor.getInt(_cursorIndexOfIsNewItem) != 0);
        _result.setTransSwitch(_cursor.getInt(_cursorIndexOfTransSwitch) != 0);
        _result.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
        _result.setIsTitleEdit(_cursor.getInt(_cursorIndexOfIsTitleEdit) != 0);
        _result.setContentEdit(_cursor.getInt(_cursorIndexOfIsContentEdit) != 0);
        _result.setContactNameEdit(_cursor.getInt(_cursorIndexOfIsContactNameEdit) != 0);
        _result.setEditRoleId(_cursor.isNull(_cursorIndexOfEditRoleId) ? null : _cursor.getString(_cursorIndexOfEditRoleId));
        _result.setHasUploadDuration(_cursor.getInt(_cursorIndexOfHasUploadDuration) != 0);
        // This value stays an int rather than becoming a boolean, so values other than 0 and 1 are
        // kept as they are.
        _result.setHasBeenReRecState(_cursor.getInt(_cursorIndexOfHasBeenReRecState));
        _result.setBackgroundRecState(_cursor.getInt(_cursorIndexOfBackgroundRecState));
        _result.setBackgroundRecErrorCode(_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode));
        _result.setHasSummary(_cursor.getInt(_cursorIndexOfHasSummary) != 0);
        _result.setHasLessError(_cursor.getInt(_cursorIndexOfHasLessError) != 0);
        _result.setHasShowLessError(_cursor.getInt(_cursorIndexOfHasShowLessError) != 0);
        _result.setDeviceModel(_cursor.getInt(_cursorIndexOfDeviceModel));
        _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _result.setCloudRecordId(_cursor.isNull(_cursorIndexOfCloudRecordId) ? null : _cursor.getString(_cursorIndexOfCloudRecordId));
        _result.setUploadFilePath(_cursor.isNull(_cursorIndexOfUploadFilePath) ? null : _cursor.getString(_cursorIndexOfUploadFilePath));
        _result.setUploadOpusFilePath(_cursor.isNull(_cursorIndexOfUploadOpusFilePath) ? null : _cursor.getString(_cursorIndexOfUploadOpusFilePath));
        _result.setOssid(_cursor.isNull(_cursorIndexOfOssid) ? null : _cursor.getString(_cursorIndexOfOssid));
        _result.setImgOssId(_cursor.isNull(_cursorIndexOfImgOssId) ? null : _cursor.getString(_cursorIndexOfImgOssId));
        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        _result.setAudioCloudPath(_cursor.isNull(_cursorIndexOfAudioCloudPath) ? null : _cursor.getString(_cursorIndexOfAudioCloudPath));
        _result.setUrlExpireTime(_cursor.getLong(_cursorIndexOfUrlExpireTime));
        _result.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _result.setStartLang(_cursor.isNull(_cursorIndexOfStartLang) ? null : _cursor.getString(_cursorIndexOfStartLang));
        _result.setStartLat(_cursor.isNull(_cursorIndexOfStartLat) ? null : _cursor.getString(_cursorIndexOfStartLat));
        _result.setEndLang(_cursor.isNull(_cursorIndexOfEndLang) ? null : _cursor.getString(_cursorIndexOfEndLang));
        _result.setEndtLat(_cursor.isNull(_cursorIndexOfEndtLat) ? null : _cursor.getString(_cursorIndexOfEndtLat));
        _result.setComeFrom(_cursor.getInt(_cursorIndexOfComeFrom));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setStartNetState(_cursor.isNull(_cursorIndexOfStartNetState) ? null : _cursor.getString(_cursorIndexOfStartNetState));
        _result.setEndNetState(_cursor.isNull(_cursorIndexOfEndNetState) ? null : _cursor.getString(_cursorIndexOfEndNetState));
        _result.setMoreLanguage(_cursor.isNull(_cursorIndexOfMoreLanguage) ? null : _cursor.getString(_cursorIndexOfMoreLanguage));
        _result.setEndType(_cursor.getInt(_cursorIndexOfEndType));
        _result.setRelay(_cursor.getInt(_cursorIndexOfIsRelay) != 0);
        _result.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
        _result.setBusiness(_cursor.isNull(_cursorIndexOfBusiness) ? null : _cursor.getString(_cursorIndexOfBusiness));
        _result.setMarkList(_cursor.isNull(_cursorIndexOfMarkList) ? null : _cursor.getString(_cursorIndexOfMarkList));
        _result.setTransferCount(_cursor.getInt(_cursorIndexOfTransferCount));
        // Kept as an int rather than a boolean, so values other than 0 and 1 are kept as they are.
        _result.setIsNeedCloudOffline(_cursor.getInt(_cursorIndexOfIsNeedCloudOffline));
        _result.setDouble_connect(_cursor.isNull(_cursorIndexOfDoubleConnect) ? null : _cursor.getString(_cursorIndexOfDoubleConnect));
        _result.setEntryListString(_cursor.isNull(_cursorIndexOfEntryListString) ? null : _cursor.getString(_cursorIndexOfEntryListString));
        _result.setSummary(_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary));
        _result.setHeadsetModel(_cursor.isNull(_cursorIndexOfHeadsetModel) ? null : _cursor.getString(_cursorIndexOfHeadsetModel));
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _result.micTransAudioPath = null;
        } else {
          _result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _result.spkTransAudioPath = null;
        } else {
          _result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        _result.setUploadTransFilePath(_cursor.isNull(_cursorIndexOfUploadTransFilePath) ? null : _cursor.getString(_cursorIndexOfUploadTransFilePath));
        _result.setTransOssid(_cursor.isNull(_cursorIndexOfTransOssid) ? null : _cursor.getString(_cursorIndexOfTransOssid));
        _result.setTransAudioCloudPath(_cursor.isNull(_cursorIndexOfTransAudioCloudPath) ? null : _cursor.getString(_cursorIndexOfTransAudioCloudPath));
        _result.setTransUrlExpireTime(_cursor.getLong(_cursorIndexOfTransUrlExpireTime));
        _result.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _result.setTransDownLoadState(_cursor.getInt(_cursorIndexOfTransDownLoadState));
        _result.setImagesUrl(_cursor.isNull(_cursorIndexOfImagesUrl) ? null : _cursor.getString(_cursorIndexOfImagesUrl));
        _result.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
        _result.setOverview(_cursor.isNull(_cursorIndexOfOverview) ? null : _cursor.getString(_cursorIndexOfOverview));
        _result.setOverviewLang(_cursor.isNull(_cursorIndexOfOverviewLang) ? null : _cursor.getString(_cursorIndexOfOverviewLang));
        _result.setTitleLang(_cursor.isNull(_cursorIndexOfTitleLang) ? null : _cursor.getString(_cursorIndexOfTitleLang));
        _result.setMind(_cursor.isNull(_cursorIndexOfMind) ? null : _cursor.getString(_cursorIndexOfMind));
        _result.setOfflineRecord(_cursor.getInt(_cursorIndexOfIsOfflineRecord) != 0);
        _result.setFetchedSmartTitle(_cursor.getInt(_cursorIndexOfIsFetchedSmartTitle) != 0);
        _result.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
        _result.setMindLang(_cursor.isNull(_cursorIndexOfMindLang) ? null : _cursor.getString(_cursorIndexOfMindLang));
        _result.setTodoLang(_cursor.isNull(_cursorIndexOfTodoLang) ? null : _cursor.getString(_cursorIndexOfTodoLang));
        _result.setSummaryLang(_cursor.isNull(_cursorIndexOfSummaryLang) ? null : _cursor.getString(_cursorIndexOfSummaryLang));
        _result.setOpusAudioPath(_cursor.isNull(_cursorIndexOfOpusAudioPath) ? null : _cursor.getString(_cursorIndexOfOpusAudioPath));
        _result.setMergeNeedSmartTitle(_cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle) != 0);
        _result.setMergeSourceInfo(_cursor.isNull(_cursorIndexOfMergeSourceInfo) ? null : _cursor.getString(_cursorIndexOfMergeSourceInfo));
        _result.setDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
        _result.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
        _result.setRemainTime(_cursor.getLong(_cursorIndexOfRemainTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if mapping a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMind(final String recordId, final String mind) {
    // The check runs before any work. A blocking write must not run on a thread whose suspending
    // transaction holds the connection.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMindById.acquire();
    // The bind order is fixed by the shared statement's placeholders: index 1 takes mind and index
    // 2 takes recordId. Swapping the two blocks would write the id into the text column and match
    // on the mind value.
    if (mind == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, mind);
    }
    if (recordId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, recordId);
    }
    try {
      // Both the update and the commit happen inside one transaction. If executeUpdateDelete
      // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement must always go back to its owner, even after a failed update. If it
      // is not returned, the next acquire cannot reuse it.
      __preparedStmtOfUpdateMindById.release(_stmt);
    }
  }

  /**
   * Loads one user's records, skipping those marked deleted. Every column of the table is copied
   * into a new entity per row.
   */
  @Override
  public List<RecordCardEntity> queryRecordList(final String userId) {
    // A null userId binds SQL NULL, and "userId = NULL" is never true in SQLite, so a null
    // argument returns an empty list rather than every user's records. Rows whose isDeleted is
    // NULL count as not deleted, the same as 0. Rows come newest first by createTime.
    final String _sql = "SELECT * FROM t_call_record where userId=? AND (isDeleted = 0 OR isDeleted IS NULL) ORDER BY createTime DESC";
    // The second argument is the number of bind arguments, which matches the single "?" in _sql.
    // The object comes from a pool and is returned in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check comes after binding but before the query touches the __db. A failure here
    // therefore leaves only the acquired statement to release, and no cursor is open yet.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, by name, before the row loop, so every row reuses them.
      // The names must match the t_call_record columns exactly. Several are snake_case, such as
      // url_expire_time, category_id, double_connect and trans_url_expire_time, while the entity
      // uses camelCase.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // The table column is url_expire_time, while the entity setter is setUrlExpireTime. Renaming
      // either side must keep this string in step.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      // The column name is spelled endtLat, and it must stay that way to match the table.
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // The list is presized to the cursor's row count so it does not grow while filling. An empty
      // result gives an empty list, never null.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and tests for
      // another row.
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Numeric columns are read without an isNull check. A NULL createTime therefore comes back
        // as the cursor's getLong result for NULL, which is 0 on an SQLite cursor, and the entity
        // cannot tell it apart from a stored 0.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        // This path is written straight into the entity field, not through a setter. The same
        // holds for speakerAudioPath, micTransAudioPath, spkTransAudioPath, cloudFileSize and
        // cloudTransFileSize.
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _item.micAudioPath = null;
        } else {
          _item.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _item.speakerAudioPath = null;
        } else {
          _item.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Any nonzero stored value maps to true. For example, 1 and 2 both give true, and 0 gives
        // false. A NULL column is read through getInt with no isNull check, so on an SQLite cursor
        // it gives 0 and then false.
        _tmpNoneRecognize = _tmp != 0;
        _item.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        // This value is kept as a plain int, not turned into a boolean. Any stored number comes
        // through unchanged.
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        // deviceModel is read as an int, while headsetModel further down is read as text. The two
        // columns are not interchangeable.
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        // Expiry times are copied as raw longs. No conversion or comparison against the current
        // time happens here.
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _item.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item.setStartLang(_tmpStartLang);
        // Coordinates are stored and read as text, not as numbers. Any parsing is left to the
        // entity's users, and NULL stays null.
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item.setRelay(_tmpIsRelay);
        // The column is category_id, and the entity keeps the same underscore name in its setter.
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        // Despite its boolean-style name, this value is copied as an int. Values other than 0 and
        // 1 survive unchanged, unlike the flags above that are reduced to true or false.
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        // The column is double_connect and is read as text, not as a flag.
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _item.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item.setHeadsetModel(_tmpHeadsetModel);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _item.micTransAudioPath = null;
        } else {
          _item.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _item.spkTransAudioPath = null;
        } else {
          _item.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        // The translated-audio expiry comes from trans_url_expire_time. It is handled the same way
        // as url_expire_time above.
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _item.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        // The flag is still copied so the entity mirrors the row. Callers that reuse entities from
        // other queries then see a consistent value.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Every row reaching this point passed the query's isDeleted filter, so the column is 0 or
        // NULL and this flag is false for the whole result. NULL reads as 0 here, so it also maps
        // to false.
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        // deleteTime and remainTime are copied as stored. For the non-deleted rows this query
        // returns, they are whatever the table holds, including 0 for NULL.
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        _result.add(_item);
      }
      // Entities are added in cursor order, so the list keeps the newest-first ordering from the
      // ORDER BY clause.
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on both the normal path
      // and the exception path. The statement must not be touched after release, because the pool
      // may hand it to another query.
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public RecordCardEntity queryRecordByCardId(String uuid) {
        // The isDeleted filter treats NULL the same as 0, so a row whose isDeleted was never set
        // still counts as live. Only rows with a nonzero isDeleted are hidden. A NULL uuid
        // compares as unknown in SQL, so "recordId=?" bound to NULL matches no row.
        final String sql="SELECT * FROM t_call_record WHERE recordId=? AND (isDeleted = 0 OR isDeleted IS NULL)";
        // The argument count passed here (1) must equal the number of "?" placeholders in sql.
        // Adding a condition means raising both together.
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex=1;
        // A null uuid is bound as SQL NULL rather than the text "null". That keeps the equality
        // from ever matching a real recordId.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        __db.assertNotSuspendingTransaction();
        RecordCardEntity _result=null;
        final Cursor _cursor=DBUtil.query(__db, _statement, false, null);
        try {
            // The query selects *, so columns are found by name and not by position. Each string
            // here must match the table's column name exactly as spelled, including the snake_case
            // ones such as url_expire_time, category_id, double_connect and trans_url_expire_time.
            final int _cursorIndexOfRecordId=CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfTitle=CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle=CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCreateTime=CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfMicAudioPath=CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath=CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType=CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
            final int _cursorIndexOfDuration=CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState=CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState=CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate=CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfLocation=CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPhoneNumber=CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfContactName=CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
            final int _cursorIndexOfNoneRecognize=CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
            final int _cursorIndexOfCallType=CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfLanguage=CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUploadState=CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
            final int _cursorIndexOfDownLoadState=CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
            final int _cursorIndexOfRoleNum=CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize=CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation=CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
            final int _cursorIndexOfIsNewItem=CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch=CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime=CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit=CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit=CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit=CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
            final int _cursorIndexOfEditRoleId=CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration=CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState=CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState=CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode=CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary=CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
            final int _cursorIndexOfHasLessError=CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError=CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel=CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfUserId=CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCloudRecordId=CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath=CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath=CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid=CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
            final int _cursorIndexOfImgOssId=CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime=CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath=CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
            final int _cursorIndexOfUrlExpireTime=CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize=CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang=CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
            final int _cursorIndexOfStartLat=CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
            final int _cursorIndexOfEndLang=CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
            final int _cursorIndexOfEndtLat=CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
            final int _cursorIndexOfComeFrom=CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
            final int _cursorIndexOfEndTime=CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfStartNetState=CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
            final int _cursorIndexOfEndNetState=CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage=CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
            final int _cursorIndexOfEndType=CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
            final int _cursorIndexOfIsRelay=CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
            final int _cursorIndexOfCategoryId=CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBusiness=CursorUtil.getColumnIndexOrThrow(_cursor, "business");
            final int _cursorIndexOfMarkList=CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
            final int _cursorIndexOfTransferCount=CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline=CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDoubleConnect=CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
            final int _cursorIndexOfEntryListString=CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
            final int _cursorIndexOfSummary=CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfHeadsetModel=CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath=CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath=CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath=CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid=CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath=CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime=CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize=CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState=CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl=CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
            final int _cursorIndexOfLocalId=CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfOverview=CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
            final int _cursorIndexOfOverviewLang=CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
            final int _cursorIndexOfTitleLang=CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
            final int _cursorIndexOfMind=CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
            final int _cursorIndexOfIsOfflineRecord=CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
            final int _cursorIndexOfIsFetchedSmartTitle=CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion=CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMindLang=CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
            final int _cursorIndexOfTodoLang=CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
            final int _cursorIndexOfSummaryLang=CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath=CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
            final int _cursorIndexOfIsMergeNeedSmartTitle=CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo=CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
            final int _cursorIndexOfIsDeleted=CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime=CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
            final int _cursorIndexOfRemainTime=CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
            // Only the first row is mapped, and nothing else in the cursor is read. The query has
            // no ORDER BY, so if several live rows shared a recordId, which one is returned is not
            // defined.
            if (_cursor.moveToFirst()) {
                _result=new RecordCardEntity();
                // Text columns are checked with isNull first, so a NULL in the table reaches the
                // entity as Java null.
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId=null;
                } else {
                    _tmpRecordId=_cursor.getString(_cursorIndexOfRecordId);
                }
                _result.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle=null;
                } else {
                    _tmpTitle=_cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle=null;
                } else {
                    _tmpSubtitle=_cursor.getString(_cursorIndexOfSubtitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final long _tmpCreateTime;
                // Numeric columns are read with no isNull check. SQLite yields 0 for a NULL read
                // as an integer, so NULL and 0 come out the same here. For example, a NULL
                // createTime becomes 0L.
                _tmpCreateTime=_cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                // The audio path fields are assigned directly on the entity rather than through a
                // setter. A renamed or hidden field has to be changed here too.
                if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
                    _result.micAudioPath = null;
                } else {
                    _result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
                }
                if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
                    _result.speakerAudioPath = null;
                } else {
                    _result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
                }
                final String _tmpAudioType;
                if (_cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType=null;
                } else {
                    _tmpAudioType=_cursor.getString(_cursorIndexOfAudioType);
                }
                _result.setAudioType(_tmpAudioType);
                final long _tmpDuration;
                _tmpDuration=_cursor.getLong(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpMicAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState=null;
                } else {
                    _tmpMicAudioUploadState=_cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _result.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState=null;
                } else {
                    _tmpSpeakerAudioUploadState=_cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _result.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                final int _tmpSampleRate;
                _tmpSampleRate=_cursor.getInt(_cursorIndexOfSampleRate);
                _result.setSampleRate(_tmpSampleRate);
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation=null;
                } else {
                    _tmpLocation=_cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber=null;
                } else {
                    _tmpPhoneNumber=_cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _result.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if (_cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName=null;
                } else {
                    _tmpContactName=_cursor.getString(_cursorIndexOfContactName);
                }
                _result.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                // Flags are stored as integers and mapped with "!= 0". So 1 or 2 becomes true,
                // while 0, and a NULL read as 0, becomes false.
                final int _tmp;
                _tmp=_cursor.getInt(_cursorIndexOfNoneRecognize);
                _tmpNoneRecognize=_tmp != 0;
                _result.setNoneRecognize(_tmpNoneRecognize);
                final int _tmpCallType;
                _tmpCallType=_cursor.getInt(_cursorIndexOfCallType);
                _result.setCallType(_tmpCallType);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage=null;
                } else {
                    _tmpLanguage=_cursor.getString(_cursorIndexOfLanguage);
                }
                _result.setLanguage(_tmpLanguage);
                final int _tmpUploadState;
                _tmpUploadState=_cursor.getInt(_cursorIndexOfUploadState);
                _result.setUploadState(_tmpUploadState);
                final int _tmpDownLoadState;
                _tmpDownLoadState=_cursor.getInt(_cursorIndexOfDownLoadState);
                _result.setDownLoadState(_tmpDownLoadState);
                final int _tmpRoleNum;
                _tmpRoleNum=_cursor.getInt(_cursorIndexOfRoleNum);
                _result.setRoleNum(_tmpRoleNum);
                final boolean _tmpHasLayoutOptimize;
                final int _tmp_1;
                _tmp_1=_cursor.getInt(_cursorIndexOfHasLayoutOptimize);
                _tmpHasLayoutOptimize=_tmp_1 != 0;
                _result.setHasLayoutOptimize(_tmpHasLayoutOptimize);
                final boolean _tmpHasRoleSeparation;
                final int _tmp_2;
                _tmp_2=_cursor.getInt(_cursorIndexOfHasRoleSeparation);
                _tmpHasRoleSeparation=_tmp_2 != 0;
                _result.setHasRoleSeparation(_tmpHasRoleSeparation);
                final boolean _tmpIsNewItem;
                final int _tmp_3;
                _tmp_3=_cursor.getInt(_cursorIndexOfIsNewItem);
                _tmpIsNewItem=_tmp_3 != 0;
                _result.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_4;
                _tmp_4=_cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch=_tmp_4 != 0;
                _result.setTransSwitch(_tmpTransSwitch);
                final long _tmpLastEditTime;
                _tmpLastEditTime=_cursor.getLong(_cursorIndexOfLastEditTime);
                _result.setLastEditTime(_tmpLastEditTime);
                final boolean _tmpIsTitleEdit;
                final int _tmp_5;
                _tmp_5=_cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit=_tmp_5 != 0;
                _result.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_6;
                _tmp_6=_cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit=_tmp_6 != 0;
                // The setter names differ from the column names in places (isContentEdit →
                // setContentEdit). Each column maps to exactly one setter, so a rename must touch
                // both sides.
                _result.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_7;
                _tmp_7=_cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit=_tmp_7 != 0;
                _result.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
                    _tmpEditRoleId=null;
                } else {
                    _tmpEditRoleId=_cursor.getString(_cursorIndexOfEditRoleId);
                }
                _result.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_8;
                _tmp_8=_cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration=_tmp_8 != 0;
                _result.setHasUploadDuration(_tmpHasUploadDuration);
                final int _tmpHasBeenReRecState;
                _tmpHasBeenReRecState=_cursor.getInt(_cursorIndexOfHasBeenReRecState);
                _result.setHasBeenReRecState(_tmpHasBeenReRecState);
                final int _tmpBackgroundRecState;
                _tmpBackgroundRecState=_cursor.getInt(_cursorIndexOfBackgroundRecState);
                _result.setBackgroundRecState(_tmpBackgroundRecState);
                final int _tmpBackgroundRecErrorCode;
                _tmpBackgroundRecErrorCode=_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
                _result.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
                final boolean _tmpHasSummary;
                final int _tmp_9;
                _tmp_9=_cursor.getInt(_cursorIndexOfHasSummary);
                _tmpHasSummary=_tmp_9 != 0;
                _result.setHasSummary(_tmpHasSummary);
                final boolean _tmpHasLessError;
                final int _tmp_10;
                _tmp_10=_cursor.getInt(_cursorIndexOfHasLessError);
                _tmpHasLessError=_tmp_10 != 0;
                _result.setHasLessError(_tmpHasLessError);
                final boolean _tmpHasShowLessError;
                final int _tmp_11;
                _tmp_11=_cursor.getInt(_cursorIndexOfHasShowLessError);
                _tmpHasShowLessError=_tmp_11 != 0;
                _result.setHasShowLessError(_tmpHasShowLessError);
                final int _tmpDeviceModel;
                _tmpDeviceModel=_cursor.getInt(_cursorIndexOfDeviceModel);
                _result.setDeviceModel(_tmpDeviceModel);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId=null;
                } else {
                    _tmpUserId=_cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId=null;
                } else {
                    _tmpCloudRecordId=_cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _result.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath=null;
                } else {
                    _tmpUploadFilePath=_cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _result.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath=null;
                } else {
                    _tmpUploadOpusFilePath=_cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _result.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if (_cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid=null;
                } else {
                    _tmpOssid=_cursor.getString(_cursorIndexOfOssid);
                }
                _result.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if (_cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId=null;
                } else {
                    _tmpImgOssId=_cursor.getString(_cursorIndexOfImgOssId);
                }
                _result.setImgOssId(_tmpImgOssId);
                final long _tmpLastUpdateTime;
                _tmpLastUpdateTime=_cursor.getLong(_cursorIndexOfLastUpdateTime);
                _result.setLastUpdateTime(_tmpLastUpdateTime);
                final String _tmpAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
                    _tmpAudioCloudPath=null;
                } else {
                    _tmpAudioCloudPath=_cursor.getString(_cursorIndexOfAudioCloudPath);
                }
                _result.setAudioCloudPath(_tmpAudioCloudPath);
                final long _tmpUrlExpireTime;
                _tmpUrlExpireTime=_cursor.getLong(_cursorIndexOfUrlExpireTime);
                _result.setUrlExpireTime(_tmpUrlExpireTime);
                final long _tmpCloudFileSize;
                _tmpCloudFileSize=_cursor.getLong(_cursorIndexOfCloudFileSize);
                // cloudFileSize is assigned as a field, like the audio paths above, not through a
                // setter.
                _result.cloudFileSize = _tmpCloudFileSize;
                final String _tmpStartLang;
                if (_cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang=null;
                } else {
                    _tmpStartLang=_cursor.getString(_cursorIndexOfStartLang);
                }
                _result.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if (_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat=null;
                } else {
                    _tmpStartLat=_cursor.getString(_cursorIndexOfStartLat);
                }
                _result.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if (_cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang=null;
                } else {
                    _tmpEndLang=_cursor.getString(_cursorIndexOfEndLang);
                }
                _result.setEndLang(_tmpEndLang);
                final String _tmpEndtLat;
                if (_cursor.isNull(_cursorIndexOfEndtLat)) {
                    _tmpEndtLat=null;
                } else {
                    _tmpEndtLat=_cursor.getString(_cursorIndexOfEndtLat);
                }
                _result.setEndtLat(_tmpEndtLat);
                final int _tmpComeFrom;
                _tmpComeFrom=_cursor.getInt(_cursorIndexOfComeFrom);
                _result.setComeFrom(_tmpComeFrom);
                final long _tmpEndTime;
                _tmpEndTime=_cursor.getLong(_cursorIndexOfEndTime);
                _result.setEndTime(_tmpEndTime);
                final String _tmpStartNetState;
                if (_cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState=null;
                } else {
                    _tmpStartNetState=_cursor.getString(_cursorIndexOfStartNetState);
                }
                _result.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if (_cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState=null;
                } else {
                    _tmpEndNetState=_cursor.getString(_cursorIndexOfEndNetState);
                }
                _result.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage=null;
                } else {
                    _tmpMoreLanguage=_cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _result.setMoreLanguage(_tmpMoreLanguage);
                final int _tmpEndType;
                _tmpEndType=_cursor.getInt(_cursorIndexOfEndType);
                _result.setEndType(_tmpEndType);
                final boolean _tmpIsRelay;
                final int _tmp_12;
                _tmp_12=_cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay=_tmp_12 != 0;
                _result.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id=null;
                } else {
                    _tmpCategory_id=_cursor.getString(_cursorIndexOfCategoryId);
                }
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if (_cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness=null;
                } else {
                    _tmpBusiness=_cursor.getString(_cursorIndexOfBusiness);
                }
                _result.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if (_cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList=null;
                } else {
                    _tmpMarkList=_cursor.getString(_cursorIndexOfMarkList);
                }
                _result.setMarkList(_tmpMarkList);
                final int _tmpTransferCount;
                _tmpTransferCount=_cursor.getInt(_cursorIndexOfTransferCount);
                _result.setTransferCount(_tmpTransferCount);
                final int _tmpIsNeedCloudOffline;
                _tmpIsNeedCloudOffline=_cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
                _result.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
                final String _tmpDouble_connect;
                if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
                    _tmpDouble_connect=null;
                } else {
                    _tmpDouble_connect=_cursor.getString(_cursorIndexOfDoubleConnect);
                }
                _result.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if (_cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString=null;
                } else {
                    _tmpEntryListString=_cursor.getString(_cursorIndexOfEntryListString);
                }
                _result.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary=null;
                } else {
                    _tmpSummary=_cursor.getString(_cursorIndexOfSummary);
                }
                _result.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel=null;
                } else {
                    _tmpHeadsetModel=_cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _result.setHeadsetModel(_tmpHeadsetModel);
                if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
                    _result.micTransAudioPath = null;
                } else {
                    _result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
                }
                if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
                    _result.spkTransAudioPath = null;
                } else {
                    _result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
                }
                final String _tmpUploadTransFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath=null;
                } else {
                    _tmpUploadTransFilePath=_cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _result.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if (_cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid=null;
                } else {
                    _tmpTransOssid=_cursor.getString(_cursorIndexOfTransOssid);
                }
                _result.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
                    _tmpTransAudioCloudPath=null;
                } else {
                    _tmpTransAudioCloudPath=_cursor.getString(_cursorIndexOfTransAudioCloudPath);
                }
                _result.setTransAudioCloudPath(_tmpTransAudioCloudPath);
                final long _tmpTransUrlExpireTime;
                _tmpTransUrlExpireTime=_cursor.getLong(_cursorIndexOfTransUrlExpireTime);
                _result.setTransUrlExpireTime(_tmpTransUrlExpireTime);
                final long _tmpCloudTransFileSize;
                _tmpCloudTransFileSize=_cursor.getLong(_cursorIndexOfCloudTransFileSize);
                // cloudTransFileSize is also written straight to the field.
                _result.cloudTransFileSize = _tmpCloudTransFileSize;
                final int _tmpTransDownLoadState;
                _tmpTransDownLoadState=_cursor.getInt(_cursorIndexOfTransDownLoadState);
                _result.setTransDownLoadState(_tmpTransDownLoadState);
                final String _tmpImagesUrl;
                if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl=null;
                } else {
                    _tmpImagesUrl=_cursor.getString(_cursorIndexOfImagesUrl);
                }
                _result.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId=null;
                } else {
                    _tmpLocalId=_cursor.getString(_cursorIndexOfLocalId);
                }
                _result.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if (_cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview=null;
                } else {
                    _tmpOverview=_cursor.getString(_cursorIndexOfOverview);
                }
                _result.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang=null;
                } else {
                    _tmpOverviewLang=_cursor.getString(_cursorIndexOfOverviewLang);
                }
                _result.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if (_cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang=null;
                } else {
                    _tmpTitleLang=_cursor.getString(_cursorIndexOfTitleLang);
                }
                _result.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if (_cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind=null;
                } else {
                    _tmpMind=_cursor.getString(_cursorIndexOfMind);
                }
                _result.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_13;
                _tmp_13=_cursor.getInt(_cursorIndexOfIsOfflineRecord);
                _tmpIsOfflineRecord=_tmp_13 != 0;
                _result.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchedSmartTitle;
                final int _tmp_14;
                _tmp_14=_cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
                _tmpIsFetchedSmartTitle=_tmp_14 != 0;
                _result.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion=null;
                } else {
                    _tmpVersion=_cursor.getString(_cursorIndexOfVersion);
                }
                _result.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if (_cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang=null;
                } else {
                    _tmpMindLang=_cursor.getString(_cursorIndexOfMindLang);
                }
                _result.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if (_cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang=null;
                } else {
                    _tmpTodoLang=_cursor.getString(_cursorIndexOfTodoLang);
                }
                _result.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang=null;
                } else {
                    _tmpSummaryLang=_cursor.getString(_cursorIndexOfSummaryLang);
                }
                _result.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath=null;
                } else {
                    _tmpOpusAudioPath=_cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _result.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedSmartTitle;
                final int _tmp_15;
                _tmp_15=_cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
                _tmpIsMergeNeedSmartTitle=_tmp_15 != 0;
                _result.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
                final String _tmpMergeSourceInfo;
                if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo=null;
                } else {
                    _tmpMergeSourceInfo=_cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _result.setMergeSourceInfo(_tmpMergeSourceInfo);
                // The WHERE clause only lets through rows whose isDeleted is 0 or NULL, and both
                // of those read as 0 here. So on this path the entity's deleted flag is always set
                // to false.
                final boolean _tmpIsDeleted;
                final int _tmp_16;
                _tmp_16=_cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted=_tmp_16 != 0;
                _result.setDeleted(_tmpIsDeleted);
                final long _tmpDeleteTime;
                _tmpDeleteTime=_cursor.getLong(_cursorIndexOfDeleteTime);
                _result.setDeleteTime(_tmpDeleteTime);
                final long _tmpRemainTime;
                _tmpRemainTime=_cursor.getLong(_cursorIndexOfRemainTime);
                _result.setRemainTime(_tmpRemainTime);
            } else {
                // Reached when the cursor is empty, so callers must handle a null result for a
                // missing, deleted or null-keyed record.
                _result=null;
            }
        } finally {
            // The cursor is closed on every exit path, including when a getter or setter above
            // throws part-way through the mapping. The statement's p() call follows in the same
            // finally.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void updateTitle(String value, boolean editTitle, String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt=__preparedStmtOfUpdateTitleById.acquire();
        int _argIndex=1;
        // A null value is bound as SQL NULL, so the column is cleared rather than set to the text
        // "null".
        if (value == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value);
        }
        _argIndex = 2;
        // The boolean is stored as 1 or 0, the same encoding that getRecordByUuid reads back with
        // "!= 0".
        _stmt.bindLong(_argIndex,editTitle?1:0);
        _argIndex = 3;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        // The outer finally hands the statement back even if the update throws. In the inner
        // block, __db.setTransactionSuccessful() runs only after executeUpdateDelete returns normally, while
        // __db.endTransaction() runs in every case.
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded. A recordId that matches no row, or a null
                // recordId, returns from this method without any signal.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateTitleById.release(_stmt);
        }
    }

    @Override
    public void updateUploadState(int uploadState, String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt=__preparedStmtOfUpdateUploadStateById.acquire();
        int _argIndex=1;
        // The int is widened to long for binding. SQLite stores it as an integer, and
        // getRecordByUuid reads it back with getInt.
        _stmt.bindLong(_argIndex,uploadState);
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            // Same order as the other updates: __db.setTransactionSuccessful() is reached only when the update
            // completes, and __db.endTransaction() always runs.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateUploadStateById.release(_stmt);
        }
    }

    @Override
    public void updateCurrentLanguage(String languageSet, String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt=__preparedStmtOfUpdateLanguageById.acquire();
        int _argIndex=1;
        // A null languageSet is stored as SQL NULL, and getRecordByUuid returns it as a Java null
        // language.
        if (languageSet == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, languageSet);
        }
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            // The commit-side call __db.setTransactionSuccessful() is skipped if executeUpdateDelete throws.
            // __db.endTransaction() in the finally still runs.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateLanguageById.release(_stmt);
        }
    }

    @Override
    public void updateNewItem(boolean isSelect, String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt=__preparedStmtOfUpdateIsNewItemById.acquire();
        int _argIndex=1;
        // Placeholder 1 holds the flag and placeholder 2 the recordId. The order must match the
        // statement held in __preparedStmtOfUpdateIsNewItemById.
        _stmt.bindLong(_argIndex,isSelect?1:0);
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateIsNewItemById.release(_stmt);
        }
    }

    @Override
    public void updateLastEditTime(long stamp, String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt=__preparedStmtOfUpdateLastEditTimeById.acquire();
        int _argIndex=1;
        // The stamp is bound as a 64-bit long, so millisecond timestamps fit without truncation.
        _stmt.bindLong(_argIndex,stamp);
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            // As in the other update methods, __db.setTransactionSuccessful() is reached only after a normal return
            // from the update, and __db.endTransaction() always runs.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateLastEditTimeById.release(_stmt);
        }
    }

    @Override
    public int countRecordsOfUser(String rid, String uid) {
        // Unlike getRecordByUuid, this query has no isDeleted condition, so soft-deleted rows are
        // matched as well. A null rid or uid is bound as NULL and so matches no row, giving 0.
        final String _sql="SELECT transDownLoadState FROM t_call_record WHERE  recordId=? and userId=?";
        // The argument count 2 matches the two placeholders, recordId and userId, in that order.
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (rid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rid);
        }
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor=DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The query selects a single column, so index 0 is transDownLoadState. A NULL
                // there reads as 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            // Only the first matching row is used. With no ORDER BY, the row chosen among
            // duplicates is not defined.
            return _result;
        } finally {
            // The cursor is closed in the finally, so it is released whether the read succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * No type converters are needed: every column is a string or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
